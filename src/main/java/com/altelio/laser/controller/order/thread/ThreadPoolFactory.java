/*
 * Builds named thread pools and caches them in a map by name, so repeat calls for one name get the
 * stored pool. Each public entry point passes a fixed name, and threads are named from it plus a
 * counter.
 */
package com.altelio.laser.controller.order.thread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
* 线程池管理
*/
public class ThreadPoolFactory {

	/**
	 * At least 2, so the pool sizes below never fall under those for two CPUs.
	 */
	public static final int CPUS = Math.max(2, Runtime.getRuntime().availableProcessors());
	public static final int SERVER_POOL_CORE_SIZE_DEFAULT = 4;
	public static final int SERVER_POOL_MAX_SIZE_DEFAULT = 50;
	public static final int SERVER_POOL_KEEP_ALIVE_TIME_DEFAULT = 1800000;
	public static final int SERVER_POOL_QUEUE_SIZE_DEFAULT = 10240;
	@SuppressWarnings("rawtypes")
    private static Map<String, ThreadPoolExecutor> storeToDepartThreadPoolMap = new ConcurrentHashMap();

	/**
	 * 店铺转发到部门表专用线程池
	 */
	public static ThreadPoolExecutor createStoreToDepartThreadPoo() {
		return createThreadPoolExecutor(storeToDepartThreadPoolMap, "SYN_STORE_TO_DEPART_POOL_");
	}

	/**
     * 商品到价格表专用线程池
     */
    public static ThreadPoolExecutor createPriceThreadPool() {
        return createThreadPoolExecutor(storeToDepartThreadPoolMap, "SYN_PRICE_POOL_");
    }
	/**
	 * 创建线程池
	 */
	public static ThreadPoolExecutor createThreadPoolExecutor(Map<String, ThreadPoolExecutor> executorMap,
			String poolName) {
		ThreadPoolExecutor threadPoolExecutor = executorMap.get(poolName);
		if (null == threadPoolExecutor) {
			// Core size is CPUS*4; since CPUS is at least 2, CPUS*50 is at least 100, so the
			// maximum is always 100. With 8 CPUs: core 32, max 100. Keep-alive is 30 minutes.
			ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(CPUS * 4,
					CPUS * 50 > 100 ? 100 : CPUS * 50,
				SERVER_POOL_KEEP_ALIVE_TIME_DEFAULT, // 1800000,
				TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue(SERVER_POOL_QUEUE_SIZE_DEFAULT),
				createThreadFactory(poolName),
				new BlockingPolicyWithReport());
			// Null means the new pool was stored, so it is the one returned.
			threadPoolExecutor = putIfAbsent(poolName, newThreadPool, executorMap);
			if (threadPoolExecutor == null) {
				threadPoolExecutor = newThreadPool;
			}
		}
		return threadPoolExecutor;
	}

	public static ThreadPoolExecutor putIfAbsent(String key, ThreadPoolExecutor value,
			Map<String, ThreadPoolExecutor> executorMap) {
		// Returns the existing pool, or put's result, which is null for a new key.
		ThreadPoolExecutor v = executorMap.get(key);
		if (v == null) {
			v = executorMap.put(key, value);
		}
		return v;
	}

	private static ThreadFactory createThreadFactory(final String threadName) {
		return new ThreadFactory() {
			private AtomicInteger number = new AtomicInteger(0);

			@Override
			public Thread newThread(Runnable runnable) {
				// The counter starts at 0, e.g. SYN_PRICE_POOL_-0.
				return new Thread(runnable, threadName + "-" + number.getAndIncrement());
			}
		};
	}
}
