/*
 * Connects a SmartRefreshLayout around a RecyclerView to a DataHelper that fetches pages. A
 * pull-to-refresh and initData both load page 1; load-more asks for the page after mPage, the last
 * page whose result arrived. Each result sets mPage, replaces or appends adapter items, updates
 * the empty view on page 1, and closes the refresh or load-more spinner, marking no more data once
 * the last page is reached. Errors only stop the spinner and leave mPage and the list unchanged.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新 + 上拉加载的列表：SmartRefreshLayout 包着 RecyclerView，加一个空数据视图。
 * 第 1 页刷新整个列表（{@link RefreshAdapter#refreshData}），之后每页追加（{@link RefreshAdapter#insertList}），
 * 加载到服务端给的 total_page 为止。
 * <p>
 * 属性：crv_layout 整体布局（默认 view_refresh_default，需有 smart_refresh_layout、recycler_view，可有 no_data_container），
 * crv_itemCount 每页条数（服务端没给分页信息时，不满一页即视为最后一页），crv_refreshEnable、crv_loadMoreEnable、
 * crv_emptyEnable（第 1 页为空时显示空数据视图）。
 */
public class CommonRefreshView extends FrameLayout {
    private final SmartRefreshLayout mSmartRefreshLayout;
    private final RecyclerView mRecyclerView;
    @Nullable
    private final View mEmptyView;
    private final int mItemCount;
    private final boolean mEmptyEnable;
    /**
     * Stays null until setDataHelper is called; page loads requested before then do nothing.
     */
    private DataHelper<?> mDataHelper;
    /**
     * 已加载的最后一页
     */
    private int mPage = 1;

    public CommonRefreshView(@NonNull Context context) {
        this(context, null);
    }

    public CommonRefreshView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults are the view_refresh_default layout, 20 items per page, and refresh,
        // load-more and the empty view all enabled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonRefreshView, defStyleAttr, 0);
        int layoutId = array.getResourceId(R.styleable.CommonRefreshView_crv_layout, R.layout.view_refresh_default);
        mItemCount = array.getInteger(R.styleable.CommonRefreshView_crv_itemCount, 20);
        boolean refreshEnable = array.getBoolean(R.styleable.CommonRefreshView_crv_refreshEnable, true);
        boolean loadMoreEnable = array.getBoolean(R.styleable.CommonRefreshView_crv_loadMoreEnable, true);
        mEmptyEnable = array.getBoolean(R.styleable.CommonRefreshView_crv_emptyEnable, true);
        array.recycle();

        // The inflated layout must contain smart_refresh_layout and recycler_view;
        // no_data_container is optional and starts hidden.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyView = findViewById(R.id.no_data_container);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
        // A vertical linear layout is the default, and setLayoutManager replaces it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mSmartRefreshLayout.setEnableRefresh(refreshEnable);
        mSmartRefreshLayout.setEnableLoadMore(loadMoreEnable);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(1));
        // mPage is read when the gesture fires, so a load-more after a refresh continues from the
        // page that refresh set.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(mPage + 1));
    }

    public <T> void setDataHelper(DataHelper<T> dataHelper) {
        mDataHelper = dataHelper;
        // The helper's adapter is attached right away, but nothing loads until initData or a pull
        // gesture.
        mRecyclerView.setAdapter(dataHelper.getAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        // Each call adds another decoration instead of replacing the one before it.
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mSmartRefreshLayout.setEnableLoadMore(loadMoreEnable);
    }

    /**
     * 从第 1 页重新加载
     */
    public void initData() {
        loadPage(1);
    }

    private void loadPage(int page) {
        if (mDataHelper != null) {
            loadPage(mDataHelper, page);
        }
    }

    private <T> void loadPage(DataHelper<T> dataHelper, int page) {
        dataHelper.loadData(page, new OnResultCallback<PageDTO<T>>() {
            @Override
            public void onResult(String code, PageDTO<T> result) {
                // A null result or a null list is treated as an empty page.
                List<T> list = result == null ? null : result.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                boolean hasMore;
                if (result != null && result.getPage() != null) {
                    // Server paging comes first: page 2 of total_page 3 leaves more to load.
                    // Without it, a full page means more may follow, so 20 items with itemCount 20
                    // allows another request and 19 stops.
                    hasMore = page < result.getPage().getTotal_page();
                } else {
                    hasMore = list.size() >= mItemCount;
                }
                // mPage moves only on success, so after a failed load-more the next attempt asks
                // for the same page again.
                mPage = page;
                RefreshAdapter<T> adapter = dataHelper.getAdapter();
                if (page == 1) {
                    adapter.refreshData(list);
                    if (mEmptyView != null) {
                        // Only page 1 decides the empty view; appended pages never show or hide
                        // it.
                        mEmptyView.setVisibility(mEmptyEnable && list.isEmpty() ? VISIBLE : GONE);
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    // Setting no-more-data on each refresh turns load-more back on after the list
                    // had reached its end.
                    mSmartRefreshLayout.setNoMoreData(!hasMore);
                } else {
                    adapter.insertList(list);
                    // Zero delay, success, and the no-more-data state are set in one call.
                    mSmartRefreshLayout.finishLoadMore(0, true, !hasMore);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only the spinner for this request is stopped; mPage and the items stay as they
                // were.
                if (page == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 列表的数据来源
     */
    public interface DataHelper<T> {
        /**
         * Should return the same adapter on every call, because setDataHelper attaches it and each
         * result is written into whatever this returns at that moment.
         */
        RefreshAdapter<T> getAdapter();

        /**
         * 加载第 page 页（从 1 开始），结果交给 callback
         */
        void loadData(int page, OnResultCallback<PageDTO<T>> callback);
    }

    /**
     * Adds nothing of its own, so subclasses still implement both methods.
     */
    public abstract static class SimpleDataHelper<T> implements DataHelper<T> {
    }
}
