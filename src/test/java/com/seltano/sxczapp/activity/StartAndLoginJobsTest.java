/*
 * Checks the app's first start, the opening ad and login under Robolectric, against a stub server
 * started before each test with SpUtil cleared. The splash tests start LaunchActivity the way the
 * launcher does. goOn then moves the main looper past the permission answer and the one-second
 * wait, and waits on the stub server for the ad request. Each test then asserts which activity was
 * started next and what was written to SpUtil. The login tests drive LoginActivity through
 * typeAndLogin and compare the stored fields with the user that newUser added to the server. The
 * static helpers at the end are package-private so the account tests can reuse them.
 */
package com.seltano.sxczapp.activity;

import static com.seltano.sxczapp.Screens.find;
import static com.seltano.sxczapp.Screens.loadedUrl;
import static com.seltano.sxczapp.Screens.loggedInAs;
import static com.seltano.sxczapp.Screens.text;
import static com.seltano.sxczapp.Screens.typeAndLogin;
import static com.seltano.sxczapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.util.MobileInfoUtil;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;
import stubserver.StubServer;

/** First start, the opening ad, and login. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginJobsTest {

    /**
     * Numbers the users that newUser adds. It is static and never reset, so each id stays unique
     * for the whole run, even across test classes that call newUser.
     */
    private static int users;
    /**
     * Handle returned by AppServer.start in setUp. tearDown uses it to put back the switches that
     * the tests flip.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
        // With SpUtil empty, isFirstInstall reads as false, so LaunchActivity shows the consent
        // dialog unless a test stores that key first.
        SpUtil.clean();
    }

    @After
    public void tearDown() {
        // Restores the server switches the tests here change: ads on, one ad copy, AD_INFO
        // answering, and no white theme.
        server.setAdsEnabled(true);
        server.setAdCopies(1);
        server.setFailing("AD_INFO", false);
        server.setWhiteTheme(false);
    }

    @Test
    public void consentThenPermissionsThenOnAndThemeStored() {
        // The white theme is on so the test can check that the splash stores it. Ads are off so
        // the splash goes straight to login after the permission step.
        server.setWhiteTheme(true);
        server.setAdsEnabled(false);
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNotNull(find(consent.getWindow().getDecorView(), "温馨提示"));
        tap(consent, "同意");
        assertFalse(consent.isShowing());
        // Agreeing stores isFirstInstall. The disagree test checks that the flag stays false when
        // the user refuses.
        assertTrue(SpUtil.getBoolean("isFirstInstall"));
        // containsAll lets the request hold more permissions than the four that are checked here.
        List<String> asked = Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE)));
        // Denied (nothing granted): it still goes on after a second.
        goOn();
        assertStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());
        // Robolectric grants nothing by default, so the denied path leaves isPermissions false.
        assertFalse(SpUtil.getBoolean("isPermissions"));
        assertTrue(SpUtil.getBoolean("WhiteAppTheme"));
    }

    @Test
    public void disagreeClosesAndLaterStartsSkipConsentAndStoreGrant() {
        Activity splash = launch();
        // Refusing finishes the splash and starts nothing.
        tap(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(splash.isFinishing());
        assertFalse(SpUtil.getBoolean("isFirstInstall"));
        assertNull(nextStarted());

        // Stands in for an earlier agree so the second start skips the consent dialog. The grants
        // cover every permission, so isPermissions ends up true.
        SpUtil.put("isFirstInstall", true);
        server.setAdsEnabled(false);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may still return the first launch's dismissed dialog, so the check
        // accepts either null or a dialog that is not showing.
        assertTrue(dialog == null || !dialog.isShowing());
        goOn();
        assertTrue(SpUtil.getBoolean("isPermissions"));
        assertStarted(LoginActivity.class);
    }

    @Test
    public void openingAdCountsDownAndSkipGoesOn() throws Exception {
        // Skips consent. Ads are on by default, so goOn ends with the ad view shown.
        SpUtil.put("isFirstInstall", true);
        Activity splash = launch();
        goOn();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rv_advert).getVisibility());
        final ImageView image = splash.findViewById(R.id.iv_advert);
        // The image arrives asynchronously, so waitFor polls until a drawable is set. The next
        // check rules out the load_error placeholder.
        waitFor(() -> image.getDrawable() != null);
        assertNotEquals(R.mipmap.load_error, shadowOf(image.getDrawable()).getCreatedFromResId());
        TextView skip = splash.findViewById(R.id.tv_start);
        int left = secondsLeft(skip);
        // Accepts 4 or 5 because a tick may already have passed by the time goOn returns. For
        // example, "跳过(5s)" gives 5, and one more second should show 4.
        assertTrue(left == 4 || left == 5);
        idle(1000);
        assertEquals(left - 1, secondsLeft(skip));
        // While the countdown runs, no next screen has been started.
        assertNull(nextStarted());
        skip.performClick();
        idle(0);
        assertStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());
        // Idles past the end of the countdown after the skip. This proves the countdown does not
        // start a second screen.
        idle(5000);
        assertNull(nextStarted());

        // Back during the countdown: nothing opens afterwards.
        ActivityController<LaunchActivity> again = launching();
        goOn();
        again.get().onBackPressed();
        // Destroys the splash after back, then idles six seconds, longer than the whole countdown.
        again.pause().stop().destroy();
        idle(6000);
        assertNull(nextStarted());
    }

    @Test
    public void tapOnAdOpensAdPageWhichGoesOn() {
        SpUtil.put("isFirstInstall", true);
        // is_login is set so that leaving the ad page leads to MainActivity rather than to login.
        SpUtil.put("is_login", true);
        Activity splash = launch();
        goOn();
        splash.findViewById(R.id.iv_advert).performClick();
        Intent page = nextStarted();
        assertEquals(AdInfoHtml5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Tapping the ad also stops the countdown: nothing else is started after it would have
        // ended.
        idle(6000);
        assertNull(nextStarted());

        // Builds the ad page from the very intent the splash started, so its extras are the ones
        // the splash passed.
        Activity ad = Robolectric.buildActivity(AdInfoHtml5Activity.class, page).setup().get();
        assertEquals("山西新闻客户端全新上线", text(ad, R.id.tv_title));
        assertEquals(server.getBaseUrl() + "files/ad_open.html", loadedUrl(ad.findViewById(R.id.web_layout)));
        ad.onBackPressed();
        assertStarted(MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void countdownEndNoAdFailedRequestAndOfflineGoStraightOn() {
        SpUtil.put("isFirstInstall", true);
        SpUtil.put("is_login", true);
        launch();
        goOn();
        // Before the countdown ends, the splash still holds.
        assertNull(nextStarted());
        // Five seconds let the countdown run out. Because is_login is true, MainActivity follows.
        idle(5000);
        assertStarted(MainActivity.class);

        SpUtil.put("is_login", false);
        // From here on the user is logged out, so each no-ad path should end on LoginActivity
        // right after goOn.
        server.setAdsEnabled(false);
        launch();
        goOn();
        assertStarted(LoginActivity.class);

        server.setAdsEnabled(true);
        server.setAdCopies(2); // several ads
        launch();
        goOn();
        assertStarted(LoginActivity.class);
        server.setAdCopies(1);

        // A failing AD_INFO request also falls through to login.
        server.setFailing("AD_INFO", true);
        launch();
        goOn();
        assertStarted(LoginActivity.class);

        server.setFailing("AD_INFO", false);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash makes no ad request, so only the one-second idle is
        // needed and goOn's server wait is skipped.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        idle(1000);
        assertStarted(LoginActivity.class);
    }

    @Test
    public void loginStoresUserBindsDeviceOpensMainAndNextStartSkipsLogin() {
        // A type 1 user, whose login writes the plain fields rather than the VIP ones checked in
        // the last test.
        String id = newUser(1, "secret1");
        SpUtil.put("isFirstInstall", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndLogin(login, phoneOf(id), "secret1");
        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(SpUtil.getBoolean("is_login"));
        assertEquals(id, SpUtil.getString("user_id"));
        assertEquals("用户" + id, SpUtil.getString("username"));
        assertEquals(phoneOf(id), SpUtil.getString("phone"));
        assertEquals(1, SpUtil.getInt("user_type"));
        // headImg holds an absolute URL on the stub server. The VIP case below stores a relative
        // headurl instead.
        assertEquals(server.getBaseUrl() + "files/head_u" + id + ".png", SpUtil.getString("headImg"));
        // Login binds the device pseudo-ID returned by MobileInfoUtil at the server.
        assertEquals(MobileInfoUtil.getUniquePsuedoID(), server.getBoundEquipment(id));

        server.setAdsEnabled(false);
        launch();
        // isFirstInstall was stored above, so the next start shows no dialog. The stored is_login
        // then sends it to MainActivity.
        assertNull(ShadowDialog.getLatestDialog());
        goOn();
        assertStarted(MainActivity.class);
    }

    @Test
    public void shortOrWrongPasswordAndDeviceBoundElsewhereAreRefused() {
        String id = newUser(1, "secret2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A five-character password is refused by the length rule before the wrong-password case
        // is tried.
        typeAndLogin(login, phoneOf(id), "12345");
        assertEquals("密码最短为 6 个字符", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, phoneOf(id), "secret9");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The server now reports a different bound device, so even the right password is refused.
        server.setBoundEquipment(id, "another-phone");
        typeAndLogin(login, phoneOf(id), "secret2");
        assertEquals("该账号已绑定其他设备，请先在原设备上解除绑定", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // After all three refusals the screen stays open and nothing is stored.
        assertFalse(login.isFinishing());
        assertFalse(SpUtil.getBoolean("is_login"));
    }

    @Test
    public void alreadyBoundDialogAndVipAccountStorage() {
        // Type 99 takes the VIP storage path, which writes vip_User and headurl.
        String id = newUser(99, "secret3");
        // The account is bound to this same device, so login stops at a confirmation dialog.
        // Nothing is stored until its positive button is pressed.
        server.setBoundEquipment(id, MobileInfoUtil.getUniquePsuedoID());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndLogin(login, phoneOf(id), "secret3");
        AlertDialog bound = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(bound.isShowing());
        assertNotNull(find(bound.getWindow().getDecorView(), "账号已绑定到此设备"));
        assertFalse(SpUtil.getBoolean("is_login"));
        bound.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted, which stores the login and opens MainActivity.
        idle(0);
        assertTrue(SpUtil.getBoolean("is_login"));
        assertStarted(MainActivity.class);
        assertEquals(id, SpUtil.getString("user_id"));
        assertEquals(99, SpUtil.getInt("user_type"));
        assertEquals("用户" + id, SpUtil.getString("username"));
        // vip_User holds JSON. Only its userId field is checked, by substring.
        assertTrue(SpUtil.getString("vip_User").contains("\"userId\":\"" + id + "\""));
        assertEquals("files/head_vip" + id + ".png", SpUtil.getString("headurl"));
    }

    /** N of the skip button's "跳过(Ns)". */
    private static int secondsLeft(TextView skip) {
        // The regex requires exactly one digit, so the digit sits at index 3, after the two
        // characters and the opening bracket. For example, "跳过(4s)" gives '4' - '0' = 4.
        String text = skip.getText().toString();
        assertTrue(text, text.matches("跳过\\(\\ds\\)"));
        return text.charAt(3) - '0';
    }

    // ---- shared with AccountJobsTest ----

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Adds a user "用户<id>" with phone phoneOf(id) to the server; returns the id. */
    static String newUser(int type, String password) {
        // Pre-increments the counter, so the first call yields 8101 and the next 8102.
        String id = String.valueOf(8100 + ++users);
        AppServer.server().addUser(id, phoneOf(id), password, "用户" + id, type, "2099-12-31");
        return id;
    }

    static String phoneOf(String id) {
        // The prefix plus the four-digit id makes an eleven-digit number that is unique per user.
        return "1390000" + id;
    }

    /** What LoginActivity stores for a logged-in user of type 1 (not VIP). */
    static void loggedIn(String id) {
        // Stores isFirstInstall too, so a splash started afterwards skips consent.
        SpUtil.put("isFirstInstall", true);
        loggedInAs(id);
        SpUtil.put("username", "用户" + id);
        SpUtil.put("phone", phoneOf(id));
        SpUtil.put("user_type", 1);
    }

    /** Starts LaunchActivity as the launcher does. */
    static Activity launch() {
        return launching().get();
    }

    static ActivityController<LaunchActivity> launching() {
        // ACTION_MAIN with CATEGORY_LAUNCHER mimics a launcher start. setup() runs create, start
        // and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), LaunchActivity.class.getName());
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
    }

    /** The permission answer, the splash's one second, and the ad request. */
    static void goOn() {
        // idle(0) runs the tasks already posted, such as the permission answer. idle(1000) covers
        // the splash's one-second delay. The await waits on the stub server for the ad request.
        idle(0);
        idle(1000);
        AppServer.await();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity of the app that was started (the system's permission screen is passed over). */
    static Intent nextStarted() {
        // Skips started intents that have no component, such as the system's permission request,
        // to reach the next of the app's own activities.
        Intent next = shadowOf(app()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(app()).getNextStartedActivity();
        }
        return next;
    }

    static void assertStarted(Class<? extends Activity> cls) {
        Intent next = nextStarted();
        // When nothing was started, null is compared with the expected name, giving an assertion
        // failure instead of a NullPointerException.
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** Clicks the shown view with exactly this text, or its clickable parent. */
    static void tap(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        // The matching text view often has no listener of its own, so the walk climbs to the first
        // parent that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs what the click posted before the test asserts.
        idle(0);
    }
}
