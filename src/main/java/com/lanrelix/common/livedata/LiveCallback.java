package com.lanrelix.common.livedata;

import androidx.lifecycle.Observer;

/**
 * An Observer whose callback is named onResult; pass it wherever an Observer is taken, e.g.
 * LiveCallbackManager.observe.
 */
public abstract class LiveCallback<T> implements Observer<T> {

    @Override
    public void onChanged(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);
}
