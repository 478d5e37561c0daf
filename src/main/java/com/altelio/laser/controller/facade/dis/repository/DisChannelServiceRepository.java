package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 渠道定义服务接口
 */
@Repository
public class DisChannelServiceRepository extends SupperFacade {
}
