package com.altelio.laser.controller.facade.tm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 租户选择场景服务接口
 */
@Repository
public class TmTmsceneServiceRepository extends SupperFacade {
}
