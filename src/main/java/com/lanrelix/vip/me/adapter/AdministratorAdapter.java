/*
 * Shows a list of users as rows from item_administrator, each with an avatar, a nickname and a
 * verification badge. convertHolder fills one row at a time: it binds the row view, loads the
 * avatar through ImgLoader, and shows the badge only when user_auth is 1 or 3.
 */
package com.lanrelix.vip.me.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemAdministratorBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.RefreshAdapter;

public class AdministratorAdapter extends RefreshAdapter<UserBean> {

    /**
     * Replaced on every convertHolder call, so it refers only to the most recently filled row,
     * never to a particular one.
     */
    private ItemAdministratorBinding binding;

    public AdministratorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_administrator;
    }

    @Override
    public void convertHolder(UserBean t, View view, int position) {
        super.convertHolder(t, view, position);
        binding = ItemAdministratorBinding.bind(view);
        ImgLoader.displayAvatar(mContext, t.getAvatar(), binding.ivAvatar);
        //增加认证
        if (t.getUser_auth() == 1 || t.getUser_auth() == 3) {
            binding.ivAvatarV.setVisibility(View.VISIBLE);
        } else {
            // GONE must be set explicitly because a reused row view can still show the badge from
            // an earlier user; for example, auth 2 hides it here.
            binding.ivAvatarV.setVisibility(View.GONE);
        }

        binding.tvNickname.setText(t.getNickname());
    }

    @Override
    public void convertHolder(UserBean t, View view) {

    }

    public interface Callback {
        void cancelAdmin(int uid, int position);
    }
}
