/*
 * Declares the typed view references for the tip-off screen and the static factories that produce
 * them. Each inflate overload ends in inflateInternal with the activity_tip_off layout, and bind
 * hands an existing view to the library's bind with the same layout id. The shorter overloads only
 * add the default component; the ones without a parent also use a null parent with attachToRoot
 * false. The object that comes back is built through the protected constructor, which assigns
 * every field once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;

/**
 * Holder for activity_tip_off: the reason list, the description field with its counter and the submit button.
 */
public abstract class ActivityTipOffBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etOtherReason;

    @NonNull
    public final TextView labelReason;

    @NonNull
    public final RecyclerView recyclerReason;

    @NonNull
    public final TextView tvCount;

    /**
     * Arguments follow the field order btnSubmit, etOtherReason, labelReason, recyclerReason,
     * tvCount. Three of them are TextView, so a subclass that swaps two of those compiles and
     * binds the wrong view without any error.
     */
    protected ActivityTipOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, EditText etOtherReason, TextView labelReason, RecyclerView recyclerReason, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etOtherReason = etOtherReason;
        this.labelReason = labelReason;
        this.recyclerReason = recyclerReason;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipOffBinding>inflateInternal(inflater, R.layout.activity_tip_off, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the returned root is left unattached and gets no layout
        // params from a container.
        return ViewDataBinding.<ActivityTipOffBinding>inflateInternal(inflater, R.layout.activity_tip_off, null, false, component);
    }

    public static ActivityTipOffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityTipOffBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding the library resolves for this view and layout id, cast to this type.
        return (ActivityTipOffBinding)bind(component, view, R.layout.activity_tip_off);
    }
}
