/*
 * Manages process models through remote calls keyed by modelId. Reads, saves and queries go to
 * act.model services. Deploy, delete, batch delete and form save go to act.channelsendBase
 * services. Most results come back as an HtmlJsonReBean, while getEditorJson casts its result to a
 * Jackson ObjectNode and queryModel returns PageData rows.
 */
package com.altelio.laser.controller.facade.act.repository;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description 流程模型
 *
 */
@Repository
public class ActModelServiceRepository extends SupperFacade {

	public HtmlJsonReBean getXmlFromModelId(String modelId) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.model.viewXmlFromModelId");
		jsonBean.putParam("modelId", modelId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}

	/**
	 * modelId is added as a plain parameter, while the String-to-String map goes through
	 * putParamToJson under the key map.
	 */
	public HtmlJsonReBean saveModel(String modelId, Map<String, String> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.model.saveModel");
		jsonBean.putParam("modelId", modelId);
		jsonBean.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}

	/**
	 * Nothing is checked locally before sending; the answer comes back wrapped in an
	 * HtmlJsonReBean.
	 */
	public HtmlJsonReBean isCanexportXml(String modelId) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.model.isCanexportXml");
		jsonBean.putParam("modelId", modelId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}

	public HtmlJsonReBean saveDeployment(String modelId) {
		// Deploying a model, like the delete and form-save calls below, is routed to an
		// act.channelsendBase service rather than an act.model one.
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendSaveDeployment");
		jsonBean.putParam("modelId", modelId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public ObjectNode getEditorJson(String modelId) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.model.getEditorJson");
		jsonBean.putParam("modelId", modelId);
		// The cast throws ClassCastException if senReObject returns anything other than an
		// ObjectNode.
		return (ObjectNode) htmlIBaseService.senReObject(jsonBean, ObjectNode.class);
	}
	public HtmlJsonReBean deleteModel(String modelId) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendDeleteModel");
		jsonBean.putParam("modelId", modelId);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}

	public HtmlJsonReBean saveModelForm(Map<String, Object> map) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendSaveModelForm");
		jsonBean.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
	public SupQueryResult<PageData> queryModel(Map<String, Object> map){
		PostParamMap<String,Object> postParamMap = new PostParamMap<>("act.model.queryModel");
		postParamMap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(postParamMap, PageData.class);
	}
	public HtmlJsonReBean deleteModelBatch(String ids) {
		PostParamMap<String, Object> jsonBean = new PostParamMap<String, Object>("act.channelsendBase.sendDeleteModelBatch");
		// ids is a single String added with putParamToJson, unlike the plain putParam used for ids
		// in ActProcdefServiceRepository.deleteProcdefBatch.
		jsonBean.putParamToJson("ids", ids);
		return htmlIBaseService.sendMesReBean(jsonBean);
	}
}
