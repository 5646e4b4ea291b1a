/*
 * Lets the user upload a course video, optionally add a cover image, fill in name, password, class
 * and enabled state, then submit them for review. Course classes load first; tapping the video
 * slot fetches upload credentials from the view model, configures CosTask with them, checks
 * permissions and opens the video picker, and the chosen file is uploaded with progress shown in
 * the loading dialog. A successful upload stores the object key, which submit requires and which
 * makes back-navigation ask for confirmation. Field values are filled in by input callbacks and
 * picker results and are read only when submit runs.
 */
package com.lanrelix.vip.course;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.http.bean.CourseClass;
import com.lanrelix.vip.R;
import com.lanrelix.vip.cos.CosTask;
import com.lanrelix.vip.course.model.CourseModel;
import com.lanrelix.vip.databinding.ActivityCourseUploadBinding;
import com.lanrelix.vip.dialog.CommonTipsDialog;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.dialog.TipsDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zyq.easypermission.EasyPermissionHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

public class CourseUploadActivity extends BaseActivity<ActivityCourseUploadBinding, CourseModel> {

    /**
     * Every class delivered by the view model, in the order received; index 0 is the default
     * selection and the whole list is handed to the class picker.
     */
    private final ArrayList<CourseClass> courseClasses = new ArrayList<>();
    private CustomLoadingDialog loadingDialog;
    private CosTask cosTask;
    private PermissionInfoDialog permissionInfoDialog;
    private CommonTipsDialog commonTipsDialog;
    private TipsDialog tipsDialog;
    /**
     * Object key returned by a successful upload; null until then, and an empty value blocks
     * submit.
     */
    private String videoKey;
    /**
     * Starts true so that the setVideoEnable(false) call in initView gets past its same-value
     * early return and actually sets both toggle views.
     */
    private boolean videoEnable = true;
    /**
     * -1 stands for no class chosen; it stays -1 and is still submitted when the class list
     * arrives empty.
     */
    private int courseClassId = -1;
    private String courseClassName = "";
    private String password;
    private String videoName;
    private String videoCover;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {
        cosTask = new CosTask();
        loadingDialog = new CustomLoadingDialog(mContext);
        loadingDialog.registerLifecycle(this);
        loadingDialog.setTitle("");
        // Forces the initial "disabled" state onto both toggle views; without the true-to-false
        // change the early return would leave them unset.
        setVideoEnable(false);
    }

    @Override
    public void initData(Intent intent) {
        // The dialog stays up until either the class list or its error arrives, and both observers
        // dismiss it.
        loadingDialog.show();
        viewModel.getCourseClass();
    }

    @Override
    public ActivityCourseUploadBinding getBinding() {
        return ActivityCourseUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<CourseModel> getViewModelClass() {
        return CourseModel.class;
    }

    @Override
    public void initListener() {
        viewModel.submitCourse.observe(this, aBoolean -> {
            loadingDialog.dismiss();
            setResult(RESULT_OK);
            // Result is set before the tips dialog appears, so the caller sees RESULT_OK even if
            // the user leaves before the dialog's callback finishes the activity.
            showTipsDialog("操作成功，请耐心等待平台审核", this::finish);
        });

        viewModel.submitCourseError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
        });

        viewModel.courseClass.observe(this, items -> {
            loadingDialog.dismiss();
            // Resets the selection before reading the new list, so an empty or null list leaves no
            // stale class behind.
            courseClassName = "";
            courseClassId = -1;
            if (items != null && !items.isEmpty()) {
                courseClasses.addAll(items);
                courseClassName = courseClasses.get(0).getName();
                courseClassId = courseClasses.get(0).getId();
            }
            binding.tvVideoType.setText(MessageFormat.format("{0}", courseClassName));
            // True when there are zero or one classes, the same case in which the click handler
            // below does not open the picker.
            binding.tvVideoType.setCheck(courseClasses.size() <= 1);
        });

