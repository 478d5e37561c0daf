package com.altelio.laser.controller.erp.jindeewebapi;

/**
 * 金蝶K3Cloud WebAPI异步调用结果
 */
public class AsyncResult<T> {
}
