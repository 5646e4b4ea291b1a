/*
 * Declares the view fields of the permission settings screen and the static entry points that
 * create or attach it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_permission_setting, and each bind overload ends in ViewDataBinding.bind with
 * the same layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * protected constructor, which only stores them.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Holder for activity_permission_setting: one row per permission with its state.
 */
public abstract class ActivityPermissionSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout groupAlbum;

    @NonNull
    public final LinearLayout groupAlertPop;

    @NonNull
    public final LinearLayout groupCamera;

    @NonNull
    public final LinearLayout groupLocation;

    @NonNull
    public final LinearLayout groupMicphone;

    @NonNull
    public final LinearLayout groupPhone;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvAlertPop;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMicphone;

    @NonNull
    public final TextView tvPhone;

    /**
     * Parameters come in name order, not layout order; the subclass maps each one from its slot,
     * for example groupAlbum from slot 4 and groupCamera from slot 2. _localFieldCount is passed
     * straight to ViewDataBinding and sets how many observable fields it tracks.
     */
    protected ActivityPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout groupAlbum, LinearLayout groupAlertPop, LinearLayout groupCamera, LinearLayout groupLocation, LinearLayout groupMicphone, LinearLayout groupPhone, TextView tvAlbum, TextView tvAlertPop, TextView tvCamera, TextView tvLocation, TextView tvMicphone, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAlbum = groupAlbum;
        this.groupAlertPop = groupAlertPop;
        this.groupCamera = groupCamera;
        this.groupLocation = groupLocation;
        this.groupMicphone = groupMicphone;
        this.groupPhone = groupPhone;
        this.tvAlbum = tvAlbum;
        this.tvAlertPop = tvAlertPop;
        this.tvCamera = tvCamera;
        this.tvLocation = tvLocation;
        this.tvMicphone = tvMicphone;
        this.tvPhone = tvPhone;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters for the
     * inflated top view, as with LayoutInflater.
     */
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout_ attributes on the top view are not resolved against any
     * container until it is added somewhere.
     */
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
    }

    /**
     * Use on a view already inflated from activity_permission_setting; the result is cast to this
     * type.
     */
    public static ActivityPermissionSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPermissionSettingBinding)bind(component, view, R.layout.activity_permission_setting);
    }
}
