/*
 * Forwards customer requests to crmunverp.crmErpCustomer routes through the inherited
 * htmlIBaseService. One method sends a full customer record for update, and the other sends a
 * customer name to the GetCrmProcessBack route. Both wrap the call with entry and exit logging and
 * return the HtmlJsonReBean unchanged.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmCustomerInfoDomain;

import org.springframework.stereotype.Repository;

@Repository
public class CrmsUpdateCrmCustomerRepository extends SupperFacade {

    /**
     * Despite the query prefix, this sends a write: the customer record goes out as JSON under the
     * key crmCustomerInfo to the UpdateErpCustomerInfo route.
     */
    public HtmlJsonReBean queryUpdateCrmCustomer(CrmCustomerInfoDomain crmCustomerInfoDomain){
        logger.error("CrmsUpdateCrmCustomerRepository.queryUpdateCrmCustomer(): 进入 crmCustomerInfoDomain：",crmCustomerInfoDomain);
        PostParamMap<String, Object> pmap = new PostParamMap<>("crmunverp.crmErpCustomer.UpdateErpCustomerInfo");
        pmap.putParamToJson("crmCustomerInfo", crmCustomerInfoDomain);
        HtmlJsonReBean supQueryResult = htmlIBaseService.sendMesReBean(pmap);
        logger.error("CrmsUpdateCrmCustomerRepository.queryUpdateCrmCustomer() 退出 返回值supQueryResult是：",supQueryResult);
        return supQueryResult;
    }

    /**
     * Only the customer name is sent, and the returned bean is handed back as is.
     */
    public HtmlJsonReBean queryGetCrmProcessBack(String customerName){
        logger.error("CrmsUpdateCrmCustomerRepository.queryGetCrmProcessBack(): 进入 参数customerName是：",customerName);
        PostParamMap<String, Object> pmap = new PostParamMap<>("crmunverp.crmErpCustomer.GetCrmProcessBack");
        pmap.putParamToJson("customerName", customerName);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        logger.error("CrmsUpdateCrmCustomerRepository.queryGetCrmProcessBack() 退出 返回值supQueryResult是：",htmlJsonReBean);
        return htmlJsonReBean;
    }
}
