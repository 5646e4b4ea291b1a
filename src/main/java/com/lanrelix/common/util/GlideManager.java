/*
 * Static helpers that load images into ImageViews through Glide with placeholder, error, crop and
 * rounded-corner options. A second path fetches a bitmap, scales it to fit a box and compresses it
 * under a size limit: getImage's listener passes the loaded bitmap to createThumb, then to
 * getMaxSizeBitmap, then to Callback. bmpToByteArray runs the same compression loop but returns
 * the encoded bytes.
 */
package com.lanrelix.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanrelix.common.R;

import java.io.ByteArrayOutputStream;

/**
 * Glide 三方库使用
 *
 */
@SuppressWarnings("all")
public class GlideManager {


    /**
     * The bundled default avatar shows both while loading and when the load fails.
     */
    public static void loadAvatar(Context context, String imgUrl, ImageView img) {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into(img);
    }

    public static void loadImage(Context context, String imgUrl, ImageView img) {
        Glide.with(context)
                .load(imgUrl)
                .into(img);
    }

    public static void loadImage(Context context, String imgUrl, int defPh, ImageView img) {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defPh)
                .error(defPh)
                .into(img);
    }

    public static void loadCover(Context context, String imgUrl, int width, int height, int defPh, ImageView img) {
        // An empty or null URL loads defPh itself through the same pipeline, so the cover keeps
        // the same size and corners.
        if (TextUtils.isEmpty(imgUrl)) {
            // Disk caching is off, and decoding uses override times sizeMultiplier, so 400x300
            // becomes 200x150 before the center crop and the 8 px corner rounding.
            Glide.with(context)
                    .asBitmap()
                    .load(defPh)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(width, height)
                    .sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(defPh)
                    .error(defPh)
                    .into(img);
        } else
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(width, height)
                    .sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(defPh)
                    .error(defPh)
                    .into(img);
    }

    public static void loadRoomLogo(Context context, String imgUrl, int defPh, ImageView img) {
        // Without a logo the placeholder itself is shown; a logo is cropped with rounded corners.
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(defPh).into(img);
        } else
            Glide.with(context)
                    .load(imgUrl)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(defPh)
                    .error(defPh)
                    .into(img);
    }

    /**
     * preload starts the fetch without a view target. The listener does the work and returns false
     * so Glide still finishes its own handling. maxSizeK is in kilobytes, and the callback gets
     * null on failure.
     */
    public static void getImage(Context context, String imgUrl, int width, int height, int maxSizeK, @Nullable Callback callback) {
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) callback.onResult(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap thumb = createThumb(resource, width, height);
                        Bitmap maxSizeBitmap = getMaxSizeBitmap(thumb, maxSizeK);
                        // Only a separate scaled copy is recycled, because createScaledBitmap may
                        // return the loaded bitmap itself when its size already matches.
                        if (thumb != resource) thumb.recycle();
                        if (callback != null) callback.onResult(maxSizeBitmap);
                        return false;
                    }
                }).preload();
    }

    /**
     * 根据需要的宽高计算出最优化比例，根据比例压缩 Bitmap
     */
    @NonNull
    public static Bitmap createThumb(@NonNull Bitmap src, int reqWidth, int reqHeight) {
        final int srcWidth = src.getWidth();
        final int srcHeight = src.getHeight();
        double widthRatio = reqWidth / (srcWidth * 1.0);
        // The smaller ratio wins, so the result fits inside the box with the aspect ratio kept:
        // 1000x500 into 200x200 gives 0.2 and 0.4, takes the else branch and yields 200x100.
        double heightRatio = reqHeight / (srcHeight * 1.0);
        //防止长图裁剪后also过大，还是采用保证显示完整的方式压缩
        if (widthRatio > heightRatio) {
            //表示原图过长，正好过窄，那么就同比计算宽度
            reqWidth = (int) (srcWidth * heightRatio);
        } else {
            //表示原图过宽
            reqHeight = (int) (srcHeight * widthRatio);
        }
        return Bitmap.createScaledBitmap(src, reqWidth, reqHeight, true);
    }

    @NonNull
    public static Bitmap getMaxSizeBitmap(@NonNull Bitmap bitmap, int maxSizeK) {
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteArrayOutputStream btArrayOps = new ByteArrayOutputStream();
            // Lossless PNG is tried first, and its quality argument has no effect; the loop
            // switches to JPEG only if that output is over the limit.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, btArrayOps);
            int quality = 100;
            while (true) {
                byte[] bytes = btArrayOps.toByteArray();
                // Size is in whole kilobytes by integer division, so 1500 bytes counts as 1. JPEG
                // is tried at 100, 90 and so on down to 20. After 20 is written, quality reads 10
                // and the loop stops with that attempt even if it is still too large.
                if ((bytes.length / 1024) <= maxSizeK || quality == 10) {
                    break;
                }
                btArrayOps.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, btArrayOps);
                quality -= 10;
            }
            byte[] bytes = btArrayOps.toByteArray();
            // The bytes are decoded back into a new bitmap that carries any JPEG loss; a null or
            // recycled input is returned unchanged below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }

    /**
     * The same PNG-then-JPEG loop as getMaxSizeBitmap, returning the encoded bytes from whichever
     * attempt stopped the loop.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, int maxSizeK) {
        ByteArrayOutputStream btArrayOps = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, btArrayOps);
        int quality = 100;
        while (true) {
            byte[] bytes = btArrayOps.toByteArray();
            if ((bytes.length / 1024) <= maxSizeK || quality == 10) {
                break;
            }
            btArrayOps.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, btArrayOps);
            quality -= 10;
        }
        return btArrayOps.toByteArray();
    }

    public interface Callback {
        void onResult(@Nullable Bitmap bitmap);
    }
}
