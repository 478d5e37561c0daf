/*
 * Spring MVC controller under /web/ul/ulLevelListconf with one parameterless endpoint that asks
 * UlLevelUllistconfServiceRepository to load the level rule detail cache and returns its
 * HtmlJsonReBean as JSON.
 */
package com.altelio.laser.controller.ul.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.repository.UlLevelUllistconfServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ul/ulLevelListconf", name = "加载等级规则明细Cache")
public class UlLevelListconfCon extends SpringmvcController {
    private static String CODE = "ul.ulLevelListconf.con";

    @Autowired
    private UlLevelUllistconfServiceRepository ulLevelUllistconfServiceRepository;

    @Override
    protected String getContext() {
        // Matches the last segment of the mapping path.
        return "ulLevelListconf";
    }

    /**
     * 加载等级规则明细Cache
     *
     * @return
     */
    @RequestMapping(value = "queryLevelListconfCache.json", name = "加载等级规则明细Cache")
    @ResponseBody
    public HtmlJsonReBean queryLevelListconfCache() {
        // No tenant, session or request data is read, so every caller triggers the same call.
        return ulLevelUllistconfServiceRepository.queryLevelListconfCache();
    }

}
