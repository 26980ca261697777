/*
 * Collects the old password and the new one twice, checks them on the device, and posts them with
 * the stored user id to change the password. onClick handles the back button, the two eye toggles
 * and the submit button. updatePwd runs its checks in order and stops at the first one that fails,
 * showing a toast, so no request is sent until all three pass. The server's message is shown on
 * each successful reply, and the screen closes only when the reply status is 1.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.databinding.ActivityUpdatePwdBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.SpUtil;

import java.util.HashMap;

/**
 * Changes the logged-in user's password: the old one, then the new one twice.
 */
public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {
    ActivityUpdatePwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_pwd);
        binding.llTitle.tvTitle.setText("修改密码");
        binding.llTitle.llBack.setOnClickListener(this);
        binding.ivIc.setOnClickListener(this);
        binding.ivIcc.setOnClickListener(this);
        binding.tvForgotNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_ic:
                toggleShown(binding.etPwd1);
                break;
            case R.id.iv_icc:
                toggleShown(binding.etPwd2);
                break;
            case R.id.tv_forgot_next:
                updatePwd();
                break;
            default:
                break;
        }
    }

    /**
     * The eye icons show or hide the new password fields.
     */
    private void toggleShown(EditText editText) {
        // Reads the field's current method instead of keeping a flag, so each field toggles on its
        // own: a masked field is shown in clear, and any other field is masked.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void updatePwd() {
        // The old password is neither trimmed nor length-checked, so any non-empty text is sent
        // exactly as typed.
        String oldPwd = binding.etPwd.getText().toString();
        String newPwd = binding.etPwd1.getText().toString();
        if (oldPwd.isEmpty()) {
            FToast.show(mContext, "请输入原密码");
            return;
        }
        // The same rule as at login.
        if (newPwd.length() < 6) {
            // Length counts characters, spaces included: 12345 has 5 and is refused, while 123456
            // has 6 and passes.
            FToast.show(mContext, "密码最短为 6 个字符");
            return;
        }
        // The two fields are compared exactly, so a trailing space in only one of them makes them
        // differ.
        if (!newPwd.equals(binding.etPwd2.getText().toString())) {
            FToast.show(mContext, "两次输入的新密码不一致");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", SpUtil.getString("user_id"));
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATEPWD, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                FToast.show(mContext, baseBean.msg);
                // On any other status the fields stay filled, so the user can correct them and
                // submit again.
                if (baseBean.status == 1) {
                    finish();
                }
            }
        }, false);
    }
}
