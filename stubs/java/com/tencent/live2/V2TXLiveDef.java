package com.tencent.live2;

import java.util.ArrayList;

/**
 * Stand-in for the live streaming SDK's type definitions (no registry serves the SDK).
 */
public class V2TXLiveDef {

    public enum V2TXLiveMode {
        TXLiveMode_RTC
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution960x540,
        V2TXLiveVideoResolution1280x720,
        V2TXLiveVideoResolution1920x1080
    }

    public enum V2TXLiveVideoResolutionMode {
        V2TXLiveVideoResolutionModeLandscape,
        V2TXLiveVideoResolutionModePortrait
    }

    public enum V2TXLiveAudioQuality {
        V2TXLiveAudioQualityDefault
    }

    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected,
        V2TXLivePushStatusConnecting,
        V2TXLivePushStatusConnectSuccess,
        V2TXLivePushStatusReconnecting
    }

    public enum V2TXLiveMirrorType {
        V2TXLiveMirrorTypeEnable,
        V2TXLiveMirrorTypeDisable
    }

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit
    }

    /**
     * Type only: the app names no rotation.
     */
    public enum V2TXLiveRotation {
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public V2TXLiveVideoResolutionMode videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public int minVideoBitrate;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            this.videoResolution = resolution;
        }
    }

    /**
     * One picture placed in a mixed stream.
     */
    public static class V2TXLiveMixStream {
        public String userId;
        public String streamId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
    }

    /**
     * How the server mixes the pushed streams into one.
     */
    public static class V2TXLiveTranscodingConfig {
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int backgroundColor;
        public String backgroundImage;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public ArrayList<V2TXLiveMixStream> mixStreams;
        public String outputStreamId;
    }

    /**
     * Type only: the stand-in sends no statistics.
     */
    public static class V2TXLivePusherStatistics {
    }

    /**
     * Type only: the stand-in sends no statistics.
     */
    public static class V2TXLivePlayerStatistics {
    }

    /**
     * Type only: the stand-in handles no video frames.
     */
    public static class V2TXLiveVideoFrame {
    }

    /**
     * Type only: the stand-in handles no audio frames.
     */
    public static class V2TXLiveAudioFrame {
    }
}
