package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 营销任务服务接口
 */
@Repository
public class PmPtaskServiceRepository extends SupperFacade {
}
