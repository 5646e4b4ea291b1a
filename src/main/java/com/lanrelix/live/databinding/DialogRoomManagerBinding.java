/*
 * Inflates or wraps the dialog_room_manager layout and exposes its RecyclerView and title
 * TextView. Both inflate overloads go through bind, which looks the two children up in order and
 * throws naming the first missing id.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.live.R;

public final class DialogRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvManager;

  @NonNull
  public final TextView tvTitle;

  private DialogRoomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvManager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvManager = rcvManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomManagerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcv_manager;
      // This RecyclerView is only located; this class never sets an adapter or layout manager on
      // it.
      RecyclerView rcvManager = ViewBindings.findChildViewById(rootView, id);
      if (rcvManager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, even when both children are found.
      return new DialogRoomManagerBinding((ConstraintLayout) rootView, rcvManager, tvTitle);
    }
    // If rcv_manager is present but tv_title is not, id is R.id.tv_title and the message ends with
    // its package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
