/*
 * Binds the item_logout_reason layout, whose one required view is a CheckedTextView, under a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it to a parent, and
 * delegates to bind, which returns a binding or throws naming the missing id.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.vip.R;

public final class ItemLogoutReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView tvItem;

  private ItemLogoutReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The optional addView afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_logout_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoutReasonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is tv_item.
    missingId: {
      id = R.id.tv_item;
      CheckedTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast only after tv_item is found, so a root of the wrong class throws
      // ClassCastException rather than the missing-view error.
      return new ItemLogoutReasonBinding((ConstraintLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the absent view by its full resource name, such as "com.lanrelix.vip:id/tv_item".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
