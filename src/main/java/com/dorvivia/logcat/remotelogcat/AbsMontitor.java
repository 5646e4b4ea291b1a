/*
 * Base monitor that keeps the context and observer passed to attachServer and forwards JSON
 * results to that observer. notify does nothing until an observer is attached.
 */
package com.dorvivia.logcat.remotelogcat;

import android.content.Context;

import org.json.JSONObject;

public abstract class AbsMontitor implements IMontitor {

    protected Context context;
    protected OnNotifyObserver notifyObserver;

    public void attachServer(Context context, OnNotifyObserver observer) {
        this.context = context;
        this.notifyObserver = observer;
    }

    protected void notify(JSONObject root) {
        if (notifyObserver != null) {
            notifyObserver.onChange(root);
        }
    }

}
