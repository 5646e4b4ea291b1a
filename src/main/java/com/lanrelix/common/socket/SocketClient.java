/*
 * Maintains a Socket.IO connection to one live room and reports its events to a SocketListener.
 * After the transport connects, conn() emits the "conn" handshake with user and room fields and
 * arms a 15-second timer that resends it until onConn, a disconnect or an error clears
 * isConnAction. Each socket event is turned into a Message for SocketHandler, which runs the
 * listener on the main thread. isReconnecting and reconnectionTimes, shared by the listeners,
 * separate first connects from reconnects and count errors after a disconnect. Construct, set the
 * listener, call connect(), and call release() when done.
 */
package com.lanrelix.common.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanrelix.common.util.LogUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.MessageFormat;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {

    public final String TAG = "SocketClient";

    /**
     * SOCKET_CONN names both the handshake that conn() emits and the reply that onConn listens
     * for; send() emits SOCKET_SEND, and SOCKET_BROADCAST carries incoming arrays.
     */
    public static final String SOCKET_CONN = "conn";
    public static final String SOCKET_SEND = "broadcast";
    public static final String SOCKET_BROADCAST = "broadcastingListen";

    /**
     * release() sets this to null, and every callback checks it, so socket events that arrive
     * after release post nothing.
     */
    private SocketHandler mSocketHandler;

    private Socket mSocket;

    private final SocketParams socketParams;

    //连接次数
    private int reconnectionTimes = 0;

    //是否走了重连逻辑
    private boolean isReconnecting = false;

    //是否在进行连接中
    private boolean isConnAction = false;

    //处理连接超时
    private final Runnable connRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes any still-queued copy before conn() may post a new 15-second timeout.
            mSocketHandler.removeCallbacks(this);

            // isConnAction stays true only if no conn reply, disconnect or error arrived in time,
            // so the handshake is emitted again.
            if (isConnAction) {
                LogUtil.e("conn 连接超时重发");
                conn();
            }
        }
    };

    /**
     * Throws if params are invalid or the URI cannot be parsed; the socket is built but not opened
     * until connect().
     */
    public SocketClient(SocketParams params) throws Throwable {
        this.socketParams = params;
        checkParamsToInit();
    }

    private void checkParamsToInit() throws Throwable {
        if (socketParams == null) {
            throw new Throwable("SocketParams is null.");
        }

        if (TextUtils.isEmpty(socketParams.getUri())) {
            throw new Throwable("Uri is null.");
        }

        if (socketParams.getFrom() == null) {
            throw new Throwable("From object is null.");
        }

        if (socketParams.getTo() == null) {
            throw new Throwable("To object is null.");
        }

        //设置自动重连
        IO.Options options = new IO.Options();
        // The library retries the transport on its own, waiting 2000 ms between attempts; this
        // class only reports the events that result.
        options.reconnection = true;
        options.reconnectionDelay = 2000;

        LogUtil.e(TAG, "socket connect " + socketParams.getUri());

        mSocket = IO.socket(socketParams.getUri(), options);

        //开启连接
        mSocket.on(Socket.EVENT_CONNECT, mConnectListener);

        //断开连接
        mSocket.on(Socket.EVENT_DISCONNECT, mDisConnectListener);

        //连接错误
        mSocket.on(Socket.EVENT_CONNECT_ERROR, mErrorListener);

        //连接成功（监听哪个数据发送回来，就会接收哪个返回的事件）
        mSocket.on(SOCKET_CONN, onConn);

        //接收广播
        mSocket.on(SOCKET_BROADCAST, onBroadcast);

        mSocketHandler = new SocketHandler();
    }

    /**
     * handleMessage drops messages while no listener is set, so set the listener before connect().
     */
    public void setListener(SocketListener listener) {
        if (mSocketHandler != null) {
            mSocketHandler.setListener(listener);
        }
    }

    public void connect() {
        if (mSocket != null) {
            mSocket.connect();
        }
    }

    /**
     * Tells the server to leave the room and closes the socket; off() then removes every listener,
     * so no further events reach the handler.
     */
    public void disConnect() {
        mSocket.emit("leave_room", new JSONObject());

        if (mSocket != null) {
            mSocket.close();
            mSocket.off();
        }
    }

    /**
     * Also clears the listener and every queued message, including a pending handshake timeout,
     * before dropping the handler.
     */
    public void release() {
        disConnect();

        if (mSocketHandler != null) {
            mSocketHandler.setListener(null);
            mSocketHandler.removeCallbacksAndMessages(null);
            mSocketHandler = null;
        }
    }

    /**
     * The transport is up, but the room handshake still has to be sent and answered.
     */
    private final Emitter.Listener mConnectListener = args -> {
        LogUtil.e(TAG, "ConnectListener: 连接成功，发送连接消息: " + mSocket.id());
        conn();
    };

    private final Emitter.Listener mDisConnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.e(TAG, "DisConnectListener: 断开连接" + Arrays.toString(args));

            // A disconnect ends any pending handshake, so its timeout must not resend.
            if (isConnAction) {
                isConnAction = false;

                if (mSocketHandler != null) {
                    mSocketHandler.removeCallbacks(connRunnable);
                }
            }

            // Marks the next successful conn reply as a reconnect and restarts error counting from
            // zero.
            isReconnecting = true;
            reconnectionTimes = 0;

            if (mSocketHandler != null) {
                mSocketHandler.sendEmptyMessage(SocketHandler.SOCKET_WHAT_DIS_CONN);
            }
        }
    };

    private final Emitter.Listener mErrorListener = args -> {
        if (isConnAction) {
            isConnAction = false;
            if (mSocketHandler != null) {
                mSocketHandler.removeCallbacks(connRunnable);
            }
        }

        // Errors are counted only after a disconnect, so before any disconnect the count stays 0;
        // after a disconnect, three failed attempts report 1, 2 and 3.
        if (isReconnecting) {
            reconnectionTimes++;
        }

        LogUtil.e(TAG, MessageFormat.format("ErrorListener: 第{0}次连接错误：{1}", reconnectionTimes, Arrays.toString(args)));
        Message message = Message.obtain();
        message.what = SocketHandler.SOCKET_WHAT_CONN_ERROR;
        // SocketHandler unboxes obj as a Boolean and passes arg1 to onError as the retry count.
        message.obj = isReconnecting;//表示是否重连
        message.arg1 = reconnectionTimes;

        if (mSocketHandler != null) {
            mSocketHandler.sendMessage(message);
        }
    };

    /**
     * Builds the handshake from the from and to objects, emits it and arms a 15-second timeout; a
     * JSONException skips both the emit and the timeout.
     */
    private void conn() {
        LogUtil.e(TAG, "socket params is " + socketParams.toString());
        Object[] args = new Object[1];
        JSONObject object = new JSONObject();
        args[0] = object;

        try {
            object.put("uid", String.valueOf(socketParams.getFrom().getUid()));
            object.put("token", socketParams.getFrom().getToken());
            object.put("mobileid", socketParams.getFrom().getMobileid());
            object.put("liveuid", String.valueOf(socketParams.getTo().getLive_uid()));
            // roomnum reuses the live uid, so both fields carry the same string.
            object.put("roomnum", String.valueOf(socketParams.getTo().getLive_uid()));
            object.put("stream", socketParams.getTo().getStream());

            mSocket.emit(SOCKET_CONN, args);

            // Set after the emit, so connRunnable and the reply, disconnect and error listeners
            // can tell that a handshake is outstanding.
            isConnAction = true;
            if (mSocketHandler != null) {
                // 15 * 1000 = 15000 ms before connRunnable checks for a missing reply.
                mSocketHandler.postDelayed(connRunnable, 15 * 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final Emitter.Listener onConn = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.e(TAG, "onConn: 连接成功: " + reconnectionTimes);

            // Any reply cancels the pending timeout, even one without data, but only a reply with
            // data produces a callback.
            if (isConnAction) {
                isConnAction = false;
                if (mSocketHandler != null) {
                    mSocketHandler.removeCallbacks(connRunnable);
                }
            }

            if (args != null && args.length > 0) {
                LogUtil.e(TAG, "data=" + Arrays.toString(args));
                Message message = Message.obtain();
                if (isReconnecting) {
                    message.what = SocketHandler.SOCKET_WHAT_RE_CONN;
                    isReconnecting = false;
                    reconnectionTimes = 0;
                } else {
                    message.what = SocketHandler.SOCKET_WHAT_CONN;
                }
                // fastjson parses the first argument; SocketHandler casts the retcode to String,
                // and a failed cast there is caught and the callback skipped.
                SocketMessageResult rst = JSON.parseObject(args[0].toString(), SocketMessageResult.class);
                message.obj = rst.getRetcode();

                if (mSocketHandler != null) {
                    mSocketHandler.sendMessage(message);
                }
            }
        }
    };

    //发消息
    public void send(SocketMessage msg) {
        if (mSocket != null && msg != null) {
            LogUtil.e(TAG, "send: " + msg.toString());
            mSocket.emit(SOCKET_SEND, msg.create());
        }
    }

    private final Emitter.Listener onBroadcast = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.e(TAG, "onBroadcast: 接收数据");
            if (args != null && args.length > 0) {
                LogUtil.e(TAG, "data=" + Arrays.toString(args));

                try {
                    // Expects a JSONArray and posts one message per element in order, so three
                    // strings give three onReceiveMessage calls; a bad cast or element stops the
                    // loop and later elements are lost.
                    JSONArray array = (JSONArray) args[0];
                    for (int i = 0; i < array.length(); i++) {
                        Message message = Message.obtain();
                        message.what = SocketHandler.SOCKET_WHAT_BROADCAST;
                        message.obj = array.getString(i);
                        if (mSocketHandler != null) {
                            mSocketHandler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Bound to the main looper, so every SocketListener callback runs on the main thread,
     * whichever thread the socket event came from.
     */
    public static class SocketHandler extends Handler {

        public static final int SOCKET_WHAT_CONN = 0;
        public static final int SOCKET_WHAT_BROADCAST = 1;
        public static final int SOCKET_WHAT_DIS_CONN = 2;
        public static final int SOCKET_WHAT_RE_CONN = 3;
        public static final int SOCKET_WHAT_CONN_ERROR = 4;

        private SocketListener mListener;

        public SocketHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (mListener == null) {
                return;
            }
            // Catches cast failures on obj and exceptions thrown by the listener, so one bad event
            // does not stop later ones.
            try {
                switch (msg.what) {
                    case SOCKET_WHAT_CONN:
                        mListener.onConnected(false, (String) msg.obj);
                        break;
                    case SOCKET_WHAT_RE_CONN:
                        mListener.onConnected(true, (String) msg.obj);
                        break;
                    case SOCKET_WHAT_BROADCAST:
                        mListener.onReceiveMessage((String) msg.obj);
                        break;
                    case SOCKET_WHAT_DIS_CONN:
                        mListener.onDisConnected();
                        break;
                    case SOCKET_WHAT_CONN_ERROR:
                        mListener.onError((Boolean) msg.obj, msg.arg1);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setListener(SocketListener l) {
            this.mListener = l;
        }
    }
}
