/*
 * Collects both sides of an ID card and then runs a face-verification scan for real-name
 * authentication. Tapping either image opens the album and stores a local file path. The auth
 * button checks that each side has a server path or a local file, uploads each side that has no
 * server path, submits both, and then asks the view model for a signature. When the signature
 * LiveData delivers an AuthSign, the SDK is initialised, its login callback starts the face scan,
 * and the scan's order number goes back to the view model. The view model's result LiveData either
 * shows the failure reason or closes the host activity, and the loading dialog stays up across all
 * of these steps until a failure or a result arrives.
 */
package com.lanrelix.vip.me.frags;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.OnPickImagesResult;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.method.function.ExecutorFunction;
import com.lanrelix.common.method.observable.Observable;
import com.lanrelix.common.method.observable.Observers;
import com.lanrelix.common.method.scheduler.Schedulers;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.AuthSign;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.http.bean.RealNameAuthBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.FragmentAuthWbcloudFaceBinding;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.me.acts.AuthActivity;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.ImgLoader;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;

public class AuthWbCloudFaceFragment extends BaseFragment<FragmentAuthWbcloudFaceBinding, UselessViewModel> {
    /**
     * Each side is held as either a server path (faceUrl/behindUrl, filled from the saved record
     * or after an upload) or a local album path (facePath/behindPath). Picking a new image clears
     * the server path so that side is uploaded again on submit.
     */
    private String faceUrl;
    private String facePath;
    private String behindUrl;
    private String behindPath;
    private PermissionInfoDialog permissionInfoDialog;
    private CustomLoadingDialog customLoadingDialog;
    /**
     * Runs the delayed finish after a successful result; onDestroy clears its pending callbacks.
     */
    private Handler handler = new Handler();
    private long lastTime = 0L;

