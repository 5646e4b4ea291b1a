/*
 * Fires onMultiClick after a run of quick clicks, where each gap between clicks must stay under
 * duration (800 ms by default). Overriding onClick() to return false makes the listener ignore a
 * click entirely.
 */
package com.lanrelix.common.util;

import android.view.View;

public abstract class MultiClickListener implements View.OnClickListener {

    private int multi;
    private int times;
    private long lastClick = 0;
    private long duration;

    public MultiClickListener(int multi, long duration) {
        this.multi = multi;
        this.duration = duration;
    }

    public MultiClickListener() {
        this(7);
    }

    public MultiClickListener(int multi) {
        this(multi,800);
    }

    @Override
    public void onClick(View view) {
        if (!onClick()) {
            return;
        }
        // After multi counted clicks, the next click fires if it came soon enough, and the count
        // resets either way. With multi = 7, the eighth quick click fires.
        if (times >= multi) {
            if (System.currentTimeMillis() - lastClick < duration) {
                onMultiClick(view);
            }
            times = 0;
            lastClick = 0;
            return;
        }

        // A pause of duration or longer ends the run. This click only resets the count and is not
        // counted itself, so the following click starts at one.
        if (times != 0 && System.currentTimeMillis() - lastClick >= duration) {
            times = 0;
            lastClick = 0;
            return;
        }
        times++;
        lastClick = System.currentTimeMillis();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean onClick(){
        return true;
    }

    public abstract void onMultiClick(View view);
}
