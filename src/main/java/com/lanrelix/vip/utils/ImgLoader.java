/*
 * Sends image loads into an ImageView: URL strings and avatars go through GlideManager, while
 * local files go straight to Glide with no placeholder or error image set here.
 */
package com.lanrelix.vip.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrelix.common.util.GlideManager;

import java.io.File;

/**
 * 图片加载，网络图交给 {@link GlideManager}
 */
public class ImgLoader {

    public static void display(Context context, String url, ImageView imageView) {
        GlideManager.loadImage(context, url, imageView);
    }

    public static void display(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * 头像：加载中与失败时显示默认头像
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        GlideManager.loadAvatar(context, url, imageView);
    }
}
