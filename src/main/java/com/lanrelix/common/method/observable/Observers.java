/*
 * Producer base whose callOn returns Schedulers.DEFAULT, so subclasses implement only call.
 */
package com.lanrelix.common.method.observable;

import com.lanrelix.common.method.scheduler.Scheduler;
import com.lanrelix.common.method.scheduler.Schedulers;

public abstract class Observers<T> implements Observer<T> {

    @Override
    public Scheduler callOn() {
        return Schedulers.DEFAULT;
    }
}
