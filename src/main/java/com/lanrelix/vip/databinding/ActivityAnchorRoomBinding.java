/*
 * Gives typed, non-null access to the views of the anchor live room layout: two full-size and mini
 * TextureViews, left and right LiveTextureViews, an audio view, a frame container, a constraint
 * Group, two image buttons and the top and bottom spacers. The protected constructor sets each
 * field once. Instances come from the inflate overloads for R.layout.activity_anchor_room or from
 * bind on an already inflated root. Both end in the data binding library, which supplies the
 * concrete subclass, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.live.room.view.live.LiveAudioView;
import com.lanrelix.live.room.view.live.LiveTextureView;
import com.lanrelix.vip.R;

public abstract class ActivityAnchorRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together
   * rather than holding them as children.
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

  /**
   * Plain TextureView, unlike the LiveTextureView fields above.
   */
  @NonNull
  public final TextureView liveViewFull;

  @NonNull
  public final TextureView liveViewMini;

  @NonNull
  public final View spaceBottom;

  /**
   * Typed as StatusBarView, so code can rely on that class rather than a plain View.
   */
  @NonNull
  public final StatusBarView spaceTop;

  /**
   * The subclass casts each argument from its mapped slot in exactly this order, so adding or
   * moving a view means editing both constructors.
   */
  protected ActivityAnchorRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, Group groupPlayMini, ImageView ivCloseLinkMic, ImageView ivFullPlay,
      LiveAudioView liveAudio, LiveTextureView liveLeftView, LiveTextureView liveRightView,
      TextureView liveViewFull, TextureView liveViewMini, View spaceBottom,
      StatusBarView spaceTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.groupPlayMini = groupPlayMini;
    this.ivCloseLinkMic = ivCloseLinkMic;
    this.ivFullPlay = ivFullPlay;
    this.liveAudio = liveAudio;
    this.liveLeftView = liveLeftView;
    this.liveRightView = liveRightView;
    this.liveViewFull = liveViewFull;
    this.liveViewMini = liveViewMini;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @NonNull
  public static ActivityAnchorRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root; if false, root only provides
    // layout params.
    return ViewDataBinding.<ActivityAnchorRoomBinding>inflateInternal(inflater, R.layout.activity_anchor_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnchorRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view carries no parent layout params.
    return ViewDataBinding.<ActivityAnchorRoomBinding>inflateInternal(inflater, R.layout.activity_anchor_room, null, false, component);
  }

  public static ActivityAnchorRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_anchor_room layout for this cast to hold, since the
    // library maps the binding class from that id.
    return (ActivityAnchorRoomBinding)bind(component, view, R.layout.activity_anchor_room);
  }
}
