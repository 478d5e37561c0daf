package com.altelio.laser.controller.facade.cm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 渠道配置服务接口
 */
@Repository
public class CmFchannelConfigServiceRepository extends SupperFacade {
}
