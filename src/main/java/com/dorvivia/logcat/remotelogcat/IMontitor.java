/*
 * Runnable monitor contract with start and stop, an interval getter and a JSON change callback.
 */
package com.dorvivia.logcat.remotelogcat;

import org.json.JSONObject;

public interface IMontitor extends Runnable {

    int getInterval();

    void start();

    void stop();

    interface OnNotifyObserver {
        void onChange(JSONObject obj);
    }

}
