/*
 * Spring MVC endpoints for live-stream replay records, plus one endpoint that fetches a product's
 * explanation video link from WeChat. The download path reads per-tenant settings through
 * getDdFlag, gets an access token through getAccessToken and updateAccessToken, and maps WeChat
 * error codes through errorMapMsg. It then writes the returned URL into a matching
 * influencer-goods record. The remaining endpoints check their parameters and pass them to the
 * replay repository, adding the request's tenant code where a record is written or looked up by
 * code.
 */
package com.altelio.laser.controller.inf.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerGoodsReDomain;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerRplyDomain;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerRplyReDomain;
import com.altelio.laser.controller.facade.inf.repository.InfInfuencerGoodsServiceRepository;
import com.altelio.laser.controller.facade.inf.repository.InfInfuencerRplyServiceRepository;
import com.altelio.laser.controller.inf.controller.domain.WechatResponseVo;
import com.altelio.laser.controller.inf.controller.utils.HttpUtils;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 直播回放
 *
 */
@Controller
@RequestMapping(value = "/web/inf/infuencerRply",name ="直播回放")
public class InfuencerRplyCon extends SpringmvcController {
	/**
	 * Prefix for every log message in this class, followed by the method name, e.g.
	 * "inf.infuencerRply.con.saveInfuencerRply".
	 */
	private static String CODE = "inf.infuencerRply.con";

	@Autowired
	private InfInfuencerRplyServiceRepository infInfuencerRplyServiceRepository;
	@Autowired
	private InfInfuencerGoodsServiceRepository infInfuencerGoodsServiceRepository;

	@Override
	protected String getContext() {
		// Context name this controller reports to its SpringmvcController parent.
		return "infuencerRply";
	}
	
