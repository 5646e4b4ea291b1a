/*
 * Entry points for getting an ActivityAudienceLiveBinding. Each overload without a component fills
 * in DataBindingUtil's default component and delegates to its deprecated twin that takes an
 * Object. That twin inflates or binds R.layout.activity_audience_live through the ViewDataBinding
 * helpers. A concrete subclass, such as ActivityAudienceLiveBindingImpl, supplies the pager
 * through the protected constructor.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.vip.R;

/**
 * Holder for activity_audience_live: the vertical pager of rooms.
 */
public abstract class ActivityAudienceLiveBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the audience
     * implementation passes 0.
     */
    protected ActivityAudienceLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAudienceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAudienceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityAudienceLiveBinding>inflateInternal(inflater, R.layout.activity_audience_live, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAudienceLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAudienceLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout root is neither attached nor given parent layout
        // parameters; the caller adds it.
        return ViewDataBinding.<ActivityAudienceLiveBinding>inflateInternal(inflater, R.layout.activity_audience_live, null, false, component);
    }

    public static ActivityAudienceLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAudienceLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityAudienceLiveBinding)bind(component, view, R.layout.activity_audience_live);
    }
}
