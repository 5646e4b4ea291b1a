/*
 * View binding for the custom toast layout: a FrameLayout root holding a CardView and a
 * DrawableTextView for the message. inflate loads the layout unattached, adds it to the parent
 * when asked, and calls bind, which looks up both children and throws a NullPointerException
 * naming the first one missing.
 */
package com.lanrelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.R;
import com.lanrelix.common.widget.DrawableTextView;

public final class ViewCustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final DrawableTextView message;

  private ViewCustomToastBinding(@NonNull FrameLayout rootView, @NonNull CardView cvRoot,
      @NonNull DrawableTextView message) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // Uses the platform id android.R.id.message rather than an app id, so the layout must give
      // the text view that framework id.
      id = android.R.id.message;
      DrawableTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewCustomToastBinding((FrameLayout) rootView, cvRoot, message);
    }
    // For a missing message view this yields "android:id/message", since that id belongs to the
    // framework package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
