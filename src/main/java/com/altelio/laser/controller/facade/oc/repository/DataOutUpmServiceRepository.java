/*
 * Requests data through the inherited htmlIBaseService. getUpm wraps the caller's map under the
 * key "map" in a parameter object for "data.outUpm.getUpm" and returns the reply.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * 前置机 接口
 * 
 *
 */
@Repository
public class DataOutUpmServiceRepository extends SupperFacade {
	public Map<String, Object> getUpm(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("data.outUpm.getUpm");
		pmap.putParamToJson("map", map);
		// The reply is read as a raw Map, so its entry types are not checked here.
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
