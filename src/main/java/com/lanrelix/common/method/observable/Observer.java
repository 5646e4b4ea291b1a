/*
 * Producer of a chain's first value, together with the scheduler its call should run on.
 */
package com.lanrelix.common.method.observable;

import com.lanrelix.common.method.scheduler.Scheduler;

public interface Observer<T> {

    T call();

    Scheduler callOn();
}
