/*
 * Exposes the views of activity_meeting_manage as typed fields and offers static inflate and bind
 * factories. Each factory reaches the data binding base class with
 * R.layout.activity_meeting_manage, so the object returned is an ActivityMeetingManageBindingImpl.
 * Callers use etKeyword, smartRefreshLayout and recyclerView directly, because there are no
 * variables to set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for activity_meeting_manage: the keyword field and the refreshable list of past meetings.
 */
public abstract class ActivityMeetingManageBinding extends ViewDataBinding {

    @NonNull
    public final EditText etKeyword;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * The parameter order is not the slot order. The subclass passes slot 2, then slot 4, then
     * slot 3, so the casts there and this parameter list must stay in step.
     */
    protected ActivityMeetingManageBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etKeyword, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeyword = etKeyword;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component from DataBindingUtil.getDefaultComponent is passed through unchanged. With
        // attachToRoot true, the root view is added to root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeetingManageBinding>inflateInternal(inflater, R.layout.activity_meeting_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view's layout parameters are resolved only when it is
        // added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMeetingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeetingManageBinding>inflateInternal(inflater, R.layout.activity_meeting_manage, null, false, component);
    }

    public static ActivityMeetingManageBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_meeting_manage. The result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMeetingManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMeetingManageBinding)bind(component, view, R.layout.activity_meeting_manage);
    }
}
