/*
 * Runs the audience side of a live room. A vertical ViewPager2 holds room pages, and one shared
 * RoomAudienceView moves onto whichever page is selected. initData either reattaches to a room
 * that the LiveRoomManager singleton still holds, or starts a fresh entry through the password
 * check or enterRoomApi. Results come back through viewModel LiveData observed in initListener and
 * end in adapter.addData. Room events from the manager (kick, mute, admin change, link-mic reply,
 * room close) become toasts, user-list refreshes or exit-and-finish. The floating-window path
 * checks overlay permission and battery-optimization exemption before it hands the room to
 * FloatingWindowService and finishes.
 */
package com.lanrelix.vip.live.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.statusbar.StatusBarUtil;
import com.lanrelix.common.util.AppInfoUtil;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.LinkMicInfo;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.live.room.adapter.LiveRoomAdapter;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.FloatingWindowDialog;
import com.lanrelix.live.room.view.InputChatDialog;
import com.lanrelix.live.room.view.LinkMicTypeDialog;
import com.lanrelix.live.room.view.RoomBeautyDialog;
import com.lanrelix.live.room.view.RoomInputPasswordDialog;
import com.lanrelix.live.room.view.RoomMoreDialog;
import com.lanrelix.live.room.view.RoomShareDialog;
import com.lanrelix.live.room.view.RoomUserSetDialog;
import com.lanrelix.live.room.view.live.LiveRoomInfoView;
import com.lanrelix.live.room.view.live.RoomAudienceView;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAudienceLiveBinding;
import com.lanrelix.vip.live.floating.FloatingWindowService;
import com.lanrelix.vip.live.model.LiveModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.MessageFormat;

/**
 * 观看直播
 */
public class AudienceLiveActivity extends BaseLiveActivity<ActivityAudienceLiveBinding> {
    /**
     * Read from the "uid" extra in initData, and -1 when that extra is absent. It is sent to
     * checkPasswordApi, and to enterRoomApi again once the password is accepted.
     */
    private int live_uid;//直播间用户id
    /**
     * Built on the first showRoomPasswordDialog call and reused, so a wrong password shows the
     * same instance again; dismissAllDialog also closes it.
     */
    private RoomInputPasswordDialog roomInputPasswordDialog;//房间密码框
    /**
     * The only live-room view, built once in initView; onPageSelected detaches it from the old
     * page and attaches it to the new one, so at most one page carries it.
     */
    private RoomAudienceView roomAudienceView;//直播间
    /**
     * onPageSelected reads getData().get(position) and getViewHolder(position), so a page's
     * EnterRoomInfo must be added before that page is selected.
     */
    private LiveRoomAdapter adapter;
    /**
     * Built lazily by showLinkMicTypeDialog and reused; dismissAllDialog closes it.
     */
    private LinkMicTypeDialog linkMicTypeDialog;
    /**
     * Built lazily by showFloatingWindowDialog, which runs only when the overlay permission is
     * missing.
     */
    private FloatingWindowDialog floatingWindowDialog;

    /**
     * 跳转
     *
     * @param liveUid  直播用户id
     * @param roomType 房间类型
     */
    public static void start(Context context, int liveUid, int roomType) {
        // The keys "uid" and "roomType" must match the ones read in initData; a roomType of 1
        // sends the user to the password dialog instead of entering directly.
        Intent starter = new Intent(context, AudienceLiveActivity.class);
        starter.putExtra("uid", liveUid);
        starter.putExtra("roomType", roomType);
        context.startActivity(starter);
    }

