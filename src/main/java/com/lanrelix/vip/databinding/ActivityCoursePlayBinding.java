/*
 * Holds fifteen final handles to views of the course play layout. Among them are a
 * TXCloudVideoView video surface, a FrameLayout, a SeekBar, a ProgressBar, three ImageViews and
 * several text views. The constructor sets each field once from views a subclass has already
 * located, so the handles never change afterwards. The static inflate and bind overloads all end
 * in data binding library calls with the course play layout resource, and they pass the default
 * component when the caller gives none.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.vip.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityCoursePlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgProfile;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View bgSpace;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnExitFullscreen;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final DrawableTextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only field typed from the external player library rather than from Android or the app's
   * own widgets.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the views,
   * so a subclass must pass each view in its matching position; swapping curTime and duration,
   * both TextView, would still compile.
   */
  protected ActivityCoursePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgProfile, View bgSpace, ImageView btnBack, ImageView btnExitFullscreen,
      ImageView btnPlay, TextView curTime, TextView duration, FrameLayout flContainer,
      RoundImageView ivAvatar, ProgressBar loading, SeekBar seekBar, TextView tvFollow,
      DrawableTextView tvName, TextView tvTitle, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgProfile = bgProfile;
    this.bgSpace = bgSpace;
    this.btnBack = btnBack;
    this.btnExitFullscreen = btnExitFullscreen;
    this.btnPlay = btnPlay;
    this.curTime = curTime;
    this.duration = duration;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.loading = loading;
    this.seekBar = seekBar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id makes the library inflate the course play layout and return its
    // binding.
    return ViewDataBinding.<ActivityCoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityCoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, null, false, component);
  }

  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated course play layout; the cast assumes the library
    // returns a binding of this type.
    return (ActivityCoursePlayBinding)bind(component, view, R.layout.activity_course_play);
  }
}
