/*
 * Exposes the phone text and the edit button of fragment_current_phone and provides the static
 * ways to get a binding. Overloads that take no component forward
 * DataBindingUtil.getDefaultComponent(). The overloads that take an Object component call
 * inflateInternal, or bind, with R.layout.fragment_current_phone. A subclass sets btnEdit and
 * tvPhone once in the protected constructor.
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
 * Holder for fragment_current_phone: the bound number and the change button.
 */
public abstract class FragmentCurrentPhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView tvPhone;

    /**
     * Parameters are in name order, btnEdit before tvPhone. The subclass passes slot 2 first and
     * slot 1 second to match.
     */
    protected FragmentCurrentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEdit, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component. With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null and is passed on as given.
        return ViewDataBinding.<FragmentCurrentPhoneBinding>inflateInternal(inflater, R.layout.fragment_current_phone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container.
        return ViewDataBinding.<FragmentCurrentPhoneBinding>inflateInternal(inflater, R.layout.fragment_current_phone, null, false, component);
    }

    public static FragmentCurrentPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentCurrentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only when view is the root of a fragment_current_phone layout; otherwise the cast
        // throws ClassCastException.
        return (FragmentCurrentPhoneBinding)bind(component, view, R.layout.fragment_current_phone);
    }
}