	@RequestMapping(value = "downloadLiveGoodsVideo.json", name = "下载直播商品讲解视频")
	@ResponseBody
	public HtmlJsonReBean downloadLiveGoodsVideo(HttpServletRequest request, String infuencerGoodsId,String roomId, String goodsId) {
		
		// All three ids are required; a missing one fails the whole request with an exception
		// rather than returning an error bean.
		if(StringUtils.isBlank(infuencerGoodsId) || StringUtils.isBlank(roomId) || StringUtils.isBlank(goodsId)){
			throw new SupperApiException("房间号或skuNo不能为空");
		}
		
		
		//取链接	
		String appId = getDdFlag(this.getTenantCode(request),"wechatAppID", "wechatAppID");
		// Each setting is read with the same string as both type and code, so the lookup field
		// becomes e.g. "T1-wechatSecret-wechatSecret".
		String secret = getDdFlag(this.getTenantCode(request),"wechatSecret", "wechatSecret");
		String getwechatTokenUrl = getDdFlag(this.getTenantCode(request),"getwechatTokenUrl", "getwechatTokenUrl");
		String getwechatGetVideo = getDdFlag(this.getTenantCode(request),"getwechatGetVideo", "getwechatGetVideo");
		// Any missing setting stops the call before WeChat is contacted, because the token request
		// and the video request both need these four values.
		if(StringUtils.isBlank(appId)|| StringUtils.isBlank(secret)|| StringUtils.isBlank(getwechatTokenUrl)|| StringUtils.isBlank(getwechatGetVideo)){
		    logger.error(CODE + ".downloadLiveGoodsVideo.getDdFlag is null");
		    throw new SupperApiException("下载失败");
		}
		// Passing true forces a fresh token request on every download, even if a cached token
		// exists.
		String token = getAccessToken(getwechatTokenUrl, appId, secret, true);
		if (StringUtils.isBlank(token)) {
			logger.error(CODE + ".downloadLiveGoodsVideo.token is null");
			throw new SupperApiException("下载失败");
		}
		String str=null;
		String doPost=null;
		String doPostURL = null;
		WechatResponseVo wechatResponseVo = null;
		Map<String, Integer> requestParam = new HashMap<String, Integer>();
		// roomId and goodsId are sent as JSON numbers; a non-numeric value throws
		// NumberFormatException here, outside the try block, so it is not turned into the generic
		// failure message.
		requestParam.put("roomId", Integer.valueOf(roomId));
		requestParam.put("goodsId", Integer.valueOf(goodsId));
		
		String msg = null;
		try {
			// The token is appended directly to the configured video URL, so that setting must end
			// where the token value belongs.
			doPost = HttpUtils.doPostJSON(getwechatGetVideo+token, JsonUtil.buildNonDefaultBinder().toJson(requestParam), null);
			wechatResponseVo=(WechatResponseVo) JsonUtil.buildNormalBinder().getJsonToObject(doPost, WechatResponseVo.class);
			//错误处理
			if (wechatResponseVo == null || wechatResponseVo.getErrcode() != 0) { 
				str = "下载失败,微信返回错误："+errorMapMsg(wechatResponseVo.getErrcode());
				return new HtmlJsonReBean("error", str);
			}else{
				doPostURL = wechatResponseVo.getUrl();
	            //保存URL
	            InfInfuencerGoodsReDomain infuencerGoods=infInfuencerGoodsServiceRepository.getInfuencerGoods(Integer.valueOf(infuencerGoodsId));
	            // Only goods records whose type is "999" may receive the video URL; any other
	            // type, or a missing record, returns an error without writing anything.
	            if(null == infuencerGoods || !"999".equals(infuencerGoods.getInfuencerGoodsType())) {
	                logger.error(CODE + ".downloadLiveGoodsVideo.infuencerGoods is null",infuencerGoodsId);
	                return new HtmlJsonReBean("error","下载失败");
	            }
	            // The existing record is changed in place so that updateInfuencerGoods keeps its
	            // other fields and only the value becomes the video URL.
	            infuencerGoods.setInfuencerGoodsValue(doPostURL);
	            infInfuencerGoodsServiceRepository.updateInfuencerGoods(infuencerGoods);
			}
		} catch (Exception e) {
			// Any failure from the HTTP call, JSON parsing or the repository is reported to the
			// caller as the same "下载失败" exception.
			e.printStackTrace();
			throw new SupperApiException("下载失败");
		}

		return new HtmlJsonReBean();

	}
	
