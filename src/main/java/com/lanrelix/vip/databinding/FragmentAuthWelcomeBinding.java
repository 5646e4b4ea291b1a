/*
 * Exposes the start button of fragment_auth_welcome as btnAuth and provides the static ways to get
 * a binding. The overloads that take no component forward DataBindingUtil.getDefaultComponent() to
 * the overloads that take an Object component. Those call inflateInternal, or bind, with
 * R.layout.fragment_auth_welcome. A subclass supplies the button once through the protected
 * constructor.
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
 * Holder for fragment_auth_welcome: the intro and the start button.
 */
public abstract class FragmentAuthWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAuth;

    /**
     * _localFieldCount tells the parent how many observable slots to track; the subclass in this
     * package passes 0.
     */
    protected FragmentAuthWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAuth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
    }

    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the caller attaches getRoot()
        // later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null and is passed on as given, along with the fixed layout id.
        return ViewDataBinding.<FragmentAuthWelcomeBinding>inflateInternal(inflater, R.layout.fragment_auth_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must place getRoot() into a view tree.
        return ViewDataBinding.<FragmentAuthWelcomeBinding>inflateInternal(inflater, R.layout.fragment_auth_welcome, null, false, component);
    }

    public static FragmentAuthWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentAuthWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_auth_welcome layout. A binding of another type
        // makes this cast throw ClassCastException.
        return (FragmentAuthWelcomeBinding)bind(component, view, R.layout.fragment_auth_welcome);
    }
}
