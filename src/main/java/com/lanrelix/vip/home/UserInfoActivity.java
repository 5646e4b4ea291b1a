/*
 * Shows a user's profile, keyed by the uid in the launching intent, and offers follow, share,
 * copy-link, block and report actions. initData reads the uid and getData fetches the profile
 * through ApiHelper.fansDetail. It fills the counters, text, avatar and follow button, and caches
 * the WeChat share data and share URL that the menu callbacks read later. Following calls
 * followAdd, reloads the profile and broadcasts updates over LiveDataBus. Sharing downloads the
 * share avatar with Glide on a worker thread, then builds a webpage message and sends it through
 * AppConfig's WeChat API, reporting the response in a toast.
 */
package com.lanrelix.vip.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bjziwen.xwmeeting.wxapi.WxCallbackManager;
import com.bumptech.glide.Glide;
import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.base.WxShareBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityUserInfoBinding;
import com.lanrelix.vip.dialog.UserInfoMenuDialogFragment;
import com.lanrelix.vip.me.acts.FansActivity;
import com.lanrelix.vip.me.acts.FollowsActivity;
import com.lanrelix.vip.me.acts.MeetingManageActivity;
import com.lanrelix.vip.me.acts.TipOffActivity;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.ClipboardUtil;
import com.lanrelix.vip.utils.ImgLoader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.concurrent.ExecutionException;

