/*
 * Edits an existing course: it loads the course's details by id, lets the user change title,
 * password, category and cover, then submits the changes. `initData` shows the loading dialog and
 * requests the course info. When the info arrives the fields are filled and the category list is
 * requested. When the categories arrive the loading dialog closes and the category name matching
 * the course's class id is shown. A new cover goes through the permission check, the album picker,
 * then an upload whose URL replaces `videoCover`. The confirm button sends id, class id, name,
 * cover and password; failing to load the info or the categories closes the screen.
 */
package com.lanrelix.vip.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.http.bean.CourseClass;
import com.lanrelix.vip.R;
import com.lanrelix.vip.course.model.CourseModel;
import com.lanrelix.vip.databinding.ActivityCourseEditBinding;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.dialog.TipsDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zyq.easypermission.EasyPermissionHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

public class CourseEditActivity extends BaseActivity<ActivityCourseEditBinding, CourseModel> {

    private CustomLoadingDialog loadingDialog;

    /**
     * Category list received from the view model, also passed to `CourseClassActivity` as the
     * picker's data.
     */
    private final ArrayList<CourseClass> courseClasses = new ArrayList<>();
    /**
     * Stays -1 until the course info arrives or the picker returns a choice; this value is sent on
     * update.
     */
    private int courseClassId = -1;
    private String courseClassName = "";
    private String videoName;
    private String password;
    private int id;

