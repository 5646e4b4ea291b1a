package com.lanrelix.common.method.scheduler;

import android.os.Handler;
import android.os.Looper;

public class MainScheduler implements Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable r) {
        if (r != null) {
            // Always posted, even from the main thread, so the task runs after the current one.
            handler.post(r);
        }
    }
}
