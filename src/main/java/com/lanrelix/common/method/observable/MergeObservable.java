/*
 * Runs one producer, then fans its output out to several functions in parallel, and hands the
 * results, indexed by function position, to one callback. subscribe schedules the producer on the
 * observableOn scheduler, else the task's callOn, else a DefaultScheduler. callFunctions then
 * starts one Schedulers.IO job per merge function. Each job stores its output through setResult.
 * Once the stored count matches the function list, the callback is scheduled on the subscribeOn
 * scheduler. A lifecycle owner can set isDestroy, which stops every later scheduling step and
 * drops the callback.
 */
package com.lanrelix.common.method.observable;

import android.util.SparseArray;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.method.callback.MergeCallback;
import com.lanrelix.common.method.function.Function;
import com.lanrelix.common.method.scheduler.DefaultScheduler;
import com.lanrelix.common.method.scheduler.Scheduler;
import com.lanrelix.common.method.scheduler.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 这是一个自己写的 RxJava ，适用于主线程，监听 CurrentLifecycle 生命周期
 * 适用于合并几条异步请求，使用方式如下：
 * 1. observableOn 执行可观察的线程
 * 2. subscribeOn 执行订阅回调的线程
 * 3. registerLifecycle 注册 创建 和 销毁 状态，避免内存泄露
 * 4. observable 要执行的观察者
 * 5. merge 执行的下游合并几条异步结果
 * 6. subscribe 订阅返回合并数据的结果
 * @param <T> returns the available object.
 */
public class MergeObservable<T> {

    private Observer<T> task;
    private List<Function<T, ?>> functions;
    /**
     * A fresh SparseArray is created for each run and shared by all the IO jobs, which write it
     * only inside the synchronized setResult.
     */
    private SparseArray<Object> result;
    private Scheduler schedulerObservable;
    private Scheduler schedulerSubscribe;
    private final Scheduler defaultScheduler;
    private MergeCallback callback;
    /**
     * Checked before each scheduling step, so after onDestroy any pending job stops at its next
     * check.
     */
    private boolean isDestroy;

    public MergeObservable() {
        this(null);
    }

    public MergeObservable(Observer<T> task) {
        this.task = task;
        this.defaultScheduler = new DefaultScheduler();
    }

    /**
     * 被观察的线程
     */
    public MergeObservable<T> observableOn(final Scheduler schedulerObservable) {

        this.schedulerObservable = schedulerObservable;
        return this;
    }

    /**
     * 订阅回调函数的线程
     */
    public MergeObservable<T> subscribeOn(final Scheduler schedulerSubscribe) {

        this.schedulerSubscribe = schedulerSubscribe;
        return this;
    }

    /**
     * 观察者监听生命周期，Created 将 isDestroy 置 false，Destroyed 将 isDestroy 置 true
     */
    public MergeObservable<T> registerLifecycle(LifecycleOwner owner) {

        // An owner that is already destroyed is not observed, so isDestroy keeps its current
        // value.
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
                    // Clearing callback removes this object's reference to it, and isDestroy makes
                    // every later check skip its step.
                    isDestroy = true;
                    callback = null;
                }
            });
        }
        return this;
    }

    /**
     * @param task 用户自行实现，比如开启子线程取数据
     */
    public MergeObservable<T> observable(final Observer<T> task) {

        this.task = task;
        return this;
    }

    /**
     * @SafeVarargs 注释压制编译器仅针对此 Varargs 的种种报黄
     */
    @SafeVarargs
    public final MergeObservable<T> merge(final Function<T, ?>... functions) {

        // The functions are copied into an ArrayList because callSubscribe clears the list after a
        // run, and the fixed-size list from Arrays.asList would reject clear().
        this.functions = new ArrayList<>(Arrays.asList(functions));
        return this;
    }

    public void subscribe(final MergeCallback callback) {

        this.callback = callback;
        if (task != null) {
            execute(
                    getScheduler(schedulerObservable, task.callOn()),
                    () -> callFunctions(this.task.call())
            );
        } else {
            // Without a task, every merge function receives null as its input.
            execute(schedulerObservable, () -> callFunctions(null));
        }
    }

    private void execute(Scheduler scheduler, Runnable runnable) {
        if (!isDestroy) (scheduler == null ? defaultScheduler : scheduler).execute(runnable);
    }

    private void callFunctions(final T parent) {
        if (!isDestroy) {
            if (functions != null) {
                result = new SparseArray<>();
                for (int index = 0; index < functions.size(); index++) {
                    call(index, parent, functions.get(index));
                }
            } else {
                // With no merge functions set, the callback receives null rather than an empty
                // array.
                result = null;
                callSubscribe();
            }
        }
    }

    private void call(final int index, final T parent, final Function<T, ?> function) {
        if (!isDestroy) {
            execute(Schedulers.IO, () -> {
                // A null entry in the merge list still stores null under its index, so the count
                // can reach the list size.
                setResult(index, function != null ? function.call(parent) : null);
            });
        }
    }

    private synchronized void setResult(final int index, final Object obj) {
        if (!isDestroy) {
            result.put(index, obj);
            // Completion is counted by distinct keys. With three functions, the callback fires
            // after the third put, whatever order the IO jobs finish in. A null result still
            // counts, because put stores it.
            if (result.size() == functions.size()) {
                callSubscribe();
            }
        }
    }

    private void callSubscribe() {
        if (functions != null) functions.clear();
        if (callback != null && !isDestroy) {
            execute(schedulerSubscribe, () -> callback.onCallback(result));
        }
    }

    private Scheduler getScheduler(final Scheduler primary, final Scheduler def) {
        return primary != null ? primary : def;
    }
}
