package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 支付交易服务接口
 */
@Repository
public class PtePtradeServiceRepository extends SupperFacade {
}
