/*
 * Second step of the phone change: sends an SMS code to the number from step 1 and submits the
 * entered code to change the phone. `initData` reads the number and sends the code at once. Each
 * successful send restarts a 60-second countdown that disables the resend button until it ends. A
 * successful `changePhone` returns the number to `PhoneSettingActivity` as its result and closes
 * it; a failure clears the code boxes for another try.
 */
package com.lanrelix.vip.me.frags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentSettingPhoneStep2Binding;
import com.lanrelix.vip.me.acts.PhoneSettingActivity;
import com.lanrelix.vip.me.model.UselessViewModel;

public class SettingPhoneStep2Fragment extends BaseFragment<FragmentSettingPhoneStep2Binding, UselessViewModel> {

    /**
     * Read from the "newPhone" key written by `newInstance`. It is reused for every resend and for
     * the change request.
     */
    private String newPhone;
    private CountDownTimer downTimer;

    public static SettingPhoneStep2Fragment newInstance(String newPhone) {
        Bundle args = new Bundle();
        args.putString("newPhone", newPhone);
        SettingPhoneStep2Fragment fragment = new SettingPhoneStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentSettingPhoneStep2Binding getBinding() {
        return FragmentSettingPhoneStep2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_phone_step2;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        // The code is requested as soon as data is set up, so opening this step sends the first
        // SMS.
        newPhone = bundle.getString("newPhone");
        sendCode();
    }

    private void sendCode() {
        ApiHelper.getInstance().loginSendCode(newPhone, 3, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                String hasSend = getString(R.string.phone_code_has_send, newPhone);
                showToast(hasSend);
                binding.phoneTip.setText(hasSend);
                startCountDown();
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                showToast(errMsg);
                LogUtil.e(errMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the binding after the fragment is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    private void startCountDown() {
        // A resend replaces the running timer; otherwise two timers would fight over the button
        // text.
        if (downTimer != null) {
            downTimer.cancel();
        }
        downTimer = new CountDownTimer(60 * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates: 42,700 ms left shows 42.
                binding.btnReload.setText(getString(R.string.login_code_countdown_s, (int) (l / 1000)));
                binding.btnReload.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.btnReload.setText(getString(R.string.get_code_retry));
                binding.btnReload.setEnabled(true);
            }
        };
        downTimer.start();
    }

    @Override
    public void initListener() {
        binding.numCodeView.setCallback(data -> {
            ApiHelper.getInstance().changePhone(newPhone, data, new OnResultCallback<Object>() {
                @Override
                public void onResult(String msg, Object data) {
                    showToast(msg);
                    if (getActivity() instanceof PhoneSettingActivity) {
                        // The result carries the number only if it is non-empty; the activity
                        // finishes either way.
                        if (!TextUtils.isEmpty(newPhone)) {
                            Intent intent = new Intent();
                            intent.putExtra("newPhone", newPhone);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                        }
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(int errorCode, String errMsg) {
                    showToast(errMsg);
                    // The entered code is cleared so the user can type it again without deleting
                    // digits.
                    binding.numCodeView.setText("");
                    LogUtil.e(errMsg);
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_reload) {
            // The button is disabled while the countdown runs, so this fires only after it
            // finishes or before any send has succeeded.
            sendCode();
        }
    }
}
