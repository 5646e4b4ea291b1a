/*
 * Inflates or wraps the dialog_location_toggle layout and keeps typed references to its root and
 * three text views. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order, then either builds the binding or throws an exception naming the first id it could not
 * find.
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

import com.lanrelix.live.R;

public final class DialogLocationToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHideLocation;

  @NonNull
  public final TextView tvShowLocation;

  @NonNull
  public final TextView tvTitle;

  private DialogLocationToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHideLocation, @NonNull TextView tvShowLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvHideLocation = tvHideLocation;
    this.tvShowLocation = tvShowLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching happens separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_location_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationToggleBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_hide_location;
      // findChildViewById searches only the root's descendants, so a root that is not a ViewGroup
      // makes this first lookup fail and tv_hide_location is reported.
      TextView tvHideLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHideLocation == null) {
        break missingId;
      }

      id = R.id.tv_show_location;
      TextView tvShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLocationToggleBinding((ConstraintLayout) rootView, tvHideLocation,
          tvShowLocation, tvTitle);
    }
    // For example, if tv_hide_location is found but tv_show_location is not, id still holds
    // R.id.tv_show_location and the message ends with its full package:id/tv_show_location name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