	/**
	 * Turns a WeChat error code into readable text. The table is rebuilt on every call, and a code
	 * that is not in it produces a fallback message, e.g. 12345 gives "未知错误编码：12345".
	 */
	private String errorMapMsg(int key){
		Map<Integer, String> errorMap=new HashMap<>();
		errorMap.put(-1, "系统错误");
		errorMap.put(1, "未创建直播间");
		errorMap.put(1003, "商品id不存在");
		errorMap.put(47001, "入参格式不符合规范");
		errorMap.put(200002, "入参错误");
		errorMap.put(300001, "禁止创建/更新商品 或 禁止编辑&更新房间");
		errorMap.put(300002, "名称长度不符合规则");
		errorMap.put(300006, "图片上传失败（如：mediaID过期）");
		errorMap.put(300022, "此房间号不存在");
		errorMap.put(300023, "房间状态 拦截（当前房间状态不允许此操作）");
		errorMap.put(300024, "商品不存在");
		errorMap.put(300025, "商品审核未通过");
		errorMap.put(300026, "房间商品数量已经满额");
		errorMap.put(300027, "导入商品失败");
		errorMap.put(300028, "房间名称违规");
		errorMap.put(300029, "主播昵称违规");
		errorMap.put(300030, "主播微信号不合法");
		errorMap.put(300031, "直播间封面图不合规");
		errorMap.put(300032, "直播间分享图违规");
		errorMap.put(300033, "添加商品超过直播间上限");
		errorMap.put(300034, "主播微信昵称长度不符合要求");
		errorMap.put(300035, "主播微信号不存在");
		errorMap.put(300036, "主播微信号未实名认证");
		errorMap.put(300037, "购物直播频道封面图不合规");
		errorMap.put(300038, "未在小程序管理后台配置客服");
		errorMap.put(300039, "主播副号微信号不合法");
		errorMap.put(300040, "名称含有非限定字符（含有特殊字符）");
		errorMap.put(300041, "创建者微信号不合法");
		errorMap.put(300042, "推流中禁止编辑房间");
		errorMap.put(300043, "每天只允许一场直播开启关注");
		errorMap.put(300044, "商品没有讲解视频");
		errorMap.put(300045, "讲解视频未生成");
		errorMap.put(300046, "讲解视频生成失败");
		errorMap.put(300047, "已有商品正在推送，请稍后再试");
		errorMap.put(300048, "拉取商品列表失败");
		errorMap.put(300049, "商品推送过程中不允许上下架");
		errorMap.put(300050, "排序商品列表为空");
		errorMap.put(300051, "解析JSON出错");
		errorMap.put(300052, "已下架的商品无法推送");
		errorMap.put(300053, "直播间未添加此商品");
		errorMap.put(500001, "副号不合规");
		errorMap.put(500002, "副号未实名");
		errorMap.put(500003, "已经设置过副号了，不能重复设置");
		errorMap.put(500004, "不能设置重复的副号");
		errorMap.put(500005, "副号不能和主号重复");
		errorMap.put(600001, "用户已被添加为小助手");
		errorMap.put(600002, "找不到用户");
		errorMap.put(9410000, "直播间列表为空");
		errorMap.put(9410001, "获取房间失败");
		errorMap.put(9410002, "获取商品失败");
		errorMap.put(9410003, "获取回放失败");
		
		if(!errorMap.containsKey(key)){
			return "未知错误编码："+key;
		}
		
		return errorMap.get(key);
	}
	
