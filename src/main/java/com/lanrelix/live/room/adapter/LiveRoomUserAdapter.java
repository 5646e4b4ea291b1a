/*
 * Lists room users in order, showing each user's avatar, 1-based position and nickname. Taps on a
 * row are reported to the optional callback, and do nothing while no callback is set.
 */
package com.lanrelix.live.room.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.live.R;

import java.text.MessageFormat;

public class LiveRoomUserAdapter extends BaseQuickAdapter<LiveRoomUser, BaseViewHolder> {

    public interface Callback {

        void onRoomUserClick(LiveRoomUser user);

    }

    private Callback callback;

    public LiveRoomUserAdapter() {
        super(R.layout.item_room_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUser user) {
        GlideManager.loadAvatar(getContext(), user.getAvatar_thumb(), (ImageView) helper.getView(R.id.iv_user_avatar));
        // The number shown is the user's place in the adapter's list plus one, not a value taken
        // from the user, so the first entry shows 1. MessageFormat formats numbers with locale
        // grouping, so position 1000 can appear as "1,000".
        helper.setText(R.id.tv_num, MessageFormat.format("{0}", getItemPosition(user) + 1));
        helper.setText(R.id.tv_user_name, user.getUser_nickname());
        // The listener captures the user bound in this call, so a recycled row reports its current
        // user.
        helper.getView(R.id.cl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onRoomUserClick(user);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
