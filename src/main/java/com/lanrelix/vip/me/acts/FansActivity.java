/*
 * Lists the followers of the user given by uid, which defaults to AppConfig's getLiveId, and opens
 * a profile when a row is tapped. Follow buttons are enabled only when that uid equals getLiveId.
 * A follow or unfollow tap calls followAdd. On success, followAdd reloads the whole list and posts
 * updated user and follow data on LiveDataBus. initData sets uid before starting the first load
 * because the data helper reads that field at request time.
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

public class FansActivity extends BaseActivity<ActivityRefreshLayoutBinding, UselessViewModel> {

    private FansAdapter fansAdapter;
    /**
     * User whose followers are listed. loadData reads it on each request, so it must be set before
     * the first load.
     */
    private int uid;

    public static void forward(Context context, int uid){
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    public static void forward(Context context){
        // Uses the same value initData falls back to, so omitting uid here and omitting the extra
        // give the same list.
        forward(context,AppConfig.getInstance().getLiveId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_layout;
    }

    @Override
    public void initView() {
        fansAdapter = new FansAdapter(mContext);
        fansAdapter.setOnItemClickListener((item,position)->UserInfoActivity.forward(this, item.getUid()));

        binding.refreshLayout.setDataHelper(new CommonRefreshView.SimpleDataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                return fansAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<UserBean>> callback) {
                ApiHelper.getInstance().fans(uid,p,callback);
            }
        });

        binding.refreshLayout.setLayoutManager(new LinearLayoutManager(mContext));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_fans_divider));
        binding.refreshLayout.setItemDecoration(itemDecoration);
    }

    @Override
    public void initData(Intent intent) {
        uid = intent.getIntExtra("uid", AppConfig.getInstance().getLiveId());
        // For example, opening another user's list sets a uid that differs from getLiveId, and
        // following is disabled.
        fansAdapter.setFollowEnable(AppConfig.getInstance().getLiveId() == uid);
        binding.refreshLayout.initData();
        setTitle(getString(R.string.title_fans));
    }

    @Override
    public void initListener() {
        // Follow and unfollow both go through followAdd with the same arguments. The position is
        // passed but followAdd does not use it.
        fansAdapter.setCallback(new FansAdapter.Callback() {
            @Override
            public void follow(int uid, int position) {
                followAdd(uid,position);
            }

            @Override
            public void unfollow(int uid, int position) {
                followAdd(uid,position);
            }
        });
    }

    private void followAdd(int focus_uid,int position){
        ApiHelper.getInstance().followAdd(focus_uid, new OnResultCallback<FollowResult>() {
            @Override
            public void onResult(String msg, FollowResult data) {
                // The whole list is reloaded rather than the tapped row being patched, since
                // followAdd does not use the position.
                binding.refreshLayout.initData();

                // Posts AppConfig's user object under the userinfo key whether or not the reply
                // carried data.
                LiveDataBus.getInstance().with("userinfo",UserBean.class).postValue(AppConfig.getInstance().getUser());

                if(data != null){
                    // The reply is stamped with the target uid before posting, so user_follow
                    // receivers can tell which user changed.
                    data.setUid(focus_uid);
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
