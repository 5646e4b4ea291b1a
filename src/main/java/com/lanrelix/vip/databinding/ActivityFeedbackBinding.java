/*
 * Holds the four views of activity_feedback that other code reaches by field, and offers static
 * factories that either inflate the layout or attach to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * variants that take one. Those variants call inflateInternal or bind with
 * R.layout.activity_feedback and return the concrete subclass that the library builds for that
 * layout.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;

/**
 * Holder for activity_feedback: feedback text with its counter, the picture list and the submit button.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Submit button, typed as a TextView rather than a Button.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etFeedback;

    @NonNull
    public final RecyclerView recyclerPics;

    @NonNull
    public final TextView tvCount;

    /**
     * Receives views the subclass already found. The local field count goes to the parent, and the
     * subclass passes 0 because it observes nothing.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, EditText etFeedback, RecyclerView recyclerPics, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etFeedback = etFeedback;
        this.recyclerPics = recyclerPics;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as with LayoutInflater: when true the new tree is added to root, and
        // when false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is inflated detached and without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static ActivityFeedbackBinding bind(@NonNull View view) {
        // The view must be the root of an activity_feedback tree; the cast below takes the binding
        // the library builds for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
