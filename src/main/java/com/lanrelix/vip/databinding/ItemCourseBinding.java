/*
 * Holds typed references to the views of the item_course layout, whose root is an
 * EasySwipeMenuLayout. A caller gets an instance from inflate, which creates the layout and passes
 * its root to bind, or from bind directly on a view that is already inflated. bind looks up each
 * required child by id in a fixed order and builds the object only when every lookup succeeds. The
 * first view it cannot find ends the search with an exception that names that view's id. All
 * fields are final and set once, so the references stay tied to the root they were found under.
 */
package com.lanrelix.vip.databinding;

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

import com.lanrelix.common.easyswipemenulayout.EasySwipeMenuLayout;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.vip.R;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Holds the same object as swipeMenu, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Not found by id: bind sets this to the root view itself, cast to EasySwipeMenuLayout, so it
   * and getRoot() return the same instance.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final DrawableTextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ItemCourseBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clRight,
      @NonNull ImageView ivLock, @NonNull ImageView ivLogo, @NonNull ImageView ivStatus,
      @NonNull EasySwipeMenuLayout swipeMenu, @NonNull TextView tvAction,
      @NonNull TextView tvActionStatus, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvDetail, @NonNull TextView tvReason, @NonNull DrawableTextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clRight = clRight;
    this.ivLock = ivLock;
    this.ivLogo = ivLogo;
    this.ivStatus = ivStatus;
    this.swipeMenu = swipeMenu;
    this.tvAction = tvAction;
    this.tvActionStatus = tvActionStatus;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvReason = tvReason;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // always off here and is done by hand below.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found, and views later in the order are never checked.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Runs after the ivStatus lookup. If any of the first five children is missing, the
      // NullPointerException below comes first; a root of another type fails here with
      // ClassCastException only once those five are found.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_status;
      TextView tvActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActionStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      DrawableTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null.
      return new ItemCourseBinding((EasySwipeMenuLayout) rootView, clItem, clRight, ivLock, ivLogo,
          ivStatus, swipeMenu, tvAction, tvActionStatus, tvDate, tvDelete, tvDetail, tvReason,
          tvSubTitle, tvTitle, tvVideoDuration);
    }
    // Reached only through break missingId. The message carries the resource name in
    // "package:id/name" form, e.g. "com.lanrelix.vip:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result valid, so callers see a missing view as a
    // NullPointerException and never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
