/*
 * Declares the typed view fields for fragment_setting_phone_step2 (a TextView, a NumberCodeView
 * and another TextView) plus the static factory methods. All inflate overloads reach
 * inflateInternal with this layout id, and all bind overloads reach ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in wherever no component is passed. The
 * generated subclass supplies the views through the protected constructor.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.view.NumberCodeView;

/**
 * Holder for fragment_setting_phone_step2: where the code went, the code boxes and the resend button.
 */
public abstract class FragmentSettingPhoneStep2Binding extends ViewDataBinding {

    @NonNull
    public final TextView btnReload;

    @NonNull
    public final NumberCodeView numCodeView;

    @NonNull
    public final TextView phoneTip;

    /**
     * The argument order is btnReload, numCodeView, phoneTip. The subclass passes slots 3, 2 and 1
     * in that order, so a change to either side must change the other.
     */
    protected FragmentSettingPhoneStep2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnReload, NumberCodeView numCodeView, TextView phoneTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.numCodeView = numCodeView;
        this.phoneTip = phoneTip;
    }

    @NonNull
    public static FragmentSettingPhoneStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingPhoneStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root; if false, root is used only
        // for layout parameters.
        return ViewDataBinding.<FragmentSettingPhoneStep2Binding>inflateInternal(inflater, R.layout.fragment_setting_phone_step2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingPhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingPhoneStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller attaches the returned root itself.
        return ViewDataBinding.<FragmentSettingPhoneStep2Binding>inflateInternal(inflater, R.layout.fragment_setting_phone_step2, null, false, component);
    }

    public static FragmentSettingPhoneStep2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSettingPhoneStep2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_setting_phone_step2.
        return (FragmentSettingPhoneStep2Binding)bind(component, view, R.layout.fragment_setting_phone_step2);
    }
}
