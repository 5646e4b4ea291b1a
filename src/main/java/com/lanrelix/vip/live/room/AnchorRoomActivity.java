/*
 * Runs the host side of a live meeting room. A setup form (RoomCreatedView) fills the container
 * until the createRoom LiveData emits. The form is then swapped for the live view
 * (LiveRoomInfoView), and the new room is handed to the shared LiveRoomManager. Camera, push,
 * link-mic playback, screen capture and beauty settings go through the LiveHelper singleton.
 * Server calls go through the LiveModel view model, and their LiveData results are observed in
 * initListener and turned into toasts, dialogs and LiveRoomManager updates. LiveRoomManager's own
 * LiveData streams drive the loading dialog, link-mic dialogs and online-count refreshes. Every
 * dialog field is built on first use and reused afterwards. Leaving a created room by the close
 * button, the back key or a chat connection error goes through stopRoomApi, and its result
 * releases LiveHelper, exits LiveRoomManager and finishes.
 */
package com.lanrelix.vip.live.room;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.statusbar.StatusBarUtil;
import com.lanrelix.common.util.AppInfoUtil;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.LocationUtil;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.MessageBean;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.live.room.adapter.LiveRoomManagerAdapter;
import com.lanrelix.live.room.data.FilterItem;
import com.lanrelix.live.room.data.LinkMicType;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.FloatingWindowDialog;
import com.lanrelix.live.room.view.InputChatDialog;
import com.lanrelix.live.room.view.LinkMicRequestDialog;
import com.lanrelix.live.room.view.LocationCloseDialog;
import com.lanrelix.live.room.view.LocationOpenDialog;
import com.lanrelix.live.room.view.LocationToggleDialog;
import com.lanrelix.live.room.view.RoomBeautyDialog;
import com.lanrelix.live.room.view.RoomManagerDialog;
import com.lanrelix.live.room.view.RoomMoreDialog;
import com.lanrelix.live.room.view.RoomPasswordDialog;
import com.lanrelix.live.room.view.RoomShareDialog;
import com.lanrelix.live.room.view.RoomTypeDialog;
import com.lanrelix.live.room.view.RoomUserInfoDialog;
import com.lanrelix.live.room.view.RoomUserSetDialog;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.live.room.view.live.LiveRoomInfoHelper;
import com.lanrelix.live.room.view.live.LiveRoomInfoView;
import com.lanrelix.live.room.view.live.RoomCreatedView;
import com.lanrelix.live.room.view.live.impl.ObserverScreenShareService;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.live.room.view.live.impl.OnLiveViewListener;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAnchorRoomBinding;
import com.lanrelix.vip.dialog.CommonTipsDialog;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.dialog.WaitingDialog;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.live.dialog.LinkMicListDialog;
import com.lanrelix.vip.live.dialog.LinkMicUserDialog;
import com.lanrelix.vip.live.dialog.RoomUserDialog;
import com.lanrelix.vip.live.dialog.SystemMessageDialog;
import com.lanrelix.vip.live.floating.FloatingWindowService;
import com.lanrelix.vip.live.floating.ScreenShareService;
import com.lanrelix.vip.live.model.LiveModel;
import com.lanrelix.vip.me.acts.TipOffActivity;
import com.lanrelix.vip.shop.dialog.GoodSaleDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zyq.easypermission.EasyPermissionHelper;

import java.text.MessageFormat;
import java.util.List;

/**
 * Implements RoomCreatedView.Callback, so actions on the setup form (logo, location, camera,
 * beauty, share, type, start and exit) arrive as the on-room methods further down.
 */
public class AnchorRoomActivity extends BaseActivity<ActivityAnchorRoomBinding, LiveModel> implements RoomCreatedView.Callback {

    /**
     * Setup form shown before the room exists. It stays attached to flContainer until the
     * createRoom observer removes it, and onKeyDown uses its parent to tell the setup stage from
     * the live stage.
     */
    private RoomCreatedView roomCreatedView;

    /**
     * Live-stage view; it is built in initView but only added to flContainer once createRoom
     * emits.
     */
    private LiveRoomInfoView liveRoomInfoView;
    /**
     * Wraps liveRoomInfoView and carries the anchor, room and chat-click listeners registered in
     * initListener.
     */
    private LiveRoomInfoHelper liveRoomInfoHelper;
    protected RoomMoreDialog roomMoreDialog;

    protected RoomManagerDialog roomManagerDialog;

    protected RoomUserDialog roomUserDialog;
    protected RoomUserInfoDialog roomUserInfoDialog;
    protected RoomUserSetDialog roomUserSetDialog;

    private GoodSaleDialog goodSaleDialog;

    private RoomPasswordDialog roomPasswordDialog;
    private RoomTypeDialog roomTypeDialog;

    protected RoomBeautyDialog roomBeautyDialog;

    protected RoomShareDialog roomShareDialog;
    protected InputChatDialog inputChatDialog;

    private PermissionInfoDialog permissionInfoDialog;
    private LocationOpenDialog locationOpenDialog;
    private LocationCloseDialog locationCloseDialog;
    private LocationToggleDialog locationToggleDialog;
    private SystemMessageDialog systemMessageDialog;
    private FloatingWindowDialog floatingWindowDialog;

    private CustomLoadingDialog customLoadingDialog;

    private CommonTipsDialog commonTipsDialog;
    private LinkMicUserDialog linkMicUserDialog;
    private LinkMicListDialog linkMicListDialog;
    private LinkMicRequestDialog linkMicRequestDialog;

    private WaitingDialog waitingDialog;

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * in a live room always shows the prompt, because any current time minus 0 is more than 2000
     * ms.
     */
    private long lastClick;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setNavigationBarColor(this, Color.BLACK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_room;
    }

    @Override
    public void initView() {
        // Both views are created here, before initData runs, because initData adds roomCreatedView
        // and initListener registers callbacks on both of them.
        roomCreatedView = new RoomCreatedView(this);
        roomCreatedView.setCallback(this);

        liveRoomInfoView = new LiveRoomInfoView(this);
        liveRoomInfoHelper = new LiveRoomInfoHelper(liveRoomInfoView);
        // Binds the helper's observers to this activity's lifecycle, so they stop together with
        // the activity.
        liveRoomInfoHelper.observe(this);
    }

