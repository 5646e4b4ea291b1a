/*
 * Declares the person info screen's view fields and its one data variable, personInfo, plus static
 * factories that inflate or attach the layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_person_info, and each bind overload ends
 * in ViewDataBinding.bind with that id. DataBindingUtil.getDefaultComponent() is filled in when no
 * component is given. The subclass hands the views to the protected constructor. getPersonInfo
 * returns mPersonInfo as stored, and setPersonInfo is left to the subclass.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.vip.R;
import com.lanrelix.vip.me.model.PersonInfoModel;
import com.lanrelix.vip.view.LabelDisplayActionView;
import com.ruffian.library.widget.RImageView;

/**
 * Holder for activity_person_info: the avatar row, the editable profile rows and their dividers. It also holds
 * the personInfo variable.
 */
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final LabelDisplayActionView actionApple;

    @NonNull
    public final LabelDisplayActionView actionArea;

    /**
     * Unlike the other action rows, the avatar row is a LinearLayoutCompat rather than a
     * LabelDisplayActionView; ivAvatar is a separate field.
     */
    @NonNull
    public final LinearLayoutCompat actionAvatar;

    @NonNull
    public final LabelDisplayActionView actionBirthday;

    @NonNull
    public final LabelDisplayActionView actionNickname;

    @NonNull
    public final LabelDisplayActionView actionPhone;

    @NonNull
    public final LabelDisplayActionView actionSex;

    @NonNull
    public final LabelDisplayActionView actionSign;

    @NonNull
    public final LabelDisplayActionView actionWeichat;

    /**
     * Only the apple, phone and weichat rows have a divider field.
     */
    @NonNull
    public final View dividerApple;

    @NonNull
    public final View dividerPhone;

    @NonNull
    public final View dividerWeichat;

    @NonNull
    public final RImageView ivAvatar;

    @Bindable
    protected PersonInfoModel mPersonInfo;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; the thirteen views are only stored,
     * with no null check.
     */
    protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelDisplayActionView actionApple, LabelDisplayActionView actionArea, LinearLayoutCompat actionAvatar, LabelDisplayActionView actionBirthday, LabelDisplayActionView actionNickname, LabelDisplayActionView actionPhone, LabelDisplayActionView actionSex, LabelDisplayActionView actionSign, LabelDisplayActionView actionWeichat, View dividerApple, View dividerPhone, View dividerWeichat, RImageView ivAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionApple = actionApple;
        this.actionArea = actionArea;
        this.actionAvatar = actionAvatar;
        this.actionBirthday = actionBirthday;
        this.actionNickname = actionNickname;
        this.actionPhone = actionPhone;
        this.actionSex = actionSex;
        this.actionSign = actionSign;
        this.actionWeichat = actionWeichat;
        this.dividerApple = dividerApple;
        this.dividerPhone = dividerPhone;
        this.dividerWeichat = dividerWeichat;
        this.ivAvatar = ivAvatar;
    }

    /**
     * Abstract, so this class holds the field but does not define how a new value reaches it or
     * the views.
     */
    public abstract void setPersonInfo(@Nullable PersonInfoModel personInfo);

    @Nullable
    public PersonInfoModel getPersonInfo() {
        return mPersonInfo;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters for the
     * top view.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the top view's layout_ attributes wait until it is added to a
     * container.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
    }

    /**
     * For a view already inflated from activity_person_info; the result is cast to this type.
     */
    public static ActivityPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
    }
}
