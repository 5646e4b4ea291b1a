/*
 * Collects a text feedback message and at least one picture, then sends them in two chained
 * requests. Taps on the picture grid go through an album-permission check before images are picked
 * and appended to the adapter. The submit button checks the input and uploads only the first
 * chosen picture. When that upload succeeds, its thumbnail path is sent to the feedback call with
 * the text, app version and device name, and the screen closes once that call succeeds. A counter
 * under the text box is refreshed on every edit.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityFeedbackBinding;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.me.adapter.FeedbackAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.VersionUtil;
import com.zyq.easypermission.EasyPermissionHelper;

import java.util.List;

/**
 * <pre>
 *     desc   : 意见反馈
 * </pre>
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, UselessViewModel> {

    /**
     * Holds the chosen picture paths; checkArgs reads them back through getPics.
     */
    private FeedbackAdapter feedbackAdapter;
    private PermissionInfoDialog permissionInfoDialog;
    /**
     * Set to the first result of the latest successful upload and overwritten on each submit.
     */
    private ImageUploadResult uploadResult;

    public static void forward(Context con) {
        Intent intent = new Intent(con, FeedbackActivity.class);
        con.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        feedbackAdapter = new FeedbackAdapter();
        binding.recyclerPics.setAdapter(feedbackAdapter);
        binding.recyclerPics.setLayoutManager(new GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData(Intent data) {
        setTitle(getString(R.string.feedback));
        // Shows the counter before any typing, for example 0/max on an empty box.
        updateIndexCount();
    }

    @Override
    public void initListener() {
        //点击上传图片
        feedbackAdapter.setCallback(this::checkAlbumPermission);
        binding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every change, so deletions and pastes update the counter too.
                updateIndexCount();
            }
        });
        //提交反馈
        binding.btnConfirm.setOnClickListener(v -> checkArgs());
    }

    private void checkAlbumPermission() {
        // From Android 13 (TIRAMISU) on, no permission check is made and the album opens directly.
        // Below that, the explanatory dialog is shown only when hasPermission reports the album
        // and camera permissions as not held, and the album opens only if the dialog reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || EasyPermissionHelper.getInstance().hasPermission(PictureSelectorUtil.getAlbumAndCameraPermissions(mContext))) {
            openAlbum();
        } else {
            showPermissionInfoDialog(status -> {
                if (status) {
                    openAlbum();
                }
            });
        }
    }

    private void showPermissionInfoDialog(PermissionInfoDialog.Callback callback) {
        // The dialog is built once and reused; later calls only swap the callback, so the most
        // recent caller decides what happens after it closes.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限");
        }
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }

    private void openAlbum() {
        pickImages(pics -> {
            // A null result adds nothing; otherwise each returned path is appended in the order
            // given.
            if (pics != null) {
                for (String path : pics) {
                    feedbackAdapter.addImage(path);
                }
            }
        });
    }

    private void checkArgs() {
        // Trimmed, so whitespace-only text counts as empty and is rejected with the hint string.
        String feedbackText = binding.etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(feedbackText)) {
            showToast(getString(R.string.feedback_hint));
            return;
        }
        List<String> pics = feedbackAdapter.getPics();
        if (pics == null || pics.size() <= 0) {
            showToast("请上传图片");
            return;
        }
        //上传图片
        ApiHelper.getInstance().uploadImages(pics.get(0), new OnResultCallback<List<ImageUploadResult>>() {
            @Override
            public void onResult(String msg, List<ImageUploadResult> data) {
                uploadResult = data.get(0);
                //提交
                feedback(feedbackText, uploadResult.getThumb_path());
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    private void feedback(String feedback, String pic) {
        // The device label is brand and model joined by one space.
        String equipment = Build.BRAND + " " + Build.MODEL;
        ApiHelper.getInstance().feedback(VersionUtil.getVersion(), equipment, feedback, pic, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                showToast("我们已经接收到您的宝贵意见~");
                // The screen closes only after the server accepts the feedback, so on failure the
                // text and pictures stay in place for another try.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    private void updateIndexCount() {
        // Counts the trimmed length, so "  hi " shows 2/max, where max comes from the integer
        // resource.
        int inputLen = binding.etFeedback.getText().toString().trim().length();
        int maxCount = getResources().getInteger(R.integer.max_feedback_length);
        binding.tvCount.setText(String.format("%1$s/%2$s", inputLen, maxCount));
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public ActivityFeedbackBinding getBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }
}
