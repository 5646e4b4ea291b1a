/*
 * View binding for the common title bar layout: inflate builds the view tree and passes it to
 * bind, which looks up the back icon, the title text and the menu text by id and wraps them with
 * the root. bind throws a NullPointerException naming the first id it cannot find, so a binding
 * exists only when all three views are present.
 */
package com.lanrelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppBack;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvMenu;

  private CommonTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppBack,
      @NonNull TextView tvAppTitle, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivAppBack = ivAppBack;
    this.tvAppTitle = tvAppTitle;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root, not the parent;
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out of the block leaves the failing
    // id for the message below.
    missingId: {
      id = R.id.iv_app_back;
      ImageView ivAppBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAppBack == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CommonTitleBarBinding((ConstraintLayout) rootView, ivAppBack, tvAppTitle, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
