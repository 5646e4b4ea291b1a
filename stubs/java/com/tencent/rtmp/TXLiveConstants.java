package com.tencent.rtmp;

/**
 * Stand-in for the live streaming SDK's player constants (no registry serves the SDK). The event codes and bundle
 * keys agree with the literal ones the app also reads (2003 first frame, 2004 begin, 2005 progress, 2006 end,
 * 2007 loading, 2009 resolution change, -2301 and -2303 errors).
 */
public final class TXLiveConstants {
    /**
     * Render mode: fit the whole picture into the view.
     */
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    /**
     * Event bundle keys: EVT_PARAM1/2 carry width and height of a resolution change; the progress event carries
     * position, duration and playable duration in milliseconds.
     */
    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
    public static final String EVT_PLAYABLE_DURATION_MS = "EVT_PLAYABLE_DURATION_MS";

    /**
     * Net status bundle keys.
     */
    public static final String NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";

    private TXLiveConstants() {
    }
}
