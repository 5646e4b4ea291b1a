/*
 * Abstraction for where a Runnable runs, decided by each implementation.
 */
package com.lanrelix.common.method.scheduler;

/**
 * 执行任务的调度器
 */
public interface Scheduler {
    void execute(Runnable r);
}
