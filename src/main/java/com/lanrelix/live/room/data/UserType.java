package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only role codes 30, 40, 50; keep these numbers unchanged.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserType {

    /**
     * 普通用户
     */
    int SOCKET_USER_TYPE_NORMAL = 30;

    /**
     * 管理员
     */
    int SOCKET_USER_TYPE_ADMIN = 40;

    /**
     * 主播
     */
    int SOCKET_USER_TYPE_ANCHOR = 50;
}
