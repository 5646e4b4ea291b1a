/*
 * Binds each link-mic application to a row showing avatar, add time, nickname and connect type,
 * and swaps the accept button for an in-progress label once the item is flagged as accepting. Taps
 * on the accept button go only to the Callback; the row itself is not changed here, so the owner
 * has to flag the item and refresh its row.
 */
package com.lanrelix.vip.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.vip.R;

import java.text.MessageFormat;

public class LinkMicListAdapter extends BaseQuickAdapter<LinkMicApply, BaseViewHolder> {

    public LinkMicListAdapter() {
        super(R.layout.item_link_mic_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkMicApply item) {
        ImageView ivAvatar = helper.getView(R.id.iv_user_avatar);
        GlideManager.loadAvatar(getContext(), item.getAvatar(), ivAvatar);
        // The "{0}" pattern turns the add time into text whatever its type, so setText always gets
        // a string.
        helper.setText(R.id.tv_date, MessageFormat.format("{0}", item.getAdd_time()));
        helper.setText(R.id.tv_user_name, item.getUser_nickname());
        // Only connect type 1 gets the video label; every other value, including 0 or unknown
        // codes, gets the voice label.
        helper.setText(R.id.tv_link_mic_type, item.getConnect_type() == 1 ? "视频连麦" : "语音连麦");
        // setGone(view, true) hides the view, so of the two views here only the accept button or
        // only the in-progress label is visible.
        helper.setGone(R.id.tv_accept, item.isAccepting());
        helper.setGone(R.id.tv_accept_ing, !item.isAccepting());
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        helper.getView(R.id.tv_accept).setOnClickListener(v -> {
            if (callback != null) {
                callback.onLinkMicAccept(item);
            }
        });
    }

    public interface Callback {
        void onLinkMicAccept(LinkMicApply item);
    }

    /**
     * Stays null until setCallback is called; until then accept taps do nothing.
     */
    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
