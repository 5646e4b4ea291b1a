/*
 * Type-preserving function base whose callOn returns Schedulers.MAIN; Observable runs the step
 * there unless functionOn overrides it.
 */
package com.lanrelix.common.method.function;

import com.lanrelix.common.method.scheduler.Scheduler;
import com.lanrelix.common.method.scheduler.Schedulers;

/**
 * 这是一个在主线程运行的 Function
 * @param <P> 传递的数据和返回的数据类型一致
 */
public abstract class MainFunction<P> implements Function<P, P> {

    @Override
    public Scheduler callOn() {
        return Schedulers.MAIN;
    }
}
