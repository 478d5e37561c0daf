package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 全渠道父级信息服务接口
 */
@Repository
public class DisChannelPlistServiceRepository extends SupperFacade {
}
