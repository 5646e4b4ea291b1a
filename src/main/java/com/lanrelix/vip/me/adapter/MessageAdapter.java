/*
 * Lists messages with a date, title and content. Content shows on one line with a down arrow while
 * collapsed, and in full with an up arrow when the bean's expand flag is set. The adapter only
 * reads isExpand; toggling it and rebinding the row are up to the caller.
 */
package com.lanrelix.vip.me.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelix.http.bean.MessageBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemMessageBinding;
import com.lanrelix.vip.view.RefreshAdapter;

public class MessageAdapter extends RefreshAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_message;
    }

    @Override
    public void convertHolder(MessageBean t, View view, int position) {
        super.convertHolder(t, view, position);
        ItemMessageBinding binding = ItemMessageBinding.bind(view);
        binding.tvData.setText(t.getAddtime());
        binding.tvContent.setText(t.getContent());
        binding.tvTitle.setText(t.getTitle());
        binding.ivMore.setImageResource(t.isExpand() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
        // setSingleLine(false) is needed so that a reused row that was collapsed can show its
        // content in full.
        binding.tvContent.setSingleLine(!t.isExpand());
    }

    @Override
    public void convertHolder(MessageBean t, View view) {

    }
}
