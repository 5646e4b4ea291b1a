/*
 * Shows the static under-review screen. It supplies only its layout id, returns null for the
 * binding and the view model class, returns 0 for the binding variable, and its view, data and
 * listener hooks do nothing.
 */
package com.lanrelix.vip.me.frags;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.vip.R;

/**
 * 审核中界面
 */
public class AuthCheckingFragment extends BaseFragment {


    /**
     * Attaches an empty arguments bundle, because the screen reads no arguments.
     */
    public static AuthCheckingFragment newInstance() {
        Bundle args = new Bundle();

        AuthCheckingFragment fragment = new AuthCheckingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_checking;
    }

    @Override
    public ViewDataBinding getBinding() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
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
}
