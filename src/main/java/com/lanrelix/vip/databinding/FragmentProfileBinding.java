/*
 * Exposes the nineteen views of fragment_profile as final fields and holds a ProfileModel
 * variable. Callers get an instance from inflate or bind. Each overload that takes no component
 * forwards DataBindingUtil.getDefaultComponent() to the overload with an Object component, which
 * calls inflateInternal, or bind, with R.layout.fragment_profile. A subclass fills every view
 * field once through the protected constructor and implements setProfile. setProfile writes
 * mProfile, and getProfile reads it back.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.me.model.ProfileModel;
import com.lanrelix.vip.view.LabelDisplayTextView;
import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for fragment_profile: the profile card, the auth entry, the menus and the refresh layout around them.
 * It also holds the profile variable.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Every view field is final and set only by the constructor, so it points at the same view for
     * the binding's whole life.
     */
    @NonNull
    public final TextView btnEdit;

    /**
     * displayAttentions and displayFans share the LabelDisplayTextView type, so both offer the
     * same methods to whoever fills them in.
     */
    @NonNull
    public final LabelDisplayTextView displayAttentions;

    @NonNull
    public final LabelDisplayTextView displayFans;

    /**
     * groupV is a LinearLayout container. Changing its visibility also shows or hides every child
     * inside it.
     */
    @NonNull
    public final LinearLayout groupV;

    /**
     * ivAvatar is an RImageView, while ivAvatarV below is a plain ImageView. Code that needs
     * RImageView methods must therefore use ivAvatar.
     */
    @NonNull
    public final RImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarV;

    @NonNull
    public final ImageView ivMessage;

    /**
     * llMenuRemote is a LinearLayout container, unlike the menu entries below, which are single
     * TextViews.
     */
    @NonNull
    public final LinearLayout llMenuRemote;

    @NonNull
    public final TextView menuAboutUs;

    @NonNull
    public final TextView menuAccountSecurity;

    @NonNull
    public final TextView menuCourseManage;

    @NonNull
    public final TextView menuLogout;

    @NonNull
    public final TextView menuMeetingManage;

    @NonNull
    public final TextView menuMeetingSetting;

    @NonNull
    public final TextView menuPrivacySecurity;

    /**
     * The refresh layout is typed as SmartRefreshLayout, so its own refresh API can be called on
     * this field directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEnterprise;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvVStatus;

    /**
     * Null until setProfile stores a model; getProfile returns it exactly as it was stored.
     */
    @Bindable
    protected ProfileModel mProfile;

    /**
     * All nineteen view parameters are in alphabetical order by name, from btnEdit to tvVStatus. A
     * subclass must pass its mapped views in exactly this order, because a swap between two views
     * of the same type would compile and silently put the wrong view in a field.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEdit, LabelDisplayTextView displayAttentions, LabelDisplayTextView displayFans, LinearLayout groupV, RImageView ivAvatar, ImageView ivAvatarV, ImageView ivMessage, LinearLayout llMenuRemote, TextView menuAboutUs, TextView menuAccountSecurity, TextView menuCourseManage, TextView menuLogout, TextView menuMeetingManage, TextView menuMeetingSetting, TextView menuPrivacySecurity, SmartRefreshLayout refreshLayout, TextView tvEnterprise, TextView tvNickname, TextView tvVStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.displayAttentions = displayAttentions;
        this.displayFans = displayFans;
        this.groupV = groupV;
        this.ivAvatar = ivAvatar;
        this.ivAvatarV = ivAvatarV;
        this.ivMessage = ivMessage;
        this.llMenuRemote = llMenuRemote;
        this.menuAboutUs = menuAboutUs;
        this.menuAccountSecurity = menuAccountSecurity;
        this.menuCourseManage = menuCourseManage;
        this.menuLogout = menuLogout;
        this.menuMeetingManage = menuMeetingManage;
        this.menuMeetingSetting = menuMeetingSetting;
        this.menuPrivacySecurity = menuPrivacySecurity;
        this.refreshLayout = refreshLayout;
        this.tvEnterprise = tvEnterprise;
        this.tvNickname = tvNickname;
        this.tvVStatus = tvVStatus;
    }

    /**
     * Implementations must assign mProfile, or getProfile keeps returning the previous value.
     */
    public abstract void setProfile(@Nullable ProfileModel profile);

    @Nullable
    public ProfileModel getProfile() {
        return mProfile;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component. With attachToRoot true the tree joins root; with false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null and is passed on as given with the fixed layout id.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container before it shows.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        // Uses the default component. The given view must already be the root of a
        // fragment_profile layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view belongs to another layout, a binding of another type comes back and this
        // cast throws ClassCastException.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
