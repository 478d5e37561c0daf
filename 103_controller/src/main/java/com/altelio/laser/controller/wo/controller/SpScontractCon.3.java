package com.altelio.laser.controller.wo.controller;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
 * Endpoints that update, page and import sales contracts, along with their
 * attached files and goods.
 */
@Controller
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController {
    private static String CODE = "sp.scontract.con";

    @Autowired
    private SpScontractServiceRepository spScontractServiceRepository;

    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    @RequestMapping(value = "updateScontractStr.json", name = "修改销售合同接口")
    @ResponseBody
    public HtmlJsonReBean updateScontractStr(HttpServletRequest request, String scontractDomainStr,String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr=getSpScontractDomains(request,scontractDomainStr,memberBcode);
        Map<String, Object> map=assemMapParam(request);//收集低层参数
        logger.error("修改销售合同------------------------------------------------"+map);
        if(null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()){
        List<SpScontractDomain> scontract= (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
        for (SpScontractDomain scontractStr : scontract) {
           if( map.get("takeEffectTime")!=null && !"".equals(map.get("takeEffectTime")) && Integer.valueOf(map.get("takeEffectTime").toString())==2){
               Integer DateType=13;
               Integer DateNum=0;
               if(map.get("takeInput1")!=null && !"".equals(map.get("takeInput1"))){
                  DateNum=Integer.valueOf(map.get("takeInput1").toString());
               }
               Calendar cal = Calendar.getInstance();
               if("3".equals(map.get("takeRadio1").toString())){
                   DateType=12;
               }else if("6".equals(map.get("takeRadio1").toString())){
                   DateType=10;
               }else if("9".equals(map.get("takeRadio1").toString())){
                   DateType=5;
               }
               cal.add(DateType,DateNum);
               Date time = cal.getTime();
               scontractStr.setContractEffectivedate(time);
           }
           if(map.get("effectiveTime")!=null && !"".equals(map.get("effectiveTime"))){
                if(Integer.valueOf(map.get("effectiveTime").toString())==2){
                    Integer DateType=13;
                    Integer DateNum=0;
                    if(map.get("takeInput2")!=null && !"".equals(map.get("takeInput2"))){
                        DateNum=Integer.valueOf(map.get("takeInput2").toString());
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(scontractStr.getContractEffectivedate());
                    if("3".equals(map.get("takeRadio2"))){
                        DateType=1;
                    }else if("6".equals(map.get("takeRadio2"))){
                        DateType=2;
                    }else if("9".equals(map.get("takeRadio2"))){
                        DateType=5;
                    }
                    cal.add(DateType,DateNum);
                    Date time = cal.getTime();
                    scontractStr.setContractDepositdate(time);
                }
               if(Integer.valueOf(map.get("effectiveTime").toString())==2){
                   String dateType="";
                   String dateNum="";
                   if(map.get("takeInput2")!=null && !"".equals(map.get("takeInput2"))){
                       dateNum=map.get("takeInput2").toString();
                   }
                   if("3".equals(map.get("takeRadio2"))){
                       dateType="年";
                   }else if("6".equals(map.get("takeRadio2"))){
                       dateType="月";
                   }else if("9".equals(map.get("takeRadio2"))){
                       dateType="日";
                   }
                   String time=dateNum+dateType;
                   scontractStr.setScontractNbcode(time);
               }
           }
            //编辑时先删除旧数据
            if (map.get("sconId")!=null && !"".equals(map.get("sconId"))){
                spScontractServiceRepository.deleteScontract(Integer.valueOf(map.get("sconId").toString()));
            }
            //先查询之前的文件
            map.put("scontractCode",scontractStr.getScontractCode());
            List<SpScontractFileReDomain> SpScontractFile = spScontractServiceRepository.queryScontractFilePage(map).getList();
            if(ListUtil.isNotEmpty(SpScontractFile)){
                for (SpScontractFileReDomain spScontractFile : SpScontractFile) {
                    logger.error("ScontractFileId=================>",spScontractFile.getScontractFileId());
                    //删除之前附件数据
                    spScontractServiceRepository.deleteScontractFile(spScontractFile.getScontractFileId());
                }
            }
            scontractStr.setDataState(1);
            HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
            //保存后按返回的合同编码查询id值
            Map<String,Object> param = new HashMap<>();
            param.put("scontractCode",htmlJsonReBean.getDataObj().toString());

            if (null != param) {
                param.put("order",true);
                param.put("fuzzy",true);
            }
            SupQueryResult<SpScontractReDomain> spScontractReDomainSupQueryResult=spScontractServiceRepository.queryScontractPage(param);
            if (null != spScontractReDomainSupQueryResult && !ListUtil.isEmpty(spScontractReDomainSupQueryResult.getList())){
                Integer scontractId=spScontractReDomainSupQueryResult.getList().get(0).getScontractId();
                spScontractServiceRepository.updateScontractState(scontractId,1,null,null);

            }else {
                logger.error("result=================>",spScontractReDomainSupQueryResult);
            }
            return htmlJsonReBean;
        }
            return null;
        }else{
            return htmlJsonReBeanStr;
        }
    }

    @RequestMapping(value = "queryBuyerScontractPage.json", name = "查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryBuyerScontractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<SpScontractReDomain> result=spScontractServiceRepository.queryScontractPage(param);

        if (null != result && !ListUtil.isEmpty(result.getList())){
            for (SpScontractReDomain spScontractReDomain : result.getList()) {
                //获取合同年份
                if (null != spScontractReDomain.getContractDepositdate() && null != spScontractReDomain.getContractEffectivedate()) {
                    Date endDate = spScontractReDomain.getContractDepositdate();
                    Date startDate = spScontractReDomain.getContractEffectivedate();
                    // 相差毫秒数
                    double times = ((endDate.getTime() - startDate.getTime()));
                    //毫秒数换算成年
                    times = times / (1000) / (60 * 60) / 24 / 365;
                    logger.error("合同年份-----------------------------------" + times);
                    DecimalFormat df = new DecimalFormat("#0.0");
                    String years=df.format(times);
                    if (years.endsWith(".0")) {
                        years=years.substring(0, years.length() - 2);
                    }
                    logger.error("合同年份-----------------------------------" + years);
                    spScontractReDomain.setAreaName(years);
                }

                if (null != spScontractReDomain.getContractDepositdate() && null != spScontractReDomain.getContractEffectivedate()) {
                    long endDate = spScontractReDomain.getContractDepositdate().getTime();
                    long startDate = spScontractReDomain.getContractEffectivedate().getTime();
                    long nowDate = new Date().getTime();
                    //按合同起止时间计算数据状态和按钮状态
                    Integer buttonState=0;
                    Integer dataState=spScontractReDomain.getDataState();
                    if (!"0".equals(spScontractReDomain.getMemberGcode()) || dataState==5) {
                    } else {
                        if (startDate > nowDate) {
                            dataState = 0;
                            buttonState = 1;
                        } else if (nowDate >= startDate && nowDate <= endDate) {
                            if (dataState==2) {
                               dataState = 2;
                               buttonState = 4;
                            } else if (spScontractReDomain.getMemberCname() != null && !"".equals(spScontractReDomain.getMemberCname())) {
                                if (Double.valueOf(spScontractReDomain.getMemberCname()) == 0) {
                                    dataState = 4;
                                    buttonState = 1;
                                } else {
                                    dataState = 1;
                                    buttonState = 2;
                                }
                            }
                        } else if (spScontractReDomain.getMemberCname() != null && !"".equals(spScontractReDomain.getMemberCname())) {
                            if (Double.valueOf(spScontractReDomain.getMemberCname()) > 0) {
                                dataState = 3;
                                buttonState = 3;
                            } else {
                                dataState = 4;
                                buttonState = 1;
                            }
                        }
                    }
                    spScontractReDomain.setDataState(dataState);
                    spScontractReDomain.setContractUserurl(buttonState.toString());
                }
                //判断电子画面是否签章完成输出状态
                if (spScontractReDomain.getMemberGcode().startsWith("2")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("scontractCode",spScontractReDomain.getScontractCode());
                    params.put("dataState",1);
                    SupQueryResult<SpScontractFileReDomain> spScontractFileReDomainSupQueryResult=spScontractServiceRepository.queryScontractFilePage(params);
                    if (null != spScontractFileReDomainSupQueryResult && !ListUtil.isEmpty(spScontractFileReDomainSupQueryResult.getList())) {
                        spScontractReDomain.setContractUserurl("6");
                    }else{
                        spScontractReDomain.setContractUserurl("5");
                    }
                }
            }
            return result;
        }else {
            logger.error("result=================>",result);
            return null;
        }
    }

    @RequestMapping(value = "updateScontractNew.json", name = "更新销售合同")
    @ResponseBody
    public HtmlJsonReBean updateScontractNew(HttpServletRequest request, SpScontractDomain spScontractDomain) {
        if (null == spScontractDomain) {
            logger.error(CODE + ".updateScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        spScontractDomain.setTenantCode(getTenantCode(request));
        SpScontractReDomain scontract = spScontractServiceRepository.getScontract(spScontractDomain.getScontractId());
        scontract.setContractDepositdate(spScontractDomain.getContractDepositdate());
        return spScontractServiceRepository.updateScontract(scontract);
    }

    @RequestMapping(value = "updateScontractFileNew.json", name = "更新附件信息")
    @ResponseBody
    public HtmlJsonReBean updateScontractFileNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".updateScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SpScontractFileDomain goodsClassDomain = (SpScontractFileDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, SpScontractFileDomain.class);
        goodsClassDomain.setTenantCode(getTenantCode(request));

        Map<String, Object> param = new HashMap<>();
        param.put("scontractCode",goodsClassDomain.getScontractCode());

        SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain> result=spScontractServiceRepository.queryScontractFilePage(param);

        goodsClassDomain.setScontractFileId(result.getList().get(0).getScontractFileId());
        goodsClassDomain.setScontractFileCode(result.getList().get(0).getScontractFileCode());
        logger.error("ScontractFileId----------------------------------------"+result.getList().get(0).getScontractFileId());
        return spScontractServiceRepository.updateScontractFile(goodsClassDomain);
    }




    @RequestMapping(value = "saveBuyerScontractExcelStr.json", name = "导入买家合同表格")
    @ResponseBody
    public HtmlJsonReBean saveBuyerScontractExcel(HttpServletRequest request, String scontractDomainStr,String memberBcode) {

        HtmlJsonReBean htmlJsonReBeanStr=getSpScontractDomains(request,scontractDomainStr,memberBcode);
        if(null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()){
            List<SpScontractDomain> scontract= (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for (SpScontractDomain scontractStr : scontract) {
                Map<String, Object> param = new HashMap<>();
                param.put("scontractObillcode", scontractStr.getScontractObillcode());
                param.put("contractInvstate",2);
                SupQueryResult<SpScontractReDomain> result=spScontractServiceRepository.queryScontractPage(param);

                HtmlJsonReBean htmlJsonReBean=null;
                if (null != result && !ListUtil.isEmpty(result.getList())){
                    SpScontractReDomain spScontractReDomain=result.getList().get(0);
                    spScontractReDomain.setMemberCcode(scontractStr.getMemberCcode());
                    spScontractReDomain.setMemberCname(scontractStr.getMemberCname());
                    htmlJsonReBean = spScontractServiceRepository.updateScontract(spScontractReDomain);
                }else {
                    scontractStr.setContractInvstate(1);
                    htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                }
                return htmlJsonReBean;
            }
                return null;
        }else{
            return htmlJsonReBeanStr;
        }
    }


    @RequestMapping(value = "queryScontractGoodsPageNew1.json", name = "查询销售合同商品分页列表（新）")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryScontractGoodsPageNew1(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsReDomain> result=spScontractServiceRepository.queryScontractGoodsPage(param);
        logger.error("合同商品1---------------------------------"+result.getList());
        SupQueryResult<com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain> rsSkuResult=new SupQueryResult<>();
        if (null != result && !ListUtil.isEmpty(result.getList())) {
            for (SpScontractGoodsReDomain spScontractGoodsReDomain : result.getList()) {
                Map<String, Object> map=new HashMap<>();
                map.put("skuCode",spScontractGoodsReDomain.getSkuCode());
                SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult=rsSkuServiceRepository.querySkuOnePage(map);
                logger.error("合同商品2---------------------------------"+rsSkuReDomainSupQueryResult.getRows());
                if (null != rsSkuReDomainSupQueryResult && !ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getRows())){
                    RsSkuReDomain rsSkuReDomain=rsSkuReDomainSupQueryResult.getRows().get(0);
                    rsSkuReDomain.setPricesetInsideprice(spScontractGoodsReDomain.getPricesetNprice());
                    rsSkuResult.getRows().add(rsSkuReDomain);
                    rsSkuResult.getList().add(rsSkuReDomain);
                }
            }
        }
        logger.error("合同商品3---------------------------------"+rsSkuResult.getRows());
        return rsSkuResult;
    }


    //读取json文件
    public String readJsonFile(String fileName) {
        String jsonStr = "";
        logger.error("fileName---------------------------------"+fileName);
        try {
            File jsonFile = new File(fileName);
            FileReader fileReader = new FileReader(jsonFile);

            Reader reader = new InputStreamReader(new FileInputStream(jsonFile),StandardCharsets.UTF_8);
            int ch = 0;
            StringBuffer sb = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                sb.append((char) ch);
            }
            fileReader.close();
            reader.close();
            jsonStr = sb.toString();
            return jsonStr;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    private List<Map<String, Object>> type1(String tenantCode){
        String memberGcode =SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-sp-memberGcode");
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(memberGcode,Map.class);
        logger.error("list------------------------------"+list);
        return list;
    }
}
