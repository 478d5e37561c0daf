/*
 * Serves the search endpoints under /web/es/searchengine. find.json reads flat request parameters
 * and builds a SearchDomain from them: exact-match filters, one keyword copied into several fuzzy
 * fields, paging, a price range and a sort. It sends that to the search repository and wraps the
 * reply as a paged SupQueryResult. Along the way it asks the goods-class repository to expand a
 * class code into configured filters, and queryTag turns tag codes into goods codes through the
 * tag repository. search.json passes a JSON body straight to the repository, and
 * fetchNowChannel.json returns the channel found by the inherited getNowChannel.
 */
package com.altelio.laser.controller.es.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.es.domain.AccurateQueryDomain;
import com.altelio.laser.controller.facade.es.domain.ReturnBean;
import com.altelio.laser.controller.facade.es.domain.SearchDomain;
import com.altelio.laser.controller.facade.es.domain.SearchParamDomain;
import com.altelio.laser.controller.facade.es.domain.SkuSearchRespDomain;
import com.altelio.laser.controller.facade.es.domain.SkuSearchResultDomain;
import com.altelio.laser.controller.facade.es.domain.SortDomain;
import com.altelio.laser.controller.facade.es.repository.SearchengineServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassconfDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRtagReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsClassServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsRtagServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/es/searchengine")
public class SearchengineCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by this controller, such as "es.searchengine.con.find".
     */
    private static String CODE = "es.searchengine.con";

    @Autowired
    private SearchengineServiceRepository searchengineServiceRepository;
    @Autowired
    private RsGoodsClassServiceRepository rsGoodsClassServiceRepository;
    @Autowired
    private RsGoodsRtagServiceRepository rsGoodsRtagServiceRepository;

    @Override
    protected String getContext() {
        return "searchengine";
    }

    /**
     * 搜索
     */
    @RequestMapping(value = "find.json", name = "搜索")
    @ResponseBody
    public SupQueryResult<Map<String, Object>> find(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        // Start time; the elapsed milliseconds for building and running the search are logged
        // after the repository call.
        Long time = System.currentTimeMillis();
        String searchParam = (String) map.get("searchParam");

        /* 规格 */
        String specStr = (String) map.get("specStr");
        // 属性值
        String specValueValue = (String) map.get("specValueValue");
        //属性code
        String specCode = (String) map.get("specCode");
        /* 分类 */
        List classtreeCodes = new ArrayList();
        // 属性
        List specValueValues = new ArrayList();

        // Multi-valued filters arrive as comma-separated strings, so "A,B" becomes ["A","B"]. A
        // present but empty parameter splits to [""], which still counts as a non-empty list and
        // so still adds a filter.
        if (null != map.get("classtreeCode")) {
            classtreeCodes = Arrays.asList(((String) map.get("classtreeCode")).split(","));
        }
        if (null != map.get("specValueValue")) {
            specValueValues = Arrays.asList(((String) map.get("specValueValue")).split(","));
        }

        /* 品牌 */
        List brandCodes = new ArrayList<>();
        if (null != map.get("brandCode")) {
            brandCodes = Arrays.asList(((String) map.get("brandCode")).split(","));
        }

		/* 销售渠道 */
        String mschannelCode = (String) map.get("mschannelCode");

        /* 分页   page=2&rows=20 */
        String page = (String) map.get("page");
        String rows = (String) map.get("rows");

        /*排序  */
        String sortField = (String) map.get("sortField");
        String order = (String) map.get("order");


        // The keyword may arrive percent-encoded, for example "a%20b" decodes to "a b". If
        // decoding fails, the error is logged and the raw value is kept.
        if (StringUtils.isNotBlank(searchParam)) {
            try {
                searchParam = URLDecoder.decode(searchParam, "UTF-8");
            } catch (Exception e) {
                logger.error(CODE + ".find.searchParam", e);
            }
        }


        String result = "";
        if (StringUtils.isNotBlank(specStr)) {
            List<String> spcList = JsonUtil.buildNormalBinder().getJsonToList(specStr, String.class);
            if (ListUtil.isNotEmpty(spcList)) {
                Collections.sort(spcList);
                for (String spc : spcList) {
                    result += "/" + spc;
                }
                result = result.substring(1);
            }

        }

        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();

        // Without a class tree code, the keyword is used only in the fuzzy fields built below and
        // never as an exact skuName filter.
        if (ListUtil.isNotEmpty(classtreeCodes)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("classtreeCode");
            accurateQueryDomain.setAccurateFieldValues(classtreeCodes);

            accurateQueryList.add(accurateQueryDomain);
            // 选择分类时，searchParam 才作为 skuName 的精确条件

            if (StringUtils.isNotBlank(searchParam)) {
                AccurateQueryDomain accurateQueryDomain1 = new AccurateQueryDomain();
                accurateQueryDomain1.setAccurateField("skuName");
                accurateQueryDomain1.setAccurateFieldValue(searchParam);

                accurateQueryList.add(accurateQueryDomain1);
            }

        }

        // The current channel from the request restricts results to that channel when one is
        // found.
        String channelCode = getNowChannel(request);
        if (StringUtils.isNotBlank(channelCode)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("channelCode");
            accurateQueryDomain.setAccurateFieldValue(channelCode);
            accurateQueryList.add(accurateQueryDomain);
        }

        if (StringUtils.isNotBlank(channelCode)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("channelCode");
            accurateQueryDomain.setAccurateFieldValue(channelCode);
            accurateQueryList.add(accurateQueryDomain);
        }

        if (ListUtil.isNotEmpty(brandCodes)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("brandCode");
            accurateQueryDomain.setAccurateFieldValues(brandCodes);
            accurateQueryList.add(accurateQueryDomain);
        }

        if (StringUtils.isNotBlank(mschannelCode)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("mschannelCode");
            accurateQueryDomain.setAccurateFieldValue(mschannelCode);
            accurateQueryList.add(accurateQueryDomain);
        }

        // 分类
        if (null != map.get("goodsClassCode")) {
            // Looks up the goods class for the given code within the tenant, so that its
            // configuration rows can add filters.
            Map<String, Object> classmap = new HashMap();
            classmap.put("goodsClassCode", map.get("goodsClassCode"));
            classmap.put("tenantCode", getTenantCode(request));
            RsGoodsClassReDomain rsGoodsClassReDomain = rsGoodsClassServiceRepository.getGoodsClassByCode(classmap);

            if (null != rsGoodsClassReDomain && ListUtil
                    .isNotEmpty(rsGoodsClassReDomain.getRsGoodsClassconfDomainList())) {
                // Groups the configuration values by type. For example, rows (brandCode,B1),
                // (brandCode,B2) and (rtagCode,T1) become {brandCode:[B1,B2], rtagCode:[T1]}.
                Map<String, List<String>> cmap = new HashMap();

                for (RsGoodsClassconfDomain rsGoodsClassconfDomain : rsGoodsClassReDomain
                        .getRsGoodsClassconfDomainList()) {
                    List<String> vlist = cmap.get(rsGoodsClassconfDomain.getGoodsClassconfType());
                    if (null == vlist) {
                        vlist = new ArrayList<>();
                        cmap.put(rsGoodsClassconfDomain.getGoodsClassconfType(), vlist);
                    }
                    vlist.add(rsGoodsClassconfDomain.getGoodsClassconfValue());
                }

                // Each rtagCode value becomes its own goodsCode filter, whose values are the goods
                // codes carrying that tag. Every other type becomes a single filter on the field
                // named by the type. Because cmap is a HashMap, the order of these filters is not
                // fixed.
                for (String key : cmap.keySet()) {
                    if (key.equals("rtagCode")) {
                        for (String v : cmap.get(key)) {
                            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
                            accurateQueryDomain.setAccurateField("goodsCode");
                            accurateQueryDomain.setAccurateFieldValues(queryTag(v, getTenantCode(request)));
                            accurateQueryList.add(accurateQueryDomain);
                        }
                    } else {
                        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
                        accurateQueryDomain.setAccurateField(key);
                        accurateQueryDomain.setAccurateFieldValues(cmap.get(key));
                        accurateQueryList.add(accurateQueryDomain);
                    }

                }
            }
        }




        SearchDomain searchDomain = new SearchDomain();

        // Every fuzzy field gets the same keyword. When the keyword is blank the map stays empty.
        Map<String, Object> smap = new HashMap();

        if (StringUtils.isNotBlank(searchParam)) {
            smap.put("skuName", searchParam);
            smap.put("goodsName", searchParam);
            smap.put("brandName", searchParam);
            smap.put("goodsProperty", searchParam);
        }

        // Applies a single specification filter to the keyword subfield, and only when both its
        // code and its value are given. For example, specCode "color" with value "red" filters on
        // "color.keyword" = "red".
        if (StringUtils.isNotBlank(specCode) && StringUtils.isNotBlank(specValueValue)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField(specCode + ".keyword");
            accurateQueryDomain.setAccurateFieldValue(specValueValue);


            accurateQueryList.add(accurateQueryDomain);
        }

        // specCodes is a JSON array of objects, and each key/value pair in it becomes one exact
        // filter. For example, [{"color":"red","size":"M"}] adds color.keyword=red and
        // size.keyword=M.
        if (map.get("specCodes") != null) {
            String parmStr = map.get("specCodes").toString();
            List<Map<String, String>> list = JsonUtil.buildNormalBinder().getJsonToObject(parmStr, List.class);
            for (Map<String, String> m : list) {
                for (String key : m.keySet()) {
                    AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
                    accurateQueryDomain.setAccurateField(key + ".keyword");
                    accurateQueryDomain.setAccurateFieldValue(m.get(key));
                    accurateQueryList.add(accurateQueryDomain);
                }
            }
        }

        searchDomain.setBoolMap(smap);

        // The search covers SKUs unless bizType is exactly "goods"; any other value keeps "sku".
        searchDomain.setBizType("sku");

        if (StringUtils.isNotBlank((String) map.get("bizType")) && map.get("bizType").equals("goods")) {
            searchDomain.setBizType("goods");
        }

        searchDomain.setTenantCode(getTenantCode(request));


        Map<String, Object> pageMap = new HashMap();

        // Missing page or rows default to page 1 and 10 rows. A non-numeric value throws
        // NumberFormatException out of the handler.
        int page1 = StringUtils.isBlank(page) ? 1 : Integer.parseInt(page);
        int rows1 = StringUtils.isBlank(rows) ? 10 : Integer.parseInt(rows);

        pageMap.put("page", page1);
        pageMap.put("rows", rows1);

        searchDomain.setPageMap(pageMap);

        searchDomain.setAccurateQueryList(accurateQueryList);

        // Price bounds are parsed as doubles, and each one is set only when present and not blank,
        // so either side of the range may stay open.
        if (null != map.get("minPrice") && StringUtils.isNotBlank((String) map.get("minPrice"))) {
            searchDomain.setMinPrice(Double.valueOf((String) map.get("minPrice")));
        }

        if (null != map.get("maxPrice") && StringUtils.isNotBlank((String) map.get("maxPrice"))) {
            searchDomain.setMaxPrice(Double.valueOf((String) map.get("maxPrice")));
        }

        // A sort is added only when sortField is given, and a blank order falls back to "desc".
        if (StringUtils.isNotBlank(sortField)) {
            SortDomain sortDomain = new SortDomain();
            sortDomain.setSortField(sortField);
            if (StringUtils.isBlank(order)) {
                order = "desc";
            }
            sortDomain.setOrder(order);
            searchDomain.setSortDomain(sortDomain);
        }


        SupQueryResult<Map<String, Object>> queryResult = new SupQueryResult<>();
        // Hands the finished SearchDomain to the search repository; the list and the total count
        // in the reply feed the result below.
        ReturnBean returnBean = searchengineServiceRepository.find(searchDomain);

        Long time1 = System.currentTimeMillis();
        logger.error(CODE + ".find", "=====find=========" + (time1 - time));

        // With no reply, the caller gets an empty SupQueryResult that has no list and no page
        // tools.
        if (null == returnBean) {
            return queryResult;
        }

        queryResult.setList(returnBean.getSourcelist());

        // The page tools combine the returned count with the page and rows used in the query. For
        // example, page=2&rows=20 with a count of 45 gives page 2 of size 20 out of 45 records.
        SupPageTools supPageTools = new SupPageTools();
        supPageTools.setRecordCount(returnBean.getCount());
        supPageTools.setPageSize(rows1);
        supPageTools.setPageNo(page1);
        queryResult.setPageTools(supPageTools);
        queryResult.setTotal(returnBean.getCount());
        return queryResult;
    }

    /**
     * Returns the goods codes tagged with rtagCode within the tenant. It returns null when the
     * code is blank or the lookup yields no rows, and otherwise the codes in the order the
     * repository returned them.
     */
    private List<String> queryTag(String rtagCode, String tenantCode) {
        if (StringUtils.isBlank(rtagCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("rtagCode", rtagCode);
        map.put("tenantCode", tenantCode);
        // Only the tag code and the tenant are passed, so the list holds whatever this one call
        // returns.
        SupQueryResult<RsGoodsRtagReDomain> qlist = rsGoodsRtagServiceRepository.queryGoodsRtagPage(map);

        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            List<String> list = new ArrayList<>();
            for (RsGoodsRtagReDomain rsGoodsRtagReDomain : qlist.getList()) {
                list.add(rsGoodsRtagReDomain.getGoodsCode());
            }

            return list;
        }

        return null;
    }


    /**
     * 新搜索
     */
    @RequestMapping(value = "search.json", name = "新搜索")
    @ResponseBody
    public SupQueryResult<SkuSearchResultDomain> search(HttpServletRequest request, @RequestBody SearchParamDomain searchParamDomain) {
        // The request body goes to the repository unchanged. Unlike find, the page tools here
        // carry only the record count, with no page number or size.
        SupQueryResult<SkuSearchResultDomain> queryResult = new SupQueryResult<>();
        SkuSearchRespDomain skuSearchResp = searchengineServiceRepository.search(searchParamDomain);
        if (null == skuSearchResp) {
            return queryResult;
        }

        queryResult.setList(skuSearchResp.getSourcelist());

        SupPageTools supPageTools = new SupPageTools();
        supPageTools.setRecordCount(skuSearchResp.getCount());
        queryResult.setPageTools(supPageTools);
        queryResult.setTotal(skuSearchResp.getCount());
        return queryResult;
    }


    @RequestMapping(value = "fetchNowChannel.json", name = "取渠道代码或产品渠道")
    @ResponseBody
    public HtmlJsonReBean fetchNowChannel(HttpServletRequest request) {
        // Wraps the channel code, possibly null or blank, in an HtmlJsonReBean for the JSON
        // response.
        String channelCode = getNowChannel(request);
        return new HtmlJsonReBean(channelCode);
    }

}
