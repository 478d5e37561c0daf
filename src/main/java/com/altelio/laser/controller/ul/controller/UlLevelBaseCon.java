/*
 * Spring MVC controller under /web/ul/ulLevelBase that starts level benefit initialization
 * (等级权益初始化) for the logged-in member. Its one endpoint collects the request parameters into a map,
 * adds the member code and name from the user session, and passes the map to
 * UlLevelBaseServiceRepository, whose HtmlJsonReBean result is returned as the JSON body.
 */
package com.altelio.laser.controller.ul.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.repository.UlLevelBaseServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ul/ulLevelBase", name = "等级基础")
public class UlLevelBaseCon extends SpringmvcController {
    private static String CODE = "ul.ulLevelBase.con";

    @Autowired
    private UlLevelBaseServiceRepository ulLevelBaseServiceRepository;
    /**
     * Overrides the base class's context hook with "ulLevel", which differs from the "ulLevelBase"
     * segment of the mapping path.
     */
    @Override
    protected String getContext() {
        return "ulLevel";
    }

    /**
     * 会员等级权益初始化
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveUlLevelInitialization.json", name = "等级权益初始化")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelInitialization(HttpServletRequest request) {
        // The map starts from whatever the request carries, so client-supplied keys reach the
        // service together with the two session values.
        Map<String, Object> param=assemMapParam(request);
        UserSession userSession=getUserSession(request);
        // These puts run after the map is built, so the session's member code and name replace any
        // memberMcode or memberMname the client sent.
        param.put("memberMcode",userSession.getUserPcode());
        param.put("memberMname",userSession.getMerberCompname());
        return ulLevelBaseServiceRepository.saveUlLevelInitialization(param);
    }

}
