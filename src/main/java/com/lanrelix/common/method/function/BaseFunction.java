/*
 * Base for functions that may change the value's type; callOn returns Schedulers.DEFAULT, so
 * subclasses implement only call.
 */
package com.lanrelix.common.method.function;

import com.lanrelix.common.method.scheduler.Scheduler;
import com.lanrelix.common.method.scheduler.Schedulers;

/**
 *
 * @param <P> 传入的数据类型
 * @param <R> 返回的类型
 */
public abstract class BaseFunction<P, R> implements Function<P, R>{

    @Override
    public Scheduler callOn() {
        return Schedulers.DEFAULT;
    }
}
