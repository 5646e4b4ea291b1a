/*
 * Exposes the four views of fragment_auth_wbcloud_face as final fields and provides the static
 * ways to get a binding for that layout. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its twin with an Object component. That twin calls
 * inflateInternal, or bind, with R.layout.fragment_auth_wbcloud_face. A subclass fills btnAuth,
 * ivBehind, ivFace and tvError once through the protected constructor, so callers reach the views
 * without findViewById.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Holder for fragment_auth_wbcloud_face: the two ID photos, the error line and the button that starts the check.
 */
public abstract class FragmentAuthWbcloudFaceBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAuth;

    @NonNull
    public final ImageView ivBehind;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final TextView tvError;

    /**
     * The view parameters come in name order, not layout order. A subclass must pass the views in
     * exactly this sequence, or a view lands in the wrong field.
     */
    protected FragmentAuthWbcloudFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAuth, ImageView ivBehind, ImageView ivFace, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.ivBehind = ivBehind;
        this.ivFace = ivFace;
        this.tvError = tvError;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout params and the caller attaches getRoot() later.
     */
    @NonNull
    public static FragmentAuthWbcloudFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthWbcloudFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null. It is passed on unchanged together with the fixed layout id.
        return ViewDataBinding.<FragmentAuthWbcloudFaceBinding>inflateInternal(inflater, R.layout.fragment_auth_wbcloud_face, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthWbcloudFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthWbcloudFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like the four-argument form with no parent and no attaching. The root's layout
        // attributes therefore get no parent to become params, and the caller must add getRoot()
        // to a view tree itself.
        return ViewDataBinding.<FragmentAuthWbcloudFaceBinding>inflateInternal(inflater, R.layout.fragment_auth_wbcloud_face, null, false, component);
    }

    public static FragmentAuthWbcloudFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentAuthWbcloudFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_auth_wbcloud_face layout. A
        // binding of another type would throw ClassCastException here.
        return (FragmentAuthWbcloudFaceBinding)bind(component, view, R.layout.fragment_auth_wbcloud_face);
    }
}
