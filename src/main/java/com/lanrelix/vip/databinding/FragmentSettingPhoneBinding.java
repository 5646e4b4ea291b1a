/*
 * Declares the typed view fields for fragment_setting_phone and the static ways to obtain a
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass calls the protected constructor
 * with views already taken from the layout.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Holder for fragment_setting_phone: the new number and the next button.
 */
public abstract class FragmentSettingPhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final EditText etPhone;

    /**
     * The local field count and the views come from the subclass. The fields are final, so they
     * point at the same views for the binding's whole life.
     */
    protected FragmentSettingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEdit, EditText etPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.etPhone = etPhone;
    }

    @NonNull
    public static FragmentSettingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentSettingPhoneBinding>inflateInternal(inflater, R.layout.fragment_setting_phone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the returned root gets no layout parameters from a container and
        // the caller must attach it.
        return ViewDataBinding.<FragmentSettingPhoneBinding>inflateInternal(inflater, R.layout.fragment_setting_phone, null, false, component);
    }

    public static FragmentSettingPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSettingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_setting_phone.
        return (FragmentSettingPhoneBinding)bind(component, view, R.layout.fragment_setting_phone);
    }
}
