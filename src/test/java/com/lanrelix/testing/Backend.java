package com.lanrelix.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelix.common.base.LoginBean;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The backend stand-in (stubs/backend) for tests: started once per test JVM in its own process when its HTTP port
 * (8787) is not open yet, and stopped when the JVM exits. Its data stays for the whole run, so each test uses its own
 * phone numbers (newPhone) rather than resetting it.
 */
public final class Backend {
    public static final String HOST = "127.0.0.1";
    /** 8787 / 8788 unless -Dbackend.port moves both (so that parallel runs on one machine don't meet). */
    public static final int HTTP_PORT = Integer.getInteger("backend.port", 8787);
    public static final int CHAT_PORT = HTTP_PORT + 1;
    public static final String URL = "http://" + HOST + ":" + HTTP_PORT + "/";

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10_000_000));
    private static Process process;

    private Backend() {
    }

    /** Starts the backend unless something answers on its port already; waits until it does. */
    public static synchronized void start() {
        if (open(HTTP_PORT) && open(CHAT_PORT)) {
            return;
        }
        if (process == null) {
            File dir = new File("stubs/backend/target");
            String cp = new File(dir, "classes").getAbsolutePath() + File.pathSeparator
                    + new File(dir, "lib").getAbsolutePath() + File.separator + "*";
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            try {
                process = new ProcessBuilder(java, "-cp", cp, "backend.Main", String.valueOf(HTTP_PORT), String.valueOf(CHAT_PORT))
                        .redirectErrorStream(true)
                        .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "backend-test.log"))
                        .start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the backend (build stubs/backend first)", e);
            }
            Process started = process;
            // waits for the exit, so that the next test JVM does not take a dying backend for a running one
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                started.destroy();
                try {
                    started.waitFor(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }));
        }
        long end = System.currentTimeMillis() + 30_000;
        while (!(open(HTTP_PORT) && open(CHAT_PORT))) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                fail("the backend did not start; see " + System.getProperty("java.io.tmpdir") + "/backend-test.log");
            }
            sleep(100);
        }
    }

    /** A phone number no other test of this run uses. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100_000_000);
    }

    /** The SMS code the backend last issued to the phone (GET /debug/sms). */
    public static String smsCode(String phone) {
        return get("debug/sms?phone=" + phone);
    }

    /** What the backend stored for the user that no API call reads back: "feedbacks" or "reports" (JSON list). */
    public static String stored(String what, int uid) {
        return get("debug/" + what + "?uid=" + uid);
    }

    /** Empties the backend's store (POST /debug/reset). Other test JVMs may share the backend: use with care. */
    public static void reset() {
        request("debug/reset", "POST");
    }

    /** The outcome of one ApiHelper call. */
    public static class Result<T> implements OnResultCallback<T> {
        public boolean done;
        public T data;
        public String message;
        public int code;

        @Override
        public void onResult(String message, T data) {
            this.message = message;
            this.data = data;
            this.code = 200;
            done = true;
        }

        @Override
        public void onError(int code, String msg) {
            this.message = msg;
            this.code = code;
            done = true;
        }
    }

    /** Runs an ApiHelper call (given the callback) and waits for its outcome. */
    public static <T> Result<T> result(Consumer<OnResultCallback<T>> call) {
        Result<T> result = new Result<>();
        call.accept(result);
        await(() -> result.done);
        return result;
    }

    /** Runs an ApiHelper call that must succeed and returns its data. */
    public static <T> T call(Consumer<OnResultCallback<T>> call) {
        Result<T> result = result(call);
        if (result.code != 200) {
            fail("call failed: " + result.code + " " + result.message);
        }
        return result.data;
    }

    /** Signs in with an SMS code through ApiHelper (a new account for a new phone) and makes it Api.TOKEN. */
    public static String signIn(String phone) {
        start();
        call(cb -> ApiHelper.getInstance().loginSendCode(phone, 2, cb));
        LoginBean login = Backend.<LoginBean>call(cb -> ApiHelper.getInstance().phoneLogin(phone, smsCode(phone), cb));
        Api.TOKEN = login.getToken();
        return login.getToken();
    }

    /** Idles the main looper (where Retrofit and the socket client deliver) until the condition holds. */
    public static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMillis + " ms");
            }
            sleep(20);
        }
    }

    public static void await(BooleanSupplier condition) {
        await(condition, 10_000);
    }

    /** Like await, with the main looper's clock running (100 ms a round), for delayed posts such as the splash time. */
    public static void awaitClock(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String get(String path) {
        return request(path, "GET");
    }

    private static String request(String path, String method) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(URL + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean open(int port) {
        try (Socket ignored = new Socket(HOST, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
