/*
 * Binds the item_main_home_live_head layout to fifteen public view fields plus its LinearLayout
 * root. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * looks up fourteen descendants by id in alphabetical order of id name and takes topGroup from the
 * root itself. It returns a binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first id it could not find. All fields are final, so a binding
 * keeps the views it was built with.
 */
package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.vip.R;
import com.ruffian.library.widget.RImageView;

public final class ItemMainHomeLiveHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseEmptyTip;

  @NonNull
  public final TextView followEmptyTip;

  @NonNull
  public final LinearLayout groupCourse;

  @NonNull
  public final LinearLayout groupFollow;

  @NonNull
  public final LinearLayout groupRecommend;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView recommendEmptyTip;

  @NonNull
  public final RecyclerView recyclerViewCourse;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  /**
   * Holds the root view itself, the same object that getRoot returns, rather than a descendant.
   */
  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvFollowMore;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecommendMore;

  private ItemMainHomeLiveHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseEmptyTip, @NonNull TextView followEmptyTip,
      @NonNull LinearLayout groupCourse, @NonNull LinearLayout groupFollow,
      @NonNull LinearLayout groupRecommend, @NonNull RImageView ivAvatar,
      @NonNull TextView recommendEmptyTip, @NonNull RecyclerView recyclerViewCourse,
      @NonNull RecyclerView recyclerViewRecommend, @NonNull LinearLayout topGroup,
      @NonNull TextView tvCourseMore, @NonNull TextView tvFollowMore,
      @NonNull TextView tvFollowNum, @NonNull TextView tvNickname,
      @NonNull TextView tvRecommendMore) {
    this.rootView = rootView;
    this.courseEmptyTip = courseEmptyTip;
    this.followEmptyTip = followEmptyTip;
    this.groupCourse = groupCourse;
    this.groupFollow = groupFollow;
    this.groupRecommend = groupRecommend;
    this.ivAvatar = ivAvatar;
    this.recommendEmptyTip = recommendEmptyTip;
    this.recyclerViewCourse = recyclerViewCourse;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.topGroup = topGroup;
    this.tvCourseMore = tvCourseMore;
    this.tvFollowMore = tvFollowMore;
    this.tvFollowNum = tvFollowNum;
    this.tvNickname = tvNickname;
    this.tvRecommendMore = tvRecommendMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeLiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeLiveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params without adding
    // the view. The addView below then attaches it and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_main_home_live_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeLiveHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it naming the failure. For example, if
    // the first eight lookups succeed and recycler_view_recommend is absent, id is
    // R.id.recycler_view_recommend when the block is left, and neither the root cast nor the five
    // later lookups run.
    missingId: {
      id = R.id.course_empty_tip;
      TextView courseEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyTip == null) {
        break missingId;
      }

      id = R.id.follow_empty_tip;
      TextView followEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (followEmptyTip == null) {
        break missingId;
      }

      id = R.id.group_course;
      // Assigning to the declared type casts the found view, so a view with this id of another
      // class throws ClassCastException rather than counting as missing.
      LinearLayout groupCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupCourse == null) {
        break missingId;
      }

      id = R.id.group_follow;
      LinearLayout groupFollow = ViewBindings.findChildViewById(rootView, id);
      if (groupFollow == null) {
        break missingId;
      }

      id = R.id.group_recommend;
      LinearLayout groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recommend_empty_tip;
      TextView recommendEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (recommendEmptyTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_course;
      RecyclerView recyclerViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourse == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommend;
      RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast and used as topGroup. Because this cast sits
      // midway, a root of the wrong class fails only after the nine lookups before it succeed, and
      // before the five after it are tried.
      LinearLayout topGroup = (LinearLayout) rootView;

      id = R.id.tv_course_more;
      TextView tvCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_follow_more;
      TextView tvFollowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMore == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as topGroup, so both refer to one
      // object.
      return new ItemMainHomeLiveHeadBinding((LinearLayout) rootView, courseEmptyTip,
          followEmptyTip, groupCourse, groupFollow, groupRecommend, ivAvatar, recommendEmptyTip,
          recyclerViewCourse, recyclerViewRecommend, topGroup, tvCourseMore, tvFollowMore,
          tvFollowNum, tvNickname, tvRecommendMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, such as "com.lanrelix.vip:id/tv_nickname".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
