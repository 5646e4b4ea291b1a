/*
 * Shows a paged, pull-to-refresh list of the accounts a given user follows; tapping a row opens
 * that user's profile. The uid comes from the launch intent and defaults to the current live id
 * from AppConfig. CommonRefreshView drives paging through the data helper, which asks ApiHelper
 * for one page at a time. initView must run before initData, which uses the adapter and starts the
 * first load. A follow or unfollow tap sends one request and, on success, reloads the list and
 * publishes the change on LiveDataBus.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityRefreshLayoutBinding;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.me.adapter.FansAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.view.CommonRefreshView;
import com.lanrelix.vip.view.RefreshAdapter;

public class FollowsActivity extends BaseActivity<ActivityRefreshLayoutBinding, UselessViewModel> {

    private FansAdapter followAdapter;
    /**
     * Whose follow list is shown; it is set in initData before the first load, and each page
     * request reads it.
     */
    private int uid;

    public static void forward(Context con) {
        // Without an explicit uid, opens the list for the current live id.
        forward(con, AppConfig.getInstance().getLiveId());
    }

    public static void forward(Context con, int uid) {
        Intent intent = new Intent(con, FollowsActivity.class);
        intent.putExtra("uid", uid);
        con.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_layout;
    }

    @Override
    public void initView() {
        followAdapter = new FansAdapter(mContext);
        followAdapter.setOnItemClickListener((userBean, pos) -> UserInfoActivity.forward(this, userBean.getUid()));
        binding.refreshLayout.setDataHelper(new CommonRefreshView.SimpleDataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                return followAdapter;
            }

            @Override
            public void loadData(int pageNo, OnResultCallback<PageDTO<UserBean>> callback) {
                // The refresh view chooses pageNo and passes its own callback, which fills
                // followAdapter with the returned page.
                ApiHelper.getInstance().follows(uid, pageNo, callback);
            }
        });
        binding.refreshLayout.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_fans_divider));
        binding.refreshLayout.setItemDecoration(itemDecoration);
    }

    @Override
    public void initData(Intent data) {
        uid = data.getIntExtra("uid", AppConfig.getInstance().getLiveId());
        // Follow buttons are enabled only when the shown uid equals the current live id, that is,
        // on one's own list.
        followAdapter.setFollowEnable(AppConfig.getInstance().getLiveId() == uid);
        setTitle(getString(R.string.title_follows));
        // Starts the first page load, which calls follows with the uid read above.
        binding.refreshLayout.initData();
    }

    @Override
    public void initListener() {
        followAdapter.setCallback(new FansAdapter.Callback() {
            @Override
            public void follow(int followUid, int pos) {
                // Follow and unfollow both send the same followAdd request with the row's uid; the
                // row position is not used.
                followAdd(followUid, pos);
            }

            @Override
            public void unfollow(int followUid, int pos) {
                followAdd(followUid, pos);
            }
        });
    }

    private void followAdd(final int followUid, int pos) {
        ApiHelper.getInstance().followAdd(followUid, new OnResultCallback<FollowResult>() {
            @Override
            public void onResult(String msg, FollowResult data) {
                // Reloads the list from its first page instead of editing the one row.
                binding.refreshLayout.initData();
                //刷新个人中心
                LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(AppConfig.getInstance().getUser());
                if (data != null) {
                    // The result is stamped with the target uid so observers of user_follow can
                    // tell which account changed; a null result skips this post, while the
                    // userinfo post above still happens.
                    data.setUid(followUid);
                    LiveDataBus.getInstance().with("user_follow", FollowResult.class).postValue(data);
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
