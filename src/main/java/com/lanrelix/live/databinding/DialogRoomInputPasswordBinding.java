/*
 * Inflates or wraps the dialog_room_input_password layout and holds its DrawableEditTextView input
 * and four TextViews. Each inflate overload ends in bind, which checks the five ids in field order
 * and either returns a fully populated binding or throws an exception naming the first id that is
 * absent.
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

import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.live.R;

public final class DialogRoomInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableEditTextView etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogRoomInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableEditTextView etInput, @NonNull TextView tvCancel,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps parent's layout params on the root without attaching
    // it; passing true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_room_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInputPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById only searches beneath rootView, so if the root is not a ViewGroup this
      // first lookup returns null and et_input is the id reported.
      id = R.id.et_input;
      // The result is cast to DrawableEditTextView on assignment, so a different view type under
      // et_input throws ClassCastException here rather than the missing-view error.
      DrawableEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout fails this cast even when all five children exist.
      return new DialogRoomInputPasswordBinding((ConstraintLayout) rootView, etInput, tvCancel,
          tvSubTitle, tvSure, tvTitle);
    }
    // Example: if et_input, tv_cancel and tv_sub_title are found but tv_sure is not, id holds
    // R.id.tv_sure and its full package:id/tv_sure name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