/**
 * 个人信息页面
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UselessViewModel> {
    /**
     * Id of the profile shown; set from the intent and reused by each counter click, the block,
     * report and follow requests, and getData.
     */
    private int uid;
    /**
     * Filled from the profile response and null until that arrives; the WeChat share path checks
     * for null before using it.
     */
    private WxShareBean wxShareBean;
    /**
     * Link copied by the menu's copy action; it is null until the profile has loaded.
     */
    private String shareUrl;

    public static void forward(Context context, int uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // The extra key "uid" must match the key read in initData.
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        setRootViewFitsSystemWindows(false, true);
    }

    @Override
    public void initData(Intent intent) {
        // A missing extra yields 0, which is treated as no user and finishes the activity.
        uid = intent.getIntExtra("uid", 0);
        if (uid == 0) {
            finish();
        }
        getData(uid);
        // The overflow menu is hidden when this uid equals AppConfig's live id and shown
        // otherwise.
        if (AppConfig.getInstance().getLiveId() == uid) {
            binding.ivMenuMore.setVisibility(View.GONE);
        } else {
            binding.ivMenuMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取数据
     */
    private void getData(int uid) {
        ApiHelper.getInstance().fansDetail(uid, new OnResultCallback<UserBean>() {
            @Override
            public void onResult(String message, UserBean data) {
                // Counts are shown as plain decimal strings; for example, a fans_count of 1200
                // displays as "1200".
                binding.displayFans.setDisplay(String.valueOf(data.getFans_count()));
                binding.displayFollow.setDisplay(String.valueOf(data.getFollow_count()));
                binding.displayVideoRecord.setDisplay(String.valueOf(data.getLive_count()));
                // Birthday and location are placed into format strings from resources rather than
                // shown raw.
                binding.tvBirthday.setText(getString(R.string.format_birthday,data.getBirthday()));
                binding.tvAddress.setText(getString(R.string.format_address,data.getLocation()));
                binding.tvCompanyDesc.setText(data.getCompany_name());
                binding.tvNickname.setText(data.getNickname());
                binding.tvSignature.setText(data.getSignature());
                // The follow button is hidden when the returned profile uid equals AppConfig's
                // live id, the same comparison initData makes for the menu.
                binding.btnFollow.setVisibility(data.getUid()==AppConfig.getInstance().getLiveId()?View.GONE:View.VISIBLE);
                ImgLoader.displayAvatar(mContext, data.getAvatar(), binding.ivAvatar);

                // The avatar badge appears only for user_auth values 1 and 3; every other value
                // hides it.
                if (data.getUser_auth() == 1 || data.getUser_auth() == 3) {
                    binding.ivAvatarV.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAvatarV.setVisibility(View.GONE);
                }
                // follow_type 0 shows the follow label and both 1 and 2 show the followed label;
                // any other value leaves the button text unchanged.
                if (data.getFollow_type() == 0) {
                    binding.btnFollow.setText(getString(R.string.follow));
                } else if (data.getFollow_type() == 1) {
                    binding.btnFollow.setText(getString(R.string.followed));
                } else if (data.getFollow_type() == 2) {
                    binding.btnFollow.setText(getString(R.string.followed));
                }
                // The share data is cached here for the menu callbacks, which run later on user
                // taps.
                wxShareBean = data.getWx_share();
                shareUrl = data.getShare_url();
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                LogUtil.e(message);
            }
        });
    }

    @Override
    public void initListener() {
        binding.displayFans.setOnClickListener(v -> {
            FansActivity.forward(mContext, uid);
        });

        binding.displayFollow.setOnClickListener(v -> {
            FollowsActivity.forward(mContext, uid);
        });

        binding.displayVideoRecord.setOnClickListener(v -> {
            MeetingManageActivity.forward(mContext, uid);
        });

        binding.ivMenuMore.setOnClickListener(v -> {
            // Each tap builds a fresh menu fragment with its own set of callbacks.
            UserInfoMenuDialogFragment dialogFragment = new UserInfoMenuDialogFragment();
            dialogFragment.show(this.getSupportFragmentManager(), "UserInfoMenuDialogFragment");
            dialogFragment.setCallback(new UserInfoMenuDialogFragment.Callback() {
                @Override
                public void onCopyLink() {
                    // A toast appears only on a successful copy; a failed copy gives no message.
                    if (ClipboardUtil.copyToClipboard(mContext, shareUrl)) {
                        showToast(getString(com.lanrelix.common.R.string.copy_success));
                    }
                }

                @Override
                public void onShareWeichat() {
                    // share data not loaded yet
                    if (wxShareBean == null) {
                        return;
                    }
                    // The avatar is downloaded first because the message needs a thumbnail bitmap;
                    // on a failed download onError does nothing, so nothing is shared.
                    downloadAvatar(wxShareBean.getAvatar(), new GetAvatarCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            innerWXShare(bitmap);
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }

                @Override
                public void onBlock() {
                    // Blocks this profile's user, and the server message is toasted on both
                    // success and failure.
                    ApiHelper.getInstance().blockedAdd(uid, new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String message, Object data) {
                            showToast(message);
                        }

                        @Override
                        public void onError(int code, String message) {
                            showToast(message);
                            LogUtil.e(message);
                        }
                    });
                }

                @Override
                public void onReport() {
                    TipOffActivity.forward(mContext, uid);
                }
            });
        });

        binding.btnFollow.setOnClickListener(v -> {
            ApiHelper.getInstance().followAdd(uid, new OnResultCallback<FollowResult>() {
                @Override
                public void onResult(String message, FollowResult data) {
                    // Reloads the profile so the button label and counts follow the server's new
                    // follow state instead of being toggled locally.
                    getData(uid);
                    // Posts the current user from AppConfig on the "userinfo" channel so its
                    // observers can refresh.
                    LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(AppConfig.getInstance().getUser());
                    // The result is stamped with this uid before it is posted on "user_follow", so
                    // observers know which user changed; a null result is not posted.
                    if (data != null) {
                        data.setUid(uid);
                        LiveDataBus.getInstance().with("user_follow", FollowResult.class).postValue(data);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    showToast(message);
                    LogUtil.e(message);
                }
            });
        });
    }

    /**
     * Builds a WeChat webpage share from the cached share data and the downloaded thumbnail. It
     * does nothing when wxShareBean is null and stops with a toast when the URL is empty.
     */
    private void innerWXShare(Bitmap bitmap) {
        if (wxShareBean != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            if (TextUtils.isEmpty(wxShareBean.getUrl())) {
                showToast("分享地址为空，无法分享~");
                return;
            }
            webpage.webpageUrl = wxShareBean.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = wxShareBean.getTitle();
            msg.description = wxShareBean.getDesc();
            msg.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // A response listener is registered before the request is sent: ERR_OK toasts success,
            // and any other code toasts resp.errStr.
            WxCallbackManager.getInstance().addListener(new WxCallbackManager.WxCallback() {
                @Override
                public void onResp(BaseResp resp) {
                    if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                        showToast(resp.errStr);
                    } else {
                        showToast("分享成功~");
                    }
                }

                @Override
                public void onReq(BaseReq baseReq) {

                }
            });
            // Sends the request through the WeChat API instance held by AppConfig.
            AppConfig.getInstance().getWxApi().sendReq(req);
        }
    }

    /**
     * 请求头像
     */
    private void downloadAvatar(String url, GetAvatarCallback callback) {
        // Glide's submit().get() blocks until the bitmap is ready, so the download runs on a new
        // thread instead of the main thread.
        new Thread(() -> {
            try {
                Bitmap source = Glide.with((Context) mContext)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get();
                // Success is handed back on the UI thread, since the callback goes on to show
                // toasts and send the share.
                runOnUiThread(() -> {
                    callback.onSuccess(source);
                });
            } catch (ExecutionException | InterruptedException e) {
                // Failure passes the exception message to onError from the worker thread.
                callback.onError(e.getMessage());
            }
        }).start();
    }


    @Override
    public ActivityUserInfoBinding getBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    /**
     * 下载回调
     */
    interface GetAvatarCallback {
        /**
         * 下载成功
         */
        void onSuccess(Bitmap bitmap);

        /**
         * 下载失败
         */
        void onError(String msg);
    }
}
