/*
 * Runs the dialogs of a live room on top of BaseActivity with a LiveModel view model. Each show
 * method creates its dialog once, keeps it in a field and reuses it. Anything set only inside the
 * null check is therefore fixed for the activity's life, while anything set after it is refreshed
 * on each call. The user flow goes through the view model: a click in the user list calls
 * getRoomUserInfoApi, and the info dialog can open the settings dialog. dismissAllDialog closes
 * every dialog that exists.
 */
package com.lanrelix.vip.live.room;

import android.view.KeyEvent;

import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.BaseListBean;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.live.room.adapter.LiveRoomManagerAdapter;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.InputChatDialog;
import com.lanrelix.live.room.view.RoomBeautyDialog;
import com.lanrelix.live.room.view.RoomManagerDialog;
import com.lanrelix.live.room.view.RoomMoreDialog;
import com.lanrelix.live.room.view.RoomShareDialog;
import com.lanrelix.live.room.view.RoomUserDialog;
import com.lanrelix.live.room.view.RoomUserInfoDialog;
import com.lanrelix.live.room.view.RoomUserSetDialog;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.live.model.LiveModel;
import com.lanrelix.vip.me.acts.TipOffActivity;

import java.text.MessageFormat;
import java.util.List;

/**
 * 主播 / 观众直播间的公共部分：房间里各个弹窗的创建与显示，返回键交给子类。
 * 弹窗第一次显示时创建，回调由子类的 get*Callback() 给出。
 */
public abstract class BaseLiveActivity<B extends ViewDataBinding> extends BaseActivity<B, LiveModel> {
    protected InputChatDialog inputChatDialog;
    protected RoomBeautyDialog roomBeautyDialog;
    protected RoomShareDialog roomShareDialog;
    protected RoomMoreDialog roomMoreDialog;
    protected RoomManagerDialog roomManagerDialog;
    protected RoomUserDialog roomUserDialog;
    protected RoomUserInfoDialog roomUserInfoDialog;
    protected RoomUserSetDialog roomUserSetDialog;

    /**
     * 房间用户列表（第 1 页）存入 LiveRoomManager，用户弹窗从那里取
     */
    protected final OnResultCallback<BaseListBean<LiveRoomUser>> roomUsersCallback = new OnResultCallback<BaseListBean<LiveRoomUser>>() {
        @Override
        public void onResult(String tag, BaseListBean<LiveRoomUser> value) {
            // Hands the list to the LiveRoomManager singleton. On error nothing is stored, so
            // whatever it held stays.
            LiveRoomManager.getInstance().setLiveRoomUser(value.getList());
        }

        @Override
        public void onError(int errCode, String errMsg) {
        }
    };

    /**
     * These abstract methods have package access, so only subclasses in this package can implement
     * them. Each is called once, when its dialog is first created.
     */
    abstract RoomShareDialog.Callback getRoomShareCallback();

    abstract RoomMoreDialog.Callback getRoomMoreCallback();

    abstract RoomBeautyDialog.Callback getRoomBeautyCallback();

    abstract InputChatDialog.Callback getInputChatCallback();

    abstract RoomUserSetDialog.Callback getRoomUserSetCallback();

    /**
     * 返回键
     */
    abstract void onBackKeyEvent();

    @Override
    protected Class<LiveModel> getViewModelClass() {
        return LiveModel.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks back as handled, so super.onKeyDown is skipped for it; every other
        // key reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKeyEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void showInputChatDialog() {
        if (inputChatDialog == null) {
            inputChatDialog = new InputChatDialog(mContext);
            // Only the chat input dialog is tied to this activity's lifecycle through
            // registerLifecycle.
            inputChatDialog.registerLifecycle(this);
            inputChatDialog.setCallback(getInputChatCallback());
        }
        inputChatDialog.show();
    }

    protected void showRoomBeautyDialog() {
        if (roomBeautyDialog == null) {
            // Saved levels are read from MMKV, with 0 as the default, only at creation. Later
            // calls show whatever the dialog itself last held.
            roomBeautyDialog = new RoomBeautyDialog(mContext);
            // 上次保存的等级，顺序为 美白、磨皮、红润
            roomBeautyDialog.setBeauty(MMKVUtils.getInstance().get("whitenessLevel", 0),
                    MMKVUtils.getInstance().get("beautyLevel", 0),
                    MMKVUtils.getInstance().get("ruddyLevel", 0));
            roomBeautyDialog.setCallback(getRoomBeautyCallback());
        }
        roomBeautyDialog.show();
    }

    protected void showRoomShareDialog() {
        if (roomShareDialog == null) {
            roomShareDialog = new RoomShareDialog(mContext);
            roomShareDialog.setCallback(getRoomShareCallback());
        }
        roomShareDialog.show();
    }

    protected void showRoomMoreDialog(boolean shutUpAll) {
        if (roomMoreDialog == null) {
            roomMoreDialog = new RoomMoreDialog(mContext);
            roomMoreDialog.setCallback(getRoomMoreCallback());
        }
        // Unlike the callback, this is set on every call, so the dialog reflects the current
        // mute-all state.
        roomMoreDialog.setShutUpAll(shutUpAll);
        roomMoreDialog.show();
    }

