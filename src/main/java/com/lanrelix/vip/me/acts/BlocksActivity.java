/*
 * Shows the block list page by page. The adapter's callback calls cancelBlock, which sends
 * blockedAdd for that user and, on success, removes the row in place. Tapping a row opens the
 * user's profile. initView must install the data helper before initData starts the first load.
 * That load requests page p from blockList and passes the reply to the refresh view unchanged.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityRefreshLayoutBinding;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.me.adapter.BlockAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.view.CommonRefreshView;
import com.lanrelix.vip.view.RefreshAdapter;

public class BlocksActivity extends BaseActivity<ActivityRefreshLayoutBinding, UselessViewModel> {

    public static void forward(Context context) {
        context.startActivity(new Intent(context,BlocksActivity.class));
    }
    private BlockAdapter blockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_layout;
    }

    @Override
    public void initView() {
        blockAdapter = new BlockAdapter(mContext);
        // The callback receives a uid and a position, matching cancelBlock's parameters.
        blockAdapter.setCallback(this::cancelBlock);
        blockAdapter.setOnItemClickListener((item,position)-> UserInfoActivity.forward(this, item.getUid()));

        binding.refreshLayout.setDataHelper(new CommonRefreshView.SimpleDataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                return blockAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<UserBean>> callback) {
                // The page number and callback go to blockList unchanged, so the reply reaches the
                // refresh view as the server sent it.
                ApiHelper.getInstance().blockList(p,callback);
            }
        });

        binding.refreshLayout.setLayoutManager(new LinearLayoutManager(mContext));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_fans_divider));
        binding.refreshLayout.setItemDecoration(itemDecoration);
    }

    /**
     * Sends blockedAdd for uid. On success the tapped row is removed locally without reloading.
     * The row is kept from the tap, and its index is looked up again when the reply arrives.
     */
    private void cancelBlock(int uid,int position){
        UserBean row = blockAdapter.getList().get(position);
        ApiHelper.getInstance().blockedAdd(uid, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                // If the row is no longer in the list when the reply lands, indexOf returns -1 and
                // nothing is removed. Otherwise the current index is used; for example, a row
                // tapped at 2 after row 0 was removed is found at 1.
                int index = blockAdapter.getList().indexOf(row);
                if (index >= 0) {
                    blockAdapter.getList().remove(index);
                    // notifyItemRemoved with the same index lets the RecyclerView animate just
                    // that row and shift the rows below it, instead of rebinding the whole list.
                    blockAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    @Override
    public void initData(Intent intent) {
        binding.refreshLayout.initData();
        setTitle(getString(R.string.title_block));
    }

    @Override
    public void initListener() {

    }

    @Override
    public ActivityRefreshLayoutBinding getBinding() {
        return ActivityRefreshLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
