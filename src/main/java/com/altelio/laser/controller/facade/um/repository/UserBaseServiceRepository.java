package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.SupperFacade;
import org.springframework.stereotype.Repository;


/**
 * 用户基础服务接口
 */
@Repository
public class UserBaseServiceRepository extends SupperFacade {
}
