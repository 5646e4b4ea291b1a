package com.lanrelix.vip.me;

import static com.lanrelix.testing.Backend.awaitClock;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.testing.Backend;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Steps the profile job tests share: a signed-in user, screens started as the app starts them, views read as shown. */
final class Screens {
    private static long lastClick;

    private Screens() {
    }

    /** Signs a new user in through the backend, keeps the token where the app keeps it and returns the user. */
    static UserBean signIn() {
        AppConfig.getInstance().saveToken(Backend.signIn(Backend.newPhone()));
        AppConfig.getInstance().saveLoginType("phone");
        return me();
    }

    /** Runs backend calls as another user (that user's token), then as the signed-in user again. */
    static void as(String token, Runnable calls) {
        Api.TOKEN = token;
        try {
            calls.run();
        } finally {
            Api.TOKEN = AppConfig.getInstance().getToken();
        }
    }

    /** The list row that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The signed-in user as the backend has it now. */
    static UserBean me() {
        return Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
    }

    /** Starts the screen as its forward(...) does from another screen, and waits until it is set up. */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The same with the int extra its forward(context, id) puts. */
    static <T extends Activity> T start(Class<T> screen, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen the activity asked for last (it must have asked) and waits until it is set up. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    /**
     * Clicks like a user: not within the 500 ms double-click guard of the app (real time) nor the 600 ms one of the
     * picture picker (the looper's clock) since the last click.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        Backend.await(() -> true);
    }

    /** Clicks the view under root that shows exactly this text (a dialog's button, say). */
    static void clickText(View root, String label) {
        View view = find(root, label);
        assertNotNull("nothing shows " + label, view);
        click(view);
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views of the dialog shown last (waiting for one to show). */
    static View dialog() {
        awaitClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Hands what the finished screen set as its result to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        Backend.await(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Backend.await(() -> true);
    }

    /** All text a view shows (a TextView's, or its children's joined by "|"). */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = text(group.getChildAt(i));
                if (!child.isEmpty()) {
                    all.append(all.length() > 0 ? "|" : "").append(child);
                }
            }
        }
        return all.toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        return text(view);
    }

    /** Waits until the view with the id shows the text (somewhere in it). */
    static void awaitText(Activity activity, int id, String expected) {
        awaitText(activity.getWindow().getDecorView(), id, expected);
    }

    static void awaitText(View root, int id, String expected) {
        try {
            awaitClock(() -> root.findViewById(id) != null && text(root, id).contains(expected));
        } catch (AssertionError e) {
            View view = root.findViewById(id);
            throw new AssertionError("expected \"" + expected + "\" in \"" + (view == null ? "(no view)" : text(view)) + "\"");
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
