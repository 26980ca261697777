/*
 * Tests account tasks across the main, my, password and login screens against the stub server: an
 * expired account, logout, unbinding the device, changing the password, the bottom tabs and
 * pressing back twice to exit. Before each test a fresh server starts and the stored preferences
 * are cleared. Each test creates a user with newUser and stores it as logged in. It then drives
 * the screens by clicks and checks toasts, the stored login flag, which screens finish and which
 * activity was started next. Screens the app opens are found through nextOf or assertStarted and
 * started by the test itself, so the Screens rule closes them afterwards.
 */
package com.seltano.sxczapp.activity;

import static com.seltano.sxczapp.Screens.assertMarked;
import static com.seltano.sxczapp.Screens.find;
import static com.seltano.sxczapp.Screens.fragment;
import static com.seltano.sxczapp.Screens.text;
import static com.seltano.sxczapp.Screens.typeAndLogin;
import static com.seltano.sxczapp.activity.StartAndLoginJobsTest.assertStarted;
import static com.seltano.sxczapp.activity.StartAndLoginJobsTest.loggedIn;
import static com.seltano.sxczapp.activity.StartAndLoginJobsTest.newUser;
import static com.seltano.sxczapp.activity.StartAndLoginJobsTest.nextStarted;
import static com.seltano.sxczapp.activity.StartAndLoginJobsTest.phoneOf;
import static com.seltano.sxczapp.activity.StartAndLoginJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.fragment.home.HomeFragment;
import com.seltano.sxczapp.fragment.net.NetCountFragment;
import com.seltano.sxczapp.fragment.paper.BookPaperFragment;
import com.seltano.sxczapp.fragment.tv.TvRadioFragment;
import com.seltano.sxczapp.fragment.vip.KnowFragment;
import com.seltano.sxczapp.util.MobileInfoUtil;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import stubserver.AppServer;
import stubserver.StubServer;

