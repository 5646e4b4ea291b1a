/*
 * Binds the item_feedback layout, whose ConstraintLayout root is exposed twice, through getRoot()
 * and as containerFeedback. bind casts the root first, then finds iv_delete and iv_pic by id. A
 * missing child raises the exception at the end; with both present it returns the binding.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.vip.R;
import com.ruffian.library.widget.RImageView;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child, so it is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout containerFeedback;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RImageView ivPic;

  private ItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFeedback, @NonNull ImageView ivDelete,
      @NonNull RImageView ivPic) {
    this.rootView = rootView;
    this.containerFeedback = containerFeedback;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children are missing.
      ConstraintLayout containerFeedback = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((ConstraintLayout) rootView, containerFeedback, ivDelete,
          ivPic);
    }
    // id is always assigned on this path, because the first break can only follow the assignment
    // of iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
