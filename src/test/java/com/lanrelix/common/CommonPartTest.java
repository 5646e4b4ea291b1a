/*
 * Robolectric tests of three shared pieces, each using a resumed activity as lifecycle owner. The
 * first covers LiveDataBus delivery by key and LiveCallbackManager not replaying a value set
 * before observe. The second checks that the socket client's broadcast handler turns each argument
 * of one frame into its own onReceiveMessage call. The third covers the generated binding for the
 * webview layout and its included title bar. The socket test reaches the client's private socket
 * by reflection and calls the broadcast listener itself, so no server has to run at the given URI.
 */
package com.lanrelix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrelix.common.databinding.ActivityWebviewBinding;
import com.lanrelix.common.databinding.CommonTitleBarBinding;
import com.lanrelix.common.livedata.LiveCallbackManager;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.socket.SocketClient;
import com.lanrelix.common.socket.SocketListener;
import com.lanrelix.common.socket.SocketParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.socket.client.Socket;

@RunWith(RobolectricTestRunner.class)
public class CommonPartTest {

    /**
     * setup() drives the activity to resumed, so observers registered with it are active and get
     * values at once.
     */
    private final AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void busDeliversByKeyAndCallbacksDoNotReplay() {
        List<Object> refresh = new ArrayList<>();
        List<Object> userinfo = new ArrayList<>();
        LiveDataBus.getInstance().with("room_refresh", Boolean.class).observe(owner, refresh::add);
        LiveDataBus.getInstance().with("userinfo", Object.class).observe(owner, userinfo::add);

        // Set untyped, observed typed: one entry per key.
        LiveDataBus.getInstance().with("room_refresh").setValue(true);
        // The value was set through the untyped with("room_refresh") and still reached the typed
        // observer, while "userinfo" stayed empty, so channels are matched by key alone.
        assertEquals(List.of(true), refresh);
        assertEquals(List.of(), userinfo);

        // Value 1 is set before any observer exists; seen ends as [2], so a late observer does not
        // receive the last value.
        LiveCallbackManager<Integer> status = new LiveCallbackManager<>();
        status.setValue(1);
        List<Integer> seen = new ArrayList<>();
        status.observe(owner, seen::add);
        status.setValue(2);
        assertEquals(List.of(2), seen);
    }

    @Test
    public void broadcastFrameReachesOnReceiveMessageOnePerElement() throws Throwable {
        SocketParams params = new SocketParams();
        params.setUri("http://127.0.0.1:8788");
        params.setFrom(new SocketParams.From());
        params.setTo(new SocketParams.To());
        // The client is never connected; the test only exercises how it hands broadcast frames to
        // its listener.
        SocketClient client = new SocketClient(params);
        List<String> received = new ArrayList<>();
        client.setListener(new SocketListener() {
            public void onConnected(boolean isReconnected, String retCode) {}
            public void onReceiveMessage(String msg) { received.add(msg); }
            public void onDisConnected() {}
            public void onError(boolean isReconnected, int pretry) {}
        });

        // The private mSocket field is read by reflection to reach the listener the client
        // registered for broadcasts.
        Field field = SocketClient.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        Socket socket = (Socket) field.get(client);
        JSONObject text = new JSONObject("{\"retcode\":\"000000\",\"msg\":[{\"_method_\":\"SendMsg\",\"ct\":\"hi\"}]}");
        // Calls the first SOCKET_BROADCAST listener with two arguments, a JSON object and a plain
        // string, as a single broadcast event.
        socket.listeners(SocketClient.SOCKET_BROADCAST).get(0).call(new JSONArray().put(text).put("stopplay"));
        // The looper is drained before the assertions so that any delivery posted to the main
        // thread has run.
        shadowOf(Looper.getMainLooper()).idle();

        // Two arguments give two calls in order: the JSON object as its string form, then
        // "stopplay" unchanged.
        assertEquals(2, received.size());
        assertEquals("hi", new JSONObject(received.get(0)).getJSONArray("msg").getJSONObject(0).getString("ct"));
        assertEquals("stopplay", received.get(1));
    }

    @Test
    public void webviewBindingMapsProgressBarAndIncludedTitleBar() throws Exception {
        // Inflated with no parent; the binding must still resolve views inside its own root.
        ActivityWebviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(owner), R.layout.activity_webview, null, false);

        assertSame(binding.rootView, binding.getRoot());
        assertSame(binding.getRoot().findViewById(R.id.progressbar), binding.progressbar);
        // The title bar binding is read from the generated field mboundView0 by reflection, then
        // checked against the view found in the root.
        Field field = binding.getClass().getDeclaredField("mboundView0");
        field.setAccessible(true);
        CommonTitleBarBinding titleBar = (CommonTitleBarBinding) field.get(binding);
        assertSame(binding.getRoot().findViewById(R.id.tv_app_title), titleBar.tvAppTitle);
        // The back button already has a click listener right after inflation, with nothing set by
        // the test.
        assertTrue(titleBar.ivAppBack.hasOnClickListeners());
    }
}
