package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 结算流水商品服务接口
 */
@Repository
public class PteBalancelistGoodsServiceRepository extends SupperFacade {
}
