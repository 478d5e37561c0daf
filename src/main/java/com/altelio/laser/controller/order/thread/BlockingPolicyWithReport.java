package com.altelio.laser.controller.order.thread;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程池满时的拒绝策略：记下线程池的状态，再阻塞等待队列有空位放入任务
 */
public class BlockingPolicyWithReport implements RejectedExecutionHandler {

    private static final Logger log = LoggerFactory.getLogger(BlockingPolicyWithReport.class);

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        log.warn("thread pool is full, waiting: poolSize={}, active={}, queued={}, completed={}",
                executor.getPoolSize(), executor.getActiveCount(), executor.getQueue().size(), executor.getCompletedTaskCount());
        if (executor.isShutdown()) {
            throw new RejectedExecutionException("thread pool is shut down");
        }
        try {
            executor.getQueue().put(r);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RejectedExecutionException("interrupted while waiting for the queue", e);
        }
    }
}
