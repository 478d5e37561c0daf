/*
 * Serves the channel price endpoints under /web/dis/dprice: price definitions, and the per-item
 * scope rows ("conf" rows) that decide which goods a definition covers. Each handler checks its
 * input, stamps the tenant code from the request on what it saves, and hands the work to
 * DisDpriceServiceRepository, returning that repository's HtmlJsonReBean or query result. Batch
 * saves resolve category and brand names to codes through makeCode and setClass, with lookup maps
 * shared across the whole batch. Imports and SKU checks also read the SKU repository, and the
 * sales-staff listing reads the employee and customer-relation repositories to narrow results to
 * related members. No state is kept between requests except the distributed repeat-click marker
 * used by importDpriceConf.
 */
package com.altelio.laser.controller.dis.controller;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceConfDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceConfReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisChannelsendlistServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDpriceServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 渠道价格定义
 */
@Controller
@RequestMapping(value = "/web/dis/dprice", name = "渠道价格定义")
public class DpriceCon extends ResComCon {

    /**
     * Prefix for every log key written by this controller, so log lines can be traced back to the
     * method that wrote them.
     */
    private static String CODE = "dis.dprice.con";

    /**
     * All handlers get their data through the injected service repositories below; this controller
     * holds no data of its own.
     */
    @Autowired
    private DisDpriceServiceRepository disDpriceServiceRepository;
    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private DisChannelsendlistServiceRepository disChannelsendlistServiceRepository;
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;

    /**
     * Key prefix for the repeat-click marker; importDpriceConf appends the user's pcode so each
     * user gets a separate marker.
     */
    public final static String USER_LIMIT_AVEDPRICECONF = "user_limit_aveDpriceConf";

    /**
     * Gives this controller the context name "dprice" for the ResComCon base class.
     */
    @Override
    protected String getContext() {
        return "dprice";
    }

