/*
 * Shows a paged list of users returned by getShutList and lets each one be released with
 * cancelShutUp. A CommonRefreshView drives the paging by asking the data helper for page p and
 * filling the shared adapter. The adapter reports release taps with a uid and row position, and a
 * successful release removes that row locally. Tapping a row opens that user's detail screen.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityRefreshLayoutBinding;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.me.adapter.ProhibitionAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.view.CommonRefreshView;
import com.lanrelix.vip.view.RefreshAdapter;

public class ProhibitionActivity extends BaseActivity<ActivityRefreshLayoutBinding, UselessViewModel> {

    private ProhibitionAdapter prohibitionAdapter;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, ProhibitionActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_layout;
    }

    @Override
    public void initView() {
        // Must exist before setDataHelper, because the helper's getAdapter returns this field.
        prohibitionAdapter = new ProhibitionAdapter(mContext);
        // The adapter supplies the uid to release and the row position at tap time.
        prohibitionAdapter.setCallback(this::cancelShutUp);
        prohibitionAdapter.setOnItemClickListener((data, position) -> {
            // 用户详情
            UserInfoActivity.forward(this, data.getUid());
        });
        binding.refreshLayout.setLayoutManager(new LinearLayoutManager(mContext));
        binding.refreshLayout.setDataHelper(new CommonRefreshView.SimpleDataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                return prohibitionAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<UserBean>> callback) {
                // The page number comes from the refresh view and is passed on unchanged, and the
                // result goes straight back to its callback.
                ApiHelper.getInstance().getShutList(p, callback);
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_fans_divider));
        // The divider is drawn between rows using the list's own drawable.
        binding.refreshLayout.setItemDecoration(divider);
    }

    /**
     * On success the tapped row is removed locally without reloading the page; the row is kept
     * from the tap, and its index is looked up again when the reply arrives. On failure the list
     * is unchanged and the message is shown.
     */
    private void cancelShutUp(int uid, int position) {
        // Holds the row object from the tap, not the index. If an earlier row is removed while the
        // request is pending, the row at position 3 is found again at index 2.
        UserBean row = prohibitionAdapter.getList().get(position);
        ApiHelper.getInstance().cancelShutUp(uid, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                // indexOf matches rows by UserBean equality, which works here because the exact
                // object from the list was kept.
                int index = prohibitionAdapter.getList().indexOf(row);
                // Returns -1 when the row is no longer in the list, for example after a reload,
                // and nothing is removed then.
                if (index >= 0) {
                    prohibitionAdapter.getList().remove(index);
                    // Notifying only the removed position lets the list animate it without
                    // rebinding every row.
                    prohibitionAdapter.notifyItemRemoved(index);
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
    public void initListener() {
    }

    @Override
    public void initData(Intent intent) {
        // Starts the first load through the data helper installed in initView, so that setup has
        // to be in place first.
        binding.refreshLayout.initData();
        setTitle(getString(R.string.title_prohibition));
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
