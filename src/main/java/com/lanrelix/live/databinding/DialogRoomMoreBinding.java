/*
 * Inflates or wraps the dialog_room_more layout and exposes seven DrawableTextViews and a TextView
 * title beside its ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * eight ids in field order. bind either builds the binding with every field set or throws an
 * exception naming the first id it could not find. Each successful bind returns a new instance,
 * and no state is shared between them.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.live.R;

public final class DialogRoomMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView tvFlashLight;

  @NonNull
  public final DrawableTextView tvRoomBeauty;

  @NonNull
  public final DrawableTextView tvRoomCamera;

  @NonNull
  public final DrawableTextView tvRoomManagerList;

  @NonNull
  public final DrawableTextView tvRoomShare;

  @NonNull
  public final DrawableTextView tvScreenShare;

  @NonNull
  public final DrawableTextView tvShutupAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind with all eight views already
   * found.
   */
  private DialogRoomMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView tvFlashLight, @NonNull DrawableTextView tvRoomBeauty,
      @NonNull DrawableTextView tvRoomCamera, @NonNull DrawableTextView tvRoomManagerList,
      @NonNull DrawableTextView tvRoomShare, @NonNull DrawableTextView tvScreenShare,
      @NonNull DrawableTextView tvShutupAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFlashLight = tvFlashLight;
    this.tvRoomBeauty = tvRoomBeauty;
    this.tvRoomCamera = tvRoomCamera;
    this.tvRoomManagerList = tvRoomManagerList;
    this.tvRoomShare = tvRoomShare;
    this.tvScreenShare = tvScreenShare;
    this.tvShutupAll = tvShutupAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false yield a root with no container layout params that the caller must
    // attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching; the
    // addView below attaches, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_room_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMoreBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Lookup order sets which id the error reports: with tv_flash_light and tv_title both missing,
    // only tv_flash_light is named.
    missingId: {
      id = R.id.tv_flash_light;
      // findChildViewById searches below rootView only, so a non-ViewGroup root makes this first
      // lookup null and tv_flash_light is reported.
      DrawableTextView tvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashLight == null) {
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

      id = R.id.tv_room_manager_list;
      // The result is cast to DrawableTextView on assignment, so a view of another type under this
      // id throws ClassCastException instead of taking the missingId path.
      DrawableTextView tvRoomManagerList = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagerList == null) {
        break missingId;
      }

      id = R.id.tv_room_share;
      DrawableTextView tvRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomShare == null) {
        break missingId;
      }

      id = R.id.tv_screen_share;
      DrawableTextView tvScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShare == null) {
        break missingId;
      }

      id = R.id.tv_shutup_all;
      DrawableTextView tvShutupAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShutupAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and fails for any other root type even after all
      // eight lookups succeed.
      return new DialogRoomMoreBinding((ConstraintLayout) rootView, tvFlashLight, tvRoomBeauty,
          tvRoomCamera, tvRoomManagerList, tvRoomShare, tvScreenShare, tvShutupAll, tvTitle);
    }
    // For example, if all views up to tv_room_share are found but tv_screen_share is not, id holds
    // R.id.tv_screen_share, and its package:id/tv_screen_share name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
