/*
 * Reads a phone number and asks the server to send it an SMS code. Only after that request
 * succeeds does it hand the number to `WeichatBindPhoneActivity` and move to step 2. Unlike the
 * phone-change step 1, a failed send keeps the user on this screen and shows the server message
 * inline.
 */
package com.lanrelix.vip.me.frags;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentWeichatBindPhoneBinding;
import com.lanrelix.vip.me.acts.WeichatBindPhoneActivity;
import com.lanrelix.vip.me.model.UselessViewModel;

/**
 * 微信登录绑定手机号码
 */
public class WeichatBindPhoneStep1Fragment extends BaseFragment<FragmentWeichatBindPhoneBinding, UselessViewModel> {

    public static WeichatBindPhoneStep1Fragment newInstance() {
        Bundle args = new Bundle();
        WeichatBindPhoneStep1Fragment fragment = new WeichatBindPhoneStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentWeichatBindPhoneBinding getBinding() {
        return FragmentWeichatBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weichat_bind_phone;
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
        if (v.getId() == R.id.btn_edit) {
            // Surrounding spaces are trimmed; an empty result stops here with a hint toast and no
            // request.
            String phone = binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.new_phone_hint));
                return;
            }
            sendCode(phone);
        }
    }

    private void sendCode(String phone) {
        ApiHelper.getInstance().bindSmsSend(phone, 2, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                String hasSend = getString(R.string.phone_code_has_send, phone);
                showToast(hasSend);
                // The order matters: the number is stored before switching to step 2, so the next
                // step can read it. In any other host activity, the send succeeds but the screen
                // stays put.
                if (getActivity() instanceof WeichatBindPhoneActivity) {
                    ((WeichatBindPhoneActivity) getActivity()).updatePhone(phone);
                    ((WeichatBindPhoneActivity) getActivity()).updateIndex(2);
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                LogUtil.e(errMsg);
                // The error is shown in the inline text view, not as a toast, and is also logged.
                binding.tvError.setText(errMsg);
            }
        });
    }
}
