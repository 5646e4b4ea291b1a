/*
 * Exposes the views of activity_nickname_setting as typed fields and offers static inflate and
 * bind factories. Each factory passes R.layout.activity_nickname_setting to the data binding base
 * class, which builds the concrete binding and fills the fields. Callers handle the text field and
 * the clear icon directly, because the binding declares no variables.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Holder for activity_nickname_setting: the text field, its clear icon and the tip below.
 */
public abstract class ActivityNicknameSettingBinding extends ViewDataBinding {

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tip;

    /**
     * Stores the three views handed over by the subclass, which looks them up once when the
     * binding is created. _localFieldCount is the number of observed slots.
     */
    protected ActivityNicknameSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, ImageView ivClear, TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivClear = ivClear;
        this.tip = tip;
    }

    @NonNull
    public static ActivityNicknameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the caller must add the returned
        // root to a container itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityNicknameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNicknameSettingBinding>inflateInternal(inflater, R.layout.activity_nickname_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNicknameSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view's layout parameters apply only after it is
        // added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityNicknameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNicknameSettingBinding>inflateInternal(inflater, R.layout.activity_nickname_setting, null, false, component);
    }

    public static ActivityNicknameSettingBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_nickname_setting. The result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityNicknameSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNicknameSettingBinding)bind(component, view, R.layout.activity_nickname_setting);
    }
}
