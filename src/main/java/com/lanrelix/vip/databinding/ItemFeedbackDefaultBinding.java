/*
 * Binds item_feedback_default: a ConstraintLayout root, exposed both through getRoot() and as
 * containerDefault, plus one ImageView with id iv_default. bind requires only that ImageView, so
 * iv_default is the only id a failure message can name.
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

public final class ItemFeedbackDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root itself.
   */
  @NonNull
  public final ConstraintLayout containerDefault;

  @NonNull
  public final ImageView ivDefault;

  private ItemFeedbackDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDefault, @NonNull ImageView ivDefault) {
    this.rootView = rootView;
    this.containerDefault = containerDefault;
    this.ivDefault = ivDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of the wrong type is reported before a
      // missing iv_default would be.
      ConstraintLayout containerDefault = (ConstraintLayout) rootView;

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // rootView and containerDefault receive the same object.
      return new ItemFeedbackDefaultBinding((ConstraintLayout) rootView, containerDefault,
          ivDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
