package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 渠道退单服务接口
 */
@Repository
public class DisRefundServiceRepository extends SupperFacade {
}
