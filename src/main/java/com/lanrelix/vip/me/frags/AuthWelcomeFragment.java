/*
 * Shows the opening page of the authentication flow, built from a plain layout id with no binding
 * or view model. Its only action hands control to the host AuthActivity's startAuth.
 */
package com.lanrelix.vip.me.frags;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.vip.R;
import com.lanrelix.vip.me.acts.AuthActivity;

public class AuthWelcomeFragment extends BaseFragment {
    public static AuthWelcomeFragment newInstance() {
        Bundle args = new Bundle();
        AuthWelcomeFragment fragment = new AuthWelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected int getBindingVariable() {
        return 0;
    }

    protected Class getViewModelClass() {
        return null;
    }

    @Override
    public ViewDataBinding getBinding() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_welcome;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The view is looked up with getView because getBinding returns null. The tap does nothing
        // if the host is not an AuthActivity.
        getView().findViewById(R.id.btn_auth).setOnClickListener(v -> {
            if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).startAuth();
            }
        });
    }

    public void startAuth(View view) {
    }
}
