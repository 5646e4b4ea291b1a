/*
 * Bottom sheet that lists online room users one page at a time. Pull-to-refresh resets page to 1,
 * load-more adds one, and getData passes page to Callback.onRequestData; the owner answers through
 * onResult or onError. The refresh flag lets show() fetch page 1 only when the list may be stale.
 * It starts true, is set true again by initData and by every change in the room user count, and is
 * cleared once page 1 arrives.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.BaseListBean;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.live.room.adapter.LiveRoomUserAdapter;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class RoomUserDialog extends BaseDialog implements OnResultCallback<BaseListBean<LiveRoomUser>> {

    /**
     * 1-based page last requested; onResult and onError use it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * True when the list should be reloaded on the next show().
     */
    private boolean refresh = true;

    private LiveRoomUserAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;

    public RoomUserDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_user;
    }

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView mRecyclerView = findViewById(R.id.rcv_online_user);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        adapter = new LiveRoomUserAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        HLineItemDecoration itemDecoration = new HLineItemDecoration(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_0_5),
                ContextCompat.getColor(getContext(), com.lanrelix.common.R.color.color_ffe5e5e5),
                HLineItemDecoration.LineType.Center);
        itemDecoration.setPadding(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_112),
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_15));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        refresh = true;
    }

    @Override
    public void registerLifecycle(LifecycleOwner owner) {
        super.registerLifecycle(owner);
        // Tied to the owner's lifecycle; a count change does not reload now, it only marks the
        // list stale for the next show().
        LiveRoomManager.getInstance().getLiveRoomUserCount.observe(owner, count -> refresh = true);
    }

    @Override
    public void show() {
        // The request goes out before the dialog appears; when not stale the previous list is
        // shown unchanged.
        if (refresh) {
            page = 1;
            getData();
        }
        super.show();
    }

    public void getData() {
        if (callback != null) {
            callback.onRequestData(page);
        }
    }

    public void setData(List<LiveRoomUser> data) {
        // Replaces the list without touching page, refresh or the refresh and load-more
        // indicators.
        adapter.setList(data);
    }

    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
        // Uses the adapter created in initViews, so this must be called after the views are set
        // up.
        adapter.setCallback(callback);
    }

    @Override
    public void onResult(String tag, BaseListBean<LiveRoomUser> data) {
        // Page 1 replaces the list and clears the stale flag; later pages append.
        if (page == 1) {
            refresh = false;
            adapter.setList(data.getList());
            smartRefreshLayout.finishRefresh(true);
        } else {
            adapter.addData(data.getList());
        }
        // For example, page 3 with total_page 3 gives true, and the footer then reports that there
        // is no more data.
        boolean isLastPage = data.getPage().getPage() >= data.getPage().getTotal_page();
        // Also runs for page 1, so a single-page result disables load-more right away; the footer
        // closes after a 500 ms delay.
        smartRefreshLayout.finishLoadMore(500, true, isLastPage);
    }

    @Override
    public void onError(int code, String msg) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh(false);
        } else  {
            // A failed load-more closes after 500 ms as failed and is also passed noMoreData as
            // true.
            smartRefreshLayout.finishLoadMore(500, false, true);
        }
    }

    /**
     * Extends the adapter's Callback, so one object serves both the page requests and whatever the
     * adapter reports.
     */
    public interface Callback extends LiveRoomUserAdapter.Callback {
        void onRequestData(int page);
    }
}
