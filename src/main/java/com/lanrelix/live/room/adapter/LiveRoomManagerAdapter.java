/*
 * Lists room managers with avatar and nickname and routes two kinds of tap to the optional
 * callback. A tap on the row reports the user as clicked. A tap on the delete control reports the
 * user for deletion. The adapter never removes the row itself, so taking the item out of the list
 * is up to whoever handles the callback.
 */
package com.lanrelix.live.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.live.R;

public class LiveRoomManagerAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public interface Callback {

        void onRoomManagerClick(UserBean user);

        void onRoomManagerDelete(UserBean user);

    }

    private Callback callback;

    public LiveRoomManagerAdapter() {
        super(R.layout.item_room_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        GlideManager.loadAvatar(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_user_avatar));
        helper.setText(R.id.tv_user_name, item.getNickname());
        // Listeners are set on every bind, so a recycled row always reports the user currently
        // bound to it; with no callback set, taps do nothing.
        helper.getView(R.id.cl_parent).setOnClickListener(view -> {
            if (callback != null) {
                callback.onRoomManagerClick(item);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(view -> {
            if (callback != null) {
                callback.onRoomManagerDelete(item);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
