/*
 * One cached thread pool, shared by every caller of getExecutor, that creates threads as needed.
 */
package com.dorvivia.logcat.internel;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtil {

    private static final Executor sExecutor = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return sExecutor;
    }
}
