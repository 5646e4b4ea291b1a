package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Holder for fragment_auth_checking, the static page shown while a review is pending.
 */
public abstract class FragmentAuthCheckingBinding extends ViewDataBinding {

    protected FragmentAuthCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAuthCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthCheckingBinding>inflateInternal(inflater, R.layout.fragment_auth_checking, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthCheckingBinding>inflateInternal(inflater, R.layout.fragment_auth_checking, null, false, component);
    }

    public static FragmentAuthCheckingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentAuthCheckingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthCheckingBinding)bind(component, view, R.layout.fragment_auth_checking);
    }
}
