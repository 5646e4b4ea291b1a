/*
 * Int codes for the room type; MEETING_TYPE_NORMAL is 0 and MEETING_TYPE_SELF is 1.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoomType {

    /**
     * 普通类型
     */
    int MEETING_TYPE_NORMAL = 0;


    int MEETING_TYPE_SELF = 1;
}
