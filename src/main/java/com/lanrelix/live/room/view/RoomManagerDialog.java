/*
 * Bottom sheet listing the room's manager users in a vertical list with thin divider lines. The
 * dialog only wires the list; rendering and item actions belong to LiveRoomManagerAdapter, whose
 * callback setCallback installs directly on the adapter. setData, remove and setCallback all use
 * the adapter built in initViews, so they must be called after initViews has run.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.live.R;
import com.lanrelix.live.room.adapter.LiveRoomManagerAdapter;

import java.util.List;

public class RoomManagerDialog extends BaseDialog {

    public RoomManagerDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_manager;
    }

    private TextView tvTitle;
    private LiveRoomManagerAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        tvTitle = findViewById(R.id.tv_title);

        RecyclerView recyclerView = findViewById(R.id.rcv_manager);
        adapter = new LiveRoomManagerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The divider is a dp_0_5 line in a light grey, drawn with the Center line type.
        // setPadding then gives it dp_75 and dp_15 insets, read as pixel sizes from the common
        // dimension resources.
        HLineItemDecoration itemDecoration = new HLineItemDecoration(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_0_5), ContextCompat.getColor(getContext(),com.lanrelix.common.R.color.color_ffe5e5e5), HLineItemDecoration.LineType.Center);
        itemDecoration.setPadding(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_75),getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_15));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setData(List<UserBean> data) {
        adapter.setList(data);

    }

    public void remove(UserBean user) {
        adapter.remove(user);
    }

    public void setCallback(LiveRoomManagerAdapter.Callback callback) {
        adapter.setCallback(callback);
    }
}
