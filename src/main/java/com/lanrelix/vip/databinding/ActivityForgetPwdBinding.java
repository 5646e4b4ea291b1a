/*
 * Exposes the views of activity_forget_pwd as public fields, keeps a ForgetPwdModel reference, and
 * provides static factories to inflate the layout or attach to an already inflated one. Factories
 * without a component fetch DataBindingUtil's default component and forward to the variants that
 * call inflateInternal or bind with R.layout.activity_forget_pwd. The model is written only
 * through setForgetPwd, which the subclass implements, and is read back through getForgetPwd.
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

import com.lanrelix.vip.R;
import com.lanrelix.vip.user.ForgetPwdModel;

/**
 * Holder for activity_forget_pwd: phone, code and new-password fields with labels, the two buttons and the title
 * bar. It also holds the forgetPwd variable.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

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

    /**
     * Plain view from the layout, held as View because no narrower type is given for it.
     */
    @NonNull
    public final View space;

    /**
     * Set through setForgetPwd, or through setVariable on the subclass; it stays null until then.
     */
    @Bindable
    protected ForgetPwdModel mForgetPwd;

    /**
     * Takes views the subclass already found; the subclass passes 0 as the local field count.
     */
    protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGetCode, TextView btnLogin, EditText etCode, EditText etPhone, EditText etPwd, TextView labelCode, TextView labelPhone, TextView labelPwd, View space) {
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
    }

    /**
     * The subclass implements this by storing the model in mForgetPwd.
     */
    public abstract void setForgetPwd(@Nullable ForgetPwdModel forgetPwd);

    @Nullable
    public ForgetPwdModel getForgetPwd() {
        // Returns whatever model was last set, or null if none was.
        return mForgetPwd;
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as with LayoutInflater: when true the tree is added to root, and when
        // false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree stays detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
    }

    public static ActivityForgetPwdBinding bind(@NonNull View view) {
        // The view must be the root of an activity_forget_pwd tree; the cast below takes the
        // binding the library builds for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
    }
}
