/*
 * One shared instance does the work and keeps no state between calls beyond the fixed permission
 * list. Control runs from startSysLocationByPermission through the EasyPermission callback to
 * startSysLocation on the application context, then to onLocation, which hands off to
 * Schedulers.IO. The result therefore reaches AppConfig and observers of "Location" from a
 * background thread through postValue, after the starting call has returned. A result is posted
 * even when the address lookup fails, with only latitude and longitude filled.
 */
package com.lanrelix.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.method.scheduler.Schedulers;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;
import java.util.Locale;

/**
 * 系统定位：asks for the location permission, takes one fix from the system LocationManager,
 * turns it into province / city / address with the Geocoder, saves it in AppConfig and posts it
 * on the LiveDataBus key "Location".
 */
public class LocationUtil {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final LocationUtil instance = new LocationUtil();

    private LocationUtil() {
    }

    public static LocationUtil getInstance() {
        return instance;
    }

    /**
     * 是否已有定位权限（精确或大致位置其一即可）
     */
    public boolean checkLocationPermission() {
        // Before the application context exists, the check reports no permission rather than
        // failing.
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        // Returns at the first granted entry, so coarse location alone is enough.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请定位权限，授权后开始系统定位；结果经 "Location" 发出
     */
    public void startSysLocationByPermission(Activity activity) {
        EasyPermission.build()
                .setContext(activity)
                .mPerms(PERMISSIONS)
                .setResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        // The application context is passed on so the location work does not keep
                        // the Activity, which may already be gone when a fix arrives.
                        startSysLocation(activity.getApplicationContext());
                    }
                })
                .requestPermission();
    }

    @SuppressLint("MissingPermission")
    private void startSysLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The network provider is preferred when it is enabled; otherwise GPS is chosen.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // A cached fix is used at once when the provider has one; only without it is a single
        // fresh update requested, delivered on the main looper and then passed to onLocation.
        android.location.Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            onLocation(context, last);
        } else {
            manager.requestSingleUpdate(provider, fix -> onLocation(context, fix), Looper.getMainLooper());
        }
    }

    private void onLocation(Context context, android.location.Location fix) {
        // The Geocoder blocks on the network, so the address is looked up off the main thread.
        Schedulers.IO.execute(() -> {
            // Coordinates are filled before the lookup, so they survive a Geocoder failure or an
            // empty answer; province, city and address then stay null.
            Location location = new Location();
            location.latitude = fix.getLatitude();
            location.longitude = fix.getLongitude();
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.province = address.getAdminArea();
                    // When an address has no locality, the sub-admin area stands in for the city;
                    // if both are missing, city stays null.
                    location.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                    location.address = address.getAddressLine(0);
                }
            } catch (Exception e) {
                // Any exception, such as an IOException when the lookup service cannot be reached,
                // is only logged, and the partial result is still saved and posted below.
                LogUtil.e("定位地址解析失败: " + e.getMessage());
            }
            // Saved before posting, so an observer that reads AppConfig when the "Location" value
            // arrives finds the same fix; postValue hands it to the main thread later.
            AppConfig.getInstance().setLocation(location);
            LiveDataBus.getInstance().with("Location", Location.class).postValue(location);
        });
    }

    /**
     * 定位结果（AppConfig 用 Gson 保存）
     */
    public static class Location {
        /**
         * Private fields with getters only, so LocationUtil fills them directly; Gson reads and
         * writes fields by reflection, so no setters are needed for AppConfig.
         */
        private double latitude;
        private double longitude;
        private String province;
        private String city;
        private String address;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }
}
