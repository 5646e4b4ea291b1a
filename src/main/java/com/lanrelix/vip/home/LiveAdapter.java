/*
 * Binds LiveBean items into rows for a RefreshAdapter list. The base class uses getLayoutRes's
 * item layout, and convertHolder fills each row's avatar, cover, type label, online count, title,
 * nickname and shopping icon.
 */
package com.lanrelix.vip.home;

import android.content.Context;
import android.view.View;

import com.lanrelix.http.bean.LiveBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemLiveBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.RefreshAdapter;

public class LiveAdapter extends RefreshAdapter<LiveBean> {
    ItemLiveBinding binding;

    public LiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_live;
    }

    @Override
    public void convertHolder(LiveBean bean, View itemView) {
        // A binding is rebuilt from the item view on every call, so the field only ever holds the
        // row bound last.
        binding = ItemLiveBinding.bind(itemView);

        ImgLoader.displayAvatar(mContext,bean.getAvatar(),binding.avatar);
        ImgLoader.display(mContext,bean.getCover(),binding.cover);
        binding.type.setText(bean.getRoom_type_str());
        binding.num.setText(String.valueOf(bean.getOnline_num()));
        binding.title.setText(bean.getTitle());
        // The shopping icon shows only when is_shop equals 1; any other value hides it with GONE.
        binding.ivShopping.setVisibility(bean.getIs_shop() == 1 ? View.VISIBLE : View.GONE);
        binding.name.setText(bean.getNickname());
    }
}
