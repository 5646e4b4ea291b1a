/*
 * Screen for resetting a password with a phone verification code. Clicks arrive through onClick by
 * view id. sendCode and submit check the phone field (non-empty, then format) before handing work
 * to ForgetPwdModel, and submit also needs a non-empty code and password. The activity only
 * renders the model's LiveData: the countdown drives the code button's label and enabled state,
 * and messages become toasts. forward can prefill the phone, which initData copies into the field.
 */
package com.lanrelix.vip.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityForgetPwdBinding;
import com.lanrelix.vip.utils.ValidatePhoneUtil;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding, ForgetPwdModel> {

    public static void forward(Context context,String phone) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        // An empty phone is left out so that initData's hasExtra check leaves the field blank.
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone",phone);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(Intent intent) {
        setStatusBarColor(getColor(R.color.white), true);
        if (intent.hasExtra("phone")) {
            String phone = intent.getStringExtra("phone");
            binding.etPhone.setText(phone);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // The btn_login id triggers the reset submission on this screen.
        if (id == R.id.btn_login) {
            submit();
        } else if (id == R.id.btn_get_code) {
            sendCode();
        }
    }

    private void sendCode() {
        // Unlike the code and password, the phone is not trimmed, so surrounding spaces reach the
        // validator as typed.
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_phone_hint));
            return;
        }
        // A bad format also marks and focuses the field, not just a toast.
        if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
            binding.etPhone.setError(getString(R.string.login_phone_hint));
            binding.etPhone.requestFocus();
            showToast(getString(R.string.login_phone_format_error));
            return;
        }
        viewModel.sendCode(phone);
    }

    private void submit() {
        String code = binding.etCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_phone_hint));
            return;
        }
        if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
            binding.etPhone.setError(getString(R.string.login_phone_hint));
            binding.etPhone.requestFocus();
            showToast(getString(R.string.login_phone_format_error));
            return;
        }
        // Checks run in a fixed order (phone, then code, then password), and only the first
        // failure is reported.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.login_et_code_hint));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.login_et_pwd_hint));
            return;
        }

        viewModel.forgetPassword(phone, code, pwd);
    }

    @Override
    public void initListener() {
        viewModel.countDownSecond.observe(this, second -> {
            // 0 is both the initial value and the finished or cancelled state, so it restores the
            // label and re-enables the button; any other value, for example 42, shows the
            // countdown and keeps it disabled.
            if (second == 0) {
                binding.btnGetCode.setText(getString(R.string.login_get_code));
                binding.btnGetCode.setEnabled(true);
            } else {
                binding.btnGetCode.setText(getString(R.string.login_code_countdown_s, second));
                binding.btnGetCode.setEnabled(false);
            }
        });
        viewModel.toastMessage.observe(this, this::showToast);
    }

    @Override
    protected Class<ForgetPwdModel> getViewModelClass() {
        return ForgetPwdModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 1;
    }

    @Override
    public ActivityForgetPwdBinding getBinding() {
        return ActivityForgetPwdBinding.inflate(getLayoutInflater());
    }
}
