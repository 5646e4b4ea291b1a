/*
 * Bottom sheet for choosing between two meeting types, coded 0 and 1 as the meetingType comment
 * notes. Tapping an option always closes the sheet, but marks the choice and notifies the callback
 * only when it differs from the current type. setMeetingType lets the owner set the checked option
 * without a callback and needs initViews to have run.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.live.R;

public class RoomTypeDialog extends BaseDialog {
    public RoomTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_type;
    }

    private DrawableTextView tvNormalMeeting, tvSelfMeeting;
    /**
     * Starts at 0 without checking either view; the check marks appear only once setMeetingType
     * runs.
     */
    private int meetingType = 0;//0,正常会议；1，自由会议

    @Override
    public void initViews() {
        super.initViews();
        tvNormalMeeting = findViewById(R.id.tv_normal_meeting);
        tvSelfMeeting = findViewById(R.id.tv_self_meeting);
        tvNormalMeeting.setOnClickListener(v -> {
            if (meetingType != 0) {
                setMeetingType(0);
                if (callback != null) {
                    callback.onMeetingType(0);
                }
            }
            dismiss();
        });
        tvSelfMeeting.setOnClickListener(v -> {
            if (meetingType != 1) {
                setMeetingType(1);
                if (callback != null) {
                    callback.onMeetingType(1);
                }
            }
            dismiss();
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
     * Any value other than 0 or 1 is stored but leaves both options unchecked.
     */
    public void setMeetingType(int type) {
        meetingType = type;
        tvNormalMeeting.setCheck(meetingType == 0);
        tvSelfMeeting.setCheck(meetingType == 1);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onMeetingType(int type);
    }
}
