/*
 * Binds the item_meeting_manage layout, whose root is a SwipeLayout, to nine public view fields.
 * inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks up eight
 * descendants by id and takes swipeLayout from the root itself. Any id not found stops the lookups
 * and is named in a NullPointerException. Otherwise the binding holds all the views for its
 * lifetime, and getRoot returns the same SwipeLayout as swipeLayout.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lanrelix.vip.R;

public final class ItemMeetingManageBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomWrapper;

  @NonNull
  public final TextView btnStatics;

  @NonNull
  public final CheckedTextView ctvCheck;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Same object as rootView, taken by casting the root, not a separate child view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatch;

  private ItemMeetingManageBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayoutCompat bottomWrapper, @NonNull TextView btnStatics,
      @NonNull CheckedTextView ctvCheck, @NonNull ConstraintLayout itemLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.btnStatics = btnStatics;
    this.ctvCheck = ctvCheck;
    this.itemLayout = itemLayout;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_meeting_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingManageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so at a break it holds the missing view. If bottom_wrapper and
    // btn_statics are found but ctv_check is not, id is R.id.ctv_check, and item_layout onward are
    // never looked up.
    missingId: {
      id = R.id.bottom_wrapper;
      // The typed assignment casts the found view, so a matching id on a view of another class
      // throws ClassCastException instead of the missing-view error.
      LinearLayoutCompat bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.btn_statics;
      TextView btnStatics = ViewBindings.findChildViewById(rootView, id);
      if (btnStatics == null) {
        break missingId;
      }

      id = R.id.ctv_check;
      CheckedTextView ctvCheck = ViewBindings.findChildViewById(rootView, id);
      if (ctvCheck == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // This root cast runs between the item_layout and tv_delete lookups, so a root of the wrong
      // class throws ClassCastException only after the first four lookups succeed.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The root is passed both as rootView and as swipeLayout, so the two fields share one
      // object.
      return new ItemMeetingManageBinding((SwipeLayout) rootView, bottomWrapper, btnStatics,
          ctvCheck, itemLayout, swipeLayout, tvDelete, tvName, tvTime, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by full resource name, such as "com.lanrelix.vip:id/tv_watch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
