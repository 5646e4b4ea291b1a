/*
 * Exposes the views of activity_course_home as final fields, with the title bar held as its own
 * CommonTitleBarBinding, not as a plain view. Static inflate and bind calls without a component
 * forward DataBindingUtil.getDefaultComponent() to deprecated twins, which pass
 * R.layout.activity_course_home to ViewDataBinding. The concrete subclass fills every field
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for activity_course_home: upload button, search field and the refreshable list of one's courses.
 */
public abstract class ActivityCourseHomeBinding extends ViewDataBinding {

    @NonNull
    public final DrawableEditTextView etInput;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the list; its refresh and load-more handling comes from the SmartRefreshLayout
     * library.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * A nested binding, so its views are reached through this object's own fields.
     */
    @NonNull
    public final CommonTitleBarBinding titleBar;

    @NonNull
    public final TextView tvUpload;

    /**
     * Parameter order is input, list, refresh layout, title bar, upload button; the subclass must
     * pass its views in this order.
     */
    protected ActivityCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableEditTextView etInput, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, CommonTitleBarBinding titleBar, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.tvUpload = tvUpload;
    }

    @NonNull
    public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for this layout id, with views and the nested
        // title-bar binding mapped.
        return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, R.layout.activity_course_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, R.layout.activity_course_home, null, false, component);
    }

    public static ActivityCourseHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCourseHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from activity_course_home; the generic bind result is
        // cast to this type.
        return (ActivityCourseHomeBinding)bind(component, view, R.layout.activity_course_home);
    }
}
