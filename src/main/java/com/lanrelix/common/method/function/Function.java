package com.lanrelix.common.method.function;

import com.lanrelix.common.method.scheduler.Scheduler;

/**
 *
 * @param <P> 传入的数据类型
 * @param <R> 返回的类型
 */
public interface Function<P, R> {

    R call(P parent);

    /**
     * Observable uses this unless functionOn is set. MergeObservable ignores it and always uses
     * IO.
     */
    Scheduler callOn();
}
