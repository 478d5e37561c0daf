/*
 * Base controller logic for portal price models, shared by subclasses through protected methods.
 * Saving and paged querying both work out an owning member code from the optional type value
 * ("plat", "bus", "user") or, when it is blank, from whether the current request is on the
 * platform. Saving first copies option values from the first entries of the member and
 * configuration lists onto the stored model with the same code, and only then saves the submitted
 * model. State changes pass a parsed integer id to the repository.
 */
package com.altelio.laser.controller.mpr.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceReDomain;
import com.altelio.laser.controller.facade.mpr.repository.MpMpriceServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 门户价格模型功能控制层公用类 门户价格模型管理Controller
 */
public class MpMpriceComCon  extends SpringmvnNewController {
    /**
     * Prefix for the error-log keys written by the methods below.
     */
    private static String CODE = "mpr.mpMpriceCom.con";

    @Autowired
    private MpMpriceServiceRepository mpMpriceServiceRepository;
    @Override
    protected String getContext() {
        return "mpMprice";
    }
    /**
     * The three type values are matched with equals. A non-blank type that matches none of them
     * sets no member code or name when saving, and puts no memberCode when querying.
     */
    protected static String TYPE_PLAT="plat";
    protected static String TYPE_BUS="bus";
    protected static String TYPE_USER="user";
    /**
     * 保存门户价格模型信息
     *
     * @param request
     * @param mpMpriceDomainJson 门户价格模型对象
     * @param type 所属类型（plat/bus/user），为空时按当前用户判断
     * @return 保存结果
     */
    protected HtmlJsonReBean saveMpMpriceMain(HttpServletRequest request, String mpMpriceDomainJson,String type) {
        // Only a null JSON string is rejected here, and the reply is an error bean whose message
        // is "null". A blank string still goes to the JSON parser.
        if (null == mpMpriceDomainJson) {
            this.logger.error(CODE + ".saveMpMpriceMain.mpMpriceDomainJson", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        MpMpriceDomain mpMpriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomainJson, MpMpriceDomain.class);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveMpMpriceMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // With no type given, a platform request is saved under the tenant's member code with the
        // fixed name "平台". Any other request uses the logged-in user's own code and company name.
        if(StringUtils.isBlank(type)){
            if(checkMemquaPlat(request)) {
                mpMpriceDomain.setMemberCode(getTeananMemberCode(request));
                mpMpriceDomain.setMemberName("平台");
            } else{
                mpMpriceDomain.setMemberCode(userSession.getUserPcode());
                mpMpriceDomain.setMemberName(userSession.getMerberCompname());
            }
        } else if(TYPE_PLAT.equals(type)){
            mpMpriceDomain.setMemberCode(getTeananMemberCode(request)); mpMpriceDomain.setMemberName("平台");
        }else if(TYPE_BUS.equals(type)){
            // For "bus" the parent member is preferred when the session has one. Otherwise the
            // user's own code and name are used.
            if(StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                mpMpriceDomain.setMemberCode(userSession.getUserinfoParentCode());mpMpriceDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                mpMpriceDomain.setMemberCode(userSession.getUserPcode()); mpMpriceDomain.setMemberName(userSession.getMerberCompname());
            }
        }else if(TYPE_USER.equals(type)){
            mpMpriceDomain.setMemberCode(userSession.getUserPcode());mpMpriceDomain.setMemberName(userSession.getMerberCompname());
        }
        // The tenant code is set from the request, while the lookups below use the tenant code
        // held in the session.
        mpMpriceDomain.setTenantCode( getTenantCode(request));
        // Only the first member entry is read. Its valuen value is written as mpriceOpcode on the
        // already stored model with this code, and that update runs before the save below.
        if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
            MpMpriceReDomain mpMprice= mpMpriceServiceRepository.getMpMpriceByCode(userSession.getTenantCode(), mpMpriceDomain.getMpriceCode());
            mpMprice.setMpriceOpcode(mpMpriceDomain.getMpMpriceMemDomainList().get(0).getMpriceMemValuen());
            mpMpriceServiceRepository.updateMpMprice(mpMprice);
        }
        // Likewise only the first configuration entry is read. Its valuen goes to mpriceOpcode1
        // and its value goes to mpriceOpcode2 on the stored model.
        if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())){
            MpMpriceReDomain mpMprice= mpMpriceServiceRepository.getMpMpriceByCode(userSession.getTenantCode(), mpMpriceDomain.getMpriceCode());
            mpMprice.setMpriceOpcode1(mpMpriceDomain.getMpMpriceConfDomainList().get(0).getMpriceConfValuen());
            mpMprice.setMpriceOpcode2(mpMpriceDomain.getMpMpriceConfDomainList().get(0).getMpriceConfValue());
            mpMpriceServiceRepository.updateMpMprice(mpMprice);
        }
        // The repository's save result is returned as the response. The two updates above run
        // before it.
        return mpMpriceServiceRepository.saveMpMprice(mpMpriceDomain);
    }

    /**
     * Returns null, not an empty result, when there is no session. The error is logged under the
     * saveMpMpriceMain key.
     */
    protected SupQueryResult<MpMpriceReDomain> queryMpMpricePage(HttpServletRequest request,String type) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveMpMpriceMain.userSession", "userSession is null");
            return null;
        }
        // The order and fuzzy flags are added only when the request gave a parameter map.
        Map<String, Object> param = assemMapParam(request);
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The member code is chosen by the same rules as saveMpMpriceMain, but only the code is
        // set, never a name.
        if(StringUtils.isBlank(type)){
            if(checkMemquaPlat(request)){
                param.put("memberCode", getTeananMemberCode(request));
            } else{
                param.put("memberCode", userSession.getUserPcode());
            }
        } else if(TYPE_PLAT.equals(type)){
            param.put("memberCode", getTeananMemberCode(request));
        }else if(TYPE_BUS.equals(type)){
            if(StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                param.put("memberCode", userSession.getUserinfoParentCode());
            } else {
                param.put("memberCode", userSession.getUserPcode());
            }
        }else if(TYPE_USER.equals(type)){
            param.put("memberCode", userSession.getUserPcode());
        }
        return mpMpriceServiceRepository.queryMpMpricePage(param);
    }




    /**
     * 更新门户价格模型状态 门户价格模型的禁用启用
     *
     * @param mpMpriceId 门户价格模型ID
     * @param dataState       门户价格模型要更新的状态
     * @param oldDataState       门户价格模型修改前的状态
     * @return
     */
    protected HtmlJsonReBean updateMpMpriceState(String mpMpriceId, Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".updateMpMpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The id must be a decimal integer string, or Integer.valueOf throws. The fourth
        // repository argument is always passed as null.
        return mpMpriceServiceRepository.updateMpMpriceState(Integer.valueOf(mpMpriceId), dataState, oldDataState,null);
    }
    /**
     * 将逗号分隔的ID字符串转换为ID列表
     * 
     * @param mpriceIdStr
     * @return
     */
    protected List<Integer> getMpriceIdList(String mpriceIdStr) {
	// For example, "3,5" gives [3, 5]. Parts are not trimmed, so "3, 5" throws
	// NumberFormatException.
	String[] idStr = mpriceIdStr.split(",");
	List<Integer> mpriceIdList = new ArrayList<Integer>();
	for (String id : idStr) {
	    mpriceIdList.add(Integer.parseInt(id));
	}
	return mpriceIdList;
    }
    
    /**
     * 组装导出Excel的数据，此处不提供，返回null
     */
    protected List<Map<String, Object>> makeExcelData(String json , String apiRouter , String excelTemplate) {

        // No export rows are built here; callers always get null.
        return null;
    }
}
