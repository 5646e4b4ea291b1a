/*
 * Holds twenty-eight final handles to views of the course upload layout. Seven are typed only as
 * View, and the rest are two DrawableEditTextView inputs, two ImageViews, three DrawableTextViews,
 * a TitleView and thirteen TextViews. A subclass locates the views and hands them to the
 * constructor, which stores each once, so the handles stay fixed for the binding's life. The
 * static inflate and bind overloads reach the data binding library with the course upload layout
 * resource, and those without a component use the library's default one.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.vip.R;
import com.lanrelix.vip.view.TitleView;

public abstract class ActivityCourseUploadBinding extends ViewDataBinding {
  /**
   * Both text inputs share the DrawableEditTextView type, so they differ only by position in the
   * constructor.
   */
  @NonNull
  public final DrawableEditTextView etVideoName;

  @NonNull
  public final DrawableEditTextView etVideoPassword;

  /**
   * Each of the seven item fields is a plain View, so only View members are available without a
   * cast.
   */
  @NonNull
  public final View itemVideo;

  @NonNull
  public final View itemVideoCover;

  @NonNull
  public final View itemVideoName;

  @NonNull
  public final View itemVideoPassword;

  @NonNull
  public final View itemVideoState;

  @NonNull
  public final View itemVideoSubmit;

  @NonNull
  public final View itemVideoType;

  @NonNull
  public final ImageView ivVideoAdd;

  @NonNull
  public final ImageView ivVideoCoverAdd;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVideoCoverTag;

  /**
   * tvVideoDisable and tvVideoEnable share one type, so nothing in the types keeps them from being
   * swapped.
   */
  @NonNull
  public final DrawableTextView tvVideoDisable;

  @NonNull
  public final DrawableTextView tvVideoEnable;

  @NonNull
  public final TextView tvVideoNameStar;

  @NonNull
  public final TextView tvVideoNameTag;

  @NonNull
  public final TextView tvVideoPasswordHint;

  @NonNull
  public final TextView tvVideoPasswordTag;

  @NonNull
  public final TextView tvVideoStar;

  @NonNull
  public final TextView tvVideoStateHint;

  @NonNull
  public final TextView tvVideoStateStar;

  @NonNull
  public final TextView tvVideoStateTag;

  @NonNull
  public final TextView tvVideoTag;

  @NonNull
  public final DrawableTextView tvVideoType;

  @NonNull
  public final TextView tvVideoTypeStar;

  @NonNull
  public final TextView tvVideoTypeTag;

  /**
   * All twenty-eight parameters follow the alphabetical order of the field names, and many share a
   * type, so passing tvVideoNameStar where tvVideoNameTag belongs, both TextView, compiles and
   * silently binds the wrong view.
   */
  protected ActivityCourseUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableEditTextView etVideoName, DrawableEditTextView etVideoPassword, View itemVideo,
      View itemVideoCover, View itemVideoName, View itemVideoPassword, View itemVideoState,
      View itemVideoSubmit, View itemVideoType, ImageView ivVideoAdd, ImageView ivVideoCoverAdd,
      TitleView titleView, TextView tvSure, TextView tvVideoCoverTag,
      DrawableTextView tvVideoDisable, DrawableTextView tvVideoEnable, TextView tvVideoNameStar,
      TextView tvVideoNameTag, TextView tvVideoPasswordHint, TextView tvVideoPasswordTag,
      TextView tvVideoStar, TextView tvVideoStateHint, TextView tvVideoStateStar,
      TextView tvVideoStateTag, TextView tvVideoTag, DrawableTextView tvVideoType,
      TextView tvVideoTypeStar, TextView tvVideoTypeTag) {
    // The parent is initialised before any field is stored, since Java requires super to be the
    // constructor's first statement.
    super(_bindingComponent, _root, _localFieldCount);
    this.etVideoName = etVideoName;
    this.etVideoPassword = etVideoPassword;
    this.itemVideo = itemVideo;
    this.itemVideoCover = itemVideoCover;
    this.itemVideoName = itemVideoName;
    this.itemVideoPassword = itemVideoPassword;
    this.itemVideoState = itemVideoState;
    this.itemVideoSubmit = itemVideoSubmit;
    this.itemVideoType = itemVideoType;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoCoverAdd = ivVideoCoverAdd;
    this.titleView = titleView;
    this.tvSure = tvSure;
    this.tvVideoCoverTag = tvVideoCoverTag;
    this.tvVideoDisable = tvVideoDisable;
    this.tvVideoEnable = tvVideoEnable;
    this.tvVideoNameStar = tvVideoNameStar;
    this.tvVideoNameTag = tvVideoNameTag;
    this.tvVideoPasswordHint = tvVideoPasswordHint;
    this.tvVideoPasswordTag = tvVideoPasswordTag;
    this.tvVideoStar = tvVideoStar;
    this.tvVideoStateHint = tvVideoStateHint;
    this.tvVideoStateStar = tvVideoStateStar;
    this.tvVideoStateTag = tvVideoStateTag;
    this.tvVideoTag = tvVideoTag;
    this.tvVideoType = tvVideoType;
    this.tvVideoTypeStar = tvVideoTypeStar;
    this.tvVideoTypeTag = tvVideoTypeTag;
  }

  @NonNull
  public static ActivityCourseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id chooses which layout the library inflates and which binding it
    // returns.
    return ViewDataBinding.<ActivityCourseUploadBinding>inflateInternal(inflater, R.layout.activity_course_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned view is detached.
    return ViewDataBinding.<ActivityCourseUploadBinding>inflateInternal(inflater, R.layout.activity_course_upload, null, false, component);
  }

  @NonNull
  public static ActivityCourseUploadBinding bind(@NonNull View view) {
    // Binds an already inflated view using the library's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated course upload layout; the cast assumes the library returns a
    // binding of this type.
    return (ActivityCourseUploadBinding)bind(component, view, R.layout.activity_course_upload);
  }
}
