/*
 * Lists blocked users with an avatar, a nickname, a verification badge and an unblock button,
 * using rows from item_block. convertHolder fills each row. A tap on the button hands the user's
 * uid and current list index to the Callback given through setCallback. Unblocking and removing
 * the row are left to that callback; this adapter changes no data itself.
 */
package com.lanrelix.vip.me.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemBlockBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.RefreshAdapter;

public class BlockAdapter extends RefreshAdapter<UserBean> {

    /**
     * Replaced on every convertHolder call, so it holds only the last row filled.
     */
    private ItemBlockBinding binding;

    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BlockAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_block;
    }

    @Override
    public void convertHolder(UserBean t, View view, int position) {
        super.convertHolder(t, view, position);
        binding = ItemBlockBinding.bind(view);
        ImgLoader.displayAvatar(mContext, t.getAvatar(), binding.ivAvatar);
        //增加认证
        if (t.getUser_auth() == 1 || t.getUser_auth() == 3) {
            binding.ivAvatarV.setVisibility(View.VISIBLE);
        } else {
            // GONE must be set explicitly because a reused row can carry the badge over from a
            // previous user.
            binding.ivAvatarV.setVisibility(View.GONE);
        }

        binding.tvNickname.setText(t.getNickname());

        // The row's index at the tap: earlier removals move it up. With no callback set, a tap does
        // nothing.
        binding.btnSecure.setOnClickListener(v -> {
            if (callback != null) {
                // If t is no longer in the list when tapped, indexOf gives -1.
                callback.onCancelBlock(t.getUid(), getList().indexOf(t));
            }
        });
    }

    @Override
    public void convertHolder(UserBean t, View view) {

    }

    /**
     * position is the index looked up at tap time, not the position passed to convertHolder.
     */
    public interface Callback {
        void onCancelBlock(int uid, int position);
    }
}
