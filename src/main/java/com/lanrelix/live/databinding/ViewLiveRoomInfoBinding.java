/*
 * Holds typed references to every required view of the live room info layout so callers reach them
 * without repeated lookups. Callers get an instance from an inflate method, which builds the view
 * tree, or from bind, when the tree already exists. Both paths end in bind, which looks up each
 * required child id in turn and hands the results to the private constructor. The fields are final
 * and set once, so a binding keeps pointing at the same views for its whole life. If any id is
 * absent, bind throws rather than returning a partial binding.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.common.widget.gift.RewardLayout;
import com.lanrelix.common.widget.like.LikeAnimationView;
import com.lanrelix.live.R;
import com.lanrelix.live.room.view.live.GoodCardView;
import com.lanrelix.live.room.view.live.RoomChatView;

public final class ViewLiveRoomInfoBinding implements ViewBinding {
  /**
   * Top view of the layout; clParent holds this same object, so both fields always refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgChat;

  @NonNull
  public final ConstraintLayout bgProfile;

  /**
   * Barriers and guidelines draw nothing, but bind treats them as required like any other view, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brEndBtn;

  @NonNull
  public final Barrier brTopBtn;

  @NonNull
  public final DrawableTextView btnCart;

  @NonNull
  public final DrawableTextView btnGift;

  @NonNull
  public final DrawableTextView btnLinkMic;

  @NonNull
  public final DrawableTextView btnMessage;

  @NonNull
  public final DrawableTextView btnMicrophone;

  /**
   * Same object as the root view, taken by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RewardLayout giftContainer;

  @NonNull
  public final Guideline glH;

  @NonNull
  public final Guideline glV;

  @NonNull
  public final GoodCardView goodCard;

  @NonNull
  public final RoundImageView ivAvator;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPopView;

  @NonNull
  public final ImageView ivShareRoom;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LikeAnimationView likeView;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLinkMicCount;

  @NonNull
  public final DrawableTextView tvLiveTime;

  @NonNull
  public final DrawableTextView tvName;

  @NonNull
  public final RoomChatView viewChatRoom;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ViewLiveRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull View bgChat, @NonNull ConstraintLayout bgProfile, @NonNull Barrier brEndBtn,
      @NonNull Barrier brTopBtn, @NonNull DrawableTextView btnCart, @NonNull DrawableTextView btnGift,
      @NonNull DrawableTextView btnLinkMic, @NonNull DrawableTextView btnMessage,
      @NonNull DrawableTextView btnMicrophone, @NonNull ConstraintLayout clParent,
      @NonNull RewardLayout giftContainer, @NonNull Guideline glH, @NonNull Guideline glV,
      @NonNull GoodCardView goodCard, @NonNull RoundImageView ivAvator, @NonNull ImageView ivChat,
      @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull ImageView ivPopView,
      @NonNull ImageView ivShareRoom, @NonNull ImageView ivStatus,
      @NonNull LikeAnimationView likeView, @NonNull StatusBarView sbv,
      @NonNull TextView tvAudience, @NonNull TextView tvFollow, @NonNull TextView tvLinkMicCount,
      @NonNull DrawableTextView tvLiveTime, @NonNull DrawableTextView tvName,
      @NonNull RoomChatView viewChatRoom) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgChat = bgChat;
    this.bgProfile = bgProfile;
    this.brEndBtn = brEndBtn;
    this.brTopBtn = brTopBtn;
    this.btnCart = btnCart;
    this.btnGift = btnGift;
    this.btnLinkMic = btnLinkMic;
    this.btnMessage = btnMessage;
    this.btnMicrophone = btnMicrophone;
    this.clParent = clParent;
    this.giftContainer = giftContainer;
    this.glH = glH;
    this.glV = glV;
    this.goodCard = goodCard;
    this.ivAvator = ivAvator;
    this.ivChat = ivChat;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivPopView = ivPopView;
    this.ivShareRoom = ivShareRoom;
    this.ivStatus = ivStatus;
    this.likeView = likeView;
    this.sbv = sbv;
    this.tvAudience = tvAudience;
    this.tvFollow = tvFollow;
    this.tvLinkMicCount = tvLinkMicCount;
    this.tvLiveTime = tvLiveTime;
    this.tvName = tvName;
    this.viewChatRoom = viewChatRoom;
  }

  /**
   * Returns the top view that inflate or bind received; callers show this one view to display the
   * whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ViewLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching layout params for the root;
   * attach is always false there.
   */
  @NonNull
  public static ViewLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_room_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // Inflation alone does not prove the layout has every id; bind still checks each one and
    // throws if one is absent.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, e.g. one inflated elsewhere; rootView must be a
   * ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ViewLiveRoomInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with bg_bottom present and bg_chat absent, id still holds R.id.bg_chat at the
    // break, and no id after it is searched, even if later ones are also absent.
    missingId: {
      id = R.id.bg_bottom;
      // findChildViewById searches the descendants of rootView but not rootView itself, and its
      // generic result is cast to the declared type, so a view with the right id but another class
      // throws ClassCastException at the assignment.
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_chat;
      View bgChat = ViewBindings.findChildViewById(rootView, id);
      if (bgChat == null) {
        break missingId;
      }

      id = R.id.bg_profile;
      ConstraintLayout bgProfile = ViewBindings.findChildViewById(rootView, id);
      if (bgProfile == null) {
        break missingId;
      }

      id = R.id.br_end_btn;
      Barrier brEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (brEndBtn == null) {
        break missingId;
      }

      id = R.id.br_top_btn;
      Barrier brTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (brTopBtn == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      DrawableTextView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      DrawableTextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_link_mic;
      DrawableTextView btnLinkMic = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkMic == null) {
        break missingId;
      }

      id = R.id.btn_message;
      DrawableTextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      DrawableTextView btnMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      // The root is skipped by findChildViewById, so its field is filled by a direct cast; no
      // missing-id check is needed for it.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.gift_container;
      RewardLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      id = R.id.gl_v;
      Guideline glV = ViewBindings.findChildViewById(rootView, id);
      if (glV == null) {
        break missingId;
      }

      id = R.id.good_card;
      GoodCardView goodCard = ViewBindings.findChildViewById(rootView, id);
      if (goodCard == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      RoundImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pop_view;
      ImageView ivPopView = ViewBindings.findChildViewById(rootView, id);
      if (ivPopView == null) {
        break missingId;
      }

      id = R.id.iv_share_room;
      ImageView ivShareRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRoom == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.like_view;
      LikeAnimationView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.tv_audience;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_link_mic_count;
      TextView tvLinkMicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMicCount == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      DrawableTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DrawableTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_chat_room;
      RoomChatView viewChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRoom == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the root is passed twice, once as rootView
      // and once as clParent.
      return new ViewLiveRoomInfoBinding((ConstraintLayout) rootView, bgBottom, bgChat, bgProfile,
          brEndBtn, brTopBtn, btnCart, btnGift, btnLinkMic, btnMessage, btnMicrophone, clParent,
          giftContainer, glH, glV, goodCard, ivAvator, ivChat, ivClose, ivMore, ivPopView,
          ivShareRoom, ivStatus, likeView, sbv, tvAudience, tvFollow, tvLinkMicCount, tvLiveTime,
          tvName, viewChatRoom);
    }
    // getResourceName turns the int id into its full resource name, giving package, type and
    // entry, so the message shows the layout id; it throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the non-null contract of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
