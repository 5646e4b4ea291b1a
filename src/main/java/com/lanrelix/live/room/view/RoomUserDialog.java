/*
 * Bottom-anchored, cancelable dialog listing online room users in a vertical RecyclerView with
 * divider lines between rows. The host fills it through setData and hands a LiveRoomUserAdapter
 * callback through setCallback, and both go straight to the adapter.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.live.R;
import com.lanrelix.live.room.adapter.LiveRoomUserAdapter;

import java.util.List;

public class RoomUserDialog extends BaseDialog {
    /**
     * Created in initViews; setData and setCallback use it directly, so they need initViews to
     * have run first or they throw NullPointerException.
     */
    private LiveRoomUserAdapter adapter;

    public RoomUserDialog(Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_user;
    }

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView rcvOnlineUser = findViewById(R.id.rcv_online_user);
        adapter = new LiveRoomUserAdapter();
        rcvOnlineUser.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvOnlineUser.setAdapter(adapter);
        // The divider is half a dp thick in the color_ffe5e5e5 colour and uses the Center line
        // type, with the two padding dimensions applied next.
        HLineItemDecoration decoration = new HLineItemDecoration(
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_0_5),
                ContextCompat.getColor(getContext(), com.lanrelix.common.R.color.color_ffe5e5e5),
                HLineItemDecoration.LineType.Center);
        decoration.setPadding(
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_112),
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_15)
        );
        rcvOnlineUser.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        // A back press and a tap outside the dialog both dismiss it.
        setCanceledOnTouchOutside(true);
    }


    public void setData(List<LiveRoomUser> userList) {
        // setList replaces the whole list rather than appending to it.
        adapter.setList(userList);
    }

    public void setCallback(LiveRoomUserAdapter.Callback callback) {
        adapter.setCallback(callback);
    }
}
