/*
 * Hosts a live room under a two-page ViewPager2 for the audience. The room-info view is attached
 * only to the first page. Touches on whichever page is selected are copied down to the live room
 * beneath. The LiveRoomHelper is built from the info view and the live room; it is the handle the
 * listener setters, setLifecycle and release forward to.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.live.databinding.ViewRoomAudienceBinding;
import com.lanrelix.live.room.adapter.RoomActionPagerAdapter;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.live.room.view.live.impl.OnLiveRoomActionListener;

public class RoomAudienceView extends FrameLayout {
    private ViewRoomAudienceBinding binding;
    private RoomActionPagerAdapter adapter;
    private LiveRoomHelper liveRoomHelper;
    private LiveRoomInfoView liveRoomInfoView;

    public RoomAudienceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RoomAudienceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomAudienceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RoomAudienceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewRoomAudienceBinding.inflate(LayoutInflater.from(context), this, true);
        liveRoomInfoView = new LiveRoomInfoView(context);
        adapter = new RoomActionPagerAdapter();
        binding.pagerAudience.setAdapter(adapter);
        // With two pages and an offscreen limit of 1, the neighbouring page stays laid out while
        // the other is shown.
        binding.pagerAudience.setOffscreenPageLimit(1);
        adapter.addData("1");
        adapter.addData("2");
        binding.pagerAudience.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The info view can have only one parent, so it is detached before it may be
                // re-added to page 0's container.
                ViewGroup parent = (ViewGroup) liveRoomInfoView.getParent();
                if (parent != null) {
                    parent.removeView(liveRoomInfoView);
                }
                if (position == 0) {
                    adapter.getViewHolder(position).getContainer().addView(liveRoomInfoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // A copy of each event goes to the live room, and false is returned so the pager
                // still receives the touch and can swipe.
                adapter.getViewHolder(position).getContainer().setOnTouchListener((v, event) -> {
                    binding.liveRoom.dispatchTouchEvent(MotionEvent.obtain(event));
                    return false;
                });
            }
        });
        // Created last, after the info view and binding exist, so the null checks in the setters
        // pass whenever construction has completed.
        liveRoomHelper = new LiveRoomHelper(liveRoomInfoView, binding.liveRoom);
    }

    public void setLifecycle(LifecycleOwner owner) {
        // A destroyed owner is skipped so the helper never observes a finished lifecycle.
        if (owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            liveRoomHelper.observe(owner);
        }
    }

    public void setLiveRoomLinkMicListener(OnLinkMicListener onLinkMicListener) {
        if (liveRoomHelper != null) {
            liveRoomHelper.setLiveRoomLinkMicListener(onLinkMicListener);
        }
    }

    public void setLiveRoomActionListener(OnLiveRoomActionListener onLiveRoomActionListener) {
        if (liveRoomHelper != null) {
            liveRoomHelper.setLiveRoomActionListener(onLiveRoomActionListener);
        }
    }

    public void setLiveRoomCallback(LiveRoomInfoView.Callback callback) {
        if (liveRoomHelper != null) {
            liveRoomHelper.setLiveRoomCallback(callback);
        }
    }

    public LiveRoomHelper getLiveRoomHelper() {
        return liveRoomHelper;
    }

    public void release() {
        liveRoomHelper.exit();
    }
}
