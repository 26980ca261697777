/*
 * Runs the splash screen: a one-time consent dialog, a runtime permission request, then a delayed
 * launch-ad lookup that either shows the ad with a skip countdown or moves on to the main or login
 * screen. Control passes through mHandler: permission results post GET_AD_INFO after DELAY, and
 * the countdown's end or the skip button posts GO_HOME. onDestroy therefore clears the handler and
 * the timer so neither fires after the screen is gone. Apart from this chain, a theme flag is
 * fetched at once and stored in preferences. Leaving through goHome or the ad's web page finishes
 * this activity.
 */
package com.seltano.sxczapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.bean.AdInfoBean;
import com.seltano.sxczapp.bean.WhiteColoursBean;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.util.NetworkUtils;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.VerificationCountDownTimer;
import com.seltano.sxczapp.view.CommonDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LaunchActivity extends Activity {
    /**
     * 启动页时长
     */
    private static final int DELAY = 1000;
    /**
     * Message codes for mHandler; only that the two differ from each other matters.
     */
    private static final int GET_AD_INFO = 1000;
    private static final int GO_HOME = 1001;
    private FinalOkGo finalOkGo;
    private TextView tv_start;
    private RelativeLayout rv_advert;
    private ImageView iv_advert;
    /**
     * Countdown length in seconds, set to 5 when an ad is shown.
     */
    private Integer time;
    private VerificationCountDownTimer timer;
    /**
     * Ads from the last successful lookup; the ad image's click handler reads its first entry.
     */
    private List<AdInfoBean.ListBean> list;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_AD_INFO:
                    getAdInfo();
                    break;
                case GO_HOME:
                    goHome();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 避免多次启动apk 多次展示启动画面
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        finalOkGo = new FinalOkGo(this);
        list = new ArrayList<>();
        iv_advert = findViewById(R.id.iv_advert);
        tv_start = findViewById(R.id.tv_start);
        rv_advert = findViewById(R.id.rv_advert);
        // The consent dialog appears until isFirstInstall is stored true, which happens on
        // agreement and also whenever goHome sends the user to login.
        if (!SpUtil.getBoolean("isFirstInstall")) {
            initDialog();
        } else {
            getPermissions();
        }
        // Started at once, independent of consent and permissions.
        getWhiteThemer();
    }

    private void getPermissions() {
        // Below Android 6.0 permissions are granted at install, so the ad lookup is just
        // scheduled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            mHandler.sendEmptyMessageDelayed(GET_AD_INFO, DELAY);
        }
    }

    private void initDialog() {
        final CommonDialog dialog = new CommonDialog(this, finalOkGo);
        // Not cancelable, so back cannot dismiss it; the user must press one of the two buttons.
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.warm_prompt)).setTitle("温馨提示")
                .setNegtive("不同意").setPositive("同意").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                SpUtil.put("isFirstInstall", true);
                getPermissions();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                LaunchActivity.this.finish();
            }
        }).show();
    }

    /**
     * 申请定位、存储、麦克风、电话权限，无论结果如何都继续进入应用
     */
    private void requestPermissions() {
        AndPermission.with(this)
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE, Permission.Group.MICROPHONE, Permission.Group.PHONE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only this branch stores isPermissions; both branches schedule the ad
                        // lookup after DELAY.
                        SpUtil.put("isPermissions", true);
                        mHandler.sendEmptyMessageDelayed(GET_AD_INFO, DELAY);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        mHandler.sendEmptyMessageDelayed(GET_AD_INFO, DELAY);
                    }
                })
                .start();
    }

    /**
     * 获取app开屏广告
     */
    private void getAdInfo() {
        // Without a connection the ad is skipped and the app moves on at once.
        if (NetworkUtils.isConnected()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type",1);
            OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.AD_INFO, params);
            finalOkGo.request(okBase, new Callback<AdInfoBean>() {
                @Override
                public void onSuccess(AdInfoBean response) {
                    if (1 == response.status) {
                        list = response.getList();
                        if (list != null && list.size() > 0) {
                            //只返回了一个外链地址
                            if (1 == list.size()) {
                                // The skip button is shown only when an ad is about to be
                                // displayed.
                                tv_start.setVisibility(View.VISIBLE);
                                goAdertising(list.get(0));
                            } else {
                                // Only a single ad is shown; with several the splash goes on.
                                goHome();
                            }
                        } else {
                            goHome();
                        }
                    } else {
                        goHome();
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    super.onFailed(errorInfo);
                    goHome();
                }
            }, false);
        } else {
            goHome();
        }
    }


    Intent intent;

    private void goHome() {
        goHome(this);
    }

    /**
     * The way on from the splash, and from the ad page (AdInfoHtml5Activity) that replaces it.
     */
    static void goHome(Activity activity) {
        Intent intent;
        // Logged-in users go to the main screen, others to login; the activity passed in is
        // finished so back does not return to it.
        if (SpUtil.getBoolean("is_login")) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
            // Marks consent as given, so the next launch skips the dialog.
            SpUtil.put("isFirstInstall", true);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 显示开屏广告并开始倒计时
     */
    private void goAdertising(AdInfoBean.ListBean listBean) {
        GlideUtil.intoDefault(this, listBean.getAndroidImage(), iv_advert, null);
        time = 5;
        rv_advert.setVisibility(View.VISIBLE);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel the timer so its onFinish does not post GO_HOME again.
                mHandler.sendEmptyMessage(GO_HOME);
                timer.cancel();
            }
        });
        //广告倒数时间
        timer = new VerificationCountDownTimer(time * 1000, 1000) {
            @Override
            public void onFinish() {
                super.onFinish();
                mHandler.sendEmptyMessage(GO_HOME);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // Enabled on each tick, so skipping works once counting has started.
                tv_start.setEnabled(true);
                // Integer division truncates: a tick with 3400 ms left shows 3s.
                tv_start.setText("跳过(" + millisUntilFinished / 1000 + "s)");
            }
        };
        timer.timerStart(true);

        //view广告点击事件
        iv_advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the timer first keeps it from posting GO_HOME while the ad page opens.
                timer.cancel();
                if (list != null && list.size() > 0) {
                    //跳转广告Html5页面
                    Intent intent = new Intent(LaunchActivity.this, AdInfoHtml5Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", list.get(0).getLink());
                    bundle.putString("title", list.get(0).getTitle());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Leaving the splash (back) stops the delayed ad lookup and the ad countdown, so neither
     * opens a screen afterwards.
     */
    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, of both codes.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取白色主题
     */
    private void getWhiteThemer() {
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.whiteColours, params);
        finalOkGo.request(okBase, new Callback<WhiteColoursBean>() {
            @Override
            public void onSuccess(WhiteColoursBean response) {
                if (1 == response.status) {
                    // The server's Android flag is stored as WhiteAppTheme; any other status or a
                    // failed request stores false, so the key is written once the request
                    // completes.
                    SpUtil.put("WhiteAppTheme", response.getData().isAndroid());
                } else {
                    SpUtil.put("WhiteAppTheme", false);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                SpUtil.put("WhiteAppTheme", false);
            }
        }, false);
    }

}
