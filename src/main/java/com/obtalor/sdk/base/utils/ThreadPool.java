/*
 * Holds one process-wide cached pool. It starts a thread whenever none is idle and reuses idle
 * ones, so a submitted task never waits behind another.
 */
package com.obtalor.sdk.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return pool;
    }
}
