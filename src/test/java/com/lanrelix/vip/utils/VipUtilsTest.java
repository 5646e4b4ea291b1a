/*
 * Checks three pieces of VersionUtil and ValidatePhoneUtil under Robolectric: whether the server's
 * version counts as not newer than the installed one, that a forced update dialog keeps showing
 * and cannot be dismissed while it sends the user to the download, and which strings pass as
 * mobile numbers.
 */
package com.lanrelix.vip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.http.bean.SystemConfigBean;
import com.lanrelix.vip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check against the installed version, the forced update dialog, and the phone-number rule of the login forms.
 */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {

    @Test
    public void serverVersionIsComparedPartByPartWithTheInstalledOne() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        // The installed version is set through Robolectric's package manager, so the comparisons
        // below run against 2.9.1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.9.1";

        assertTrue(VersionUtil.isLatest("2.9.1"));
        assertTrue(VersionUtil.isLatest("2.9"));
        // The leading V is ignored; 2.8.12 is older because 8 is less than 9 at the second part.
        assertTrue(VersionUtil.isLatest("V2.8.12"));
        // Parts compare as numbers: 10 is greater than 9, although "10" sorts before "9" as text.
        assertFalse(VersionUtil.isLatest("2.10.0"));
        // An extra part makes the server version newer, while a missing one ("2.9") does not.
        assertFalse(VersionUtil.isLatest("2.9.1.1"));
    }

    @Test
    public void aForcedUpdateHasNoWayToSkipIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SystemConfigBean bean = new SystemConfigBean();
        bean.setApk_version("3.0.0");
        bean.setApk_url("http://localhost/app.apk");
        // is_up 1 marks the update as forced.
        bean.setIs_up(1);
        VersionUtil.showDialog(activity, bean);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // After the download is opened the dialog is still showing, so the user cannot continue
        // without updating.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void mobileNumberRule() {
        assertTrue(ValidatePhoneUtil.validateMobileNumber("13912345678"));
        // The second digit 2 is rejected although the length is right; the next case fails on
        // length alone (ten digits).
        assertFalse(ValidatePhoneUtil.validateMobileNumber("12912345678"));
        assertFalse(ValidatePhoneUtil.validateMobileNumber("1391234567"));
    }
}
