/*
 * A second step of binding a phone number, driven by two arguments: the phone and a JSON object of
 * weichat parameters, which initData parses into weichatParams. Clicking btn_reload requests an
 * SMS code for newPhone and, on success, starts a 60-second countdown that keeps the button
 * disabled. When numCodeView hands a captcha to its callback, the phone and captcha are added to
 * weichatParams and the bind request is sent. On success the returned token and login type are
 * stored, and a WeichatBindPhoneActivity host is given the phone as its result and finished.
 */
package com.lanrelix.vip.me.frags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentSettingPhoneStep2Binding;
import com.lanrelix.vip.me.acts.WeichatBindPhoneActivity;
import com.lanrelix.vip.me.model.UselessViewModel;

import java.util.Map;

public class WeichatBindPhoneStep2Fragment extends BaseFragment<FragmentSettingPhoneStep2Binding, UselessViewModel> {

    private String newPhone;
    private CountDownTimer downTimer;
    private Map<String, Object> weichatParams;

    /**
     * Both values go into the bundle under the same keys initData reads back. weichatParamsJson
     * must be a JSON object so that it can parse into a map.
     */
    public static WeichatBindPhoneStep2Fragment newInstance(String newPhone, String weichatParamsJson) {
        Bundle args = new Bundle();
        args.putString("newPhone", newPhone);
        args.putString("weichatParamsJson", weichatParamsJson);
        WeichatBindPhoneStep2Fragment fragment = new WeichatBindPhoneStep2Fragment();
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
    public void initData(Bundle arguments) {
        newPhone = arguments.getString("newPhone");
        String weichatParamsJson = arguments.getString("weichatParamsJson");
        // The anonymous TypeToken keeps the generic Map type at runtime for Gson. With Gson's
        // default handling of Object values, JSON numbers come back as Double, so numeric
        // parameters are sent on as doubles.
        weichatParams = new Gson().fromJson(weichatParamsJson, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    private void sendCode() {
        // The countdown starts only in onResult, so a failed send leaves the button as it was and
        // the user can try again at once.
        ApiHelper.getInstance().bindSmsSend(newPhone, 2, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                String phoneTip = getString(R.string.phone_code_has_send, newPhone);
                showToast(phoneTip);
                // The same text goes to a toast and to phoneTip, so the message stays on screen
                // after the toast fades.
                binding.phoneTip.setText(phoneTip);
                startCountDown();
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls, which would otherwise write to binding
        // after the fragment is destroyed.
        if (downTimer != null)
            downTimer.cancel();
    }

    private void startCountDown() {
        // The timer runs 60000 ms in 1000 ms ticks. For example, a tick with 59000 ms left shows
        // 59 through integer division, and a tick with 999 ms left shows 0.
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnReload.setText(getString(R.string.login_code_countdown_s, (int) (millisUntilFinished / 1000)));
                binding.btnReload.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // The button comes back enabled only here, when the full minute has run out.
                binding.btnReload.setText(getString(R.string.get_code_retry));
                binding.btnReload.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void initListener() {

        binding.numCodeView.setCallback(captcha -> {
            // Both keys are put into the map parsed from the arguments, so each new captcha
            // attempt overwrites these two entries rather than adding new ones.
            weichatParams.put("phone", newPhone);
            weichatParams.put("captcha", captcha);

            ApiHelper.getInstance().bindWeichat(weichatParams, new OnResultCallback<LoginBean>() {
                @Override
                public void onResult(String msg, LoginBean data) {
                    // The token is assigned to Api.TOKEN and also saved through AppConfig. A null
                    // data skips all three writes, but the activity is still finished below.
                    if (data != null) {
                        AppConfig.getInstance().saveLoginType(data.getLogin_type());
                        Api.TOKEN = data.getToken();
                        AppConfig.getInstance().saveToken(data.getToken());
                    }

                    // A result is set only when the phone is non-empty, and the activity is
                    // finished only when it is a WeichatBindPhoneActivity. Otherwise the caller
                    // gets Android's default cancelled result, or nothing happens here at all.
                    if (getActivity() instanceof WeichatBindPhoneActivity) {
                        if (!TextUtils.isEmpty(newPhone)) {
                            Intent intent = new Intent();
                            intent.putExtra("newPhone", newPhone);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                        }
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    showToast(msg);
                    LogUtil.e(msg);
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The same button sends the first code and every resend.
        if (v.getId() == R.id.btn_reload) {
            sendCode();
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
