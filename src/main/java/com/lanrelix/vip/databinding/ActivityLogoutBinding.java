/*
 * Exposes the views of the activity_logout layout as typed final fields and offers static
 * factories that create or attach a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_logout, and each bind overload ends in
 * ViewDataBinding.bind, so the object returned is an ActivityLogoutBindingImpl that has filled the
 * fields. Callers read the views straight from the fields, because the layout declares no
 * variables.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;

/**
 * Holder for activity_logout: the reason list, the other-reason field with its counter, and the button that
 * deletes the account.
 */
public abstract class ActivityLogoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final EditText etOtherReason;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * here shows or hides that whole set of views together.
     */
    @NonNull
    public final Group groupOtherReason;

    @NonNull
    public final TextView labelReason;

    @NonNull
    public final RecyclerView recyclerReason;

    @NonNull
    public final TextView tvCount;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     * ActivityLogoutBindingImpl passes 0 because nothing in this layout is observed. Each view
     * argument arrives already cast from the slot array that mapBindings fills.
     */
    protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLogout, EditText etOtherReason, Group groupOtherReason, TextView labelReason, RecyclerView recyclerReason, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.etOtherReason = etOtherReason;
        this.groupOtherReason = groupOtherReason;
        this.labelReason = labelReason;
        this.recyclerReason = recyclerReason;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout parameters and, when attachToRoot is true, for attaching
        // the root view at once. When attachToRoot is false, the caller adds the returned root
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets its layout parameters only once it is added to
        // a container, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
    }

    public static ActivityLogoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_logout. The result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
    }
}
