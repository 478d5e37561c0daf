package com.altelio.laser.controller.facade.pro.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 项目服务接口
 */
@Repository
public class ProProjectServiceRepository extends SupperFacade {
}
