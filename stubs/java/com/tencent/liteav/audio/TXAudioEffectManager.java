package com.tencent.liteav.audio;

/**
 * Stand-in for the live streaming SDK's audio effect controls (no registry serves the SDK); the app only passes it
 * on, so it has no members.
 */
public interface TXAudioEffectManager {
}
