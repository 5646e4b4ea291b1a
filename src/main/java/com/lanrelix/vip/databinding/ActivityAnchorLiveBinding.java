package com.lanrelix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.live.room.view.RoomCreatedView;
import com.lanrelix.live.room.view.live.LiveRoomView;
import com.lanrelix.vip.R;

/**
 * Holder for activity_anchor_live: the live view, the room pager and the room set-up form above them.
 */
public abstract class ActivityAnchorLiveBinding extends ViewDataBinding {

    @NonNull
    public final RoomCreatedView createRoomView;

    @NonNull
    public final LiveRoomView liveRoom;

    @NonNull
    public final ViewPager2 pagerAnchor;

    protected ActivityAnchorLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, RoomCreatedView createRoomView, LiveRoomView liveRoom, ViewPager2 pagerAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createRoomView = createRoomView;
        this.liveRoom = liveRoom;
        this.pagerAnchor = pagerAnchor;
    }

    @NonNull
    public static ActivityAnchorLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAnchorLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAnchorLiveBinding>inflateInternal(inflater, R.layout.activity_anchor_live, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAnchorLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAnchorLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAnchorLiveBinding>inflateInternal(inflater, R.layout.activity_anchor_live, null, false, component);
    }

    public static ActivityAnchorLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAnchorLiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnchorLiveBinding)bind(component, view, R.layout.activity_anchor_live);
    }
}
