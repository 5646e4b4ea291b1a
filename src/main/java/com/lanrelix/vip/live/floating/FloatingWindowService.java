/*
 * A foreground LifecycleService that plays the current live stream in a draggable overlay window
 * on top of other apps. onCreate builds the overlay, its touch handling and LiveData observers on
 * LiveRoomManager. Each start command posts the notification, sizes and places the window, and
 * starts playback through the shared LiveHelper. The close button, a matching tick, a room close
 * and a chat-connect error all release LiveHelper, exit LiveRoomManager and stop the service, and
 * onDestroy then removes the window. A double tap in the middle of the window, or a tap on the
 * notification, opens AudienceRoomActivity for the stream's uid.
 */
package com.lanrelix.vip.live.floating;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveCallback;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.widget.RoundOutline;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.live.room.view.live.impl.OnAudienceLiveRoomListener;
import com.lanrelix.vip.R;
import com.lanrelix.vip.live.room.AudienceRoomActivity;
import com.lanrelix.vip.live.room.LiveRoomCloseActivity;

public class FloatingWindowService extends LifecycleService {

    /**
     * Channel identity for the foreground notification, used only on API 26 and up.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "com.lanrelix.vip.live.floating.FloatingWindowService"; //id
    private static final String NOTIFICATION_CHANNEL_NAME = "com.lanrelix.vip.live.floating.LivePlay";  //name
    private static final String NOTIFICATION_CHANNEL_DESC = "com.lanrelix.vip.live.floating.MinLivePlay"; // description

    private View floatingView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private ProgressBar loading;
    private TextureView videoView;

    /**
     * Window position and raw finger position captured at ACTION_DOWN. Drag offsets are measured
     * from these.
     */
    private int initialX, initialY;
    private float initialTouchX, initialTouchY;
    /**
     * Set once the finger has moved more than 10 px. While set, taps are not counted.
     */
    private boolean isDrag = false;
    private boolean isDoubleClick=false;
    /**
     * Time of a first qualifying press. 0 means no first tap is pending.
     */
    private long lastClick = 0;


    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated without a parent, so getParent() stays null until addView. startPlay relies on
        // this to choose between adding and updating.
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_live_view, null);
        // 关闭按钮点击事件
        floatingView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // Closing releases the player, leaves the room and stops the service. onDestroy then
            // removes the window.
            LiveHelper.getInstance().release();
            LiveRoomManager.getInstance().exit();
            stopSelf();
        });
        // 加载指示器
        loading = floatingView.findViewById(R.id.progress_bar);
        // 设置窗口参数
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // TYPE_APPLICATION_OVERLAY is used from Android O and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE lets key input go to the app underneath. Top-start gravity makes x
        // and y offsets from the top-left corner, which both startPlay and dragging rely on.
        params.gravity = Gravity.TOP | Gravity.START; // 从左上角开始
        // Returns isDrag, so only drag events are reported as consumed.
        floatingView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录窗口当前位置
                    initialX = params.x;
                    initialY = params.y;
                    // 记录触摸位置
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    if (!isDrag){
                        // Only a press in the middle third of both axes counts toward a double
                        // tap. With a width of 270, x must fall between 90 and 180. A second such
                        // press within 1500 ms sets isDoubleClick; otherwise the press time is
                        // stored as the first tap.
                        if (event.getX()<params.width/3.0f||event.getX()>params.width*2/3.0f||event.getY()<params.height/3.0f||event.getY()>params.height*2/3.0f){
                        }else {
                            if (System.currentTimeMillis()-lastClick<1500)
                                isDoubleClick =true;
                            else
                                lastClick=System.currentTimeMillis();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Up and cancel are handled alike. A completed double tap opens the viewer
                    // activity and clears the pending tap.
                    if (!isDrag){
                        if (isDoubleClick){
                            lastClick=0;
                            //进入看播界面
                            Intent watchIntent = new Intent(this, AudienceRoomActivity.class);
                            watchIntent.putExtra("uid",LiveRoomManager.getInstance().getLiveUid());
                            // NEW_TASK is needed because the activity is started from a service
                            // context.
                            watchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(watchIntent);
                        }
                        // A first tap is forgotten if more than 1000 ms passed since its press, so
                        // a long hold never pairs with a later tap.
                        if (System.currentTimeMillis()-lastClick>1000)
                            lastClick=0;
                    }
                    // Both flags are cleared at the end of every gesture.
                    isDoubleClick=false;
                    isDrag=false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算移动距离
                    int deltaX = (int) (event.getRawX() - initialTouchX);
                    int deltaY = (int) (event.getRawY() - initialTouchY);
                    // Moving more than 10 px on either axis starts a drag and cancels any pending
                    // tap.
                    if (!isDrag&&(Math.abs(deltaX)>10||Math.abs(deltaY)>10)){
                        isDrag=true;
                        lastClick=0;
                    }
                    if (isDrag){
                        // 更新窗口位置
                        params.x = initialX + deltaX;
                        params.y = initialY + deltaY;
                        windowManager.updateViewLayout(floatingView, params);
                    }
                    break;
            }
            return isDrag;
        });
        LiveRoomManager.getInstance().getTick.observe(this, id -> {
            // Stops only when the emitted id equals the configured live id.
            if (id == AppConfig.getInstance().getLiveId()) {
                LiveHelper.getInstance().release();
                LiveRoomManager.getInstance().exit();
                stopSelf();
            }
        });
        // Any room-close value ends playback, whatever the boolean is.
        LiveRoomManager.getInstance().getRoomCloseStatus.observe(this, aBoolean -> {
            LiveHelper.getInstance().release();
            LiveRoomManager.getInstance().exit();
            stopSelf();
        });
        LiveRoomManager.getInstance().liveChatConnectError.observe(this, new LiveCallback<Boolean>() {
            @Override
            public void onResult(Boolean isReceiveCloseMsg) {
                // True means a close message came in. The exit is reported for the stream, and the
                // close screen is shown with the server's result. On a failure, or when false, the
                // service just stops.
                if (isReceiveCloseMsg) {
                    ApiHelper.getInstance().exitRoom(LiveRoomManager.getInstance().getStream(), new OnResultCallback<StopRoomResult>() {
                        @Override
                        public void onResult(String msg, StopRoomResult data) {
                            LiveRoomManager.getInstance().exit();
                            LiveHelper.getInstance().release();
                            LiveRoomCloseActivity.start(FloatingWindowService.this, data);
                            stopSelf();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LiveHelper.getInstance().release();
                            LiveRoomManager.getInstance().exit();
                            stopSelf();
                        }
                    });
                } else {
                    LiveHelper.getInstance().release();
                    LiveRoomManager.getInstance().exit();
                    stopSelf();
                }
            }
        });
        LiveRoomManager.getInstance().getChatRoomStatus.observe(this, status -> {
            // Statuses 1 and 2 hide the spinner, and status 2 also reloads the live config into
            // LiveRoomManager. Errors from that reload are ignored. Any other status shows the
            // spinner.
            if (status == 1 || status == 2) {
                loading.setVisibility(View.GONE);
                if (status == 2) {
                    ApiHelper.getInstance().getLiveConfig(LiveRoomManager.getInstance().getLiveUid(), new OnResultCallback<EnterRoomInfo>() {
                        @Override
                        public void onResult(String msg, EnterRoomInfo data) {
                            LiveRoomManager.getInstance().refreshEnterRoomInfo(data);
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
                }
            } else {
                loading.setVisibility(View.VISIBLE);
            }
        });
        LiveHelper.getInstance().setOnAudienceLiveRoomListener(this, new OnAudienceLiveRoomListener() {
            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayFailed() {
                //重新拉流
                LogUtil.e("观众拉流失败，重新拉流");
                // Each failure starts playback again with the current pull URL.
                LiveHelper.getInstance().startPlay(LiveRoomManager.getInstance().getPullUrl());
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command re-posts the notification before playing. The return value is the
        // superclass default.
        startNotification();
        startPlay(LiveRoomManager.getInstance().getPullUrl());
        return super.onStartCommand(intent, flags, startId);
    }

    public void startPlay(String playUrl) {
        // A ratio of 0 is treated as 1, giving a square window.
        float videoRatio = LiveHelper.getInstance().getVideoRatio();
        if (videoRatio == 0f) {
            videoRatio = 1f;
        }
        if (LiveRoomManager.getInstance().isLandscape()){
            // Landscape streams get half the screen width and others a quarter. For a 1080 px
            // portrait stream at 16:9, the width is 270 and the height is 270/1.78, which is 151.
            // The window sits at x = 1080 - 270 - 120 = 690 and is centred vertically.
            params.width = getResources().getDisplayMetrics().widthPixels/2;
        }else{
            params.width = getResources().getDisplayMetrics().widthPixels/4;
        }
        params.height = (int) (params.width/videoRatio);
        params.x = getResources().getDisplayMetrics().widthPixels-params.width-120;
        params.y=(getResources().getDisplayMetrics().heightPixels-params.height)/2;
        // The service may be started again while its window is still shown.
        if (floatingView.getParent() == null) {
            windowManager.addView(floatingView, params);
        } else {
            windowManager.updateViewLayout(floatingView, params);
        }
        videoView = floatingView.findViewById(R.id.base_video_view);
        // Clips the video to an outline with 10dp rounded corners.
        videoView.setOutlineProvider(new RoundOutline(getResources().getDimension(com.lanrelix.common.R.dimen.dp_10)));
        videoView.setClipToOutline(true);
        LiveHelper.getInstance().setOrientation(1);
        // Points LiveHelper's rendering at this overlay's TextureView.
        LiveHelper.getInstance().setLiveView(videoView, null, null, null);
        //播放
        LiveHelper.getInstance().setPlayType(2);
        if (videoView != null) {
            // Playback starts 100 ms later on the view's message queue rather than right away.
            videoView.postDelayed(() -> LiveHelper.getInstance().startPlay(playUrl), 100L);
        }
    }


    private void startNotification() {
        // Below Android O, no channel is created and the service is never promoted to the
        // foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        //点击通知栏意图
        Intent notificationIntent = new Intent(this, AudienceRoomActivity.class);
        notificationIntent.putExtra("uid",LiveRoomManager.getInstance().getLiveUid());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_IMMUTABLE. The uid extra is fixed when the notification is
        // built.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在后台播放中")
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();

        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not duplicate it. The channel must exist
        // before startForeground posts notification id 1.
        manager.createNotificationChannel(notificationChannel);

        //提示升级到前台服务
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed only if startPlay ran, since startPlay sets videoView and attaches
        // the window.
        if (floatingView != null && videoView != null) {
            windowManager.removeView(floatingView);
        }
    }
}
