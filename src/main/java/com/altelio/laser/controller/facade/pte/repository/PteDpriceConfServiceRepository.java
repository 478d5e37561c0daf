package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 全渠道商品分润设置配置明细服务接口
 */
@Repository
public class PteDpriceConfServiceRepository extends SupperFacade {
}