    /**
     * 管理员列表；删除即取消该用户的管理员
     */
    protected void showRoomManagerDialog(List<UserBean> userBeans) {
        if (roomManagerDialog == null) {
            roomManagerDialog = new RoomManagerDialog(mContext);
            // Built once. Clicking an administrator does nothing; only delete has an effect.
            roomManagerDialog.setCallback(new LiveRoomManagerAdapter.Callback() {
                @Override
                public void onRoomManagerClick(UserBean user) {
                }

                @Override
                public void onRoomManagerDelete(UserBean user) {
                    // Calls setAdmin with the user's uid; the result, not the request, decides
                    // whether the user is removed.
                    viewModel.setAdmin(user.getUid(), new OnResultCallback<ManagerResult>() {
                        @Override
                        public void onResult(String tag, ManagerResult value) {
                            // Only isadmin == 0 counts as removed. The row then leaves the dialog,
                            // and LiveRoomManager receives the uid, the nickname and a tip built
                            // from the nickname. Any other value changes nothing.
                            if (value.getIsadmin() == 0) {
                                roomManagerDialog.remove(user);
                                String tip = MessageFormat.format("【{0}】已被取消管理员权限", user.getNickname());
                                LiveRoomManager.getInstance().cancelAdmin(user.getUid(), user.getNickname(), tip);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            // A failure leaves the list untouched and only shows a toast.
                            showCustomToast("取消管理员权限出错");
                        }
                    });
                }
            });
        }
        // The list is replaced on every call, so a reused dialog shows the caller's current
        // administrators.
        roomManagerDialog.setData(userBeans);
        roomManagerDialog.show();
    }

    /**
     * 房间用户列表；点一个用户查看其在房间 liveUid 中的信息
     */
    protected void showRoomUserDialog(List<LiveRoomUser> userList, int liveUid) {
        if (roomUserDialog == null) {
            roomUserDialog = new RoomUserDialog(mContext);
        }
        // Set on every call so the lambda captures this call's liveUid; setting it only at
        // creation would keep the first room's uid.
        roomUserDialog.setCallback(user -> {
            // Dismisses the list, then asks the view model for the chosen user's info in room
            // liveUid.
            roomUserDialog.dismiss();
            viewModel.getRoomUserInfoApi(liveUid, user.getId());
        });
        roomUserDialog.setData(userList);
        roomUserDialog.show();
    }

    /**
     * 用户信息；设置弹窗开着时只刷新设置弹窗
     */
    protected void showRoomUserInfoDialog(RoomUserInfo roomUserInfo, boolean showSet) {
        if (roomUserInfoDialog == null) {
            roomUserInfoDialog = new RoomUserInfoDialog(mContext);
            roomUserInfoDialog.setCallback(new RoomUserInfoDialog.Callback() {
                @Override
                public void onRoomUserInfo(RoomUserInfo user) {
                    // Each action reads the uid from the user the dialog passes back, because this
                    // callback is built once and cannot hold later users.
                    UserInfoActivity.forward(mContext, user.getUid());
                }

                @Override
                public void onRoomUserSet(RoomUserInfo user) {
                    showRoomUserSetDialog(user);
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
        // The info dialog gets the new user and showSet every time, so it is current even when it
        // is not shown below.
        roomUserInfoDialog.setUser(roomUserInfo, showSet);
        // The null check covers a settings dialog that was never created; isShowing decides the
        // rest.
        if (roomUserSetDialog != null && roomUserSetDialog.isShowing()) {
            roomUserSetDialog.setUser(roomUserInfo);
        } else {
            roomUserInfoDialog.show();
        }
    }

    protected void showRoomUserSetDialog(RoomUserInfo roomUserInfo) {
        if (roomUserSetDialog == null) {
            roomUserSetDialog = new RoomUserSetDialog(mContext);
            roomUserSetDialog.setCallback(getRoomUserSetCallback());
        }
        // The user is set on every call, the callback only at creation.
        roomUserSetDialog.setUser(roomUserInfo);
        roomUserSetDialog.show();
    }

    protected void dismissAllDialog() {
        // Each check skips a dialog that was never created, since the fields are filled only by
        // the show methods.
        if (inputChatDialog != null) {
            inputChatDialog.dismiss();
        }
        if (roomBeautyDialog != null) {
            roomBeautyDialog.dismiss();
        }
        if (roomShareDialog != null) {
            roomShareDialog.dismiss();
        }
        if (roomMoreDialog != null) {
            roomMoreDialog.dismiss();
        }
        if (roomManagerDialog != null) {
            roomManagerDialog.dismiss();
        }
        if (roomUserDialog != null) {
            roomUserDialog.dismiss();
        }
        if (roomUserInfoDialog != null) {
            roomUserInfoDialog.dismiss();
        }
        if (roomUserSetDialog != null) {
            roomUserSetDialog.dismiss();
        }
    }
}
