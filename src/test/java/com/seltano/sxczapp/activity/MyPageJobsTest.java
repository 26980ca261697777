package com.seltano.sxczapp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.bean.HomeTJDetail;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.AppServer;

/** J37–J43: the 我的 page and what its rows do. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        AppServer.start();
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1001");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    @Test
    public void j37_myPageFromHomeTabShowsAvatarCacheAndVersion() throws Exception {
        SpUtil.put("headImg", AppServer.server().getBaseUrl() + "files/head_u1001.png");
        ActivityController<MainActivity> main = start(MainActivity.class, null);
        main.get().findViewById(R.id.ll_right).performClick();
        Intent toMy = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), toMy.getComponent().getClassName());
        bigCacheFile(main.get());
        final MyActivity my = start(MyActivity.class, toMy).get();

        assertEquals("我的", text(my, R.id.tv_title));
        assertEquals("1.00GB", text(my, R.id.tv_cache));
        assertEquals("1.0.0", text(my, R.id.tv_version));
        final ImageView avatar = my.findViewById(R.id.iv_img);
        waitFor(() -> avatar.getDrawable() != null);
        assertNotEquals(R.mipmap.avarage_icon, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        // An avatar the server does not have shows the default icon.
        SpUtil.put("headImg", AppServer.server().getBaseUrl() + "files/none.gif");
        final ImageView fallback = start(MyActivity.class, toMy).get().findViewById(R.id.iv_img);
        waitFor(() -> fallback.getDrawable() != null);
        assertEquals(R.mipmap.avarage_icon, shadowOf(fallback.getDrawable()).getCreatedFromResId());

        my.findViewById(R.id.ll_back).performClick();
        assertTrue(my.isFinishing());
    }

    @Test
    public void j38_myCollectionPagesOpensAnItemAndReloadsOnReturn() {
        SpUtil.put("user_id", newUserWithFavourites(12));
        SpUtil.put("is_login", false);
        MyActivity my = start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_collection).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(my).getComponent().getClassName());

        SpUtil.put("is_login", true);
        my.findViewById(R.id.rl_collection).performClick();
        ActivityController<MyCollectionActivity> coll = start(MyCollectionActivity.class, nextStarted(my));
        RecyclerView rv = laidOut((RecyclerView) coll.get().findViewById(R.id.rv_collect_list));
        assertEquals("我的收藏", text(coll.get(), R.id.tv_title));
        assertEquals(10 + 1, rv.getAdapter().getItemCount()); // ten rows and the load-more footer
        String firstTitle = rowText(rv, 0, R.id.tv_title);
        rv.scrollToPosition(10);
        laidOut(rv);
        AppServer.await();
        assertEquals(12 + 1, laidOut(rv).getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.ll_home).performClick();
        AppServer.await();
        Intent toDetail = nextStarted(coll.get());
        assertEquals(WebVIewDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("1012", ((HomeTJDetail) toDetail.getSerializableExtra("item")).getItem().getId());
        coll.pause().stop();
        ActivityController<WebVIewDetailActivity> detail = start(WebVIewDetailActivity.class, toDetail);
        assertEquals(firstTitle, text(detail.get(), R.id.tv_detail_title));
        detail.get().findViewById(R.id.tv_colloge).performClick(); // un-collects it
        AppServer.await();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        detail.get().findViewById(R.id.ll_back).performClick();
        detail.pause().stop().destroy();

        coll.restart().resume();
        AppServer.await();
        laidOut(rv);
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        assertNotEquals(firstTitle, rowText(rv, 0, R.id.tv_title));
    }

    @Test
    public void j38_collectionErrorsStopLoading() {
        SpUtil.put("user_id", "nobody"); // the server answers status 0: no rows, no footer
        RecyclerView empty = laidOut((RecyclerView) start(MyCollectionActivity.class, null).get()
                .findViewById(R.id.rv_collect_list));
        assertEquals(0, empty.getAdapter().getItemCount());

        String uid = newUserWithFavourites(12);
        SpUtil.put("user_id", uid);
        RecyclerView rv = laidOut((RecyclerView) start(MyCollectionActivity.class, null).get()
                .findViewById(R.id.rv_collect_list));
        AppServer.server().setFailing("GETMYFAVORITELIST", true);
        try {
            rv.scrollToPosition(10);
            laidOut(rv);
            AppServer.await();
        } finally {
            AppServer.server().setFailing("GETMYFAVORITELIST", false);
        }
        assertEquals(10 + 1, laidOut(rv).getAdapter().getItemCount());
        assertEquals("加载失败，点击重试", ((TextView) row(rv, 10)).getText().toString());
    }

    @Test
    public void j39_clearCacheAfterConfirmThenLabelShowsEmpty() throws Exception {
        bigCacheFile(RuntimeEnvironment.getApplication());
        final MyActivity my = start(MyActivity.class, null).get();
        assertEquals("1.00GB", text(my, R.id.tv_cache));
        my.findViewById(R.id.rl_clean).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认删除所有缓存吗？"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "0.0Byte".equals(text(my, R.id.tv_cache)));
        assertEquals(0, my.getCacheDir().list().length);

        my.findViewById(R.id.rl_clean).performClick();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void j40_switchesKeepTheirState() {
        MyActivity my = start(MyActivity.class, null).get();
        CompoundButton img = my.findViewById(R.id.switch_img);
        CompoundButton video = my.findViewById(R.id.switch_video);
        assertFalse(img.isChecked());
        img.performClick();
        video.performClick();
        video.performClick();
        assertTrue(SpUtil.getBoolean("loadImg"));
        assertFalse(SpUtil.getBoolean("loadVideo"));

        MyActivity again = start(MyActivity.class, null).get();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_img)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_video)).isChecked());
    }

    @Test
    public void j41_complaintsPhoneDialsOnlyAfterPermission() {
        MyActivity refused = start(MyActivity.class, null).get();
        refused.findViewById(R.id.tv_complaints_phone).performClick(); // the system asks: refused
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(refused).getAction());
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(refused));

        MyActivity my = start(MyActivity.class, null).get();
        my.findViewById(R.id.tv_complaints_phone).performClick(); // the system asks: granted
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(my).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        ShadowLooper.idleMainLooper();
        Intent dial = nextStarted(my);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(my, R.id.tv_complaints_phone), dial.getDataString());
    }

    @Test
    public void j42_copyEmailPutsItOnClipboard() {
        MyActivity my = start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_email).performClick();
        ClipboardManager cm = (ClipboardManager) my.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(my, R.id.tv_email), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j43_aboutDoesNothing() {
        MyActivity my = start(MyActivity.class, null).get();
        assertTrue(my.findViewById(R.id.rl_about).performClick());
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(my));
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(my.isFinishing());
    }

    // ---- steps ----

    private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        AppServer.await();
        return c;
    }

    /** A new user on the server whose favourites are contents 1001.. (the last added first). */
    private static String newUserWithFavourites(int n) {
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
            f.setLength(1L << 30);
        }
    }

    /** Runs the main looper for up to 5 s of real time until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    private static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int pos) {
        return laidOut(rv).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String rowText(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText().toString();
    }
}