    @Override
    public void initData(Intent intent) {
        // Stops a floating-window service and a screen-share service left running from an earlier
        // session. Then exit is called on LiveRoomManager, and only after that is a new room set
        // up here.
        if (AppInfoUtil.isServiceRunning(mContext, FloatingWindowService.class)) {
            Intent floatingWindow = new Intent(mContext, FloatingWindowService.class);
            stopService(floatingWindow);
        }

        if (AppInfoUtil.isServiceRunning(mContext, ScreenShareService.class)) {
            Intent screenShare = new Intent(mContext, ScreenShareService.class);
            stopService(screenShare);
        }

        LiveRoomManager.getInstance().exit();

        // The setup form fills the container first; the createRoom observer later swaps it for
        // liveRoomInfoView with the same MATCH_PARENT layout.
        binding.flContainer.addView(roomCreatedView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // LiveHelper gets four render targets: the full-screen view, the mini view (its group is
        // shown during screen share in onPlayViewChanged), and the texture views of the left and
        // right link-mic panes.
        LiveHelper.getInstance().with(this)
                .setLiveView(binding.liveViewFull, binding.liveViewMini, binding.liveLeftView.getTextureView(), binding.liveRightView.getTextureView());

        // Preview starts while the setup form is shown, so onRoomCamera and the beauty dialog act
        // on a live image. Pushing only begins later in onStartPush, once a push URL exists.
        LiveHelper.getInstance().startPreview();

        // Requests the live configuration; the answer arrives through the viewModel.config
        // observer, which sets the shop-cart flag and passes the Android settings to LiveHelper.
        viewModel.getLiveSdk();
    }

    @Override
    public void initListener() {
        // Callbacks for the screen-share service. Start and stop are mirrored into the server
        // state through viewModel.setScreenShare and into the "more" dialog's screen-share switch.
        LiveHelper.getInstance().registerScreenShareService(AnchorRoomActivity.this, new ObserverScreenShareService() {
            @Override
            public void startService() {
                // The isServiceRunning check keeps a second start from being sent to a
                // ScreenShareService that is already running.
                if (!AppInfoUtil.isServiceRunning(mContext, ScreenShareService.class)) {
                    mContext.startService(new Intent(mContext, ScreenShareService.class));
                }

                if (roomMoreDialog != null) {
                    roomMoreDialog.setScreenShare(true);
                }
            }

            @Override
            public void startScreenShare() {
                // Only reports the share to the server. LiveRoomManager's share state is set
                // later, when the viewModel.screenShare observer receives the reply.
                viewModel.setScreenShare(true);

                // Video link-mic and screen share are kept apart. The same rule is checked in
                // onStartPlayLinkMic, in the request dialog's onAccept, in onLinkMicAccept and in
                // the "more" dialog's onScreenShare; an audio link-mic is left running.
                if (LiveRoomManager.getInstance().isLinkMicing() && LiveRoomManager.getInstance().getLinkMicType() == LinkMicType.LINK_MIC_VIDEO) {
                    LiveRoomManager.getInstance().closeLinkMic();
                    showCustomToast("正在进行屏幕共享，退出视频连麦！");
                }
            }

            @Override
            public void stopService(boolean result) {
                // The server is only told about a stop when LiveRoomManager has recorded the share
                // as started, so a share that failed before the server reply does not trigger a
                // stop request.
                if (LiveRoomManager.getInstance().isStartScreenShare()) {
                    viewModel.setScreenShare(false);
                }

                // Stops the service if the system reports it running or the manager still marks
                // the share as on, so either kind of leftover state is cleared.
                if (AppInfoUtil.isServiceRunning(AnchorRoomActivity.this, ScreenShareService.class)
                        || LiveRoomManager.getInstance().isStartScreenShare()) {
                    Intent intent = new Intent(AnchorRoomActivity.this,
                            ScreenShareService.class);
                    AnchorRoomActivity.this.stopService(intent);
                }

                if (roomMoreDialog != null) {
                    roomMoreDialog.setScreenShare(false);
                }

                // A true result is treated as a failed share and produces a retry toast; a false
                // result stops quietly.
                if (result) {
                    showCustomToast("屏幕共享失败，请重试！");
                }
            }
        });

        LiveHelper.getInstance().setOnLinkMicListener(AnchorRoomActivity.this, new OnLinkMicListener() {
            @Override
            public void onLinkMicPlaySuccess(int connect_type) {
                // connect_type 1 fills the right video pane with the partner's name and avatar;
                // any other value fills the audio panel. This matches onLinkMicStateChanged, which
                // shows the right pane for 1 and liveAudio for 2.
                if (connect_type == 1) {
                    binding.liveRightView.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                } else {
                    binding.liveAudio.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                }
            }

            @Override
            public void onLinkMicPlayError() { }

            @Override
            public void onLinkMicPushSuccess(int connect_type) { }

            @Override
            public void onLinkMicPushError() { }
        });

        LiveHelper.getInstance().setOnLiveViewListener(AnchorRoomActivity.this, new OnLiveViewListener() {
            @Override
            public void onLinkMicStateChanged(boolean isLinkMic, int connectType, boolean isMain) {
                LogUtil.e("onLinkMicStateChanged: " + isLinkMic + "; " + connectType + "; " + isMain);

                // Visibility by case. For a video link (connectType 1) the right pane and close
                // button are shown, and the left pane is INVISIBLE when isMain, which keeps its
                // layout space, or VISIBLE otherwise. For type 2 both panes are gone and only
                // liveAudio shows. Any other type while linked hides all four views, the same as
                // not linked.
                if (isLinkMic) {
                    if (connectType == 1) {
                        binding.liveLeftView.setVisibility(isMain ? View.INVISIBLE : View.VISIBLE);
                        binding.liveRightView.setVisibility(View.VISIBLE);
                    } else {
                        binding.liveLeftView.setVisibility(View.GONE);
                        binding.liveRightView.setVisibility(View.GONE);
                    }

                    binding.ivCloseLinkMic.setVisibility(connectType == 1 ? View.VISIBLE : View.GONE);
                    binding.liveAudio.setVisibility(connectType == 2 ? View.VISIBLE : View.GONE);
                } else {
                    binding.liveLeftView.setVisibility(View.GONE);
                    binding.liveRightView.setVisibility(View.GONE);

                    binding.ivCloseLinkMic.setVisibility(View.GONE);
                    binding.liveAudio.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayViewChanged(boolean isLinkMic, boolean isScreenShare) {
                // Screen share moves playback to the mini group and hides the full view; isLinkMic
                // does not change the layout here.
                if (isScreenShare) {
                    binding.groupPlayMini.setVisibility(View.VISIBLE);

                    binding.liveViewFull.setVisibility(View.GONE);
                } else {
                    binding.groupPlayMini.setVisibility(View.GONE);

                    binding.liveViewFull.setVisibility(View.VISIBLE);
                }
            }
        });

        // Positions published on the bus under "Location" fill the setup form with latitude,
        // longitude, province and city.
        LiveDataBus.getInstance()
                .with("Location", LocationUtil.Location.class)
                .observe(this, location -> {
                    roomCreatedView.setLocation(location.getLatitude(), location.getLongitude(), location.getProvince(), location.getCity());
                });

        // 关注或取消关注
        LiveDataBus.getInstance().with("user_follow", FollowResult.class).observe(this, followRes -> {
            // Follow changes update the info dialog only when it exists and currently shows the
            // same uid, so an event for another user leaves the dialog as it is.
            if (followRes != null && roomUserInfoDialog != null && roomUserInfoDialog.getCurrentUser() == followRes.getUid()) {
                roomUserInfoDialog.setFollow(followRes.getFollow_type());
            }
        });

        // A non-null reply sets the manager's share flag from is_share_screen == 1 and toasts the
        // new state. A null reply while capture is marked as started stops capture, so the capture
        // does not keep running without a server record.
        viewModel.screenShare.observe(this, share -> {
            if (share != null) {
                LiveRoomManager.getInstance().setScreenShareState(share.getIs_share_screen() == 1);

                showCustomToast(share.getIs_share_screen() == 1 ? "已开启屏幕共享" : "已停止屏幕共享");
            } else if (LiveRoomManager.getInstance().isStartScreenShare()) {
                LiveHelper.getInstance().stopScreenCapture();
            }
        });

        // Sets the shop-cart button from is_shop == 1 and gives LiveHelper the Android part of the
        // returned configuration.
        viewModel.config.observe(this, liveSdk -> {
            roomCreatedView.setShopCart(liveSdk.getIs_shop() == 1);

            LiveHelper.getInstance().setLiveConfig(liveSdk.getAndroid());
        });

        viewModel.toastMessage.observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                showCustomToast(message);
            }
        });

        // A follow_type above 0 counts as followed; for example, 1 gives the success toast and 0
        // the unfollow toast. The follow flag in LiveRoomManager is only changed when the uid is
        // the room host's uid.
        viewModel.getFollowResult().observe(this, followResult -> {
            if (followResult != null) {
                boolean follow = followResult.getFollow_type() > 0;

                showCustomToast(follow ? "关注成功" : "已取消关注");

                if (followResult.getUid() == LiveRoomManager.getInstance().getLiveUid()) {
                    LiveRoomManager.getInstance().setFollow(follow);
                }
            }
        });

        viewModel.getShareInfo().observe(this, shareBean -> {
            if (shareBean != null) {
                // The avatar is loaded as a 120 by 120 image. The thumbnail is attached only when
                // the bitmap is present and not recycled; the SendMessageToWX request is sent
                // either way, with the page URL, title and description.
                GlideManager.getImage(mContext, shareBean.getAvatar(), 120, 120, 30, bitmap -> {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareBean.getUrl();

                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.description = shareBean.getDesc();
                    msg.title = shareBean.getTitle();
                    if (bitmap != null && (!bitmap.isRecycled())) {
                        msg.setThumbImage(bitmap);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;

                    AppConfig.getInstance().getWxApi().sendReq(req);
                });

            } else {
                showCustomToast("分享失败");
            }
        });

        viewModel.uploadImages().observe(this, url -> {
            roomCreatedView.setRoomLogo(url);
        });

        // Room creation succeeded: the form is removed before the live view is added, so only one
        // of the two fills the container.
        viewModel.createRoom().observe(this, liveRoom -> {
            //创建房间成功之后，关闭当前视图，显示直播视图
            binding.flContainer.removeView(roomCreatedView);

            binding.flContainer.addView(liveRoomInfoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // The room is given to LiveRoomManager after the view swap, so liveRoomInfoView is
            // attached when the manager's room state starts driving it.
            LiveRoomManager.getInstance().createRoom(liveRoom);
        });

        // With a stop result the close screen is opened with that result. A null result falls back
        // to exitRoom on the current stream. Success and error both release LiveHelper, exit the
        // manager and finish, so a failed stop still closes the room screen; only the success path
        // opens LiveRoomCloseActivity.
        viewModel.stopRoom().observe(this, result -> {
            if (result != null) {
                LiveHelper.getInstance().release();

                LiveRoomManager.getInstance().exit();
                LiveRoomCloseActivity.start(mContext, result);
                finish();
            } else {
                viewModel.exitRoom(LiveRoomManager.getInstance().getStream(), new OnResultCallback<StopRoomResult>() {
                    @Override
                    public void onResult(String tag, StopRoomResult value) {
                        LiveHelper.getInstance().release();
                        LiveRoomManager.getInstance().exit();

                        if (mContext != null) {
                            LiveRoomCloseActivity.start(mContext, value);
                        }
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        showCustomToast(errMsg);

                        LiveHelper.getInstance().release();
                        LiveRoomManager.getInstance().exit();
                        finish();
                    }
                });
            }
        });

        // is_mic == 1 enables link-mic requests in the manager; when it is 0 the request list is
        // fetched again.
        viewModel.getLinkMicState().observe(this, linkMicState -> {
            LiveRoomManager.getInstance().setLinkMicEnable(linkMicState.getIs_mic() == 1);

            if (linkMicState.getIs_mic() == 0) {
                viewModel.getLinkMicList(LiveRoomManager.getInstance().getStream());
            }
        });

        // The info dialog opens with action set to true; if the set dialog is showing,
        // showRoomUserInfoDialog hands the data to it instead.
        viewModel.getRoomUserInfo().observe(this, roomUserInfo -> showRoomUserInfoDialog(roomUserInfo, true));

        // 1 gives the "mute all on" toast and any other value the "off" toast; the value is then
        // stored in LiveRoomManager, and onShutUpAll reads it back.
        viewModel.getShutUpAll().observe(this, muzzleAll -> {
            showCustomToast(muzzleAll == 1 ? "已开启全员禁言" : "已取消全员禁言");

            LiveRoomManager.getInstance().setShutUpAll(muzzleAll);
        });

        // Every link-mic result is passed to the list dialog and triggers a list refresh. Only
        // results 0 and 3 close the waiting dialog opened in onLinkMicAccept.
        LiveRoomManager.getInstance().getLinkMicResult.observe(this, integer -> {
            if (linkMicListDialog != null) {
                linkMicListDialog.setLinkMicResult(integer);
            }

            viewModel.getLinkMicList(LiveRoomManager.getInstance().getStream());

            if (integer == 0 || integer == 3) {
                dismissWaitingDialog();
            }
        });

        // Status 1 or 2 hides the network loading dialog, and 2 also runs reconnected. Any other
        // status shows the loading dialog, which stays up until a later 1 or 2 arrives.
        LiveRoomManager.getInstance().getChatRoomStatus.observe(this, integer -> {
            if (integer == 1 || integer == 2) {
                dismissLoading();

                if (integer == 2) {
                    reconnected();
                }
            } else {
                showLoading();
            }
        });

        // A chat connection error stops the room through the same API as the close button; the
        // stopRoom observer then ends the screen.
        LiveRoomManager.getInstance().liveChatConnectError.observe(this, aBoolean -> viewModel.stopRoomApi());

        // Finishes without releasing here; LiveHelper and LiveRoomManager are released in
        // onDestroy.
        LiveRoomManager.getInstance().getRoomCloseStatus.observe(this, status -> {
            LogUtil.e("observe 关闭直播间");

            finish();
        });

        LiveRoomManager.getInstance().getLinkMicList.observe(this, linkMicApplies -> {
            if (linkMicListDialog != null && linkMicListDialog.isShowing()) {
                linkMicListDialog.setData(linkMicApplies);
            }
        });

        // A tick event, like enter and leave below, only refreshes the online user count from the
        // server.
        LiveRoomManager.getInstance().getTick.observe(this, status -> {
            viewModel.getLiveRoomUserNumApi();
        });

        // Mute events other than type 2 reload the affected user's info only while the set dialog
        // is open. The reply reaches showRoomUserInfoDialog, which then updates the set dialog
        // instead of opening the info dialog.
        LiveRoomManager.getInstance().getMuzzleStatus.observe(this, muzzle -> {
            if (muzzle != null && muzzle.getType() != 2) {
                if (roomUserSetDialog != null && roomUserSetDialog.isShowing()) {
                    viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), muzzle.getUid());
                }
            }
        });

        LiveRoomManager.getInstance().getEnterRoomStatus.observe(this, status -> {
            viewModel.getLiveRoomUserNumApi();
        });

        LiveRoomManager.getInstance().getLeaveRoomStatus.observe(this, status -> {
            viewModel.getLiveRoomUserNumApi();
        });

        liveRoomInfoHelper.setOnAnchorRoomListener(new LiveRoomInfoHelper.OnAnchorRoomListener() {
            @Override
            public void onStartPush(String url) {
                // The link-mic type is copied into LiveHelper and play type 1 is set before
                // pushing to the given URL.
                LiveHelper.getInstance().setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
                LiveHelper.getInstance().setPlayType(1);
                LiveHelper.getInstance().startPush(url);
            }

            @Override
            public void onStartPlayLinkMic(int connect_type, String app_name, int is_video, String url) {
                //如果正在进行屏幕共享，不能视频连麦，释放连麦
                if (LiveRoomManager.getInstance().isStartScreenShare() && is_video == 1) {
                    LiveRoomManager.getInstance().closeLinkMic();
                    showCustomToast("正在进行屏幕共享，退出视频连麦！");
                } else {
                    LiveHelper.getInstance().setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
                    LiveHelper.getInstance().setPlayType(3);
                    LiveHelper.getInstance().startPlay(url);
                    LiveHelper.getInstance().setMixTranscodingConfig(LiveRoomManager.getInstance().getLiveUid(), connect_type, app_name);
                }
            }

            @Override
            public void onCancelLinkMicRequest(int uid) {
                // A withdrawn request closes the link-mic in LiveHelper and hides the request
                // dialog if it is showing.
                LiveHelper.getInstance().closeLinkMic();

                if (linkMicRequestDialog != null && linkMicRequestDialog.isShowing()) {
                    linkMicRequestDialog.dismiss();
                }
            }
        });

        liveRoomInfoHelper.setLiveRoomCallback(new LiveRoomInfoView.Callback() {
            @Override
            public void onInputChat() {
                showInputChatDialog();
            }

            @Override
            public void onLinkMic(boolean isLinkMic) {
                if (isLinkMic) {
                    viewModel.getLinkMicList(LiveRoomManager.getInstance().getStream());
                }

                showLinkMicListDialog(isLinkMic);
            }

            @Override
            public void onMessageClick() {
                showSysMessageDialog();
            }

            @Override
            public void onRoomOnlineUser() {
                showRoomUserDialog(LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onRoomMore() {
                showRoomMoreDialog(LiveRoomManager.getInstance().isMuzzleAll());
            }

            @Override
            public void onAnchorInfo() {
                viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onShopCart() {
                showGoodSaleDialog();
            }

            @Override
            public void onRoomClose() {
                // The confirmation text warns about an active link-mic when one is running; only a
                // confirmed answer calls stopRoomApi.
                showCommonTipsDialog(LiveRoomManager.getInstance().isLinkMicing() ? "当前正在连麦，是否关闭会议？" : "您是否确定关闭会议！", new CommonTipsDialog.Callback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            viewModel.stopRoomApi();
                        }
                    }
                });
            }

            @Override
            public void onRoomShare() {

            }

            @Override
            public void onFollow() {

            }

            @Override
            public void onGift() {

            }

            @Override
            public void onLikeClick() {

            }

            @Override
            public void onGoodClick() {

            }

            @Override
            public void onRoomPop() {

            }

            @Override
            public void toggleMicroPhone() {
                // The microphone is toggled first, and the helper's view then gets the negation of
                // the new microphone state.
                LiveHelper.getInstance().toggleMicrophone();

                liveRoomInfoHelper.switchMicrophone(!LiveHelper.getInstance().isStartMicrophone());
            }
        });

        // Tapping a chat message loads that sender's info in this room; the reply opens the info
        // dialog through the getRoomUserInfo observer.
        liveRoomInfoHelper.setOnChatMessageClickListener(uid -> {
            viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), uid);
        });

        binding.ivCloseLinkMic.setOnClickListener(v -> {
            showCommonTipsDialog("是否确定退出连麦？", new CommonTipsDialog.Callback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        liveRoomInfoHelper.closeLinkMic();
                    }
                }
            });
        });

        // The audio panel has two actions: its callback asks to end the link-mic, and a tap
        // (through FastClickListener) opens the link-mic user dialog.
        binding.liveAudio.setCallback(() -> {
            showCommonTipsDialog("是否确定退出连麦？", new CommonTipsDialog.Callback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        liveRoomInfoHelper.closeLinkMic();
                    }
                }
            });
        });

        binding.liveAudio.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                showLinkMicUserDialog();
            }
        });

        binding.liveRightView.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                showLinkMicUserDialog();
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public ActivityAnchorRoomBinding getBinding() {
        return ActivityAnchorRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<LiveModel> getViewModelClass() {
        return LiveModel.class;
    }

    /**
     * Order matters: the screen-share service is stopped, view-model callbacks are removed, the
     * manager is released, then capture is stopped and LiveHelper released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        LogUtil.e("onDestroy");

        if (AppInfoUtil.isServiceRunning(mContext, ScreenShareService.class)) {
            Intent intent = new Intent(mContext, ScreenShareService.class);
            mContext.stopService(intent);
        }

        viewModel.removeCallbacksAndMessages();
        LiveRoomManager.getInstance().release();
        LiveHelper.getInstance().stopScreenCapture();
        LiveHelper.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onRoomExit() {
        LiveHelper.getInstance().release();
        LiveRoomManager.getInstance().exit();
        finish();
    }

    @Override
    public void onRoomLogo() {
        checkAlbumPermission();
    }

    @Override
    public void onRoomLocation() {
        showLocationToggleDialog();
    }

    @Override
    public void onRoomCamera() {
        LiveHelper.getInstance().toggleCamera();
    }

    @Override
    public void onRoomBeauty() {
        showRoomBeautyDialog();
    }

    @Override
    public void onRoomShare() {
        showRoomShareDialog();
    }

    @Override
    public void onRoomType() {
        showRoomTypeDialog();
    }

    @Override
    public void onRoomStart(String name, int time, String logo, String location, String longitude, String latitude, double amount, double cost, boolean camera) {
        if (TextUtils.isEmpty(name)) {
            showCustomToast("请输入名称");
        } else {
            viewModel.createRoomApi(name, time, logo, location, longitude, latitude, amount, cost, camera);
        }
    }

    /**
     * Runs after the chat status reports 2: the room's entry info is fetched again, and its
     * connect_type refreshes the link-mic state. A null value or an error leaves the state
     * unchanged.
     */
    private void reconnected() {
        viewModel.getLiveConfig(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<EnterRoomInfo>() {
            @Override
            public void onResult(String tag, EnterRoomInfo value) {
                if (value != null) {
                    LiveRoomManager.getInstance().refreshLinkMic(value.getConnect_type());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
    }

    private boolean isLinkMicRequesting = false;

    /**
     * Reuses one request dialog and refreshes its user and connect type on every call. Accepting a
     * type 1 request while sharing the screen is turned into a refusal with a toast.
     */
    public void showLinkMicRequestDialog(UserBean userBean, int connectType) {
        if (linkMicRequestDialog == null) {
            linkMicRequestDialog = new LinkMicRequestDialog(mContext);
            linkMicRequestDialog.setCallback(new LinkMicRequestDialog.Callback() {
                @Override
                public void onRefuse(int uid, int connect_type) {
                    LiveRoomManager.getInstance().refuseLinkMic(uid, connect_type);
                }

                @Override
                public void onAccept(int uid, int connect_type) {
                    if (connect_type == 1 && LiveRoomManager.getInstance().isStartScreenShare()) {
                        LiveRoomManager.getInstance().refuseLinkMic(uid, connect_type);

                        showCustomToast("正在进行屏幕共享，无法视频连麦！");
                    } else {
                        LiveRoomManager.getInstance().acceptLinkMic(uid, connect_type);
                    }
                }

                @Override
                public void noResponse(int uid, int connect_type) {
                    // Passes the case where the host gave no answer to LiveRoomManager with the
                    // same uid and connect type.
                    LiveRoomManager.getInstance().anchorNotResponse(uid, connect_type);
                }
            });

            linkMicRequestDialog.setOnDismissListener(dialog -> isLinkMicRequesting = false);
        }

        linkMicRequestDialog.setData(userBean, connectType);
        linkMicRequestDialog.show();
    }

    /**
     * The first call's uid is captured in the callback and used for every later user click, since
     * the dialog is only built once; in this file it is always the host uid.
     */
    protected void showRoomUserDialog(int uid) {
        if (roomUserDialog == null) {
            roomUserDialog = new RoomUserDialog(mContext);
            roomUserDialog.registerLifecycle(this);
            roomUserDialog.setCallback(new RoomUserDialog.Callback() {
                @Override
                public void onRequestData(int page) {
                    // The dialog itself is passed as the result callback, so each page loads
                    // straight into it.
                    viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), page, roomUserDialog);
                }

                @Override
                public void onRoomUserClick(LiveRoomUser liveRoomUser) {
                    roomUserDialog.dismiss();
                    viewModel.getRoomUserInfoApi(uid, liveRoomUser.getId());
                }
            });
        }

        roomUserDialog.show();
    }

    /**
     * The info dialog always gets the new data. When the set dialog is open, the data goes to it
     * and the info dialog stays hidden; otherwise the info dialog is shown.
     */
    protected void showRoomUserInfoDialog(RoomUserInfo roomUserInfo, boolean action) {
        if (roomUserInfoDialog == null) {
            roomUserInfoDialog = new RoomUserInfoDialog(mContext);
            roomUserInfoDialog.setCallback(new RoomUserInfoDialog.Callback() {
                @Override
                public void onRoomUserSet(RoomUserInfo roomUserInfo) {
                    showRoomUserSetDialog(roomUserInfo);
                }

                @Override
                public void onRoomUserInfo(RoomUserInfo roomUserInfo) {
                    UserInfoActivity.forward(mContext, roomUserInfo.getUid());
                }

                @Override
                public void onRoomUserReport(RoomUserInfo roomUserInfo) {
                    TipOffActivity.forward(mContext, roomUserInfo.getUid());
                }

                @Override
                public void onFollow(RoomUserInfo roomUserInfo) {
                    viewModel.setFollow(roomUserInfo.getUid());
                }
            });
        }

        roomUserInfoDialog.setUser(roomUserInfo, action);

        if (roomUserSetDialog != null && roomUserSetDialog.isShowing()) {
            roomUserSetDialog.setUser(roomUserInfo);
        } else {
            roomUserInfoDialog.show();
        }
    }

    protected void showRoomUserSetDialog(RoomUserInfo roomUserInfo) {
        if (roomUserSetDialog == null) {
            roomUserSetDialog = new RoomUserSetDialog(mContext);
            // type selects the action: 0 remove from room, 1 and 2 mute, 3 unmute, 4 set admin, 5
            // view profile; any other value does nothing.
            roomUserSetDialog.setCallback((type, user) -> {
                switch (type) {
                    case 0: { //移除房间
                        viewModel.removeLiveRoomApi(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), new OnResultCallback<Object>() {
                            @Override
                            public void onResult(String tag, Object value) {
                                String tip = MessageFormat.format("已将观众【{0}】移除会议室", user.getNickname());
                                showCustomToast(tip);

                                // The removal is recorded in LiveRoomManager with the same tip
                                // text that was toasted.
                                LiveRoomManager.getInstance().setTick(user, tip);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                showCustomToast(errMsg);
                            }
                        });
                    }
                    break;

                    case 1: { //本场禁言
                        // Cases 1 and 2 differ only in the third argument to setUserShutUp (1
                        // here, 0 for case 2) and in the second argument to setShutUp.
                        viewModel.setUserShutUp(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), 1, LiveRoomManager.getInstance().getStream(), new OnResultCallback<Object>() {
                            @Override
                            public void onResult(String tag, Object value) {
                                String tip = MessageFormat.format("观众【{0}】已被本场禁言", user.getNickname());
                                showCustomToast(tip);

                                // setShutUp is called as (user, 1, 1) here, (user, 0, 1) for case
                                // 2 and (user, 1, 0) for unmuting in case 3.
                                LiveRoomManager.getInstance().setShutUp(user, 1, 1, tip);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                showCustomToast(errMsg);
                            }
                        });
                    }
                    break;

                    case 2: { //永久禁言
                        viewModel.setUserShutUp(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), 0, LiveRoomManager.getInstance().getStream(), new OnResultCallback<Object>() {
                            @Override
                            public void onResult(String tag, Object value) {
                                String tip = MessageFormat.format("观众【{0}】已被永久禁言", user.getNickname());
                                showCustomToast(tip);

                                LiveRoomManager.getInstance().setShutUp(user, 0, 1, tip);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                // Unlike the other cases, this error toast names the user instead
                                // of showing the server message.
                                String tip = MessageFormat.format("禁言观众【{0}】出错", user.getNickname());
                                showCustomToast(tip);
                            }
                        });
                    }
                    break;

                    case 3: { //取消禁言
                        viewModel.cancelUserShutUp(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), new OnResultCallback<Object>() {
                            @Override
                            public void onResult(String tag, Object value) {
                                String tip = MessageFormat.format("已取消观众【{0}】禁言", user.getNickname());
                                showCustomToast(tip);

                                LiveRoomManager.getInstance().setShutUp(user, 1, 0, tip);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                showCustomToast(errMsg);
                            }
                        });
                    }
                    break;

                    case 4: { //设置管理员
                        // setAdmin is also used to remove admins in showRoomManagerDialog; the
                        // returned isadmin decides the outcome, and only 1 produces the
                        // announcement here.
                        viewModel.setAdmin(user.getUid(), new OnResultCallback<ManagerResult>() {
                            @Override
                            public void onResult(String tag, ManagerResult value) {
                                if (value.getIsadmin() == 1) {
                                    String tip = MessageFormat.format("【{0}】已被设为管理员", user.getNickname());
                                    showCustomToast(tip);

                                    LiveRoomManager.getInstance().setAdmin(user.getUid(), user.getNickname(), tip);
                                }
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                showCustomToast(errMsg);
                            }
                        });
                    }
                    break;

                    case 5: { //查看资料
                        showRoomUserInfoDialog(user, true);
                    }
                    break;

                    default:
                        break;
                }
            });
        }

        roomUserSetDialog.setUser(roomUserInfo);
        roomUserSetDialog.show();
    }

    /**
     * The mute-all state is pushed into the dialog on every show, because the dialog is reused.
     */
    protected void showRoomMoreDialog(boolean shutUpAll) {
        if (roomMoreDialog == null) {
            roomMoreDialog = new RoomMoreDialog(mContext);
            roomMoreDialog.setCallback(new RoomMoreDialog.Callback() {
                @Override
                public void onManager() {
                    viewModel.getRoomManagerList(new OnResultCallback<PageDTO<UserBean>>() {
                        @Override
                        public void onResult(String tag, PageDTO<UserBean> value) {
                            if (value != null) {
                                showRoomManagerDialog(value.getList());
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            showCustomToast(errMsg);
                        }
                    });
                }

                @Override
                public void onShutUpAll() {
                    // Asks for the opposite of the stored state: 1 when mute-all is off, 0 when it
                    // is on.
                    viewModel.setShutUpAll(LiveRoomManager.getInstance().isMuzzleAll() ? 0 : 1);
                }

                @Override
                public void onToggleCamera() {
                    LiveHelper.getInstance().toggleCamera();
                }

                @Override
                public void onBeauty() {
                    showRoomBeautyDialog();
                }

                @Override
                public void onFlashlight() {
                    LiveHelper.getInstance().toggleFlash();
                }

                @Override
                public void onShare() {
                    showRoomShareDialog();
                }

                @Override
                public void onScreenShare() {
                    // Blocked during a video link-mic. Otherwise the overlay-permission path runs,
                    // which toggles sharing on or off.
                    if (LiveRoomManager.getInstance().isLinkMicing() && LiveRoomManager.getInstance().getLinkMicType() == LinkMicType.LINK_MIC_VIDEO) {
                        showCustomToast("连麦中，无法进行屏幕共享！");
                    } else {
                        openFloatingWindowService();
                    }
                }
            });
        }

        roomMoreDialog.setShutUpAll(shutUpAll);
        roomMoreDialog.show();
    }

    protected void showRoomManagerDialog(List<UserBean> userBeans) {
        if (roomManagerDialog == null) {
            roomManagerDialog = new RoomManagerDialog(mContext);
            roomManagerDialog.setCallback(new LiveRoomManagerAdapter.Callback() {
                @Override
                public void onRoomManagerDelete(UserBean bean) {
                    viewModel.setAdmin(bean.getUid(), new OnResultCallback<ManagerResult>() {
                        @Override
                        public void onResult(String tag, ManagerResult value) {
                            // The shared setAdmin call counts as a removal only when isadmin comes
                            // back as 0; the row is then dropped and the change announced through
                            // cancelAdmin, without a toast.
                            if (value.getIsadmin() == 0) {
                                roomManagerDialog.remove(bean);

                                String tip = MessageFormat.format("【{0}】已被取消管理员权限", bean.getNickname());
                                LiveRoomManager.getInstance().cancelAdmin(bean.getUid(), bean.getNickname(), tip);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            showCustomToast("取消管理员权限出错");
                        }
                    });
                }

                @Override
                public void onRoomManagerClick(UserBean bean) {
                }
            });
        }

        roomManagerDialog.setData(userBeans);
        roomManagerDialog.show();
    }

    private void showRoomPasswordDialog() {
        if (roomPasswordDialog == null) {
            roomPasswordDialog = new RoomPasswordDialog(mContext);
            roomPasswordDialog.setCallback(password -> {
                roomCreatedView.setRoomPassword(password);
            });
        }
        roomPasswordDialog.show();
    }

    /**
     * The dialog preselects the form's current type; choosing type 1 then opens the password
     * dialog.
     */
    private void showRoomTypeDialog() {
        if (roomTypeDialog == null) {
            roomTypeDialog = new RoomTypeDialog(mContext);
            roomTypeDialog.setCallback(meetingType -> {
                roomCreatedView.setRoomType(meetingType);

                // a private meeting needs a password
                if (meetingType == 1) {
                    showRoomPasswordDialog();
                }
            });
        }
        roomTypeDialog.setMeetingType(roomCreatedView.getRoomType());
        roomTypeDialog.show();
    }

    protected void showRoomBeautyDialog() {
        // The saved levels, with 0 when none were stored, are read only when the dialog is first
        // built. Note the argument order: whiteness, beauty, ruddy.
        if (roomBeautyDialog == null) {
            roomBeautyDialog = new RoomBeautyDialog(mContext);

            int beautyLevel = MMKVUtils.getInstance().get("beautyLevel", 0);
            int whitenessLevel = MMKVUtils.getInstance().get("whitenessLevel", 0);
            int ruddyLevel = MMKVUtils.getInstance().get("ruddyLevel", 0);
            roomBeautyDialog.setBeauty(whitenessLevel, beautyLevel, ruddyLevel);

            roomBeautyDialog.setCallback(new RoomBeautyDialog.Callback() {
                @Override
                public void setBeautyLevel(int beautyLevel) {
                    MMKVUtils.getInstance().put("beautyLevel", beautyLevel);
                    LiveHelper.getInstance().setBeautyLevel(beautyLevel);
                }

                @Override
                public void setWhitenessLevel(int whitenessLevel) {
                    MMKVUtils.getInstance().put("whitenessLevel", whitenessLevel);
                    LiveHelper.getInstance().setWhitenessLevel(whitenessLevel);
                }

                @Override
                public void setRuddyLevel(int ruddyLevel) {
                    MMKVUtils.getInstance().put("ruddyLevel", ruddyLevel);
                    LiveHelper.getInstance().setRuddyLevel(ruddyLevel);
                }

                @Override
                public void setFilter(FilterItem filterItem) {
                    Bitmap filter = null;
                    // A null item or id 0 sends a null bitmap to clear the filter; otherwise the
                    // resource id from getData is decoded.
                    if (filterItem != null && filterItem.getId() != 0) {
                        filter = BitmapFactory.decodeResource(getResources(), filterItem.getData());
                    }

                    LiveHelper.getInstance().setFilter(filter);
                }
            });
        }

        roomBeautyDialog.show();
    }

    protected void showRoomShareDialog() {
        if (roomShareDialog == null) {
            roomShareDialog = new RoomShareDialog(mContext);

            // The chosen position is not used. The uid comes from the created room, or from
            // AppConfig's live id on the setup form, and the result goes to the getShareInfo
            // observer.
            roomShareDialog.setCallback(position -> {
                if (LiveRoomManager.getInstance().isRoomCreated()) {
                    viewModel.getShareApi(LiveRoomManager.getInstance().getLiveUid());
                } else {
                    viewModel.getShareApi(AppConfig.getInstance().getLiveId());
                }
            });
        }

        roomShareDialog.show();
    }

    protected void showInputChatDialog() {
        if (inputChatDialog == null) {
            inputChatDialog = new InputChatDialog(mContext);
            inputChatDialog.registerLifecycle(this);
            inputChatDialog.setCallback(message -> LiveRoomManager.getInstance().sendChatMessage(message));
        }

        inputChatDialog.show();
    }

    private void showLocationToggleDialog() {
        if (locationToggleDialog == null) {
            locationToggleDialog = new LocationToggleDialog(mContext);
            locationToggleDialog.setCallback(open -> {
                if (!open) {
                    showLocationCloseDialog();
                } else {
                    showLocationOpenDialog();
                }
            });
        }
        locationToggleDialog.show();
    }

    private void showLocationCloseDialog() {
        if (locationCloseDialog == null) {
            locationCloseDialog = new LocationCloseDialog(mContext);
            locationCloseDialog.setCallback(sure -> {
                if (sure) {
                    // Turning location off clears the form with zero coordinates and empty
                    // province and city.
                    roomCreatedView.setLocation(0d, 0d, "", "");
                }
            });
        }

        locationCloseDialog.show();
    }

    private void showLocationOpenDialog() {
        if (locationOpenDialog == null) {
            locationOpenDialog = new LocationOpenDialog(mContext);

            locationOpenDialog.setCallback(sure -> {
                if (sure) {
                    // With permission already granted, location starts at once; otherwise an
                    // explanation is shown first and location starts only if the user agrees.
                    if (LocationUtil.getInstance().checkLocationPermission()) {
                        LocationUtil.getInstance().startSysLocationByPermission(mActivity);
                    } else {
                        showPermissionInfoDialog("要使用定位功能，我们需要您允许我们使用您手机上的位置信息权限", agree -> {
                            if (agree) {
                                LocationUtil.getInstance().startSysLocationByPermission(mActivity);
                            }
                        });
                    }
                }
            });
        }
        locationOpenDialog.show();
    }

    private void showGoodSaleDialog() {
        if (goodSaleDialog == null) {
            goodSaleDialog = new GoodSaleDialog(mContext);
            goodSaleDialog.registerLifecycle(this);
            goodSaleDialog.setCallback(new GoodSaleDialog.Callback() {
                @Override
                public void onGoodRemove(Good good) {
                    viewModel.setGoods(LiveRoomManager.getInstance().getStream(), good.getId(), new OnResultCallback<StatusResponse>() {
                        @Override
                        public void onResult(String tag, StatusResponse value) {
                            // The dialog is shown again after a successful change. A removed good
                            // that was on display (is_show 1) is also cleared from the room.
                            goodSaleDialog.show();

                            if (good.getIs_show() == 1) { //如果是当前展示的商品，则取消展示
                                LiveRoomManager.getInstance().refreshGood(null);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            showCustomToast(errMsg);
                        }
                    });
                }

                @Override
                public void onGoodShow(Good good) {
                    viewModel.setGoodsShow(LiveRoomManager.getInstance().getStream(), good.getId(), new OnResultCallback<StatusResponse>() {
                        @Override
                        public void onResult(String tag, StatusResponse value) {
                            goodSaleDialog.show();

                            // status 1 puts this good on display; any other status clears the
                            // displayed good.
                            if (value.getStatus() == 1) { //展示
                                System.out.println("显示商品");
                                LiveRoomManager.getInstance().refreshGood(good);
                            } else {
                                LiveRoomManager.getInstance().refreshGood(null);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            showCustomToast(errMsg);
                        }
                    });
                }

                @Override
                public void onRequestData(int page) {
                    viewModel.getSaleGoods(LiveRoomManager.getInstance().getStream(), page, goodSaleDialog);
                }

                @Override
                public void onClick(Good good) {

                }
            });
        }

        goodSaleDialog.show();
    }

    private void showSysMessageDialog() {
        if (systemMessageDialog == null) {
            systemMessageDialog = new SystemMessageDialog(this);
            systemMessageDialog.setCallback(new SystemMessageDialog.Callback() {
                @Override
                public void onRequestData(int page) {
                    // Pages go straight into the dialog. A tap marks the message read by its id as
                    // a string, with a null callback, so the result is not handled.
                    ApiHelper.getInstance().messages(page, systemMessageDialog);
                }

                @Override
                public void onClick(MessageBean messageBean) {
                    ApiHelper.getInstance().readMessages(String.valueOf(messageBean.getId()), null);
                }
            });

        }

        systemMessageDialog.show();
    }

    /**
     * One dialog serves every permission prompt; content and callback are replaced on each call,
     * so only the latest caller gets the answer.
     */
    private void showPermissionInfoDialog(String content, PermissionInfoDialog.Callback callback) {
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.registerLifecycle(this);
        }
        permissionInfoDialog.setContent(content);
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }

    private void checkAlbumPermission() {
        boolean hasAlbumPermission;

        // Below API 33 the album and camera permissions from PictureSelectorUtil are checked and
        // explained first. On 33 and above the picker opens without a check here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            hasAlbumPermission = EasyPermissionHelper.getInstance().hasPermission(PictureSelectorUtil.getAlbumAndCameraPermissions(mContext));

            if (!hasAlbumPermission) {
                showPermissionInfoDialog("要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限", agree -> {
                    if (agree) {
                        openAlbum();
                    }
                });
            } else {
                openAlbum();
            }
        } else {
            openAlbum();
        }
    }

    private void openAlbum() {
        pickImages(medias -> {
            // Only the first picked item is uploaded; the URL comes back through the uploadImages
            // observer and becomes the room logo.
            if (medias != null && !medias.isEmpty()) {
                viewModel.uploadImagesApi(medias.get(0));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does one thing per press, in this order: end a link-mic, stop screen capture, leave
        // the setup form, or, in a live room, require a second press within 2000 ms. For example,
        // a press at 10000 ms stores 10000 and shows the prompt; a press at 11500 ms (1500 apart)
        // calls exit; a press at 12500 ms instead (2500 apart) shows the prompt again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (LiveRoomManager.getInstance().isLinkMicing()) {
                LogUtil.e("返回键先断开主播连麦");

                LiveRoomManager.getInstance().closeLinkMic();
            } else {
                if (LiveHelper.getInstance().isScreenShare()) {
                    LiveHelper.getInstance().stopScreenCapture();
                } else {
                    if (roomCreatedView.getParent() != null) {
                        LiveHelper.getInstance().release();

                        LiveRoomManager.getInstance().exit();
                        finish();
                    } else {
                        if (System.currentTimeMillis() - lastClick > 2000) {
                            lastClick = System.currentTimeMillis();

                            showCustomToast("再次点击，将退出会议室");

                            return true;
                        }

                        exit();
                    }
                }
            }
            // Every back press is consumed; only other keys reach super.onKeyDown.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Public entry to stop the room; the stopRoom observer does the release and finish.
        viewModel.stopRoomApi();
    }

    private void openFloatingWindowService() {
        // Screen share needs the draw-over-apps permission; without it the explanation dialog
        // opens the system settings page.
        if (!Settings.canDrawOverlays(this)) {
            showFloatingWindowDialog();
        } else {
            startScreenShare();
        }
    }

    private void showFloatingWindowDialog() {
        if (floatingWindowDialog == null) {
            floatingWindowDialog = new FloatingWindowDialog(mContext);
            floatingWindowDialog.setCallback(sure -> {
                if (sure) {
                    Intent intent = new Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + getPackageName()));

                    // Sharing starts on an OK result, or on a cancel once the overlay is allowed.
                    startActivityForResult(intent, new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent data) {
                            startScreenShare();
                        }

                        @Override
                        public void onResultCanceled(Intent data) {
                            // The overlay settings screen returns no OK, so the permission itself
                            // tells whether to go on.
                            if (Settings.canDrawOverlays(mContext)) {
                                startScreenShare();
                            }
                        }
                    });
                }
            });
        }

        floatingWindowDialog.show();
    }

    /**
     * Acts as a toggle: it starts sharing when none is active and stops capture otherwise.
     */
    private void startScreenShare() {
        if (!LiveHelper.getInstance().isScreenShare()) {
            LiveHelper.getInstance().startScreenShare();
        } else {
            LiveHelper.getInstance().stopScreenCapture();
        }
    }

    private void showLoading() {
        // Posted to the UI thread, so the caller's thread does not matter. The dialog is created
        // once with a fixed network-warning title and reused.
        runOnUiThread(() -> {
            if (customLoadingDialog == null) {
                customLoadingDialog = new CustomLoadingDialog(mContext);
                customLoadingDialog.registerLifecycle(this);
                customLoadingDialog.setTitle("网络不稳定，请检查网络");
            }
            customLoadingDialog.show();
        });
    }

    private void dismissLoading() {
        runOnUiThread(() -> {
            if (customLoadingDialog != null) {
                customLoadingDialog.dismiss();
            }
        });
    }

    /**
     * One confirmation dialog serves every prompt; callback and text are replaced before each
     * show.
     */
    private void showCommonTipsDialog(String content, CommonTipsDialog.Callback callback) {
        if (commonTipsDialog == null) {
            commonTipsDialog = new CommonTipsDialog(this);
            commonTipsDialog.registerLifecycle(this);
        }
        commonTipsDialog.setCallback(callback);
        commonTipsDialog.setContent(content);
        commonTipsDialog.show();
    }

    private void showLinkMicUserDialog() {
        // The partner's name is refreshed on each show. Viewing the user loads the current
        // link-mic uid's info through the shared room-user-info path.
        if (linkMicUserDialog == null) {
            linkMicUserDialog = new LinkMicUserDialog(this);
            linkMicUserDialog.registerLifecycle(this);
            linkMicUserDialog.setCallback(new LinkMicUserDialog.Callback() {
                @Override
                public void onLinkMicUser() {
                    viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), LiveRoomManager.getInstance().getLinkMicUid());
                }

                @Override
                public void onCloseLinkMic() {
                    showCommonTipsDialog("是否确定退出连麦？", new CommonTipsDialog.Callback() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                liveRoomInfoHelper.closeLinkMic();
                            }
                        }
                    });
                }
            });
        }

        linkMicUserDialog.setLinkMicInfo(LiveRoomManager.getInstance().getLinkMicName());
        linkMicUserDialog.show();
    }

    /**
     * Status and the manager's current list are set on every show, and onRequestData loads server
     * pages straight into the dialog.
     */
    private void showLinkMicListDialog(boolean isLinkMic) {
        if (linkMicListDialog == null) {
            linkMicListDialog = new LinkMicListDialog(this);
            linkMicListDialog.registerLifecycle(this);
            linkMicListDialog.setCallback(new LinkMicListDialog.Callback() {
                @Override
                public void onRequestData() {
                    ApiHelper.getInstance().getLinkMicList(LiveRoomManager.getInstance().getStream(), linkMicListDialog);
                }

                @Override
                public void onLinkMicStatus(boolean isLinkMic) {
                    // Turning link-mic on calls setLinkMicInfoApi at once, while turning it off
                    // asks first. Both make the same call, and the getLinkMicState observer picks
                    // up the result.
                    if (isLinkMic) {
                        viewModel.setLinkMicInfoApi();
                    } else {
                        showCommonTipsDialog("是否确定关闭连麦申请？", new CommonTipsDialog.Callback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    viewModel.setLinkMicInfoApi();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onLinkMicAccept(LinkMicApply linkMicApply) {
                    // A type 1 request during screen share is only toasted. Otherwise, with a link
                    // already running the host is asked first; both paths open the waiting dialog,
                    // accept through the manager and mark the row, and the dialog closes when the
                    // link-mic result is 0 or 3.
                    if (linkMicApply.getConnect_type() == 1 && LiveRoomManager.getInstance().isStartScreenShare()) {
                        showCustomToast("正在进行屏幕共享，无法视频连麦！");
                    } else {
                        if (LiveRoomManager.getInstance().isLinkMicing()) {
                            showCommonTipsDialog("是否退出当前正在连麦，接入新观众？", new CommonTipsDialog.Callback() {
                                @Override
                                public void onResult(boolean result) {
                                    if (result) {
                                        showWaitingDialog();

                                        LiveRoomManager.getInstance().acceptLinkMic(linkMicApply.getUid(), linkMicApply.getConnect_type());

                                        linkMicListDialog.acceptLinkMic(linkMicApply);
                                    }
                                }
                            });
                        } else {
                            showWaitingDialog();

                            LiveRoomManager.getInstance().acceptLinkMic(linkMicApply.getUid(), linkMicApply.getConnect_type());

                            linkMicListDialog.acceptLinkMic(linkMicApply);
                        }
                    }
                }

            });
        }

        linkMicListDialog.setLinkMicStatus(isLinkMic);
        linkMicListDialog.setData(LiveRoomManager.getInstance().getLinkMicList());
        linkMicListDialog.show();
    }

    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(mContext);
        }

        waitingDialog.show();
    }

    private void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

}