	/**
	 * Reads a tenant-scoped setting from the shared map "DdFalgSetting-key" under the field
	 * "tenantCode-type-code". It returns null if any part is blank.
	 */
	protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
       // If the tenant code arrives wrapped in quotes, the part between the first and last quote
       // is kept, e.g. "\"T1\"" becomes "T1"; the check needs the last quote to be past index 0.
       if(tenantCode.lastIndexOf("\"")>0){
           tenantCode=tenantCode.substring(tenantCode.indexOf("\"")+1, tenantCode.lastIndexOf("\""));
       }
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }
	
	/*
	 * 获取accessToken
	 * 
	 */
	public String getAccessToken(String url, String appid, String secret, boolean ifUpdate) {
        // The cache key combines appid and secret, so each credential pair has its own cached
        // token.
        String key = appid + "-" + secret;
        String accessToken = SupDisUtil.getRemot(key);
        // A new token is requested when nothing is cached or when the caller forces an update;
        // otherwise the cached value is returned as is.
        if (StringUtils.isBlank(accessToken) || ifUpdate) {
        	//调用微信接口获取访问凭据
        	String result = updateAccessToken(url, appid, secret);
        	Map<String,Object> jsonToMap = (Map)JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        	// A response without "access_token", such as a WeChat error body, gives null, and the
        	// cache is left unchanged.
        	if(!MapUtils.isEmpty(jsonToMap) && null!=jsonToMap.get("access_token")){
        	    accessToken = (String)jsonToMap.get("access_token");
        	}else{
        	    logger.error(CODE + ".getAccessToken:result",result);
        	    return null;
        	}
        	// The new token is written back under the same key with 7000 passed to set, so later
        	// calls with ifUpdate false can reuse it.
        	SupDisUtil.set(key, accessToken, 7000);
        }
        return accessToken;
    }
	
	/**
	 * Sends a GET request to the token URL with appid, secret and grant_type=client_credential as
	 * parameters, and returns the raw response body. It returns null when the body is blank or the
	 * request throws IOException.
	 */
	private String updateAccessToken(String url, String appid, String secret) {
        Map<String, String> invoiceMap = new HashMap<String, String>();
        invoiceMap.put("appid", appid);
        invoiceMap.put("secret", secret);
        invoiceMap.put("grant_type", "client_credential");
        String result = "";
        try {
            result = WebUtils.doGet(url, invoiceMap, null);
            logger.error(CODE + ".updateAccessToken", "appid =:= "+appid);
            if(!StringUtils.isBlank(result)){
                return result;
            }else{
                logger.error(CODE + ".updateAccessToken:result",result+"+(result为空)");
            }
        } catch (IOException e) {
        	logger.error(CODE + ".updateAccessToken:result",result,e);
        }
        return null;
        
    }

	@RequestMapping(value = "saveInfuencerRply.json", name = "增加直播回放")
	@ResponseBody
	public HtmlJsonReBean saveInfuencerRply(HttpServletRequest request, String paramStr) {
		// Only null is rejected here; an empty or malformed JSON string is passed on to the
		// binder.
		if (null == paramStr) {
			logger.error(CODE + ".saveInfuencerRply", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		InfInfuencerRplyDomain infInfuencerRplyDomain = (InfInfuencerRplyDomain) JsonUtil.buildNonDefaultBinder()
				.getJsonToObject(paramStr, InfInfuencerRplyDomain.class);
		// The request's tenant code replaces any tenantCode sent in the JSON, so the record is
		// saved under the caller's tenant.
		infInfuencerRplyDomain.setTenantCode(getTenantCode(request));
		return infInfuencerRplyServiceRepository.saveInfuencerRply(infInfuencerRplyDomain);
	}

	@RequestMapping(value = "getInfuencerRply.json", name = "获取直播回放信息")
	@ResponseBody
	public InfInfuencerRplyReDomain getInfuencerRply(Integer infuencerRplyId) {
		// A missing id returns null instead of an error bean, so callers get an empty response
		// body.
		if (StringUtils.isBlank(infuencerRplyId)) {
			logger.error(CODE + ".getInfuencerRply", "param is null");
			return null;
		}
		return infInfuencerRplyServiceRepository.getInfuencerRply(infuencerRplyId);
	}

	@RequestMapping(value = "updateInfuencerRply.json", name = "更新直播回放")
	@ResponseBody
	public HtmlJsonReBean updateInfuencerRply(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			logger.error(CODE + ".updateInfuencerRply", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		InfInfuencerRplyDomain infInfuencerRplyDomain = (InfInfuencerRplyDomain) JsonUtil.buildNonDefaultBinder()
				.getJsonToObject(paramStr, InfInfuencerRplyDomain.class);
		// As in save, the tenant code comes from the request, not from the submitted JSON.
		infInfuencerRplyDomain.setTenantCode(getTenantCode(request));
		return infInfuencerRplyServiceRepository.updateInfuencerRply(infInfuencerRplyDomain);
	}

	@RequestMapping(value = "deleteInfuencerRply.json", name = "删除直播回放")
	@ResponseBody
	public HtmlJsonReBean deleteInfuencerRply(Integer infuencerRplyId) {
		if (StringUtils.isBlank(infuencerRplyId)) {
			logger.error(CODE + ".deleteInfuencerRply", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return infInfuencerRplyServiceRepository.deleteInfuencerRply(infuencerRplyId);
	}


	@RequestMapping(value = "queryInfuencerRplyPage.json", name = "查询直播回放分页列表")
	@ResponseBody
	public SupQueryResult<InfInfuencerRplyReDomain> queryInfuencerRplyPage(HttpServletRequest request) {
		Map<String,Object> param=assemMapParam(request);
		if(null!=param){
			// order and fuzzy are added to whatever paging and filter parameters assemMapParam
			// collected from the request before the repository query runs.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return infInfuencerRplyServiceRepository.queryInfuencerRplyPage(param);
	}
	
	@RequestMapping(value = "updateInfuencerRplyState.json", name = "更新直播回放状态")
	@ResponseBody
	public HtmlJsonReBean updateInfuencerRplyState(String infuencerRplyId, Integer dataState, Integer oldDataState) {
		// The id arrives as a string and is converted below, so a non-numeric value throws
		// NumberFormatException instead of returning the error bean.
		if (StringUtils.isBlank(infuencerRplyId)) {
			logger.error(CODE + ".updateInfuencerRplyState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Both the new and the previous data state are passed on, together with a null fourth
		// argument, and the repository decides how they are used.
		return infInfuencerRplyServiceRepository.updateInfuencerRplyState(Integer.valueOf(infuencerRplyId), dataState,
				oldDataState, null);
	}

	@RequestMapping(value = "getInfuencerRplyToInfuencerCode.json", name = "获取直播回放信息")
	@ResponseBody
	public InfInfuencerRplyReDomain getInfuencerRplyToInfuencerCode(HttpServletRequest request,String infuencerCode) {
		if (StringUtils.isBlank(infuencerCode)) {
			logger.error(CODE + ".getInfuencerRplyToInfuencerCode", "param is null");
			return null;
		}
		// This lookup is limited to the caller's tenant and the given influencer code, without the
		// order and fuzzy flags that the page endpoints add.
		Map<String,Object> param=new HashMap<>();
		param.put("tenantCode", getTenantCode(request));
		param.put("infuencerCode", infuencerCode);
		SupQueryResult<InfInfuencerRplyReDomain> supQueryResult = infInfuencerRplyServiceRepository.queryInfuencerRplyPage(param);
		// Only the first row of the result is returned; with no match the response body is null.
		if(ListUtil.isEmpty(supQueryResult.getList())){
			return null;
		}
		return supQueryResult.getList().get(0);
	}
	
	
	@RequestMapping(value = "queryInfuencerRplyPageStr.json", name = "获取回放视频")
	@ResponseBody
	public SupQueryResult<InfInfuencerRplyReDomain> queryInfuencerRplyPageStr(HttpServletRequest request,String infuencerCode) {
		if (StringUtils.isBlank(infuencerCode)) {
			logger.error(CODE + ".queryInfuencerRplyPageStr", "param is null");
			return null;
		}
		Map<String,Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The influencer code is added after the request parameters, so it replaces any
		// infuencerCode value that came from the request.
		param.put("infuencerCode", infuencerCode);
		return infInfuencerRplyServiceRepository.queryInfuencerRplyPage(param);
	}
	
	
	@RequestMapping(value = "getInfuencerRplyList.json", name = "查看回放视频数据")
	@ResponseBody
	public HtmlJsonReBean getInfuencerRplyList(HttpServletRequest request,String infuencerRplyEcode,String infuencerCode,String channelCode) {
		if (StringUtils.isBlank(infuencerRplyEcode) || StringUtils.isBlank(infuencerCode) || StringUtils.isBlank(channelCode) ) {
			logger.error(CODE + ".getInfuencerRplyList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"获取失败");
		}
		// The last two arguments are passed as null, and the result map's "state" entry decides
		// whether the call succeeded.
		Map<String, Object> map=infInfuencerRplyServiceRepository.getInfuencerRplyList(this.getTenantCode(request),infuencerRplyEcode,infuencerCode,channelCode,null,null);
		String sta=(String) map.get("state");
		if("error".equals(sta)){
		    logger.error(CODE + ".getInfuencerRplyList", "sta is error");
		    // On failure the whole result map is returned as the message text.
		    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,map.toString());
		}
		// On success an empty bean is returned; the map's other contents are not sent to the
		// client.
		return new HtmlJsonReBean();
	}

}
