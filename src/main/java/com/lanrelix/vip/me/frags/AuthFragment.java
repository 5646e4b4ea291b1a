/*
 * Collects real-name verification input: name, phone, ID number and three ID photos, optionally
 * prefilled from a RealNameAuthBean under the "bean" argument. Each photo keeps a local path set
 * by an album pick and a stored value that is sent to the API, and a pick clears the stored value
 * so the new file gets uploaded. Submit checks the text fields, then resolves the photos strictly
 * in face, emblem, hand order through nested callbacks, each reusing its stored value or
 * uploading, and sends the request only after all three succeed. On success inside AuthActivity,
 * the host shows its checking screen and the current user is posted on "userinfo".
 */
package com.lanrelix.vip.me.frags;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.OnPickImagesResult;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.http.bean.RealNameAuthBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentAuthBinding;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.me.acts.AuthActivity;
import com.lanrelix.vip.me.acts.AuthDemoActivity;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.ImgLoader;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;
import java.util.List;

public class AuthFragment extends BaseFragment<FragmentAuthBinding, UselessViewModel> {

    /**
     * Local file paths chosen in the album for the face side, emblem side and handheld photos;
     * each stays null until a pick.
     */
    private String facePath;
    private String behindPath;
    private String handPath;
    /**
     * Values sent to the auth request for the same three photos, where a non-empty value means no
     * upload is needed. Prefill stores the item's path, while an upload stores the result's URL.
     */
    private String faceUrl;
    private String behindUrl;
    private String handUrl;
    /**
     * Created on first need and reused for every later permission prompt.
     */
    private PermissionInfoDialog permissionInfoDialog;

