/*
 * Hosts the main screen, which has a five-tab bottom bar and swaps one of five fragments into
 * fl_content. Each tab click first posts sticky EventBus messages that stop or restart the banner
 * and playback. setSelect then resets every tab through setBottomBar and highlights the chosen
 * one. On creation the activity also checks whether the account has expired, asks for location,
 * storage and microphone permissions, and starts the version check. Back depends on orientation:
 * in landscape it posts an event instead of leaving, and in portrait two presses within two
 * seconds end the whole app.
 */
package com.seltano.sxczapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.databinding.ActivityMainBinding;
import com.seltano.sxczapp.fragment.home.HomeFragment;
import com.seltano.sxczapp.fragment.net.NetCountFragment;
import com.seltano.sxczapp.fragment.paper.BookPaperFragment;
import com.seltano.sxczapp.fragment.tv.TvRadioFragment;
import com.seltano.sxczapp.fragment.vip.KnowFragment;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.ActivityManager;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.InstallationUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    ActivityMainBinding binding;
    /**
     * Each fragment is created once with the activity, and the same instance is passed to
     * switchFragment on every visit to its tab.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private TvRadioFragment tvRadioFragment = new TvRadioFragment();
    private KnowFragment knowFragment = new KnowFragment();
    private BookPaperFragment newspaperFragment = new BookPaperFragment();
    private NetCountFragment netCountFragment = new NetCountFragment();
    private final int CONTENT_FRAME_ID = R.id.fl_content;
    /**
     * True while in landscape. It is changed only in onConfigurationChanged and read by
     * onBackPressed.
     */
    private boolean isfull = false;
    /**
     * Time of the last Back press that showed the warning. Starting at 0 makes the first press
     * always warn, since the current time minus 0 is far above 2000 ms.
     */
    long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setImmersiveStatusBar(binding.rlMain);
        initClick();
        // Selects the home tab first, so a fragment is shown whatever the expiry check returns.
        setSelect(0);
        // Uses the user_id that LoginActivity stored. An expired account leaves this screen for
        // the login page.
        getLoginEnd();
        requestPermissions();
        InstallationUtil  installationUtil = new InstallationUtil();
        installationUtil.getVersion(this,finalOkGo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InstallationUtil.requestCode) {
            InstallationUtil.installUseAS(mContext, Constant.destFileDir(mContext)+"yunshi.apk");
        }
    }

    private void initClick() {
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.ivHomeCenter.setOnClickListener(this);
        binding.llTab4.setOnClickListener(this);
        binding.llTab5.setOnClickListener(this);
    }

    /**
     * Only a grant writes anything: it stores isPermissions as true. A denial stores nothing and
     * the app carries on.
     */
    private void requestPermissions() {
        AndPermission.with(this)
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE, Permission.Group.MICROPHONE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        SpUtil.put("isPermissions", true);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).start();
    }

    @Override
    public void onClick(View view) {
        // The order differs per tab. The home tab stops playback and then restarts the banner. The
        // TV tab stops the banner but does not call stopPlay. The other tabs stop both before
        // switching.
        switch (view.getId()) {
            case R.id.iv_home_center:
                EventBus.getDefault().postSticky(new EventBean("stop_banner", ""));
                stopPlay();
                setSelect(2);
                break;
            case R.id.ll_tab_1:
                stopPlay();
                EventBus.getDefault().postSticky(new EventBean("start_banner", ""));
                setSelect(0);
                break;
            case R.id.ll_tab_2:
                EventBus.getDefault().postSticky(new EventBean("stop_banner", ""));
                setSelect(1);
                break;
            case R.id.ll_tab_4:
                EventBus.getDefault().postSticky(new EventBean("stop_banner", ""));
                stopPlay();
                setSelect(3);
                break;
            case R.id.ll_tab_5:
                EventBus.getDefault().postSticky(new EventBean("stop_banner", ""));
                stopPlay();
                setSelect(4);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void stopPlay() {
        // The event is posted sticky, so a subscriber that registers after this call still
        // receives the last "stop" event.
        EventBus.getDefault().postSticky(new EventBean("stop", ""));
    }

    /**
     * Puts every tab back to its unselected icon and black text, so setSelect only has to mark one
     * tab. For the centre VIP tab, only the icon is reset here.
     */
    private void setBottomBar() {
        binding.ivTab1.setImageResource(R.mipmap.tab_index_n);
        binding.ivTab2.setImageResource(R.mipmap.tab_tv_n);
        binding.ivTab4.setImageResource(R.mipmap.tab_paper_n);
        binding.ivTab5.setImageResource(R.mipmap.tab_net_n);
        binding.ivHomeCenter.setImageResource(R.mipmap.tab_vip_n);

        binding.tv1.setTextColor(getResources().getColor(R.color.black_font));
        binding.tv2.setTextColor(getResources().getColor(R.color.black_font));
        binding.tv4.setTextColor(getResources().getColor(R.color.black_font));
        binding.tv5.setTextColor(getResources().getColor(R.color.black_font));
    }

    private void setSelect(int position) {
        setBottomBar();
        switch (position) {
            case 0:
                binding.ivTab1.setImageResource(R.mipmap.tab_index_s);
                switchFragment(CONTENT_FRAME_ID, homeFragment);
                binding.tv1.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 1:
                binding.ivTab2.setImageResource(R.mipmap.tab_tv_s);
                switchFragment(CONTENT_FRAME_ID, tvRadioFragment);
                binding.tv2.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 2:
                // A non-VIP user only gets a toast. The bar has already been reset by
                // setBottomBar, and the fragment in fl_content stays as it was.
                if (UserUtil.isVIP()) {
                    binding.ivHomeCenter.setImageResource(R.mipmap.tab_vip_s);
                    switchFragment(CONTENT_FRAME_ID, knowFragment);
                } else {
                    FToast.show(this, "您还不是VIP用户");
                }
                break;
            case 3:
                binding.ivTab4.setImageResource(R.mipmap.tab_paper_s);
                switchFragment(CONTENT_FRAME_ID, newspaperFragment);
                binding.tv4.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 4:
                binding.ivTab5.setImageResource(R.mipmap.tab_net_s);
                switchFragment(CONTENT_FRAME_ID, netCountFragment);
                binding.tv5.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back only posts the "缩小" event and never counts toward exiting.
        if (isfull) {
            EventBus.getDefault().postSticky(new EventBean("缩小", ""));
        } else
            // 两次按键间隔大于2秒时只提示，否则退出应用
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                FToast.show(mContext, "再按退出");
                exitTime = System.currentTimeMillis();
            } else {
                // Exiting finishes this activity, asks ActivityManager to finish the rest, and
                // then kills the process and exits the VM.
                finish();
                ActivityManager.getInstance().finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the resources rather than from newConfig. Any orientation
        // other than portrait counts as full screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isfull = false;
        } else {
            isfull = true;
        }
    }

    /**
     * 检查账号是否已到期，到期则清除登录信息并返回登录页
     */
    private void getLoginEnd() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.loginEnd, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only status -1 acts: all SpUtil data is cleared, the login page opens and this
                // screen finishes, so Back cannot return to it. Any other status leaves the user
                // here.
                if (response.status == -1) {
                    SpUtil.clean();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    FToast.showLong(mContext, "您的账号已到期，请联系管理员！");
                }
            }
        }, false);
    }
}
