/*
 * Declares the typed holder for the password-setting layout: phone, code and password EditTexts,
 * their labels, the get-code and submit TextViews, a spacer and the title bar binding. It also
 * holds a bindable ForgetPwdModel, which the subclass sets through setPwdSetting and callers read
 * back with getPwdSetting. The inflate overloads build R.layout.activity_pwd_setting through
 * inflateInternal, and the bind overloads wrap an existing view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated versions.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.vip.R;
import com.lanrelix.vip.user.ForgetPwdModel;

public abstract class ActivityPwdSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final TextView labelCode;
    @NonNull
    public final TextView labelPhone;
    @NonNull
    public final TextView labelPwd;
    @NonNull
    public final View space;
    @NonNull
    public final CommonTitleBarBinding titleBar;
    @Bindable
    protected ForgetPwdModel mPwdSetting;

    /**
     * Ten view parameters are stored in field order; _localFieldCount goes to ViewDataBinding.
     */
    protected ActivityPwdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGetCode, TextView btnLogin, EditText etCode, EditText etPhone, EditText etPwd, TextView labelCode, TextView labelPhone, TextView labelPwd, View space, CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.labelCode = labelCode;
        this.labelPhone = labelPhone;
        this.labelPwd = labelPwd;
        this.space = space;
        this.titleBar = titleBar;
    }

    /**
     * Abstract so that the subclass both stores the value and decides how its dirty state reacts.
     */
    public abstract void setPwdSetting(@Nullable ForgetPwdModel pwdSetting);

    @Nullable
    public ForgetPwdModel getPwdSetting() {
        // Returns whatever was last passed to setPwdSetting, or null if nothing was passed yet.
        return mPwdSetting;
    }

    @NonNull
    public static ActivityPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPwdSettingBinding inflate(
        @NonNull LayoutInflater inflater
    ,
        @Nullable Object component) {
        // A null parent with attachToParent false yields a detached root that the caller must
        // place.
        return ViewDataBinding.<ActivityPwdSettingBinding>inflateInternal(
            inflater, R.layout.activity_pwd_setting, null, false
        , component);
    }

    @NonNull
    public static ActivityPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent together with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPwdSettingBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
    
        , @Nullable Object component) {
        // A true attachToParent with a non-null parent adds the inflated root to parent.
        return ViewDataBinding.<ActivityPwdSettingBinding>inflateInternal(
            inflater
        , R.layout.activity_pwd_setting
          , parent
        , attachToParent
        , component);
    }
    @NonNull
    public static ActivityPwdSettingBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPwdSettingBinding bind(
        @NonNull View view
    ,
        @Nullable Object component) {
        // Narrows the ViewDataBinding found for this layout id on view to this type.
        return (ActivityPwdSettingBinding)bind(component, view, R.layout.activity_pwd_setting
          );
    }
}
