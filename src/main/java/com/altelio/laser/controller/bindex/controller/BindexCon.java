/*
 * Serves a buyer home-page JSON endpoint that returns the caller's user info together with three
 * counts: collected goods, collected shops and footprint records. index builds the bean and fills
 * its string map by calling one helper per count. Each helper reads the session, queries a
 * repository page filtered by tenant and user code, and returns the reported total. A missing
 * session or missing page data yields zero, so a count reads "0" instead of failing the request.
 */
package com.altelio.laser.controller.bindex.controller;

import com.altelio.laser.controller.bindex.bean.BIndexBean;
import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.um.domain.UmCollectReDomain;
import com.altelio.laser.controller.facade.um.domain.UmFootprintReDomain;
import com.altelio.laser.controller.facade.um.repository.UmCollectServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UmFootprintServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/bi/bindex", name = "买家首页")
public class BindexCon extends SpringmvcController {

	/**
	 * Prefix for the log keys written by the helpers.
	 */
	private static String CODE = "mi.bindex.con";
	@Autowired
	private UmCollectServiceRepository umCollectServiceRepository;
	@Autowired
	private UmFootprintServiceRepository umFootprintServiceRepository;

	@Override
	protected String getContext() {
		return "bindex";
	}
	/**获取买家首页信息
	*/
	@RequestMapping(value = "index.json", name = "获取买家首页信息")
	@ResponseBody
	public BIndexBean index(HttpServletRequest request){
		BIndexBean indexBean=new BIndexBean();
		UserInfo userInfo = getUserInfo(request);
		indexBean.setUserInfo(userInfo);
		Map<String,String> map=new HashMap<String,String>();
		indexBean.setInfoMap(map);
		// String.valueOf turns each long total into text, so 3 becomes "3". Each helper looks up
		// the session on its own, so a request without a session gets "0" for all three counts.
		map.put("goods",String.valueOf(getGoodsCollect(request)));
		map.put("shope",String.valueOf(getShopeCollect(request)));
		map.put("footprint",String.valueOf(getFootprint(request)));
		return indexBean;
	}

	/**获取我的足迹
	*/
	private long getFootprint(HttpServletRequest request) {
		//获取用户信息
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".getFootprint","UserSession is null");
			return 0;
		}
		//查询足迹
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("tenantCode", getTenantCode(request));
		param.put("userinfoCode",userSession.getUserPcode());
		SupQueryResult<UmFootprintReDomain> qlist=umFootprintServiceRepository.queryFootprintPage(param);
		// The total is only used when both the result and its page tools are present; otherwise
		// the count falls back to 0.
		if(null!=qlist&&null!=qlist.getPageTools()){
			return qlist.getTotal();
		}
		return 0;
	}

	/**获取商品收藏
	*/
	private long getGoodsCollect(HttpServletRequest request) {
		// Type "0" selects goods collections, as the getCollect parameter describes.
		return getCollect(request,"0");
	}
	/**获取店铺收藏
	*/
	private long getShopeCollect(HttpServletRequest request) {
		return getCollect(request,"1");
	}
	/**
	 * @param collectType "0"：商品，"1"：店铺
	 */
	private long getCollect(HttpServletRequest request, String collectType) {
		//获取用户信息
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".getGoodsCollect","UserSession is null");
			return 0;
		}
		//查询收藏
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("collectType", collectType);//收藏分类
		param.put("userinfoCode",userSession.getUserPcode());
		param.put("tenantCode", getTenantCode(request));
		// Same query shape as the footprint lookup, plus the collectType filter that splits goods
		// from shops.
		SupQueryResult<UmCollectReDomain> qlist=umCollectServiceRepository.queryCollectPage(param);
		if(null!=qlist&&null!=qlist.getPageTools()){
			return qlist.getTotal();
		}
		return 0;
	}

}
