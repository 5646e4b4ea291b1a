/*
 * A foreground LifecycleService that keeps an overlay view on screen during screen sharing, along
 * with a notification that reopens AnchorRoomActivity. onCreate inflates the view once. Each start
 * command attaches the view only if it has no parent yet, posts the notification, and returns
 * START_STICKY. onDestroy removes the view before the superclass teardown runs.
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
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import com.lanrelix.vip.R;
import com.lanrelix.vip.live.room.AnchorRoomActivity;

public class ScreenShareService extends LifecycleService {

    /**
     * Channel identity for the foreground notification, used only on API 26 and up.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "com.lanrelix.vip.live.floating.ScreenShareService"; // 通道id
    private static final String NOTIFICATION_CHANNEL_NAME = "com.lanrelix.vip.live.floating.Screen_Share"; // 通道名字
    private static final String NOTIFICATION_CHANNEL_DESC = "com.lanrelix.vip.live.floating.ScreenShare"; // 通道描述


    private WindowManager windowManager;
    private View screenShareView;


    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated without a parent, so getParent() stays null until the first start command adds
        // it.
        screenShareView = LayoutInflater.from(this).inflate(R.layout.floating_screen_share, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A wrap-content, translucent, non-focusable overlay anchored at the top-left. It uses
        // TYPE_APPLICATION_OVERLAY from Android O and TYPE_PHONE before it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // The service may be started again while its view is still shown.
        if (screenShareView.getParent() == null) {
            windowManager.addView(screenShareView, params);
        }
        startNotification();
        // START_STICKY lets the system recreate the service after it is killed. This method never
        // reads the intent, which may then be null.
        return START_STICKY;
    }

    private void startNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // A MAIN/LAUNCHER intent with NEW_TASK, which is required from a service context, and
        // RESET_TASK_IF_NEEDED, so a tap brings up the anchor activity's task.
        Intent notificationIntent = new Intent(this, AnchorRoomActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在屏幕共享中")
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();

        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before startForeground posts notification id 10. That id differs
        // from the id FloatingWindowService uses, so the two notifications do not replace each
        // other.
        manager.createNotificationChannel(notificationChannel);

        //提示升级到前台服务
        startForeground(10, notification);
    }

    @Override
    public void onDestroy() {
        // The overlay is detached before the LifecycleService teardown runs.
        if (screenShareView != null) {
            windowManager.removeView(screenShareView);
        }
        super.onDestroy();
    }
}
