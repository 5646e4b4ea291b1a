/*
 * Builds ready-configured PictureSelector sessions for picking images or videos, and returns the
 * runtime permissions each media type needs for the device's OS level and the app's target SDK.
 * The image builder can plug in two nested engines: a uCrop-based crop engine that reads its
 * settings from buildOptions, and a Luban-based compress engine. Both selectors also use
 * MeSandboxFileEngine, which copies each picked file into the app sandbox. Every engine reports
 * results to the selector through OnKeyValueResultCallbackListener, with the source path as the
 * key and the produced path as the value. Crop output goes to a Sandbox folder under the app's
 * external files directory.
 */
package com.lanrelix.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrelix.common.R;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureSelectorUtil {

    /**
     * 获取相册和相机权限
     *
     * @param context ctx
     * @return Permission
     */
    public static String[] getAlbumAndCameraPermissions(Context context) {
        // The outer check looks at the running device and the inner one at the app's declared
        // target, so the READ_MEDIA_* names alone are used only when both are API 33 (TIRAMISU) or
        // higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // 适配android13系统audio和image存储，视频权限新增READ_MEDIA_VIDEO
                return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
            } else {
                // Device is on 13+ but the app targets an older level, so both the new image
                // permission and the legacy READ_EXTERNAL_STORAGE are listed.
                return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            }
        } else {
            // Below 13 only the legacy storage read/write pair applies, plus the camera.
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
    }


    /**
     * 获取相册权限
     *
     * @param context ctx
     * @return Permission
     */
    public static String[] getMediaPermissions(Context context) {
        // Same three-way split as getAlbumAndCameraPermissions, with READ_MEDIA_VIDEO added to
        // each 13+ branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // 适配android13系统audio和image存储，视频权限新增READ_MEDIA_VIDEO
                return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA"};
            } else {
                return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            }
        } else {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
    }


    /**
     * Follows the same device/target split as the two methods above, but never includes CAMERA.
     */
    public static String[] getVideoPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // 适配android13系统audio和image存储，视频权限新增READ_MEDIA_VIDEO
                return new String[]{"android.permission.READ_MEDIA_VIDEO"};
            } else {
                return new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE"};
            }
        } else {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }


    /**
     * 选择图片
     */
    public static PictureSelectionModel startPictureSelector(Context context) {
        // Defaults to one selectable image with cropping and compression both off.
        return startPictureSelector(context, false);
    }

    /**
     * 选择图片
     */
    public static PictureSelectionModel startPictureSelector(Context context, boolean openCrop) {
        // A maximum of 1 makes the full builder choose single-selection mode.
        return startPictureSelector(context, 1, openCrop, false);
    }


    /**
     * 选择图片
     */
    public static PictureSelectionModel startPictureSelector(Context context, boolean openCrop, boolean openCompress) {
        return startPictureSelector(context, 1, openCrop, openCompress);
    }


    /**
     * 选择图片
     */
    public static PictureSelectionModel startPictureSelector(Context context, int camera_max_num, boolean openCrop, boolean openCompress) {

        // Returns the configured model without launching it, so the caller still has to start it.
        // A false flag passes null for the crop or compress engine, which leaves that step out.
        // Example: camera_max_num 3 gives setSelectionMode(2) and setMaxSelectNum(3), while any
        // value of 1 or less gives mode 1 with that value as the maximum.
        return PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(openCrop ? new ImageCropFileEngine(context) : null)
                .setCompressEngine(openCompress ? new ImageCompressEngine() : null)
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(null)
                .setEditMediaInterceptListener(null)
                .setInjectLayoutResourceListener(null)
                .setSelectionMode(camera_max_num > 1 ? 2 : 1)// 2 多选, 1 单选
                .setOutputCameraDir("")
                .setOutputAudioDir("")
                .setQuerySandboxDir("")
                .isDisplayTimeAxis(false)
                .isOnlyObtainSandboxDir(false)
                .isPageStrategy(true)
                .isOriginalControl(true)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .setSkipCropMimeType()
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(false)// false  是否开启预览图片和视频缩放效果
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isPreviewAudio(false)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)//单选时是否二次编辑返回
                .setMaxSelectNum(camera_max_num)
                .setRecyclerAnimationMode(-1)
                .isGif(false)
                .setSelectedData(null)
                .setLanguage(getLanguage(context))
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    // The description callbacks only log, so no explanatory UI is shown before the
                    // permission request.
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        LogUtil.e("onPermissionDescription: " + Arrays.toString(permissionArray));
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        LogUtil.e("onPermissionDescription onDismiss");
                    }
                })

                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) -> {
                    // The image-read permission is checked first, so if both it and the camera
                    // were denied, only the photo message appears. A denial array holding neither,
                    // such as READ_EXTERNAL_STORAGE alone on older devices, shows no toast.
                    LogUtil.e("onDenied: " + Arrays.toString(permissionArray));
                    if (Arrays.asList(permissionArray).contains("android.permission.READ_MEDIA_IMAGES")) {
                        Toaster.showShort("请打开访问照片权限");
                    } else if (Arrays.asList(permissionArray).contains(PermissionConfig.CAMERA[0])) {
                        Toaster.showShort("请打开相机权限");
                    }
                });
    }


    /**
     * 选择视频
     */
    public static PictureSelectionModel startVideoSelector(Context context) {
        // The video picker is fixed to a single selection, hides the camera tile and sets no crop
        // or compress engine, so picked files only go through the sandbox copy.
        return PictureSelector.create(context).openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(null)
                .setEditMediaInterceptListener(null)
                .setInjectLayoutResourceListener(null)
                .setSelectionMode(1)// 单选
                .setOutputCameraDir("")
                .setOutputAudioDir("")
                .setQuerySandboxDir("")
                .isDisplayTimeAxis(false)
                .isOnlyObtainSandboxDir(false)
                .isPageStrategy(true)
                .isOriginalControl(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .setSkipCropMimeType()
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(false)// false  是否开启预览图片和视频缩放效果
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isPreviewAudio(false)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)//单选时是否二次编辑返回
                .setMaxSelectNum(1)
                .setRecyclerAnimationMode(-1)
                .isGif(false)
                .setSelectedData(null)
                .setLanguage(getLanguage(context))
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        LogUtil.e("onPermissionDescription: " + Arrays.toString(permissionArray));
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        LogUtil.e("onPermissionDescription onDismiss");
                    }
                })

                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) -> {
                    LogUtil.e("onDenied: " + Arrays.toString(permissionArray));
                    // Same denial handling as the image selector, but matching the video read
                    // permission.
                    if (Arrays.asList(permissionArray).contains("android.permission.READ_MEDIA_VIDEO")) {
                        Toaster.showShort("请打开访问视频权限");
                    } else if (Arrays.asList(permissionArray).contains(PermissionConfig.CAMERA[0])) {
                        Toaster.showShort("请打开相机权限");
                    }
                });
    }


    /**
     * Returns "<external files>/Sandbox/" with a trailing separator and creates the folder if it
     * is absent. If getExternalFilesDir returns null, for example when external storage is
     * unavailable, the result is "".
     */
    public static String getCropOutputPathDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        if (externalFilesDir != null) {
            File file = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The trailing separator lets the result be used directly as a directory prefix for
            // crop output files.
            return file.getAbsolutePath() + File.separator;
        }
        return "";
    }


    /**
     * 裁剪配置
     */
    public static UCrop.Options buildOptions(Context context) {
        // Crop settings used by ImageCropFileEngine on every crop. A fresh Options object is built
        // per call, so changes here take effect on the next crop.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(0, 0);
        // Using getCropOutputPathDir makes sure the Sandbox folder exists before uCrop writes into
        // it. The value is "" when there is no external files directory.
        options.setCropOutputPathDir(getCropOutputPathDir(context));
        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(true);
        options.setSkipCropMimeType();
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        // Status bar and toolbar colours come from the common module's color resources, so they
        // need R.color.color_black and R.color.color_white to exist.
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.color_black));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.color_black));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.color_white));

        return options;
    }


    /**
     * 裁剪配置
     */
    public static Bundle getCropBundle(Context context) {
        // Holds the same settings as buildOptions, but returned as a Bundle.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(0, 0);// 裁剪的规则 w / h
        // Unlike getCropOutputPathDir, this builds the path inline and does not create the folder.
        options.setCropOutputPathDir(new File(context.getExternalFilesDir(""), "Sandbox").getAbsolutePath() + File.separator);//应用私有目录
        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(true);
        options.setSkipCropMimeType();
        options.isForbidCropGifWebp(false);// 禁止裁剪webp和GIF
        options.isForbidSkipMultipleCrop(false);// 禁止跳过多图裁剪
        options.setMaxScaleMultiplier(100);
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.color_black));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.color_black));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.color_white));
        // The options' bundle lets callers pass these crop settings on as extras instead of an
        // Options object.
        return options.getOptionBundle();
    }

    /**
     * get language
     */
    public static int getLanguage(Context context) {
        // Returns -1 in every case, and both selector builders pass this value to setLanguage.
        int language = -1;

        return language;
    }

    /**
     * Copies a picked file into the app sandbox through SandboxTransformUtils and reports the
     * source path paired with the copy's path. The copy and the callback both run inside this
     * call, before it returns.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,
                                              OnKeyValueResultCallbackListener call) {
            // With no callback, the copy is skipped entirely rather than done with nowhere to
            // report it.
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    /**
     * 裁剪引擎的实现者
     */
    private static class ImageCropFileEngine implements CropFileEngine {

        /**
         * Used only to build crop options and resolve their colours; it is kept for the engine's
         * whole lifetime.
         */
        private final Context context;

        public ImageCropFileEngine(Context context) {
            this.context = context;
        }

        /**
         * Builds a UCrop request from the source, the destination and the full dataSource list,
         * attaches a Glide-backed image loader, and launches it with the fragment's requestCode so
         * the result returns to that fragment.
         */
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions(context);
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {

                    // Thumbnails in the crop screen are always loaded at a fixed 180x180 size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);

                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The bitmap to crop is bounded by the maxWidth/maxHeight that uCrop supplies
                    // and is handed back through call.
                    Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        // Nothing holds the bitmap beyond onResourceReady, so there is nothing to
                        // release when the load is cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load still calls back, with null, so the crop screen is not
                            // left waiting for an image.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // When the fragment is detached, getActivity returns null; the crop is then not
            // started and no result is delivered.
            if (fragment.getActivity() != null) {
                uCrop.start(fragment.getActivity(), fragment, requestCode);
            }
        }
    }

    /**
     * 自定义压缩
     */
    public static class ImageCompressEngine implements CompressFileEngine {

        public ImageCompressEngine() {
            super();
        }

        /**
         * Luban compresses every Uri in source and reports each result separately through call.
         * The ignoreBy(100) setting is Luban's size threshold in KB, so smaller files are not
         * compressed.
         */
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension; "photo.png" becomes "CMP_" plus a generated name
                    // plus ".png", and a file name with no dot gets ".jpg".
                    int lastIndexOf = filePath.lastIndexOf(".");
                    String ext = ".jpg";
                    // The dot must come after the last slash to count as an extension. Example:
                    // "/a.b/photo" has its dot at 2 and its slash at 4, so the name keeps ".jpg".
                    if (lastIndexOf != -1 && lastIndexOf > filePath.lastIndexOf("/")) {
                        ext = filePath.substring(lastIndexOf);
                    }
                    return DateUtils.getCreateFileName("CMP_") + ext;// 压缩文件过程中会重命名文件
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File compressFile) {//源文件, 压缩文件
                    // Maps each source to the absolute path of its compressed copy.
                    if (call != null)
                        call.onCallback(source, compressFile.getAbsolutePath());
                }

                @Override
                public void onError(String source, Throwable e) {
                    // On failure the source is still reported, with a null value, so every input
                    // gets an answer.
                    if (call != null)
                        call.onCallback(source, null);
                }
            }).launch();
        }
    }

}
