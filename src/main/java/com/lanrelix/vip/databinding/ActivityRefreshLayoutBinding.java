/*
 * Declares the single refreshLayout field of activity_refresh_layout and the static factories that
 * inflate or attach it. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding.bind, both with R.layout.activity_refresh_layout. The ones without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.view.CommonRefreshView;

/**
 * Holder for activity_refresh_layout: the title bar and one refreshable list.
 */
public abstract class ActivityRefreshLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CommonRefreshView refreshLayout;

    /**
     * Stores the view the subclass found in slot 2; the title bar is not exposed here, and the
     * subclass keeps it privately.
     */
    protected ActivityRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonRefreshView refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    /**
     * With a non-null root and attachToRoot false, root supplies only layout parameters for the
     * top view.
     */
    @NonNull
    public static ActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRefreshLayoutBinding>inflateInternal(inflater, R.layout.activity_refresh_layout, root, attachToRoot, component);
    }

    /**
     * No parent, so the top view's layout_ attributes are not applied until it joins a container.
     */
    @NonNull
    public static ActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityRefreshLayoutBinding>inflateInternal(inflater, R.layout.activity_refresh_layout, null, false, component);
    }

    /**
     * Use on a view already inflated from activity_refresh_layout; the result is cast to this
     * type.
     */
    public static ActivityRefreshLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityRefreshLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRefreshLayoutBinding)bind(component, view, R.layout.activity_refresh_layout);
    }
}
