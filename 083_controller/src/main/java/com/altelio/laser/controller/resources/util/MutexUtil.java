/*
 * Runs a callback under a per-key lock without waiting; when the key's lock is held elsewhere, an
 * error response bean is returned instead. Locks sit in a shared static map and are removed after
 * each run.
 */
package com.altelio.laser.controller.resources.util;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 互斥量工具
 * 
 */
public class MutexUtil {
	
	private static final ConcurrentHashMap<String, ReentrantLock> lockMap = new ConcurrentHashMap<String, ReentrantLock>();
	
	
	/**
	 * 添加互斥量
	 * @param key
	 * @param mutexFunc
	 * @return
	 */
	public static Object mutex(String key, MutexFunc mutexFunc) {
		ReentrantLock lock = null;
		
		if (lockMap.get(key) == null) {
			lockMap.put(key, new ReentrantLock());
		}
		
		lock = lockMap.get(key);
		
		try {
			if(lock.tryLock()) {
				try {
					return mutexFunc.run();
				} finally {
					lock.unlock();
					// Removes the entry only while it still maps to this lock.
					lockMap.remove(key, lock);
				}
			}
		} catch(NullPointerException e) {
			// 锁已被其他请求移除
		}
		
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "上一次请求还未结束, 请稍等");
	}
	
}
