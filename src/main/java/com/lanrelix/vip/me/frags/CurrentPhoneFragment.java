/*
 * Shows the current phone number passed in under "phone" and, when the edit button is clicked,
 * asks the host PhoneSettingActivity to move to index 1.
 */
package com.lanrelix.vip.me.frags;

import android.os.Bundle;
import android.view.View;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentCurrentPhoneBinding;
import com.lanrelix.vip.me.acts.PhoneSettingActivity;
import com.lanrelix.vip.me.model.UselessViewModel;

/**
 * 当前手机页面
 */
public class CurrentPhoneFragment extends BaseFragment<FragmentCurrentPhoneBinding, UselessViewModel> {

    public static CurrentPhoneFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        CurrentPhoneFragment fragment = new CurrentPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentCurrentPhoneBinding getBinding() {
        return FragmentCurrentPhoneBinding.inflate(getLayoutInflater());
    }

    protected int getBindingVariable() {
        return 0;
    }

    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_current_phone;
    }

    @Override
    public void initData(Bundle bundle) {
        // The number is shown exactly as passed in; a missing "phone" value leaves the text empty.
        String phone = bundle.getString("phone");
        binding.tvPhone.setText(phone);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Runs the base handling first, then reacts only to btn_edit, and only when the host is a
        // PhoneSettingActivity.
        super.onClick(v);
        if (v.getId() == R.id.btn_edit) {
            if (getActivity() instanceof PhoneSettingActivity) {
                ((PhoneSettingActivity) getActivity()).updateIndex(1);
            }
        }
    }
}
