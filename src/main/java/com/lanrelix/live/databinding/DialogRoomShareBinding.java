/*
 * Inflates or wraps the dialog_room_share layout and exposes its title TextView and a
 * DrawableTextView. Both inflate overloads end in bind, which looks up the two ids in order and
 * throws naming the first one missing.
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

public final class DialogRoomShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DrawableTextView tvWx;

  private DialogRoomShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull DrawableTextView tvWx) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomShareBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      // Assigning to a DrawableTextView casts the result, so a view of another type under tv_wx
      // throws ClassCastException, not the missing-view error.
      DrawableTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root even when both children exist.
      return new DialogRoomShareBinding((ConstraintLayout) rootView, tvTitle, tvWx);
    }
    // If tv_title is found but tv_wx is not, id is R.id.tv_wx and its package:id/tv_wx name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
