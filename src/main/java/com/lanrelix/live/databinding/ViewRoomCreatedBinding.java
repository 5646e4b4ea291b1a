/*
 * Binds the room-creation layout's views to typed fields so callers can reach them without
 * repeated lookups. The inflate overloads create the layout and pass its root to bind. Callers can
 * also call bind directly on a root that is already inflated. bind resolves every required child
 * by ID in a fixed order and builds the holder only when all of them are found. If any child is
 * absent it throws instead of returning a partial binding. getRoot returns the same
 * ConstraintLayout that clCreate refers to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;

public final class ViewRoomCreatedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the passed root cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAction;

  @NonNull
  public final View bgContent;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final DrawableEditTextView etName;

  @NonNull
  public final RoundImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final DrawableTextView tvLocation;

  @NonNull
  public final DrawableTextView tvRoomBeauty;

  @NonNull
  public final DrawableTextView tvRoomCamera;

  @NonNull
  public final DrawableTextView tvRoomShare;

  @NonNull
  public final DrawableTextView tvRoomType;

  @NonNull
  public final TextView tvShopCart;

  @NonNull
  public final TextView tvStartMeeting;

  private ViewRoomCreatedBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAction,
      @NonNull View bgContent, @NonNull ConstraintLayout clCreate,
      @NonNull DrawableEditTextView etName, @NonNull RoundImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull StatusBarView sbv, @NonNull DrawableTextView tvLocation,
      @NonNull DrawableTextView tvRoomBeauty, @NonNull DrawableTextView tvRoomCamera,
      @NonNull DrawableTextView tvRoomShare, @NonNull DrawableTextView tvRoomType,
      @NonNull TextView tvShopCart, @NonNull TextView tvStartMeeting) {
    this.rootView = rootView;
    this.bgAction = bgAction;
    this.bgContent = bgContent;
    this.clCreate = clCreate;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.sbv = sbv;
    this.tvLocation = tvLocation;
    this.tvRoomBeauty = tvRoomBeauty;
    this.tvRoomCamera = tvRoomCamera;
    this.tvRoomShare = tvRoomShare;
    this.tvRoomType = tvRoomType;
    this.tvShopCart = tvShopCart;
    this.tvStartMeeting = tvStartMeeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no parent layout params are generated; the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent, which is what bind expects. The parent still supplies layout params. If
    // attachToParent is true with a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found. Only that first missing view is
    // reported, even when several are absent.
    missingId: {
      id = R.id.bg_action;
      View bgAction = ViewBindings.findChildViewById(rootView, id);
      if (bgAction == null) {
        break missingId;
      }

      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      ConstraintLayout clCreate = (ConstraintLayout) rootView;

      id = R.id.et_name;
      DrawableEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      RoundImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.tv_location;
      DrawableTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_room_beauty;
      DrawableTextView tvRoomBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBeauty == null) {
        break missingId;
      }

      id = R.id.tv_room_camera;
      DrawableTextView tvRoomCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCamera == null) {
        break missingId;
      }

      id = R.id.tv_room_share;
      DrawableTextView tvRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomShare == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      DrawableTextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart;
      TextView tvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCart == null) {
        break missingId;
      }

      id = R.id.tv_start_meeting;
      TextView tvStartMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMeeting == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeeded, so every field of the binding is
      // non-null.
      return new ViewRoomCreatedBinding((ConstraintLayout) rootView, bgAction, bgContent, clCreate,
          etName, ivAdd, ivClose, sbv, tvLocation, tvRoomBeauty, tvRoomCamera, tvRoomShare,
          tvRoomType, tvShopCart, tvStartMeeting);
    }
    // Turns the numeric ID left in id into its resource name, for example an absent tv_location
    // yields a message ending in its entry name, so the failure reads by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
