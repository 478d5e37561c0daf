/*
 * Wraps one cache reload as a Runnable so it can be handed to a thread; each run calls loadcache
 * on the repository passed to the constructor.
 */
package com.altelio.laser.controller.cms.loadcachethread;

import com.altelio.laser.controller.facade.cms.repository.CmsTginfoServiceRepository;

public class LoadCacheThread implements Runnable {
	
	private CmsTginfoServiceRepository cmsTginfoServiceRepository;
	
	public LoadCacheThread(CmsTginfoServiceRepository cmsTginfoServiceRepository) {
		this.cmsTginfoServiceRepository = cmsTginfoServiceRepository;
		
	}
	
	public LoadCacheThread() {
	}
	
	@Override
	public void run() {
		cmsTginfoServiceRepository.loadcache();
	}

}
