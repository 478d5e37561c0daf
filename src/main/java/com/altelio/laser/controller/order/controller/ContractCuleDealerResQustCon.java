/*
 * Serves three JSON endpoints over the ContractComCon base: a contract lookup by id, a paged
 * contract list and a reviewer lookup. The list forces ordered fuzzy search and passes the map to
 * queryContractPageCom without any column-name rewriting. The reviewer lookup queries process
 * records at one fixed node for a bill code and tenant. It picks the last record and, when the
 * user service finds that user, puts the user's telephone into the record's userName.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPprocessReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPprocessServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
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

/**
 * 销售单
 */
@Controller
@RequestMapping(value = "/web/oc/contractCuleDealerResQustCon", name = "业务员端小区线索订单")
public class ContractCuleDealerResQustCon extends ContractComCon {
    /**
     * Every log key written by this controller starts with this prefix.
     */
    private static final String CODE = "oc.contractCuleDealerResQustCon.con";
    @Autowired
    private OcServiceRepository ocServiceRepository;


    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    /**
     * This repository supplies the process records that getRulPprocess reads.
     */
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;

    /**
     * getRulPprocess uses this to look up the reviewer's user record for the telephone.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;

    /**
     * 获取该页面的上下文
     *
     * @return
     */
    @Override
    protected String getContext() {
        // The base class asks for this hook; this controller always reports the fixed context
        // "contract".
        return "contract";
    }


    /**
     * 获取线索订单服务信息
     *
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getRulContractToFince.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank id gives a null response body; any other id goes to the shared getContractCom
        // lookup.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 线索订单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageToFince.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when a map was built. The column names are
        // passed through unchanged.
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        logger.error(CODE, "------------queryContractPageToFince--------param is" + param.toString());
        return queryContractPageCom(request, null, param);
    }


    /**
     * 获取审核人信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getRulPprocess.json", name = "获取审核人信息")
    @ResponseBody
    public HtmlJsonReBean getRulPprocess(HttpServletRequest request) {
        // Both contractBillcode and tenantCode must be present in the map; otherwise the reply is
        // a bean with only a message.
        Map<String, Object> param = assemMapBuyParam(request);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if (EmptyUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("contractBillcode")) || EmptyUtil.isEmpty(param.get("tenantCode"))) {
            logger.error(CODE + ".getRulPprocess", "param is null");
            htmlJsonReBean.setMsg("参数校验失败");
            return htmlJsonReBean;
        }
        //cflowNodeCode - 02104050
        param.put("cflowNodeCode", "02104050");
        // The cflowNodeCode set just above overwrites any request value, so only records of that
        // node are returned. A null or empty result gives a bean with only a message.
        SupQueryResult<OcCflowPprocessReDomain> supQueryResult = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
        if (EmptyUtil.isEmpty(supQueryResult) || ListUtil.isEmpty(supQueryResult.getList())) {
            htmlJsonReBean.setMsg("未查询到数据");
            return htmlJsonReBean;
        }

        //取列表最后一条
        OcCflowPprocessReDomain ocCflowPprocessReDomain = supQueryResult.getList().get(supQueryResult.getList().size() - 1);
        //获取审核人电话
        UmUserReDomainBean umUserReDomainBean = userServiceRepository.getUserByCode(ocCflowPprocessReDomain.getUserCode(), ocCflowPprocessReDomain.getTenantCode());
        // The last listed record is used (index 2 of three). If the user is found, that user's
        // telephone replaces the record's userName before the record is returned as dataObj.
        if (!EmptyUtil.isEmpty(umUserReDomainBean)) {
            ocCflowPprocessReDomain.setUserName(umUserReDomainBean.getUserTel());
        }
        htmlJsonReBean.setDataObj(ocCflowPprocessReDomain);
        return htmlJsonReBean;
    }

}
