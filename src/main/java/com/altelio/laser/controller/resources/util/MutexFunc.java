/*
 * Callback that MutexUtil.mutex runs under a per-key lock, returning its result.
 */
package com.altelio.laser.controller.resources.util;

/**
 * 包含互斥量的函数式接口
 * 
 *
 */
public interface MutexFunc {

	Object run();
	
}
