/*
 * Int codes for the room chat connection: disconnected, connected, or connected again.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoomChatStatus {

    /**
     * 断开连接
     */
    int DISCONNECTED = 0;

    /**
     * 链接成功
     */
    int CONNECTED = 1;

    /**
     * 重新连接成功
     */
    int RECONNECTED = 2;

}
