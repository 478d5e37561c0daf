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
		
		// putIfAbsent is atomic, so all callers for one key share the installed lock.
		ReentrantLock newLock = new ReentrantLock();
		lock = lockMap.putIfAbsent(key, newLock);
		if (lock == null) {
			lock = newLock;
		}
		
		// Does not wait: if another call holds this key, the busy error below is returned
		// instead of running the work.
		if(lock.tryLock()) {
			try {
				// The entry may have been removed by a finishing caller; run only if it is still current.
				if (lockMap.get(key) == lock) {
					return mutexFunc.run();
				}
			} finally {
				// Removes the entry only if it still maps to this lock, so the map does not
				// keep one lock per key ever used; removed before unlocking, so a caller that
				// takes this lock afterwards finds it no longer current.
				lockMap.remove(key, lock);
				lock.unlock();
			}
		}
		
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "上一次请求还未结束, 请稍等");
	}
	
}
