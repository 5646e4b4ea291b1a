package com.lanrelix.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a listener for as long as its owner lives: get() returns it until the owner is destroyed
 * and null afterwards, so the listener (often the screen itself) is not leaked. A null owner keeps
 * the listener until unregisterLifecycle() or replacement.
 */
public class LifecycleAction<T> implements DefaultLifecycleObserver {

    private LifecycleOwner owner;
    private T action;

    public LifecycleAction(LifecycleOwner owner, T action) {
        this.owner = owner;
        this.action = action;
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    public T get() {
        return action;
    }

    /**
     * Stops watching the owner and drops the listener.
     */
    public void unregisterLifecycle() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
            owner = null;
        }
        action = null;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unregisterLifecycle();
    }
}
