/*
 * Exposes the six views of activity_course_edit as final fields and offers static inflate and bind
 * entry points. Each variant without a component passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin, which hands R.layout.activity_course_edit to ViewDataBinding; the subclass
 * fills the fields through the protected constructor.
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

import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.vip.R;
import com.lanrelix.vip.view.TitleView;

/**
 * Holder for activity_course_edit: cover, name, password and class of a course, and the save button.
 */
public abstract class ActivityCourseEditBinding extends ViewDataBinding {

    /**
     * Both text fields are DrawableEditTextView, so only the order of the constructor parameters
     * tells them apart.
     */
    @NonNull
    public final DrawableEditTextView etVideoName;

    @NonNull
    public final DrawableEditTextView etVideoPassword;

    @NonNull
    public final ImageView ivVideoCoverAdd;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final DrawableTextView tvVideoType;

    /**
     * Parameter order is name, password, cover, title, save, class; the subclass must pass its
     * slots in exactly this order.
     */
    protected ActivityCourseEditBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableEditTextView etVideoName, DrawableEditTextView etVideoPassword, ImageView ivVideoCoverAdd, TitleView titleView, TextView tvSure, DrawableTextView tvVideoType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etVideoName = etVideoName;
        this.etVideoPassword = etVideoPassword;
        this.ivVideoCoverAdd = ivVideoCoverAdd;
        this.titleView = titleView;
        this.tvSure = tvSure;
        this.tvVideoType = tvVideoType;
    }

    @NonNull
    public static ActivityCourseEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCourseEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for this layout id, with the tree inflated and
        // its views mapped.
        return ViewDataBinding.<ActivityCourseEditBinding>inflateInternal(inflater, R.layout.activity_course_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCourseEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseEditBinding>inflateInternal(inflater, R.layout.activity_course_edit, null, false, component);
    }

    public static ActivityCourseEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCourseEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from activity_course_edit; the generic bind result is
        // cast to this type.
        return (ActivityCourseEditBinding)bind(component, view, R.layout.activity_course_edit);
    }
}
