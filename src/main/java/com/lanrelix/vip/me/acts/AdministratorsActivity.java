/*
 * Lists administrators in the shared refresh layout and opens a user's profile on tap. The data
 * helper set up in initView fetches the whole list with adminList and ignores the page number.
 * Load more is turned off, so paging is not used. initData starts the first load, which relies on
 * initView having already installed the helper. Each successful load also rewrites the title with
 * the server's total.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityRefreshLayoutBinding;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.me.adapter.AdministratorAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.view.CommonRefreshView;
import com.lanrelix.vip.view.RefreshAdapter;

public class AdministratorsActivity extends BaseActivity<ActivityRefreshLayoutBinding, UselessViewModel> {

    private AdministratorAdapter administratorAdapter;

    public static void forward(Context context){
        context.startActivity(new Intent(context,AdministratorsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_layout;
    }

    @Override
    public void initView() {
        administratorAdapter = new AdministratorAdapter(mContext);
        administratorAdapter.setOnItemClickListener((item,position)-> UserInfoActivity.forward(this, item.getUid()));

        binding.refreshLayout.setDataHelper(new CommonRefreshView.SimpleDataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                return administratorAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<UserBean>> callback) {
                // The page argument p is not passed on, since adminList takes only the callback.
                ApiHelper.getInstance().adminList(new OnResultCallback<PageDTO<UserBean>>() {
                    @Override
                    public void onResult(String msg, PageDTO<UserBean> data) {
                        // Only the list is copied into a fresh PageDTO, so the page block from the
                        // reply is not handed to the refresh view.
                        PageDTO<UserBean> data1 = new PageDTO<>();
                        data1.setList(data.getList());

                        callback.onResult(msg,data1);

                        // The title is formatted after the rows are delivered, using the server
                        // total as the first argument and a fixed 5 as the second. For a total of
                        // 3, both 3 and 5 are inserted into title_admin.
                        setTitle(getString(R.string.title_admin,data.getPage().getTotal(),5));
                    }

                    @Override
                    public void onError(int err, String err_msg) {
                        // Errors are passed straight to the refresh view without a toast.
                        callback.onError(err,err_msg);

                    }
                });
            }
        });
        binding.refreshLayout.setLoadMoreEnable(false);
        binding.refreshLayout.setLayoutManager(new LinearLayoutManager(mContext));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Rows are separated by the bg_fans_divider drawable, the same divider used by the blocks
        // and fans lists.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_fans_divider));
        binding.refreshLayout.setItemDecoration(itemDecoration);
    }

    @Override
    public void initData(Intent intent) {
        binding.refreshLayout.initData();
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

    @Override
    public void initListener() {

    }
}
