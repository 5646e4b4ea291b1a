/*
 * Binds item_home_course, whose root is a LinearLayout. inflate creates the layout and passes its
 * root to bind. bind finds six children in the order avatar, cover, iv_lock, name, num, title, and
 * throws for the first one that is missing. Otherwise it stores them with the root in final
 * fields.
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

public final class ItemHomeCourseBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so callers can use LinearLayout methods on it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatar and cover are both RImageView; a view with either id that is of another class fails at
   * its assignment with ClassCastException.
   */
  @NonNull
  public final RImageView avatar;

  @NonNull
  public final RImageView cover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private ItemHomeCourseBinding(@NonNull LinearLayout rootView, @NonNull RImageView avatar,
      @NonNull RImageView cover, @NonNull ImageView ivLock, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.ivLock = ivLock;
    this.name = name;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off; the parent only shapes the layout params, and addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks below sets which id is reported when several children are missing:
    // only the earliest one is named.
    missingId: {
      id = R.id.avatar;
      RImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      RImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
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

      // The LinearLayout cast runs only after all six lookups; a root of another type that holds
      // all six children fails here.
      return new ItemHomeCourseBinding((LinearLayout) rootView, avatar, cover, ivLock, name, num,
          title);
    }
    // id here is the one whose lookup failed; for example, when the first five children are found
    // and title is not, the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
