package com.lanrelix.http.bean;

/**
 * Live settings from the server: the encoder settings for Android and whether rooms may sell
 * goods (is_shop 1).
 */
public class LiveSdk {
    private Android android;
    private int is_shop;

    public Android getAndroid() {
        return android;
    }

    public int getIs_shop() {
        return is_shop;
    }

    /**
     * Encoder settings of the pusher; bitrates in kbps, audiorate in Hz. Saved as JSON by
     * LiveConfig, so every field round-trips.
     */
    public static class Android {
        private int resolution;
        private int fps;
        private int gop;
        private int bitrate;
        private int bitrate_min;
        private int bitrate_max;
        private int audiorate;

        public int getResolution() {
            return resolution;
        }

        public void setResolution(int resolution) {
            this.resolution = resolution;
        }

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setGop(int gop) {
            this.gop = gop;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate_min() {
            return bitrate_min;
        }

        public void setBitrate_min(int bitrate_min) {
            this.bitrate_min = bitrate_min;
        }

        public int getBitrate_max() {
            return bitrate_max;
        }

        public void setBitrate_max(int bitrate_max) {
            this.bitrate_max = bitrate_max;
        }

        public void setAudiorate(int audiorate) {
            this.audiorate = audiorate;
        }
    }
}
