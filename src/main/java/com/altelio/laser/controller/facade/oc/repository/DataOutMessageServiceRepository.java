/*
 * Sends outgoing-message requests through the inherited htmlIBaseService. Each method builds a
 * parameter object under a fixed operation name, puts the caller's map under the key "map", and
 * returns the reply read as a Map.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * 前置机接口
 * 
 *
 */
@Repository
public class DataOutMessageServiceRepository extends SupperFacade {
	public Map<String, Object> checkMessage(Map<String, Object> map) {
		// checkMessage and sendMessage differ only in this operation string, so a change to how
		// arguments are packed must be made in both.
		PostParamMap<String, Object> pmap = new PostParamMap("data.outMessage.checkMessage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, Map.class);
	}

	public Map<String, Object> sendMessage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("data.outMessage.sendMessage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
