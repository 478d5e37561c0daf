/*
 * Spring repository that sends a category save through the service inherited from SupperFacade and
 * maps the reply to a list of AiChannelSendReDomain.
 */
package com.altelio.laser.controller.facade.ai.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.ai.domain.AiCclassDomain;
import com.altelio.laser.controller.facade.ai.domain.AiChannelSendReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 小程序类目服务接口
 */
@Repository
public class AiCclassServiceRepository extends SupperFacade {

    /**
     * 保存小程序类目
     * @param aiCclassDomain 小程序类目
     * @return 渠道发送信息
     */
    public List<AiChannelSendReDomain> saveAiCclass(AiCclassDomain aiCclassDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ai.cclass.saveAiCclass");
        // The domain goes under the key "aiCclassDomain" via putParamToJson, so the receiving side
        // must read that same key.
        pmap.putParamToJson("aiCclassDomain", aiCclassDomain);
        return htmlIBaseService.senReList(pmap, AiChannelSendReDomain.class);
    }
}
