/*
 * Holds typed references to the views of the live-record playback screen and provides static
 * factories that either inflate the activity_live_record_play layout or wrap a view tree that
 * already exists. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads give the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. ActivityLiveRecordPlayBindingImpl
 * fills the fields through the protected constructor after it has mapped the tree. No bindable
 * variables are declared, so the class only offers direct access to views.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.vip.R;
import com.ruffian.library.widget.RImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLiveRecordPlayBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once in the constructor from the mapped view
   * array; the non-null marking holds only while the layout keeps a view with the matching id.
   */
  @NonNull
  public final RImageView avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnExitFullscreen;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final TextView idVal;

  @NonNull
  public final ImageView ivAvatarV;

  @NonNull
  public final TextView labelChooseTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerViewTimes;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Gets the video surface view cast from its mapped slot; its type comes from the video SDK
   * rather than from android.widget.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Subclasses must pass the mapped views in exactly this parameter order; swapping two arguments
   * of the same type, such as two ImageViews, would still compile but would attach the fields to
   * the wrong views.
   */
  protected ActivityLiveRecordPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView avatar, ImageView btnBack, ImageView btnExitFullscreen, TextView btnFollow,
      ImageView btnPlay, ImageView btnShare, TextView curTime, TextView duration,
      ConstraintLayout group1, TextView idVal, ImageView ivAvatarV, TextView labelChooseTime,
      ProgressBar loading, TextView name, RecyclerView recyclerViewTimes, SeekBar seekBar,
      TXCloudVideoView videoView) {
    // _localFieldCount sizes the base class's table of observed fields and must be passed before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnExitFullscreen = btnExitFullscreen;
    this.btnFollow = btnFollow;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.curTime = curTime;
    this.duration = duration;
    this.group1 = group1;
    this.idVal = idVal;
    this.ivAvatarV = ivAvatarV;
    this.labelChooseTime = labelChooseTime;
    this.loading = loading;
    this.name = name;
    this.recyclerViewTimes = recyclerViewTimes;
    this.seekBar = seekBar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers don't have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters, and the new tree stays detached.
    return ViewDataBinding.<ActivityLiveRecordPlayBinding>inflateInternal(inflater, R.layout.activity_live_record_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityLiveRecordPlayBinding>inflateInternal(inflater, R.layout.activity_live_record_play, null, false, component);
  }

  public static ActivityLiveRecordPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLiveRecordPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of an activity_live_record_play tree, so that
    // the binding returned for that layout id is of this class.
    return (ActivityLiveRecordPlayBinding)bind(component, view, R.layout.activity_live_record_play);
  }
}