    /**
     * 批量导入删除
     *
     * @param request
     * @param dpriceConfList
     * @return
     */
    @RequestMapping(value = "deleteImportBatchDpricesConf.json", name = "批量导入删除渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean deleteImportBatchDpricesConf(HttpServletRequest request, String dpriceConfList) {
        // A blank payload is rejected before parsing, so the JSON parser never sees an empty
        // string.
        if (StringUtils.isBlank(dpriceConfList)) {
            this.logger.error(CODE + ".deleteImportBatchDpricesConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        List<DisDpriceConfReDomain> disDpriceConfReDomains = null;
        // Any parse failure becomes a SupperApiException rather than an error bean, so it reaches
        // the caller as a thrown exception instead of a normal JSON reply.
        try {
            disDpriceConfReDomains = JSON.parseArray(dpriceConfList, DisDpriceConfReDomain.class);
        } catch (Exception e) {
            throw new SupperApiException("JSON 格式异常格式化失败！");
        }

        if (ListUtil.isEmpty(disDpriceConfReDomains)) {
            return new HtmlJsonReBean("error", "导入商品不存在!");
        }
        // One parameter map is reused for every row; each pass overwrites the same four keys, so
        // no filter carries over from an earlier row.
        Map<String, Object> dcParam = new HashMap<>();
        StringBuffer dpriceConfId = new StringBuffer();
        for (DisDpriceConfReDomain disDpriceConfReDomain : disDpriceConfReDomains) {
            // The match is always by skuNo type, whatever type the imported row declares; both the
            // value and its name (valuen) must match.
            dcParam.put("dpriceConfType", "skuNo");
            dcParam.put("dpriceConfValue", disDpriceConfReDomain.getDpriceConfValue());
            dcParam.put("dpriceConfValuen", disDpriceConfReDomain.getDpriceConfValuen());
            dcParam.put("tenantCode", this.getTenantCode(request));

            SupQueryResult<DisDpriceConfReDomain> dpriceConfPage = disDpriceServiceRepository.queryDpriceConfPage(dcParam);
            if (dpriceConfPage != null) {
                if (ListUtil.isNotEmpty(dpriceConfPage.getList())) {
                    for (DisDpriceConfReDomain dpriceConfReDomain : dpriceConfPage.getList()) {
                        // A separator is written only once the buffer already holds an id.
                        // Example: matches 5 and then 9 give "5,9", with no leading comma.
                        if (StringUtils.isNotBlank(dpriceConfId.toString())) {
                            dpriceConfId.append(",");
                        }
                        // If two imported rows match the same stored conf, its id is appended
                        // twice, so the delete list can hold duplicates.
                        dpriceConfId.append(dpriceConfReDomain.getDpriceConfId());
                    }
                }
            }

        }
        // Nothing is deleted unless at least one imported row matched a stored conf; otherwise an
        // error reply names the missing goods.
        if (StringUtils.isBlank(dpriceConfId.toString())) {
            return new HtmlJsonReBean("error", "导入删除渠道商品不存在");
        }

        List<Integer> dpriceConfIdList = this.getDpriceConfIdList(dpriceConfId.toString());
        return this.disDpriceServiceRepository.deleteBatchDpriceConf(dpriceConfIdList);
    }

    /**
     * 获取渠道价格定义对应的商品的信息
     *
     * @param request
     * @param dpriceCode
     * @return
     */
    @RequestMapping(value = "queryDpriceSku.json", name = "获取渠道价格定义对应的商品的信息")
    @ResponseBody
    public DpriceSkuBean queryDpriceSku(HttpServletRequest request, String dpriceCode) {
        // Returns null rather than an error bean, so callers get an empty reply body on a blank
        // code or an unknown definition.
        if (StringUtils.isBlank(dpriceCode)) {
            this.logger.error(CODE + ".queryDpriceSku", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        DisDpriceReDomain disDpriceReDomain = disDpriceServiceRepository.getDpriceByCode(tenantCode, dpriceCode);
        if (null == disDpriceReDomain) {
            this.logger.error(CODE + ".queryDpriceSku", dpriceCode);
            return null;
        }
        // Loads every scope row of this definition, and makeDpeicelist turns them into SKU filter
        // keys such as skuNo or brandCodeNot.
        SupQueryResult<DisDpriceConfReDomain> qdisConf = disDpriceServiceRepository.queryDpriceConfPage(getQueryMapParam("dpriceCode,tenantCode", new Object[]{dpriceCode,tenantCode}));
        Map<String, Object> map = null;
        if(null != qdisConf && !ListUtil.isEmpty(qdisConf.getList())){
        	 // makeDpeicelist returns null only for an empty list, which the guard above already
        	 // excludes; the null check keeps map usable either way.
        	 map = makeDpeicelist(qdisConf.getList());
        	 if(null == map){
        		 map = new HashMap<>();
        	 }
        }else{
        	map = new HashMap<>();
        }

        // These keys are added on top of the scope filters, so the SKU query is the scope narrowed
        // to this tenant, channel and data state.
        map.put("tenantCode", tenantCode);
        map.put("channelCode", disDpriceReDomain.getChannelCode());
        map.put("dataOpbillstate", 1);
        // First query: SKUs whose channel target version is at least this definition's channel
        // version. It asks for one row only, because just the total count is used.
        map.put("channelTverQmin", disDpriceReDomain.getChannelVer());
        map.put("startRow", 0);
        map.put("rows", 1);
        SupQueryResult<RsSkuReDomain> qlist = rsSkuServiceRepository.querySkuOnePage(map);
        DpriceSkuBean dpriceSkuBean = new DpriceSkuBean();
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            // sucRow stays unset when the first query returns no rows, even if its total would be
            // zero.
            dpriceSkuBean.setSucRow(qlist.getTotal());
        }
        // Second query: the same filters, with the version bound flipped to a maximum and paging
        // removed, so every matching SKU is returned and counted as errorRow.
        map.put("channelTverQmax",disDpriceReDomain.getChannelVer());
        map.remove("channelTverQmin");
        map.remove("startRow");
        map.remove("rows");
        qlist = rsSkuServiceRepository.querySkuOnePage(map);
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
        	dpriceSkuBean.setErrorRow(qlist.getList().size());
        	List<DpriceSkuListBean> dpriceSkuListBeanList = new ArrayList<>();
        	dpriceSkuBean.setDpriceSkuListBeanList(dpriceSkuListBeanList);
        	 Map<String, Object> qmap = new HashMap<>();
        	 qmap.put("fuzzy", true);
        	 qmap.put("order", true);
        	 qmap.put("tenantCode", tenantCode);
        	 qmap.put("channelCode", disDpriceReDomain.getChannelCode());
        	 qmap.put("channelsendType", "RsSku");
        	 qmap.put("channelsendDir", "insert");
        	 for (RsSkuReDomain rsSkuReDomain : qlist.getList()) {
        		 qmap.put("channelsendTxt", "\"skuCode\":\""+rsSkuReDomain.getSkuCode()+"\"");
        		 DpriceSkuListBean dpriceSkuListBean = new DpriceSkuListBean();
        		 try {
					BeanUtils.copyAllPropertys(dpriceSkuListBean, rsSkuReDomain);
				} catch (Exception e) {
				}
        		 // A missing version is treated as 0 on both sides, so the comparison below never
        		 // unboxes null.
        		 if(null == rsSkuReDomain.getChannelVer()){
        			 rsSkuReDomain.setChannelVer(0);
        		 }
        		 if(null == rsSkuReDomain.getChannelTver()){
        			 rsSkuReDomain.setChannelTver(0);
        		 }
        		 // The two checks cover every case: different versions give "同步平台中", equal
        		 // versions give "更新商品中". Example: channelVer 3 and channelTver 5 give the first
        		 // message.
        		 if(rsSkuReDomain.getChannelVer().intValue() != rsSkuReDomain.getChannelTver().intValue()){
        			 dpriceSkuListBean.setSynmsg("同步平台中");
        		 }
        		 if(rsSkuReDomain.getChannelVer().intValue() == rsSkuReDomain.getChannelTver().intValue()){
        			 dpriceSkuListBean.setSynmsg("更新商品中");
        		 }
        		 dpriceSkuListBeanList.add(dpriceSkuListBean);
        	}
       }
        return dpriceSkuBean;
    }

    /**
     * Folds scope rows into query keys. Each row goes under its conf type, with "Not" appended
     * when its term is anything but "=", and values under the same key are comma-joined. Example:
     * (skuNo,=,A), (skuNo,=,B), (brandCode,<>,X) give {skuNo:"A,B", brandCodeNot:"X"}.
     */
    private Map<String, Object> makeDpeicelist(List<DisDpriceConfReDomain> disDpriceConfList){
    	if(ListUtil.isEmpty(disDpriceConfList)){
    		return null;
    	}
    	Map<String, Object> map = new HashMap<>();
		String term ="";
    	for (DisDpriceConfReDomain disDpriceConf : disDpriceConfList) {
    		// A blank term is written back into the input row as "=", so callers see the row
    		// changed after this call.
    		if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
    			disDpriceConf.setDpriceConfTerm("=");
    		}
    		if(("=").equals(disDpriceConf.getDpriceConfTerm())){
    			 term = "";
    		}else{
    			 term = "Not";
    		}
    		// The value is read back as a String, so the map must hold only the comma-joined lists
    		// built here.
    		String list = (String) map.get(disDpriceConf.getDpriceConfType() + term);
    		if(StringUtils.isBlank(list)){
    			list = disDpriceConf.getDpriceConfValue();
    		}else{
    			list = list +","+disDpriceConf.getDpriceConfValue();
    		}
    		map.put(disDpriceConf.getDpriceConfType() + term, list);
    	}
    	return map;
    }

    /**
     * 增加渠道价格定义
     *
     * @param request
     * @param disDpriceDomain
     * @return
     */
    @RequestMapping(value = "saveDprice.json", name = "增加渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean saveDprice(HttpServletRequest request, DisDpriceDomain disDpriceDomain) {
        // Fields bound from the request form this domain; the tenant is always taken from the
        // request, never from the client.
        if (null == disDpriceDomain) {
            this.logger.error(CODE + ".saveDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant must be set before copyChannel, because copyChannel is handed the domain's
        // own tenant code.
        disDpriceDomain.setTenantCode(this.getTenantCode(request));
        copyChannel(disDpriceDomain, disDpriceDomain.getChannelCode(),
                disDpriceDomain.getTenantCode());
        return disDpriceServiceRepository.saveDprice(disDpriceDomain);
    }

    /**
     * 增加渠道价格明细定义
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveDpriceAndConf.json", name = "增加渠道价格明细定义")
    @ResponseBody
    public HtmlJsonReBean saveDpriceAndConf(HttpServletRequest request, String paramStr) {
        // Only null is rejected here, not a blank string, unlike the batch variant.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDprice", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveDprice", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        DisDpriceDomain disDpriceDomain = (DisDpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
                DisDpriceDomain.class);
        // The tenant comes from the request and is also stamped on every nested scope row, so all
        // saved rows share one tenant.
        disDpriceDomain.setTenantCode(this.getTenantCode(request));
        copyChannel(disDpriceDomain, disDpriceDomain.getChannelCode(),
                disDpriceDomain.getTenantCode());
        if (ListUtil.isNotEmpty(disDpriceDomain.getDisDpriceConfList())) {
            for (DisDpriceConfDomain disDpriceConfDomain : disDpriceDomain.getDisDpriceConfList()) {
                disDpriceConfDomain.setTenantCode(this.getTenantCode(request));
            }
        }
        // Sale price may equal but not exceed market price, and the check runs only when a market
        // price is given. Example: price 100 with market price 90 gives the error reply and
        // nothing is saved.
        if (null != disDpriceDomain.getDpriceMprice()
                && disDpriceDomain.getDpricePrice().compareTo(disDpriceDomain.getDpriceMprice()) > 0) {
            this.logger.error(CODE + ".saveDprice.DpricePrice",
                    disDpriceDomain.getDpricePrice() + "---" + disDpriceDomain.getDpriceMprice());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "销售价规则大于市场价规则");
        }
        // The price flag is set only on this path; the plain saveDprice path leaves it unset.
        disDpriceDomain.setPriceFlag(true);
        return disDpriceServiceRepository.saveDprice(disDpriceDomain);

    }

    /**
     * 批量增加渠道价格明细定义
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveBatchDpriceAndConf.json", name = "批量增加渠道价格明细定义")
    @ResponseBody
    public HtmlJsonReBean saveBatchDpriceAndConf(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".saveDprice", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }

        List<DisDpriceDomain> disDpriceDomainList = (List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(
                paramStr, DisDpriceDomain.class);
        if(ListUtil.isEmpty(disDpriceDomainList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发布的内容为空!");
        }
        // Both lookup maps live for the whole batch. Each is filled once, by the first scope row
        // that needs it, using that row's channel and tenant, and later definitions reuse it.
        Map<String, String> brandMap = new HashMap<>();
        Map<String, RsClassBean> classtreeMap = new HashMap<>();
        for (DisDpriceDomain disDpriceDomain : disDpriceDomainList) {
            disDpriceDomain.setTenantCode(this.getTenantCode(request));
            copyChannel(disDpriceDomain, disDpriceDomain.getChannelCode(),
                    disDpriceDomain.getTenantCode());
            if (ListUtil.isNotEmpty(disDpriceDomain.getDisDpriceConfList())) {
                // Extra rows created by class-tree expansion are gathered in a separate list.
                // Adding them to the list being looped over would cause a
                // ConcurrentModificationException.
                List<DisDpriceConfDomain> otherdisDpriceConfList = new ArrayList<>();
                for (DisDpriceConfDomain disDpriceConfDomain : disDpriceDomain.getDisDpriceConfList()) {
                    disDpriceConfDomain.setTenantCode(this.getTenantCode(request));
                    makeCode(disDpriceConfDomain, disDpriceDomain, brandMap, classtreeMap, otherdisDpriceConfList);

                }
                // Expanded rows are appended after the loop, so they reach the save with the rest
                // of this definition's rows but are never run through makeCode again.
                if (ListUtil.isNotEmpty(otherdisDpriceConfList)) {
                    disDpriceDomain.getDisDpriceConfList().addAll(otherdisDpriceConfList);
                }
            }
        }
        // All definitions go to the repository in one call, after every name has been resolved.
        return disDpriceServiceRepository.saveDpriceBatch(disDpriceDomainList);
    }

    /**
     * Walks a class tree depth first and takes only leaf nodes. The first leaf fills the row's own
     * blank value; each later leaf gets a copy of the row added to otherdisDpriceConfList.
     * Example: children A (a leaf) and B (with leaves B1 and B2) leave the row holding A and add
     * copies for B1 and B2.
     */
    private void setClass(DisDpriceConfDomain disDpriceConfDomain, List<DisDpriceConfDomain> otherdisDpriceConfList, List<RsClassBean> rsClassBeanList) {
        if (null == disDpriceConfDomain || null == otherdisDpriceConfList || ListUtil.isEmpty(rsClassBeanList)) {
            return;
        }
        for (int i = 0; i < rsClassBeanList.size(); i++) {
            if (ListUtil.isEmpty(rsClassBeanList.get(i).getChildList())) {
                // Once the first leaf has filled the value it is no longer blank, so every later
                // leaf goes to the copy branch.
                if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValue())) {
                    disDpriceConfDomain.setDpriceConfValue(rsClassBeanList.get(i).getClasstreeCode());
                    disDpriceConfDomain.setDpriceConfValuen(rsClassBeanList.get(i).getClasstreeName());
                } else {
                    DisDpriceConfDomain newDisDpriceConfDomain = new DisDpriceConfDomain();
                    try {
                        // If copying throws, that leaf is skipped and no row is added for it.
                        BeanUtils.copyAllPropertys(newDisDpriceConfDomain, disDpriceConfDomain);
                        newDisDpriceConfDomain.setDpriceConfValue(rsClassBeanList.get(i).getClasstreeCode());
                        newDisDpriceConfDomain.setDpriceConfValuen(rsClassBeanList.get(i).getClasstreeName());
                        otherdisDpriceConfList.add(newDisDpriceConfDomain);
                    } catch (Exception e) {
                    }
                }
            } else {
                // Inner nodes are not turned into rows themselves; only their leaves are, at any
                // depth.
                setClass(disDpriceConfDomain, otherdisDpriceConfList, rsClassBeanList.get(i).getChildList());
            }
        }
    }

    /**
     * Turns a row that holds only a display name (valuen) into one that holds a code. Only
     * classtreeCode and brandCode rows with a blank value and a non-blank name are touched; every
     * other row just gets the definition's tenant.
     */
    private void makeCode(DisDpriceConfDomain disDpriceConfDomain, DisDpriceDomain disDpriceDomain, Map<String, String> brandMap, Map<String, RsClassBean> classtreeMap, List<DisDpriceConfDomain> otherdisDpriceConfList) {
        if (null == disDpriceConfDomain || null == disDpriceDomain) {
            return;
        }
        disDpriceConfDomain.setTenantCode(disDpriceDomain.getTenantCode());
        if (("classtreeCode").equals(disDpriceConfDomain.getDpriceConfType())) {
            if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValue()) && StringUtils.isNotBlank(disDpriceConfDomain.getDpriceConfValuen())) {
                // The class tree is loaded only while the shared map is empty, so at most once per
                // batch as long as the first load puts something in it.
                if (MapUtil.isEmpty(classtreeMap)) {
                    getRsClasstree(null, disDpriceDomain.getChannelCode(), disDpriceDomain.getTenantCode(), classtreeMap);
                }
                // Class nodes are looked up by description and name joined with "-". Example:
                // description "Apparel" and name "Shoes" give the key "Apparel-Shoes". A miss
                // leaves the value blank.
                RsClassBean rsClassBean = classtreeMap.get(disDpriceConfDomain.getDpriceConfDes() + "-" + disDpriceConfDomain.getDpriceConfValuen());
                if (null != rsClassBean) {
                    // A leaf class gives its own code directly; a class with children is expanded
                    // into one row per leaf by setClass.
                    if (ListUtil.isEmpty(rsClassBean.getChildList())) {
                        disDpriceConfDomain.setDpriceConfValue(rsClassBean.getClasstreeCode());
                    } else {
                        setClass(disDpriceConfDomain, otherdisDpriceConfList, rsClassBean.getChildList());
                    }
                }
            }
        } else if (("brandCode").equals(disDpriceConfDomain.getDpriceConfType())) {
            if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValue()) && StringUtils.isNotBlank(disDpriceConfDomain.getDpriceConfValuen())) {
                if (MapUtil.isEmpty(brandMap)) {
                    getRsBrandAll(disDpriceDomain.getChannelCode(), disDpriceDomain.getTenantCode(), brandMap);
                }
                // Brands map name to code; a name not in the map sets the value to null.
                disDpriceConfDomain.setDpriceConfValue(brandMap.get(disDpriceConfDomain.getDpriceConfValuen()));
            }
        } else if (("warehouseCode").equals(disDpriceConfDomain.getDpriceConfType())) {

        }
    }

    /**
     * 获取渠道价格定义信息
     *
     * @param dpriceConfId
     * @return
     */
    @RequestMapping(value = "getDprice.json", name = "获取渠道价格定义信息")
    @ResponseBody
    public DisDpriceReDomain getDprice(Integer dpriceConfId) {
        // Returns null without calling the repository when the id fails the blank check.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".getDprice", "param is null");
            return null;
        }
        DisDpriceReDomain dprice = disDpriceServiceRepository.getDprice(dpriceConfId);
        return dprice;
    }

    /**
     * 更新渠道价格定义
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateDprice.json", name = "更新渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean updateDprice(HttpServletRequest request, String paramStr) {
        // Unlike the save paths, the update neither sets the tenant nor calls copyChannel, so the
        // parsed domain is sent as the client gave it.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDprice", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveDprice", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        DisDpriceDomain disDpriceDomain = (DisDpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
                DisDpriceDomain.class);
        // Same rule as on save: sale price must not be higher than a given market price.
        if (null != disDpriceDomain.getDpriceMprice()
                && disDpriceDomain.getDpricePrice().compareTo(disDpriceDomain.getDpriceMprice()) > 0) {
            this.logger.error(CODE + ".updateDprice.DpricePrice",
                    disDpriceDomain.getDpricePrice() + "---" + disDpriceDomain.getDpriceMprice());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "销售价规则大于市场价规则");
        }
        return disDpriceServiceRepository.updateDprice(disDpriceDomain);
    }

    /**
     * 删除渠道价格定义
     *
     * @param dpriceConfId
     * @return
     */
    @RequestMapping(value = "deleteDprice.json", name = "删除渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean deleteDprice(Integer dpriceConfId) {
        // Deletes a whole price definition by id; the guard only stops an id that fails the blank
        // check.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".deleteDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDpriceServiceRepository.deleteDprice(dpriceConfId);
    }

    /**
     * 查询渠道价格定义分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDpricePage.json", name = "查询渠道价格定义分页列表")
    @ResponseBody
    public SupQueryResult<DisDpriceReDomain> queryDpricePage(HttpServletRequest request) {

        // Request parameters become the filter map, with ordering and fuzzy matching switched on.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<DisDpriceReDomain> disDpriceReDomainSupQueryResult = disDpriceServiceRepository
                .queryDpricePage(param);
        return disDpriceReDomainSupQueryResult;
    }

    /**
     * 更新渠道价格定义状态
     *
     * @param dpriceConfId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDpriceState.json", name = "更新渠道价格定义状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceState(String dpriceConfId, Integer dataState, Integer oldDataState) {
        // The id arrives as text and is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".updateDpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDpriceServiceRepository.updateDpriceState(Integer.valueOf(dpriceConfId), dataState, oldDataState);
    }

    /**
     * 更新渠道价格状态
     *
     * @param dpriceId
     * @return
     */
    @RequestMapping(value = "updateDpriceDataState.json", name = "更新渠道价格状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceDataState(String dpriceId) {
        if (StringUtils.isBlank(dpriceId)) {
            this.logger.error(CODE + ".updateDpriceDataState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sends the fixed values 1 and 0 in the positions where updateDpriceState passes dataState
        // and oldDataState.
        return disDpriceServiceRepository.updateDpriceState(Integer.valueOf(dpriceId), 1, 0);
    }
    
    /**
     * 查询渠道价格定义分页列表SS
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDpricePageBySS.json", name = "查询渠道价格定义分页列表")
    @ResponseBody
    public SupQueryResult<DisDpriceReDomain> queryDpricePageBySS(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // A channelSort of "3" is swapped for the filter channelType "1"; any other channelSort is
        // passed through unchanged.
        if(null != param.get("channelSort") && ("3").equals(param.get("channelSort"))){
        	param.remove("channelSort");
        	param.put("channelType", "1");
        }
        UserSession userSession = this.getUserSession(request);
        // Finds the employee record of the logged-in user in their tenant; only the first match is
        // used.
        List<OrgEmployeeReDomain> list = orgEmployeeServiceRepository.queryEmployeePage(getQueryMapParam("userCode,tenantCode", new Object[]{userSession.getUserCode(),userSession.getTenantCode()})).getList();
        if(ListUtil.isNotEmpty(list)){
        	OrgEmployeeReDomain orgEmployeeReDomain = list.get(0);
        	List<CtCustrelEmpReDomain> ctlist = ctCustrelServiceRepository.queryCustrelEmpPage(getQueryMapParam("employeeCode,tenantCode", new Object[]{orgEmployeeReDomain.getEmployeeCode(), userSession.getTenantCode()})).getList();
        	if(ListUtil.isNotEmpty(ctlist)){
        		StringBuilder builder = new StringBuilder();
        		// Joins the related member codes with commas and then drops the last comma.
        		// Example: U1 and U2 give "U1,U2".
        		for (CtCustrelEmpReDomain ctCustrelEmpReDomain : ctlist) {
        			builder.append(ctCustrelEmpReDomain.getUserinfoCode() + ",");
    			}
        		String userinfoCode = builder.substring(0, builder.length() - 1);
        		// When related members exist, the generic colName0/colValue0 filter is replaced by
        		// a memberCode filter, limiting results to those members. With none, the request
        		// filters stay as given.
        		param.remove("colValue0");
        		param.remove("colName0");
        		param.put("memberCode", userinfoCode);
        	}
        }
        logger.error(CODE + ".queryDpricePageBySS", JsonUtil.buildNormalBinder().toJson(param));
        return disDpriceServiceRepository.queryDpricePage(param);
    }

    /**
     * 库存适用范围增加仓库
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveDisDpriceConfByJson.json", name = "库存适用范围增加仓库")
    @ResponseBody
    public HtmlJsonReBean saveDisDpriceConfByJson(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        // Every row must pass two checks, not already stored and a matching SKU found, before
        // anything is saved. The first failure ends the request and returns that row's SKU number,
        // and nothing is saved.
        List<DisDpriceConfDomain> disDpriceConfDomainList = (List<DisDpriceConfDomain>) JsonUtil.buildNormalBinder()
                .getJsonToList(paramStr, DisDpriceConfDomain.class);
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        // Both maps are reused across rows, with the same keys overwritten each pass, so one row's
        // filters never mix with another's.
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> paramSku = new HashMap<>();
        String tenantCode = this.getTenantCode(request);
        param.put("tenantCode", tenantCode);
        paramSku.put("tenantCode", tenantCode);
        if (ListUtil.isNotEmpty(disDpriceConfDomainList)) {
            for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
                //查询是否已存在
                String skuNo = disDpriceConfDomain.getDpriceConfValue();
                param.put("dpriceCode", disDpriceConfDomain.getDpriceCode());
                param.put("dpriceConfType", disDpriceConfDomain.getDpriceConfType());
                param.put("dpriceConfValue", skuNo);
                SupQueryResult<DisDpriceConfReDomain> dpriceConfPage = disDpriceServiceRepository.queryDpriceConfPage(param);
                if (ListUtil.isNotEmpty(dpriceConfPage.getList())) {
                    return new HtmlJsonReBean(JsonReBean.ERRORCODE, "商品编码已存在", skuNo);
                }
                //查询是否存在sku
                paramSku.put("skuNo", skuNo);
                // These fixed origin and type filters limit which SKUs count as found.
                paramSku.put("goodsOrigin", "0,6");
                paramSku.put("goodsType", "00");
                SupQueryResult<RsSkuReDomain> skuOnePage = rsSkuServiceRepository.querySkuOnePage(paramSku);
                if (ListUtil.isEmpty(skuOnePage.getList())) {
                    return new HtmlJsonReBean(JsonReBean.ERRORCODE, "找不到商品", skuNo);
                }
                // When several SKUs match, the first one returned gives the row its goods name and
                // default price.
                RsSkuReDomain skuReDomain = skuOnePage.getList().get(0);
                disDpriceConfDomain.setDpriceConfValuen(skuReDomain.getGoodsName());
                disDpriceConfDomain.setDpriceConfPricedef(skuReDomain.getPricesetNprice());
                disDpriceConfDomain.setTenantCode(tenantCode);
            }
            return disDpriceServiceRepository.saveDpriceConfBatch(disDpriceConfDomainList);
        }
        // An empty list parses to no work and returns a default bean.
        return new HtmlJsonReBean();
    }

    /**
     * @param key
     * @param m
     * @return true 重复点击
     */
    public boolean verifyRepeatedClicks(String key, int m) {

        // A blank flag means no marker exists yet. The method then stores "true" under the key,
        // passing m to SupDisUtil.set, and returns false; any existing marker makes it return
        // true.
        String checkFlag = SupDisUtil.getRemot(key);
        if (StringUtils.isBlank(checkFlag)) {
            SupDisUtil.set(key, "true", m);
            return false;
        }
        return true;
    }

    /**
     * 价格设置适用范围导入
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "importDpriceConf.json", name = "导入渠道价格设置适用范围")
    @ResponseBody
    public HtmlJsonReBean importDpriceConf(HttpServletRequest request, String paramStr) {
        String FUNC_CODE = CODE + ".importDpriceConf ---> ";
        logger.error(FUNC_CODE, "====> start");
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        // The marker is set before any validation, so even a request rejected below blocks a retry
        // by the same user until the marker lapses.
        if (verifyRepeatedClicks(USER_LIMIT_AVEDPRICECONF + userSession.getUserPcode(), 5)) {
            this.logger.error(CODE + ".saveContract." + USER_LIMIT_AVEDPRICECONF + " ");
            return new HtmlJsonReBean("error", "请求频繁");
        }

        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        List<DisDpriceConfDomain> disDpriceConfDomainList = (List<DisDpriceConfDomain>) JsonUtil.buildNormalBinder()
                .getJsonToList(paramStr, DisDpriceConfDomain.class);


        logger.error(FUNC_CODE + "disDpriceConfDomainList", JsonUtil.buildNonNullBinder().toJson(disDpriceConfDomainList));

        // 验证结算价、平台价、市场价
        StringBuilder priceError = new StringBuilder();
        // Checks each row for settlement price ≤ platform price ≤ market price, skipping any
        // comparison with a null side. Errors use 1-based row numbers. Example: row 2 with
        // settlement price 50 and platform price 40 gives "第 2 条…".
        for (int i = 0, size = disDpriceConfDomainList.size(); i < size; i++) {
            DisDpriceConfDomain priceConf = disDpriceConfDomainList.get(i);
            if (null != priceConf.getDpriceConfPricedef()
                    && null != priceConf.getDpriceConfPrice()
                    && priceConf.getDpriceConfPricedef().compareTo(priceConf.getDpriceConfPrice()) > 0) {
                if (priceError.length() != 0) priceError.append(", ");
                priceError.append("第 ").append(i + 1).append(" 条数据不满足 供应商结算价<=平台价格<=市场价");
            } else if (null != priceConf.getDpriceConfPrice()
                    && null != priceConf.getDpriceConfMprice()
                    && priceConf.getDpriceConfPrice().compareTo(priceConf.getDpriceConfMprice()) > 0) {
                if (priceError.length() != 0) priceError.append(", ");
                priceError.append("第 ").append(i + 1).append(" 条数据不满足 供应商结算价<=平台价格<=市场价");
            }
        }
        // Any price error rejects the whole import before the database is touched.
        if (priceError.length() > 0) {
            logger.error(FUNC_CODE + "error", priceError);
            return new HtmlJsonReBean("error", priceError.toString());
        }


        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> paramSku = new HashMap<>();
        param.put("tenantCode", tenantCode);
        paramSku.put("tenantCode", tenantCode);
        List<String> errorValue = new ArrayList<>();
        List<DisDpriceConfDomain> disDpriceConfDomainListNew = new ArrayList<>();
        if (ListUtil.isNotEmpty(disDpriceConfDomainList)) {
            // Only rows already stored are treated as duplicates; two copies of one SKU inside the
            // same import are not compared with each other.
            for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
                //查询是否已存在
                String skuNo = disDpriceConfDomain.getDpriceConfValue();
                param.put("dpriceCode", disDpriceConfDomain.getDpriceCode());
                param.put("dpriceConfType", disDpriceConfDomain.getDpriceConfType());
                param.put("dpriceConfValue", skuNo);
                SupQueryResult<DisDpriceConfReDomain> dpriceConfPage = disDpriceServiceRepository.queryDpriceConfPage(param);
                if (ListUtil.isNotEmpty(dpriceConfPage.getList())) {
                    logger.error(FUNC_CODE + "error", "skuNo existed: " + skuNo);
                    // Unlike saveDisDpriceConfByJson, this collects every duplicate rather than
                    // stopping at the first, and it does not check that the SKU exists.
                    errorValue.add(skuNo);
                    continue;
                }
                disDpriceConfDomain.setTenantCode(tenantCode);
                disDpriceConfDomainListNew.add(disDpriceConfDomain);

            }
        }

        // Even one duplicate rejects the whole import, and the reply lists all duplicate SKU
        // numbers joined with commas.
        if (ListUtil.isNotEmpty(errorValue)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < errorValue.size(); i++) {
                builder.append(errorValue.get(i));
                builder.append(",");
            }
            String substring = builder.substring(0, builder.length() - 1);
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "导入商品编码错误或者重复导入", substring);
        }


        if (ListUtil.isNotEmpty(disDpriceConfDomainListNew)) {
            // A failed save returns the repository's bean. A successful save returns a fresh
            // default bean instead, so the caller never sees the repository's success data.
            HtmlJsonReBean htmlJsonReBean = this.disDpriceServiceRepository.saveDpriceConfBatch(disDpriceConfDomainListNew);
            if (!htmlJsonReBean.isSuccess()) {
                logger.error(FUNC_CODE + "error", "saveDpriceConfBatch error");
                return htmlJsonReBean;
            }
        }

        return new HtmlJsonReBean();
    }

    /**
     * Prints one sample row through the four JsonUtil binders, so their JSON output can be
     * compared side by side.
     */
    public static void main(String[] args) {

        DisDpriceConfDomain confDomain = new DisDpriceConfDomain();
        confDomain.setTenantCode("1");
        confDomain.setDpriceCode("  ");
        confDomain.setDpriceConfValue("");
        System.out.println(JsonUtil.buildNonNullBinder().toJson(confDomain));
        System.out.println(JsonUtil.buildNormalBinder().toJson(confDomain));
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(confDomain));
        System.out.println(JsonUtil.buildNonEmptyBinder().toJson(confDomain));
    }


    /**
     * 获取渠道价格定义信息
     *
     * @param dpriceId
     * @return
     */
    @RequestMapping(value = "getDpriceAndConf.json", name = "获取渠道价格定义信息")
    @ResponseBody
    public DisDpriceReDomain getDpriceAndConf(Integer dpriceId) {
        // Same lookup as getDprice, keyed by the definition id instead.
        if (StringUtils.isBlank(dpriceId)) {
            this.logger.error(CODE + ".getDprice", "param is null");
            return null;
        }
        return disDpriceServiceRepository.getDprice(dpriceId);

    }

    /**
     * 删除渠道价格定义
     *
     * @param dpriceId
     * @return
     */
    @RequestMapping(value = "deleteDpriceById.json", name = "删除渠道价格")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceById(Integer dpriceId) {
        if (StringUtils.isBlank(dpriceId)) {
            this.logger.error(CODE + ".deleteDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDpriceServiceRepository.deleteDprice(dpriceId);
    }


    /**
     * 停用渠道价格定义
     *
     * @param request
     * @param dpriceConfbakCode
     * @return
     */
    @RequestMapping(value = "updateStopDpriceByCode.json", name = "停用渠道价格（公用）")
    @ResponseBody
    public HtmlJsonReBean updateStopDpriceByCode(HttpServletRequest request, String dpriceConfbakCode) {
        if (StringUtils.isBlank(dpriceConfbakCode)) {
            this.logger.error(CODE + ".updateStopDpriceById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Changes state by code within the caller's tenant, using the fixed pair 3 and 2.
        return disDpriceServiceRepository.updateDpriceStateByCode(this.getTenantCode(request), dpriceConfbakCode, 3, 2);
    }

    /**
     * 删除渠道价格定义
     *
     * @param request
     * @param dpriceCode
     * @return
     */
    @RequestMapping(value = "deleteDpriceConfByPriceCode.json", name = "删除渠道价格")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceConfByPriceCode(HttpServletRequest request, String dpriceCode) {
        if (StringUtils.isBlank(dpriceCode)) {
            this.logger.error(CODE + ".deleteDpriceConfByPriceCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Removes the scope rows of the given definition code within the caller's tenant.
        return disDpriceServiceRepository.deleteDpriceConfByPriceCode(this.getTenantCode(request), dpriceCode);
    }

    /**
     * 获取渠道价格定义信息
     *
     * @param dpriceConfId
     * @return
     */
    @RequestMapping(value = "getDpriceConf.json", name = "获取渠道价格定义信息")
    @ResponseBody
    public DisDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        // Returns null when the id fails the blank check; otherwise it returns the repository's
        // single scope row.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".getDprice", "param is null");
            return null;
        }
        return disDpriceServiceRepository.getDpriceConf(dpriceConfId);
    }


    /**
     * 更新渠道价格定义
     *
     * @param request
     * @param disDpriceConfDomain
     * @return
     */
    @RequestMapping(value = "updateDpriceConf.json", name = "更新渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConf(HttpServletRequest request, DisDpriceConfDomain disDpriceConfDomain) {
        if (null == disDpriceConfDomain) {
            return new HtmlJsonReBean("error", "param is null");
        }
        // The tenant always comes from the request, overriding any value bound from the form.
        disDpriceConfDomain.setTenantCode(this.getTenantCode(request));
        return disDpriceServiceRepository.updateDpriceConf(disDpriceConfDomain);

    }

    /**
     * 更新渠道价格定义
     *
     * @param request
     * @param disDpriceConfDomain
     * @return
     */
    @RequestMapping(value = "updateDpriceConfNew.json", name = "更新渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfNew(HttpServletRequest request, DisDpriceConfDomain disDpriceConfDomain) {
        if (null == disDpriceConfDomain) {
            return new HtmlJsonReBean("error", "param is null");
        }
        disDpriceConfDomain.setTenantCode(this.getTenantCode(request));
        Map<String, Object> param = new HashMap<>();
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        // Finds the stored row by tenant and exact value only, without a definition code, so the
        // first row returned under that value is the one updated.
        param.put("tenantCode", this.getTenantCode(request));
        param.put("dpriceConfValue", disDpriceConfDomain.getDpriceConfValue());
        List<DisDpriceConfReDomain> disDpriceConfReDomain = disDpriceServiceRepository.queryDpriceConfPage(param).getList();
        if (ListUtil.isNotEmpty(disDpriceConfReDomain)) {
            DisDpriceConfReDomain disDpriceConf = disDpriceConfReDomain.get(0);
            logger.error(CODE + ".disDpriceConf", disDpriceConf.getDpriceConfPrice());
            // Only the market price and platform price are taken from the request; the sync flag
            // is set to "1" and every other field keeps its stored value.
            disDpriceConf.setDpriceConfMprice(disDpriceConfDomain.getDpriceConfMprice());
            disDpriceConf.setDpriceConfPrice(disDpriceConfDomain.getDpriceConfPrice());
            disDpriceConf.setDpriceConfSync("1");
            return disDpriceServiceRepository.updateDpriceConf(disDpriceConf);
        }
        return new HtmlJsonReBean("error", "渠道价格定义不存在");

    }


    /**
     * 删除渠道价格定义
     *
     * @param dpriceConfId
     * @return
     */
    @RequestMapping(value = "deleteDpriceConf.json", name = "删除渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        // Deletes one scope row by id.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".deleteDprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disDpriceServiceRepository.deleteDpriceConf(dpriceConfId);
    }

    /**
     * 删除渠道价格定义
     *
     * @param dpriceConfIdList
     * @return
     */
    @RequestMapping(value = "deleteBatchDpricesConf.json", name = "批量删除渠道价格定义")
    @ResponseBody
    public HtmlJsonReBean deleteBatchDpricesConf(String dpriceConfIdList) {
        if (StringUtils.isBlank(dpriceConfIdList)) {
            this.logger.error(CODE + ".deleteDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Turns the comma list into ids; see getDpriceConfIdList for how bad text is handled.
        List<Integer> dpriceConfIdList1 = this.getDpriceConfIdList(dpriceConfIdList);
        return disDpriceServiceRepository.deleteBatchDpriceConf(dpriceConfIdList1);
    }

    /**
     * 获取前端通过","拼接的字符串返回列表
     *
     * @param goodsIdStr
     * @return
     */
    protected List<Integer> getDpriceConfIdList(String goodsIdStr) {
        // Splits on commas and parses each piece. Example: "3,7" gives [3, 7]. An empty or
        // non-numeric piece throws NumberFormatException, and nothing is trimmed.
        String[] idStr = goodsIdStr.split(",");
        List<Integer> getDpriceConfIdList = new ArrayList<Integer>();
        for (String id : idStr) {
            getDpriceConfIdList.add(Integer.parseInt(id));
        }
        return getDpriceConfIdList;
    }

    /**
     * 查询渠道价格定义分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDpriceConfPage.json", name = "查询渠道价格定义分页列表")
    @ResponseBody
    public SupQueryResult<DisDpriceConfReDomain> queryDpriceConfPage(HttpServletRequest request) {

        // Passes the request filters to the repository with ordering and fuzzy matching on, and
        // returns the result unchanged.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disDpriceServiceRepository.queryDpriceConfPage(param);
    }

    /**
     * 清空数据
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "deleteAllDpriceConf.json", name = "清空渠道价格定义商品列表")
    @ResponseBody
    public HtmlJsonReBean deleteAllDpriceConf(HttpServletRequest request) {

        // Deletes the scope rows matched by the request filters, using fuzzy matching; only ids in
        // the list this one query returns are removed.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<DisDpriceConfReDomain> dpriceConfPage = disDpriceServiceRepository.queryDpriceConfPage(param);
        List<Integer> removeIdsList = new ArrayList<>();
        if (dpriceConfPage != null) {
            if (ListUtil.isNotEmpty(dpriceConfPage.getList())) {
                for (DisDpriceConfReDomain disDpriceConfReDomain : dpriceConfPage.getList()) {
                    removeIdsList.add(disDpriceConfReDomain.getDpriceConfId());
                }
                if (removeIdsList.size() != 0) {
                    return disDpriceServiceRepository.deleteBatchDpriceConf(removeIdsList);
                }
            }
        }
        // An empty result gives an error reply, so "nothing to clear" is reported as a failure.
        return new HtmlJsonReBean("error", "清空数据为空");
    }

    /**
     * 加载价格缓存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDpriceLoadCache.json", name = "价格设置")
    @ResponseBody
    public HtmlJsonReBean queryDpriceLoadCache(HttpServletRequest request) {

        // Runs the repository's price cache load; the request is not read.
        return disDpriceServiceRepository.queryDpriceLoadCache();
    }

    /**
     * 渠道价格加入加入审批流
     * @param request
     * @param disDpriceDomainStr
     * @return
     */
    @RequestMapping(value = "saveDpriceToApprovalProcess.json", name = "渠道价格加入加入审批流")
    @ResponseBody
    public HtmlJsonReBean saveDpriceToApprovalProcess(HttpServletRequest request, String disDpriceDomainStr) {
        // Rejects a blank payload, then rejects it again if it parses to an empty list.
        if (StringUtils.isBlank(disDpriceDomainStr)) {
            logger.error(CODE + ".saveDpriceToApprovalProcess", "disDpriceDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<DisDpriceConfDomain> disDpriceConfDomainList = (List<DisDpriceConfDomain>) JsonUtil.buildNormalBinder().getJsonToList(disDpriceDomainStr, DisDpriceConfDomain.class);
        if(ListUtil.isEmpty(disDpriceConfDomainList)){
            logger.error(CODE + ".saveDpriceToApprovalProcess", "disDpriceConfDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The parsed rows go to the repository's approval process as they are, without the tenant
        // stamped here.
        return disDpriceServiceRepository.saveDpriceToApprovalProcess(disDpriceConfDomainList);
    }


}
