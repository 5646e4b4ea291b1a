package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import java.security.SecureRandom;

/**
 * Stand-in for the one-click carrier login SDK (no registry serves the SDK). It shows no authorisation page and
 * asks no carrier: pre-login succeeds and login hands over a fresh carrier token together with the carrier read
 * from the SIM, both answered on the main thread. Every token stands for the SIM's own number, one number kept per
 * install (made up at the first login, kept in the app's preferences), which the server reads from the token as the
 * carrier's server would. The failure answers are reached only through
 * {@link #setPreLoginFailure} and {@link #setTokenFailure}.
 */
public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile String preLoginFailure;
    private static volatile String tokenFailure;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugMode;
    private int overTime;
    /**
     * Set by a successful pre-login, cleared by delscrip.
     */
    private boolean preLoggedIn;

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /**
     * A non-null message makes every later pre-login fail with it; null restores success.
     */
    public static void setPreLoginFailure(String message) {
        preLoginFailure = message;
    }

    /**
     * A non-null message makes every later login fail with it; null restores success.
     */
    public static void setTokenFailure(String message) {
        tokenFailure = message;
    }

    /**
     * @return "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" when the SIM names none of them
     */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return "0";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        handler.post(() -> {
            String failure = preLoginFailure;
            if (failure != null) {
                callback.onPreLoginFailure(failure);
            } else {
                preLoggedIn = true;
                callback.onPreLoginSuccess();
            }
        });
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        String carrier = getOperatorType(activity);
        handler.post(() -> {
            String failure = tokenFailure;
            if (failure != null) {
                callback.onTokenFailureResult(failure);
            } else if (!preLoggedIn) {
                callback.onTokenFailureResult("未预取号");
            } else {
                callback.onTokenSuccessResult(number(activity) + ":" + newToken(), carrier);
            }
        });
    }

    /**
     * Drops the pre-login result, so the next login needs a new pre-login.
     */
    public void delscrip(Context context) {
        preLoggedIn = false;
    }

    /**
     * No authorisation page is ever shown, so there is none to close.
     */
    public void closeOauthPage() {
    }

    /**
     * The number this install's SIM stands for: a mobile number made up once and kept in the app's preferences.
     */
    private static String number(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rich_oauth", Context.MODE_PRIVATE);
        String number = prefs.getString("number", null);
        if (number == null) {
            number = "19" + String.format("%09d", RANDOM.nextInt(1_000_000_000));
            prefs.edit().putString("number", number).apply();
        }
        return number;
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        return token.toString();
    }
}
