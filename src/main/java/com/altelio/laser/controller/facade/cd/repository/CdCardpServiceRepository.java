package com.altelio.laser.controller.facade.cd.repository;

import org.springframework.stereotype.Repository;

/**
 * 卡密服务接口
 */
@Repository
public class CdCardpServiceRepository extends CdCardpCardServiceRepository {
}
