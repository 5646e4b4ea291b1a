/*
 * Plays a 400 ms pop on a view, scaling it from 1.6 to 1 with an overshoot, for example when a
 * count goes up. The last animator set is kept, so each new start first finishes the previous pop
 * before launching the next one.
 */
package com.lanrelix.live.room.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class CountAnimation {
    private Animator lastAnimator = null;

    /**
     * 数字增加时的弹起动画
     */
    public void start(View targetView) {
        if (lastAnimator != null) {
            // Listeners are removed first so that end(), which snaps the view to scale 1, triggers
            // no callbacks from the old set.
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.6f, 1f);
        AnimatorSet set = new AnimatorSet();

        lastAnimator = set;
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(scaleX, scaleY);
        set.start();
    }
}
