/*
 * Holds one value and hands it to a callback, either directly or through a chosen scheduler. map
 * runs the function at once on the caller's thread, ignoring its callOn. It wraps the output in a
 * new ListObserver without carrying over the subscribe scheduler.
 */
package com.lanrelix.common.method.observable;

import com.lanrelix.common.method.callback.Callback;
import com.lanrelix.common.method.function.Function;
import com.lanrelix.common.method.scheduler.Scheduler;

public class ListObserver<T> {

    private Scheduler schedulerSubscribe;
    private T data;

    public ListObserver() {
    }

    public ListObserver(T data) {
        this.data = data;
    }

    public static <T> ListObserver<T> create(final T data) {
        return new ListObserver<>(data);
    }

    public T call() {
        return data;
    }

    public <R> ListObserver<R> map(Function<? super T, ? extends R> function) {
        return ListObserver.create(function.call(call()));
    }

    public void subscribe(final Callback<T> callback) {
        if (callback != null && schedulerSubscribe != null) {
            // call() runs inside the scheduled task, so the callback gets whatever data holds when
            // the task executes.
            schedulerSubscribe.execute(() -> callback.onCallback(call()));
        } else {
            if (callback != null) callback.onCallback(call());
        }
    }

    public ListObserver<T> subscribeOn(final Scheduler schedulerSubscribe) {
        this.schedulerSubscribe = schedulerSubscribe;
        return this;
    }
}
