/*
 * Process-wide holder of one SocketClient: connect releases any previous client and replaces it,
 * and the other methods forward to the current client when one exists. isConnected records only
 * that connect() was started without error, not that the server accepted the handshake;
 * disconnect, release or a failed construction clear it.
 */
package com.lanrelix.common.socket;

public class SocketManager {
    private SocketClient client;

    private boolean isConnected = false;

    private static SocketManager instance = null;

    private SocketManager() {
    }

    /**
     * Double-checked lazy creation; the lock is taken only while instance is still null.
     */
    public static SocketManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null) {
                    instance = new SocketManager();
                }
            }
        }
        return instance;
    }

    public boolean connect(SocketParams param, SocketListener listener) {

        if (client != null) {
            client.release();
        }

        try {
            client = new SocketClient(param);
            client.setListener(listener);
            client.connect();
            isConnected = true;

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            // A failed SocketClient constructor leaves no client, so the forwarding calls do
            // nothing.
            client = null;
            isConnected = false;
            return false;
        }

    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setSocketListener(SocketListener listener) {
        if (client != null) {
            client.setListener(listener);
        }
    }

    public void disconnect() {
        isConnected = false;
        if (client != null) {
            client.disConnect();
        }
    }

    public void release() {
        isConnected = false;
        if (client != null) {
            client.release();
        }
    }

    public void send(SocketMessage message) {
        if (client != null && message != null) {
            client.send(message);
        }
    }
}
