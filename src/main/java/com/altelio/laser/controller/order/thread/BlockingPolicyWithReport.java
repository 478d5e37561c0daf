package com.altelio.laser.controller.order.thread;

/**
 * 线程池满时的拒绝策略：记录日志后阻塞等待队列有空位再放入任务
 */
public class BlockingPolicyWithReport extends com.altelio.laser.controller.springmvc.thread.BlockingPolicyWithReport {
}
