/*
 * Removes one user's chat messages from the cached list at a time. addFilter queues a uid, a pool
 * thread copies the cache without that uid's messages, and the copy goes to onResult on the given
 * Looper's thread. Only one filter runs at once. After a result is delivered, the next queued uid
 * is filtered against a fresh getCacheData call. While the task is marked destroyed, pending uids
 * are dropped and no result is posted.
 */
package com.lanrelix.live.room.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TickTask {

    private final LinkedList<Integer> ids = new LinkedList<>();

    private final Handler handler;

    private boolean isFiltering = false;

    private boolean isDestroy = false;

    private final ExecutorService executors = Executors.newCachedThreadPool();

    public TickTask(Looper looper, LifecycleOwner owner) {
        this.handler = new Handler(looper);
        // The observer is only added for a non-null owner that is not already destroyed; its
        // onDestroy marks the task destroyed.
        if (owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    isDestroy = true;
                }
            });
        }
    }

    public TickTask(Looper looper) {
        this(looper, null);

    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    public abstract void onResult(List<ChatMessage> units);

    public abstract List<ChatMessage> getCacheData();

    public synchronized void addFilter(int uid) {
        ids.add(uid);
        if (!isFiltering) {
            // Filtering starts right away only when idle; otherwise the uid waits until the
            // running filter's result has been delivered.
            startFilter(getCacheData(), ids.remove());
        }
    }

    public void startFilter(List<ChatMessage> units, int uid) {
        isFiltering = true;
        // Null or empty input skips the pool and is passed straight to setResult on the caller's
        // thread.
        if (units == null || units.isEmpty()) {
            setResult(units);
        } else {
            executors.execute(() -> {
                List<ChatMessage> result = new ArrayList<>();
                units.forEach(unit -> {
                    if (unit.getUid() != uid) {
                        result.add(unit);
                    }
                });
                setResult(result);
            });
        }
    }


    private synchronized void setResult(List<ChatMessage> result) {
        if (isDestroy) {
            ids.clear();
            return;
        }
        handler.post(() -> {
            onResult(result);
            // The flag and queue are changed under the same lock that addFilter holds, so a uid
            // added meanwhile is either picked up here or starts its own filter.
            synchronized (TickTask.this) {
                isFiltering = false;
                if (!ids.isEmpty()) {
                    startFilter(getCacheData(), ids.remove());
                }
            }
        });
    }
}
