/*
 * Exposes the three menu row TextViews of activity_meeting_setting as fields and offers static
 * inflate and bind factories. Each factory passes R.layout.activity_meeting_setting to the data
 * binding base class, which returns an ActivityMeetingSettingBindingImpl with the fields filled.
 * Callers attach behavior to the rows themselves, because the binding holds no variables.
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

/**
 * Holder for activity_meeting_setting: the three menu rows.
 */
public abstract class ActivityMeetingSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView menuAdministrators;

    @NonNull
    public final TextView menuBlock;

    @NonNull
    public final TextView menuProhibition;

    /**
     * Receives the rows in slot order 2, 3, 4 from the subclass. _localFieldCount is 0 there,
     * since nothing is observed.
     */
    protected ActivityMeetingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView menuAdministrators, TextView menuBlock, TextView menuProhibition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuAdministrators = menuAdministrators;
        this.menuBlock = menuBlock;
        this.menuProhibition = menuProhibition;
    }

    @NonNull
    public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Pass attachToRoot true only when the root view should be
        // added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeetingSettingBinding>inflateInternal(inflater, R.layout.activity_meeting_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets its layout parameters from whatever container it is
        // later added to.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeetingSettingBinding>inflateInternal(inflater, R.layout.activity_meeting_setting, null, false, component);
    }

    public static ActivityMeetingSettingBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_meeting_setting, or the cast to this
        // type fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMeetingSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMeetingSettingBinding)bind(component, view, R.layout.activity_meeting_setting);
    }
}
