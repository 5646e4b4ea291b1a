/*
 * Declares the typed holder for the recommend-live layout: a keyword EditText and a
 * CommonRefreshView, both assigned once by the constructor. The inflate overloads build
 * R.layout.activity_recommend_live through inflateInternal, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component delegate to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.view.CommonRefreshView;

public abstract class ActivityRecommendLiveBinding extends ViewDataBinding {

    @NonNull
    public final CommonRefreshView commonRefreshView;
    @NonNull
    public final EditText etKeyword;

    /**
     * The two view references come from the subclass already cast, and _localFieldCount is handed
     * to ViewDataBinding.
     */
    protected ActivityRecommendLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonRefreshView commonRefreshView, EditText etKeyword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonRefreshView = commonRefreshView;
        this.etKeyword = etKeyword;
    }



    @NonNull
    public static ActivityRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecommendLiveBinding inflate(
        @NonNull LayoutInflater inflater
    ,
        @Nullable Object component) {
        // Passing null and false returns a detached root for the caller to place.
        return ViewDataBinding.<ActivityRecommendLiveBinding>inflateInternal(
            inflater, R.layout.activity_recommend_live, null, false
        , component);
    }

    @NonNull
    public static ActivityRecommendLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecommendLiveBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
    
        , @Nullable Object component) {
        // If attachToParent is true and parent is non-null, the inflated root is also added to
        // parent.
        return ViewDataBinding.<ActivityRecommendLiveBinding>inflateInternal(
            inflater
        , R.layout.activity_recommend_live
          , parent
        , attachToParent
        , component);
    }
    @NonNull
    public static ActivityRecommendLiveBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecommendLiveBinding bind(
        @NonNull View view
    ,
        @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind finds for this layout id to this type.
        return (ActivityRecommendLiveBinding)bind(component, view, R.layout.activity_recommend_live
          );
    }
}
