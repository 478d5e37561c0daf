package com.altelio.laser.controller.facade.inv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 发票税率服务接口
 */
@Repository
public class InvInvrateServiceRepository extends SupperFacade {
}
