/*
 * Thread-pool rejection handler that, instead of dropping a rejected task, logs the pool's load
 * and blocks the submitting thread until the work queue takes the task; it refuses only after
 * shutdown or an interrupted wait.
 */
package com.altelio.laser.controller.springmvc.thread;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程池满时的拒绝策略：记录日志后阻塞等待队列有空位再放入任务
 */
public class BlockingPolicyWithReport implements RejectedExecutionHandler {

    private static final Logger logger = LoggerFactory.getLogger(BlockingPolicyWithReport.class);

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (executor.isShutdown()) {
            throw new RejectedExecutionException("线程池已关闭，任务被拒绝");
        }
        logger.warn("线程池已满，等待队列空位：active={}, pool={}, queue={}",
                executor.getActiveCount(), executor.getPoolSize(), executor.getQueue().size());
        try {
            executor.getQueue().put(r);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption after
            // catching the rejection.
            Thread.currentThread().interrupt();
            throw new RejectedExecutionException("等待线程池队列时被中断", e);
        }
    }
}
