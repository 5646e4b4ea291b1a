/*
 * Finds and holds the views of item_block: a TextView button, an avatar, a second image and a
 * nickname text under a ConstraintLayout root. inflate creates the tree unattached, adds it to the
 * parent on request and calls bind. bind looks the four ids up in order and throws as soon as one
 * is absent. The views are final, and only bind constructs an instance.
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

/**
 * View binding for item_block: a blocked user and the unblock button.
 */
public final class ItemBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSecure;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarV;

  @NonNull
  public final TextView tvNickname;

  private ItemBlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSecure, @NonNull RImageView ivAvatar, @NonNull ImageView ivAvatarV, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnSecure = btnSecure;
    this.ivAvatar = ivAvatar;
    this.ivAvatarV = ivAvatarV;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the item root that bind needs.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so on a break it names the view that was not found. The
    // ids are checked in the order btn_secure, iv_avatar, iv_avatar_v, tv_nickname.
    missingId: {
      id = R.id.btn_secure;
      TextView btnSecure = ViewBindings.findChildViewById(rootView, id);
      if (btnSecure == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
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

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException.
      return new ItemBlockBinding((ConstraintLayout) rootView, btnSecure, ivAvatar, ivAvatarV, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
