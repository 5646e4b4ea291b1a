/*
 * Shared scheduler instances, created once when the class loads, for callers to reuse.
 */
package com.lanrelix.common.method.scheduler;

public class Schedulers {

    public static final Scheduler DEFAULT = new DefaultScheduler();

    public static final Scheduler IO = new ExecutorScheduler();

    public static final Scheduler MAIN = new MainScheduler();
}
