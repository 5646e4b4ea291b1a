/*
 * Binds the item_fans layout: a ConstraintLayout root with three TextViews, an RImageView and an
 * ImageView. inflate builds the view tree and always hands the root to bind. bind finds the five
 * children by id in the order btn_follow, iv_avatar, iv_avatar_v, tv_nickname, tv_sign. The first
 * missing child stops the search and becomes an exception; otherwise the references are stored in
 * final fields.
 */
package com.lanrelix.vip.databinding;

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

import com.lanrelix.vip.R;
import com.ruffian.library.widget.RImageView;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarV;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  private ItemFansBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollow,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivAvatarV, @NonNull TextView tvNickname,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarV = ivAvatarV;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached solely by the addView below,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // id is set again before each lookup, so after a break it names the failing view. For example,
    // if iv_avatar is absent, the message names iv_avatar and iv_avatar_v, tv_nickname and tv_sign
    // are never searched.
    int id;
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so its result takes the type of this variable; a view with
      // this id that is not an RImageView fails at this assignment with ClassCastException rather
      // than coming back null.
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_v;
      ImageView ivAvatarV = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarV == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed.
      return new ItemFansBinding((ConstraintLayout) rootView, btnFollow, ivAvatar, ivAvatarV,
          tvNickname, tvSign);
    }
    // getResourceName turns the numeric id back into its name, so the exception reads, e.g.,
    // "com.lanrelix.vip:id/tv_sign".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
