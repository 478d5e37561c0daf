package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 结算设置服务接口
 */
@Repository
public class PteBalanceBaseServiceRepository extends SupperFacade {
}