/** Account expiry, logout, unbinding the device, changing the password, the bottom tabs and back. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The four bottom tabs with text labels; assertMarked checks that only the selected one has
     * the theme colour, and the centre tab is checked by its image instead.
     */
    private static final int[] TABS = {R.id.tv_1, R.id.tv_2, R.id.tv_4, R.id.tv_5};

    @Rule
    public final Screens screens = new Screens();
    private StubServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
        // Clearing preferences keeps one test's login flag and user id from reaching the next
        // test.
        SpUtil.clean();
    }

    @Test
    public void expiredAccountIsClearedAndSentToLogin() {
        String id = newUser(1, "secret4");
        // An end date already past makes the main screen reject the account as soon as it starts:
        // a toast, stored login cleared, the screen finishing and login opened.
        server.setEndDate(id, "2020-01-01");
        loggedIn(id);
        MainActivity main = screens.start(MainActivity.class, null).get();
        assertTrue(ShadowToast.showedToast("您的账号已到期，请联系管理员！"));
        assertTrue(main.isFinishing());
        assertFalse(SpUtil.getBoolean("is_login"));
        assertEquals("", SpUtil.getString("user_id"));
        nextOf(LoginActivity.class);
    }

    @Test
    public void logoutFromMyClosesScreensAndOpensLogin() {
        loggedIn(newUser(1, "secret5"));
        MainActivity main = screens.start(MainActivity.class, null).get();
        assertFalse(main.isFinishing());
        // Robolectric only records the intent a click sends, so the test starts MyActivity itself
        // from that intent.
        main.findViewById(R.id.ll_right).performClick();
        MyActivity my = screens.start(MyActivity.class, nextOf(MyActivity.class)).get();
        // Exiting from MyActivity must also finish the main screen under it, so logout leaves no
        // screen of the session open.
        my.findViewById(R.id.iv_exit).performClick();
        assertTrue(main.isFinishing());
        assertTrue(my.isFinishing());
        assertFalse(SpUtil.getBoolean("is_login"));
        assertStarted(LoginActivity.class);
    }

    @Test
    public void unbindAfterConfirmLogsOut() {
        String id = newUser(1, "secret6");
        loggedIn(id);
        // The server binds the user to this device's id, so the unbind request is accepted.
        server.setBoundEquipment(id, MobileInfoUtil.getUniquePsuedoID());
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_remove_bind).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "要解除与该手机的绑定吗?"));
        // Cancel must close the dialog with no request sent. The later confirm taps the dialog
        // held from the first click, so the row must show that same dialog again.
        tap(confirm, "取消");
        assertFalse(confirm.isShowing());
        my.findViewById(R.id.rl_remove_bind).performClick();
        tap(confirm, "确定");
        // Waits for the unbind request before checking its toast, the server's binding and the
        // logout.
        AppServer.await();
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.getBoundEquipment(id));
        assertFalse(SpUtil.getBoolean("is_login"));
        assertTrue(my.isFinishing());
        assertStarted(LoginActivity.class);
    }

    @Test
    public void refusedUnbindAndLoggedOutRowsOpenLogin() {
        String id = newUser(1, "secret6");
        loggedIn(id);
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_remove_bind).performClick();
        // With no device bound the server refuses, so the user stays logged in on the same screen
        // and nothing is opened.
        tap(ShadowDialog.getLatestDialog(), "确定");
        AppServer.await();
        assertEquals("该账号未绑定此设备", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtil.getBoolean("is_login"));
        assertFalse(my.isFinishing());
        assertNull(nextStarted());

        // With the login flag cleared, both the unbind row and the password row send the user to
        // login instead of acting.
        SpUtil.put("is_login", false);
        my.findViewById(R.id.rl_remove_bind).performClick();
        assertStarted(LoginActivity.class);
        my.findViewById(R.id.rl_update_pwd).performClick();
        assertStarted(LoginActivity.class);
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        String id = newUser(1, "oldpw7");
        loggedIn(id);
        MyActivity my = screens.start(MyActivity.class, null).get();
        my.findViewById(R.id.rl_update_pwd).performClick();
        UpdatePwdActivity pwd = screens.start(UpdatePwdActivity.class, nextOf(UpdatePwdActivity.class)).get();
        changePwd(pwd, "oldpw7", "newpw7", "newpw7");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pwd.isFinishing());

        my.findViewById(R.id.iv_exit).performClick();
        LoginActivity login = screens.start(LoginActivity.class, nextOf(LoginActivity.class)).get();
        // After logout the login form shows the user's phone number already filled in.
        assertEquals(phoneOf(id), text(login, R.id.et_phone));
        typeAndLogin(login, phoneOf(id), "oldpw7");
        // The old password is refused at login, which shows the change reached the server and not
        // only the screen.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, phoneOf(id), "newpw7");
        assertStarted(MainActivity.class);
        assertTrue(SpUtil.getBoolean("is_login"));
    }

    @Test
    public void passwordChecks() {
        String id = newUser(1, "oldpw8");
        loggedIn(id);
        UpdatePwdActivity pwd = screens.start(UpdatePwdActivity.class, null).get();
        // Each case sends one bad form and checks its own toast: an empty old password, a new one
        // of 5 characters (under the 6 minimum), two new ones that differ, and a wrong old one,
        // which the server refuses.
        changePwd(pwd, "", "newpw8", "newpw8");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        changePwd(pwd, "oldpw8", "12345", "12345");
        assertEquals("密码最短为 6 个字符", ShadowToast.getTextOfLatestToast());
        changePwd(pwd, "oldpw8", "newpw8", "newpw9");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        changePwd(pwd, "wrong8", "newpw8", "newpw8");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // None of the refused forms may close the screen.
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void tabsShowTheirFragmentsAndCentreNeedsVip() {
        loggedIn(newUser(1, "secret8"));
        MainActivity main = screens.start(MainActivity.class, null).get();
        assertTrue(shown(main, HomeFragment.class));
        assertMarked(main, R.id.tv_1, TABS);
        main.findViewById(R.id.ll_tab_2).performClick();
        assertTrue(shown(main, TvRadioFragment.class) && !shown(main, HomeFragment.class));
        assertMarked(main, R.id.tv_2, TABS);
        main.findViewById(R.id.ll_tab_4).performClick();
        assertTrue(shown(main, BookPaperFragment.class) && !shown(main, TvRadioFragment.class));
        assertMarked(main, R.id.tv_4, TABS);
        main.findViewById(R.id.ll_tab_5).performClick();
        assertTrue(shown(main, NetCountFragment.class) && !shown(main, BookPaperFragment.class));
        assertMarked(main, R.id.tv_5, TABS);
        // A user who is not VIP gets a toast on the centre tab, no KnowFragment is added and the
        // icon stays on its unselected image; the home tab then still switches as before.
        main.findViewById(R.id.iv_home_center).performClick();
        assertEquals("您还不是VIP用户", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(main.getSupportFragmentManager(), KnowFragment.class));
        assertEquals(R.mipmap.tab_vip_n,
                shadowOf(((ImageView) main.findViewById(R.id.iv_home_center)).getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.ll_tab_1).performClick();
        assertTrue(shown(main, HomeFragment.class) && !shown(main, NetCountFragment.class));
        assertMarked(main, R.id.tv_1, TABS);
    }

    @Test
    public void backOnceShowsHintTwiceWithinTwoSecondsExits() {
        loggedIn(newUser(1, "secret8"));
        MainActivity main = screens.start(MainActivity.class, null).get();
        // The first back only shows the hint and leaves the screen open.
        main.onBackPressed();
        assertEquals("再按退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The current security manager is saved and put back in finally, whatever the second back
        // does.
        SecurityManager before = System.getSecurityManager();
        try {
            System.setSecurityManager(new NoExit());
        } catch (UnsupportedOperationException e) {
            return; // this JVM cannot stop System.exit, so the exit itself is not pressed here
        }
        try {
            // The second back comes straight after the first with no clock advance, so it must end
            // the app through System.exit, which NoExit turns into the exception caught here.
            // After that the screen must be finishing and the process shadow must record the kill.
            main.onBackPressed();
            fail("the second back should end the app");
        } catch (SecurityException exit) {
            assertEquals("exit", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** Turns System.exit into a SecurityException("exit"), allowing everything else. */
    private static class NoExit extends SecurityManager {
        /**
         * Only checkExit throws; the empty checkPermission allows every other check, including
         * installing and restoring managers.
         */
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit");
        }

        @Override
        public void checkPermission(Permission perm) {
        }
    }

    /** The next started activity of this class (others started on the way are passed over). */
    private static Intent nextOf(Class<?> cls) {
        // Takes started intents one by one until nextStarted gives null, passing over those of
        // other classes.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Fails with the class's simple name when no such activity was started.
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    private static void changePwd(Activity pwd, String old, String new1, String new2) {
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText(old);
        ((EditText) pwd.findViewById(R.id.et_pwd1)).setText(new1);
        ((EditText) pwd.findViewById(R.id.et_pwd2)).setText(new2);
        // tv_forgot_next is the submit button of the password screen; the wait lets any request it
        // sends finish before the caller checks the toast.
        pwd.findViewById(R.id.tv_forgot_next).performClick();
        AppServer.await();
    }

    /**
     * A fragment counts as shown only when it is in the manager and visible, so a hidden fragment
     * gives false.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> cls) {
        Fragment f = fragment(main.getSupportFragmentManager(), cls);
        return f != null && f.isVisible();
    }
}