    public static AuthFragment newInstance() {
        Bundle args = new Bundle();

        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used to reopen the form with earlier data; the no-argument variant leaves the bundle empty,
     * so initData prefills nothing.
     */
    public static AuthFragment newInstance(RealNameAuthBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);

        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentAuthBinding getBinding() {
        return FragmentAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Only the fields present in the bean are applied, so a photo missing from it keeps an
        // empty stored value and must be picked before submit.
        RealNameAuthBean bean = bundle.getParcelable("bean");
        if (bean != null) {
            ImageUploadResult id_card_copy = bean.getId_card_copy();   // 身份证头像面
            if (id_card_copy != null) {
                faceUrl = id_card_copy.getPath();
                ImgLoader.display(mContext, id_card_copy.getUrl(), binding.ivFace);
            }
            ImageUploadResult id_card_national = bean.getId_card_national();   // 身份证国徽面
            if (id_card_national != null) {
                behindUrl = id_card_national.getPath();
                ImgLoader.display(mContext, id_card_national.getUrl(), binding.ivBehind);
            }
            ImageUploadResult id_card_handle = bean.getId_card_handle();   // 手持证件照
            if (id_card_handle != null) {
                handUrl = id_card_handle.getPath();
                ImgLoader.display(mContext, id_card_handle.getUrl(), binding.ivHand);
            }
            // An empty or null failure reason hides the error line; otherwise the reason is shown
            // inserted into the auth_fail_reason string.
            String failMsg = bean.getFail_msg();
            if (TextUtils.isEmpty(failMsg)) {
                binding.tvError.setVisibility(View.GONE);
            } else {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(getString(R.string.auth_fail_reason, failMsg));
            }
            binding.etName.setText(bean.getName());
            binding.etPhone.setText(bean.getPhone());
            binding.etId.setText(bean.getId_card_number());
        }
    }

    @Override
    public void initListener() {
        // Only the first picked image is used, and an empty or null result leaves the current
        // photo and its stored value unchanged.
        binding.ivFace.setOnClickListener(v -> checkAlbumPermission(list -> {
            if (list != null && list.size() > 0) {
                facePath = list.get(0);
                // Clearing the stored value makes uploadFaceUrlIfNeed upload the new file instead
                // of reusing the old server value; the other two photos do the same.
                faceUrl = null;
                ImgLoader.display(mContext, new File(facePath), binding.ivFace);
            }
        }));
        binding.ivBehind.setOnClickListener(v -> checkAlbumPermission(list -> {
            if (list != null && list.size() > 0) {
                behindPath = list.get(0);
                behindUrl = null;
                ImgLoader.display(mContext, new File(behindPath), binding.ivBehind);
            }
        }));
        binding.ivHand.setOnClickListener(v -> checkAlbumPermission(list -> {
            if (list != null && list.size() > 0) {
                handPath = list.get(0);
                handUrl = null;
                ImgLoader.display(mContext, new File(handPath), binding.ivHand);
            }
        }));
        binding.btnAuth.setOnClickListener(v -> auth());
        binding.btnDemo.setOnClickListener(v -> AuthDemoActivity.forward(requireContext()));
    }

    /**
     * Text checks run in ID, name, phone order on trimmed input, so whitespace-only text counts as
     * empty and only the first missing field is reported. Photo checks happen later, inside the
     * upload steps.
     */
    private void auth() {
        String id = binding.etId.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            showToast(getString(R.string.auth_id_hint));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.auth_name_hint));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.auth_phone_hint));
            return;
        }
        // Each step stores its result before starting the next, so if a later step fails, a retry
        // reuses the photos already resolved rather than uploading them again. An error in any
        // step shows its message and stops the chain.
        uploadFaceUrlIfNeed(new OnResultCallback<String>() {
            @Override
            public void onResult(String serialNum, String t) {
                faceUrl = t;
                uploadBehindUrlIfNeed(new OnResultCallback<String>() {
                    @Override
                    public void onResult(String serialNum, String t) {
                        behindUrl = t;
                        uploadHandUrlIfNeed(new OnResultCallback<String>() {
                            @Override
                            public void onResult(String serialNum, String t) {
                                handUrl = t;
                                innerAuth(id, name, phone);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showToast(msg);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Sends all six values as they stand after the upload chain, and is called only once all three
     * stored values are set.
     */
    private void innerAuth(String id, String name, String phone) {
        ApiHelper.getInstance().realNameAuthAdd(name, phone, id, faceUrl, behindUrl, handUrl, new OnResultCallback<Object>() {

            @Override
            public void onResult(String serialNum, Object o) {
                // If the fragment is detached or hosted by another activity, getActivity is not an
                // AuthActivity and the success result is dropped with no UI change.
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).gotoChecking();
                    LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(AppConfig.getInstance().getUser());
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Resolution order: a non-empty stored value returns at once with an empty serial number;
     * otherwise, with no picked path, it fails with error code 100 and a prompt message; otherwise
     * the path is uploaded and the first result's URL is returned. If the upload returns a null or
     * empty list, neither callback method runs and the submit chain ends without a message.
     */
    private void uploadFaceUrlIfNeed(OnResultCallback<String> callback) {
        if (!TextUtils.isEmpty(faceUrl)) {
            callback.onResult("", faceUrl);
        } else if (TextUtils.isEmpty(facePath)) {
            callback.onError(100, "\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u5934\u50cf");
        } else {
            ApiHelper.getInstance().uploadImages(facePath, new OnResultCallback<List<ImageUploadResult>>() {
                @Override
                public void onResult(String serialNum, List<ImageUploadResult> t) {
                    if (t != null && t.size() > 0) {
                        callback.onResult("", t.get(0).getUrl());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onError(code, msg);
                }
            });
        }
    }

    /**
     * Same order as uploadFaceUrlIfNeed, using the emblem side's stored value and path.
     */
    private void uploadBehindUrlIfNeed(OnResultCallback<String> callback) {
        if (!TextUtils.isEmpty(behindUrl)) {
            callback.onResult("", behindUrl);
        } else if (TextUtils.isEmpty(behindPath)) {
            callback.onError(100, "\u8bf7\u4e0a\u4f20\u56fd\u5fbd\u9762");
        } else {
            ApiHelper.getInstance().uploadImages(behindPath, new OnResultCallback<List<ImageUploadResult>>() {
                @Override
                public void onResult(String serialNum, List<ImageUploadResult> t) {
                    if (t != null && t.size() > 0) {
                        callback.onResult("", t.get(0).getUrl());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onError(code, msg);
                }
            });
        }
    }

    /**
     * Same order as uploadFaceUrlIfNeed, using the handheld photo's stored value and path.
     */
    private void uploadHandUrlIfNeed(OnResultCallback<String> callback) {
        if (!TextUtils.isEmpty(handUrl)) {
            callback.onResult("", handUrl);
        } else if (TextUtils.isEmpty(handPath)) {
            callback.onError(100, "\u8bf7\u4e0a\u4f20\u624b\u6301\u8bc1\u4ef6\u7167");
        } else {
            ApiHelper.getInstance().uploadImages(handPath, new OnResultCallback<List<ImageUploadResult>>() {
                @Override
                public void onResult(String serialNum, List<ImageUploadResult> t) {
                    if (t != null && t.size() > 0) {
                        callback.onResult("", t.get(0).getUrl());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onError(code, msg);
                }
            });
        }
    }

    /**
     * Below Android 13 (TIRAMISU), when hasPermission reports the album and camera permissions
     * missing, an explanation dialog comes first and the album opens only if its callback reports
     * granted. On Android 13 and later, or with the permissions held, the album opens directly.
     */
    private void checkAlbumPermission(OnPickImagesResult onPickImagesResult) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && !EasyPermissionHelper.getInstance().hasPermission(PictureSelectorUtil.getAlbumAndCameraPermissions(mContext))) {
            showPermissionInfoDialog(granted -> {
                if (granted) {
                    openAlbum(onPickImagesResult);
                }
            });
        } else {
            openAlbum(onPickImagesResult);
        }
    }

    private void showPermissionInfoDialog(PermissionInfoDialog.Callback callback) {
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("\u8981\u4f7f\u7528\u76f8\u518c\u56fe\u7247\u529f\u80fd\uff0c\u6211\u4eec\u9700\u8981\u60a8\u5141\u8bb8\u6211\u4eec\u4f7f\u7528\u60a8\u624b\u673a\u4e0a\u7684\u76f8\u673a\u548c\u6587\u4ef6\u548c\u5a92\u4f53\u5b58\u50a8\u6743\u9650");
        }
        // The callback is replaced on every call, so the result reaches the photo slot whose tap
        // opened the dialog most recently.
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }

    /**
     * Hands the picker callback straight to pickImages, which delivers the chosen paths to it.
     */
    private void openAlbum(OnPickImagesResult onPickImagesResult) {
        pickImages(onPickImagesResult);
    }
}
