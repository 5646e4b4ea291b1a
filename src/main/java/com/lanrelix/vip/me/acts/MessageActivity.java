/*
 * Shows the paged message list through CommonRefreshView. initView builds the adapter and a data
 * helper whose loadData passes the page number and callback straight to ApiHelper.messages, so the
 * view owns paging and the response handling. initData then calls refreshLayout.initData to start
 * the first load. Tapping a row toggles its expanded flag.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.MessageBean;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityRefreshLayoutBinding;
import com.lanrelix.vip.me.adapter.MessageAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.view.CommonRefreshView;
import com.lanrelix.vip.view.RefreshAdapter;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity<ActivityRefreshLayoutBinding, UselessViewModel> {
    private MessageAdapter messageAdapter;

    public static void forward(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_layout;
    }

    @Override
    public void initView() {

        messageAdapter = new MessageAdapter(mContext);
        messageAdapter.setOnItemClickListener((bean, position) -> {
            // The flag lives on the bean, so it follows the message whenever the row is rebound.
            bean.setExpand(!bean.isExpand());
            // Rebinds only the tapped row, so the expand state shows without reloading the list.
            messageAdapter.notifyItemChanged(position);
        });
        binding.refreshLayout.setDataHelper(new CommonRefreshView.SimpleDataHelper<MessageBean>() {
            @Override
            public RefreshAdapter<MessageBean> getAdapter() {
                return messageAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<MessageBean>> callback) {
                // p is the page number chosen by CommonRefreshView, and the callback is handed
                // through unchanged.
                ApiHelper.getInstance().messages(p, callback);
            }
        });
        binding.refreshLayout.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData(Intent intent) {
        // Kicks off loading, which relies on the helper and adapter set up in initView.
        binding.refreshLayout.initData();
        setTitle(getString(R.string.title_message));
    }

    @Override
    protected int getBindingVariable() {
        return 0;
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

}
