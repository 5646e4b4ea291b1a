/*
 * Binds the reduced room layout: the profile area, avatar, name, audience and follow texts, status
 * and close icons, the status bar view and a Group. inflate creates the tree and hands it to bind.
 * bind checks nine ids in field order and either builds the binding or throws with the name of the
 * first missing one. Unlike the room info binding, no field here refers to the root itself, so the
 * root is reached only through getRoot.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;

public final class ViewRoomClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgProfile;

  /**
   * A ConstraintLayout Group draws nothing and sets visibility on the views it references, yet it
   * must still be present for bind to succeed.
   */
  @NonNull
  public final Group groupAll;

  @NonNull
  public final RoundImageView ivAvator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final DrawableTextView tvName;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so every field is non-null.
   */
  private ViewRoomClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgProfile, @NonNull Group groupAll, @NonNull RoundImageView ivAvator,
      @NonNull ImageView ivClose, @NonNull ImageView ivStatus, @NonNull StatusBarView sbv,
      @NonNull TextView tvAudience, @NonNull TextView tvFollow, @NonNull DrawableTextView tvName) {
    this.rootView = rootView;
    this.bgProfile = bgProfile;
    this.groupAll = groupAll;
    this.ivAvator = ivAvator;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.sbv = sbv;
    this.tvAudience = tvAudience;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached; the caller
    // adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; when attachToParent is true, parent must be non-null
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.view_room_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomClearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if group_all is absent, id still holds R.id.group_all when the block is left,
    // and iv_avator and the ids after it are not looked up.
    missingId: {
      id = R.id.bg_profile;
      // findChildViewById searches below rootView only, and its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException.
      ConstraintLayout bgProfile = ViewBindings.findChildViewById(rootView, id);
      if (bgProfile == null) {
        break missingId;
      }

      id = R.id.group_all;
      Group groupAll = ViewBindings.findChildViewById(rootView, id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      RoundImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.tv_audience;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DrawableTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewRoomClearBinding((ConstraintLayout) rootView, bgProfile, groupAll, ivAvator,
          ivClose, ivStatus, sbv, tvAudience, tvFollow, tvName);
    }
    // getResourceName gives the full package, type and entry name of the id, so the message points
    // at the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
