/*
 * Gives typed, non-null access to the views of the about-us screen layout, with one final field
 * per view that carries an id, each set once by the protected constructor. A caller gets an
 * instance by inflating the layout through one of the inflate overloads, or by wrapping an already
 * inflated view with bind. Both paths end in the data binding library, which returns the concrete
 * subclass set up for R.layout.activity_about_us. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms, which are where
 * the layout id is named.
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

import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.vip.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  /**
   * This is a binding for the shared title bar layout, not a view, so its child views are reached
   * through its own fields.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCompanyDesc;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvVersionHistory;

  /**
   * Arguments arrive in this order from the subclass constructor, which casts each one from its
   * slot in the mapped view array, so reordering them here means reordering them there.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, CommonTitleBarBinding titleBar, TextView tvAppTitle,
      TextView tvCheckUpdate, TextView tvCompanyDesc, TextView tvCurrentVersion,
      TextView tvFeedback, TextView tvVersionHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvAppTitle = tvAppTitle;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCompanyDesc = tvCompanyDesc;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvFeedback = tvFeedback;
    this.tvVersionHistory = tvVersionHistory;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this form and the four-argument one behave
    // the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params for the new root view.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated activity_about_us layout, since
    // the library picks the binding class by that layout id.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
