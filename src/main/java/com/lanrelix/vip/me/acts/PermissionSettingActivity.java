/*
 * Shows whether each permission group (album, camera, location, microphone, phone state and
 * drawing over other apps) is granted, and links every row to the system app-details settings
 * page. The statuses are read in onResume, so the labels refresh when the user comes back from the
 * settings page. The album check depends on the Android version, and the overlay permission is
 * read through Settings instead of the permission helper.
 */
package com.lanrelix.vip.me.acts;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityPermissionSettingBinding;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.zyq.easypermission.EasyPermissionHelper;

public class PermissionSettingActivity extends BaseActivity<ActivityPermissionSettingBinding, UselessViewModel> {

    public static void forward(Context context) {
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_security;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.title_permission));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the statuses on every resume, so any change made in system settings shows when
        // the user returns.
        readPermissionStatus();
    }

    private void readPermissionStatus() {
        EasyPermissionHelper easyPermissionHelper = EasyPermissionHelper.getInstance();
        boolean isCameraChecked = easyPermissionHelper.hasPermission(CAMERA);
        boolean isAlbumChecked;
        // API 34 and newer check partial media selection and only API 33 checks
        // READ_MEDIA_IMAGES alone. Older levels check the storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Several permissions are passed to the helper at once. The result is whatever the
            // helper reports for that combination.
            isAlbumChecked = easyPermissionHelper.hasPermission(READ_MEDIA_VISUAL_USER_SELECTED, READ_MEDIA_IMAGES);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            isAlbumChecked = easyPermissionHelper.hasPermission(READ_MEDIA_IMAGES);
        } else {
            isAlbumChecked = easyPermissionHelper.hasPermission(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        }
        // Location is checked with both the fine and the coarse permission together.
        boolean isLocationChecked = easyPermissionHelper.hasPermission(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        boolean isMicphoneChecked = easyPermissionHelper.hasPermission(RECORD_AUDIO);
        boolean isPhoneChecked = easyPermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE);
        // Drawing over other apps is a special access setting rather than a runtime permission, so
        // Settings.canDrawOverlays reports it.
        boolean isAlertPopChecked = Settings.canDrawOverlays(this);
        binding.tvAlbum.setText(getPermissionStatus(isAlbumChecked));
        binding.tvCamera.setText(getPermissionStatus(isCameraChecked));
        binding.tvLocation.setText(getPermissionStatus(isLocationChecked));
        binding.tvMicphone.setText(getPermissionStatus(isMicphoneChecked));
        binding.tvAlertPop.setText(getPermissionStatus(isAlertPopChecked));
        binding.tvPhone.setText(getPermissionStatus(isPhoneChecked));
    }

    private String getPermissionStatus(boolean b) {
        // A granted permission reads "已开启"; anything else shows "去设置" as the call to act.
        return b ? "已开启" : "去设置";
    }

    @Override
    public void initListener() {
        // All six rows open the same app-details page. No permission is requested from inside this
        // screen.
        binding.groupCamera.setOnClickListener(v -> {
            toSelfSetting();
        });
        binding.groupAlbum.setOnClickListener(v -> {
            toSelfSetting();
        });
        binding.groupLocation.setOnClickListener(v -> {
            toSelfSetting();
        });
        binding.groupAlertPop.setOnClickListener(v -> {
            toSelfSetting();
        });
        binding.groupMicphone.setOnClickListener(v -> {
            toSelfSetting();
        });
        binding.groupPhone.setOnClickListener(v -> {
            toSelfSetting();
        });
    }

    public void toSelfSetting() {
        Intent intent = new Intent();
        // The new-task flag lets the settings page start as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's own package name points the settings page at this app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public ActivityPermissionSettingBinding getBinding() {
        return ActivityPermissionSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

}
