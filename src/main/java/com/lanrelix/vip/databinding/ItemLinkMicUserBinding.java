/*
 * Binds the item_link_mic_user layout to typed view fields under a ConstraintLayout root. inflate
 * builds the view tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * six descendants by id in a fixed order. It either returns a binding holding them plus the root,
 * or throws naming the first id it could not find. The fields are final, and getRoot returns the
 * same view that bind received.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.vip.R;

public final class ItemLinkMicUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptIng;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLinkMicType;

  @NonNull
  public final TextView tvUserName;

  private ItemLinkMicUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull RoundImageView ivUserAvatar,
      @NonNull TextView tvAccept, @NonNull TextView tvAcceptIng, @NonNull TextView tvDate,
      @NonNull TextView tvLinkMicType, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAccept = tvAccept;
    this.tvAcceptIng = tvAcceptIng;
    this.tvDate = tvDate;
    this.tvLinkMicType = tvLinkMicType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkMicUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkMicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can still derive layout
    // params for the root, and the view is then added by hand. With attachToParent true, a null
    // parent fails on addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_link_mic_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkMicUserBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class fails with ClassCastException
    // before any missing id can be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Each step stores the id before its lookup, so a null result that breaks out of this block
    // leaves id on the failing view. For example, if tv_accept is absent, id is R.id.tv_accept at
    // the break, the message names it, and the four later ids are never checked.
    missingId: {
      id = R.id.iv_user_avatar;
      // Assigning the result to the declared type casts it, so a view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept_ing;
      TextView tvAcceptIng = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptIng == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_link_mic_type;
      TextView tvLinkMicType = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMicType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The same view fills both the root slot and clParent, once through the local cast and once
      // through the inline cast.
      return new ItemLinkMicUserBinding((ConstraintLayout) rootView, root, ivUserAvatar, tvAccept,
          tvAcceptIng, tvDate, tvLinkMicType, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.lanrelix.vip:id/tv_accept".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
