/*
 * Sends ApiHelper calls to a local JDK HttpServer on a free port, which records each request's
 * path, token header and body. The server answers by path: a 200 envelope for setGoods, a 401
 * envelope for getAuthStatus, and a cut-off body for anything else. Outcome records which callback
 * ran, its values and whether it ran on the main looper. await starts the call and pumps the main
 * looper until Outcome is done or ten seconds pass. The root URL property is set in @BeforeClass,
 * before any test touches Api.
 */
package com.lanrelix.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelix.http.bean.StatusResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ApiHelper calls through Api and ApiUtil against a local server that answers like the backend:
 * code 200, another code, and a connection that breaks off mid-answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilTest {

    private static HttpServer server;
    /**
     * Written on the server thread and read on the test thread; each request overwrites the last,
     * so it holds only the latest request.
     */
    private static final Map<String, String> request = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the root URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            request.put("path", path);
            // String.valueOf turns a missing header into the string "null", since
            // ConcurrentHashMap does not accept null values.
            request.put("token", String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            // The whole body is read before replying, so it is recorded even for the cut-off
            // answer.
            request.put("body", new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String reply;
            if (path.equals("/api/setGoods")) {
                reply = "{\"code\":200,\"message\":\"已上架\",\"data\":{\"status\":1}}";
            } else if (path.equals("/api/getAuthStatus")) {
                reply = "{\"code\":401,\"message\":\"请先登录\",\"data\":null}";
            } else {
                // promises 100 bytes, sends one and hangs up
                exchange.sendResponseHeaders(200, 100);
                exchange.getResponseBody().write('{');
                // Closing here leaves the client short of the announced length; the third test
                // expects ApiHelper to report this as a network failure.
                exchange.close();
                return;
            }
            byte[] bytes = reply.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // read once, when Api is first loaded
        System.setProperty("xwmeeting.root_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void code200GivesMessageAndDataOnTheMainThread() throws InterruptedException {
        // The test asserts that this value arrives as the "token" request header.
        Api.TOKEN = "tok-1";
        Outcome<StatusResponse> outcome = await(new Outcome<>(), o -> ApiHelper.getInstance().setGoods("live-9", 7, 1, o));

        assertNull(outcome.errorCode);
        assertEquals("已上架", outcome.message);
        assertEquals(1, outcome.data.getStatus());
        assertTrue(outcome.onMainThread);
        assertEquals("/api/setGoods", request.get("path"));
        assertEquals("tok-1", request.get("token"));
        // Form-encoded in the order stream, goods_id, status, from the arguments ("live-9", 7, 1).
        assertEquals("stream=live-9&goods_id=7&status=1", request.get("body"));
    }

    @Test
    public void otherCodeGoesToOnErrorWithTheServerMessage() throws InterruptedException {
        // The server answers 401 for this path whatever token is sent, including one left in
        // Api.TOKEN by another test.
        Outcome<StatusResponse> outcome = await(new Outcome<>(), o -> ApiHelper.getInstance().getAuthStatus(o));

        assertEquals(Integer.valueOf(401), outcome.errorCode);
        assertEquals("请先登录", outcome.message);
        assertTrue(outcome.onMainThread);
    }

    @Test
    public void brokenConnectionIsANetworkFailure() throws InterruptedException {
        Outcome<Object> outcome = await(new Outcome<>(), o -> ApiHelper.getInstance().logout(o));

        // A broken connection is reported as code Integer.MAX_VALUE with the fixed network
        // message, not the server's message.
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), outcome.errorCode);
        assertEquals("当前网络不可用，请选择可用网络", outcome.message);
        assertTrue(outcome.onMainThread);
    }

    /**
     * Makes the call with outcome as its callback, then idles the main looper and sleeps 10 ms in
     * a loop until done or the 10 000 ms deadline; if time runs out it fails with "no answer".
     */
    private static <T> Outcome<T> await(Outcome<T> outcome, java.util.function.Consumer<Outcome<T>> call) throws InterruptedException {
        call.accept(outcome);
        long end = System.currentTimeMillis() + 10_000;
        while (!outcome.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", outcome.done);
        return outcome;
    }

    private static class Outcome<T> implements OnResultCallback<T> {
        String message;
        T data;
        Integer errorCode;
        boolean onMainThread;
        boolean done;

        @Override
        public void onResult(String code, T result) {
            // The first test expects "已上架" here, so the first argument carries the server's
            // message.
            message = code;
            data = result;
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            // errorCode stays null on success, which is how the first test checks that onError
            // never ran.
            errorCode = code;
            message = msg;
            finish();
        }

        private void finish() {
            // True only when the callback ran on the main looper's thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }
}
