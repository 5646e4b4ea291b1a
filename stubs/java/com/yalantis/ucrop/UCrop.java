package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for uCrop's UCrop builder (the library is not on a registry): starts UCropActivity for a result with the
 * source, the destination, the other images to crop and the options. The result carries the extras the picture
 * selector reads: for one image the output Uri (EXTRA_OUTPUT_URI), its size and offset; for several, a JSON array
 * (extra "output") with one {outPutPath, imageWidth, imageHeight, offsetX, offsetY, aspectRatio} per image.
 * The activity must be declared in the manifest.
 */
public class UCrop {

    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_CROP_TOTAL_DATA_SOURCE = EXTRA_PREFIX + ".CropTotalDataSource";
    /** The JSON array of the results when several images were cropped. */
    public static final String EXTRA_MULTIPLE_OUTPUT = "output";

    /** The engine of the crop being started; an object, so it cannot travel in the intent. */
    static UCropImageEngine imageEngine;

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
        cropOptionsBundle.putStringArrayList(EXTRA_CROP_TOTAL_DATA_SOURCE,
                dataSource != null ? dataSource : new ArrayList<>());
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public Intent getIntent(Context context) {
        cropIntent.setClass(context, UCropActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        return cropIntent;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(activity), requestCode);
    }

    /**
     * The crop options, kept in a bundle that goes with the intent.
     */
    public static class Options {

        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = EXTRA_PREFIX + ".HideBottomControls";
        public static final String EXTRA_FREE_STYLE_CROP = EXTRA_PREFIX + ".FreeStyleCrop";
        public static final String EXTRA_SHOW_CROP_FRAME = EXTRA_PREFIX + ".ShowCropFrame";
        public static final String EXTRA_SHOW_CROP_GRID = EXTRA_PREFIX + ".ShowCropGrid";
        public static final String EXTRA_CIRCLE_DIMMED_LAYER = EXTRA_PREFIX + ".CircleDimmedLayer";
        public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
        public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
        public static final String EXTRA_CROP_OUTPUT_DIR = EXTRA_PREFIX + ".CropOutputDir";
        public static final String EXTRA_CROP_DRAG_CENTER = EXTRA_PREFIX + ".CropDragSmoothToCenter";
        public static final String EXTRA_CROP_CUSTOM_LOADER_BITMAP = EXTRA_PREFIX + ".CustomLoaderCropBitmap";
        public static final String EXTRA_SKIP_CROP_MIME_TYPE = EXTRA_PREFIX + ".SkipCropMimeType";
        public static final String EXTRA_CROP_FORBID_GIF_WEBP = EXTRA_PREFIX + ".ForbidCropGifWebp";
        public static final String EXTRA_CROP_FORBID_SKIP = EXTRA_PREFIX + ".ForbidSkipCrop";
        public static final String EXTRA_MAX_SCALE_MULTIPLIER = EXTRA_PREFIX + ".MaxScaleMultiplier";
        public static final String EXTRA_STATUS_BAR_COLOR = EXTRA_PREFIX + ".StatusBarColor";
        public static final String EXTRA_TOOL_BAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = EXTRA_PREFIX + ".UcropToolbarWidgetColor";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        /** Whether the bottom controls are hidden (the stand-in's screen has none). */
        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        /** Whether the frame's corners can be dragged freely; otherwise the frame keeps its size and only moves. */
        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, isCircle);
        }

        /** The frame's starting width to height ratio; 0 (or less) for the whole image. */
        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        /** Where the crops of several images are written. */
        public void setCropOutputPathDir(String dir) {
            optionBundle.putString(EXTRA_CROP_OUTPUT_DIR, dir);
        }

        /** Kept for the crop screen; the stand-in's frame does not zoom or recentre the image. */
        public void isCropDragSmoothToCenter(boolean isCropDragSmoothToCenter) {
            optionBundle.putBoolean(EXTRA_CROP_DRAG_CENTER, isCropDragSmoothToCenter);
        }

        /** Whether the bitmap to crop is loaded through the UCropImageEngine. */
        public void isUseCustomLoaderBitmap(boolean isUseCustomLoader) {
            optionBundle.putBoolean(EXTRA_CROP_CUSTOM_LOADER_BITMAP, isUseCustomLoader);
        }

        /** Images of these MIME types are passed over uncropped. */
        public void setSkipCropMimeType(String... mimeTypes) {
            optionBundle.putStringArrayList(EXTRA_SKIP_CROP_MIME_TYPE,
                    new ArrayList<>(Arrays.asList(mimeTypes != null ? mimeTypes : new String[0])));
        }

        /** Whether GIF and WebP images are passed over uncropped. */
        public void isForbidCropGifWebp(boolean forbid) {
            optionBundle.putBoolean(EXTRA_CROP_FORBID_GIF_WEBP, forbid);
        }

        /** Whether the user may not skip an image when several are cropped. */
        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean(EXTRA_CROP_FORBID_SKIP, forbid);
        }

        /** Kept for the crop screen; the stand-in's frame does not zoom. */
        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, maxScaleMultiplier);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }
    }
}
