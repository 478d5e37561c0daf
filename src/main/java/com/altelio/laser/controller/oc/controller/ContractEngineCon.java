/*
 * Exposes one JSON endpoint, /web/oc/contractEngine/sendSavePayBack.json, which forwards the
 * dataState request parameter to OcContractEngineServiceRepository.sendSavePayBack and returns its
 * result.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
 * 退款进程 服务层
 */
@Controller
@RequestMapping(value = "/web/oc/contractEngine", name = "退款进程")
public class ContractEngineCon extends SpringmvcController {
	private static String CODE = "oc.contractEngine.con";

	@Autowired
	private OcContractEngineServiceRepository ocContractEngineServiceRepository;

	/**
	 * Supplies "contractEngine" as the context name to the inherited controller logic.
	 */
	@Override
	protected String getContext() {
		return "contractEngine";
	}

	/**
	 * 进入退款执行流程
	 * 
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "sendSavePayBack.json", name = "退款进程")
	@ResponseBody
	public HtmlJsonReBean sendSavePayBack(String dataState) {
		// No check is made here: a missing dataState parameter reaches the repository as null, and
		// the repository's HtmlJsonReBean is returned unchanged.
		return ocContractEngineServiceRepository.sendSavePayBack(dataState);
	}

}
