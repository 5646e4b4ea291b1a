/*
 * Declares the typed holder for the privacy-and-security layout: four group TextViews, a phone
 * TextView, a spacer view and the title bar's binding. The constructor assigns them once, so each
 * field keeps pointing at the view found at creation. The inflate overloads build
 * R.layout.activity_privacy_security through inflateInternal, and the bind overloads wrap an
 * existing view. The shorter overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones.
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

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.vip.R;

public abstract class ActivityPrivacySecurityBinding extends ViewDataBinding {

    @NonNull
    public final TextView groupDevice;
    @NonNull
    public final TextView groupLogout;
    @NonNull
    public final TextView groupPhone;
    @NonNull
    public final TextView groupPwd;
    @NonNull
    public final View space;
    @NonNull
    public final CommonTitleBarBinding titleBar;
    @NonNull
    public final TextView tvPhone;

    /**
     * The parameters arrive already cast by the subclass, and _localFieldCount sizes the
     * superclass tracking of observable fields.
     */
    protected ActivityPrivacySecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView groupDevice, TextView groupLogout, TextView groupPhone, TextView groupPwd, View space, CommonTitleBarBinding titleBar, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDevice = groupDevice;
        this.groupLogout = groupLogout;
        this.groupPhone = groupPhone;
        this.groupPwd = groupPwd;
        this.space = space;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
    }



    @NonNull
    public static ActivityPrivacySecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacySecurityBinding inflate(
        @NonNull LayoutInflater inflater
    ,
        @Nullable Object component) {
        // With a null parent the root's layout params from the XML are not applied against a
        // container, and nothing is attached.
        return ViewDataBinding.<ActivityPrivacySecurityBinding>inflateInternal(
            inflater, R.layout.activity_privacy_security, null, false
        , component);
    }

    @NonNull
    public static ActivityPrivacySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged, adding the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPrivacySecurityBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
    
        , @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the new root becomes a child of
        // parent.
        return ViewDataBinding.<ActivityPrivacySecurityBinding>inflateInternal(
            inflater
        , R.layout.activity_privacy_security
          , parent
        , attachToParent
        , component);
    }
    @NonNull
    public static ActivityPrivacySecurityBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPrivacySecurityBinding bind(
        @NonNull View view
    ,
        @Nullable Object component) {
        // Casts the ViewDataBinding that ViewDataBinding.bind returns for this layout id down to
        // this type.
        return (ActivityPrivacySecurityBinding)bind(component, view, R.layout.activity_privacy_security
          );
    }
}
