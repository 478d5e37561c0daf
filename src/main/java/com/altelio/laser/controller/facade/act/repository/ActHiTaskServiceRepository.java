/*
 * Queries historical task records by sending the caller's filter map through putParamToJson to
 * act.hiTask.queryHiTask, returning the rows as PageData inside a SupQueryResult from the
 * inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.act.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 *
 * @Description 任务历史记录:每个工作节点 - [任务]
 *
 */
@Repository
public class ActHiTaskServiceRepository extends SupperFacade {
	public SupQueryResult<PageData> queryHiTask(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.hiTask.queryHiTask");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
}
