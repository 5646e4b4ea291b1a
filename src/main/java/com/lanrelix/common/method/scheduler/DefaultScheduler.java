/*
 * Runs a task synchronously on the caller's thread after logging, and ignores a null task.
 */
package com.lanrelix.common.method.scheduler;

public class DefaultScheduler implements Scheduler {
    @Override
    public void execute(Runnable r) {
        System.out.println("This is default thread.");
        if (r != null) {
            r.run();
        }

        //默认情况下（defaultThread），我们使用的线程就是当前线程，即调用者线程
    }
}
