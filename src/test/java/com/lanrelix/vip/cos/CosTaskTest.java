/*
 * Runs CosTask against an in-process HTTP server that stands in for the storage endpoint under
 * /cos/, and checks both outcomes with one task instance. startServer binds the server to a free
 * port and points Api at it through a system property before the test touches Api. The handler
 * records each request in a shared map, which the test compares with what it sent. The await
 * helper drives the Robolectric main looper until the callback fires, because CosTask posts its
 * results there.
 */
package com.lanrelix.vip.cos;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelix.http.Api;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CosTask puts the file, signed, to the storage address of the server and reports progress and the result on the
 * main thread; a refused signature comes back as onError.
 */
@RunWith(RobolectricTestRunner.class)
public class CosTaskTest {
    private static HttpServer server;
    /**
     * The server's handler thread writes this map and the test thread reads it, hence a concurrent
     * map. Each request overwrites the previous entries.
     */
    private static final Map<String, Object> request = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cos/", exchange -> {
            // String.valueOf turns a missing header into the text null, so an unsigned request
            // falls into the 403 branch instead of throwing.
            String sign = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            request.put("method", exchange.getRequestMethod());
            request.put("path", exchange.getRequestURI().getPath());
            request.put("body", exchange.getRequestBody().readAllBytes());
            String reply;
            int status;
            if (sign.equals("good-sign")) {
                status = 200;
                reply = "{\"key\":\"video/a.mp4\",\"url\":\"http://127.0.0.1/cos/bkt/video/a.mp4\"}";
            } else {
                status = 403;
                reply = "{\"code\":\"AccessDenied\",\"message\":\"签名无效\"}";
            }
            byte[] bytes = reply.getBytes(UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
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
    public void uploadsSignedWithProgressAndReportsOnTheMainThread() throws Exception {
        // Fails at once if Api took its root URL from somewhere else, for example if Api was
        // loaded before startServer ran in this JVM.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/", Api.ROOT_URL);
        byte[] content = new byte[100_000];
        // Seed 7 gives the same 100,000 bytes on every run, and they are compared byte for byte
        // with the body the server received.
        new Random(7).nextBytes(content);
        File file = File.createTempFile("video", ".mp4");
        Files.write(file.toPath(), content);

        CosTask task = new CosTask();
        List<long[]> progress = new ArrayList<>();
        // Every progress report must arrive on the main looper. The list needs no locking, because
        // all reports run on this thread inside idle.
        task.addProgressListener((current, total) -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            progress.add(new long[]{current, total});
        });
        task.with(RuntimeEnvironment.getApplication(), "local", "bkt", "video/a.mp4", "good-sign");
        Result result = await(task, file);

        assertEquals("video/a.mp4", result.key);
        assertEquals("http://127.0.0.1/cos/bkt/video/a.mp4", result.url);
        assertTrue(result.onMainThread);
        assertEquals("PUT", request.get("method"));
        assertEquals("/cos/bkt/video/a.mp4", request.get("path"));
        assertArrayEquals(content, (byte[]) request.get("body"));
        // There must be more than one report, the last must read 100,000 of 100,000, and the
        // current count must never go backwards.
        assertTrue(progress.size() > 1);
        long[] last = progress.get(progress.size() - 1);
        assertEquals(content.length, last[0]);
        assertEquals(content.length, last[1]);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i)[0] >= progress.get(i - 1)[0]);
        }

        // Same task, new signature: the code and message of the server's 403 body must come back
        // through onError, on the main thread.
        task.with(RuntimeEnvironment.getApplication(), "local", "bkt", "video/a.mp4", "stale-sign");
        result = await(task, file);
        assertEquals("AccessDenied", result.errorCode);
        assertEquals("签名无效", result.message);
        assertTrue(result.onMainThread);
    }

    /**
     * Starts the upload, then pumps the paused main looper every 10 ms for up to 10 s. The
     * callbacks CosTask posts run inside idle on this thread, so done needs no synchronisation.
     */
    private static Result await(CosTask task, File file) throws InterruptedException {
        Result result = new Result();
        task.upload(file.getAbsolutePath(), result);
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", result.done);
        return result;
    }

    private static class Result implements CosTask.Callback {
        String key;
        String url;
        String errorCode;
        String message;
        boolean onMainThread;
        boolean done;

        @Override
        public void onSuccess(String key, String url) {
            this.key = key;
            this.url = url;
            finish();
        }

        @Override
        public void onError(String code, String msg) {
            errorCode = code;
            message = msg;
            finish();
        }

        /**
         * Records whether the callback ran on the main looper before setting done, so await
         * returns only after both are set.
         */
        private void finish() {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }
}
