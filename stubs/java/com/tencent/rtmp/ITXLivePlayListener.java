package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the live streaming SDK's older play listener (no registry serves the SDK); events as in
 * TXLiveConstants.
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
