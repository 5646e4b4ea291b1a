/*
 * Wraps a V2TXLivePusher SDK pusher in a FrameLayout so a room screen can preview the local camera
 * with rounded corners and push audio and video to a URL. initLiveRoom builds the pusher from an
 * SDK config, then attaches a TextureView preview and starts the camera (video rooms only) and the
 * microphone. startPush, stopPush, onPause, onResume and releasePusher open and close those
 * devices, and share flags that record whether a push was sent, whether the server confirmed it
 * and whether capture was closed. Pusher callbacks are forwarded to a LivePushListener, and
 * setLifecycle lets a host lifecycle drive pause, resume and release.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.widget.RoundOutline;
import com.lanrelix.http.bean.LiveSdk;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.LiveConfig;
import com.lanrelix.live.room.view.live.impl.LivePushListener;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;

public class BaseLiveView extends FrameLayout {

    private RoundOutline roundOutline;
    private V2TXLivePusher mLivePusher;
    private TextureView mPreView;
    /**
     * Stays null until initV2TXLivePusher is called; initLiveRoom then falls back to LiveConfig's
     * default config.
     */
    private LiveSdk.Android mLiveConfigBean;
    /**
     * Decides whether initLiveRoom creates a preview and opens the camera; stopPush, onPause,
     * onResume and releasePusher read it to skip camera calls in voice rooms.
     */
    private boolean isVoiceRoom;
    private boolean mEncoderMirror = true;   // 是否开启镜像

    private LivePushListener mLivePushListener;
    private boolean mPushSucceed = false;   //是否推流成功
    protected boolean mCameraFront = true; // 是否是前置摄像头
    protected boolean mFlashOpen = false;  // 是否开启闪光灯
    protected boolean mStartPush = false;  // 是否已发起推流
    /**
     * Set by the first captured video frame and cleared by releasePusher; setRoomType rebuilds the
     * pusher only while this is false.
     */
    private boolean isPreviewed = false;
    private boolean mCaptureStopped = false; // stopPush 已关闭摄像头和麦克风

    public BaseLiveView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BaseLiveView(@NonNull Context context, @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The corner radius is read from the BaseVideoView styleable; it defaults to 0 when the
     * attribute is absent or the view is built in code, which leaves the preview square.
     */
    private void init(Context context, AttributeSet attrs) {
        roundOutline = new RoundOutline();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseVideoView);
            float radius = ta.getDimension(R.styleable.BaseVideoView_android_radius, 0f);
            roundOutline.setRadius(radius);
            ta.recycle();
        }
    }

    public void setOutLineRadius(float radius) {
        roundOutline.setRadius(radius);
    }

    /**
     * Only stores the config; it is applied the next time initLiveRoom builds a pusher.
     */
    public void initV2TXLivePusher(LiveSdk.Android liveSdk) {
        mLiveConfigBean = liveSdk;
    }

    public void setRoomType(boolean isVoiceRoom) {
        // The camera is closed only on a real switch from video to voice after preview has
        // started, because the rebuild below does not run once isPreviewed is true.
        if (isVoiceRoom && !this.isVoiceRoom && isPreviewed && mLivePusher != null) {
            mLivePusher.stopCamera();
        }
        this.isVoiceRoom = isVoiceRoom;
        // Before the first video frame, the pusher is rebuilt to match the new room type. After
        // it, the flag changes and a switch to voice closes the camera, and stopPush, onPause,
        // onResume and releasePusher then follow the new flag.
        if(!isPreviewed){
            initLiveRoom();
        }
    }

    /**
     * Tears down any existing pusher and its preview before building a new one, so calling this
     * again does not leave two pushers or two TextureViews behind.
     */
    public void initLiveRoom(){
        if (mLivePusher != null) {
            if (mPreView != null && getChildCount() > 0) {
                removeAllViews();
            }
            mPreView = null;
            // releasePusher also clears isPreviewed, mStartPush, mFlashOpen and mPushSucceed;
            // mCameraFront and mEncoderMirror are kept and reused below.
            releasePusher();
        }

        if (mLiveConfigBean == null) {
            mLiveConfigBean = LiveConfig.getDefaultTxConfig();
        }

        mLivePusher = new V2TXLivePusherImpl(getContext(), V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);


        // Maps the config's resolution code to an encoder size: 1 gives 960x540, 2 gives 1280x720,
        // 3 gives 1920x1080, and any other value, such as 0 or 4, falls back to 960x540.
        int resolution = mLiveConfigBean.getResolution();
        V2TXLiveDef.V2TXLiveVideoResolution videoResolution;
        if (resolution == 1) {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
        } else if (resolution == 2) {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
        } else if (resolution == 3) {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
        } else {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
        }
        //设置视频编码质量
        V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(videoResolution);
        // Portrait mode keeps the encoded frame upright for a vertically held phone; fps and the
        // bitrate range come straight from the config.
        videoEncoderParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
        videoEncoderParam.videoFps = mLiveConfigBean.getFps();
        videoEncoderParam.minVideoBitrate = mLiveConfigBean.getBitrate_min();
        videoEncoderParam.videoBitrate = mLiveConfigBean.getBitrate_max();
        mLivePusher.setVideoQuality(videoEncoderParam);

        //设置音频编码质量
        mLivePusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault);

        // Reuses the mirror choice kept across rebuilds, so a toggle made before a room-type
        // change survives it.
        mLivePusher.setEncoderMirror(mEncoderMirror);
        // The observer is attached before capture starts so the first-frame callback that sets
        // isPreviewed can arrive.
        mLivePusher.setObserver(pusherObserver);

        // Voice rooms get no preview view and no camera, only the microphone below.
        if (!isVoiceRoom) {
            mPreView = new TextureView(getContext());
            addView(mPreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPreView.setOutlineProvider(roundOutline);
            mPreView.setClipToOutline(true);
            mLivePusher.setRenderView(mPreView); //设置预览

            mLivePusher.startCamera(mCameraFront); //开启摄像头采集
        }
        mLivePusher.startMicrophone(); //开启麦克风采集
        // Capture is open again, so the next startPush must not reopen the devices.
        mCaptureStopped = false;

    }

    //是否在推流
    public boolean isPushing(){
        // The SDK reports pushing as an int, and only 1 counts as pushing.
        return mLivePusher != null && mLivePusher.isPushing() == 1;
    }
    
    /**
     * 设置美白级别
     *
     * @param value 美白级别
     */
    public void setWhitenessLevel(float value) {
        if (mLivePusher != null) {
            TXBeautyManager beautyManager = mLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setWhitenessLevel(value);
            }
        }
    }

    /**
     * 设置红润级别
     *
     * @param progress 红润级别
     */
    public void setRuddyLevel(float progress) {
        if (mLivePusher != null) {
            TXBeautyManager beautyManager = mLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setRuddyLevel(progress);
            }
        }
    }

    /**
     * 设置美颜级别
     *
     * @param value 美颜级别
     */
    public void setBeautyLevel(float value) {
        if (mLivePusher != null) {
            TXBeautyManager beautyManager = mLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setBeautyLevel(value);
            }
        }
    }

    /**
     * 设置整体美颜参数（美颜，美白，红润）
     * @param whiteness 美白级别
     * @param beauty 美颜级别
     * @param ruddy 红润级别
     */
    public void setBeauty(float whiteness, float beauty, float ruddy) {
        if (mLivePusher != null) {
            TXBeautyManager beautyManager = mLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setWhitenessLevel(whiteness);
                beautyManager.setBeautyLevel(beauty);
                beautyManager.setRuddyLevel(ruddy);
            }
        }
    }

    /**
     * 设置滤镜效果
     *
     * @param bmp 需要应用的滤镜图片
     */
    public void setFilter(Bitmap bmp) {
        if (mLivePusher != null) {
            TXBeautyManager beautyManager = mLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setFilter(bmp);
            }
        }
    }


    /**
     * 切换画面镜像
     */
    public void togglePushMirror() {
        if (mLivePusher != null) {
            mEncoderMirror = !mEncoderMirror;
            // Mirroring is applied only on the front camera. For example, on the rear camera the
            // flag still flips but false is sent, and toggleCamera applies the stored flag when
            // switching back to the front.
            mLivePusher.setEncoderMirror(mCameraFront && mEncoderMirror);
        }
    }

    /**
     * 切换闪光灯（仅后置摄像头）
     */
    public void toggleFlash() {
        // The torch exists only for the rear camera, so the call does nothing while the front one
        // is active.
        if (mCameraFront) {
            return;
        }
        if (mLivePusher != null) {
            boolean enable = !mFlashOpen;
            TXDeviceManager manager = mLivePusher.getDeviceManager();
            // mFlashOpen changes only when the device manager reports that the torch call worked,
            // so the flag follows the real torch state.
            if (manager != null && manager.enableCameraTorch(enable)) {
                this.mFlashOpen = enable;
            }
        }
    }

    /**
     * 切换摄像头
     */
    public void toggleCamera() {
        if (mLivePusher != null) {
            TXDeviceManager deviceManager = mLivePusher.getDeviceManager();
            if (deviceManager != null) {
                // The torch is turned off before switching, because after the switch it can no
                // longer be toggled from the front camera.
                if (mFlashOpen) {
                    deviceManager.enableCameraTorch(false);
                    mFlashOpen = false;
                }
                mCameraFront = !mCameraFront;
                deviceManager.switchCamera(mCameraFront);
                if (!mCameraFront) {
                    //后置摄像头，不设置镜像
                    mLivePusher.setEncoderMirror(false);
                } else {
                    mLivePusher.setEncoderMirror(mEncoderMirror);
                }
            }
        }
    }

    /**
     * 发起推流
     */
    public boolean startPush(String url) {
        // Builds the pusher on demand if none exists, which also opens capture, so no reopen is
        // needed on that path.
        if (mLivePusher == null) {
            initLiveRoom();
        } else if (mCaptureStopped) {
            // stopPush closed the camera and microphone, so they are reopened for the new push.
            if (!isVoiceRoom) {
                mLivePusher.startCamera(mCameraFront);
            }
            mLivePusher.startMicrophone();
        }
        mCaptureStopped = false;

        //如果原来已经推流，则先关闭推流
        if (mStartPush || mLivePusher.isPushing() == 1) {
            mLivePusher.stopPush();
        }
        mStartPush = false;
        // Cleared so that the server's next connect-success status fires onPushStart again for
        // this push.
        mPushSucceed = false;
        int result = mLivePusher.startPush(url);
        if (result == -2) {
            LogUtil.e("操作失败，URL 不合法。");
        } else if (result == -3) {
            LogUtil.e("不支持同一设备上同时推拉同一个 StreamId。");
        }
        // A return of 0 only means the request was accepted; onPushStart is sent later from
        // onPushStatusUpdate. A non-zero return, for example -2, calls onPushFailed right away.
        mStartPush = result == 0;
        if (mLivePushListener != null) {
            if (!mStartPush) {
                mLivePushListener.onPushFailed();
            }
        }
        return mStartPush;
    }

    /**
     * 结束推流
     */
    public void stopPush() {
        if (mLivePusher != null) {
            mLivePusher.stopPush();
            mLivePusher.stopMicrophone();
            // Marks capture as closed so that startPush reopens the camera and microphone for the
            // next push.
            mCaptureStopped = true;
            if (!isVoiceRoom) {
                mLivePusher.stopCamera();
            }
        }
        mPushSucceed = false;
    }
    /**
     * 设置混流参数
     * @param config 视频混流参数
     */
    public void setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        // Passes the config straight to the current pusher, so one must already exist from
        // initLiveRoom or startPush.
        this.mLivePusher.setMixTranscodingConfig(config);
    }

    /**
     * Receives pusher events and turns them into listener calls; it is attached in initLiveRoom
     * and detached in releasePusher.
     */
    private final V2TXLivePusherObserver pusherObserver = new V2TXLivePusherObserver() {

        @Override
        public void onWarning(int warningCode, String msg, Bundle extraInfo) {
            LogUtil.e("V2TXLivePusherObserver--onWarning: code=" + warningCode + ", msg= " + msg);
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            LogUtil.e("V2TXLivePusherObserver--onError: code=" + errorCode + ", msg= " + errorMsg);
            if (mLivePushListener != null) {
                // Every SDK error is reported as a push failure, even one that arrives before any
                // push has started.
                mLivePushListener.onPushFailed();
            }
        }

        @Override
        public void onCaptureFirstAudioFrame() {
            LogUtil.e("V2TXLivePusherObserver--onCaptureFirstAudioFrame: 获得首帧音频");
        }

        @Override
        public void onCaptureFirstVideoFrame() {
            // 首帧视频采集完成回调
            LogUtil.e("V2TXLivePusherObserver--onCaptureFirstVideoFrame: 获得首帧视频");
            // Marks that the camera is delivering frames, which freezes the room type against
            // further pusher rebuilds in setRoomType.
            isPreviewed = true;
            if (mLivePushListener != null) {
                mLivePushListener.onPreviewStart();
            }

        }

        @Override
        public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
            //推流状态回调通知
            if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
                LogUtil.e("onPushStatusUpdate--->推流成功");
                // The guard makes onPushStart fire once per push even when the SDK repeats the
                // connect-success status; startPush, stopPush and releasePusher reset it.
                if (!mPushSucceed) {
                    mPushSucceed = true;
                    if (mLivePushListener != null) {
                        mLivePushListener.onPushStart();
                    }
                }

            } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                LogUtil.e("onPushStatusUpdate--->网络断开，推流失败");
                // Unlike the success branch, this is not de-duplicated, so the listener can get
                // onPushFailed more than once.
                if (mLivePushListener != null) {
                    mLivePushListener.onPushFailed();
                }
            }
        }

        @Override
        public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
            return 0;
        }

    };

    /**
     * Closes capture but keeps the push session and mCaptureStopped unchanged; onResume reopens
     * the same devices.
     */
    public void onPause() {
        if (mLivePusher != null) {
            if (!isVoiceRoom) {
                mLivePusher.stopCamera();
            }
            mLivePusher.stopMicrophone();
        }
    }

    /**
     * Reopens capture with the stored camera facing, which also happens after stopPush; in that
     * case mCaptureStopped stays true, so the next startPush opens them again.
     */
    public void onResume() {
        if (mLivePusher != null) {
            if (!isVoiceRoom) {
                mLivePusher.startCamera(mCameraFront);
            }
            mLivePusher.startMicrophone();
        }
    }

    public void onDestroy() {
        releasePusher();
    }

    /**
     * Stops everything and detaches the observer before release so no callback reaches the
     * listener afterwards. It also runs safely when no pusher exists, since it only resets the
     * flags then.
     */
    public void releasePusher() {
        if (mLivePusher != null) {
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();
            }
            mLivePusher.stopMicrophone();
            if (!isVoiceRoom) {
                mLivePusher.stopCamera();
            }
            mLivePusher.setObserver(null);
            mLivePusher.release();
        }
        mLivePusher = null;
        isPreviewed = false;
        mStartPush = false;
        mFlashOpen = false;
        mPushSucceed = false;
    }

    /**
     * Each call adds a new observer, so calling it twice would pause, resume and release this view
     * twice per event; onCreate, onStart and onStop only call the defaults.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                    BaseLiveView.this.onResume();
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onPause(owner);
                    BaseLiveView.this.onPause();
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStop(owner);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    BaseLiveView.this.onDestroy();
                }
            });
        }
    }

    public LiveSdk.Android getLiveConfigBean() {
        return mLiveConfigBean;
    }

    public void setLivePushListener(LivePushListener liveListener) {
        mLivePushListener = liveListener;
    }

    public boolean isPreviewed(){
        return isPreviewed;
    }
}
