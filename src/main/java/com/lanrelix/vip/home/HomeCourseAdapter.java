/*
 * Binds Course entries to item_home_course cards: avatar, thumbnail cover, view count, title,
 * nickname and a lock icon. HomeFragment puts this adapter into the course grid inside the home
 * header.
 */
package com.lanrelix.vip.home;

import android.content.Context;
import android.view.View;

import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.Course;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemHomeCourseBinding;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.RefreshAdapter;

public class HomeCourseAdapter extends RefreshAdapter<Course> {
    ItemHomeCourseBinding binding;

    public HomeCourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_home_course;
    }

    @Override
    public void convertHolder(Course bean, View convertView) {
        binding = ItemHomeCourseBinding.bind(convertView);

        ImgLoader.displayAvatar(mContext, bean.getAvatar(), binding.avatar);

        GlideManager.loadCover(mContext, bean.getThumb(), 0, 0, R.mipmap.ic_launcher, binding.cover);

        // The count is converted to a String so setText does not read it as a resource id.
        binding.num.setText(String.valueOf(bean.getViews()));

        binding.title.setText(bean.getTitle());

        binding.name.setText(bean.getNickname());

        // The lock icon shows only when is_lock equals 1. HomeFragment uses the same test to
        // decide whether to ask for a password.
        binding.ivLock.setVisibility(bean.getIs_lock() == 1 ? View.VISIBLE : View.GONE);
    }
}
