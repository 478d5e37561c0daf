package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 发送数据明细服务接口
 */
@Repository
public class PteChannelsendListServiceRepository extends SupperFacade {
}
