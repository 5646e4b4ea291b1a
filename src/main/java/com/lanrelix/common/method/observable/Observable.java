/*
 * Runs one producer, then a chain of same-type functions one after another, passing each output to
 * the next and the last value to a callback. subscribe resets the step counter and schedules the
 * producer. callFunctions either starts the function at index or, once index reaches functionSize,
 * schedules the callback. Each step uses the scheduler set by observableOn, functionOn or
 * subscribeOn, else the task's or function's callOn, else a DefaultScheduler. A lifecycle owner
 * can set isDestroy, after which no further step is scheduled and the callback is dropped.
 */
package com.lanrelix.common.method.observable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.method.callback.Callback;
import com.lanrelix.common.method.function.Function;
import com.lanrelix.common.method.scheduler.DefaultScheduler;
import com.lanrelix.common.method.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 这是一个自己写的 RxJava ，适用于主线程，监听 CurrentLifecycle 生命周期
 * 1. observableOn 执行可观察（耗时的）的线程
 * 2. functionOn 执行转换的线程（如果切换下游的网络请求 IO 异步回调，最好写异步）
 * 3. subscribeOn 执行订阅回调结果的线程
 * 4. registerLifecycle 注册 创建 和 销毁 状态，避免内存泄露
 * 5. observable 要执行的观察者
 * 6. function 上游最开始的数据，以及经过下游线程处理后，返回的结果
 * 7. subscribe 订阅结果
 * @param <T> returns the available object.
 */
public class Observable<T> {

    private Observer<T> task;
    private List<Function<T, T>> functions;
    private Scheduler schedulerObservable; // 被观察的线程
    private Scheduler schedulerSubscribe; // 订阅回调函数的线程
    private Scheduler schedulerFunction; // 需要执行 functions 的线程
    private final Scheduler defaultScheduler;
    private Callback<T> callback;
    private boolean isDestroy = false;
    /**
     * Position of the next function to run. It is advanced before the step is scheduled, so each
     * function runs once even though callFunctions re-enters.
     */
    private int index;
    /**
     * Snapshot of the function count taken in subscribe; callFunctions compares index against it,
     * not against functions.size().
     */
    private int functionSize;

    public Observable(Observer<T> task) {
        this.task = task;
        this.defaultScheduler = new DefaultScheduler();
    }

    public Observable() {
        this(null);
    }

    /**
     * @param schedulerObservable 被观察的线程
     */
    public Observable<T> observableOn(final Scheduler schedulerObservable) {

        this.schedulerObservable = schedulerObservable;
        return this;
    }

    /**
     * @param schedulerSubscribe 订阅回调函数的线程
     */
    public Observable<T> subscribeOn(final Scheduler schedulerSubscribe) {

        this.schedulerSubscribe = schedulerSubscribe;
        return this;
    }

    /**
     * @param schedulerFunction 需要执行 functions 的线程
     */
    public Observable<T> functionOn(final Scheduler schedulerFunction) {

        this.schedulerFunction = schedulerFunction;
        return this;
    }

    /**
     * @param task 用户自行实现，比如开启子线程取数据
     */
    public Observable<T> observable(final Observer<T> task) {

        this.task = task;
        return this;
    }

    /**
     * 观察者监听生命周期，Created 将 isDestroy 置 false，Destroyed 将 isDestroy 置 true
     */
    public Observable<T> registerLifecycle(LifecycleOwner owner) {

        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onCreate(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                    isDestroy = false;
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    isDestroy = true;
                    callback = null;
                }
            });
        }
        return this;
    }

    /**
     * @SafeVarargs 注释压制编译器仅针对此 Varargs 的种种报黄
     */
    @SafeVarargs
    public final Observable<T> function(final Function<T, T>... functions) {

        // The functions are copied into an ArrayList because callSubscribe clears the list, which
        // the fixed-size list from Arrays.asList would reject.
        this.functions = new ArrayList<>(Arrays.asList(functions));
        return this;
    }

    public void subscribe(final Callback<T> callback) {

        this.callback = callback;
        this.index = 0;
        // With no functions set the size is zero, so the producer's value goes straight to the
        // callback.
        this.functionSize = functions != null ? functions.size() : 0;
        if (task != null) {
            execute(
                    getScheduler(schedulerObservable, task.callOn()),
                    () -> callFunctions(task.call())
            );
        } else {
            execute(schedulerObservable, () -> callFunctions(null));
        }
    }

    private void execute(Scheduler scheduler, Runnable runnable) {
        if (!isDestroy) (scheduler == null ? defaultScheduler : scheduler).execute(runnable);
    }

    private void callFunctions(final T parent) {
        // Example with two functions: the producer's value v goes to f0 (index 0 to 1), f0's
        // output goes to f1 (1 to 2), and then index equals functionSize 2, so callSubscribe
        // delivers f1's output. Once the owner is destroyed, the else branch runs, but
        // callSubscribe skips the callback.
        if (index < functionSize && !isDestroy) {
            startCallFunction(parent, functions.get(index));
        } else {
            callSubscribe(parent);
        }
    }

    private void startCallFunction(T parent, Function<T, T> function) {
        index++;
        // For a null function, the scheduler falls back to functionOn or the default, and call
        // passes the value through unchanged.
        execute(
                getScheduler(schedulerFunction, function != null ? function.callOn() : null),
                () -> callFunctions(call(parent, function))
        );
    }

    private T call(final T parent, final Function<T, T> function) {

        return function == null ? parent : function.call(parent);
    }

    private void callSubscribe(final T result) {
        // Resetting the counters and clearing the list ends the run; a later subscribe runs no
        // functions unless function() is called again.
        this.index = 0;
        this.functionSize = 0;
        if (functions != null) functions.clear();
        if (callback != null && !isDestroy) {
            execute(schedulerSubscribe, () -> callback.onCallback(result));
        }
    }

    private Scheduler getScheduler(final Scheduler primary, final Scheduler def) {
        return primary != null ? primary : def;
    }
}
