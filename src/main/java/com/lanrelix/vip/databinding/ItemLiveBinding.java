/*
 * Binds the item_live layout to seven typed view fields under a LinearLayout root. inflate creates
 * the tree, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * field's id among the root's descendants in field order. It returns a binding only when all seven
 * are found, and the first absent id aborts the remaining lookups and is named in a
 * NullPointerException.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.vip.R;
import com.ruffian.library.widget.RImageView;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView avatar;

  @NonNull
  public final RImageView cover;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemLiveBinding(@NonNull LinearLayout rootView, @NonNull RImageView avatar,
      @NonNull RImageView cover, @NonNull ImageView ivShopping, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.ivShopping = ivShopping;
    this.name = name;
    this.num = num;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here while parent is still passed, so the inflater can compute layout
    // params. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it on the view that was not found. With
    // avatar and cover present but iv_shopping absent, the message names iv_shopping, and name
    // through type are never looked up.
    missingId: {
      id = R.id.avatar;
      // The typed assignment casts the found view, so a view with this id of another class throws
      // ClassCastException rather than counting as missing.
      RImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      RImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed, so a root of the wrong
      // class surfaces as ClassCastException, not as a missing id.
      return new ItemLiveBinding((LinearLayout) rootView, avatar, cover, ivShopping, name, num,
          title, type);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
