package com.lanrelix.common.method.function;

import com.lanrelix.common.method.scheduler.Scheduler;
import com.lanrelix.common.method.scheduler.Schedulers;

/**
 * 这是一个在 io 线程运行的 Function
 * @param <P> 传递的数据和返回的数据类型一致
 */
public abstract class ExecutorFunction<P> implements Function<P, P> {

    /**
     * Runs on IO unless Observable.functionOn is set, which takes precedence.
     */
    @Override
    public Scheduler callOn() {
        return Schedulers.IO;
    }
}
