/*
 * Int codes for screen-share stages, numbered -1 through 3; the SOURCE-retained annotation only
 * groups them.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScreenShareState {
    int SCREEN_SHARE_START_PRE = -1;
    int SCREEN_SHARE_START_ING = 0;
    int SCREEN_SHARE_START = 1;
    int SCREEN_SHARE_STOP = 2;
    int SCREEN_SHARE_ERROR = 3;
}
