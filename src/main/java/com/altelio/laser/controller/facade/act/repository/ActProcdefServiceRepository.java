/*
 * Lists deployed process definitions and their instances, fetches a deployment's XML or diagram,
 * and deletes deployments through remote services. Queries and reads go to act.procdef services,
 * and deletions go to act.channelsendBase. The diagram is offered in two forms from the same
 * request: getPng wraps it in an HtmlJsonReBean, and getPngNew returns it as a String.
 */
package com.altelio.laser.controller.facade.act.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description 流程定义历史记录 : 流程图部署列表
 *
 */
@Repository
public class ActProcdefServiceRepository extends SupperFacade {
	public SupQueryResult<PageData> queryProcdef(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.procdef.queryProcdef");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
	public HtmlJsonReBean getXml(String deploymentId, String fileName) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.procdef.getXml");
		jsonBean.putParam("deploymentId", deploymentId);
		jsonBean.putParam("fileName", fileName);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean getPng(String deploymentId, String fileName) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.procdef.getPng");
		jsonBean.putParam("deploymentId", deploymentId);
		// fileName is added with putParamToJson here, while getXml adds it with putParam.
		jsonBean.putParamToJson("fileName", fileName);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	/**
	 * Sends the same act.procdef.getPng request as getPng but reads the answer through senReObject
	 * as a String; the cast throws ClassCastException if the result is not a String.
	 */
	public String getPngNew(String deploymentId, String fileName) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.procdef.getPng");
		jsonBean.putParam("deploymentId", deploymentId);
		jsonBean.putParamToJson("fileName", fileName);
		return (String) htmlIBaseService.senReObject(jsonBean, String.class);
	}
	public HtmlJsonReBean deleteProcdef(String deploymentId) {
		// Single and batch deletion both go through act.channelsendBase services, and the batch
		// form takes all ids as one String.
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendDeleteProcdef");
		jsonBean.putParam("deploymentId", deploymentId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public HtmlJsonReBean deleteProcdefBatch(String ids) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendDeleteProcdefBatch");
		jsonBean.putParam("ids", ids);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	/**
	 * queryProcinst targets act.procdef.queryProcinst and returns PageData rows in the same way as
	 * queryProcdef.
	 */
	public SupQueryResult<PageData> queryProcinst(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.procdef.queryProcinst");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
}
