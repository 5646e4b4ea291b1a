/*
 * Source-retained int constants for a user's verification state: -1 none, 0 checking, 1 personal,
 * 2 personal failed, 3 company.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AuthType {

    /** 未认证 */
    int AUTH_TYPE_NONE = -1;
    /** 认证中 */
    int AUTH_TYPE_CHECKING = 0;
    /** 个人认证 */
    int AUTH_TYPE_PERSONAL = 1;
    /** 个人认证失败 */
    int AUTH_TYPE_PERSONAL_ERROR = 2;
    /** 机构认证 */
    int AUTH_TYPE_COMPANY = 3;
}
