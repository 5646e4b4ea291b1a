/*
 * Binds the item_course_class layout: a ConstraintLayout root with one DrawableTextView whose id
 * is tv_course_class. inflate creates the layout and always routes its root through bind. bind
 * throws if that one view is absent and otherwise wraps the root and the view.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.vip.R;

public final class ItemCourseClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView tvCourseClass;

  private ItemCourseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView tvCourseClass) {
    this.rootView = rootView;
    this.tvCourseClass = tvCourseClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the addView below is the only attach; a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_course_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_course_class;
      DrawableTextView tvCourseClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClass == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // but does hold the view fails here with ClassCastException.
      return new ItemCourseClassBinding((ConstraintLayout) rootView, tvCourseClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
