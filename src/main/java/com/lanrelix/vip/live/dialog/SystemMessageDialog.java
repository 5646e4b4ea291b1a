/*
 * A bottom-anchored, pull-to-refresh dialog that shows messages page by page but never fetches
 * them itself. A refresh, a load-more or show() sets `page` and asks the owner through
 * Callback.onRequestData, and results come back through this class's onResult or onError. Those
 * replies read the same `page` field to choose between replacing and appending the list, and to
 * pick which SmartRefreshLayout animation to finish. Tapping a row flips its expanded state
 * through MessageAdapter and then passes the message to the owner. setCallback must come before
 * show(), or no request is made.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.MessageBean;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SystemMessageDialog extends BaseDialog implements OnResultCallback<PageDTO<MessageBean>> {

    private MessageAdapter adapter;
    private Callback callback;
    /**
     * 1-based page number, where 1 means a fresh load. A reply is interpreted by the value this
     * field has when the reply arrives, not when it was requested.
     */
    private int page = 1;

    private SmartRefreshLayout refreshLayout;

    public SystemMessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_system_message;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new MessageAdapter();
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // Load-more moves to the next page before asking, so after page 2 has loaded the request
        // is for page 3.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        // Refresh goes back to page 1, so the reply replaces the list instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 0.5dp divider is drawn between rows and inset by the dp_70 and dp_15 dimensions.
        HLineItemDecoration decoration = new HLineItemDecoration(
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_0_5),
                getContext().getResources().getColor(com.lanrelix.common.R.color.color_ffd4d6d8),
                HLineItemDecoration.LineType.Center);
        decoration.setPadding(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_70),
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_15));
        recyclerView.addItemDecoration(decoration);
        adapter.setCallback((item, position) -> {
            // Passing the negated flag makes this a toggle: the adapter stores the new state and
            // rebinds the row.
            adapter.notifyItemChanged(position, !item.isExpand());
            // The owner marks the tapped message read.
            if (callback != null) {
                callback.onClick(item);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Anchored to the bottom, and dismissed by back or by a tap outside.
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Every show resets to page 1 and requests data before the dialog appears, so the list is
        // reloaded each time.
        page = 1;
        getData();
        super.show();
    }

    @Override
    public void onResult(String msg, PageDTO<MessageBean> data) {
        // Compares the server's page with total_page. Page 3 of 3 gives true, as does page 1 of 0,
        // and true tells the layout to stop offering load-more.
        boolean noMoreData = data.getPage().getPage()>=data.getPage().getTotal_page();
        if (page == 1) {
            adapter.setList(data.getList());
            refreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            adapter.addData(data.getList());
            // Load-more finishes after a 500 ms delay. Refresh finishes at once.
            refreshLayout.finishLoadMore(500, true, noMoreData);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // A failed load-more also marks no more data, so further load-more stays off until a
            // refresh. `page` keeps its incremented value.
            refreshLayout.finishLoadMore(500, false, true);
        }
    }


    /**
     * Does nothing when no owner callback is set.
     */
    public void getData() {
        if (callback != null) {
            callback.onRequestData(page);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

        private Callback callback;

        public MessageAdapter() {
            super(R.layout.item_sys_message);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder viewHolder, @NonNull MessageBean messageBean) {
            viewHolder.setText(R.id.tv_content, messageBean.getContent());
            viewHolder.setText(R.id.tv_date, messageBean.getAddtime());
            // The expanded flag drives both the action icon's check state and the content, which
            // is shown on a single line while collapsed.
            viewHolder.setText(R.id.tv_title, messageBean.getTitle());
            ((DrawableTextView) viewHolder.getView(R.id.tv_action)).setCheck(messageBean.isExpand());
            ((TextView) viewHolder.getView(R.id.tv_content)).setSingleLine(!messageBean.isExpand());
            // The position is looked up from the item at tap time rather than from bind time. If
            // the item is gone, the lookup gives an index that notifyItemChanged's range check
            // ignores.
            viewHolder.getView(R.id.cl_parent).setOnClickListener(new FastClickListener() {
                @Override
                public void onFastClick(View v) {
                    if (callback != null) {
                        callback.onClick(messageBean, getItemPosition(messageBean));
                    }
                }
            });
        }

        public void notifyItemChanged(int position, boolean isExpand) {
            // Positions outside 0 to size-1 are ignored silently.
            if (position >= 0 && position < getData().size()) {
                getData().get(position).setExpand(isExpand);
                notifyItemChanged(position);
            }
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public interface Callback {
            void onClick(MessageBean messageBean, int position);
        }
    }

    /**
     * onClick fires after the row has toggled. onRequestData gets the 1-based page to load.
     */
    public interface Callback {
        void onClick(MessageBean messageBean);

        void onRequestData(int page);

    }


}
