package com.lanrelix.live.room.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.livedata.LiveCallbackManager;
import com.lanrelix.common.socket.SocketListener;
import com.lanrelix.common.socket.SocketMessage;
import com.lanrelix.common.util.MMKVUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * For the LiveRoomManager tests: hands a frame to the manager's socket listener as the socket client does (the frame a
 * builder makes is the frame the chat server relays), and records the manager's events while the screen is resumed.
 */
final class LiveRoomSocket implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    LiveRoomSocket() {
        MMKVUtils.getInstance().initialize(RuntimeEnvironment.getApplication(), "live-test");
        LiveRoomManager.getInstance().exit();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    static UserBean user(int uid, String nickname) {
        UserBean user = new UserBean();
        user.setUid(uid);
        user.setNickname(nickname);
        return user;
    }

    <T> List<T> record(LiveCallbackManager<T> events) {
        List<T> values = new ArrayList<>();
        events.observe(this, values::add);
        return values;
    }

    void receive(SocketMessage frame) throws Exception {
        Field field = LiveRoomManager.class.getDeclaredField("socketListener");
        field.setAccessible(true);
        ((SocketListener) field.get(LiveRoomManager.getInstance())).onReceiveMessage(frame.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the screen (its observers go) and the room. */
    void close() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        LiveRoomManager.getInstance().exit();
    }
}
