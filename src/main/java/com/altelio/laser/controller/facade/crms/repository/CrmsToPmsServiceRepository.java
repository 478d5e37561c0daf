/*
 * Forwards customer and contact create and update requests: each of the four methods wraps the
 * caller's map under the key "map", sends it to a bare route name (addCustmer, modifyCustmer,
 * addContacts, modifyContacts) through the inherited htmlIBaseService, logs the reply and returns
 * it unchanged. No state is shared between calls.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

//客户及联系人添加，更新接口
@Repository
public class CrmsToPmsServiceRepository extends SupperFacade {

    //客户添加接口
    public HtmlJsonReBean queryAddCompany(Map<String, Object> map) {
        logger.error("接收map",map);
        // Route names here carry no dotted prefix, and "Custmer" is spelled as written; the string
        // itself is the request's address.
        PostParamMap<String, Object> pmap = new PostParamMap<>("addCustmer");
        pmap.putParamToJson("map", map);
        HtmlJsonReBean supQueryResult = htmlIBaseService.sendMesReBean(pmap);
        logger.error(" service 退出 返回值1*****************是：", supQueryResult);
        // getDataObj is called on the reply, so this method, unlike the other three, dereferences
        // the result before returning it.
        logger.error(" service 退出 返回值2*****************是：", (Object) supQueryResult.getDataObj());
        return supQueryResult;
    }

    //客户更新接口
    public HtmlJsonReBean queryUpdateCompany(Map<String, Object> map) {
        logger.error("接收map",map);
        PostParamMap<String, Object> pmap = new PostParamMap<>("modifyCustmer");
        pmap.putParamToJson("map", map);
        HtmlJsonReBean supQueryResult = htmlIBaseService.sendMesReBean(pmap);
        logger.error(" service 退出 返回值是：", supQueryResult);
        return supQueryResult;
    }

    //客户联系人添加接口
    public HtmlJsonReBean queryAddCompanyContacts(Map<String, Object> map) {
        logger.error("接收map",map);
        PostParamMap<String, Object> pmap = new PostParamMap<>("addContacts");
        pmap.putParamToJson("map", map);
        HtmlJsonReBean supQueryResult = htmlIBaseService.sendMesReBean(pmap);
        logger.error(" service 退出 返回值是：", supQueryResult);
        return supQueryResult;
    }

    //客户联系人更新接口
    public HtmlJsonReBean queryUpdateCompanyContacts(Map<String, Object> map) {
        logger.error("接收map",map);
        PostParamMap<String, Object> pmap = new PostParamMap<>("modifyContacts");
        pmap.putParamToJson("map", map);
        HtmlJsonReBean supQueryResult = htmlIBaseService.sendMesReBean(pmap);
        logger.error(" service 退出 返回值是：", supQueryResult);
        return supQueryResult;
    }
}
