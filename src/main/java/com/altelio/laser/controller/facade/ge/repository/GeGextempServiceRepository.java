package com.altelio.laser.controller.facade.ge.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 运费模板服务接口
 */
@Repository
public class GeGextempServiceRepository extends SupperFacade {
}
