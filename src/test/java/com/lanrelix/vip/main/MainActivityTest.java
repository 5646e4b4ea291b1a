/*
 * Checks the main screen for a signed-in user: switching tabs through the bottom bar, exiting with
 * two back presses, and the version dialog driven by the backend's system config. Before each test
 * a new phone is signed up and its token saved, ahead of building MainActivity. awaitDialog blocks
 * until the view model holds the config and a dialog exists. An older versionName turns the dialog
 * into an update offer whose confirm opens the apk URL, while an equal version shows the changelog
 * on the first start and no new dialog on the second.
 */
package com.lanrelix.vip.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lanrelix.common.config.AppConfig;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen after a login through the backend stand-in (the token saved, as the login does): the tab bar, the
 * back key, and the version check against the stand-in's systemConfig (version 1.0.0).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signIn() {
        // The token is saved before any activity is built, so MainActivity starts already signed
        // in.
        AppConfig.getInstance().saveToken(Backend.signIn(Backend.newPhone()));
    }

    @Test
    public void tabsSwitchThroughTheBarAndDoubleBackExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs are used only after the user has been loaded.
        Backend.await(() -> AppConfig.getInstance().getUser() != null);
        assertTrue(activity.mHomeFragment.isVisible());

        activity.binding.navProfile.performClick();
        Backend.await(() -> activity.mProfileFragment.isVisible());
        assertFalse(activity.mHomeFragment.isVisible());
        // The profile tab marks its bar button as selected while the home fragment is hidden.
        assertTrue(activity.binding.navProfile.isSelected());

        activity.binding.navHome.performClick();
        Backend.await(() -> activity.mHomeFragment.isVisible());
        assertFalse(activity.mProfileFragment.isVisible());

        // The first back press only warns with a toast, and the second, with no time passing in
        // between, finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击，即将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOlderAppShowsTheUpdateDialogWhoseConfirmOpensTheDownload() {
        // Lowering the installed versionName below the config's 1.0.0 makes the app see itself as
        // outdated.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = awaitDialog(activity);
        assertEquals("发现新版本 V1.0.0", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("首个版本", ((TextView) dialog.findViewById(R.id.content)).getText().toString());

        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming opens the apk under the backend's URL with ACTION_VIEW.
        assertEquals(Backend.URL + "static/app.apk", download.getDataString());
    }

    @Test
    public void theSameVersionShowsTheChangelogOnce() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog changelog = awaitDialog(first);
        assertEquals("更新日志", ((TextView) changelog.findViewById(R.id.title)).getText().toString());
        assertEquals("首个版本", ((TextView) changelog.findViewById(R.id.content)).getText().toString());
        // Confirming the changelog is what records it as seen for this version.
        changelog.findViewById(R.id.btn_confirm).performClick();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second start waits for the same config; the latest dialog is still the first, closed
        // one, so no changelog was shown again.
        Backend.await(() -> second.viewModel.sysConfig.getValue() != null);
        assertEquals(changelog, ShadowDialog.getLatestDialog());
        assertFalse(changelog.isShowing());
    }

    private static Dialog awaitDialog(MainActivity activity) {
        // Both conditions are needed because the config arrives before the dialog is built from
        // it.
        Backend.await(() -> activity.viewModel.sysConfig.getValue() != null && ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }
}
