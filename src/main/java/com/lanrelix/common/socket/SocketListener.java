package com.lanrelix.common.socket;

//这个listener把socket的连接、断开、错误和接收消息等事件都抛到外部回调
public interface SocketListener {
    //链接
    void onConnected(boolean isReconnected, String retCode);

    //接收消息
    void onReceiveMessage(String msg);

    //断开链接
    void onDisConnected();

    //连接错误
    void onError(boolean isReconnected, int pretry);
}
