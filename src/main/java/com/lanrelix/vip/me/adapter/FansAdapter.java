/*
 * Lists followers with an avatar, a nickname, a signature and an optional follow button. The
 * button's label and tap action come from each user's follow_type: 0 shows "follow" and calls
 * Callback.follow, while 1 or 2 shows "followed" and calls unfollow. setFollowEnable shows or
 * hides the button on every row and requests a rebind so the change appears at once. The adapter
 * never updates follow_type itself; the callback must change the bean and refresh the row.
 */
package com.lanrelix.vip.me.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemFansBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.RefreshAdapter;

public class FansAdapter extends RefreshAdapter<UserBean> {

    private ItemFansBinding binding;

    private Callback callback;

    /**
     * Set to true in the constructor and read at each bind, so every rebound row follows the
     * latest setting.
     */
    private boolean enableFollow;

    public FansAdapter(Context context) {
        super(context);
        enableFollow = true;
    }

    public void setFollowEnable(boolean enableFollow){
        this.enableFollow = enableFollow;
        // Rebinding the full range makes rows already on screen pick up the new button visibility.
        notifyItemRangeChanged(0, getItemCount());
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_fans;
    }

    @Override
    public void convertHolder(UserBean t, View view, int position) {
        super.convertHolder(t, view, position);
        binding = ItemFansBinding.bind(view);
        ImgLoader.displayAvatar(mContext, t.getAvatar(), binding.ivAvatar);
        //增加认证
        if (t.getUser_auth() == 1 || t.getUser_auth() == 3) {
            binding.ivAvatarV.setVisibility(View.VISIBLE);
        } else {
            binding.ivAvatarV.setVisibility(View.GONE);
        }
        binding.tvNickname.setText(t.getNickname());

        binding.tvSign.setText(t.getSignature());

        binding.btnFollow.setVisibility(enableFollow?View.VISIBLE:View.GONE);
        // Read once at bind, and the click lambda uses this copy, so a change to the bean takes
        // effect only after a rebind. For any value other than 0, 1 or 2, the label keeps whatever
        // the reused view had and a tap does nothing.
        int follow_type = t.getFollow_type();
        if (follow_type == 0) {
            binding.btnFollow.setText(R.string.follow);
        } else if (follow_type == 1 || follow_type == 2) {
            binding.btnFollow.setText(R.string.followed);
        }

        binding.btnFollow.setOnClickListener(view1 -> {
            if (follow_type == 0) {//未关注 -> 关注
                if (callback != null) {
                    // position is the bind-time position, not one looked up at tap time.
                    callback.follow(t.getUid(), position);
                }
            } else if (follow_type == 1) {//已关注 -> 取消关注
                if (callback != null) {
                    callback.unfollow(t.getUid(), position);
                }
            } else if (follow_type == 2) {//已关注 -> 取消关注
                if (callback != null) {
                    callback.unfollow(t.getUid(), position);
                }
            }
        });
    }

    @Override
    public void convertHolder(UserBean t, View view) {

    }

    public interface Callback {
        void follow(int uid, int position);

        void unfollow(int uid, int position);
    }
}
