/*
 * Robolectric tests for MyActivity and the screens its rows lead to, run against the stub
 * AppServer with user 1001 logged in. Tests set SpUtil values such as the user id, login flag,
 * avatar URL and switches before starting a screen. They then click rows and check the Intent
 * started, toasts, dialogs and adapter counts. tearDown turns both switches back off because
 * SpUtil keeps its values between tests. newUserWithFavourites creates a server user with n
 * favourites. bigCacheFile puts a 1 GiB file in the cache folder so the cache label reads 1.00GB.
 */
package com.seltano.sxczapp.activity;

import static com.seltano.sxczapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;

import stubserver.AppServer;

/** The 我的 page and what its rows do. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // No request log is attached here; the switches test attaches its own buffer only while it
        // needs one.
        AppServer.start();
        loggedInAs("1001");
    }

    @After
    public void tearDown() {
        // SpUtil keeps its preferences across tests: the switches go back off.
        SpUtil.put("loadImg", false);
        SpUtil.put("loadVideo", false);
    }

    @Test
    public void myPageFromHomeTabShowsAvatarCacheAndVersion() throws Exception {
        // Set before MyActivity starts, so the avatar loads from this URL on the stub server.
        SpUtil.put("headImg", AppServer.server().getBaseUrl() + "files/head_u1001.png");
        MainActivity main = screens.start(MainActivity.class, null).get();
        main.findViewById(R.id.ll_right).performClick();
        // ll_right on the home screen starts MyActivity; the Intent is kept and reused for both
        // MyActivity starts below.
        Intent toMy = opened(main, MyActivity.class);
        // Created before MyActivity starts so the cache label counts the file: 2^30 bytes shows as
        // 1.00GB.
        bigCacheFile(main);
        final MyActivity my = screens.start(MyActivity.class, toMy).get();

        assertEquals("我的", text(my, R.id.tv_title));
        assertEquals("1.00GB", text(my, R.id.tv_cache));
        assertEquals("1.0.0", text(my, R.id.tv_version));
        final ImageView avatar = my.findViewById(R.id.iv_img);
        waitFor(() -> avatar.getDrawable() != null);
        assertNotEquals(R.mipmap.avarage_icon, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        // An avatar the server does not have shows the default icon.
        SpUtil.put("headImg", AppServer.server().getBaseUrl() + "files/none.gif");
        final ImageView fallback = screens.start(MyActivity.class, toMy).get().findViewById(R.id.iv_img);
        waitFor(() -> fallback.getDrawable() != null);
        // A URL the server cannot serve leaves the default avatar_icon drawable.
        assertEquals(R.mipmap.avarage_icon, shadowOf(fallback.getDrawable()).getCreatedFromResId());

        my.findViewById(R.id.ll_back).performClick();
        assertTrue(my.isFinishing());
    }

    @Test
    public void myCollectionPagesOpensAnItemAndReloadsOnReturn() {
        // Favourites 1001 to 1012. The first page shows 10 rows plus the footer, giving 11.
        // Scrolling to position 10 brings the other 2, giving 12 + 1.
        SpUtil.put("user_id", newUserWithFavourites(12));
        // With is_login false, the collection row starts LoginActivity instead of the list.
        SpUtil.put("is_login", false);
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_collection).performClick();
        opened(my, LoginActivity.class);

        SpUtil.put("is_login", true);
        my.findViewById(R.id.rl_collection).performClick();
        ActivityController<MyCollectionActivity> coll = screens.start(MyCollectionActivity.class, opened(my, MyCollectionActivity.class));
        RecyclerView rv = list(root(coll.get()), R.id.rv_collect_list);
        assertEquals("我的收藏", text(coll.get(), R.id.tv_title));
        assertEquals(10 + 1, rv.getAdapter().getItemCount()); // ten rows and the load-more footer
        String firstTitle = text(rv, 0, R.id.tv_title);
        // Scrolling to position 10 and laying out reaches the footer, which requests the next
        // page; AppServer.await precedes the count check.
        rv.scrollToPosition(10);
        laidOut(rv);
        AppServer.await();
        assertEquals(12 + 1, laidOut(rv).getAdapter().getItemCount());

        tap(rv, 0, R.id.ll_home);
        Intent toDetail = opened(coll.get(), WebVIewDetailActivity.class);
        // 1012 is the first row because the helper adds 1001 up to 1012 and the server lists the
        // last added first.
        assertEquals("1012", ((HomeTJDetail) toDetail.getSerializableExtra("item")).getItem().getId());
        // The collection is paused and stopped here, so the restart below goes through its return
        // path.
        coll.pause().stop();
        ActivityController<WebVIewDetailActivity> detail = screens.start(WebVIewDetailActivity.class, toDetail);
        assertEquals(firstTitle, text(detail.get(), R.id.tv_detail_title));
        detail.get().findViewById(R.id.tv_colloge).performClick(); // un-collects it
        AppServer.await();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        detail.get().findViewById(R.id.ll_back).performClick();
        detail.pause().stop().destroy();

        // On return the list is reloaded: after one favourite was removed, 11 remain. The first
        // page again shows 10 plus the footer, and its first row is no longer 1012.
        coll.restart().resume();
        AppServer.await();
        laidOut(rv);
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        assertNotEquals(firstTitle, text(rv, 0, R.id.tv_title));
    }

    @Test
    public void collectionErrorsStopLoading() {
        SpUtil.put("user_id", "nobody"); // the server answers status 0: no rows, no footer
        RecyclerView empty = list(root(screens.start(MyCollectionActivity.class, null).get()), R.id.rv_collect_list);
        assertEquals(0, empty.getAdapter().getItemCount());

        String uid = newUserWithFavourites(12);
        SpUtil.put("user_id", uid);
        RecyclerView rv = list(root(screens.start(MyCollectionActivity.class, null).get()), R.id.rv_collect_list);
        // Only the load-more request fails. The finally block resets the flag even if scrolling
        // throws, so the retry tap below succeeds.
        AppServer.server().setFailing("GETMYFAVORITELIST", true);
        try {
            rv.scrollToPosition(10);
            laidOut(rv);
            AppServer.await();
        } finally {
            AppServer.server().setFailing("GETMYFAVORITELIST", false);
        }
        assertEquals(10 + 1, laidOut(rv).getAdapter().getItemCount());
        // The failed page leaves the footer at position 10 showing the retry text.
        assertEquals("加载失败，点击重试", ((TextView) row(rv, 10)).getText().toString());
        tap(row(rv, 10)); // the retry brings the page that failed
        // rows counts item rows without the footer: all 12 once the retry has loaded the second
        // page.
        assertEquals(12, rows(rv));
    }

    @Test
    public void clearCacheAfterConfirmThenLabelShowsEmpty() throws Exception {
        // Uses the application context, whose cache folder is the one MyActivity reads and clears.
        bigCacheFile(RuntimeEnvironment.getApplication());
        final MyActivity my = screens.start(MyActivity.class, null).get();
        assertEquals("1.00GB", text(my, R.id.tv_cache));
        my.findViewById(R.id.rl_clean).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "确认删除所有缓存吗？"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor polls until the label reads 0.0Byte after the confirm; then the cache folder
        // must be empty.
        waitFor(() -> "0.0Byte".equals(text(my, R.id.tv_cache)));
        assertEquals(0, my.getCacheDir().list().length);

        my.findViewById(R.id.rl_clean).performClick();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
        // On an empty cache only a toast appears: the latest dialog is still the first one, so no
        // new dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchesKeepTheirStateAndAreHonoured() throws Exception {
        MyActivity my = screens.start(MyActivity.class, null).get();
        CompoundButton img = my.findViewById(R.id.switch_img);
        CompoundButton video = my.findViewById(R.id.switch_video);
        assertFalse(img.isChecked());
        // The image switch is clicked once (on) and the video switch twice (on, then off), so
        // SpUtil ends with loadImg true and loadVideo false.
        img.performClick();
        video.performClick();
        video.performClick();
        assertTrue(SpUtil.getBoolean("loadImg"));
        assertFalse(SpUtil.getBoolean("loadVideo"));

        // 无图模式 on: the avatar and a list show their placeholders and fetch no picture.
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        AppServer.server().setLog(new PrintStream(requests, true, "UTF-8"));
        SpUtil.put("headImg", AppServer.server().getBaseUrl() + "files/head_u1001.png");
        MyActivity again = screens.start(MyActivity.class, null).get();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_img)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_video)).isChecked());
        HotDataActivity hot = screens.start(HotDataActivity.class, null).get();
        ImageView picture = row(list(root(hot), R.id.rv_government), 0).findViewById(R.id.iv_news);
        waitFor(() -> picture.getDrawable() != null);
        AppServer.server().setLog(null);
        // No /files/ request in the log means the avatar and the list picture showed placeholders
        // without any download.
        assertFalse(requests.toString("UTF-8").contains("/files/"));

        // 仅在WiFi下加载视频 on: off Wi-Fi an article's video does not start, on Wi-Fi it plays.
        ((CompoundButton) again.findViewById(R.id.switch_video)).performClick();
        assertFalse(((IjkVideoView) screens.openArticle("1003").findViewById(R.id.video_web)).isPlaying());
        shadowOf((ConnectivityManager) my.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(((IjkVideoView) screens.openArticle("1003").findViewById(R.id.video_web)).isPlaying());
    }

    @Test
    public void complaintsPhoneDialsOnlyAfterPermission() {
        MyActivity refused = screens.start(MyActivity.class, null).get();
        refused.findViewById(R.id.tv_complaints_phone).performClick(); // the system asks: refused
        // Robolectric records the permission request as a started activity with the
        // REQUEST_PERMISSIONS action. Without a grant, idling the looper starts nothing else.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(refused).getNextStartedActivity().getAction());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(refused).getNextStartedActivity());

        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.tv_complaints_phone).performClick(); // the system asks: granted
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(my).getNextStartedActivity().getAction());
        // Granting both permissions before idling lets the screen go on to an ACTION_DIAL Intent
        // with the shown number as a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(my, R.id.tv_complaints_phone), dial.getDataString());
    }

    @Test
    public void copyEmailPutsItOnClipboard() {
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_email).performClick();
        ClipboardManager cm = (ClipboardManager) my.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must match the email shown on the screen.
        assertEquals(text(my, R.id.tv_email), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutDoesNothing() {
        MyActivity my = screens.start(MyActivity.class, null).get();
        // performClick returns true, so a listener is attached, yet it starts nothing, shows no
        // toast or dialog and does not finish the screen.
        assertTrue(my.findViewById(R.id.rl_about).performClick());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(my).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(my.isFinishing());
    }

    // ---- steps ----

    /** A new user on the server whose favourites are contents 1001.. (the last added first). */
    private static String newUserWithFavourites(int n) {
        // nanoTime keeps ids distinct between calls. The phone number is 139 followed by the id's
        // last 8 digits, so it is distinct too.
        String uid = "c" + System.nanoTime();
        AppServer.server().addUser(uid, "139" + uid.substring(uid.length() - 8), "123456", "收藏者", 1, "2099-12-31");
        for (int id = 1001; id < 1001 + n; id++) {
            AppServer.server().addFavourite(uid, String.valueOf(id));
        }
        return uid;
    }

    /** A 1 GiB sparse file in the cache folder (no disk used). */
    private static void bigCacheFile(Context context) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(new File(context.getCacheDir(), "big.bin"), "rw")) {
            // setLength extends the file to 1L << 30 = 1073741824 bytes without writing data;
            // try-with-resources closes it.
            f.setLength(1L << 30);
        }
    }
}
