/*
 * Spring MVC controller under /web/oc/contractCulePlatResQustCon that answers three JSON requests
 * about clue orders on the administrator side: fetch one order by id, page the order list, and
 * return the latest review record for an order. Request parsing and contract queries come from
 * helpers inherited from ContractComCon, while the review-record lookup uses the injected process
 * and user repositories. The list query passes its parameters through without rewriting column
 * names.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPprocessReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPprocessServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contractCulePlatResQustCon", name = "管理员端小区线索订单")
public class ContractCulePlatResQustCon extends ContractComCon {
    /**
     * Prefix for log keys; methods append their own suffix such as ".getRulPprocess".
     */
    private static final String CODE = "oc.contractCuleDealerResQustCon.con";


    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
 
    @Override
    protected String getContext() {
        return "contract";
    }

    @RequestMapping(value = "getRulContractToFince.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank id returns a null body rather than an error bean.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    @RequestMapping(value = "queryContractPageToFince.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when a parameter map was built.
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE,"--------------------param is"+param.toString());
        return queryContractPageCom(request,null, param);
    }

    


 
    @RequestMapping(value = "getRulPprocess.json", name = "获取审核人信息")
    @ResponseBody
    public HtmlJsonReBean getRulPprocess(HttpServletRequest httpServletRequest) {
        Map<String, Object> param = assemMapBuyParam(httpServletRequest);
        HtmlJsonReBean reBean = new HtmlJsonReBean();
        // contractBillcode and tenantCode are both required; on failure only a message is set on
        // the bean.
        if (EmptyUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("contractBillcode")) || EmptyUtil.isEmpty(param.get("tenantCode"))) {
            logger.error(CODE + ".getRulPprocess", "param is null");
            reBean.setMsg("参数校验失败");
            return reBean;
        }
        // Limits the review-record query to the fixed flow node code "02104050".
        param.put("cflowNodeCode","02104050");
        SupQueryResult<OcCflowPprocessReDomain> result = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
        if (EmptyUtil.isEmpty(result) || ListUtil.isEmpty(result.getList())) {
            reBean.setMsg("未查询到数据");
            return reBean;
        }
        // The last record of the page is used; with two records the one at index 1 is returned.
        OcCflowPprocessReDomain reDomain = result.getList().get(result.getList().size() - 1);
        UmUserReDomainBean user = userServiceRepository.getUserByCode(reDomain.getUserCode(), reDomain.getTenantCode());
        // A found user's phone number is written into the record's userName field before it is
        // returned.
        if (!EmptyUtil.isEmpty(user)) {
            reDomain.setUserName(user.getUserTel());
        }
        reBean.setDataObj(reDomain);
        return reBean;
    }

}
