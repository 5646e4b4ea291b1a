/*
 * Gives typed, non-null access to the views of the audience live room layout. Besides the full and
 * mini TextureViews, the left and right LiveTextureViews, the audio view, a constraint Group and
 * the two image buttons, it holds a CustomViewPager and the top and bottom spacers. The protected
 * constructor assigns each field once. Instances come from the inflate overloads for
 * R.layout.activity_audience_room or from bind on an inflated root. The data binding library
 * returns the concrete subclass, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.widget.CustomViewPager;
import com.lanrelix.live.room.view.live.LiveAudioView;
import com.lanrelix.live.room.view.live.LiveTextureView;
import com.lanrelix.vip.R;

public abstract class ActivityAudienceRoomBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupPlayMini;

  @NonNull
  public final ImageView ivCloseLinkMic;

  @NonNull
  public final ImageView ivFullPlay;

  @NonNull
  public final LiveAudioView liveAudio;

  @NonNull
  public final LiveTextureView liveLeftView;

  @NonNull
  public final LiveTextureView liveRightView;

  @NonNull
  public final TextureView liveViewFull;

  @NonNull
  public final TextureView liveViewMini;

  /**
   * A CustomViewPager holds this screen's pager.
   */
  @NonNull
  public final CustomViewPager pagerAudience;

  @NonNull
  public final View spaceBottom;

  /**
   * Declared as StatusBarView, not a plain View, so callers can use that class's methods.
   */
  @NonNull
  public final StatusBarView spaceTop;

  /**
   * Argument order must match the casts in the subclass constructor, which reads each view from
   * its mapped slot.
   */
  protected ActivityAudienceRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupPlayMini, ImageView ivCloseLinkMic, ImageView ivFullPlay, LiveAudioView liveAudio,
      LiveTextureView liveLeftView, LiveTextureView liveRightView, TextureView liveViewFull,
      TextureView liveViewMini, CustomViewPager pagerAudience, View spaceBottom,
      StatusBarView spaceTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPlayMini = groupPlayMini;
    this.ivCloseLinkMic = ivCloseLinkMic;
    this.ivFullPlay = ivFullPlay;
    this.liveAudio = liveAudio;
    this.liveLeftView = liveLeftView;
    this.liveRightView = liveRightView;
    this.liveViewFull = liveViewFull;
    this.liveViewMini = liveViewMini;
    this.pagerAudience = pagerAudience;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @NonNull
  public static ActivityAudienceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudienceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added under root; with false, root only lends layout
    // params.
    return ViewDataBinding.<ActivityAudienceRoomBinding>inflateInternal(inflater, R.layout.activity_audience_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudienceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudienceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<ActivityAudienceRoomBinding>inflateInternal(inflater, R.layout.activity_audience_room, null, false, component);
  }

  public static ActivityAudienceRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudienceRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of an activity_audience_room layout, as the library
    // resolves the binding class from that layout id.
    return (ActivityAudienceRoomBinding)bind(component, view, R.layout.activity_audience_room);
  }
}
