/*
 * Holds typed references to the views of the screen shown when a live room closes and provides
 * static factories for the activity_live_room_close layout. The factories follow one path: the
 * overloads without a component add DataBindingUtil's default component, then call the deprecated
 * overloads. Those hand the layout id to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind for a tree that already exists. ActivityLiveRoomCloseBindingImpl supplies
 * the mapped views through the protected constructor. The class declares no bindable variables.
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

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.vip.R;

public abstract class ActivityLiveRoomCloseBinding extends ViewDataBinding {
  /**
   * bgCenter and line are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View bgCenter;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final View line;

  /**
   * StatusBarView is the app's own common widget and is mapped from slot 1.
   */
  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLiveAudience;

  @NonNull
  public final TextView tvLiveAudienceTag;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTimeTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eleven view parameters must arrive in this order; because many of them are TextViews, a
   * misordered call would still compile but would swap labels.
   */
  protected ActivityLiveRoomCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgCenter, RoundImageView ivLogo, View line, StatusBarView sbv,
      TextView tvBack, TextView tvLiveAudience, TextView tvLiveAudienceTag, TextView tvLiveTime,
      TextView tvLiveTimeTag, TextView tvName, TextView tvTitle) {
    // Registers the root and the number of observed fields with the base class before the fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCenter = bgCenter;
    this.ivLogo = ivLogo;
    this.line = line;
    this.sbv = sbv;
    this.tvBack = tvBack;
    this.tvLiveAudience = tvLiveAudience;
    this.tvLiveAudienceTag = tvLiveAudienceTag;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTimeTag = tvLiveTimeTag;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLiveRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivityLiveRoomCloseBinding>inflateInternal(inflater, R.layout.activity_live_room_close, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRoomCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityLiveRoomCloseBinding>inflateInternal(inflater, R.layout.activity_live_room_close, null, false, component);
  }

  public static ActivityLiveRoomCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLiveRoomCloseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_live_room_close tree.
    return (ActivityLiveRoomCloseBinding)bind(component, view, R.layout.activity_live_room_close);
  }
}
