/*
 * Declares the typed holder for the phone-setting layout: a fragment container and the title bar's
 * own binding, both fixed once in the constructor. The inflate overloads build
 * R.layout.activity_phone_setting through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.vip.R;

public abstract class ActivityPhoneSettingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final CommonTitleBarBinding titleBar;

    /**
     * _localFieldCount goes to ViewDataBinding to size its tracking of observable fields; the
     * subclass passes 0.
     */
    protected ActivityPhoneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }



    @NonNull
    public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the overload it calls uses a null parent and no
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhoneSettingBinding inflate(
        @NonNull LayoutInflater inflater
    ,
        @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root sits in no hierarchy, so
        // the caller must place it, for example with setContentView.
        return ViewDataBinding.<ActivityPhoneSettingBinding>inflateInternal(
            inflater, R.layout.activity_phone_setting, null, false
        , component);
    }

    @NonNull
    public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhoneSettingBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
    
        , @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the inflated root is added to parent
        // as well.
        return ViewDataBinding.<ActivityPhoneSettingBinding>inflateInternal(
            inflater
        , R.layout.activity_phone_setting
          , parent
        , attachToParent
        , component);
    }
    @NonNull
    public static ActivityPhoneSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhoneSettingBinding bind(
        @NonNull View view
    ,
        @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id on the given view; the cast
        // narrows it to this type.
        return (ActivityPhoneSettingBinding)bind(component, view, R.layout.activity_phone_setting
          );
    }
}
