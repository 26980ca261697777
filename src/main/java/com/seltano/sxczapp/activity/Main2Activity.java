/*
 * Shows a plain layout and starts InstallationUtil's version check with the shared request client.
 */
package com.seltano.sxczapp.activity;

import android.content.Intent;
import android.os.Bundle;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.InstallationUtil;

public class Main2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        InstallationUtil installationUtil = new InstallationUtil();
        installationUtil.getVersion(this,finalOkGo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying InstallationUtil.requestCode installs yunshi.apk from
        // Constant.destFileDir, whatever resultCode says. MainActivity handles this result the
        // same way.
        if (requestCode == InstallationUtil.requestCode) {
            InstallationUtil.installUseAS(mContext, Constant.destFileDir(mContext)+"yunshi.apk");
        }
    }
}
