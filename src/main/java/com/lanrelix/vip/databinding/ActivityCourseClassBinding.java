/*
 * Exposes the views of activity_course_class as final fields and offers static inflate and bind
 * entry points. Each variant that takes no component passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin, which hands the layout id to ViewDataBinding. The concrete subclass
 * fills the fields through the protected constructor.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;
import com.lanrelix.vip.view.TitleView;

/**
 * Holder for activity_course_class: the title view and the list of course classes.
 */
public abstract class ActivityCourseClassBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    /**
     * The subclass passes the views in this parameter order, list before title.
     */
    protected ActivityCourseClassBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityCourseClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityCourseClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for R.layout.activity_course_class, with the
        // tree inflated and its views mapped.
        return ViewDataBinding.<ActivityCourseClassBinding>inflateInternal(inflater, R.layout.activity_course_class, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root view to the screen.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCourseClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseClassBinding>inflateInternal(inflater, R.layout.activity_course_class, null, false, component);
    }

    public static ActivityCourseClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCourseClassBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from activity_course_class; the result of the generic
        // bind is cast to this type.
        return (ActivityCourseClassBinding)bind(component, view, R.layout.activity_course_class);
    }
}
