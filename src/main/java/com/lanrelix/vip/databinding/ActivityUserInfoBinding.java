/*
 * Declares the typed view references of the user info screen and the static factories that create
 * or attach them. The inflate overloads all end in inflateInternal with the activity_user_info
 * layout. The shorter ones add the default component and, when no parent is given, a null parent
 * with attachToRoot false. bind passes an existing view and the same layout id to the library's
 * bind and casts the result. Every field is final and is set once in the protected constructor, so
 * a binding keeps pointing at the same views.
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
import com.lanrelix.vip.view.LabelDisplayTextView;
import com.ruffian.library.widget.RImageView;

/**
 * Holder for activity_user_info: avatar, badge, name, details, the three counters, the menu icon and the follow
 * button.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnFollow;

    @NonNull
    public final LabelDisplayTextView displayFans;

    @NonNull
    public final LabelDisplayTextView displayFollow;

    @NonNull
    public final LabelDisplayTextView displayVideoRecord;

    @NonNull
    public final RImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarV;

    @NonNull
    public final ImageView ivMenuMore;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCompanyDesc;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSignature;

    /**
     * Twelve views arrive in alphabetical field order. Eleven share a declared type with another
     * parameter (six TextView, three LabelDisplayTextView, two ImageView), so swapped arguments of
     * one type compile and bind the wrong view without any error.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnFollow, LabelDisplayTextView displayFans, LabelDisplayTextView displayFollow, LabelDisplayTextView displayVideoRecord, RImageView ivAvatar, ImageView ivAvatarV, ImageView ivMenuMore, TextView tvAddress, TextView tvBirthday, TextView tvCompanyDesc, TextView tvNickname, TextView tvSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.displayFans = displayFans;
        this.displayFollow = displayFollow;
        this.displayVideoRecord = displayVideoRecord;
        this.ivAvatar = ivAvatar;
        this.ivAvatarV = ivAvatarV;
        this.ivMenuMore = ivMenuMore;
        this.tvAddress = tvAddress;
        this.tvBirthday = tvBirthday;
        this.tvCompanyDesc = tvCompanyDesc;
        this.tvNickname = tvNickname;
        this.tvSignature = tvSignature;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root gets no layout params from a container
        // and comes back unattached.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the view and this layout id to the library's bind and casts what comes back to
        // this class.
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
