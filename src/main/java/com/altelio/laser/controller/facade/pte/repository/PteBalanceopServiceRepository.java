package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 待结算流水服务接口
 */
@Repository
public class PteBalanceopServiceRepository extends SupperFacade {
}
