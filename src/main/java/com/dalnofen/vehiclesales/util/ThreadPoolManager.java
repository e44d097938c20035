/*
 * Shares one fixed-size thread pool across the app through an eagerly created singleton. Core and
 * maximum sizes are equal and the queue is unbounded, so tasks beyond the thread count wait in the
 * queue.
 */
package com.dalnofen.vehiclesales.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPoolManager mInstance = new ThreadPoolManager();
    public static ThreadPoolManager getInstance(){
        return mInstance;
    }

    //非核心线程闲置时超时1小时
    private long keepAliveTime = 1;
    private TimeUnit unit = TimeUnit.HOURS;
    /**
     * For example, 4 processors give 4 * 2 + 1 = 9 threads.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    private int maximumPoolSize = corePoolSize;

    private ThreadPoolExecutor executor;
    private ThreadPoolManager(){
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveTime, unit, new LinkedBlockingQueue<>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
    }

    public void execute(Runnable r){
        if (r == null) {
            return;
        }
        // Under AbortPolicy, a task the executor rejects makes this call throw
        // RejectedExecutionException.
        executor.execute(r);
    }

    public void remove(Runnable r){
        if (r == null) {
            return;
        }
        // This only removes a task that is still waiting in the queue; a task that is already
        // running is unaffected.
        executor.remove(r);
    }
}
