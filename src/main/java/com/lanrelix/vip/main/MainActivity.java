/*
 * Hosts the home and profile tabs in one container and switches between them by hiding and
 * showing, so each tab keeps its state. MainModel drives it: clickIndex picks the tab, and
 * clickEvent starts the go-live flow. That flow fetches the auth status, then shows either an auth
 * prompt or a meeting-type choice. The choice leads through a camera and microphone permission
 * request to AnchorRoomActivity. The system config reply triggers an update dialog or a one-time
 * changelog. A logged-in user's id is passed to crash reports.
 */
package com.lanrelix.vip.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.AppInfoUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityMainBinding;
import com.lanrelix.vip.dialog.AuthTypeDialog;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.home.HomeFragment;
import com.lanrelix.vip.live.dialog.MeetingTypeDialog;
import com.lanrelix.vip.live.room.AnchorRoomActivity;
import com.lanrelix.vip.me.acts.AuthActivity;
import com.lanrelix.vip.me.frags.ProfileFragment;
import com.lanrelix.vip.utils.DialogUtil;
import com.lanrelix.vip.utils.VersionUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainModel> {

    /**
     * Holds the fragment currently shown. switchContent hides it, so setDefaultFragment must set
     * it before any switch happens.
     */
    private Fragment currentFragment;

    private FragmentManager fragmentManager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long lastClick = 0;
    HomeFragment mHomeFragment;

    ProfileFragment mProfileFragment;

    private MeetingTypeDialog meetingTypeDialog;

    private AuthTypeDialog authTypeDialog;

    private PermissionInfoDialog permissionInfoDialog;

    /**
     * Unlike LiveRoomCloseActivity.start, this adds no new-task flag to the intent.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Both fragments are created up front so the click forwarding in onClick can reach them.
        // Only home is added now; profile is added on its first switch.
        mHomeFragment = new HomeFragment();
        mProfileFragment = new ProfileFragment();
        fragmentManager = getSupportFragmentManager();
        setDefaultFragment(mHomeFragment);
    }

    public void setDefaultFragment(Fragment fragment) {
        // commitNow attaches the fragment at once, so currentFragment points at an added fragment
        // before any later hide.
        fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        currentFragment = fragment;
    }

    /**
     * Asking for the fragment already shown does nothing. Otherwise the current one is hidden, and
     * the target is added the first time or shown after that. Nothing is removed, and the commit
     * runs asynchronously.
     */
    public void switchContent(Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != to) {
            if (!to.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fragment_container, to).commit();
            } else {
                transaction.hide(currentFragment).show(to).commit();
            }
            currentFragment = to;
        }
    }

    @Override
    public void initData(Intent intent) {
        // Crash-report identity is set only when a user is cached. Without one, reports carry no
        // user id, device id or model.
        if (AppConfig.getInstance().getUser() != null) {
            CrashReport.setUserId("" + AppConfig.getInstance().getUser().getUid());
            CrashReport.setDeviceId(this, AppInfoUtil.getDeviceId(mContext));
            CrashReport.setDeviceModel(mContext, Build.DEVICE);
        }

        // Each click event asks the server for a fresh auth status instead of reusing an earlier
        // one. The status goes to showMeetingTypeDialog, and an error message is shown as a toast.
        viewModel.getClickEvent().observe(this, aVoid -> viewModel.getAuthStatus(new OnResultCallback<StatusResponse>() {
            @Override
            public void onResult(String msg, StatusResponse result) {
                showMeetingTypeDialog(result.getStatus());
            }

            @Override
            public void onError(int code, String msg) {
                showCustomToast(msg);
            }
        }));
        // clickIndex starts at 0, so observing it fires once right away. That call is a no-op
        // switch to home plus setStatusBar(false).
        viewModel.getClickIndex().observe(this, integer -> showRightFragment());
        viewModel.getSystemConfig();
        viewModel.requestBaseInfo();
    }

    /**
     * Reads the value from the LiveData instead of the lambda argument. Indexes other than 0 and 1
     * change nothing.
     */
    private void showRightFragment() {
        Integer index = viewModel.getClickIndex().getValue();
        if (index == 0) {
            switchContent(mHomeFragment);
            setStatusBar(false);
        } else if (index == 1) {
            switchContent(mProfileFragment);
            setStatusBar(true);
        }
    }

    @Override
    public void initListener() {
        // An outdated version shows the update dialog. Otherwise the changelog shows once per
        // version, with the version string itself used as the MMKV key. The key is set to true
        // only in the dialog's button callback, so dismissing the dialog another way shows it
        // again next time.
        viewModel.sysConfig.observe(this, bean -> {
            String apk_version = bean.getApk_version();
            if (!VersionUtil.isLatest(apk_version)) {
                VersionUtil.showDialog(mContext, bean);
            } else {
                //更新日志
                if (!MMKVUtils.getInstance().get(apk_version, false)) {
                    DialogUtil.showSimpleTipDialog(mContext, "更新日志", bean.getApk_desc(), false,
                        (dialog, v) -> {
                            MMKVUtils.getInstance().put(apk_version, true);
                        });
                }
            }
        });
    }

    @Override
    public ActivityMainBinding getBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<MainModel> getViewModelClass() {
        return MainModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 4;
    }

    /**
     * Every click id goes to both fragments, visible or not, after the base handling.
     */
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (mProfileFragment != null)
            mProfileFragment.onClick(viewId);
        if (mHomeFragment != null)
            mHomeFragment.onClick(viewId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mProfileFragment != null)
            mProfileFragment.onClick(v);
        if (mHomeFragment != null)
            mHomeFragment.onClick(v);
    }

    /**
     * Two back presses within 2000 ms exit the app. For example, a press at t=10000 records
     * lastClick=10000, and a press at 11500 gives a difference of 1500, so it finishes. Returning
     * true stops the default back handling in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastClick > 2000) {
                lastClick = System.currentTimeMillis();
                showCustomToast("再次点击，即将退出应用");
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setStatusBar(boolean isOriginal) {
        setRootViewFitsSystemWindows(true, true);
        setNavigationBarColor(Color.BLACK);
    }

    private void showMeetingTypeDialog(int authStatus) {
        // Status -1, 0 or 2 opens the auth prompt, and any other value opens the meeting-type
        // choice.
        if (authStatus == -1 || authStatus == 0 || authStatus == 2) {
            showAuthTypeDialog();
        } else {
            // The dialog and its callback are built once and reused on later clicks. Only type 0
            // starts a meeting.
            if (meetingTypeDialog == null) {
                meetingTypeDialog = new MeetingTypeDialog(mContext);
                meetingTypeDialog.setCallback(type -> {
                    if (type == 0) {
                        // When camera or microphone access is missing, the explanation dialog
                        // comes first, and accepting it runs startLiveMeeting.
                        if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                            showPermissionInfoDialog();
                        } else {
                            startLiveMeeting();
                        }
                    }
                });
            }
            meetingTypeDialog.show();
        }
    }

    private void showAuthTypeDialog() {
        if (authTypeDialog == null) {
            authTypeDialog = new AuthTypeDialog(mContext);
            authTypeDialog.setCallback(result -> {
                if (result) {
                    // Opens the auth screen with the cached user's user_auth value and null as the
                    // third argument.
                    AuthActivity.forward(this, AppConfig.getInstance().getUser().getUser_auth(), null);
                }
            });
        }
        authTypeDialog.show();
    }

    /**
     * Asks for camera and microphone together. The anchor room opens only when access is granted;
     * a denial shows a toast.
     */
    private void startLiveMeeting() {
        EasyPermission.build()
            .setContext(this)
            .mPerms(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .setResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);
                    startActivity(AnchorRoomActivity.class);
                }

                @Override
                public void onPermissionsDismiss(int requestCode, List<String> permission) {
                    super.onPermissionsDismiss(requestCode, permission);
                    showToast("权限获取失败");
                }
            }).requestPermission();
    }

    private void showPermissionInfoDialog() {
        // Built once with its callback and message text, then reused on later calls.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setCallback(result -> {
                if (result) {
                    startLiveMeeting();
                }
            });
            permissionInfoDialog.setContent("要使用会议室功能，我们需要您允许我们使用您手机上的相机和麦克风权限");
        }
        permissionInfoDialog.show();
    }
}
