/*
 * Hands each non-null task to a cached thread pool that each instance creates once, so execute
 * returns at once and the task runs later on a pooled thread.
 */
package com.lanrelix.common.method.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorScheduler implements Scheduler {
    private final ExecutorService executor;

    public ExecutorScheduler() {
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public void execute(Runnable r) {
        System.out.println("This is executor thread.");
        if (r != null) {
            executor.execute(r);
        }
        //cachedThreadPool,这里使用Executors类的Executors.newCachedThreadPool()方法创建一个可根据实际情况调整创建线程数的线程池。
        //这里创建的线程不会超过任务数量，当线程指定时间没有运行，则会回收该线程。
    }
}