        viewModel.courseClassError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
            // Without class data the screen cannot continue, so a loading error closes it.
            finish();
        });

        // Converts bytes to a whole percent with 64-bit arithmetic so large files do not overflow;
        // for example 512 of 2048 gives 51200 / 2048 = 25, shown as "上传中(25/100)". totalSize has
        // to be non-zero or the division throws.
        cosTask.addProgressListener((currentSize, totalSize) -> setUploadProgress(Math.floorDiv(currentSize * 100L, totalSize)));

        viewModel.cosSdk.observe(this, sdk -> {
            loadingDialog.dismiss();
            // Each tap on the video slot fetches fresh credentials, and only after they are
            // applied to cosTask is the picker opened, so the upload always uses the latest
            // region, bucket, key and sign.
            cosTask.with(mContext, sdk.getRegion(), sdk.getBucket(), sdk.getObjectKey(), sdk.getSign());
            checkVideoPermission();
        });

        viewModel.cosSdkError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
            finish();
        });

        viewModel.imageUpload.observe(this, result -> {
            // The full URL is kept for submission, while the smaller thumb URL is used only for
            // the preview.
            videoCover = result.getUrl();
            GlideManager.loadCover(mContext, result.getThumb_url(),
                    getDimension(com.lanrelix.common.R.dimen.dp_101),
                    getDimension(com.lanrelix.common.R.dimen.dp_73),
                    R.drawable.icon_add_cover, binding.ivVideoCoverAdd);
        });
        viewModel.imageUploadError.observe(this, s -> showToast(s));

        binding.etVideoPassword.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String content) {
                // Keeps the latest text on every keystroke; submit reads this field, not the view.
                password = content;
            }

            @Override
            public void onClear(boolean cleared) {

            }

            @Override
            public void onResult(String text) {

            }
        });

        binding.etVideoName.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String content) {
                videoName = content;
            }

            @Override
            public void onClear(boolean cleared) {

            }

            @Override
            public void onResult(String text) {

            }
        });

        binding.titleView.setOnIconClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                onBackPressed();
            }
        });

        binding.tvSure.setOnClickListener(view -> submit());

        binding.ivVideoAdd.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                loadingDialog.setTitle("");
                loadingDialog.show();
                viewModel.getCosSdk();
            }
        });

        binding.ivVideoCoverAdd.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                checkAlbumPermission();
            }
        });

        binding.tvVideoEnable.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                setVideoEnable(true);
            }
        });
        binding.tvVideoDisable.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                setVideoEnable(false);
            }
        });
        binding.tvVideoType.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                // The picker opens only when there is a real choice; the current id is sent so the
                // picker knows the present selection.
                if (courseClasses.size() > 1) {
                    Intent intent = new Intent(mContext, CourseClassActivity.class);
                    intent.putExtra("data", courseClasses);
                    intent.putExtra("id", courseClassId);
                    startActivityForResult(intent, new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent intent) {
                            // Falls back to the current id if the result has no "id" extra; the
                            // name is taken as returned, even if absent.
                            courseClassId = intent.getIntExtra("id", courseClassId);
                            courseClassName = intent.getStringExtra("name");
                            binding.tvVideoType.setText(MessageFormat.format("{0}", courseClassName));
                        }

                        @Override
                        public void onResultCanceled(Intent data) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Nothing has been uploaded yet, so back behaves normally; once a video key exists the
        // user must confirm before leaving.
        if (TextUtils.isEmpty(videoKey)) {
            super.onBackPressed();
        } else {
            showCommonTipsDialog("是否放弃提交", new CommonTipsDialog.Callback() {
                @Override
                public void onResult(boolean ok) {
                    if (ok) {
                        finish();
                    }
                }
            });
        }
    }

    public void setVideoEnable(boolean videoEnable) {
        // Skips redundant updates, so the toggle views only change when the value really flips.
        if (videoEnable == this.videoEnable) return;
        this.videoEnable = videoEnable;
        binding.tvVideoEnable.setCheck(this.videoEnable);
        binding.tvVideoDisable.setCheck(!this.videoEnable);
    }

    private void setUploadProgress(long progress) {
        loadingDialog.setTitle(MessageFormat.format("上传中({0}/100)", progress));
    }

    private void checkAlbumPermission() {
        // Below API 33 with media permission missing, an explanatory dialog is shown and the album
        // opens only if the user accepts; on API 33 and above, or when permission is already held,
        // the album opens directly.
        if (Build.VERSION.SDK_INT < 33 && !EasyPermissionHelper.getInstance().hasPermission(PictureSelectorUtil.getMediaPermissions(mContext))) {
            showPermissionInfoDialog(ok -> {
                if (ok) {
                    openAlbum();
                }
            });
        } else {
            openAlbum();
        }
    }

    private void checkVideoPermission() {
        // Same gate as the album check, but using the video permission set before opening the
        // video picker.
        if (Build.VERSION.SDK_INT < 33 && !EasyPermissionHelper.getInstance().hasPermission(PictureSelectorUtil.getVideoPermissions(mContext))) {
            showPermissionInfoDialog(ok -> {
                if (ok) {
                    openVideo();
                }
            });
        } else {
            openVideo();
        }
    }

    private void showPermissionInfoDialog(PermissionInfoDialog.Callback callback) {
        // Created once and reused; its text is set only at creation, while the callback is
        // replaced on each call so the same dialog serves both the album and the video flow.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限");
        }
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }

    private void openAlbum() {
        PictureSelectorUtil.startPictureSelector(mContext, 1, true, true).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; its upload result arrives through the
                // imageUpload observer, which sets the cover URL and preview.
                viewModel.uploadImages(result.get(0).getAvailablePath());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void openVideo() {
        PictureSelectorUtil.startVideoSelector(mContext).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The list is checked for null but the first element is read directly, so a
                // non-null result is expected to hold at least one item.
                if (result != null) {
                    uploadCos(result.get(0).getAvailablePath());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void submit() {
        // Name is checked before the video, so with both missing only the name prompt shows; cover
        // and password may still be null and are passed through as they are.
        if (TextUtils.isEmpty(videoName)) {
            showToast("请输入视频名称");
            return;
        }

        if (TextUtils.isEmpty(videoKey)) {
            showToast("请添加视频");
            return;
        }
        loadingDialog.setTitle("");
        loadingDialog.show();
        viewModel.submitCourse(courseClassId, videoName, videoKey, videoCover, password, videoEnable);
    }

    private void uploadCos(String file) {
        // The title is replaced by the progress listener as soon as the first progress report
        // arrives.
        loadingDialog.setTitle("...");
        loadingDialog.show();
        cosTask.upload(file, new CosTask.Callback() {
            @Override
            public void onSuccess(String key, String url) {
                LogUtil.e("onSuccess: " + key + "  =  " + url);
                loadingDialog.dismiss();
                // Storing the key is what enables submit and turns on the back-press confirmation.
                videoKey = key;
                // The local file path, not the remote URL, is used to draw the preview into the
                // video slot.
                GlideManager.loadCover(mContext, file,
                        getDimension(com.lanrelix.common.R.dimen.dp_101),
                        getDimension(com.lanrelix.common.R.dimen.dp_73),
                        R.drawable.icon_add_cover, binding.ivVideoAdd);
                showToast("上传成功");
            }

            @Override
            public void onError(String code, String message) {
                LogUtil.e("onError: " + code);
                // videoKey is left untouched, so a key from an earlier successful upload still
                // stands after a failed retry.
                loadingDialog.dismiss();
                showToast("上传失败");
            }
        });
    }

    private void showTipsDialog(String content, TipsDialog.Callback callback) {
        // Built and given its 3000 ms duration only once; content and callback are set again on
        // every call.
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.registerLifecycle(this);
            tipsDialog.setDuration(3000L);
        }
        tipsDialog.setCallback(callback);
        tipsDialog.setContent(content);
        tipsDialog.show();
    }

    private void showCommonTipsDialog(String content, CommonTipsDialog.Callback callback) {
        // Lazily created and bound to this activity's lifecycle; later calls only swap the content
        // and callback before showing it again.
        if (commonTipsDialog == null) {
            commonTipsDialog = new CommonTipsDialog(this);
            commonTipsDialog.registerLifecycle(this);
        }
        commonTipsDialog.setCallback(callback);
        commonTipsDialog.setContent(content);
        commonTipsDialog.show();
    }
}
