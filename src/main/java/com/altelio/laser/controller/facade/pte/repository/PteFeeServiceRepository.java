package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 费用设置服务接口
 */
@Repository
public class PteFeeServiceRepository extends SupperFacade {
}
