/*
 * Registered as a Spring bean through @Repository, it forwards a JSON string and the user session
 * to the st.stSaleminnum.makeSaleminnum operation through the htmlIBaseService inherited from
 * SupperFacade.
 */
package com.altelio.laser.controller.facade.st.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 起订量服务接口
 */
@Repository
public class StSaleminnumServiceRepository extends SupperFacade {

    /**
     * makeSaleminnum
     * @param json json
     * @param userSession userSession
     * @return 结果
     */
    public HtmlJsonReBean makeSaleminnum(String json, UserSession userSession) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSaleminnum.makeSaleminnum");
        pmap.putParam("json", json);
        // The session object goes in through putParamToJson, while the json argument went in as a
        // plain string through putParam.
        pmap.putParamToJson("userSession", userSession);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
