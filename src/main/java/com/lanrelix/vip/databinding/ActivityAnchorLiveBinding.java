package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.live.room.view.RoomCreatedView;
import com.lanrelix.live.room.view.live.LiveRoomView;
import com.lanrelix.vip.R;

/**
 * View binding for activity_anchor_live: the live view, the room pager and the room set-up form above them.
 */
public final class ActivityAnchorLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomCreatedView createRoomView;

  @NonNull
  public final LiveRoomView liveRoom;

  @NonNull
  public final ViewPager2 pagerAnchor;

  private ActivityAnchorLiveBinding(@NonNull ConstraintLayout rootView, @NonNull RoomCreatedView createRoomView, @NonNull LiveRoomView liveRoom, @NonNull ViewPager2 pagerAnchor) {
    this.rootView = rootView;
    this.createRoomView = createRoomView;
    this.liveRoom = liveRoom;
    this.pagerAnchor = pagerAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anchor_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_room_view;
      RoomCreatedView createRoomView = ViewBindings.findChildViewById(rootView, id);
      if (createRoomView == null) {
        break missingId;
      }

      id = R.id.live_room;
      LiveRoomView liveRoom = ViewBindings.findChildViewById(rootView, id);
      if (liveRoom == null) {
        break missingId;
      }

      id = R.id.pager_anchor;
      ViewPager2 pagerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (pagerAnchor == null) {
        break missingId;
      }

      return new ActivityAnchorLiveBinding((ConstraintLayout) rootView, createRoomView, liveRoom, pagerAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
