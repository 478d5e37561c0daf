/*
 * Asks the remote service to load the level detail configuration cache. Its one method sends a
 * PostParamMap holding only the route ul.levelListconf.queryLevelListconfCache and returns the
 * reply bean.
 */
package com.altelio.laser.controller.facade.ul.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 等级规则明细配置服务接口
 */
@Repository
public class UlLevelUllistconfServiceRepository extends SupperFacade {

    /**
     * 加载等级规则明细缓存
     * @return 处理结果
     */
    public HtmlJsonReBean queryLevelListconfCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelListconf.queryLevelListconfCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
