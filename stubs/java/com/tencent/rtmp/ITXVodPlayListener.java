package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the live streaming SDK's VOD listener (no registry serves the SDK); events as in TXLiveConstants.
 */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
