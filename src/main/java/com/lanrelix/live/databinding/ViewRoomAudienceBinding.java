/*
 * Binds the room audience layout: a FrameLayout root containing a LiveRoomView and a ViewPager2.
 * bind() looks up the two in that order and throws a NullPointerException naming the first missing
 * id. inflate() always passes a freshly inflated, unattached root to it.
 */
package com.lanrelix.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.live.R;
import com.lanrelix.live.room.view.live.LiveRoomView;

public final class ViewRoomAudienceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LiveRoomView liveRoom;

    @NonNull
    public final ViewPager2 pagerAudience;

    private ViewRoomAudienceBinding(@NonNull FrameLayout rootView, @NonNull LiveRoomView liveRoom,
            @NonNull ViewPager2 pagerAudience) {
        this.rootView = rootView;
        this.liveRoom = liveRoom;
        this.pagerAudience = pagerAudience;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached below when requested and
        // must then be non-null.
        View root = inflater.inflate(R.layout.view_room_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRoomAudienceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If live_room is missing, the block is left with id still set to it, and pager_audience
        // is never looked up.
        missingId: {
            id = R.id.live_room;
            LiveRoomView liveRoom = ViewBindings.findChildViewById(rootView, id);
            if (liveRoom == null) {
                break missingId;
            }

            id = R.id.pager_audience;
            // Typed by the variable; a view of another class under this id throws
            // ClassCastException.
            ViewPager2 pagerAudience = ViewBindings.findChildViewById(rootView, id);
            if (pagerAudience == null) {
                break missingId;
            }

            // rootView must be a FrameLayout for this cast to succeed.
            return new ViewRoomAudienceBinding((FrameLayout) rootView, liveRoom, pagerAudience);
        }
        // Converts the failing numeric id into its resource name so the message is readable;
        // getResourceName throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
