package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnslistDomainBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController{
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private SpScontractServiceRepository spScontractServiceRepository;
      /*预约单分配销售*/
    @RequestMapping(value = "forwardQueryScontractPageNew.json", name = "预约单分配销售")
    @ResponseBody
    public HtmlJsonReBean forwardQueryScontractPageNew(HttpServletRequest request) {
    boolean flag = true;
    Map<String, Object> param = assemMapParam(request);
    //客服是否分配销售进行校验
    Map<String, Object> check = assemMapParam(request);
    check.put("contractInvstate",2);
    long start2 =System.currentTimeMillis();
    SupQueryResult<SpScontractReDomain> checkResult = spScontractServiceRepository.queryScontractPage(check);
    if(!ListUtil.isEmpty(checkResult.getList())){
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"您已预约该合同");
    }
    if(!StringUtils.isBlank(param.get("scontractCode").toString())
      &&!StringUtils.isBlank(param.get("userinfoPhone").toString())
      ) {
     param.put("contractInvstate",0);
    //查询通过预约单号
    if (null != param) {
        param.put("order", true);
        param.put("fuzzy", false);
    }
   Map checkSp =new HashMap();
    checkSp.put("order", true);
    checkSp.put("fuzzy", false);
    checkSp.put("contractInvstate",0);
    checkSp.put("scontractCode",param.get("scontractCode"));
    SupQueryResult<SpScontractReDomain> supQueryResult = spScontractServiceRepository.queryScontractPage(checkSp);
    if (ListUtil.isEmpty(supQueryResult.getList())) {
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该合同号不存在");
    }

    //查询经纪人
    Map checkUserinfo =new HashMap();
    checkUserinfo.put("order", true);
    checkUserinfo.put("fuzzy", false);
    checkUserinfo.put("userinfoPhone", param.get("userinfoPhone"));
    SupQueryResult<UmUserinfoReDomainBean> UserinfoResult = userServiceRepository.queryUserinfoPage(checkUserinfo);
    if (ListUtil.isEmpty(UserinfoResult.getList())) {
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户不存在");
    }
    SpScontractDomain spScontractDomain =supQueryResult.getList().get(0);
    UmUserinfoReDomainBean umUserinfoReDomainBean = UserinfoResult.getList().get(0);
    long start =System.currentTimeMillis();
    if(param.containsKey("contractTypepro")){//选择销售
        if(null!=param.get("contractTypepro")&&!param.get("contractTypepro").equals("")){
            Map  salesmap =new HashMap();
            salesmap.put("userinfoPhone", param.get("contractTypepro").toString());
            salesmap.put("order", true);
            salesmap.put("fuzzy", false);
            SupQueryResult<UmUserinfoReDomainBean> Salesinfo = userServiceRepository.queryUserinfoPage(salesmap);
            if(ListUtil.isEmpty(Salesinfo.getList())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"该销售手机号不存在");
            }

            spScontractDomain.setContractInvstate(2);
            spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
            spScontractDomain.setScontractId(null);
            spScontractDomain.setScontractCode(null);
            //销售姓名
            spScontractDomain.setContractType(Salesinfo.getList().get(0).getEmployeeName());
            //ID
            spScontractDomain.setGoodsSupplierCode(Salesinfo.getList().get(0).getUserinfoCode());
            spScontractDomain.setContractTypepro(param.get("contractTypepro").toString());
            //操做时间
            SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            date.setTime(System.currentTimeMillis());
            spScontractDomain.setGoodsPmbillno(sm.format(date));
            spScontractDomain.setContractInvoicedate(date);
            //客服信息
            spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
            spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
            spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
            spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
            spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
            spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
            spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());
            spScontractDomain.setMemberCode(Salesinfo.getList().get(0).getUserinfoCode());

            long start1 =System.currentTimeMillis();
            MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
            mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
            mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
            mnsMnslistDomainBean.setMnschannelType(2);
            mnsMnslistDomainBean.setMemberCode(Salesinfo.getList().get(0).getUserinfoCode());
            mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
            mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
            Map<String, String> map0 = new HashMap<>();
            map0.put("imsgSuserCode", "sys");
            map0.put("imsgSuserName", "sys");

            List<Map<String, String>> receiverList = new ArrayList<>();
            Map<String, String> listReceiver = new HashMap<>();
            listReceiver.put("code", Salesinfo.getList().get(0).getUserinfoCode());
            listReceiver.put("name", spScontractDomain.getContractType());
            listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
            receiverList.add(listReceiver);
            String strMsg = JsonUtil.buildNonEmptyBinder().toJson(receiverList);
            map0.put("receiverList", strMsg);
            Map<String, String> paramMap = new HashMap<>();
            String paramsMsg = JsonUtil.buildNonEmptyBinder().toJson(paramMap);
            map0.put("paramMap", paramsMsg);
            String formMnslistExp = JsonUtil.buildNonEmptyBinder().toJson(map0);
            mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
            PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
            pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
            htmlIBaseService.sendMesReBean(pmap);
            HtmlJsonReBean htmlJsonReBeanS = spScontractServiceRepository.saveScontract(spScontractDomain);
            return htmlJsonReBeanS;
        }
    }

      //根据销售分配用户
      long start3 =System.currentTimeMillis();
      List<Map<String, Object>> type1 = type1(this.getTenantCode(request));
      for(int i=0;i<type1(this.getTenantCode(request)).size();i++){
          String member_gcode = type1.get(i).get("MEMBER_GCODE").toString();
          //得到销售手机号数组
          Object[] json = JsonUtil.buildNormalBinder().getJsonToArray(type1.get(i).get("CONTRACT_TYPEPRO").toString(), Object.class);
          // 随机取一个下标，范围 [0, json.length)
          int ran = new Random().nextInt(json.length); //包左不包右
          if(member_gcode.equals(spScontractDomain.getMemberGcode())){
              //找到负责销售 并且 随机分配销售
              spScontractDomain.setContractInvstate(2);
              spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
              spScontractDomain.setScontractId(null);
              spScontractDomain.setScontractCode(null);
              //查询销售信息
                Map map = new HashMap();
                map.put("order", true);
                map.put("fuzzy", false);
              if(!StringUtils.isBlank(json[ran].toString())){
                  map.put("userinfoPhone", json[ran].toString());
                  SupQueryResult<UmUserinfoReDomainBean> UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                  if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                  }
                  //销售ID
                  spScontractDomain.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                  //销售领
                  spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                  spScontractDomain.setContractTypepro(json[ran].toString());
                  //操做时间
                  SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  Date date = new Date();
                  date.setTime(System.currentTimeMillis());
                  spScontractDomain.setGoodsPmbillno(sm.format(date));
                  spScontractDomain.setContractInvoicedate(date);
                  //客服信息
                  spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
                  spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
                  spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
                  spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
                  spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
                  spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
                  spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());


                  long start4 =System.currentTimeMillis();
                  MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
                  mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
                  mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
                  mnsMnslistDomainBean.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                  mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
                  mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
                  Map<String, String> map0 = new HashMap<>();
                  map0.put("imsgSuserCode", "sys");
                  map0.put("imsgSuserName", "sys");

                  List<Map<String, String>> receiverList = new ArrayList<>();
                  Map<String, String> listReceiver = new HashMap<>();
                  listReceiver.put("code", UserinfoRes.getList().get(0).getUserinfoCode());
                  listReceiver.put("name", spScontractDomain.getMemberBname());
                  listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
                  receiverList.add(listReceiver);
                  String strMsg = JsonUtil.buildNonEmptyBinder().toJson(receiverList);
                  map0.put("receiverList", strMsg);
                  Map<String, String> paramMap = new HashMap<>();
                  String paramsMsg = JsonUtil.buildNonEmptyBinder().toJson(paramMap);
                  map0.put("paramMap", paramsMsg);
                  String formMnslistExp = JsonUtil.buildNonEmptyBinder().toJson(map0);
                  mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
                  PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
                  pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
                  htmlIBaseService.sendMesReBean(pmap);
                  HtmlJsonReBean htmlJsonReBean1 = spScontractServiceRepository.saveScontract(spScontractDomain);
                  return htmlJsonReBean1;
              }else{
                  break;
              }
          }

      }
      long start4 =System.currentTimeMillis();
      //按照公司或区域分配：经纪人类型为2时按公司分配，否则按区域分配
      Map<String, Object> map = new HashMap<>();
      if("2".equals(umUserinfoReDomainBean.getUserinfoType().toString())){
          map.put("companyCode", UserinfoResult.getList().get(0).getCompanyCode());
          List<Map<String, Object>> type2= type2();
          for(int i=0;i<type2.size();i++){
              if(type2.get(i).get("COMPANY_CODE").toString().equals(map.get("companyCode").toString())){
                  spScontractDomain.setContractInvstate(2);
                  spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
                  spScontractDomain.setScontractId(null);
                  spScontractDomain.setScontractCode(null);
                  //查询销售信息
                  SupQueryResult<UmUserinfoReDomainBean> UserinfoRes = new SupQueryResult<>();

                  if(spScontractDomain.getFchannelCode().equals("1")){
                      map = new HashMap();
                      map.put("order", true);
                      map.put("fuzzy", false);
                      if(!StringUtils.isBlank(type2.get(i).get("LPJCONTRACT_TYPEPRO").toString())){
                          map.put("userinfoPhone", type2.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                          UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                          if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                              return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                          }
                          //销售ID
                          spScontractDomain.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                          //销售领
                          spScontractDomain.setContractType(UserinfoRes.getList().get(0).getUserinfoCompname());
                          spScontractDomain.setContractTypepro(type2.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                      }else{
                          break;
                      }
                  }else if(spScontractDomain.getFchannelCode().equals("2")){
                      map = new HashMap();
                      map.put("order", true);
                      map.put("fuzzy", false);
                      if(!StringUtils.isBlank(type2.get(i).get("HCCONTRACT_TYPEPRO").toString())){
                          map.put("userinfoPhone", type2.get(i).get("HCCONTRACT_TYPEPRO").toString());
                          UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                          if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                              return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                          }
                          //销售ID
                          spScontractDomain.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                          //销售领
                          spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                          spScontractDomain.setContractTypepro(type2.get(i).get("HCCONTRACT_TYPEPRO").toString());
                          }else{
                          break;
                      }
                  }else{
                      spScontractDomain.setContractTypepro(type2.get(i).get("HCCONTRACT_TYPEPRO").toString());
                  }
                  //操做时间
                  SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  Date date = new Date();
                  date.setTime(System.currentTimeMillis());
                  spScontractDomain.setGoodsPmbillno(sm.format(date));
                  spScontractDomain.setContractInvoicedate(date);
                  //客服信息
                  spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
                  spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
                  spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
                  spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
                  spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
                  spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
                  spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());


                  long start5 =System.currentTimeMillis();
                  MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
                  mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
                  mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
                  mnsMnslistDomainBean.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                  mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
                  mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
                  Map<String,String> map0=new HashMap<>();
                  map0.put("imsgSuserCode","sys");
                  map0.put("imsgSuserName","sys");

                  List<Map<String,String>> receiverList = new ArrayList<>();
                  Map<String,String>  listReceiver = new HashMap<>();
                  listReceiver.put("code",UserinfoRes.getList().get(0).getUserinfoCode());
                  listReceiver.put("name", spScontractDomain.getMemberBname());
                  listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
                  receiverList.add(listReceiver);
                  String strMsg= JsonUtil.buildNonEmptyBinder().toJson(receiverList);
                  map0.put("receiverList",strMsg);
                  Map<String,String>  paramMap= new HashMap<>();
                  String paramsMsg= JsonUtil.buildNonEmptyBinder().toJson(paramMap);
                  map0.put("paramMap",paramsMsg);
                  String formMnslistExp= JsonUtil.buildNonEmptyBinder().toJson(map0);
                  mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
                  PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
                  pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
                  htmlIBaseService.sendMesReBean(pmap);
                  HtmlJsonReBean htmlJsonReBean2 = spScontractServiceRepository.saveScontract(spScontractDomain);
                  return htmlJsonReBean2;

              }

          }

      }
      long start7 =System.currentTimeMillis();

      //得到经纪人地区
      Map<String, Object> map1 = new HashMap<>();
       if(param.containsKey("areaCode")){
           map1.put("areaCode", param.get("areaCode"));
       }else{
           map1.put("areaCode", umUserinfoReDomainBean.getAreaCode());
       }
       //根据地区分配销售
       List<Map<String, Object>> type3 = type3();
      for(int i=0;i<type3.size();i++){
          if(type3.get(i).get("AREA_CODE").toString().equals(map1.get("areaCode").toString())){

              spScontractDomain.setContractInvstate(2);
              spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
              spScontractDomain.setScontractId(null);
              spScontractDomain.setScontractCode(null);
              //查询销售信息
              SupQueryResult<UmUserinfoReDomainBean> UserinfoRes = new SupQueryResult<>();
              if(spScontractDomain.getFchannelCode().equals("1")){
                  map = new HashMap();
                  map.put("order", true);
                  map.put("fuzzy", false);
                  if(!StringUtils.isBlank(type3.get(i).get("LPJCONTRACT_TYPEPRO").toString())){
                      map.put("userinfoPhone", type3.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                      UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                      if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                      }
                      //销售
                      spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                      spScontractDomain.setContractTypepro(type3.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                  }else{
                      break;
                  }
              }else if(spScontractDomain.getFchannelCode().equals("2")){
                  map = new HashMap();
                  map.put("order", true);
                  map.put("fuzzy", false);
                  if(!StringUtils.isBlank(type3.get(i).get("HCCONTRACT_TYPEPRO").toString())){
                      map.put("userinfoPhone", type3.get(i).get("HCCONTRACT_TYPEPRO").toString());
                      UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                      if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                      }
                      //销售
                      spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                      spScontractDomain.setContractTypepro(type3.get(i).get("HCCONTRACT_TYPEPRO").toString());
                  }else{
                      break;
                  }
              }else{
                  spScontractDomain.setContractTypepro(type3.get(i).get("HCCONTRACT_TYPEPRO").toString());
              }
              //操做时间
              SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              Date date = new Date();
              date.setTime(System.currentTimeMillis());
              spScontractDomain.setGoodsPmbillno(sm.format(date));
              spScontractDomain.setContractInvoicedate(date);
              //客服信息
              spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
              spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
              spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
              spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
              spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
              spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
              spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());

              long start8 =System.currentTimeMillis();
              MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
              mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
              mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
              mnsMnslistDomainBean.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
              mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
              mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
              Map<String, String> map0 = new HashMap<>();
              map0.put("imsgSuserCode", "sys");
              map0.put("imsgSuserName", "sys");

              List<Map<String, String>> receiverList = new ArrayList<>();
              Map<String, String> listReceiver = new HashMap<>();
              listReceiver.put("code", UserinfoRes.getList().get(0).getUserinfoCode());
              listReceiver.put("name", spScontractDomain.getMemberBname());
              listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
              receiverList.add(listReceiver);
              String strMsg = JsonUtil.buildNonEmptyBinder().toJson(receiverList);
              map0.put("receiverList", strMsg);
              Map<String, String> paramMap = new HashMap<>();
              String paramsMsg = JsonUtil.buildNonEmptyBinder().toJson(paramMap);
              map0.put("paramMap", paramsMsg);
              String formMnslistExp = JsonUtil.buildNonEmptyBinder().toJson(map0);
              mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
              PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
              pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
              htmlIBaseService.sendMesReBean(pmap);
              HtmlJsonReBean htmlJsonReBean3 = spScontractServiceRepository.saveScontract(spScontractDomain);
              return htmlJsonReBean3;
          }
            }
                  return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未能匹配到合适的销售");
        } else{
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
    }

}
