package com.lanrelix.common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Event channel bound to lifecycles: observers get the values set after they subscribed, while
 * their owner is active (a value set while inactive arrives on resume), and are removed when the
 * owner is destroyed. Unlike plain LiveData, a new observer is not handed the value set before it
 * subscribed, so a singleton such as LiveRoomManager does not replay an old room's events to the
 * next screen. setValue must run on the main thread; null is a valid event.
 */
public class LiveCallbackManager<T> extends MutableLiveData<T> {

    // Number of values set so far; each observer remembers the count it has seen.
    private int version = 0;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new EventObserver(observer, version));
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    private class EventObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private int seenVersion;

        EventObserver(Observer<? super T> observer, int seenVersion) {
            this.observer = observer;
            this.seenVersion = seenVersion;
        }

        @Override
        public void onChanged(T t) {
            if (seenVersion < version) {
                seenVersion = version;
                observer.onChanged(t);
            }
        }
    }
}
