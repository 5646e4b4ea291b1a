/*
 * Bottom sheet that lists pending link-mic applications, with buttons to turn link-mic on or off
 * and to refresh. It fetches nothing itself: a refresh asks the Callback through onRequestData,
 * and the owner sends results back through onResult, setData or onError, which close the
 * pull-to-refresh. Tapping accept sets isAccepting, and while it is set setData drops incoming
 * lists so the list is not replaced during an accept. setLinkMicResult with 0 or 3 clears the flag
 * and asks for data again; cancelling the dialog only clears it.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.vip.R;
import com.lanrelix.vip.live.adapter.LinkMicListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class LinkMicListDialog extends BaseDialog implements OnResultCallback<CommonPage<LinkMicApply>> {

    private LinkMicListAdapter adapter;
    private TextView tvLinkMicDisable;
    private TextView tvLinkMicEnable;
    private SmartRefreshLayout smartRefreshLayout;
    private DrawableTextView tvRefresh;

    public LinkMicListDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_link_mic_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView mRecyclerView = findViewById(R.id.rcv_link_mic_list);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        // Only pull-to-refresh is used; no next page is ever requested.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        adapter = new LinkMicListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Separator half a dp thick, padded with the 70dp and 15dp dimensions.
        HLineItemDecoration itemDecoration = new HLineItemDecoration(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_0_5),
                ContextCompat.getColor(getContext(), com.lanrelix.common.R.color.color_ffe5e5e5),
                HLineItemDecoration.LineType.Center);
        itemDecoration.setPadding(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_70),
                getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_15));
        mRecyclerView.addItemDecoration(itemDecoration);
        tvLinkMicDisable = findViewById(R.id.tv_link_mic_disable);
        tvLinkMicEnable = findViewById(R.id.tv_link_mic_enable);
        tvRefresh = findViewById(R.id.tv_refresh);
        tvLinkMicDisable.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onLinkMicStatus(false);
                }
                dismiss();
            }
        });
        tvLinkMicEnable.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onLinkMicStatus(true);
                }
                dismiss();
            }
        });
        // The flag is set before the owner is told, so a list that arrives while the accept is in
        // progress is ignored by setData.
        adapter.setCallback(item -> {
            isAccepting = true;
            if (callback != null)
                callback.onLinkMicAccept(item);
        });
        tvRefresh.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // autoRefresh plays the refresh animation and fires the refresh listener set
                // above, which calls getData.
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Guard read by setData. It is true from an accept tap until the dialog is cancelled or
     * setLinkMicResult gets 0 or 3.
     */
    private boolean isAccepting = false;

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Only a cancel (back key or a tap outside) runs this. The on and off buttons call
        // dismiss(), which does not fire the cancel listener, so they leave the flag as it is.
        setOnCancelListener(dialog -> {
            isAccepting = false;
        });
    }

    public void getData() {
        if (callback != null) {
            callback.onRequestData();
        }
    }

    /**
     * Enabled shows the disable and refresh buttons, hides enable, turns pull-to-refresh on and
     * uses the link-mic empty view; disabled does the reverse with the common empty view. Each
     * call inflates a new empty view.
     */
    public void setLinkMicStatus(boolean isEnable) {
        tvLinkMicEnable.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        tvLinkMicDisable.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        tvRefresh.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        smartRefreshLayout.setEnableRefresh(isEnable);
        adapter.setEmptyView(isEnable ? LayoutInflater.from(getContext()).inflate(R.layout.link_mic_list_empty_view, null) :
                LayoutInflater.from(getContext()).inflate(R.layout.common_empty_view, null));
    }

    public void setLinkMicResult(int result) {
        // Any other result code leaves the guard set, so later lists are still dropped.
        if (result == 0 || result == 3) {
            isAccepting = false;
            getData();
        }
    }

    public void acceptLinkMic(LinkMicApply item) {
        // A negative position means the item is no longer in the list, and the update is skipped.
        int position = adapter.getItemPosition(item);
        if (position >= 0) {
            item.setAccepting(true);
            adapter.notifyItemChanged(position);
        }
    }

    public void setData(List<LinkMicApply> dataList) {
        // Returning here comes before finishRefresh, so an open refresh stays open until a later
        // setData or onError.
        if (isAccepting) {
            return;
        }
        adapter.setList(dataList);
        smartRefreshLayout.finishRefresh();
    }

    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String tag, CommonPage<LinkMicApply> data) {
        // Only the list is used; the page's other fields are ignored.
        setData(data.getList());
    }

    @Override
    public void onError(int code, String msg) {
        // Passing false closes the refresh and marks it as failed.
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * Implemented by the owner, which does the network request and the accept and on/off actions.
     */
    public interface Callback {
        void onRequestData();
        void onLinkMicAccept(LinkMicApply item);
        void onLinkMicStatus(boolean isEnable);
    }
}