    @Override
    public void setStatusBar() {
        // A translucent status bar lets the room layout draw under it, while the bottom navigation
        // bar is painted black.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setNavigationBarColor(this, Color.BLACK);//设置底部导航栏的颜色
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audience_live;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {
        // The adapter must exist before initData runs, because both entry branches add room data
        // to it.
        adapter = new LiveRoomAdapter();
        binding.viewPager.setAdapter(adapter);//适配器
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // ViewPager2 keeps one page built on each side of the current one, so a neighbour room's
        // holder is ready before it is swiped in.
        binding.viewPager.setOffscreenPageLimit(1);//滑动预加载个数

        roomAudienceView = new RoomAudienceView(mContext);//观众直播间布局
        // Binds the view to this activity's lifecycle, so it follows the activity's start, stop
        // and destroy events rather than its own.
        roomAudienceView.setLifecycle(this);

        //连麦回调
        roomAudienceView.setLiveRoomLinkMicListener(new OnLinkMicListener() {
            // Runs after this client's own stream push succeeds. It announces the push for uid,
            // then asks for the anchor's play URL; a failed request passes null to
            // setAnchorRTCPull.
            @Override
            public void onLinkMicPushSuccess(int uid) {
                //发送连麦地址
                LiveRoomManager.getInstance().sendLinkMicUrl(uid);
                //同时刷新连麦信息，开始播放老师连麦画面
                viewModel.getLinkMicPlayApi(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<LinkMicInfo>() {
                    @Override
                    public void onResult(String successMsg, LinkMicInfo data) {
                        LiveRoomManager.getInstance().setAnchorRTCPull(data.getPlay_url());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LiveRoomManager.getInstance().setAnchorRTCPull(null);
                    }
                });
            }

            @Override
            public void onLinkMicPushError() {
                // Closing the link mic here resets the manager's session state, so the user can
                // apply again later.
                LiveRoomManager.getInstance().closeLinkMic();
                showCustomToast("连麦推流失败，已退出连麦");
            }

            @Override
            public void onLinkMicPlaySuccess(int uid) {

            }

            @Override
            public void onLinkMicPlayError() {
                // A pull failure is handled like a push failure: the session is closed and the
                // user is told they have left the link mic.
                LiveRoomManager.getInstance().closeLinkMic();
                showCustomToast("连麦拉流失败，已退出连麦");
            }
        });
    }

    @Override
    public void initData(Intent intent) {
        // Any running FloatingWindowService is stopped before the room loads in this activity;
        // startFloatingWindow is the path that starts it.
        if (AppInfoUtil.isServiceRunning(mContext,FloatingWindowService.class)) {
            stopService(new Intent(mContext,FloatingWindowService.class));
        }

        // With a null intent nothing is loaded and no API call is made.
        if (null != intent) {
            live_uid = intent.getIntExtra("uid", -1);
            int roomType = intent.getIntExtra("roomType", 0);

            // Reuse needs both a created room and a matching anchor id. Opening uid 42 after
            // minimizing room 42 reuses the stored EnterRoomInfo without a network call. Opening
            // uid 43 takes the else branch, exits room 42 and enters afresh. getLiveSdk is called
            // only in the fresh branch.
            if (LiveRoomManager.getInstance().isRoomCreated() && live_uid == LiveRoomManager.getInstance().getLiveUid()) {
                //如果房间存在且为悬浮窗推出的房间，则直接跳转至房间
                LiveRoomManager.getInstance().setFloating(false);
                //加载到第一页
                adapter.addData(LiveRoomManager.getInstance().getEnterRoomInfo());

                //设置进入房间数据，免得重新拉取
                viewModel.setLocalEnterRoomInfo(LiveRoomManager.getInstance().getEnterRoomInfo());
            } else {
                //先走退出房间逻辑
                LiveRoomManager.getInstance().exit();

                //房间类型为密码房，则需要输入密码
                if (roomType == 1) {
                    //弹出密码输入框
                    showRoomPasswordDialog();
                } else {
                    //请求进入房间接口
                    viewModel.enterRoomApi(live_uid);
                }
                //请求sdk接口
                viewModel.getLiveSdk();
            }
        }
    }

    @Override
    public void initListener() {
        //分享
        viewModel.getShareInfo().observe(this, shareResult -> {
            if (null != shareResult) {

                GlideManager.getImage(mContext, shareResult.getAvatar(), 120, 120, 30, bitmap -> {
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = shareResult.getUrl();

                    WXMediaMessage message = new WXMediaMessage();
                    message.mediaObject = webpageObject;
                    message.description = shareResult.getDesc();
                    message.title = shareResult.getTitle();
                    // A null or recycled bitmap only skips the thumbnail; the share request is
                    // still sent.
                    if ((null != bitmap && !bitmap.isRecycled()))
                        message.setThumbImage(bitmap);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = message;
                    AppConfig.getInstance().getWxApi().sendReq(req);
                });

            } else {
                showCustomToast("分享失败");
            }
        });

        //关注消息
        LiveDataBus.getInstance().with("user_follow", FollowResult.class).observe(this, new Observer<FollowResult>() {
            @Override
            public void onChanged(FollowResult followResult) {
                if (null != followResult) {
                    boolean follow = followResult.getFollow_type() > 0;
                    if (followResult.getUid() == LiveRoomManager.getInstance().getLiveUid())
                        LiveRoomManager.getInstance().setFollow(follow);
                }
            }
        });

        //关注
        viewModel.getFollowResult().observe(this, followResult -> {
            if (null != followResult) {
                boolean follow = followResult.getFollow_type() > 0;
                showCustomToast(follow ? "关注成功" : "已取消关注");
                if (followResult.getUid() == LiveRoomManager.getInstance().getLiveUid())
                    LiveRoomManager.getInstance().setFollow(follow);
            }
        });

        //接收用户详细信息的回调
        viewModel.getRoomUserInfo().observe(this, userInfo -> showRoomUserInfoDialog(userInfo, LiveRoomManager.getInstance().getAdminStatus() == 1));

        //接收直播间自定义view回调
        roomAudienceView.setLiveRoomCallback(new LiveRoomInfoView.Callback() {
            @Override
            public void onRoomClose() {
                LiveRoomManager.getInstance().exit();
                finish();
            }

            @Override
            public void onInputChat() {
                showInputChatDialog();
            }

            @Override
            public void onLinkMic(boolean isOpenLinkMic) {
                //用户申请连麦
                if (LiveRoomManager.getInstance().canSendLinkMicRequest()) {
                    showLinkMicTypeDialog();
                } else {
                    if (LiveRoomManager.getInstance().isLinkMicRequestBySelf()) {
                        showCustomToast("你已在连麦中");
                    } else {
                        showCustomToast("讲师正在忙碌");
                    }
                }
            }

            @Override
            public void onRoomOnlineUser() {
                showRoomUserDialog(LiveRoomManager.getInstance().getLiveRoomUserList(), LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onAnchorInfo() {
                //点击讲师头像，弹出弹窗
                viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onRoomShare() {
                showRoomShareDialog();
            }

            @Override
            public void onRoomMore() {

            }

            @Override
            public void onLikeClick() {
                LiveRoomManager.getInstance().onLikeClick();
            }

            @Override
            public void onGift() {
            }

            @Override
            public void onShopCart() {
            }

            @Override
            public void onGoodClick() {
            }

            @Override
            public void onMessageClick() {
            }

            @Override
            public void toggleMicroPhone() {
            }

            @Override
            public void onRoomPop() {
                // The floating window is refused while this user's own link-mic request is active,
                // which keeps the link-mic session tied to this screen.
                if (!LiveRoomManager.getInstance().isLinkMicRequestBySelf())
                    //悬浮窗
                    openFloatingWindowService();
                else
                    showCustomToast("正在请求连麦中，无法进入画中画模式");
            }

            @Override
            public void onFollow() {
                //关注讲师
                viewModel.setFollow(LiveRoomManager.getInstance().getLiveUid());
            }
        });

        //通知踢出房间状态
        LiveRoomManager.getInstance().getTick.observe(this, uid -> {
            // A kick aimed at this user exits the room and closes the screen. A kick of anyone
            // else only reloads page 1 of the online-user list.
            if (uid == LiveRoomManager.getInstance().getUid()) {
                showCustomToast("您已被移出会议室");
                LiveRoomManager.getInstance().exit();
                finish();
            } else {
                //刷新用户列表
                viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
            }
        });

        //通知禁言以及全员禁言状态
        LiveRoomManager.getInstance().getMuzzleStatus.observe(this, muzzle -> {
            // Type 2 marks a room-wide mute; any other type is a per-user mute. For this user,
            // status 1 means muted (type 0 adds the permanent wording) and closes an open chat
            // input, and any other status reports the mute as lifted. For another user, the
            // profile is reloaded only while the user-settings dialog is showing, so its mute
            // state stays current.
            if (null != muzzle && muzzle.getType() != 2) {
                if (muzzle.getUid() == LiveRoomManager.getInstance().getUid()) {
                    if (muzzle.getStatus() == 1) {
                        if (muzzle.getType() == 0)
                            showCustomToast("您已被永久禁言");
                        else
                            showCustomToast("您已被禁言");
                        //关闭输入框
                        if (null != inputChatDialog && inputChatDialog.isShowing())
                            inputChatDialog.dismiss();
                    } else {
                        showCustomToast("您已被取消禁言");
                    }
                } else {
                    if (null != roomUserSetDialog && roomUserSetDialog.isShowing()) {
                        //刷新用户详细信息
                        viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(), muzzle.getUid());
                    }
                }
            } else if (null != muzzle && muzzle.getType() == 2) {
                //全员禁言状态
                showCustomToast(muzzle.getStatus() == 1 ? "已开启全员禁言" : "已取消全员禁言");
                // Only turning the room-wide mute on closes the chat input; turning it off leaves
                // the dialogs alone.
                if (muzzle.getStatus() == 1) {
                    //关闭输入框
                    if (null != inputChatDialog && inputChatDialog.isShowing())
                        inputChatDialog.dismiss();
                }
            }
        });

        //用户进入房间回调
        LiveRoomManager.getInstance().getEnterRoomStatus.observe(this, num -> {
            //刷新用户列表，当前在线人数
            viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
        });

        //用户离开房间回调
        LiveRoomManager.getInstance().getLeaveRoomStatus.observe(this, viewerUser -> {
            //刷新用户列表，当前在线人数
            viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
        });

        //房间结束
        LiveRoomManager.getInstance().getRoomCloseStatus.observe(this, uid -> {
            // On room close the manager is exited before finish, so no room state is left for
            // initData's reuse branch.
            showCustomToast("会议结束");
            LiveRoomManager.getInstance().exit();
            finish();
        });

        //房间管理员变化
        LiveRoomManager.getInstance().getRoomAdminChanged.observe(this, roomAdmin -> {
            // Admin changes matter here only when they target this user; status 1 means granted
            // and anything else means revoked.
            if (roomAdmin.getUid() == LiveRoomManager.getInstance().getUid()) {
                if (roomAdmin.getStatus() == 1) {
                    showCustomToast("您已被设置为管理员");
                } else {
                    showCustomToast("您已被取消管理员资格");
                }
            }
        });

        //连麦信息接收
        LiveRoomManager.getInstance().getLinkMicResponse.observe(this, linkMicResponse -> {
            // Only replies addressed to this user are handled. Status 0 goes on to fetch the real
            // link-mic addresses; -1, 2 and 1 each only show a toast; any other status is ignored.
            if (linkMicResponse.getUid() == LiveRoomManager.getInstance().getUid()) {
                if (linkMicResponse.getStatus() == 0 && linkMicResponse.getUid() == LiveRoomManager.getInstance().getUid()) {
                    //取可以真正拿到连麦信息地址的接口
                    viewModel.getLinkMicInfoApi(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<LinkMicInfo>() {
                        @Override
                        public void onResult(String successMsg, LinkMicInfo data) {
                            //绑定连麦数据
                            LiveRoomManager.getInstance().setLinkMicInfo(data, linkMicResponse.getLinkMicType());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            showCustomToast("请求连麦地址失败，请重试");
                        }
                    });
                } else if (linkMicResponse.getStatus() == -1) {
                    showCustomToast("讲师无响应");
                } else if (linkMicResponse.getStatus() == 2) {
                    showCustomToast("讲师连麦中，请稍后再申请连麦");
                } else if (linkMicResponse.getStatus() == 1) {
                    showCustomToast("讲师拒绝了你的连麦申请！");
                }
            }
        });

        //检测进入会议室的密码
        viewModel.getCheckPassword().observe(this, aBoolean -> {
            // A correct password closes every dialog before entering, so the password dialog does
            // not stay over the room. A wrong one reopens the same dialog instance.
            if (aBoolean) {
                //关闭所有dialog
                dismissAllDialog();
                //如密码正确则进入房间接口
                viewModel.enterRoomApi(live_uid);
            } else {
                showCustomToast("密码错误");
                //重新弹出密码框
                showRoomPasswordDialog();
            }
        });

        //进入房间回调
        viewModel.getEnterRoom().observe(this, objData -> {
            // Anything that is not an EnterRoomInfo, including null, counts as a failed entry and
            // closes the activity.
            if (objData instanceof EnterRoomInfo) {
                //加载界面
                adapter.addData((EnterRoomInfo) objData);
            } else {
                showCustomToast("进入会议室出错");
                finish();
            }
        });

        //页面滑动监听
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //移除自定义view
                ViewGroup parent = (ViewGroup) roomAudienceView.getParent();
                if (null != parent) {
                    roomAudienceView.release();
                    parent.removeView(roomAudienceView);
                }
                //创建房间数据
                LiveRoomManager.getInstance().createRoom(adapter.getData().get(position));
                //将自定义view绑定到该条目
                adapter.getViewHolder(position).getContainer().addView(roomAudienceView, new ViewGroup.LayoutParams(-1, -1));
                //更新房间某些数据，例如当前在线用户
                viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public ActivityAudienceLiveBinding getBinding() {
        return ActivityAudienceLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    RoomShareDialog.Callback getRoomShareCallback() {
        // The share dialog's position is not used; the share data returns through the getShareInfo
        // observer, which builds and sends the message.
        return position -> {
            viewModel.getShareApi(LiveRoomManager.getInstance().getLiveUid());
        };
    }

    @Override
    RoomMoreDialog.Callback getRoomMoreCallback() {
        return null;
    }

    @Override
    RoomBeautyDialog.Callback getRoomBeautyCallback() {
        return null;
    }

    @Override
    InputChatDialog.Callback getInputChatCallback() {
        return content -> {
            //判断是否可以发送聊天
            if (LiveRoomManager.getInstance().isChatEnabled()) {
                LiveRoomManager.getInstance().sendChatMessage(content);
            } else {
                dismissAllDialog();
            }
        };
    }

    @Override
    RoomUserSetDialog.Callback getRoomUserSetCallback() {
        return (type, data) -> {
            // The type code selects the action: 0 removes the user, 1 mutes for this session, 2
            // mutes permanently, 3 lifts a mute, 4 makes the user an admin and 5 shows the
            // profile. Codes outside 0 to 5 do nothing.
            switch (type) {
                case 0: {
                    //将用户移出会议室
                    viewModel.removeLiveRoomApi(LiveRoomManager.getInstance().getLiveUid(), data.getUid(), new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String successMsg, Object data2) {
                            String s = MessageFormat.format("已将观众【{0}】移除会议室", data.getNickname());
                            showCustomToast(s);
                            //保存信息
                            LiveRoomManager.getInstance().setTick(data, s);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            showCustomToast("移除会议室出错");
                        }
                    });
                    break;
                }
                case 1: {
                    //禁止观众发言
                    viewModel.setUserShutUp(LiveRoomManager.getInstance().getLiveUid(), data.getUid(), 1, LiveRoomManager.getInstance().getStream(), new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String successMsg, Object data2) {
                            String s = MessageFormat.format("观众【{0}】已被本场禁言", data.getNickname());
                            showCustomToast(s);
                            //保存信息
                            LiveRoomManager.getInstance().setShutUp(data, 1, 1, s);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            String s = MessageFormat.format("禁言观众【{0}】出错", data.getNickname());
                            showCustomToast(s);
                        }
                    });
                    break;
                }
                case 2: {
                    //永久禁言
                    viewModel.setUserShutUp(LiveRoomManager.getInstance().getLiveUid(), data.getUid(), 0, LiveRoomManager.getInstance().getStream(), new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String successMsg, Object data2) {
                            String s = MessageFormat.format("观众【{0}】已被永久禁言", data.getNickname());
                            showCustomToast(s);
                            //保存信息
                            LiveRoomManager.getInstance().setShutUp(data, 0, 1, s);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            String s = MessageFormat.format("禁言观众【{0}】出错", data.getNickname());
                            showCustomToast(s);
                        }
                    });

                    break;
                }
                case 3: {
                    //取消观众禁言
                    viewModel.cancelUserShutUp(LiveRoomManager.getInstance().getLiveUid(), data.getUid(), new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String successMsg, Object data2) {
                            String s = MessageFormat.format("已取消观众【{0}】禁言", data.getNickname());
                            showCustomToast(s);
                            //保存信息
                            LiveRoomManager.getInstance().setShutUp(data, 1, 0, s);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            String s = MessageFormat.format("取消观众【{0}】禁言出错", data.getNickname());
                            showCustomToast(s);
                        }
                    });

                    break;
                }
                case 4: {
                    //设置管理员
                    viewModel.setAdmin(data.getUid(), new OnResultCallback<ManagerResult>() {
                        @Override
                        public void onResult(String successMsg, ManagerResult data2) {
                            // The manager and the toast change only when the server reports
                            // isadmin as 1; any other value passes silently.
                            if (data2.getIsadmin() == 1) {
                                String s = MessageFormat.format("【{0}】已被设为管理员", data.getNickname());
                                showCustomToast(s);
                                //保存信息
                                LiveRoomManager.getInstance().setAdmin(data.getUid(), data.getNickname(), s);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            showCustomToast("设置管理员出错");
                        }
                    });
                    break;
                }
                case 5: {
                    //展示用户信息
                    showRoomUserInfoDialog(data, true);
                    break;
                }
            }
        };
    }

    @Override
    void onBackKeyEvent() {
        // Back exits the room before finishing, unlike the floating-window path, which finishes
        // while keeping the room created.
        LiveRoomManager.getInstance().exit();
        finish();
    }

    /**
     * 展示会议密码框
     */
    private void showRoomPasswordDialog() {
        if (null == roomInputPasswordDialog) {
            roomInputPasswordDialog = new RoomInputPasswordDialog(mContext);
            roomInputPasswordDialog.setCallback(new RoomInputPasswordDialog.Callback() {
                @Override
                public void onRoomPassword(String password) {
                    // An empty password sends no request; only a non-empty one reaches
                    // checkPasswordApi, whose result comes back through getCheckPassword.
                    if (TextUtils.isEmpty(password)) {
                        showCustomToast("密码不能为空");
                    } else {
                        //进行密码校验
                        viewModel.checkPasswordApi(password, live_uid);
                    }
                }

                @Override
                public void onCancel() {
                    // The room cannot be entered without a password, so cancelling closes the
                    // activity.
                    finish();
                }
            });
        }

        roomInputPasswordDialog.show();
    }

    /**
     * 展示连麦类型选择框
     */
    private void showLinkMicTypeDialog() {
        if (null == linkMicTypeDialog) {
            linkMicTypeDialog = new LinkMicTypeDialog(mContext);
            // The chosen position is sent as the link-mic type. The toast appears as soon as
            // applyLinkMic returns, and the anchor's reply arrives later through
            // getLinkMicResponse.
            linkMicTypeDialog.setCallback(position -> {
                //发送连麦请求
                LiveRoomManager.getInstance().applyLinkMic(position);
                showCustomToast("连麦请求已发送！");
            });
        }

        linkMicTypeDialog.show();
    }

    /**
     * 展示开启悬浮窗Dialog
     */
    private void showFloatingWindowDialog() {
        if (null == floatingWindowDialog) {
            floatingWindowDialog = new FloatingWindowDialog(mContext);
            floatingWindowDialog.setCallback(isOpen -> {
                // If the user declines in the dialog, nothing happens and the room stays on
                // screen.
                if (isOpen) {
                    // Opens the system overlay permission page for this app. On return the
                    // floating window starts if the permission is now granted.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent data) {
                            startFloatingWindow();
                        }

                        @Override
                        public void onResultCanceled(Intent data) {
                            // A cancelled settings result does not prove the permission was
                            // refused, so canDrawOverlays is read again before giving up.
                            if (Settings.canDrawOverlays(mContext)) {
                                startFloatingWindow();
                            }
                        }
                    });
                }
            });
        }

        floatingWindowDialog.show();
    }

    @Override
    protected void dismissAllDialog() {
        // The base class closes its dialogs first; then the three dialogs created lazily in this
        // class are closed if they exist.
        super.dismissAllDialog();

        if (null != roomInputPasswordDialog) roomInputPasswordDialog.dismiss();
        if (null != linkMicTypeDialog) linkMicTypeDialog.dismiss();
        if (null != floatingWindowDialog) floatingWindowDialog.dismiss();
    }

    /**
     * 检查悬浮窗权限
     */
    private void openFloatingWindowService() {
        // Missing overlay permission leads to the explanation dialog, not straight to the settings
        // screen; with permission granted the window starts at once.
        if (!Settings.canDrawOverlays(this)) {
            showFloatingWindowDialog();
        } else {
            startFloatingWindow();
        }
    }

    /**
     * 启动悬浮窗
     */
    private void startFloatingWindow() {
        // Without the battery-optimization exemption, only the exemption request is opened.
        // Nothing here retries, so the floating window starts on a later call once the exemption
        // holds.
        if (AppInfoUtil.isIgnoreBatteryOptimization(mContext)) {
            // The room is marked floating and the activity finishes without exit. The manager
            // keeps the room, so initData's reuse branch can reattach when the activity is
            // reopened with the same uid.
            LiveRoomManager.getInstance().setFloating(true);
            startService(new Intent(mContext, FloatingWindowService.class));
            finish();
        } else {
            //去除电池优化
            AppInfoUtil.toIgnoreBatteryOptimization(mContext);
        }
    }
}
