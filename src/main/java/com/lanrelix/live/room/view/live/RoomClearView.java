/*
 * Overlays a live room with the anchor's avatar and name, a follow button and an audience count.
 * Taps on the close, follow, avatar and audience views go to one optional Callback. Callers push
 * the displayed state in through the setters.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.GlideManager;
import com.lanrelix.live.databinding.ViewRoomClearBinding;

import java.text.MessageFormat;

public class RoomClearView extends ConstraintLayout {

    @Nullable
    private Callback callback;
    private ViewRoomClearBinding binding;
    private boolean canClick;

    public interface Callback {
        void onAnchorInfo();
        void onRoomOnlineUser();
        void onFollow();
        void onRoomClose();
    }

    public RoomClearView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RoomClearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomClearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RoomClearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each listener checks callback at tap time, so taps made before setCallback, or after it is
     * set to null, are ignored.
     */
    private void initView(Context context) {
        binding = ViewRoomClearBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivClose.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRoomClose();
            }
        });

        binding.tvFollow.setOnClickListener(v -> {
            if (callback != null) {
                callback.onFollow();
            }
        });

        binding.ivAvator.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAnchorInfo();
            }
        });

        binding.tvAudience.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRoomOnlineUser();
            }
        });
    }

    /**
     * Shows or hides every view in groupAll together.
     */
    public void showRoomInfo(boolean isShow) {
        binding.groupAll.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * authType -1, 0 and 2 hide the status icon and clear the name's check state, 1 shows the
     * icon, and 3 shows it and sets the check. Any other value leaves both as the previous call
     * set them.
     */
    public void setAnchorInfo(String avatar, String name, int authType) {
        GlideManager.loadAvatar(getContext(), avatar, binding.ivAvator);
        binding.tvName.setText(name);
        switch (authType) {
            case -1:
            case 0:
            case 2:
                binding.ivStatus.setVisibility(GONE);
                binding.tvName.setCheck(false);
                break;
            case 1:
                binding.ivStatus.setVisibility(VISIBLE);
                binding.tvName.setCheck(false);
                break;
            case 3:
                binding.ivStatus.setVisibility(VISIBLE);
                binding.tvName.setCheck(true);
                break;
        }
    }

    /**
     * The follow button is visible only while not yet followed.
     */
    public void setFollow(boolean isFollow) {
        binding.tvFollow.setVisibility(isFollow ? GONE : VISIBLE);
    }

    /**
     * MessageFormat formats the int with the default locale's number format, so 12345 can appear
     * with a grouping separator, such as "12,345".
     */
    public void setLiveRoomUsersCount(int count) {
        binding.tvAudience.setText(MessageFormat.format("{0}", count));
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }
}
