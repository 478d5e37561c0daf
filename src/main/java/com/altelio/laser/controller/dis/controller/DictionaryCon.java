/*
 * Spring MVC JSON endpoints under /web/dis/dictionary create, read, update, delete, page and
 * change the state of channel goods dictionary entries. Each handler delegates to
 * DisDictionaryServiceRepository after a null or blank check on its input. Writes take their
 * tenant code from the request, not from the submitted form. A failed check logs under the CODE
 * prefix and answers with an ERRORCODE bean or a null body instead of throwing.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisDictionaryDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDictionaryReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDictionaryServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/dis/dictionary", name = "渠道商品数据字典")
public class DictionaryCon extends SpringmvcController {
    /**
     * Prefix for log keys. Each handler appends its own method name, giving for example
     * "dis.dictionary.con.saveDictionary".
     */
    private static String CODE="dis.dictionary.con";

    @Autowired
    private DisDictionaryServiceRepository disDictionaryServiceRepository;
    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        return "dictionary";
    }

    @RequestMapping(value = "saveDictionary.json",  name = "增加渠道商品数据字典")
    @ResponseBody
    public HtmlJsonReBean saveDictionary(HttpServletRequest request,DisDictionaryDomain disDictionaryDomain) {
        if(null == disDictionaryDomain){
            logger.error(CODE+".saveDictionary", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null");
        }
        // Saving requires a logged-in session. Only the session's presence is checked; nothing
        // else is read from it.
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error(CODE+".saveDictionary", "Usersession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "Usersession is null");
        }
        // Overwrites any tenant code the client sent with the one resolved from the request, so
        // the entry is stored under the caller's tenant.
        disDictionaryDomain.setTenantCode(getTenantCode(request));
        return disDictionaryServiceRepository.saveDictionary(disDictionaryDomain);
    }

    @RequestMapping(value = "getDictionary.json",  name = "获取渠道商品数据字典信息")
    @ResponseBody
    public DisDictionaryReDomain getDictionary(Integer dictionaryId) {
        // A blank id ends with a null response body rather than an error bean, unlike the write
        // endpoints.
        if(StringUtils.isBlank(dictionaryId)){
            logger.error(CODE+".getDictionary", "param is null");
            return null;
        }
        return disDictionaryServiceRepository.getDictionary(dictionaryId);
    }

    @RequestMapping(value = "updateDictionary.json",  name = "更新渠道商品数据字典")
    @ResponseBody
    public HtmlJsonReBean updateDictionary(HttpServletRequest request,DisDictionaryDomain disDictionaryDomain) {
        if(null == disDictionaryDomain){
            logger.error(CODE+".updateDictionary", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike saveDictionary, no session check happens before the tenant code is set.
        disDictionaryDomain.setTenantCode(getTenantCode(request));
        return disDictionaryServiceRepository.updateDictionary(disDictionaryDomain);
    }

    @RequestMapping(value = "deleteDictionary.json",  name = "删除渠道商品数据字典")
    @ResponseBody
    public HtmlJsonReBean deleteDictionary(Integer dictionaryId) {
        if(StringUtils.isBlank(dictionaryId)){
            logger.error(CODE+".deleteDictionary", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDictionaryServiceRepository.deleteDictionary(dictionaryId);
    }

    @RequestMapping(value = "queryDictionaryPage.json",  name = "查询渠道商品数据字典分页列表")
    @ResponseBody
    public SupQueryResult<DisDictionaryReDomain> queryDictionaryPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // The fixed options (order and fuzzy on, dictionaryGoods set to the literal
        // "userinfoCode") are added only when assemMapParam returned a map. A null map is passed
        // on to the repository as is.
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("dictionaryGoods", "userinfoCode");
        }
        SupQueryResult<DisDictionaryReDomain> disDictionaryReDomainSupQueryResult = disDictionaryServiceRepository.queryDictionaryPage(param);
        // An empty page is reported as a null body, not as a result with an empty list, so clients
        // must treat null as "no rows".
        if (null != disDictionaryReDomainSupQueryResult && !ListUtil.isEmpty(disDictionaryReDomainSupQueryResult.getList())) {
            return disDictionaryReDomainSupQueryResult;
        }
        return null;
    }

    @RequestMapping(value = "updateDictionaryState.json",  name = "更新渠道商品数据字典状态")
    @ResponseBody
    public HtmlJsonReBean updateDictionaryState(String dictionaryId,Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(dictionaryId)){
            logger.error(CODE+".updateDictionaryState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here, so a non-numeric value makes
        // Integer.valueOf throw NumberFormatException. The new and old states are handed to the
        // repository as given.
        return disDictionaryServiceRepository.updateDictionaryState(Integer.valueOf(dictionaryId),dataState,oldDataState);
    }

    @RequestMapping(value = "queryDictionaryLoadCache.json",  name = "对照")
    @ResponseBody
    public HtmlJsonReBean queryDictionaryLoadCache(){
        // Takes no parameters and adds no tenant filter. The result bean comes straight from the
        // repository.
        return disDictionaryServiceRepository.queryDictionaryLoadCache();
    }
}
