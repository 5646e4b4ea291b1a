/*
 * Runs the audience side of a live room. initData reads the anchor uid and room type from the
 * launch intent. It then either re-attaches to a room the LiveRoomManager singleton still holds
 * for the same anchor, or enters a new room through LiveModel, with a password check first when
 * the room type is 1. A two-page pager holds a bare RoomClearView at page 0 and the full
 * LiveRoomInfoView at page 1, above the video surfaces that LiveHelper drives. initListener wires
 * server results from LiveModel, chat-room events from LiveRoomManager and the view callbacks to
 * lazily built dialogs kept in fields. Leaving goes through exit or roomClose, and both tear down
 * LiveRoomManager and LiveHelper before the activity finishes.
 */
package com.lanrelix.vip.live.room;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.statusbar.StatusBarUtil;
import com.lanrelix.common.util.AppInfoUtil;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.LinkMicInfo;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.MessageBean;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.live.room.data.LinkMicType;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.FloatingWindowDialog;
import com.lanrelix.live.room.view.GiftDialog;
import com.lanrelix.live.room.view.InputChatDialog;
import com.lanrelix.live.room.view.LinkMicTypeDialog;
import com.lanrelix.live.room.view.RoomInputPasswordDialog;
import com.lanrelix.live.room.view.RoomShareDialog;
import com.lanrelix.live.room.view.RoomUserInfoDialog;
import com.lanrelix.live.room.view.RoomUserSetDialog;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.live.room.view.live.LiveRoomInfoHelper;
import com.lanrelix.live.room.view.live.LiveRoomInfoView;
import com.lanrelix.live.room.view.live.RoomClearView;
import com.lanrelix.live.room.view.live.impl.OnAudienceLiveRoomListener;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.live.room.view.live.impl.OnLiveViewListener;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAudienceRoomBinding;
import com.lanrelix.vip.dialog.CommonTipsDialog;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.live.dialog.LinkMicResultDialog;
import com.lanrelix.vip.live.dialog.LinkMicUserDialog;
import com.lanrelix.vip.live.dialog.LiveGoodCardDialog;
import com.lanrelix.vip.live.dialog.RoomUserDialog;
import com.lanrelix.vip.live.dialog.SystemMessageDialog;
import com.lanrelix.vip.live.floating.FloatingWindowService;
import com.lanrelix.vip.live.model.LiveModel;
import com.lanrelix.vip.me.acts.TipOffActivity;
import com.lanrelix.vip.shop.dialog.GoodSaleDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * binding, viewModel, mContext, postDelayed and showCustomToast used throughout come from
 * BaseActivity.
 */
public class AudienceRoomActivity extends BaseActivity<ActivityAudienceRoomBinding, LiveModel> {

    /**
     * Binds both pager pages to room data. It is built and set to observe this activity in
     * initView, so it exists before initListener registers callbacks on it.
     */
    private LiveRoomInfoHelper liveRoomInfoHelper;
    private RoomClearView roomClearView;
    private LiveRoomInfoView liveRoomInfoView;

    /**
     * Anchor uid taken from the intent, or -1 if the extra is missing. Every enter, password and
     * exit call uses this uid or LiveRoomManager's own live uid.
     */
    private int live_uid;
    /**
     * The value 1 routes entry through the password dialog, and any other value enters directly.
     */
    private int roomType;

    /**
     * Pager page to restore when leaving landscape full play. It starts at 1, the info page, and
     * is overwritten each time the full-play button is pressed.
     */
    private int lastViewIndex = 1;//上次的页面
    /**
     * Time in milliseconds of the last back press that showed the exit hint, used for the
     * two-second double-press exit in onKeyDown.
     */
    private long lastClick = 0;
    /**
     * Each dialog field below stays null until its show method first runs, and is then reused for
     * the life of the activity.
     */
    protected InputChatDialog inputChatDialog;
    protected RoomShareDialog roomShareDialog;
    protected RoomUserDialog roomUserDialog;
    private LiveGoodCardDialog liveGoodCardDialog;
    private FloatingWindowDialog floatingWindowDialog;
    protected RoomUserInfoDialog roomUserInfoDialog;
    protected RoomUserSetDialog roomUserSetDialog;
    private SystemMessageDialog systemMessageDialog;
    private GoodSaleDialog goodSaleDialog;
    private GiftDialog giftDialog;
    private RoomInputPasswordDialog roomInputPasswordDialog;
    private CommonTipsDialog commonTipsDialog;
    private LinkMicResultDialog linkMicResultDialog;
    private LinkMicUserDialog linkMicUserDialog;
    private LinkMicTypeDialog linkMicTypeDialog;
    private CustomLoadingDialog customLoadingDialog;
    /**
     * Stays false until the first onResume, so later resumes can be told apart from the first one.
     */
    private boolean isCreated = false;

