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
 * Holder for activity_entry, the page shown under the one-click login: carrier text and the other-way link.
 */
public abstract class ActivityEntryBinding extends ViewDataBinding {

    @NonNull
    public final TextView cmccOuathOtherWay;

    @NonNull
    public final TextView cmccOuathStateText;

    protected ActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cmccOuathOtherWay, TextView cmccOuathStateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cmccOuathOtherWay = cmccOuathOtherWay;
        this.cmccOuathStateText = cmccOuathStateText;
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, R.layout.activity_entry, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, R.layout.activity_entry, null, false, component);
    }

    public static ActivityEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityEntryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEntryBinding)bind(component, view, R.layout.activity_entry);
    }
}
