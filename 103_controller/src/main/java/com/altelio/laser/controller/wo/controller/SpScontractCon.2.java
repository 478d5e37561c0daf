package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController {
    private static String CODE = "sp.scontract.con";

    @Autowired
    private SpScontractServiceRepository spScontractServiceRepository;

    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    @RequestMapping(value = "saveScontractFile.json", name = "增加附件信息")
    @ResponseBody
    public HtmlJsonReBean saveScontractFile(HttpServletRequest request, SpScontractFileDomain spScontractFileDomain) {
        if (null == spScontractFileDomain) {
            this.logger.error(CODE + ".saveScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractFileDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.saveScontractFile(spScontractFileDomain);
    }

    @RequestMapping(value = "getScontractFile.json", name = "获取附件信息信息")
    @ResponseBody
    public SpScontractFileReDomain getScontractFile(Integer scontractFileId) {
        if (StringUtils.isBlank(scontractFileId)) {
            this.logger.error(CODE + ".getScontractFile", "param is null");
            return null;
        }
        return spScontractServiceRepository.getScontractFile(scontractFileId);
    }

    @RequestMapping(value = "updateScontractFile.json", name = "更新附件信息")
    @ResponseBody
    public HtmlJsonReBean updateScontractFile(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".updateScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SpScontractFileDomain goodsClassDomain
                = (SpScontractFileDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, SpScontractFileDomain.class);
        goodsClassDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.updateScontractFile(goodsClassDomain);
    }

    @RequestMapping(value = "deleteScontractFile.json", name = "删除附件信息")
    @ResponseBody
    public HtmlJsonReBean deleteScontractFile(Integer scontractFileId) {
        if (StringUtils.isBlank(scontractFileId)) {
            this.logger.error(CODE + ".deleteScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.deleteScontractFile(scontractFileId);
    }

    @RequestMapping(value = "queryScontractFilePage.json", name = "查询附件信息分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractFilePage(param);
    }

    @RequestMapping(value = "updateScontractFileState.json", name = "更新附件信息状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractFileState(String scontractFileId, Integer dataState,
                                                   Integer oldDataState) {
        if (StringUtils.isBlank(scontractFileId)) {
            this.logger.error(CODE + ".updateScontractFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.updateScontractFileState(Integer.valueOf(scontractFileId), dataState,
                oldDataState, null);
    }

    @RequestMapping(value = "saveScontractGoods.json", name = "增加销售合同商品")
    @ResponseBody
    public HtmlJsonReBean saveScontractGoods(HttpServletRequest request, SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            this.logger.error(CODE + ".saveScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.saveScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "getScontractGoods.json", name = "获取销售合同商品信息")
    @ResponseBody
    public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".getScontractGoods", "param is null");
            return null;
        }
        return spScontractServiceRepository.getScontractGoods(scontractGoodsId);
    }

    @RequestMapping(value = "updateScontractGoods.json", name = "更新销售合同商品")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoods(HttpServletRequest request,
                                               SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            this.logger.error(CODE + ".updateScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.updateScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "deleteScontractGoods.json", name = "删除销售合同商品")
    @ResponseBody
    public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".deleteScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.deleteScontractGoods(scontractGoodsId);
    }

    @RequestMapping(value = "queryScontractGoodsPage.json", name = "查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractGoodsPage(param);
    }

    @RequestMapping(value = "updateScontractGoodsState.json", name = "更新销售合同商品状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoodsState(String scontractGoodsId, Integer dataState,
                                                    Integer oldDataState) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".updateScontractGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.updateScontractGoodsState(Integer.valueOf(scontractGoodsId), dataState,
                oldDataState, null);
    }

    @RequestMapping(value = "queryScontractPageC.json", name = "买家查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractPage(param);
    }

    @RequestMapping(value = "queryScontractFilePageC.json", name = "C端查询附件信息分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractFilePage(param);
    }

    @RequestMapping(value = "queryScontractGoodsPageC.json", name = "C端查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractGoodsPage(param);
    }

    @RequestMapping(value = "queryContractPage.json", name = "合同查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }


    @RequestMapping(value = "saveScontractStrC.json", name = "C端增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontractStrC(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request, scontractDomainStr, memberBcode);
        if (null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()) {
            List<SpScontractDomain> scontract = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for (SpScontractDomain scontractStr : scontract) {
                HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                return htmlJsonReBean;
            }
        } else {
            return htmlJsonReBeanStr;
        }
        return null;
    }

    private HtmlJsonReBean getSpScontractDomains(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        if (null == scontractDomainStr) {
            this.logger.error(CODE + ".saveScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SpScontractDomain> orderDomainList =
                (List<SpScontractDomain>) JsonUtil.buildNormalBinder().getJsonToList(scontractDomainStr, SpScontractDomain.class);
        if (null != orderDomainList && !orderDomainList.isEmpty()) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                this.logger.error(CODE + ".saveScontract", "UserSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            OrgUserBean orgUserBean = null;
            if (StringUtils.isNotBlank(memberBcode)) {
                orgUserBean = getOrgUserBeanStr(memberBcode, userSession.getUserCode(), getCompanyCode(request), userSession.getTenantCode());
            }
            makeChannelStr(orderDomainList,request);
            List<SpScontractDomain> SpScontractDomainList = createScontract(orderDomainList, ContractType.CON.getCode(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
            return new HtmlJsonReBean(SpScontractDomainList);
        } else {
            this.logger.error(CODE + ".saveScontract", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    @RequestMapping(value = "saveScontractStrNew1.json", name = "增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontractNew1(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request, scontractDomainStr, memberBcode);
        Map<String, Object> map = assemMapParam(request);
        logger.error("新增合同------------------------------------------------" + map);
        if (null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()) {
            List<SpScontractDomain> scontract = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for (SpScontractDomain scontractStr : scontract) {
                //生效时间
                if (map.get("takeEffectTime") != null && !"".equals(map.get("takeEffectTime")) && Integer.valueOf(map.get("takeEffectTime").toString()) == 2) {
                    Integer DateType = Calendar.SECOND;
                    Integer DateNum = 0;
                    if (map.get("takeInput1") != null && !"".equals(map.get("takeInput1"))) {
                        DateNum = Integer.valueOf(map.get("takeInput1").toString());
                    }
                    Calendar cal = Calendar.getInstance();
                    if ("3".equals(map.get("takeRadio1").toString())) {
                        DateType = Calendar.MINUTE;
                    } else if ("6".equals(map.get("takeRadio1").toString())) {
                        DateType = Calendar.HOUR;
                    } else if ("9".equals(map.get("takeRadio1").toString())) {
                        DateType = Calendar.DATE;
                    }
                    cal.add(DateType, DateNum);
                    Date time = cal.getTime();
                    scontractStr.setContractEffectivedate(time);
                }
                //到期时间
                if (map.get("effectiveTime") != null && !"".equals(map.get("effectiveTime"))) {
                    if (Integer.valueOf(map.get("effectiveTime").toString()) == 2) {
                        Integer DateType = Calendar.SECOND;
                        Integer DateNum = 0;
                        if (map.get("takeInput2") != null && !"".equals(map.get("takeInput2"))) {
                            DateNum = Integer.valueOf(map.get("takeInput2").toString());
                        }
                        Calendar cal = Calendar.getInstance();
                        if ("3".equals(map.get("takeRadio2"))) {
                            DateType = Calendar.YEAR;
                        } else if ("6".equals(map.get("takeRadio2"))) {
                            DateType = Calendar.MONTH;
                        } else if ("9".equals(map.get("takeRadio2"))) {
                            DateType = Calendar.DATE;
                        }
                        cal.add(DateType, DateNum);
                        Date time = cal.getTime();
                        scontractStr.setContractDepositdate(time);
                    }
                    //合同期限
                    if (Integer.valueOf(map.get("effectiveTime").toString()) == 2) {
                        String dateType = "";
                        String dateNum = "";
                        if (map.get("takeInput2") != null && !"".equals(map.get("takeInput2"))) {
                            dateNum = map.get("takeInput2").toString();
                        }
                        if ("3".equals(map.get("takeRadio2"))) {
                            dateType = "年";
                        } else if ("6".equals(map.get("takeRadio2"))) {
                            dateType = "月";
                        } else if ("9".equals(map.get("takeRadio2"))) {
                            dateType = "日";
                        }
                        String time = dateNum + dateType;
                        scontractStr.setScontractNbcode(time);
                    }
                }
                HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                return htmlJsonReBean;
            }
        } else {
            return htmlJsonReBeanStr;
        }
        return null;
    }

    @RequestMapping(value = "queryScontractPageNew.json", name = "查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPageNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param.get("memberGcode") && !("").equals(param.get("memberGcode"))) {
            if (!("0").equals(param.get("memberGcode")) && !("1").equals(param.get("memberGcode"))) {
                param.put("order", true);
                param.put("fuzzy", true);
            } else {
                param.put("order", true);
            }
        } else {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SpScontractReDomain> result = spScontractServiceRepository.queryScontractPage(param);
        if (null == result || ListUtil.isEmpty(result.getList())) {
            logger.error("result=================>", result);
            return null;
        }
        for (SpScontractReDomain spScontractReDomain : result.getList()) {
            if (null != spScontractReDomain.getContractDepositdate() && null != spScontractReDomain.getContractEffectivedate()) {
                Date endDate = spScontractReDomain.getContractDepositdate();
                Date startDate = spScontractReDomain.getContractEffectivedate();
                double times = endDate.getTime() - startDate.getTime();
                times = (times / 1000 / 60 / 60 / 24) / 365;
                logger.error("合同年份-----------------------------------" + times);
                DecimalFormat df = new DecimalFormat("#0.0");
                String years = df.format(times);
                if (years.endsWith(".0")) {
                    years = years.substring(0, years.length() - 2);
                }
                logger.error("合同年份-----------------------------------" + years);
                spScontractReDomain.setAreaName(years);
            }
        }
        return result;
    }
}
