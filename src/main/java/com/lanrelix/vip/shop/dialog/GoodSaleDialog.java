/*
 * Bottom-sheet dialog that lists goods on sale in a paged, pull-to-refresh list, but fetches
 * nothing itself. getData hands the current page number to the Callback, and the caller answers
 * through onResult or onError, which this class implements as an OnResultCallback. The page field
 * is shared state: show and pull-to-refresh reset it to 1, load-more increments it, and the result
 * handlers read it to choose between replacing and appending the list. Anchors and admins (admin
 * status 1) get a manager entry and a manager-mode adapter, while other users pick a good that
 * goes to Callback.onClick. setCallback dereferences the adapter, so it needs initViews to have
 * run first.
 */
package com.lanrelix.vip.shop.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.Good;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.vip.R;
import com.lanrelix.vip.shop.ShopManagerActivity;
import com.lanrelix.vip.shop.adapter.SaleGoodAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;

public class GoodSaleDialog extends BaseDialog implements OnResultCallback<CommonPage<Good>> {

    private Callback callback;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvTitle;
    private SaleGoodAdapter adapter;
    /**
     * 1-based number of the page most recently requested; the result handlers compare it with 1 to
     * tell a first load from a load-more.
     */
    private int page = 1;

    public GoodSaleDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_good_sale;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle = findViewById(R.id.tv_title);
        adapter = new SaleGoodAdapter();

        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setAdapter(adapter);

        // Load-more asks for the next page: after pages 1 and 2 are shown, page becomes 3 and
        // getData requests it.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HLineItemDecoration hLineItemDecoration = new HLineItemDecoration(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_0_5), getContext().getResources().getColor(com.lanrelix.common.R.color.color_ffd4d6d8), HLineItemDecoration.LineType.Center);
        hLineItemDecoration.setPadding(getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_105), getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_15));
        recyclerView.addItemDecoration(hLineItemDecoration);
        findViewById(R.id.tv_manager).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                getContext().startActivity(new Intent(getContext(), ShopManagerActivity.class));
                dismiss();
            }
        });

        // Only a viewer who is neither anchor nor admin has the tapped good forwarded, but every
        // tap dismisses the dialog.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (callback != null && !LiveRoomManager.getInstance().isAnchor() && LiveRoomManager.getInstance().getAdminStatus() != 1) {
                callback.onClick(this.adapter.getItem(position));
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

    @Override
    public void show() {
        // Role-dependent visibility and adapter mode are recomputed from the current room state on
        // each show rather than once in initViews.
        findViewById(R.id.tv_manager).setVisibility(LiveRoomManager.getInstance().isAnchor() || LiveRoomManager.getInstance().getAdminStatus() == 1 ? View.VISIBLE : View.GONE);
        adapter.setManager(LiveRoomManager.getInstance().isAnchor() || LiveRoomManager.getInstance().getAdminStatus() == 1);
        // Resetting to page 1 makes the reply replace whatever an earlier opening appended.
        page = 1;
        getData();
        super.show();
    }

    @Override
    public void onResult(String message, CommonPage<Good> data) {
        // First page replaces the list, ends the refresh and puts the server's total count in the
        // title.
        if (page == 1) {
            adapter.setList(data.getList());
            smartRefreshLayout.finishRefresh(true);
            tvTitle.setText(MessageFormat.format("在售商品（{0}）", data.getTotal_num()));
        } else {
            adapter.addData(data.getList());
            // There is no more data once the returned page reaches the total page count, so page 3
            // of 3 turns off further load-more.
            boolean noMoreData = data.getPage() >= data.getTotal_page();
            // Ends the load-more after a 500 ms delay, marking success and whether the end was
            // reached.
            smartRefreshLayout.finishLoadMore(500, true, noMoreData);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (page == 1) {
            tvTitle.setText("在售商品");
            smartRefreshLayout.finishRefresh(false);
        } else {
            // A failed later page ends loading and marks no more data; page keeps the failed
            // number, so only a refresh or a new show restarts at 1.
            smartRefreshLayout.finishLoadMore(500, false, true);
        }
    }

    /**
     * Does nothing while no callback is set, so a refresh or load-more before setCallback leaves
     * the layout still loading.
     */
    public void getData() {
        if (callback != null) {
            callback.onRequestData(page);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        adapter.setCallback(callback);
    }

    /**
     * Extends the adapter's callback so that one object serves both the dialog and the adapter,
     * which setCallback wires together.
     */
    public interface Callback extends SaleGoodAdapter.Callback {
        void onRequestData(int page);

        void onClick(Good good);
    }
}
