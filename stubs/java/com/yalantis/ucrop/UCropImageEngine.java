package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's UCropImageEngine (the library is not on a registry): how the crop screen loads images, a
 * thumbnail into a view and the bitmap to crop (within maxWidth x maxHeight, null when it fails).
 */
public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
