/*
 * Declares the shop manager screen's search field, list and refresh container, plus static
 * factories that inflate or attach the layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.activity_shop_manager. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for activity_shop_manager: the search field and the refreshable list of goods.
 */
public abstract class ActivityShopManagerBinding extends ViewDataBinding {

    @NonNull
    public final DrawableEditTextView etInput;

    /**
     * recyclerView and smartRefreshLayout are separate fields; the subclass fills them from slots
     * 4 and 3.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Parameters are in name order, so the subclass passes slot 2, then 4, then 3; the views are
     * stored without null checks.
     */
    protected ActivityShopManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableEditTextView etInput, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * With a non-null root and attachToRoot false, root supplies only layout parameters for the
     * top view.
     */
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShopManagerBinding>inflateInternal(inflater, R.layout.activity_shop_manager, root, attachToRoot, component);
    }

    /**
     * No parent, so the top view's layout_ attributes are not applied until it joins a container.
     */
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityShopManagerBinding>inflateInternal(inflater, R.layout.activity_shop_manager, null, false, component);
    }

    /**
     * Use on a view already inflated from activity_shop_manager; the result is cast to this type.
     */
    public static ActivityShopManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityShopManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityShopManagerBinding)bind(component, view, R.layout.activity_shop_manager);
    }
}
