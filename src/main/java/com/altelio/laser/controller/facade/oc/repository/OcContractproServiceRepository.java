package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 订单项目服务接口
 */
@Repository
public class OcContractproServiceRepository extends SupperFacade {
}
