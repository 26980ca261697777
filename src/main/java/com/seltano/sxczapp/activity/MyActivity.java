/*
 * A profile and settings screen that shows the cache size, app version and avatar, and keeps two
 * switches ("loadImg", "loadVideo") in SpUtil. Every click goes through onClick, and several
 * actions check the "is_login" flag first. Clearing the cache asks for confirmation, then runs
 * clearCache on a new thread; that thread reports back through handler, which updates tvCache on
 * the main thread. Unbinding asks through confirmDialog, then RemoveBind posts the request and, on
 * code "1", runs the same logout sequence as the exit button. initDialog must run before any click
 * can reach dialog or confirmDialog.
 */
package com.seltano.sxczapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BindBean;
import com.seltano.sxczapp.databinding.ActivityMyBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.ActivityManager;
import com.seltano.sxczapp.util.CacheDataManager;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.InstallationUtil;
import com.seltano.sxczapp.util.MobileInfoUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;
import com.seltano.sxczapp.util.Utils;
import com.seltano.sxczapp.view.ConfirmDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;

/**
 * 我的
 */
public class MyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate and read later by handler, onClick and the permission callback, so it
     * must be set before any of them runs.
     */
    ActivityMyBinding binding;
    AlertDialog.Builder builder;
    /**
     * Cache-clearing confirmation, built once in initDialog and shown only from the rl_clean case.
     */
    Dialog dialog;
    private ConfirmDialog confirmDialog;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_my);
        setImmersiveStatusBar(binding.llMy);
        // Dialogs are created before initClick attaches the listeners that show them, so onClick
        // never sees them null.
        initDialog();
        initClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; resultCode is not checked, so returning from that
        // screen always starts the install of yunshi.apk from Constant.destFileDir again.
        if (requestCode == InstallationUtil.requestCode) {
            InstallationUtil.installUseAS(mContext, Constant.destFileDir(mContext) + "yunshi.apk");
        }
    }

    private void initDialog() {
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除所有缓存吗？");

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing runs off the main thread; the new size comes back through
                        // handler, not from this listener.
                        new Thread(new clearCache()).start();
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog = builder.create();
        // Shown from rl_remove_bind only when "is_login" is true; both buttons dismiss it first,
        // and only confirm goes on to RemoveBind.
        confirmDialog=new ConfirmDialog(mContext,"要解除与该手机的绑定吗?", "确定", "取消");
        confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
                RemoveBind();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
    }
    /**
     * Posts oper "2" with the stored user id and this device's id and type to userToEquipment; any
     * response shows its msg, but only code "1" logs out.
     */
    private void RemoveBind() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oper", "2");
        map.put("userid", SpUtil.getString("user_id"));
        map.put("equipment", MobileInfoUtil.getUniquePsuedoID());
        map.put("type",  MobileInfoUtil.getUniqueType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.userToEquipment, map);
        finalOkGo.request(okBase, new Callback<BindBean>() {
            @Override
            public void onSuccess(BindBean response) {
                FToast.show(mContext,response.getMsg());
                if ("1".equals(response.getCode())){
                    // Ends the tracked activities, clears the login flag, then opens
                    // LoginActivity: the same order as the iv_exit case.
                    ActivityManager.finishAll();
                    SpUtil.put("is_login", false);
                    startActivity(new Intent(mContext, LoginActivity.class));

                }
            }
        },false);
    }
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views, which clearCache's thread cannot; only message 0 is acted on, and it re-reads the
     * size rather than carrying it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    binding.tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private void initClick() {
        binding.llTitle.tvTitle.setText("我的");
        try {
            // This text is what the rl_clean case compares with "0.0Byte" to decide whether there
            // is anything to clear.
            binding.tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvVersion.setText(InstallationUtil.getLocalVersionName(mContext));
        // 无图模式 (loadImg) on: no model, so the error image shows and nothing is fetched.
        Glide.with(mContext).load(SpUtil.getBoolean("loadImg") ? null : SpUtil.getString("headImg"))
                .error(R.mipmap.avarage_icon)
                .into(binding.ivImg);
        binding.ivExit.setOnClickListener(this);
        binding.llTitle.llBack.setOnClickListener(this);
        binding.llLogin.setOnClickListener(this);
        binding.rlCollection.setOnClickListener(this);
        binding.rlUpdatePwd.setOnClickListener(this);
        binding.rlClean.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlRemoveBind.setOnClickListener(this);
        binding.tvComplaintsPhone.setOnClickListener(this);
        binding.rlEmail.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        //图片
        binding.switchImg.setChecked(SpUtil.getBoolean("loadImg"));
        binding.switchImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved at once, but the avatar above is loaded only in initClick, so
                // a change shows on the next creation of this screen.
                if(isChecked){
                    SpUtil.put("loadImg",true);
                }else{
                    SpUtil.put("loadImg",false);
                }
            }
        });
        binding.switchVideo.setChecked(SpUtil.getBoolean("loadVideo"));
        binding.switchVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SpUtil.put("loadVideo",true);
                }else{
                    SpUtil.put("loadVideo",false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Logout; the ll_login case below runs the identical sequence.
            case R.id.iv_exit: //退出登录
                ActivityManager.finishAll();
                SpUtil.put("is_login", false);
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ll_back:
                // Shares UserUtil.goBack with onBackPressed, so the title arrow and the back key
                // behave the same.
                UserUtil.goBack(this);
                break;
            case R.id.ll_login:
                ActivityManager.finishAll();
                SpUtil.put("is_login", false);
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.rl_collection:// 我的收藏
                // Favourites and password change need "is_login"; without it the user is sent to
                // LoginActivity instead.
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext, MyCollectionActivity.class,null);
                } else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
                break;
            case R.id.rl_update_pwd: //修改密码
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext,UpdatePwdActivity.class,null);

                } else {
                    startActivitys(mContext,LoginActivity.class,null);
                }

                break;
            case R.id.rl_clean: //清除缓存
                // Exact text match: "0.0Byte" only shows a toast, and any other text, even with
                // surrounding spaces, which trim removes, opens the dialog.
                if ("0.0Byte".equals(binding.tvCache.getText().toString().trim())) {
                    FToast.show(this,"暂无缓存");
                    return;
                }
                dialog.show();
                break;
            case R.id.rl_update: //软件升级
                InstallationUtil installationUtil = new InstallationUtil();
                installationUtil.getVersion((AppCompatActivity) mContext, finalOkGo);
                break;
            case R.id.rl_remove_bind:
                if (SpUtil.getBoolean("is_login")) {
                    // Null check only; confirmDialog is always set by initDialog before clicks are
                    // attached.
                    if (confirmDialog!=null){
                        confirmDialog.show();
                    }

                } else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
                break;
            case R.id.tv_complaints_phone: //客户电话
                // Dials only after the phone permission group is granted; on denial nothing
                // happens.
                AndPermission.with(this).permission(Permission.Group.PHONE).onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        callPhone(binding.tvComplaintsPhone.getText().toString().trim());
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                }).start();
                break;
            case R.id.rl_email: //客户邮箱
                // Copies the email as displayed, trimmed, then confirms with a long toast.
                Utils.copy(mContext,binding.tvEmail.getText().toString().trim());
                FToast.showLong(mContext,"邮箱已复制");
                break;
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * to place the call itself.
     */
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        UserUtil.goBack(this);
    }
    /**
     * Worker run by the cache dialog's confirm button; any exception ends the run with tvCache
     * left unchanged.
     */
    class clearCache implements Runnable {
        public void run() {
            try {
                CacheDataManager.clearAllCache(mContext);
                // Waits one second after clearing before measuring again.
                Thread.sleep(1000);
                // Prefix check: "0.0Byte" passes, and so does any size text starting with "0";
                // otherwise no message is sent and the old size stays shown.
                if (CacheDataManager.getTotalCacheSize(mContext).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {

            }
        }
    }

}
