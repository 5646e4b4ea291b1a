/*
 * Feeds the main home grid. A single header view is inflated once in the constructor, and one card
 * follows it for each live room. getHeadViewBinding exposes the header binding so the fragment can
 * fill and wire the nested lists inside the header. convertHolder writes each LiveBean's avatar,
 * cover, room type text, online count, title and nickname onto an item_live view.
 */
package com.lanrelix.vip.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelix.http.bean.LiveBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemLiveBinding;
import com.lanrelix.vip.databinding.ItemMainHomeLiveHeadBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.RefreshAdapter;

public class HomeAdapter extends RefreshAdapter<LiveBean> {
    private final ItemMainHomeLiveHeadBinding mHeadViewBinding;
    private ItemLiveBinding binding;

    public HomeAdapter(Context context) {
        super(context);
        // The header is inflated without a parent, so LayoutParams are set explicitly to make it
        // fill the row width and wrap its content height.
        View headView = mInflater.inflate(R.layout.item_main_home_live_head, null, false);
        mHeadViewBinding = ItemMainHomeLiveHeadBinding.bind(headView);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setHeadView(headView);
    }

    public ItemMainHomeLiveHeadBinding getHeadViewBinding() {
        return mHeadViewBinding;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_live;
    }

    @Override
    public void convertHolder(LiveBean bean, View convertView) {
        // bind() reuses the recycled convertView, so this field always holds the binding of the
        // item bound most recently.
        binding = ItemLiveBinding.bind(convertView);

        // The shop icon shows only when is_shop equals 1. Any other value hides it.
        binding.ivShopping.setVisibility(bean.getIs_shop() == 1 ? View.VISIBLE : View.GONE);

        ImgLoader.displayAvatar(mContext, bean.getAvatar(), binding.avatar);

        ImgLoader.display(mContext, bean.getCover(), binding.cover);

        binding.type.setText(bean.getRoom_type_str());

        // The count is turned into a String because setText(int) would treat the number as a
        // resource id.
        binding.num.setText(String.valueOf(bean.getOnline_num()));

        binding.title.setText(bean.getTitle());

        binding.name.setText(bean.getNickname());
    }
}
