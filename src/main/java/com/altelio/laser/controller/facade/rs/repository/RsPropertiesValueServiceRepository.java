/*
 * Forwards save, get-by-id, update, delete and paged-query calls for goods property values to the
 * remote service. Each method builds a PostParamMap with a route under rs.propertiesValue,
 * attaches the domain object, the id or the filter map, and sends the map through the inherited
 * htmlIBaseService. Writes return the service's HtmlJsonReBean unchanged. Reads come back as
 * RsPropertiesValueReDomain, either singly by cast or in a typed SupQueryResult page.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesValueDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesValueReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 商品属性值服务接口
 */
@Repository
public class RsPropertiesValueServiceRepository extends SupperFacade {

    /**
     * 保存商品属性值
     * @param rsPropertiesValueDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean savePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.propertiesValue.savePropertiesValue");
        // The domain object goes in whole under the key rsPropertiesValueDomain, which
        // updatePropertiesValue also uses.
        pmap.putParamToJson("rsPropertiesValueDomain", rsPropertiesValueDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取商品属性值
     * @param propertiesValueId 物理id
     * @return 结果
     */
    public RsPropertiesValueReDomain getPropertiesValue(Integer propertiesValueId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.propertiesValue.getPropertiesValue");
        pmap.putParam("propertiesValueId", propertiesValueId);
        // The result is cast to RsPropertiesValueReDomain. A null passes through, while any other
        // type would throw ClassCastException.
        return (RsPropertiesValueReDomain) htmlIBaseService.senReObject(pmap, RsPropertiesValueReDomain.class);
    }

    /**
     * 修改商品属性值
     * @param rsPropertiesValueDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updatePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.propertiesValue.updatePropertiesValue");
        // The key is the same as in the save call, so only the route marks this request as an
        // update.
        pmap.putParamToJson("rsPropertiesValueDomain", rsPropertiesValueDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品属性值
     * @param propertiesValueId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deletePropertiesValue(Integer propertiesValueId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.propertiesValue.deletePropertiesValue");
        // Only the id is sent, under the key propertiesValueId, which getPropertiesValue also
        // uses.
        pmap.putParam("propertiesValueId", propertiesValueId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品属性值
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsPropertiesValueReDomain> queryPropertiesValuePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.propertiesValue.queryPropertiesValuePage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and each row of the page is built as
        // RsPropertiesValueReDomain.
        return htmlIBaseService.sendReSupObject(pmap, RsPropertiesValueReDomain.class);
    }
}
