/*
 * View binding for the ok_edittext layout: a DrawableEditTextView text field and two image views,
 * the ok and search icons, under a ConstraintLayout root. The one-argument inflate delegates with
 * no parent, and the three-argument one adds the root to the parent when asked. Both finish in
 * bind, which fails on the first of the three ids it cannot find.
 */
package com.lanrelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.R;
import com.lanrelix.common.widget.DrawableEditTextView;

public final class OkEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableEditTextView etContent;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivSearch;

  private OkEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableEditTextView etContent, @NonNull ImageView ivOk, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivOk = ivOk;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.ok_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_content;
      // The text field must be a DrawableEditTextView, since the result is cast to that type on
      // assignment.
      DrawableEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to ConstraintLayout.
      return new OkEdittextBinding((ConstraintLayout) rootView, etContent, ivOk, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
