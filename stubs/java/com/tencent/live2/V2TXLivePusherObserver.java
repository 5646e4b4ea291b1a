package com.tencent.live2;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Stand-in for the live streaming SDK's pusher observer (no registry serves the SDK). Every event is called on the
 * main thread; the stand-in pusher sends the first captured frames, the push status, the screen capture start and
 * stop, and the answer to a mix setting.
 */
public abstract class V2TXLivePusherObserver {

    public void onError(int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(int code, String msg, Bundle extraInfo) {
    }

    public void onCaptureFirstAudioFrame() {
    }

    public void onCaptureFirstVideoFrame() {
    }

    public void onMicrophoneVolumeUpdate(int volume) {
    }

    public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
    }

    public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
    }

    public void onSnapshotComplete(Bitmap image) {
    }

    public void onGLContextCreated() {
    }

    public void onProcessAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
    }

    public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
        return 0;
    }

    public void onGLContextDestroyed() {
    }

    public void onSetMixTranscodingConfig(int code, String msg) {
    }

    public void onScreenCaptureStarted() {
    }

    public void onScreenCaptureStopped(int reason) {
    }

    public void onLocalRecordBegin(int code, String storagePath) {
    }

    public void onLocalRecording(long durationMs, String storagePath) {
    }

    public void onLocalRecordComplete(int code, String storagePath) {
    }
}
