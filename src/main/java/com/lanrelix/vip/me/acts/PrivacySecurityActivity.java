/*
 * Shows the privacy and security menu. On open it fetches base info to display the phone number
 * and keep it for child screens. It hides the phone and password rows when the stored login type
 * is "wx". The phone row opens the phone-setting flow and fetches base info again when that flow
 * reports success. The password row passes along the phone number held at the moment of the tap.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityPrivacySecurityBinding;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.user.LogoutActivity;

public class PrivacySecurityActivity extends BaseActivity<ActivityPrivacySecurityBinding, UselessViewModel> {

    /**
     * Null until the base-info request succeeds. A tap on the phone row before then opens
     * PhoneSettingActivity without a "phone" extra, so the flow starts at its first setting step.
     */
    private String phone;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, PrivacySecurityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_security;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle("隐私与安全");
        getBaseInfo();
        // Calling equals on the literal also handles a null login type, which counts as not "wx"
        // and keeps the rows visible.
        if ("wx".equals(AppConfig.getInstance().getLoginType())) {
            binding.groupPhone.setVisibility(View.GONE);
            binding.tvPhone.setVisibility(View.GONE);
            binding.groupPwd.setVisibility(View.GONE);
        } else {
            binding.groupPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.groupPwd.setVisibility(View.VISIBLE);
        }
    }

    private void getBaseInfo() {
        ApiHelper.getInstance().baseInfo(new OnResultCallback<UserBean>() {
            @Override
            public void onResult(String msg, UserBean data) {
                // The field and the label are set together, so later taps pass the number that is
                // on screen.
                phone = data.getPhone();
                binding.tvPhone.setText(phone);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the label keeps its previous text and the cached phone is unchanged.
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    @Override
    public void initListener() {
        binding.groupPhone.setOnClickListener(view ->
                PhoneSettingActivity.forward(this, phone, new IntentCallBackInterface() {
                    @Override
                    public void onResultOK(Intent data) {
                        // Fetches again instead of reading a result extra, so the label shows the
                        // number the server now holds.
                        getBaseInfo();
                    }

                    @Override
                    public void onResultCanceled(Intent data) {

                    }
                }));
        // The phone value is read when the tap happens, so it may be null if base info has not
        // loaded yet.
        binding.groupPwd.setOnClickListener(view -> PwdSettingActivity.forward(this, phone));
        binding.groupDevice.setOnClickListener(view -> {
            // 登录成功的设备
        });
        binding.groupLogout.setOnClickListener(view -> LogoutActivity.forward(this, new IntentCallBackInterface() {
            @Override
            public void onResultOK(Intent data) {

            }

            @Override
            public void onResultCanceled(Intent data) {

            }
        }));
    }

    @Override
    public ActivityPrivacySecurityBinding getBinding() {
        return ActivityPrivacySecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
