/*
 * Runs the broadcaster side of a live room. A setup form collects the room settings over a camera
 * preview, and once the stream push starts the form is swapped for a two-page pager that carries
 * the live overlay. View and dialog callbacks call viewModel request methods, and the LiveData
 * results observed in initListener are passed on to views or to the LiveRoomManager singleton.
 * That singleton holds the shared room state: stream, live uid, mute-all and link-mic flags.
 * initListener uses liveRoomHelper, which initView creates, so initView has to run first. Dialogs
 * are built lazily, reused, and closed together in dismissAllDialog.
 */
package com.lanrelix.vip.live.room;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.statusbar.StatusBarUtil;
import com.lanrelix.common.util.AppInfoUtil;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.LocationUtil;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.live.room.adapter.RoomActionPagerAdapter;
import com.lanrelix.live.room.data.FilterItem;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.InputChatDialog;
import com.lanrelix.live.room.view.LinkMicRequestDialog;
import com.lanrelix.live.room.view.LocationCloseDialog;
import com.lanrelix.live.room.view.LocationOpenDialog;
import com.lanrelix.live.room.view.LocationToggleDialog;
import com.lanrelix.live.room.view.RoomBeautyDialog;
import com.lanrelix.live.room.view.RoomCreatedView;
import com.lanrelix.live.room.view.RoomMoreDialog;
import com.lanrelix.live.room.view.RoomPasswordDialog;
import com.lanrelix.live.room.view.RoomShareDialog;
import com.lanrelix.live.room.view.RoomTypeDialog;
import com.lanrelix.live.room.view.RoomUserSetDialog;
import com.lanrelix.live.room.view.live.LiveRoomHelper;
import com.lanrelix.live.room.view.live.LiveRoomInfoView;
import com.lanrelix.live.room.view.live.impl.OnAnchorLiveRoomListener;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAnchorLiveBinding;
import com.lanrelix.vip.live.floating.FloatingWindowService;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Discription: 主播首页
 */
