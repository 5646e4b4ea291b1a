/*
 * Bottom sheet of room actions: camera, beauty, flashlight, mute all, share, manager list and
 * screen share. Each is a button that closes the sheet and then calls its own Callback method. The
 * dialog holds no state; the owner keeps the mute-all and screen-share labels current through
 * setShutUpAll and setScreenShare, which only change text. With no callback set, a button still
 * closes the sheet.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.live.R;

public class RoomMoreDialog extends BaseDialog {

    public RoomMoreDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_more;
    }

    /**
     * Black navigation bar while the sheet is open, in place of the BaseDialog value.
     */
    @Override
    public int getNavigationBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each click dismisses before notifying, so the sheet is already closing by the time a
        // callback runs.
        findViewById(R.id.tv_room_camera).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onToggleCamera();
            }
        });
        findViewById(R.id.tv_room_beauty).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onBeauty();
            }
        });

        findViewById(R.id.tv_flash_light).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onFlashlight();
            }
        });
        findViewById(R.id.tv_shutup_all).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onShutUpAll();
            }
        });
        findViewById(R.id.tv_room_share).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onShare();
            }
        });
        findViewById(R.id.tv_room_manager_list).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onManager();
            }
        });
        findViewById(R.id.tv_screen_share).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onScreenShare();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * When ban is true the button offers to cancel the mute, otherwise to mute everyone. Both
     * setters look the view up on each call, so the layout must already be inflated.
     */
    public void setShutUpAll(boolean ban) {
        ((TextView) findViewById(R.id.tv_shutup_all)).setText(ban ? R.string.txt_cancel_shutup : R.string.txt_shutup_all);
    }

    public void setScreenShare(boolean isShare) {
        ((TextView) findViewById(R.id.tv_screen_share)).setText(isShare ? "停止共享" : "屏幕共享");
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onToggleCamera();

        void onBeauty();

        void onFlashlight();

        void onShutUpAll();

        void onShare();

        void onManager();

        void onScreenShare();
    }
}