    public static AuthWbCloudFaceFragment newInstance() {
        Bundle args = new Bundle();
        AuthWbCloudFaceFragment fragment = new AuthWbCloudFaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pre-fills the page from a previous submission stored under "bean"; the no-argument factory
     * leaves that key out, so initData has nothing to restore from those arguments.
     */
    public static AuthWbCloudFaceFragment newInstance(RealNameAuthBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        AuthWbCloudFaceFragment fragment = new AuthWbCloudFaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentAuthWbcloudFaceBinding getBinding() {
        return FragmentAuthWbcloudFaceBinding.inflate(getLayoutInflater());
    }

    protected int getBindingVariable() {
        return 0;
    }

    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // The stored value is the record's path, not its url: the upload steps only check whether
        // it is empty, and postIdCard receives it as is. The url is used only to display the
        // image.
        RealNameAuthBean realNameAuthBean = bundle.getParcelable("bean");
        if (realNameAuthBean != null) {
            ImageUploadResult faceBean = realNameAuthBean.getId_card_copy();
            if (faceBean != null) {
                faceUrl = faceBean.getPath();
                ImgLoader.display(mContext, faceBean.getUrl(), binding.ivFace);
            }
            ImageUploadResult behindBean = realNameAuthBean.getId_card_national();
            if (behindBean != null) {
                behindUrl = behindBean.getPath();
                ImgLoader.display(mContext, behindBean.getUrl(), binding.ivBehind);
            }
            // Shows the earlier rejection reason; an empty or null fail_msg keeps the error line
            // hidden.
            showError(realNameAuthBean.getFail_msg());
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // 获取认证结果 LiveData
        viewModel.getIdCardAuthResult.observe(this, result -> {
            // Every result ends the waiting state, so the dialog is closed before branching.
            dismissLoadingDialog();
            // Only the exact string "ok" counts as success. Any other non-empty string is shown as
            // a failure reason, and an empty or null result only closes the dialog.
            if (TextUtils.equals(result, "ok")) {
                showError(null);
                showCustomToast("人脸校验识别成功");
                // 认证成功 关闭页面
                if (getActivity() instanceof AuthActivity) {
                    // Publishes the locally stored user on the "userinfo" channel before the page
                    // closes.
                    LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(AppConfig.getInstance().getUser());
                    // Closes the activity after 3000 ms. onDestroy removes this callback, and the
                    // null check covers a fragment that has already been detached.
                    handler.postDelayed(() -> {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }, 3000);
                }
            } else if (!TextUtils.isEmpty(result)) {
                showCustomToast(result);
                showError(result);
            }
        });
        // 获取认证签名 LiveData
        viewModel.getIdCardAuthSign.observe(this, data -> {
            // The signature LiveData carries either an AuthSign on success or a String error
            // message.
            if (data instanceof AuthSign) {
                AuthSign authSign = (AuthSign) data;
                Bundle bundle = new Bundle();
                // Builds the SDK input from the server-issued signature fields in GRADE mode; the
                // loading dialog stays shown while the SDK starts.
                WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(authSign.getFaceId(), authSign.getOrderNo(),
                        authSign.getAppid(), authSign.getVersion(), authSign.getNonce(), authSign.getUserid(), authSign.getSign(), FaceVerifyStatus.Mode.GRADE,
                        authSign.getLicence());
                bundle.putSerializable("inputData", inputData);
                bundle.putBoolean("playVoice", true);  //若不播放语音，则传false
                bundle.putBoolean("isEnableLog", false);//若需要日志，则传true
                initAdvSdk(bundle);
            } else if (data instanceof String) {
                dismissLoadingDialog();
                // 获取认证签名失败
                showCustomToast((String) data);
            }
        });

        binding.ivFace.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // Only the first picked file is used, and an empty or null pick leaves the current
                // image and fields unchanged.
                checkAlbumPermission(files -> {
                    if (files != null && files.size() > 0) {
                        // Clearing faceUrl makes the submit chain upload this new local file
                        // instead of reusing the earlier server path.
                        facePath = files.get(0);
                        faceUrl = null;
                        ImgLoader.display(mContext, new File(facePath), binding.ivFace);
                    }
                });
            }
        });
        binding.ivBehind.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                checkAlbumPermission(files -> {
                    if (files != null && files.size() > 0) {
                        // Same as the front side: keep the first file and force a re-upload by
                        // clearing behindUrl.
                        behindPath = files.get(0);
                        behindUrl = null;
                        ImgLoader.display(mContext, new File(behindPath), binding.ivBehind);
                    }
                });
            }
        });
        // 点击认证按钮
        binding.btnAuth.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                startUploadIdCard();
            }
        });
    }

    private void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            binding.tvError.setVisibility(View.GONE);
        } else {
            binding.tvError.setVisibility(View.VISIBLE);
            // Wraps the message in the auth_fail_reason string resource.
            binding.tvError.setText(getString(R.string.auth_fail_reason, msg));
        }
    }

    /**
     * 初始化人脸SDK
     */
    private void initAdvSdk(Bundle sdkParams) {
        LogUtil.d("initAdvSdk start");
        if (mContext != null) {
            // The scan may only start once the SDK login succeeds, so startWbFaceVerifySdk is
            // called from onLoginSuccess and not right after initSdk.
            WbCloudFaceVerifySdk.getInstance().initSdk(mContext, sdkParams, new WbCloudFaceVerifyLoginListener() {
                /**
                 * 登录成功
                 * 登录成功后才能进行刷脸识别
                 */
                @Override
                public void onLoginSuccess() {
                    LogUtil.d("initAdvSdk onLoginSuccess");
                    // 启动刷脸识别
                    startWbFaceVerifySdk();
                }

                /**
                 * 登录错误
                 * @param error  具体错误码，可根据需要自行使用，可根据错误说明走不同的分支流程
                 */
                @Override
                public void onLoginFailed(WbFaceError error) {
                    LogUtil.d("initAdvSdk onLoginFailed");
                    // On login failure the dialog is closed and the SDK released, so the next
                    // attempt starts from a fresh initSdk.
                    dismissLoadingDialog();
                    showCustomToast("人脸认证失败，请重试！");
                    WbCloudFaceVerifySdk.getInstance().release();
                }
            });
        }
    }

    /**
     * 启动刷脸识别流程
     */
    private void startWbFaceVerifySdk() {
        LogUtil.d("startWbFaceVerifySdk start");
        if (mContext != null) {
            // The scan callback sends only the order number to the view model, whose result
            // LiveData later reports the outcome. The SDK is released after every scan, whether or
            // not the fragment is still attached.
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, wbFaceVerifyResult -> {
                LogUtil.d("startWbFaceVerifySdk result");
                //刷脸结果
                if (viewModel != null && mContext != null) {
                    viewModel.getIdCardAuthResultApi(wbFaceVerifyResult.getOrderNo());
                } else {
                    // If the fragment lost its context or view model during the scan, no result is
                    // requested, so the dialog is closed here.
                    dismissLoadingDialog();
                }
                // 释放资源和登出SDK
                WbCloudFaceVerifySdk.getInstance().release();
            });
        } else {
            dismissLoadingDialog();
            // 释放资源和登出SDK
            WbCloudFaceVerifySdk.getInstance().release();
        }
    }

    /**
     * 认证信息提交
     */
    private void startUploadIdCard() {
        // 串行上传文件，然后提交
        new Observable<String>()
                .registerLifecycle(this)
                .observableOn(Schedulers.MAIN)
                .observable(new Observers<String>() {
                    // First stage: it returns a prompt for the first missing side, or "OK". The
                    // loading dialog is shown only after both sides pass this check.
                    public String call() {
                        // 判断身份证人像面
                        if (TextUtils.isEmpty(faceUrl) && TextUtils.isEmpty(facePath)) {
                            return "请上传身份证人像面";
                        }
                        // 判断身份证国徽面
                        if (TextUtils.isEmpty(behindUrl) && TextUtils.isEmpty(behindPath)) {
                            return "请上传身份证国徽面";
                        }
                        showLoadingDialog();
                        return "OK";
                    }
                })
                .function(new ExecutorFunction<String>() {
                    // Each later stage receives the previous stage's string and passes any
                    // non-"OK" value on unchanged, so the first failure message reaches the
                    // subscriber. Example: faceUrl was restored from a saved record and behindPath
                    // was picked, so this stage returns "OK" without uploading and the next stage
                    // uploads only the back image.
                    public String call(String s) {
                        if (TextUtils.equals(s, "OK")) {
                            if (TextUtils.isEmpty(faceUrl)) {
                                // 上传文件
                                String result = ApiHelper.getInstance().uploadImages(facePath);
                                // Only a result starting with "http" counts as an uploaded url;
                                // anything else is returned as the error text, and the local path
                                // is kept for a retry.
                                if (TextUtils.isEmpty(result) || !result.startsWith("http")) {
                                    // 只要图片有一个失败
                                    return result;
                                }
                                faceUrl = result;
                            }
                            return "OK";
                        }
                        return s;
                    }
                }, new ExecutorFunction<String>() {
                    // Same upload rule as the front side, run only after the front side has
                    // succeeded.
                    public String call(String s) {
                        if (TextUtils.equals(s, "OK")) {
                            if (TextUtils.isEmpty(behindUrl)) {
                                // 上传文件
                                String result = ApiHelper.getInstance().uploadImages(behindPath);
                                if (TextUtils.isEmpty(result) || !result.startsWith("http")) {
                                    // 只要图片有一个失败
                                    return result;
                                }
                                behindUrl = result;
                            }
                            return "OK";
                        }
                        return s;
                    }
                }, new ExecutorFunction<String>() {
                    // The two server paths are posted only when both uploads (or restored paths)
                    // succeeded; postIdCard returns "OK" or an error message.
                    public String call(String s) {
                        if (TextUtils.equals(s, "OK")) {
                            // 提交认证信息
                            s = ApiHelper.getInstance().postIdCard(faceUrl, behindUrl);
                            if (TextUtils.equals(s, "OK")) {
                                return "OK";
                            }
                            return s;
                        }
                        return s;
                    }
                })
                .subscribeOn(Schedulers.MAIN)
                .subscribe(data -> {
                    // On success the loading dialog stays open, because the signature request and
                    // the face scan continue the same flow.
                    if (TextUtils.equals(data, "OK")) {
                        // 获取认证签名
                        getAuthSign();
                    } else {
                        dismissLoadingDialog();
                        showCustomToast(data);
                    }
                });
    }

    /**
     * 获取身份证认证签名
     */
    private void getAuthSign() {
        viewModel.getIdCardAuthSignApi();
    }

    private void checkAlbumPermission(OnPickImagesResult result) {
        // From Android 13 (TIRAMISU) on, the album opens without this check. On older versions,
        // missing album/camera permissions first bring up an explanation dialog, and the album
        // opens only if its callback reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            String[] perms = PictureSelectorUtil.getAlbumAndCameraPermissions(mContext);
            boolean hasPerms = EasyPermissionHelper.getInstance().hasPermission(perms);
            if (!hasPerms) {
                // 解释图库使用原因
                showPermissionInfoDialog(isCheck -> {
                    if (isCheck) {
                        openAlbum(result);
                    }
                });
            } else {
                openAlbum(result);
            }
        } else {
            openAlbum(result);
        }
    }

    private void showPermissionInfoDialog(PermissionInfoDialog.Callback callback) {
        // The dialog is created once and reused, but its callback is replaced on every call so the
        // result goes to whichever image was tapped last.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限");
        }
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }

    /**
     * 打开相册
     */
    private void openAlbum(OnPickImagesResult result) {
        pickImages(result);
    }

    private void showLoadingDialog() {
        // Created lazily and bound to this fragment's lifecycle. It cannot be cancelled by back or
        // outside touches, so the user cannot dismiss it while uploads or the scan are still
        // running.
        if (customLoadingDialog == null) {
            customLoadingDialog = new CustomLoadingDialog(mContext);
            customLoadingDialog.registerLifecycle(this);
            customLoadingDialog.setTitle("处理中...");
            customLoadingDialog.setCancelable(false);
            customLoadingDialog.setCanceledOnTouchOutside(false);
        }
        customLoadingDialog.show();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void dismissLoadingDialog() {
        // Can be called from any branch, including before the dialog was ever created or after it
        // has already been dismissed.
        if (customLoadingDialog != null && customLoadingDialog.isShowing()) {
            customLoadingDialog.dismiss();
        }
    }
}
