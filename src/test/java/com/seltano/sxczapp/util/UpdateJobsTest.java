/*
 * Robolectric tests of the app-update flow against the stub server's version endpoint. Each test
 * runs logged in and resets the served version afterwards. A newer version shows an update dialog,
 * either at MainActivity start or when rl_update in MyActivity is clicked; the version's flag
 * decides whether that dialog can be dismissed. Confirming downloads the file with a progress
 * dialog, then asks for permission to install unknown apps. The installer opens only when the
 * archive's signatures match the app's.
 */
package com.seltano.sxczapp.util;

import static com.seltano.sxczapp.Screens.find;
import static com.seltano.sxczapp.Screens.loggedInAs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.MyActivity;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.zip.ZipFile;

import okhttp3.Request;
import stubserver.AppServer;

/** The update check (at start and from 我的), the download and the install step. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        AppServer.start();
        // Every test runs logged in as user 1001, with the stub server already started.
        loggedInAs("1001");
    }

    @After
    public void tearDown() {
        // Tests change the shared server's version, so it goes back to 1.0.0 with "N" after each
        // one.
        AppServer.server().setVersion("1.0.0", "N");
    }

    @Test
    public void newerVersionAtStartShowsForcedUpdate() {
        // With "Y" the update is forced: the dialog cannot be cancelled and its negative button is
        // not visible.
        AppServer.server().setVersion("1.0.1", "Y");
        screens.start(MainActivity.class, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "发现新版本"));
        assertNotNull(find(dialog.getWindow().getDecorView(), "1. 首页栏目可自定义\n2. 修复已知问题"));
        assertEquals("更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNotEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void equalOlderOrFailedVersionCheckShowsNothing() {
        screens.start(MainActivity.class, null); // the server has the app's own version, 1.0.0
        // A version equal to the app's own shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        MyActivity my = screens.start(MyActivity.class, null).get();
        // 0.9.9 is older than 1.0.0, so this click shows nothing. The next click sees a newer 2.0
        // but a failing endpoint, so it shows nothing either.
        AppServer.server().setVersion("0.9.9", "Y");
        my.findViewById(R.id.rl_update).performClick();
        AppServer.await();
        AppServer.server().setFailing("getVersion", true);
        try {
            AppServer.server().setVersion("2.0", "Y");
            my.findViewById(R.id.rl_update).performClick();
            AppServer.await();
        } finally {
            AppServer.server().setFailing("getVersion", false);
        }
        // Null means none of the three checks created a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionComparisonRules() {
        assertEquals(1, InstallationUtil.compareVersion("1.10", "1.9"));
        assertEquals(-1, InstallationUtil.compareVersion("1.0", "1.0.0.1"));
        assertEquals(0, InstallationUtil.compareVersion("1.2", "1.2.0"));
        try {
            InstallationUtil.compareVersion("1.0.a", "1.0.0");
            fail("a part that is not a number");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void updateCheckFromMyPageCanBeDeclined() {
        AppServer.server().setVersion("1.1.0", "N");
        MyActivity my = screens.start(MyActivity.class, null).get();
        // Starting MyActivity does not check for updates; only the rl_update click does.
        assertNull(ShadowDialog.getLatestDialog());
        my.findViewById(R.id.rl_update).performClick();
        AppServer.await();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "发现新版本"));
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("不更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal take effect before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDownloadThatBreaksOffClosesItsProgress() {
        AppServer.server().setVersion("1.0.1", "N");
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_update).performClick();
        AppServer.await();
        // The download path is made to fail after the dialog appears, so only the download itself
        // breaks.
        AppServer.server().setFailing("files/sxczapp-1.0.0.apk", true);
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppServer.await();
        } finally {
            AppServer.server().setFailing("files/sxczapp-1.0.0.apk", false);
        }
        // The progress dialog, titled as for a normal update, is dismissed after the failure. No
        // settings screen opens, because there is nothing to install.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在更新", shadowOf(progress).getTitle());
        assertFalse(progress.isShowing());
        assertNull(shadowOf(my).getNextStartedActivityForResult());
    }

    @Test
    public void updateDownloadsThenInstallsOnlyAFileSignedLikeTheApp() throws Exception {
        AppServer.server().setVersion("1.0.1", "N");
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_update).performClick();
        AppServer.await();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.await();

        // The same file is fetched directly through the app's shared OkHttp client, so its length
        // can be compared with the saved copy.
        byte[] served = FinalOkGo.getClient().newCall(new Request.Builder()
                .url(AppServer.server().getBaseUrl() + "files/sxczapp-1.0.0.apk").build()).execute().body().bytes();
        // The download is saved as yunshi.apk in the directory given by Constant.destFileDir.
        File apk = new File(Constant.destFileDir(my), "yunshi.apk");
        assertEquals(served.length, apk.length());
        try (ZipFile zip = new ZipFile(apk)) { // the server's placeholder update file
            assertNotNull(zip.getEntry("README.txt"));
        }
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在更新", shadowOf(progress).getTitle());
        // The maximum and the final progress both equal the file length, so progress counts bytes.
        assertEquals(served.length, progress.getMax());
        assertEquals(served.length, progress.getProgress());
        assertFalse(progress.isShowing());

        // Installing unknown apps is not allowed yet: the settings screen opens for the result.
        ShadowActivity.IntentForResult settings = shadowOf(my).getNextStartedActivityForResult();
        // The settings screen is opened for this app's package with InstallationUtil.requestCode,
        // so the result is routed back to the install step.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:com.seltano.sxczapp", settings.intent.getDataString());
        assertEquals(InstallationUtil.requestCode, settings.requestCode);
        // The same intent is also recorded as a plain started activity.
        assertSame(settings.intent, shadowOf(my).getNextStartedActivity());
        // Back from it: the placeholder file is not signed like the app, so nothing is installed.
        shadowOf(my).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(my).getNextStartedActivity());

        // A file signed like the app opens the installer through the FileProvider.
        ShadowPackageManager pm = shadowOf(my.getPackageManager());
        // One Signature array is placed on both the installed package and the archive, so the two
        // sets match.
        Signature[] appSignatures = {new Signature("0a1b2c3d")};
        pm.getInternalMutablePackageInfo(my.getPackageName()).signatures = appSignatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = my.getPackageName();
        archive.signatures = appSignatures;
        pm.setPackageArchiveInfo(apk.getPath(), archive);
        shadowOf(my).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // The installer gets ACTION_VIEW on a FileProvider content URI with the package-archive
        // type, plus a read grant so it can open the file.
        Intent install = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.seltano.sxczapp.fileprovider/download/yunshi.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Signed by someone else: not installed.
        archive.signatures = new Signature[]{new Signature("ffee")};
        // The archive now carries a different signature, so the same result starts nothing.
        pm.setPackageArchiveInfo(apk.getPath(), archive);
        shadowOf(my).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(my).getNextStartedActivity());
    }
}
