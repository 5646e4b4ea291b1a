package com.lanrelix.vip.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lanrelix.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update check against the installed version, and the phone-number rule of the login forms.
 */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {

    @Test
    public void serverVersionIsComparedPartByPartWithTheInstalledOne() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.9.1";

        assertTrue(VersionUtil.isLatest("2.9.1"));
        assertTrue(VersionUtil.isLatest("2.9"));
        assertTrue(VersionUtil.isLatest("V2.8.12"));
        assertFalse(VersionUtil.isLatest("2.10.0"));
        assertFalse(VersionUtil.isLatest("2.9.1.1"));
    }

    @Test
    public void mobileNumberRule() {
        assertTrue(ValidatePhoneUtil.validateMobileNumber("13912345678"));
        assertFalse(ValidatePhoneUtil.validateMobileNumber("12912345678"));
        assertFalse(ValidatePhoneUtil.validateMobileNumber("1391234567"));
    }
}
