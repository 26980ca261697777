/*
 * Signs a user in with phone and password, saves the returned profile through SpUtil, then binds
 * this device to the account before opening MainActivity. The flow is a chain of two requests on
 * finalOkGo: login posts the credentials and, on status 1, stores the profile and calls BindPhone.
 * BindPhone reads the stored user_id back and posts the device ID and type. Binding code "1" shows
 * a confirmation dialog whose button completes the login, code "3" completes it directly, and any
 * other code only shows the server message.
 */
package com.seltano.sxczapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BindBean;
import com.seltano.sxczapp.bean.UserBean;
import com.seltano.sxczapp.databinding.ActivityLoginBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.GsonUtil;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.MobileInfoUtil;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    ActivityLoginBinding binding;
    private boolean isPermissions = false;
    /**
     * Confirmation dialog shown when binding returns code "1". It is built once in onCreate, so it
     * exists before any request can finish.
     */
    private AlertDialog.Builder builder;
    private AlertDialog.Builder builders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setImmersiveStatusBar(binding.llLogin);
        initClick();
        initDialog();
    }

    private void initDialog() {
        // The dialog is not cancelable, so its button is the only way out. The button marks the
        // user logged in, opens MainActivity and finishes this screen so Back cannot return to it.
        builder = new AlertDialog.Builder(this);
        builder.setTitle("账号已绑定到此设备");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SpUtil.put("is_login", true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
        builder.setCancelable(false);
    }

    private void initClick() {
        binding.llTitle.tvTitle.setText("登录");
        // Prefills the phone number that is saved after the last successful login.
        binding.etPhone.setText(SpUtil.getString("phone"));
        binding.llTitle.llBack.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    private void login() {
        String phone = binding.etPhone.getText().toString();
        String psw = binding.etPassword.getText().toString();
        // Only the password length is checked here, and the phone is sent as typed, even if empty.
        // A five-character password such as "abc12" stops at this point with a toast and sends no
        // request.
        if (psw.length() < 6) {
            FToast.show(mContext, "密码最短为 6 个字符");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", psw);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.LOGIN, params);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean response) {
                if (response.status == 1) {
                    // VIP accounts take the name, avatar, intro, present and user ID from the VIP
                    // object and also store that object as JSON under "vip_User". Other accounts
                    // take the real name and user ID from the plain user object. Both branches
                    // store user_type and headImg.
                    if (response.getType() == UserUtil.VIP_TYPE) {
                        SpUtil.put("username", response.getVipUser().getName());
                        SpUtil.put("headurl", response.getVipUser().getHeadImg());
                        SpUtil.put("intro", response.getVipUser().getIntro());
                        SpUtil.put("present", response.getVipUser().getPresent());
                        SpUtil.put("user_id", response.getVipUser().getUserId());
                        SpUtil.put("user_type", response.getType());
                        SpUtil.put("headImg", response.getUser().getHeadSrc());
                        SpUtil.put("vip_User", GsonUtil.beanToString(response.getVipUser()));
                    } else {
                        SpUtil.put("username", response.getUser().getRealname());
                        SpUtil.put("user_id", response.getUser().getUserid());
                        SpUtil.put("headImg", response.getUser().getHeadSrc());
                        SpUtil.put("user_type", response.getType());
                    }
                    SpUtil.put("phone", response.getUser().getPhone());
                    // This call must come after user_id is stored, because BindPhone reads it back
                    // from SpUtil rather than from this response.
                    BindPhone();
                } else {
                    FToast.show(mContext, response.msg);
                }

            }
        }, false);
    }

    private void BindPhone() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oper", "1");
        params.put("userid", SpUtil.getString("user_id"));
        params.put("equipment", MobileInfoUtil.getUniquePsuedoID());
        params.put("type", MobileInfoUtil.getUniqueType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.userToEquipment, params);
        finalOkGo.request(okBase, new Callback<BindBean>() {
            @Override
            public void onSuccess(BindBean response) {
                // Code "1" asks the user to confirm before entering. Code "3" enters at once with
                // the same three steps as the dialog button. Any other code stays on this screen
                // and shows the server message.
                switch (response.getCode()) {
                    case "1":
                        builder.show();
                        break;
                    case "3":
                        SpUtil.put("is_login", true);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                        break;
                    default:
                        FToast.show(mContext, response.getMsg());
                        break;
                }
            }
        }, false);
    }

    @Override
    public void onClick(View v) {
        // The title back button and the system Back key both go through UserUtil.goBack, so they
        // behave the same.
        switch (v.getId()) {
            case R.id.ll_back:
                UserUtil.goBack(LoginActivity.this);
                break;
            case R.id.tv_login:
                login();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UserUtil.goBack(LoginActivity.this);
    }

}
