/*
 * Binds the item_prohibition layout to four typed views under a ConstraintLayout root. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * btn_secure, iv_avatar, iv_avatar_v and tv_nickname in that order. It builds the binding only
 * when all four exist and otherwise throws naming the first id missing.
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

public final class ItemProhibitionBinding implements ViewBinding {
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

  private ItemProhibitionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSecure,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivAvatarV, @NonNull TextView tvNickname) {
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
  public static ItemProhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false. The manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_prohibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProhibitionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failed view. If btn_secure
    // and iv_avatar exist but iv_avatar_v does not, the message names iv_avatar_v and tv_nickname
    // is skipped.
    missingId: {
      id = R.id.btn_secure;
      TextView btnSecure = ViewBindings.findChildViewById(rootView, id);
      if (btnSecure == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Assigning to RImageView casts the found view, so a view with this id of another class
      // throws ClassCastException rather than being reported missing.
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

      // The root cast runs only after all four lookups succeed, so a root of another class throws
      // ClassCastException at this point.
      return new ItemProhibitionBinding((ConstraintLayout) rootView, btnSecure, ivAvatar, ivAvatarV,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, such as "com.lanrelix.vip:id/iv_avatar_v".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
