/*
 * Hosts a password reset by phone number, SMS code and new password, with all network work and the
 * resend countdown handled by ForgetPwdModel. A phone number passed to forward is carried in the
 * intent and pre-filled by initData. initListener observes the model's countdown and toast values,
 * so the code button reflects the timer and messages appear without polling. Both taps check the
 * phone first, so sendCode and submit only reach the model with a non-empty number that passes
 * ValidatePhoneUtil. onDestroy cancels the model's timer.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityPwdSettingBinding;
import com.lanrelix.vip.user.ForgetPwdModel;
import com.lanrelix.vip.utils.ValidatePhoneUtil;

/*
 * 忘记密码和修改密码
 * */
public class PwdSettingActivity extends BaseActivity<ActivityPwdSettingBinding, ForgetPwdModel> {
    /**
     * The extra is only added for a non-empty phone, so initData leaves the field blank when null
     * or "" is passed.
     */
    public static void forward(Context context, String phone) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.title_password_setting));
        if (intent.hasExtra("phone")) {
            String phone = intent.getStringExtra("phone");
            binding.etPhone.setText(phone);
        }
    }

    @Override
    public void initListener() {
        // A non-zero value keeps the button disabled and shows the seconds left; only an exact 0
        // restores the label and re-enables it.
        viewModel.countDownSecond.observe(this, seconds -> {
            if (seconds == 0) {
                binding.btnGetCode.setText(getString(R.string.login_get_code));
                binding.btnGetCode.setEnabled(true);
            } else {
                binding.btnGetCode.setText(getString(R.string.login_code_countdown_s, seconds));
                binding.btnGetCode.setEnabled(false);
            }
        });
        viewModel.toastMessage.observe(this, message -> showToast(message));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so the model's timer stops once this screen goes away.
        viewModel.cancelTimer();
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // The reset button uses the btn_login id, so that id sends the form.
        if (viewId == R.id.btn_login) {
            submit();
        } else if (viewId == R.id.btn_get_code) {
            sendCode();
        }
    }

    private void sendCode() {
        // Unlike the code and password in submit, the phone is not trimmed, so leading or trailing
        // spaces reach the validator as typed.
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
        viewModel.sendCode(phone);
    }

    private void submit() {
        String code = binding.etCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String phone = binding.etPhone.getText().toString();
        // Checks run in the order phone present, phone format, code, password, and the first
        // failure returns, so each tap shows at most one message and nothing is sent.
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

        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.login_et_code_hint));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.login_et_pwd_hint));
            return;
        }
        // Code and password arrive trimmed, so a password of only spaces is rejected above as
        // empty.
        viewModel.forgetPassword(phone, code, pwd);
    }

    @Override
    public ActivityPwdSettingBinding getBinding() {
        return ActivityPwdSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ForgetPwdModel> getViewModelClass() {
        return ForgetPwdModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 7;
    }
}