    /**
     * Holds the server URL of the cover, either the original thumb or the URL from the last
     * upload, and is what `update` submits.
     */
    private String videoCover;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CourseEditActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        loadingDialog = new CustomLoadingDialog(mContext);
        loadingDialog.registerLifecycle(this);
        loadingDialog.setTitle("");
    }

    @Override
    public void initData(Intent intent) {
        // -1 when the launcher passes no "id"; `start` and `CourseHomeActivity` both pass the
        // course id under this key.
        id = intent.getIntExtra("id", -1);
        loadingDialog.show();
        viewModel.getMyCourseInfo(id);
    }

    @Override
    public void initListener() {
        viewModel.myCourseInfo.observe(this, data1 -> {
            courseClassId = data1.getClass_id();
            videoName = data1.getTitle();
            videoCover = data1.getThumb();
            password = data1.getPassword();
            // Categories are requested only after the info arrives, so `courseClassId` is already
            // set when the category handler looks for the matching name.
            viewModel.getCourseClass();

            GlideManager.loadCover(mContext, videoCover,
                    getDimension(com.lanrelix.common.R.dimen.dp_101), getDimension(com.lanrelix.common.R.dimen.dp_73),
                    R.drawable.icon_add_cover, binding.ivVideoCoverAdd);
            // Null title or password is shown as an empty field.
            binding.etVideoName.setText(videoName == null ? "" : videoName);
            binding.etVideoPassword.setText(password == null ? "" : password);
        });

        viewModel.myCourseInfoError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
            finish();
        });
        viewModel.updateCourse.observe(this, s -> {
            loadingDialog.dismiss();
            setResult(RESULT_OK);
            // The result is set before the dialog, so the caller already sees RESULT_OK when the
            // dialog callback calls `finish`.
            showTipsDialog("操作成功", this::finish);
        });
        viewModel.updateCourseError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
        });
        viewModel.courseClass.observe(this, data -> {
            loadingDialog.dismiss();
            // The received categories are appended to `courseClasses`; a null or empty list adds
            // nothing.
            if (data != null && !data.isEmpty()) {
                courseClasses.addAll(data);
            }
            // First id match wins; with no match `courseClassName` keeps its earlier value, "" at
            // first, so the label shows blank.
            for (CourseClass classe : courseClasses) {
                if (classe.getId() == courseClassId) {
                    courseClassName = classe.getName();
                    break;
                }
            }

            binding.tvVideoType.setText(MessageFormat.format("{0}", courseClassName));
            // `setCheck(true)` is passed when there are zero or one categories; the click handler
            // below opens the picker only when there are more than one.
            binding.tvVideoType.setCheck(courseClasses.size() > 1 ? false : true);
        });
        viewModel.courseClassError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
            finish();
        });

        viewModel.imageUpload.observe(this, data -> {
            // The full URL is kept for submission, while the preview loads the smaller
            // `thumb_url`.
            videoCover = data.getUrl();
            GlideManager.loadCover(mContext, data.getThumb_url(),
                    getDimension(com.lanrelix.common.R.dimen.dp_101), getDimension(com.lanrelix.common.R.dimen.dp_73),
                    R.drawable.icon_add_cover, binding.ivVideoCoverAdd);
        });

        viewModel.imageUploadError.observe(this, this::showToast);


        // The password and name are tracked on every keystroke through `onInput`, and `update`
        // sends the latest values.
        binding.etVideoPassword.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String text) {
                password = text;
            }

            @Override
            public void onClear(boolean isClear) {

            }

            @Override
            public void onResult(String isPass) {

            }
        });

        binding.etVideoName.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String text) {
                videoName = text;
            }

            @Override
            public void onClear(boolean isClear) {

            }

            @Override
            public void onResult(String isPass) {

            }
        });
        binding.titleView.setOnIconClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                finish();
            }
        });

        binding.tvSure.setOnClickListener(v -> {
            update();
        });

        binding.ivVideoCoverAdd.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                checkAlbumPermission();
            }
        });

        binding.tvVideoType.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // With one or no categories a tap does nothing, matching the `setCheck` state set
                // when the list loaded.
                if (courseClasses.size() > 1) {
                    Intent intent = new Intent(mContext, CourseClassActivity.class);
                    intent.putExtra("data", courseClasses);
                    intent.putExtra("id", courseClassId);
                    startActivityForResult(intent, new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent data) {
                            // Keeps the current id if the picker returns no "id"; the name is
                            // always taken from the result.
                            courseClassId = data.getIntExtra("id", courseClassId);
                            courseClassName = data.getStringExtra("name");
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


    private PermissionInfoDialog permissionInfoDialog;

    private void checkAlbumPermission() {
        //android13新权限，android13版本不需要先判断
        if (Build.VERSION.SDK_INT >= 33 || EasyPermissionHelper.getInstance().hasPermission(PictureSelectorUtil.getMediaPermissions(mContext))) {
            openAlbum();
            return;
        }
        showPermissionInfoDialog(isConfirm -> {
            if (isConfirm) {
                openAlbum();
            }
        });
    }

    private void showPermissionInfoDialog(PermissionInfoDialog.Callback callback) {
        // The dialog is built lazily once; each call swaps in the new callback before showing it.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限");
        }
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }


    private void openAlbum() {
        PictureSelectorUtil.startPictureSelector(mContext, 1, true, true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected item is uploaded; its result arrives through
                        // `imageUpload` or `imageUploadError`.
                        viewModel.uploadImages(result.get(0).getAvailablePath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void update() {
        // Only the name is required; a null or empty name stops the submit with a toast, while
        // password and cover may be empty or null.
        if (TextUtils.isEmpty(videoName)) {
            showToast("请输入视频名称");
            return;
        }

        loadingDialog.setTitle("");
        loadingDialog.show();
        viewModel.updateCourse(id, courseClassId, videoName,videoCover,password);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected Class<CourseModel> getViewModelClass() {
        return CourseModel.class;
    }

    @Override
    public ActivityCourseEditBinding getBinding() {
        return ActivityCourseEditBinding.inflate(getLayoutInflater());
    }


    private TipsDialog tipsDialog;

    private void showTipsDialog(String content, TipsDialog.Callback callback) {
        // Built once and tied to this activity's lifecycle; the content and callback are replaced
        // on each show.
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.registerLifecycle(this);
            tipsDialog.setDuration(3000);
        }
        tipsDialog.setCallback(callback);
        tipsDialog.setContent(content);
        tipsDialog.show();
    }
}
