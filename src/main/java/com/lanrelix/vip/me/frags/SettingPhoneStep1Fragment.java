/*
 * First step of the phone-change flow: reads a new number and hands it to the host
 * `PhoneSettingActivity`, which stores it and switches to step 2. No request is sent here; the
 * code is requested by step 2. The view model and the lifecycle hooks are left empty.
 */
package com.lanrelix.vip.me.frags;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentSettingPhoneBinding;
import com.lanrelix.vip.me.acts.PhoneSettingActivity;
import com.lanrelix.vip.me.model.UselessViewModel;

/**
 * 设置手机号
 * step1 输入新手机号
 * step2 输入验证码
 */
public class SettingPhoneStep1Fragment extends BaseFragment<FragmentSettingPhoneBinding, UselessViewModel> {

    public static SettingPhoneStep1Fragment newInstance() {
        Bundle args = new Bundle();
        SettingPhoneStep1Fragment fragment = new SettingPhoneStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentSettingPhoneBinding getBinding() {
        return FragmentSettingPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_phone;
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

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only whitespace is trimmed; any non-empty text passes, with no format check.
        if (v.getId() == R.id.btn_edit) {
            String phone = binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.new_phone_hint));
                return;
            }
            // The order matters: the phone is stored before moving to step 2, because the next
            // step is built from it. In any other host activity the tap does nothing.
            if (getActivity() instanceof PhoneSettingActivity) {
                ((PhoneSettingActivity) getActivity()).updatePhone(phone);
                ((PhoneSettingActivity) getActivity()).updateIndex(2);
            }
        }
    }
}
