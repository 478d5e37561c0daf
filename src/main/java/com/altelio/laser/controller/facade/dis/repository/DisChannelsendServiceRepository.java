package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 渠道信息推送流水服务接口
 */
@Repository
public class DisChannelsendServiceRepository extends SupperFacade {
}
