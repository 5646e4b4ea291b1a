package com.lanrelix.vip.main;

import static com.lanrelix.testing.Backend.awaitClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.Api;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.home.HomeFragment;
import com.lanrelix.vip.user.LoginAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app from its launcher (README: the start command). With no saved token the one-click login screen
 * opens; with a token saved by a real login the main screen opens on the home tab with the feed loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppConfig.getInstance().logout();
        Api.TOKEN = "";
    }

    /** Launches the app's launcher activity, waits the splash time and returns the screen it opened. */
    static Intent launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.SPLASH_TIME_SECOND));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("launcher opened " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void withoutTokenOpensOneClickLogin() {
        assertEquals(LoginAuthActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedTokenOpensMainOnHomeTabWithFeed() {
        AppConfig.getInstance().saveToken(Backend.signIn(Backend.newPhone()));
        Api.TOKEN = ""; // a new process has only the saved token

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment && shown.isVisible());
        TextView nickname = shown.requireView().findViewById(R.id.tv_nickname);
        awaitClock(() -> nickname.isShown() && nickname.getText().length() > 0);
        System.out.println("home feed of " + nickname.getText());
    }
}
