/*
 * Spring MVC controller under /web/rs/flowData whose single endpoint starts the flow data process
 * through its repository and returns the repository's JSON result bean. It takes no parameters and
 * adds no tenant or session context.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.repository.RsFlowDataServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/flowData", name = "商品推送")
public class FlowDataCon extends SpringmvcController {

    private static String CODE = "rs.flowData.con";
    
    @Autowired
    private RsFlowDataServiceRepository rsFlowDataServiceRepository;
    
    @Override
    protected String getContext() {
        // Context name reported to the SpringmvcController base.
        return "flowData";
    }
    
    @RequestMapping(value = "loadFlowDataProcess.json", name = "商品推送")
    @ResponseBody
    public HtmlJsonReBean loadFlowDataProcess() {
        // Called with no input, so the repository alone decides which data is processed.
        return rsFlowDataServiceRepository.loadFlowDataProcess();
    }
}
