/*
 * A bottom-anchored, cancelable dialog of actions on one room member, where each button reports a
 * fixed action code together with the stored user through a single Callback. setUser stores the
 * user and switches between the mute buttons and the unmute button, and shows or hides the manager
 * button. setUser dereferences the TextViews assigned in initViews, so it must be called only
 * after initViews has run. The remove, manager and back buttons dismiss the dialog before
 * reporting, while the three mute buttons leave it open.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.live.R;

public class RoomUserSetDialog extends BaseDialog {
    /**
     * Assigned in initViews and then shown or hidden by setUser to match the member's current
     * state.
     */
    private TextView tvShutUp, tvShutUpForever, tvShutUpCancel, tvManager;
    /**
     * Handed back unchanged with every action; it stays null if setUser was never called, and
     * listeners then receive null.
     */
    private RoomUserInfo user;

    public RoomUserSetDialog(Context context) {
        super(context, true);
    }

    /**
     * Each constant from 0 to 5 belongs to exactly one button in initViews.
     */
    public interface Callback {
        int ACTION_REMOVE_OUT = 0;
        int ACTION_SHUTUP_CURRENT = 1;
        int ACTION_SHUTUP_FOREVER = 2;
        int ACTION_SHUTUP_CANCEL = 3;
        int ACTION_SET_MANAGER = 4;
        int ACTION_GO_BACK = 5;

        void onAction(int action, RoomUserInfo userInfo);
    }

    private Callback callback;

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_user_set;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.tv_remove).setOnClickListener(v -> {
            //移除房间
            dismiss();
            if (null != callback) {
                callback.onAction(Callback.ACTION_REMOVE_OUT, user);
            }
        });
        tvShutUp = findViewById(R.id.tv_shut_up);
        tvShutUp.setOnClickListener(v -> {
            //禁言
            if (null != callback) {
                callback.onAction(Callback.ACTION_SHUTUP_CURRENT, user);
            }
        });
        tvShutUpForever = findViewById(R.id.tv_shut_up_forever);
        tvShutUpForever.setOnClickListener(v -> {
            //永久禁言
            if (null != callback) {
                callback.onAction(Callback.ACTION_SHUTUP_FOREVER, user);
            }
        });
        tvShutUpCancel = findViewById(R.id.tv_shut_up_cancel);
        tvShutUpCancel.setOnClickListener(v -> {
            //取消禁言
            if (null != callback) {
                callback.onAction(Callback.ACTION_SHUTUP_CANCEL, user);
            }
        });
        tvManager = findViewById(R.id.tv_manager);
        tvManager.setOnClickListener(v -> {
            //设置|取消管理员
            dismiss();
            if (null != callback) {
                callback.onAction(Callback.ACTION_SET_MANAGER, user);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            //取消
            dismiss();
            if (null != callback) {
                callback.onAction(Callback.ACTION_GO_BACK, user);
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

    public void setUser(RoomUserInfo user) {
        this.user = user;
        // A null user is stored but leaves every button's visibility as it was before.
        if (null != user) {
            // An is_shut_up value of 1 shows only the unmute button; any other value, for example
            // 0, shows mute and mute-forever and hides unmute.
            if (user.getIs_shut_up() == 1) {
                tvShutUpCancel.setVisibility(View.VISIBLE);
                tvShutUp.setVisibility(View.GONE);
                tvShutUpForever.setVisibility(View.GONE);
            } else {
                tvShutUpCancel.setVisibility(View.GONE);
                tvShutUp.setVisibility(View.VISIBLE);
                tvShutUpForever.setVisibility(View.VISIBLE);
            }
            // The manager button appears only when admin_role is exactly 1 and is hidden for every
            // other value.
            if (user.getAdmin_role() == 1) { //管理员
                tvManager.setVisibility(View.VISIBLE);
            } else {
                tvManager.setVisibility(View.GONE);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
