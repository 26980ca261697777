package com.seltano.sxczapp.activity;

/**
 * The opening ad's page. The splash has finished when it opens, so leaving it goes on as the
 * splash would have.
 */
public class AdInfoHtml5Activity extends Html5Activity {

    @Override
    public void onBackPressed() {
        LaunchActivity.goHome(this);
    }
}