public class AnchorLiveActivity
        extends BaseLiveActivity<ActivityAnchorLiveBinding> {

    /**
     * Pager adapter holding two placeholder items, which gives two pages; only page 0 ever
     * receives the overlay view.
     */
    private RoomActionPagerAdapter adapter;
    /**
     * One overlay instance is shared across pages. A view can have only one parent, so
     * onPageSelected detaches it before adding it anywhere again.
     */
    private LiveRoomInfoView liveRoomInfoView;
    private LiveRoomHelper liveRoomHelper;
    /**
     * Main-looper handler whose pending callbacks and messages are cleared in onDestroy, so
     * nothing queued on it runs after the activity is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 定位类型选择
    private LocationToggleDialog locationToggleDialog;
    // 关闭定位
    private LocationCloseDialog locationCloseDialog;
    // 开启定位
    private LocationOpenDialog locationOpenDialog;
    // 房间类型
    private RoomTypeDialog roomTypeDialog;
    // 房间密码
    private RoomPasswordDialog roomPasswordDialog;
    // 连麦请求
    private LinkMicRequestDialog linkMicRequestDialog;


    // 是否弹出连麦请求
    private boolean isLinkMicRequesting = false;

    /**
     * Makes the status bar translucent and the navigation bar black for the full-screen live view.
     */
    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setNavigationBarColor(this, Color.BLACK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_live;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    /**
     * Builds the overlay and the helper that binds it to the live view, and starts the camera
     * preview before any room exists. It also sets up the pager that holds the overlay once the
     * stream is live.
     */
    @Override
    public void initView() {

        liveRoomInfoView = new LiveRoomInfoView(this);
        liveRoomHelper = new LiveRoomHelper(liveRoomInfoView, binding.liveRoom);
        // 房间预览
        liveRoomHelper.preViewLive();
        // Ties the helper's observers to this activity's lifecycle.
        liveRoomHelper.observe(this);
        // When the helper fires this callback, a pending link-mic request dialog is closed. Its
        // dismiss listener then clears isLinkMicRequesting, so the next request is shown rather
        // than answered as busy.
        liveRoomHelper.setCallback(() -> {
            if (linkMicRequestDialog != null
                    && linkMicRequestDialog.isShowing()) {
                linkMicRequestDialog.dismiss();
            }
        });
        adapter = new RoomActionPagerAdapter();
        binding.pagerAnchor.setAdapter(adapter);
        // Keeps one neighbouring page built; with only two pages, both stay attached while either
        // is shown.
        binding.pagerAnchor.setOffscreenPageLimit(1);

        // The string values only count as items. Two entries give two pages: page 0 with the
        // overlay and page 1 without it.
        adapter.addData("1");
        adapter.addData("2");
        binding.pagerAnchor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The overlay is removed from its current container first. Adding a view that
                // already has a parent throws IllegalStateException.
                ViewGroup parent = (ViewGroup) liveRoomInfoView.getParent();
                if (parent != null) {
                    parent.removeView(liveRoomInfoView);
                }
                // Only page 0 gets the overlay, so selecting page 1 leaves it detached and the
                // live view uncovered.
                if (position == 0) {
                    adapter.getViewHolder(position).getContainer()
                            .addView(liveRoomInfoView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // The touch listener is set again on each selection. It copies every event with
                // MotionEvent.obtain and sends it to the live view under the pager, so gestures on
                // a page also reach the video. Returning false leaves the event unconsumed by the
                // container.
                adapter.getViewHolder(position).getContainer().setOnTouchListener((v, event) -> {
                    binding.liveRoom.dispatchTouchEvent(MotionEvent.obtain(event));
                    return false;
                });
            }
        });
    }

    /**
     * Stops the floating window service if it is running and exits whatever room the singleton
     * still holds, so the anchor starts from an empty room state. Then it requests the live SDK
     * settings.
     */
    @Override
    public void initData(Intent intent) {
        // 关闭悬浮窗
        if (AppInfoUtil.isServiceRunning(mContext, FloatingWindowService.class)) {
            stopService(new Intent(mContext, FloatingWindowService.class));
        }
        LiveRoomManager.getInstance().exit();
        viewModel.getLiveSdk();
    }

    /**
     * Subscribes to every viewModel result and LiveRoomManager event stream this screen uses, and
     * connects the setup form, the helper and the overlay callbacks. Most user actions end up here
     * as an observed result.
     */
    @Override
    public void initListener() {
        // 分享加载
        viewModel.getShareInfo().observe(this, share -> {
            if (share != null) {
                GlideManager.getImage(mContext, share.getAvatar(), 120, 120, 30,
                        bitmap -> {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = share.getUrl();
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = webpage;
                            msg.description = share.getDesc();
                            msg.title = share.getTitle();
                            // The thumbnail is optional: a null or recycled bitmap is skipped and
                            // the message is still sent without an image.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                msg.setThumbImage(bitmap);
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // Sent through the app-wide WeChat API object held by AppConfig.
                            AppConfig.getInstance().getWxApi().sendReq(req);
                        });
            } else {
                showCustomToast("分享失败");
            }
        });

        // 用户角色加载
        viewModel.getRoomUserInfo().observe(this, userBean -> {
            // 侧边弹出
            showRoomUserInfoDialog(userBean, true);
        });

        // 全员禁言
        viewModel.getShutUpAll().observe(this, status -> {
            showCustomToast(status == 1 ? "已开启全员禁言" : "已取消全员禁言");
            LiveRoomManager.getInstance().setShutUpAll(status);
        });

        // 连麦状态
        viewModel.getLinkMicState().observe(this, liveRoom -> {
            LiveRoomManager.getInstance().setLinkMicEnable(liveRoom.getIs_mic() == 1);
        });

        // 关闭直播获取数据，跳转结算页面
        viewModel.stopRoom().observe(this, liveRoomCloseInfo -> {
            LiveRoomCloseActivity.start(mContext, liveRoomCloseInfo);
            finish();
        });

        // 创建房间获取房间信息
        viewModel.createRoom().observe(this, liveRoom -> {
            LiveRoomManager.getInstance().createRoom(liveRoom);
        });

        // 上传封面
        viewModel.uploadImages().observe(this, uploadImagesResponse -> {
            binding.createRoomView.setRoomLogo(uploadImagesResponse);
        });

        // 定位
        LiveDataBus.getInstance().with("Location", LocationUtil.Location.class)
                .observe(this, location -> {
                    binding.createRoomView.setLocation(location.getLatitude(), location.getLongitude(),
                            location.getProvince(), location.getCity());
                });

        // 创建房间
        binding.createRoomView.setCallback(new RoomCreatedView.Callback() {
            @Override
            public void onRoomExit() {
                finish();
            }

            @Override
            public void onRoomLogo() {
                // 选取封面
                openAlbum();
            }

            @Override
            public void onRoomLocation() {
                // 选择定位类型
                showLocationToggleDialog();
            }

            @Override
            public void onRoomCamera() {
                // 切换摄像头
                binding.liveRoom.getLiveView().toggleCamera();
            }

            @Override
            public void onRoomBeauty() {
                // 美颜
                showRoomBeautyDialog();
            }

            @Override
            public void onRoomShare() {
                // 分享
                showRoomShareDialog();
            }

            @Override
            public void onRoomType() {
                // 房间类型
                showRoomTypeDialog();
            }

            @Override
            public void onRoomStart(String equipment, int roomLogo, String roomType, String roomPassword,
                                    String roomTitle, String roomAddress, double latitude, double longitude,
                                    boolean syncArticle) {
                // 开始直播
                if (TextUtils.isEmpty(equipment)) {
                    showCustomToast("请输入名称");
                } else {
                    viewModel.createRoomApi(equipment, roomLogo, roomType,
                            roomPassword, roomTitle, roomAddress, latitude, longitude, syncArticle);
                }
            }
        });

        // Fires from the helper once pushing succeeds. The setup form is hidden, the pager shown,
        // and page 1 of the room user list requested.
        liveRoomHelper.setAnchorLiveRoomListener(new OnAnchorLiveRoomListener() {
            @Override
            public void onPushStart() {
                binding.createRoomView.setVisibility(View.GONE);
                binding.pagerAnchor.setVisibility(View.VISIBLE);
                // 获取房间用户
                viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
            }

            @Override
            public void onPushFailed() {
                showCustomToast("开播失败");
            }
        });

        // Overlay button callbacks. The empty methods leave those buttons with no effect on the
        // broadcaster side.
        liveRoomHelper.setLiveRoomCallback(new LiveRoomInfoView.Callback() {
            @Override
            public void onInputChat() {
                // 聊天框
                showInputChatDialog();
            }

            @Override
            public void onRoomClose() {
                // 关闭直播
                viewModel.stopRoomApi();
            }

            @Override
            public void onRoomOnlineUser() {
                // 房间用户
                showRoomUserDialog(LiveRoomManager.getInstance().getLiveRoomUserList(),
                        LiveRoomManager.getInstance().getLiveUid());
            }

            @Override
            public void onRoomShare() {
            }

            @Override
            public void onRoomPop() {
            }

            @Override
            public void onAnchorInfo() {
                // top 查看主播信息
                viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(),
                        LiveRoomManager.getInstance().getLiveUid());

            }

            @Override
            public void onFollow() {
            }

            @Override
            public void onLikeClick() {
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

            // The needGo flag is not used; every tap sends the same link-mic settings request, and
            // its result arrives through getLinkMicState.
            @Override
            public void onLinkMic(boolean needGo) {
                // 连麦
                viewModel.setLinkMicInfoApi();
            }

            // The more dialog is given the current mute-all state so it can label the toggle.
            @Override
            public void onRoomMore() {
                // 更多
                showRoomMoreDialog(LiveRoomManager.getInstance().isMuzzleAll());
            }
        });

        // Tick (kick) events, entries and departures all re-request page 1 of the room users, so
        // the online list follows each change.
        LiveRoomManager.getInstance().getTick.observe(this, aLong -> {
            viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
        });
        // Type 2 events are ignored. For other types, the affected user's info is fetched again
        // only while the user-settings dialog is open, so it shows the new mute state; otherwise
        // nothing is fetched.
        LiveRoomManager.getInstance().getMuzzleStatus.observe(this, muzzle -> {
            if (muzzle != null && muzzle.getType() != 2) {
                if (roomUserSetDialog == null || !roomUserSetDialog.isShowing()) {
                    return;
                }
                viewModel.getRoomUserInfoApi(LiveRoomManager.getInstance().getLiveUid(),
                        muzzle.getUid());
            }
        });
        LiveRoomManager.getInstance().getEnterRoomStatus.observe(this, aLong -> {
            viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
        });
        LiveRoomManager.getInstance().getLeaveRoomStatus.observe(this, user -> {
            viewModel.getLiveRoomUsersApi(LiveRoomManager.getInstance().getStream(), 1, roomUsersCallback);
        });
        // A request is answered as busy when a link mic is already active or another request
        // dialog is pending. Otherwise the flag is set before the dialog shows, so a second
        // request arriving meanwhile gets the busy reply.
        LiveRoomManager.getInstance().getLinkMicRequest.observe(this, linkMicRequest -> {
            LogUtil.e("主播收到连麦申请，是否正在连麦：" + LiveRoomManager.getInstance().isLinkMicing());
            if (LiveRoomManager.getInstance().isLinkMicing() || isLinkMicRequesting) {
                // 主播回复忙
                LiveRoomManager.getInstance().anchorBusy(
                        linkMicRequest.getUserBean().getUid(),
                        linkMicRequest.getLinkMicType());
            } else {
                isLinkMicRequesting = true;
                // 弹窗提示
                showLinkMicRequestDialog(linkMicRequest.getUserBean(), linkMicRequest.getLinkMicType());
            }
        });

    }

    /**
     * Opens the picture selector and uploads the first picked file's available path; the result
     * comes back through the uploadImages observer. Cancelling does nothing.
     */
    private void openAlbum() {
        PictureSelectorUtil.startPictureSelector(mContext, true, true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        viewModel.uploadImagesApi(result.get(0).getAvailablePath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Inflates the view binding from this activity's layout inflater.
     */
    @Override
    public ActivityAnchorLiveBinding getBinding() {
        return ActivityAnchorLiveBinding.inflate(getLayoutInflater());
    }

    /**
     * Each beauty level is saved to MMKV under its own key, then applied to the live view. Filter
     * id 0 or a null item passes a null bitmap; any other item decodes its drawable resource and
     * applies it.
     */
    @Override
    RoomBeautyDialog.Callback getRoomBeautyCallback() {
        return new RoomBeautyDialog.Callback() {
            @Override
            public void setBeautyLevel(int progress) {
                MMKVUtils.getInstance().put("beautyLevel", progress);
                binding.liveRoom.getLiveView().setBeautyLevel(progress);
            }

            @Override
            public void setWhitenessLevel(int progress) {
                MMKVUtils.getInstance().put("whitenessLevel", progress);
                binding.liveRoom.getLiveView().setWhitenessLevel(progress);
            }

            @Override
            public void setRuddyLevel(int progress) {
                MMKVUtils.getInstance().put("ruddyLevel", progress);
                binding.liveRoom.getLiveView().setRuddyLevel(progress);
            }

            @Override
            public void setFilter(FilterItem filterItem) {
                Bitmap bitmap = null;
                if (filterItem != null && filterItem.getId() != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), filterItem.getData());
                }
                binding.liveRoom.getLiveView().setFilter(bitmap);
            }
        };
    }

    /**
     * Shares by the room's live uid once a room is created; before that, the id stored in
     * AppConfig is used instead.
     */
    @Override
    RoomShareDialog.Callback getRoomShareCallback() {
        return certificate -> {
            if (LiveRoomManager.getInstance().isRoomCreated()) {
                viewModel.getShareApi(LiveRoomManager.getInstance().getLiveUid());
            } else {
                viewModel.getShareApi(AppConfig.getInstance().getLiveId());
            }
        };
    }

    /**
     * Chat text goes straight to the singleton, which sends it into the room.
     */
    @Override
    InputChatDialog.Callback getInputChatCallback() {
        return message -> {
            LiveRoomManager.getInstance().sendChatMessage(message);
        };
    }

    /**
     * Action codes: 0 kick, 1 mute for this session, 2 mute permanently, 3 unmute, 4 make admin, 5
     * show user info; any other code does nothing. Each request result shows a toast, and on
     * success the singleton is updated so the room learns of the change.
     */
    @Override
    RoomUserSetDialog.Callback getRoomUserSetCallback() {
        return (type, user) -> {
            switch (type) {
                case 0:
                    // 踢出房间
                    viewModel.removeLiveRoomApi(
                            LiveRoomManager.getInstance().getLiveUid(), user.getUid(),
                            new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String tipMessage, Object response) {
                                    String message = MessageFormat.format(
                                            "已将观众【{0}】移除会议室", user.getNickname());
                                    showCustomToast(message);
                                    LiveRoomManager.getInstance().setTick(user, message);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    showCustomToast("移除会议室出错");
                                }
                            });
                    break;
                case 1:
                    // 禁言：本场
                    viewModel.setUserShutUp(
                            LiveRoomManager.getInstance().getLiveUid(), user.getUid(), 1,
                            LiveRoomManager.getInstance().getStream(),
                            new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String tipMessage, Object response) {
                                    String message = MessageFormat.format(
                                            "观众【{0}】已被本场禁言", user.getNickname());
                                    showCustomToast(message);
                                    // The second argument repeats the duration code and the third
                                    // is 1 for muted; case 3 passes 1 and 0 to mark the user
                                    // unmuted.
                                    LiveRoomManager.getInstance().setShutUp(user, 1, 1, message);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    String errorMessage = MessageFormat.format(
                                            "禁言观众【{0}】出错", user.getNickname());
                                    showCustomToast(errorMessage);
                                }
                            });
                    break;
                case 2:
                    // 禁言：永久
                    viewModel.setUserShutUp(
                            LiveRoomManager.getInstance().getLiveUid(), user.getUid(), 0,
                            LiveRoomManager.getInstance().getStream(),
                            new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String tipMessage, Object response) {
                                    String message = MessageFormat.format(
                                            "观众【{0}】已被永久禁言", user.getNickname());
                                    showCustomToast(message);
                                    LiveRoomManager.getInstance().setShutUp(user, 0, 1, message);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    String errorMessage = MessageFormat.format(
                                            "禁言观众【{0}】出错", user.getNickname());
                                    showCustomToast(errorMessage);
                                }
                            });
                    break;
                case 3:
                    // 禁言：取消
                    viewModel.cancelUserShutUp(
                            LiveRoomManager.getInstance().getLiveUid(), user.getUid(),
                            new OnResultCallback<Object>() {
                                @Override
                                public void onResult(String tipMessage, Object response) {
                                    String message = MessageFormat.format(
                                            "已取消观众【{0}】禁言", user.getNickname());
                                    showCustomToast(message);
                                    LiveRoomManager.getInstance().setShutUp(user, 1, 0, message);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    String errorMessage = MessageFormat.format(
                                            "取消观众【{0}】禁言出错", user.getNickname());
                                    showCustomToast(errorMessage);
                                }
                            });
                    break;
                case 4:
                    // 管理员
                    viewModel.setAdmin(user.getUid(), new OnResultCallback<ManagerResult>() {
                        @Override
                        public void onResult(String tipMessage, ManagerResult response) {
                            // The admin change is announced only when the server reports isadmin
                            // equal to 1; any other value is ignored without a toast.
                            if (response.getIsadmin() == 1) {
                                String message = MessageFormat.format(
                                        "【{0}】已被设为管理员", user.getNickname());
                                showCustomToast(message);
                                LiveRoomManager.getInstance().setAdmin(user.getUid(), user.getNickname(), message);
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            showCustomToast("设置管理员出错");
                        }
                    });
                    break;
                case 5:
                    showRoomUserInfoDialog(user, true);
                    break;
            }
        };
    }

    // 返回键
    @Override
    void onBackKeyEvent() {
        if (binding.createRoomView.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            viewModel.stopRoomApi();
        }
    }

    /**
     * Actions from the more dialog. Camera, beauty, flash and share act directly; manager list and
     * mute-all go through viewModel requests.
     */
    @Override
    RoomMoreDialog.Callback getRoomMoreCallback() {
        return new RoomMoreDialog.Callback() {
            @Override
            public void onManager() {
                // 未作权限控制
                viewModel.getRoomManagerList(new OnResultCallback<PageDTO<UserBean>>() {
                    @Override
                    public void onResult(String tipMessage, PageDTO<UserBean> response) {
                        // A null page is ignored, and request errors are dropped without a toast.
                        if (response != null) {
                            showRoomManagerDialog(response.getList());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }

            @Override
            public void onShutUpAll() {
                // Toggles mute-all: if it is on, 0 is sent, otherwise 1. The new value comes back
                // through the getShutUpAll observer.
                viewModel.setShutUpAll(LiveRoomManager.getInstance().isMuzzleAll() ? 0 : 1);
            }

            @Override
            public void onToggleCamera() {
                binding.liveRoom.getLiveView().toggleCamera();
            }

            @Override
            public void onBeauty() {
                showRoomBeautyDialog();
            }

            @Override
            public void onFlashlight() {
                binding.liveRoom.getLiveView().toggleFlash();
            }

            @Override
            public void onShare() {
                showRoomShareDialog();
            }

            @Override
            public void onScreenShare() {
            }
        };
    }

    /**
     * 展示定位类型选择弹窗
     */
    private void showLocationToggleDialog() {
        // Created once and reused; its callback picks the close or open dialog based on the toggle
        // choice.
        if (locationToggleDialog == null) {
            locationToggleDialog = new LocationToggleDialog(mContext);
            locationToggleDialog.setCallback(enableLocation -> {
                if (!enableLocation) {
                    showLocationCloseDialog();
                } else {
                    showLocationOpenDialog();
                }
            });
        }
        locationToggleDialog.show();
    }

    /**
     * 展示关闭定位弹窗
     */
    private void showLocationCloseDialog() {
        if (locationCloseDialog == null) {
            locationCloseDialog = new LocationCloseDialog(mContext);
            locationCloseDialog.setCallback(result -> {
                if (result) {
                    // Clearing location writes 0.0 coordinates and empty province and city strings
                    // into the setup form.
                    binding.createRoomView.setLocation(0.0, 0.0, "", "");
                }
            });
        }
        locationCloseDialog.show();
    }

    /**
     * 展示开启定位弹窗
     */
    private void showLocationOpenDialog() {
        if (locationOpenDialog == null) {
            locationOpenDialog = new LocationOpenDialog(mContext);
            locationOpenDialog.setCallback(result -> {
                if (result) {
                    // Requests location permission and then a system location fix, which returns
                    // through the "Location" bus observer in initListener.
                    LocationUtil.getInstance().startSysLocationByPermission(mActivity);
                }
            });
        }
        locationOpenDialog.show();
    }

    /**
     * The chosen type is stored in the form first. Type 1 then opens the password dialog, whose
     * value is also saved to the form.
     */
    private void showRoomTypeDialog() {
        if (roomTypeDialog == null) {
            roomTypeDialog = new RoomTypeDialog(mContext);
            roomTypeDialog.setCallback(roomType -> {
                binding.createRoomView.setRoomType(roomType);
                if (roomType == 1) {
                    showRoomPasswordDialog();
                }
            });
        }
        roomTypeDialog.show();
    }

    private void showRoomPasswordDialog() {
        if (roomPasswordDialog == null) {
            roomPasswordDialog = new RoomPasswordDialog(mContext);
            roomPasswordDialog.setCallback(password -> {
                binding.createRoomView.setRoomPassword(password);
            });
        }
        roomPasswordDialog.show();
    }

    /**
     * The dialog is created once with callbacks that pass accept, refuse and timeout answers to
     * the singleton; setData refreshes the requester and link type before each show.
     */
    public void showLinkMicRequestDialog(UserBean userInfo, int type) {
        if (linkMicRequestDialog == null) {
            linkMicRequestDialog = new LinkMicRequestDialog(mContext);
            linkMicRequestDialog.setCallback(new LinkMicRequestDialog.Callback() {
                @Override
                public void onAccept(int type, int timeOutSecond) {
                    LiveRoomManager.getInstance().acceptLinkMic(type, timeOutSecond);
                }

                @Override
                public void onRefuse(int status, int type) {
                    LiveRoomManager.getInstance().refuseLinkMic(status, type);
                }

                @Override
                public void noResponse(int status, int type) {
                    LiveRoomManager.getInstance().anchorNotResponse(status, type);
                }
            });
            // This is the only place the pending-request flag is reset. It runs on any dismiss,
            // including those from the helper callback and dismissAllDialog.
            linkMicRequestDialog.setOnDismissListener(dialog -> {
                isLinkMicRequesting = false;
            });
        }
        linkMicRequestDialog.setData(userInfo, type);
        linkMicRequestDialog.show();
    }


    /**
     * Exits the room in the singleton and clears the handler queue when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveRoomManager.getInstance().exit();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Closes this screen's own dialogs after the base class closes its own. Dismissing the
     * link-mic dialog also resets isLinkMicRequesting through its listener.
     */
    @Override
    protected void dismissAllDialog() {
        super.dismissAllDialog();
        if (locationToggleDialog != null) {
            locationToggleDialog.dismiss();
        }
        if (locationCloseDialog != null) {
            locationCloseDialog.dismiss();
        }
        if (locationOpenDialog != null) {
            locationOpenDialog.dismiss();
        }
        if (roomTypeDialog != null) {
            roomTypeDialog.dismiss();
        }
        if (roomPasswordDialog != null) {
            roomPasswordDialog.dismiss();
        }
        if (linkMicRequestDialog != null) {
            linkMicRequestDialog.dismiss();
        }
    }
}
