/*
 * Declares the typed view references of the fragment_auth form and the factories that create or
 * attach them. Every inflate path ends in inflateInternal with the fragment_auth layout. The short
 * overloads supply DataBindingUtil's default component and, where no parent is given, a null
 * parent with attachToRoot false. bind sends an existing view and the same layout id to the
 * library's bind and casts the result. The protected constructor is the only place the nine final
 * fields are assigned.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;

/**
 * Holder for fragment_auth, the manual form: name, phone, ID number, three photos, the error line and the buttons.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAuth;

    @NonNull
    public final TextView btnDemo;

    @NonNull
    public final EditText etId;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBehind;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivHand;

    @NonNull
    public final TextView tvError;

    /**
     * Arguments come in alphabetical field order and include three each of TextView, EditText and
     * ImageView. A subclass can swap two of one kind, such as etId and etName, without any compile
     * error and bind the wrong view.
     */
    protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAuth, TextView btnDemo, EditText etId, EditText etName, EditText etPhone, ImageView ivBehind, ImageView ivFace, ImageView ivHand, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.btnDemo = btnDemo;
        this.etId = etId;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivBehind = ivBehind;
        this.ivFace = ivFace;
        this.ivHand = ivHand;
        this.tvError = tvError;
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root is inflated unattached and without a container's layout
        // params.
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
    }

    public static FragmentAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's binding for this view and layout id to this class.
        return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
    }
}
