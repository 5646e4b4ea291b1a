package com.lanrelix.testing;

import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The picture picker (PictureSelector) for tests: a picture file, and the user's pick handed to the screen. */
public final class Picker {
    private Picker() {
    }

    /** The user picks this file in the picture picker the screen opened. */
    public static void pick(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** A small PNG picture file. */
    public static File picture() {
        return picture(0xFF3F7FBF);
    }

    /** A small PNG picture file of one colour. */
    public static File picture(int color) {
        try {
            File file = File.createTempFile("pic", ".png");
            Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