    /**
     * The extra keys "uid" and "roomType" must match the ones initData reads back.
     */
    public static void start(Context context, int uid, int roomType) {
        Intent intent = new Intent(context, AudienceRoomActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("roomType", roomType);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setNavigationBarColor(this, Color.BLACK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audience_room;
    }

    @Override
    public void initView() {
        // The two page views are single instances, created once and handed both to the helper and
        // to the pager adapter below.
        liveRoomInfoView = new LiveRoomInfoView(this);
        roomClearView = new RoomClearView(this);
        liveRoomInfoHelper = new LiveRoomInfoHelper(liveRoomInfoView, roomClearView);
        liveRoomInfoHelper.observe(this);
        // Keeps both pages attached. The adapter has no destroyItem override, and PagerAdapter's
        // default implementation throws, so the pager must never drop a page.
        binding.pagerAudience.setOffscreenPageLimit(2);
        binding.pagerAudience.setAdapter(new PagerAdapter() {

            @Nullable
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Position 0 is the bare clear view and every other position, which given a count
                // of 2 means only 1, is the info view. The view itself is returned as the page
                // key.
                if(position == 0) {
                    View view = roomClearView;
                    container.addView(view);
                    return view;
                }else {
                    View view = liveRoomInfoView;
                    container.addView(view);
                    return view;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Identity comparison works because instantiateItem returns the view itself as the
                // key object.
                return view == o;
            }
        });
        // Opens on the info page without animation. Page 0 is reached by swiping or through the
        // full-play button.
        binding.pagerAudience.setCurrentItem(1, false);
    }

    @Override
    public void initData(Intent intent) {
        if (intent != null) {
            // A missing uid gives -1 and a missing room type gives 0, so an intent without extras
            // takes the direct-entry path with uid -1.
            live_uid = intent.getIntExtra("uid", -1);
            roomType = intent.getIntExtra("roomType", 0);

            // The room is about to be shown inside the activity again, so any running
            // floating-window player is stopped first.
            if (AppInfoUtil.isServiceRunning(mContext, FloatingWindowService.class)) {
                stopService(new Intent(mContext, FloatingWindowService.class));
            }

            // LiveHelper is reset to portrait and handed the four render targets: full, mini,
            // right link-mic and left link-mic texture views.
            LiveHelper.getInstance().setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LiveHelper.getInstance().with(this)
                    .setLiveView(binding.liveViewFull,
                            binding.liveViewMini,
                            binding.liveRightView.getTextureView(),
                            binding.liveLeftView.getTextureView());
            // Re-entry case, where LiveRoomManager still holds a room for this same anchor,
            // typically one kept alive by the floating window. The cached EnterRoomInfo is reused
            // and no enter request is sent.
            if (LiveRoomManager.getInstance().isRoomCreated()
                    && live_uid == LiveRoomManager.getInstance().getLiveUid()) {
                LiveHelper.getInstance().setLiveMiniView();
                LiveRoomManager.getInstance().setFloating(false);
                viewModel.setLocalEnterRoomInfo(LiveRoomManager.getInstance().getEnterRoomInfo());
                // After 100 ms it rejoins the room, then restores the link-mic peer's name and
                // avatar: in the right view for video, in the audio view for audio, and nowhere
                // for any other type.
                postDelayed(() -> {
                    LiveRoomManager.getInstance().goToRoom();
                    if (LiveRoomManager.getInstance().getLinkMicType() == LinkMicType.LINK_MIC_VIDEO) {
                        binding.liveRightView.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                    } else if (LiveRoomManager.getInstance().getLinkMicType() == LinkMicType.LINK_MIC_AUDIO) {
                        binding.liveAudio.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                    }
                }, 100);
            } else {
                // Fresh entry clears whatever room LiveRoomManager held, for example another
                // anchor's room. For a password room, enterRoomApi runs later from the
                // getCheckPassword observer once the password passes.
                LiveRoomManager.getInstance().exit();
                if (roomType == 1) {
                    showRoomPasswordDialog();
                } else {
                    viewModel.enterRoomApi(live_uid);
                }
                // The live SDK config is requested on every fresh entry, whether or not a password
                // is needed.
                viewModel.getLiveSdk();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets the flag. On later resumes, for example after returning from
        // another screen, the activity exits within 50 ms if LiveRoomManager no longer has a room.
        if (!isCreated) {
            isCreated = true;
        } else {
            if (!LiveRoomManager.getInstance().isRoomCreated()) {
                LogUtil.e("再次进入直播间，已经不存在，则关闭");
                exit(50);
            }
        }
    }

    @Override
    public void initListener() {
        // Share flow: the share dialog requests share info, and this observer loads the avatar as
        // a 120x120 bitmap and sends a WeChat web-page message with url, title and description. A
        // null result shows a failure toast instead.
        viewModel.getShareInfo().observe(this, result -> {
            if(result != null) {
                GlideManager.getImage(mContext, result.getAvatar(), 120, 120, 30, bitmap -> {
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = result.getUrl();
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxWebpageObject;
                    msg.description = result.getDesc();
                    msg.title = result.getTitle();
                    // The thumbnail is attached only when the bitmap loaded and is still usable.
                    // Otherwise the message goes out without an image.
                    if(bitmap != null && !bitmap.isRecycled()) {
                        msg.setThumbImage(bitmap);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    AppConfig.getInstance().getWxApi().sendReq(req);
                });
            }else {
                showCustomToast("分享失败");
            }
        });
        LiveHelper.getInstance().setOnAudienceLiveRoomListener(this, new OnAudienceLiveRoomListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayFailed() {
                LogUtil.e("观众拉流失败，重新拉流");
                // On a pull failure, playback restarts at once with the room's normal pull URL
                // from LiveRoomManager.
                LiveHelper.getInstance().startPlay(LiveRoomManager.getInstance().getPullUrl());
            }
        });
        LiveHelper.getInstance().setOnLinkMicListener(this, new OnLinkMicListener() {

            @Override
            public void onLinkMicPushSuccess(int linkMicType) {

            }

            @Override
            public void onLinkMicPlaySuccess(int linkMicType) {
                // Video link-mic labels the right view. Every other type labels the audio view.
                if (linkMicType == LinkMicType.LINK_MIC_VIDEO) {
                    binding.liveRightView.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                } else {
                    binding.liveAudio.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                }
            }

            @Override
            public void onLinkMicPushError() {

            }

            @Override
            public void onLinkMicPlayError() {

            }
        });
        LiveHelper.getInstance().setOnLiveViewListener(this, new OnLiveViewListener() {
            @Override
            public void onLinkMicStateChanged(boolean start, int linkMicType, boolean isAnchor) {
                // When link-mic starts, video shows both side views and the close icon, and audio
                // shows the audio view with its close control. When it stops, the side views and
                // close icon hide, and the audio view stays visible without its close control only
                // for the audio type. Example: stop with the audio type leaves the audio view
                // visible and removes its close control.
                if(start) {
                    if(linkMicType == LinkMicType.LINK_MIC_VIDEO) {
                        binding.liveLeftView.setVisibility(View.VISIBLE);
                        binding.liveRightView.setVisibility(View.VISIBLE);
                    }else {
                        binding.liveLeftView.setVisibility(View.GONE);
                        binding.liveRightView.setVisibility(View.GONE);
                    }
                    binding.ivCloseLinkMic.setVisibility(linkMicType == LinkMicType.LINK_MIC_VIDEO?View.VISIBLE:View.GONE);
                    binding.liveAudio.setVisibility(linkMicType == LinkMicType.LINK_MIC_AUDIO?View.VISIBLE:View.GONE);
                    binding.liveAudio.showCloseView(true);
                }else {
                    binding.liveLeftView.setVisibility(View.GONE);
                    binding.liveRightView.setVisibility(View.GONE);
                    binding.ivCloseLinkMic.setVisibility(View.GONE);
                    binding.liveAudio.showCloseView(false);
                    if(linkMicType == LinkMicType.LINK_MIC_AUDIO) {
                        binding.liveAudio.setVisibility(View.VISIBLE);
                    }else {
                        binding.liveAudio.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPlayViewChanged(boolean full, boolean pager) {
                // In full mode, swiping follows the pager flag, and otherwise swiping is always
                // enabled. The pager flag also swaps between the mini-play group and the
                // full-screen surface.
                if (full) {
                    binding.pagerAudience.setUserEnable(pager);
                } else {
                    binding.pagerAudience.setUserEnable(true);
                }

                if (pager) {
                    binding.groupPlayMini.setVisibility(View.VISIBLE);
                    binding.liveViewFull.setVisibility(View.GONE);
                } else {
                    binding.groupPlayMini.setVisibility(View.GONE);
                    binding.liveViewFull.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.toastMessage.observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                showCustomToast(message);
            }
        });
        viewModel.getCheckPassword().observe(this, result -> {
            // A correct password closes the password dialog and enters. A wrong one shows the same
            // dialog again so the user can retry.
            if (result) {
                roomInputPasswordDialog.dismiss();
                viewModel.enterRoomApi(live_uid);
            } else {
                showRoomPasswordDialog();
            }
        });
        viewModel.getEnterRoom().observe(this, result -> {
            if (result != null) {
                // A value of 0 locks the screen to portrait. For any other value the requested
                // orientation is left unchanged.
                if (result.getAnyway() == 0) {
                    //竖屏直播
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // The room is created in LiveRoomManager before the gift list is requested and
                // before the link-mic label is read from it. The label depends on connect_type: 1
                // is video and 2 is audio.
                LiveRoomManager.getInstance().createRoom(result);
                viewModel.getGiftList();
                if (result.getConnect_type() == 1) {
                    binding.liveRightView.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                } else if (result.getConnect_type() == 2) {
                    binding.liveAudio.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                }
            } else {
                // A null enter result means entry failed, so the activity tears down and closes
                // after 3 s.
                exit(3000);
            }
        });

        viewModel.applyLinkMic.observe(this, result -> {
            if (result) {
                showCustomToast("已申请连麦，等待讲师接受");
                // Link-mic state 1 marks a pending application and 0 marks none. onRoomPop and the
                // link-mic dialogs read this state.
                LiveRoomManager.getInstance().setLinkMicState(1);
            }
        });

        viewModel.cancelLinkMic.observe(this, result -> {
            if (result) {
                showCustomToast("已取消连麦申请");
                LiveRoomManager.getInstance().setLinkMicState(0);
            }
        });

        viewModel.giftList.observe(this, result -> {
            // The gift list can arrive before the user ever opens the gift dialog, so
            // setGiftDialog builds the dialog on demand to hold the data.
            setGiftDialog(result);
        });

        viewModel.getFollowResult().observe(this, result -> {
            if(result != null) {
                // A follow_type above 0 means followed. The room's follow flag is updated only
                // when the target is the anchor.
                boolean follow = result.getFollow_type() > 0;
                showCustomToast(follow?"关注成功":"已取消关注");
                if(result.getUid() == LiveRoomManager.getInstance().getLiveUid()) {
                    LiveRoomManager.getInstance().setFollow(follow);
                }
            }
        });
        viewModel.getRoomUserInfo().observe(this, result -> {
            // Every user-info result opens the info dialog, with admin controls when the current
            // user's admin status is 1.
            showRoomUserInfoDialog(result, LiveRoomManager.getInstance().getAdminStatus() == 1);
        });

        LiveRoomManager.getInstance().screenShareState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The type dialog exists only after it has been shown once. Before that,
                // screen-share changes are picked up by showLinkMicTypeDialog when it first opens.
                if(linkMicTypeDialog != null) {
                    linkMicTypeDialog.setType(aBoolean);
                }
            }
        });

        LiveRoomManager.getInstance().getChatRoomStatus.observe(this, integer -> {
            // Status 1 and 2 both hide the "network unstable" loading dialog, and 2 also refetches
            // the room config through reconnected. Any other value shows the loading dialog.
            if (integer == 1 || integer == 2) {
                dismissLoading();
                if (integer == 2) {
                    reconnected();
                }
            } else {
                showLoading();
            }
        });
        LiveRoomManager.getInstance().liveChatConnectError.observe(this, result -> {
            // true closes the room through the server stop flow and opens the close screen. false
            // only shows a toast and exits after 3 s.
            if (result) {
                roomClose();
            } else {
                showCustomToast("会议室连接断开");
                exit(3000);
            }
        });

        LiveRoomManager.getInstance().getLinkMicPlay.observe(this, linkMicPlay -> {
            if(linkMicPlay.getLinkMicType() == LinkMicType.LINK_MIC_VIDEO) {
                binding.liveRightView.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
            }else {
                binding.liveAudio.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
            }
        });

        LiveRoomManager.getInstance().getTick.observe(this, result -> {
            // When the removed user is the current user, a toast is shown and the activity exits.
            // When someone else was removed, only the online count is refreshed.
            if (result == LiveRoomManager.getInstance().getUid()) {
                showCustomToast("您已被移出会议室");
                exit(3000);
            } else {
                viewModel.getLiveRoomUserNumApi();
            }
        });
        LiveRoomManager.getInstance().getMuzzleStatus.observe(this, result -> {
            // Type 2 is a mute on everyone, and the other types are per user. For the current
            // user, status 1 means muted, with type 0 giving the permanent-mute text, and the open
            // chat input is closed. For another user, info is refetched only while the admin set
            // dialog is open, and showRoomUserInfoDialog then updates that dialog.
            if (result != null && result.getType() != 2) {//不为全员禁言
                if (result.getUid() == LiveRoomManager.getInstance().getUid()) {
                    if(result.getStatus() == 1) {
                        if (result.getType() == 0) {
                            showCustomToast("您已被永久禁言");
                        } else {
                            showCustomToast("您已被禁言");
                        }
                        if (inputChatDialog != null && inputChatDialog.isShowing()) {
                            inputChatDialog.dismiss();
                        }
                    }else {
                        showCustomToast( "您已被取消禁言");
                    }
                } else {
                    if (roomUserSetDialog != null && roomUserSetDialog.isShowing()) {
                        viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), result.getUid());
                    }
                }
            } else if (result != null && result.getType() == 2) {//全员禁言
                showCustomToast(result.getStatus() == 1?"已开启全员禁言":"已取消全员禁言");
                if (result.getStatus() == 1) {
                    if (inputChatDialog != null && inputChatDialog.isShowing()) {
                        inputChatDialog.dismiss();
                    }
                }
            }
        });

        LiveRoomManager.getInstance().getLinkMicClose.observe(this, result -> {
            if (linkMicUserDialog != null && linkMicUserDialog.isShowing()) {
                linkMicUserDialog.dismiss();
            }
        });
        // Any enter event refreshes the online user count.
        LiveRoomManager.getInstance().getEnterRoomStatus.observe(this, result -> {
            viewModel.getLiveRoomUserNumApi();
        });
        LiveRoomManager.getInstance().getLeaveRoomStatus.observe(this, result -> {
            // The current user's own leave event is ignored, and other users' leave events refresh
            // the count.
            if (result.getId() != LiveRoomManager.getInstance().getUid()) {
                viewModel.getLiveRoomUserNumApi();
            }
        });
        LiveRoomManager.getInstance().getLinkMicEnable.observe(this, result -> {
            // When link-mic is disabled, the result dialog's status is reset to 0 even if it is
            // hidden, so its next show starts clean.
            if (!result) {
                if (linkMicResultDialog != null) {
                    linkMicResultDialog.setLinkMicStatus(0);
                    if(linkMicResultDialog.isShowing()) {
                        linkMicResultDialog.dismiss();
                    }
                }
            }
        });

        LiveRoomManager.getInstance().getRoomCloseStatus.observe(this, result -> {
            LogUtil.e("observe 关闭直播间");
            roomClose();
        });
        LiveRoomManager.getInstance().getRoomAdminChanged.observe(this, result -> {
            // Only changes to the current user's admin status matter. The good card is refreshed
            // in both directions, and losing admin closes the admin-only set and info dialogs.
            if(result.getUid() ==  LiveRoomManager.getInstance().getUid()) {
                liveRoomInfoHelper.refreshGoodCard();
                if(result.getStatus() == 1) {
                    showCustomToast("您已被设置为管理员");
                }else {
                    showCustomToast("您已被取消管理员资格");
                    if(roomUserSetDialog != null && roomUserSetDialog.isShowing()) {
                        roomUserSetDialog.dismiss();
                    }
                    if(roomUserInfoDialog != null && roomUserInfoDialog.isShowing()) {
                        roomUserInfoDialog.dismiss();
                    }
                }
            }
        });
        LiveRoomManager.getInstance().getLinkMicResponse.observe(this, result -> {
            // Handles the anchor's reply to the current user's link-mic request. Status 0 fetches
            // link-mic info and stores it with the requested type, and -1, 2 and 1 each show their
            // own toast. An info fetch error asks the user to retry.
            if (result.getUid() == LiveRoomManager.getInstance().getUid()) {
                if (result.getStatus() == 0 && result.getUid() == LiveRoomManager.getInstance().getUid()) {
                    viewModel.getLinkMicInfoApi(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<LinkMicInfo>() {
                        @Override
                        public void onResult(String message, LinkMicInfo linkMicInfo) {
                            LiveRoomManager.getInstance().setLinkMicInfo(linkMicInfo, result.getLinkMicType());
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            showCustomToast("请求连麦地址失败，请重试");
                        }
                    });
                } else if (result.getStatus() == -1) {
                    showCustomToast("讲师无响应");
                }else if (result.getStatus() == 2) {
                    showCustomToast("讲师连麦中，请稍后再申请连麦");
                } else if (result.getStatus() == 1) {
                    showCustomToast("讲师拒绝了你的连麦申请！");
                }
            }
        });
        // Follow changes posted on the app-wide "user_follow" bus update the anchor flag and the
        // open info dialog, but only when that dialog currently shows the same uid.
        LiveDataBus.getInstance().with("user_follow", FollowResult.class)
                .observe(this, result -> {
                    if (result != null) {
                        boolean follow = result.getFollow_type() > 0;
                        if (result.getUid() == LiveRoomManager.getInstance().getLiveUid()) {
                            LiveRoomManager.getInstance().setFollow(follow);
                        }
                        if (roomUserInfoDialog != null) {
                            if (roomUserInfoDialog.getCurrentUser() == result.getUid()) {
                                roomUserInfoDialog.setFollow(result.getFollow_type());
                            }
                        }
                    }
                });

        binding.ivFullPlay.setOnClickListener(v -> {
            // The current page is remembered before switching to the clear page in landscape. Back
            // press and the clear view's close callback restore it.
            lastViewIndex = binding.pagerAudience.getCurrentItem();
            binding.pagerAudience.setCurrentItem(0, false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });

        liveRoomInfoHelper.setOnChatMessageClickListener(uid -> viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), uid));

        roomClearView.setCallback(new RoomClearView.Callback() {
            @Override
            public void onRoomClose() {
                // For a landscape-capable room, leaving landscape returns to portrait and the
                // saved page, and pressing close in portrait exits. Rooms that are not landscape
                // exit directly. Any other orientation value does nothing.
                if(LiveRoomManager.getInstance().isLandscape()) {
                    int orientation = getResources().getConfiguration().orientation;
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        binding.pagerAudience.setCurrentItem(lastViewIndex, false);
                    }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
                        exit(10);
                    }
                }else {
                    exit(10);
                }
            }

            @Override
            public void onRoomOnlineUser() {
                showRoomUserDialog(LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onAnchorInfo() {
                viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onFollow() {
                viewModel.setFollow(LiveRoomManager.getInstance().getLiveUid());
            }
        });

        liveRoomInfoView.setCallback(new LiveRoomInfoView.Callback() {
            @Override
            public void onRoomClose() {
                // The confirm text depends on whether the current user is in a link-mic. Only a
                // confirmed dialog leads to exit.
                showCommonTipsDialog(LiveRoomManager.getInstance().isLinkMicingBySelf()?"当前正在连麦，是否关闭会议？":"您是否确定离开会议室！", new CommonTipsDialog.Callback() {
                    @Override
                    public void onResult(boolean confirm) {
                        if(confirm) {
                            exit(100);
                        }
                    }
                });
            }

            @Override
            public void onRoomOnlineUser() {
                showRoomUserDialog(LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onAnchorInfo() {
                viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onRoomShare() {
                showRoomShareDialog();
            }

            @Override
            public void onRoomPop() {
                // Floating play is allowed only with link-mic state 0. Otherwise the user is asked
                // to cancel first, and only a pending application (state 1) is actually cancelled.
                // The user has to tap again after the cancel lands.
                if (LiveRoomManager.getInstance().getLinkMicState() == 0) {
                    openFloatingWindowService();
                } else {
                    showCommonTipsDialog("开启画中画需要取消连麦申请", new CommonTipsDialog.Callback() {
                        @Override
                        public void onResult(boolean confirm) {
                            if (confirm) {
                                if(LiveRoomManager.getInstance().getLinkMicState() == 1) {
                                    viewModel.cancelLinkMic(LiveRoomManager.getInstance().getStream());
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFollow() {
                viewModel.setFollow(LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onRoomMore() {

            }

            @Override
            public void onShopCart() {
                showGoodSaleDialog();
            }

            @Override
            public void onGoodClick() {
                // Nothing opens when no good is currently on display.
                if (LiveRoomManager.getInstance().getGood() != null) {
                    showLiveGoodCardDialog(LiveRoomManager.getInstance().getGood().getUrl());
                }
            }

            @Override
            public void onMessageClick() {
                showSysMessageDialog();
            }

            @Override
            public void onGift() {
                showGiftDialog();
            }

            @Override
            public void onInputChat() {
                showInputChatDialog();
            }

            @Override
            public void onLikeClick() {
                LiveRoomManager.getInstance().onLikeClick();
            }

            @Override
            public void onLinkMic(boolean linkMicing) {
                // State 3 opens the link-mic user dialog. Any other state opens the apply or
                // cancel dialog, and the linkMicing argument is not consulted.
                if(LiveRoomManager.getInstance().getLinkMicState () == 3) {
                    showLinkMicUserDialog();
                }else {
                    showLinkMicResultDialog();
                }
            }

            @Override
            public void toggleMicroPhone() {
                // The helper's state is read after the toggle, so switchMicrophone receives the
                // inverse of the new microphone state.
                LiveHelper.getInstance().toggleMicrophone();
                liveRoomInfoHelper.switchMicrophone(!LiveHelper.getInstance().isStartMicrophone());
            }
        });
        //连麦状态回调
        liveRoomInfoHelper.setOnAudienceRoomListener(new LiveRoomInfoHelper.OnAudienceRoomListener() {
            @Override
            public void onStartPlayCDN(String url) {//CDN
                // Play type 2 is used for CDN pulls here and 3 for the RTC push and pull paths
                // below.
                LiveHelper.getInstance().setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
                LiveHelper.getInstance().setPlayType(2);
                LiveHelper.getInstance().startPlay(url);
            }

            @Override
            public void onStartPushLinkMic(int linkMicType, String url) {
                LiveHelper.getInstance().setLinkMicType(linkMicType);
                LiveHelper.getInstance().setPlayType(3);
                // The audience starts pushing and announces the link-mic URL, then fetches the
                // anchor's RTC pull URL. The fetched URL is stored on success and null is stored
                // on error.
                LiveHelper.getInstance().startPush(url);
                LiveRoomManager.getInstance().sendLinkMicUrl(linkMicType);
                viewModel.getLinkMicPlayApi(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<LinkMicInfo>() {
                    @Override
                    public void onResult(String message, LinkMicInfo result) {
                        LiveRoomManager.getInstance().setAnchorRTCPull(result.getPlay_url());
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        LiveRoomManager.getInstance().setAnchorRTCPull(null);
                    }
                });
            }

            @Override
            public void onStartPlayRTC(String url) {
                LiveHelper.getInstance().setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
                LiveHelper.getInstance().setPlayType(3);
                LiveHelper.getInstance().startPlay(url);
            }

            @Override
            public void onLinkMicing(int linkMicType) {
                LogUtil.e("第三方观众更新连麦状态=-=====");
                LiveHelper.getInstance().setLinkMicTypeWithRefresh(linkMicType);
            }

            @Override
            public void onCancelLinkMicRequest(int uid) {
                LogUtil.e("onCancelLinkMicRequest: " + uid);
                // Link-mic is closed for any cancelled uid. Only when it was the current user's
                // own link-mic does normal playback restart from the room pull URL.
                LiveHelper.getInstance().closeLinkMic();
                if (uid == LiveRoomManager.getInstance().getUid()) {
                    LogUtil.e("关闭连麦：重新拉流");
                    LiveHelper.getInstance().startPlay(LiveRoomManager.getInstance().getPullUrl());
                }
            }
        });
        binding.ivCloseLinkMic.setOnClickListener(v -> {
            showCommonTipsDialog("当前正在连麦，是否退出连麦？", new CommonTipsDialog.Callback() {
                @Override
                public void onResult(boolean confirm) {
                    if (confirm) {
                        // Both close controls confirm first, then leave the link-mic through the
                        // helper rather than LiveRoomManager directly.
                        liveRoomInfoHelper.closeLinkMic();
                    }
                }
            });
        });

        binding.liveAudio.setCallback(() -> {
            showCommonTipsDialog("当前正在连麦，是否退出连麦？", confirm -> {
                if (confirm) {
                    liveRoomInfoHelper.closeLinkMic();
                }
            });
        });
        // Tapping the audio or right link-mic view leads to the link-mic user flow, which either
        // shows the peer's info or, for the current user's own link-mic, the control dialog.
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
    public ActivityAudienceRoomBinding getBinding() {
        return ActivityAudienceRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<LiveModel> getViewModelClass() {
        return LiveModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the window full screen and shows room info on the clear view. The new
        // orientation is also passed on to LiveHelper.
        StatusBarUtil.setFullScreen(this, newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        roomClearView.showRoomInfo(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        LiveHelper.getInstance().setOrientation(newConfig.orientation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void reconnected() {
        // Runs after a chat reconnect. It refetches the room config, refreshes LiveRoomManager and
        // restores the link-mic label the same way initData does. Errors are ignored.
        viewModel.getLiveConfig(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<EnterRoomInfo>() {
            @Override
            public void onResult(String message, EnterRoomInfo result) {
                LiveRoomManager.getInstance().refreshEnterRoomInfo(result);
                if (LiveRoomManager.getInstance().getLinkMicType() == LinkMicType.LINK_MIC_VIDEO) {
                    binding.liveRightView.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                } else if (LiveRoomManager.getInstance().getLinkMicType() == LinkMicType.LINK_MIC_AUDIO) {
                    binding.liveAudio.setData(LiveRoomManager.getInstance().getLinkMicName(), LiveRoomManager.getInstance().getLinkMicAvatar());
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    protected void showRoomShareDialog() {
        if (roomShareDialog == null) {
            roomShareDialog = new RoomShareDialog(mContext);
            roomShareDialog.setCallback(new RoomShareDialog.Callback() {
                @Override
                public void onShareType(int platform) {
                    // Every platform choice makes the same share request, and the getShareInfo
                    // observer in initListener performs the actual share.
                    viewModel.getShareApi(LiveRoomManager.getInstance().getLiveUid());
                }
            });
        }
        roomShareDialog.show();
    }

    private void showLinkMicTypeDialog() {
        if(linkMicTypeDialog == null) {
            linkMicTypeDialog = new LinkMicTypeDialog(mContext);
            linkMicTypeDialog.setCallback(new LinkMicTypeDialog.Callback() {
                @Override
                public void onResult(int type) {
                    viewModel.applyLinkMicApi(LiveRoomManager.getInstance().getStream(), type);
                }
            });
        }
        // The screen-share state is refreshed on every show, and the chosen type is sent with the
        // room's stream to apply for link-mic.
        linkMicTypeDialog.setType(LiveRoomManager.getInstance().isStartScreenShare());
        linkMicTypeDialog.show();
    }

    private void showRoomPasswordDialog() {
        if (roomInputPasswordDialog == null) {
            roomInputPasswordDialog = new RoomInputPasswordDialog(mContext);
            roomInputPasswordDialog.setCallback(new RoomInputPasswordDialog.Callback() {
                @Override
                public void onRoomPassword(String password) {
                    // An empty password shows a toast without making a request. A non-empty one is
                    // checked against this room's anchor uid.
                    if (TextUtils.isEmpty(password)) {
                        showCustomToast("密码不能为空");
                    } else {
                        viewModel.checkPasswordApi(password, live_uid);
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling the password tears down at once and finishes without the delay
                    // that exit adds.
                    LiveHelper.getInstance().release();
                    LiveRoomManager.getInstance().exit();
                    finish();
                }
            });
            roomInputPasswordDialog.setOnDismissListener(dialog -> roomInputPasswordDialog.hideSoftInput());
        }
        roomInputPasswordDialog.show();
    }

    protected void showInputChatDialog() {
        if (inputChatDialog == null) {
            inputChatDialog = new InputChatDialog(mContext);
            inputChatDialog.registerLifecycle(this);
            inputChatDialog.setCallback(new InputChatDialog.Callback() {
                @Override
                public void onSend(String content) {
                    // Messages are sent only while LiveRoomManager reports chat enabled. Otherwise
                    // the text is dropped without notice.
                    if(LiveRoomManager.getInstance().isChatEnabled()) {
                        LiveRoomManager.getInstance().sendChatMessage(content);
                    }
                }
            });
        }
        inputChatDialog.show();
    }

    protected void showRoomUserDialog(int live_uid) {
        if (roomUserDialog == null) {
            roomUserDialog = new RoomUserDialog(mContext);
            roomUserDialog.registerLifecycle(this);
            roomUserDialog.setCallback(new RoomUserDialog.Callback() {
                @Override
                public void onRequestData(int page) {
                    // The dialog is passed as the result target of its own page requests.
                    viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), page, roomUserDialog);
                }

                @Override
                public void onRoomUserClick(LiveRoomUser user) {
                    roomUserDialog.dismiss();
                    // This callback keeps the live_uid from the first call, because the dialog is
                    // built only once.
                    viewModel.getRoomUserInfoApi(live_uid, user.getId());
                }
            });
        }
        roomUserDialog.show();
    }

    protected void showRoomUserInfoDialog(RoomUserInfo user, boolean isAdmin) {
        if (roomUserInfoDialog == null) {
            roomUserInfoDialog = new RoomUserInfoDialog(mContext);
            roomUserInfoDialog.setCallback(new RoomUserInfoDialog.Callback() {
                @Override
                public void onRoomUserSet(RoomUserInfo user) {
                    showRoomUserSetDialog(user);
                }

                @Override
                public void onRoomUserInfo(RoomUserInfo user) {
                    UserInfoActivity.forward(mContext, user.getUid());
                }

                @Override
                public void onRoomUserReport(RoomUserInfo user) {
                    TipOffActivity.forward(mContext, user.getUid());
                }

                @Override
                public void onFollow(RoomUserInfo user) {
                    viewModel.setFollow(user.getUid());
                }
            });
        }
        // The user is set on every call. If the admin set dialog is open, only that dialog
        // receives the user and the info dialog stays hidden.
        roomUserInfoDialog.setUser(user, isAdmin);
        if (roomUserSetDialog != null && roomUserSetDialog.isShowing()) {
            roomUserSetDialog.setUser(user);
        } else {
            roomUserInfoDialog.show();
        }
    }

    protected void showRoomUserSetDialog(RoomUserInfo user) {
        if (roomUserSetDialog == null) {
            roomUserSetDialog = new RoomUserSetDialog(mContext);
            roomUserSetDialog.setCallback(new RoomUserSetDialog.Callback() {
                @Override
                public void onAction(int set, RoomUserInfo user) {
                    // Action codes: 0 removes the user, 1 mutes for this session, 2 mutes
                    // permanently, 3 lifts the mute, 4 grants admin and 5 shows info. Codes 0 to 4
                    // notify the room through LiveRoomManager only after the server confirms.
                    switch (set) {
                        case 0://移出房间
                            viewModel.removeLiveRoomApi(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String message, Object result) {
                                    message = MessageFormat.format("已将观众【{0}】移除会议室", user.getNickname());
                                    showCustomToast(message);
                                    LiveRoomManager.getInstance().setTick(user, message);
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    showCustomToast(message);
                                }
                            });
                            break;
                        case 1://该场禁言(禁言一场)
                            viewModel.setUserShutUp(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), 1, LiveRoomManager.getInstance().getStream(), new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String message, Object result) {
                                    message = MessageFormat.format("观众【{0}】已被本场禁言", user.getNickname());
                                    showCustomToast(message);
                                    // The two numbers are passed as (1,1) for a session mute,
                                    // (0,1) for a permanent mute and (1,0) for lifting a mute.
                                    LiveRoomManager.getInstance().setShutUp(user, 1, 1, message);
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    showCustomToast(message);
                                }
                            });
                            break;
                        case 2://永久禁言
                            viewModel.setUserShutUp(LiveRoomManager.getInstance().getLiveUid(), user.getUid(), 0, LiveRoomManager.getInstance().getStream(), new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String message, Object result) {
                                    message = MessageFormat.format("观众【{0}】已被永久禁言", user.getNickname());
                                    showCustomToast(message);
                                    LiveRoomManager.getInstance().setShutUp(user, 0, 1, message);
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    showCustomToast(message);
                                }
                            });

                            break;
                        case 3://取消禁言
                            viewModel.cancelUserShutUp(LiveRoomManager.getInstance().getLiveUid(), user.getUid(),  new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String message, Object result) {
                                    message = MessageFormat.format("已取消观众【{0}】禁言", user.getNickname());
                                    showCustomToast(message);
                                    LiveRoomManager.getInstance().setShutUp(user, 1, 0, message);
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    showCustomToast(message);
                                }
                            });

                            break;
                        case 4://设置为管理员
                            viewModel.setAdmin(user.getUid(), new OnResultCallback<ManagerResult>() {
                                @Override
                                public void onResult(String message, ManagerResult result) {
                                    // The admin broadcast goes out only when the server reports
                                    // isadmin 1. Any other result is silent.
                                    if(result.getIsadmin() == 1) {
                                        message = MessageFormat.format("【{0}】已被设为管理员", user.getNickname());
                                        showCustomToast(message);
                                        LiveRoomManager.getInstance().setAdmin(user.getUid(), user.getNickname(), message);
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    showCustomToast(message);
                                }
                            });
                            break;
                        case 5://查看信息
                            // Reopens the info dialog with admin controls. Because the set dialog
                            // is showing, showRoomUserInfoDialog updates the set dialog instead.
                            showRoomUserInfoDialog(user, true);
                            break;
                    }
                }
            });
        }
        roomUserSetDialog.setUser(user);
        roomUserSetDialog.show();
    }

    private void openFloatingWindowService() {
        // Without overlay permission, a dialog explains it and can open the system settings. With
        // permission, the floating window starts directly.
        if (!Settings.canDrawOverlays(this)) {
            showFloatingWindowDialog();
        } else {
            startFloatingWindow();
        }
    }

    /**
     * After the user agrees, the system overlay settings screen opens. Both result paths can start
     * the floating window, and a cancel counts only if permission is now granted.
     */
    private void showFloatingWindowDialog() {
        if (floatingWindowDialog == null) {
            floatingWindowDialog = new FloatingWindowDialog(mContext);
            floatingWindowDialog.setCallback(new FloatingWindowDialog.Callback() {
                @Override
                public void onResult(boolean onOff) {
                    if(onOff) {
                        // Coming back from the permission screen starts the floating window
                        // once the permission is on.
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())),
                                new IntentCallBackInterface() {
                                    @Override
                                    public void onResultOK(Intent intent) {
                                        startFloatingWindow();
                                    }
                                    @Override
                                    public void onResultCanceled(Intent intent) {
                                        // The overlay settings screen returns no OK; what counts
                                        // is whether the permission is on now.
                                        if (Settings.canDrawOverlays(mContext)) {
                                            startFloatingWindow();
                                        }
                                    }
                                });
                    }
                }
            });
        }
        floatingWindowDialog.show();
    }

    private void startFloatingWindow() {
        // When the app is not exempt from battery optimization, the user is only sent to the
        // exemption setting and must tap again. Otherwise the room is marked floating and kept
        // alive in LiveRoomManager for the service, and the activity finishes without calling
        // exit.
        if(AppInfoUtil.isIgnoreBatteryOptimization(mContext)) {
            LiveRoomManager.getInstance().setFloating(true);
            startService(new Intent(mContext, FloatingWindowService.class));
            finish();
        }else {
            AppInfoUtil.toIgnoreBatteryOptimization(mContext);
        }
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
                        public void onResult(String message, StatusResponse result) {
                            // The sale dialog is shown again after each change. Removing a good
                            // clears the displayed card only if that good was the one on show.
                            goodSaleDialog.show();
                            if (good.getIs_show() == 1) {
                                LiveRoomManager.getInstance().refreshGood(null);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            showCustomToast(message);
                        }
                    });
                }

                @Override
                public void onGoodShow(Good good) {
                    viewModel.setGoodsShow(LiveRoomManager.getInstance().getStream(), good.getId(), new OnResultCallback<StatusResponse>() {
                        @Override
                        public void onResult(String message, StatusResponse result) {
                            goodSaleDialog.show();
                            // Status 1 puts this good on the card, and any other status clears it.
                            if(result.getStatus() == 1) {
                                System.out.println("显示商品");
                                LiveRoomManager.getInstance().refreshGood(good);
                            }else {
                                LiveRoomManager.getInstance().refreshGood(null);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            showCustomToast(message);
                        }
                    });
                }

                @Override
                public void onRequestData(int page) {
                    viewModel.getSaleGoods(LiveRoomManager.getInstance().getStream(), page, goodSaleDialog);
                }

                @Override
                public void onClick(Good good) {
                    showLiveGoodCardDialog(good.getUrl());
                }
            });
        }
        goodSaleDialog.show();
    }

    private void showSysMessageDialog() {
        if(systemMessageDialog == null) {
            systemMessageDialog = new SystemMessageDialog(this);
            systemMessageDialog.setCallback(new SystemMessageDialog.Callback() {
                @Override
                public void onRequestData(int page) {
                    // The dialog itself receives the paged message results. A click marks the
                    // message read with no result callback.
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

    private void showLiveGoodCardDialog(String url) {
        if(liveGoodCardDialog == null) {
            liveGoodCardDialog = new LiveGoodCardDialog(this);
            // File picks from the card page are answered with a single image from the picture
            // selector, converted to a file Uri. Cancel passes null.
            liveGoodCardDialog.setFileChooseFactory(valueCallback -> {
                PictureSelectorUtil.startPictureSelector(mContext,1,true,true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        valueCallback.onReceiveValue(new Uri[] {Uri.fromFile(new File(result.get(0).getAvailablePath()))});
                    }

                    @Override
                    public void onCancel() {
                        valueCallback.onReceiveValue(null);
                    }
                });
            });
            liveGoodCardDialog.setCallback(new LiveGoodCardDialog.Callback() {
                @Override
                public void onCallPayApp(String link) {
                    // Payment links are handed to the system as a VIEW intent for whatever app
                    // handles that link.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                }
            });
        }
        liveGoodCardDialog.setUrl(url);
        liveGoodCardDialog.show();
    }

    /**
     * Both showGiftDialog and setGiftDialog go through initGiftDialog, so gift data and the user's
     * first open share one instance.
     */
    private void showGiftDialog() {
        if (giftDialog == null) {
            initGiftDialog();
        }
        giftDialog.show();
    }

    private void setGiftDialog(List<Gift> list) {
        if (giftDialog == null) {
            initGiftDialog();
        }
        giftDialog.setData(list);
    }

    private synchronized void initGiftDialog() {
        if (giftDialog == null) {
            giftDialog = new GiftDialog(this);
            giftDialog.registerLifecycle(this);
            giftDialog.setCallback(new GiftDialog.Callback() {
                @Override
                public void onGiftClick(Gift gift) {
                    // Null gifts are ignored. Any other gift is sent as a room message through
                    // LiveRoomManager.
                    if(gift != null) {
                        LiveRoomManager.getInstance().sendGiftMessage(gift);
                    }
                }
            });
        }
    }

    private void roomClose() {
        // Stops the room on the server first. On success, the room state and player are torn down,
        // the close screen gets the result and the activity finishes. On error, a toast is shown
        // and the activity exits after 3 s.
        viewModel.exitRoom(LiveRoomManager.getInstance().getStream(), new OnResultCallback<StopRoomResult>() {
            @Override
            public void onResult(String message, StopRoomResult result) {
                //停止房间
                LiveRoomManager.getInstance().exit();
                LiveHelper.getInstance().release();
                LiveRoomCloseActivity.start(mContext, result);
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                showCustomToast(message);
                exit(3000);
            }
        });
    }

    private void exit(long time) {
        LogUtil.e("退出直播间");
        // Pending viewModel callbacks are dropped and the room and player are torn down at once.
        // Only finish waits the given milliseconds, and callers pass 10 to 3000.
        viewModel.removeCallbacksAndMessages();
        LiveRoomManager.getInstance().exit();
        LiveHelper.getInstance().release();
        postDelayed(() -> finish(), time);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order. A link-mic of the current user is closed first, landscape
        // returns to portrait and the saved page, and in portrait a second press within 2 s exits.
        // Example: a first press at time t shows the hint and sets lastClick to t, and a press at
        // t+1500 exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (LiveRoomManager.getInstance().isLinkMicingBySelf()) {
                LogUtil.e("返回键先断开观众连麦");
                LiveRoomManager.getInstance().closeLinkMic();
                return true;
            }
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.pagerAudience.setCurrentItem(lastViewIndex, false);
            }else {
                if (System.currentTimeMillis() - lastClick > 2000) {
                    lastClick = System.currentTimeMillis();
                    showCustomToast("再次点击，将退出会议室");
                    return true;
                }
                exit(100);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLoading() {
        // Posted to the UI thread so it works whichever thread the chat status arrives on.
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
     * A single dialog is shared. The callback is replaced on every call, so only the most recent
     * caller receives the answer.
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

    private void showLinkMicResultDialog() {
        if (linkMicResultDialog == null) {
            linkMicResultDialog = new LinkMicResultDialog(this);
            linkMicResultDialog.registerLifecycle(this);
            linkMicResultDialog.setCallback(new LinkMicResultDialog.Callback() {
                @Override
                public void onLinkMicRequest() {
                    showLinkMicTypeDialog();
                }

                @Override
                public void onLinkMicCancel() {
                    viewModel.cancelLinkMic(LiveRoomManager.getInstance().getStream());
                }
            });
        }
        // The link-mic state is pushed in on every show, so the dialog offers apply or cancel to
        // match the current state.
        linkMicResultDialog.setLinkMicStatus(LiveRoomManager.getInstance().getLinkMicState());
        linkMicResultDialog.show();
    }

    private void showLinkMicUserDialog() {
        // Someone else's link-mic just opens that user's info. Only a link-mic of the current user
        // gets the control dialog.
        if (!LiveRoomManager.getInstance().isLinkMicingBySelf()) {//我不是连麦者
            viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), LiveRoomManager.getInstance().getLinkMicUid());
        } else {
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
                        showCommonTipsDialog("当前正在连麦，是否退出连麦？", new CommonTipsDialog.Callback() {
                            @Override
                            public void onResult(boolean confirm) {
                                if (confirm) {
                                    liveRoomInfoHelper.closeLinkMic();
                                }
                            }
                        });
                    }
                });
            }
            linkMicUserDialog.setLinkMicInfo(LiveRoomManager.getInstance().isLinkMicingBySelf());
            linkMicUserDialog.show();
        }
    }
}
