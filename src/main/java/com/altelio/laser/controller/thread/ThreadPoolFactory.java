/*
 * Caches named ThreadPoolExecutor instances in a static map so that a repeated name returns the
 * same pool. Both shortcuts use storeToDepartThreadPoolMap under different keys, and each new pool
 * gets a thread factory that numbers its threads.
 */
package com.altelio.laser.controller.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.altelio.laser.controller.springmvc.thread.BlockingPolicyWithReport;

/**
 * 生成线程池工厂
 */
public class ThreadPoolFactory {

    public final static int CPUS = 4;
    public final static int SERVER_POOL_CORE_SIZE_DEFAULT = CPUS;
    public final static int SERVER_POOL_MAX_SIZE_DEFAULT = 50;
    /**
     * 30 * 60 * 1000 = 1,800,000 milliseconds (30 minutes), read with TimeUnit.MILLISECONDS as the
     * idle time before threads above the core count end.
     */
    public final static int SERVER_POOL_KEEP_ALIVE_TIME_DEFAULT = 30 * 60 * 1000;
    public final static int SERVER_POOL_QUEUE_SIZE_DEFAULT = 10240;

    private static Map<String,ThreadPoolExecutor> storeToDepartThreadPoolMap = new HashMap<> ();

    public static ThreadPoolExecutor createStoreToDepartThreadPoo(){
        return createThreadPoolExecutor (storeToDepartThreadPoolMap,"SYN_STORE_TO_DEPART_POOL_");
    }

    public static ThreadPoolExecutor createPriceThreadPool(){
        return createThreadPoolExecutor (storeToDepartThreadPoolMap,"SYN_PRICE_POOL_");
    }


    public static ThreadPoolExecutor createThreadPoolExecutor(Map<String, ThreadPoolExecutor> executePoolMap,
                                                              String executePoolName) {
        ThreadPoolExecutor threadPoolExecutor = executePoolMap.get (executePoolName);
        if (threadPoolExecutor == null){
            // Threads beyond the 16 core ones start only once the 10240-slot queue is full; with
            // 100 threads busy and a full queue, tasks go to BlockingPolicyWithReport.
            ThreadPoolExecutor executePool = new ThreadPoolExecutor(16, 100, SERVER_POOL_KEEP_ALIVE_TIME_DEFAULT,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(SERVER_POOL_QUEUE_SIZE_DEFAULT), createThreadFactory(executePoolName),
                        new BlockingPolicyWithReport());
            // put returns the prior value for the key, null here since get found none, so the
            // check below falls back to the new pool.
            threadPoolExecutor = executePoolMap.put(executePoolName,executePool);
            if (threadPoolExecutor == null){
                threadPoolExecutor = executePool;
            }
        }
        return threadPoolExecutor;
    }
    private  static ThreadFactory createThreadFactory(String threadName){
        ThreadFactory namedThreadFactory = new ThreadFactory() {
            private AtomicInteger number = new AtomicInteger(0);
            @Override
            public Thread newThread(Runnable runnable) {
                // Counting starts at 0 per factory, e.g. "SYN_PRICE_POOL_-0", then
                // "SYN_PRICE_POOL_-1".
                return new Thread(runnable,threadName+"-"+number.getAndIncrement ());
            }
        };
        return namedThreadFactory;
    }

}
