/*
 * Applies cached price strategies to item maps and forwards strategy, rule, member-rule and stair
 * requests to a remote service. makeMemPrice picks a per-tenant cache entry by channel or goods
 * class, falls back to the tenant's "all" entry, and keeps strategies whose member rules the
 * session passes (checkMpriceMem, checkMem, checkConf). makePric then matches item rules, picks a
 * tier list, and hands each item to setPrice, which writes new prices back into the same maps.
 * makeMemPriceStr uses the same lookup but returns rule values instead of pricing items. The other
 * public methods each wrap one named route in a PostParamMap and send it through the inherited
 * htmlIBaseService.
 */
package com.altelio.laser.controller.facade.mpr.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceConfDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceConfReDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceMemDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceMemReDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceReDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceStairDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceStairReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this class as a repository bean. Its only fields are the two strings below, and
 * the shown code never reassigns either one. All pricing state lives on the strategy objects and
 * item maps passed into each call, and those calls change them in place.
 */
@Repository
public class MpMpriceServiceRepository extends SupperFacade {
    /**
     * Prefix for log tags. For example, a tag built here reads
     * "MpMpriceServiceRepository.va.makeMemPrice".
     */
    private static String CODE = "MpMpriceServiceRepository";



    /**
     * First argument to every SupDisUtil.getMapListJson lookup in this class. The second argument
     * is the per-tenant part, such as "T1-C9" or "T1-all".
     */
    String mprkey ="ChannelCode-TenantCode";

    /**
     * 获取价格策略
     * @param rsSkuReDomainList
     * @param userSession
     */
    public List<Map<String, Object>> makeMemPrice(List<Map<String, Object>> rsSkuReDomainList,UserSession userSession, String channelCode ,String tenantCode){
        // An empty item list or a blank tenant code returns null, not the input list. Callers must
        // handle null here, although a non-empty return is always the same list they passed in.
        if (ListUtil.isEmpty(rsSkuReDomainList) ||  StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + "makeMemPrice", "is null");
            return null;
        }
        logger.error(CODE + ".参数channelCode", channelCode);
        String va = "all";
        // The goods class is read only from the first item, so one strategy list is chosen for the
        // whole list. The first element must be a non-null map, and a non-String goodsClass value
        // would fail the cast.
        String goodsClass =(String) rsSkuReDomainList.get(0).get("goodsClass");
        if (StringUtils.isNotBlank(goodsClass)) {
            va = goodsClass;
        }
        // The channel code, when present, overrides the goods class. For example, goodsClass "G2"
        // with channel "C9" gives va "C9", and a blank channel leaves va at "G2".
        if (StringUtils.isNotBlank(channelCode)) {
            va = channelCode;
        }
        String memberMcode = "";
        if (StringUtils.isNotBlank(memberMcode)) {
            va = memberMcode;
        }
        // The cache entry key joins tenant and selector with a dash. For example, tenant "T1" and
        // va "C9" read the entry "T1-C9".
        List<MpMpriceDomain> mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + va, MpMpriceDomain.class);
        logger.error(CODE + ".tenantCod.makeMemPrice", tenantCode);
        logger.error(CODE + ".va.makeMemPrice", va);
        // If the channel or class entry holds no strategies, the tenant-wide "T1-all" entry is
        // tried instead. When va is already "all", no second lookup is made.
        if (ListUtil.isEmpty(mpriceList)  && !"all".equals(va) ) {
            mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + "all", MpMpriceDomain.class);
        }


        logger.error(CODE + ".参数mpriceList",JsonUtil.buildNormalBinder().toJson(mpriceList));
        // With no strategy in either entry, the items come back unpriced and unchanged.
        if (ListUtil.isEmpty(mpriceList)) {
            return rsSkuReDomainList;
        }
        logger.error(CODE + ".参数userSession",JsonUtil.buildNormalBinder().toJson(userSession));

        // Strategies are tried in cache order and the first eligible one that prices an item prices the whole list.
        for (MpMpriceDomain mpMpriceDomain : mpriceList) {
            if (null == mpMpriceDomain) {
                continue;
            }
            // The session must satisfy the strategy's member rules. A null session never passes
            // here (see checkMpriceMem).
            if (!checkMpriceMem(mpMpriceDomain, userSession)) {
                continue;
            }
            boolean flag = makePric(mpMpriceDomain, rsSkuReDomainList);
            if (flag) {
                break;
            }
        }

        // Prices are written into the input maps themselves, so the returned list is the caller's
        // own list object.
        return rsSkuReDomainList;
    }

    /**
     * Collects rule values from every strategy the session's member rules accept. Unlike
     * makeMemPrice, it stops at no first match, and it returns null when the tenant code is blank
     * or when both cache entries are empty.
     */
    public List<Map<String, Object>> makeMemPriceStr(List<Map<String, Object>> rsSkuReDomainList, UserSession userSession, String channelCode ,String tenantCode){
        if (StringUtils.isBlank(tenantCode)) {
            logger.error("makeMemPriceStr", "isnull");
            return null;
        }
        String va = "all";
        if (StringUtils.isNotBlank(channelCode)) {
            va = channelCode;
        }
        String memberMcode = "";
        // When the session has a non-blank parent code, that code replaces the channel as the
        // cache selector. For example, channel "C9" with parent code "P1" reads "T1-P1" first,
        // then "T1-all".
        if (null != userSession) {
        	 memberMcode = userSession.getUserinfoParentCode();
		}
        if (StringUtils.isNotBlank(memberMcode)) {
            va = memberMcode;
        }
        List<MpMpriceDomain> mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + va, MpMpriceDomain.class);
        if (ListUtil.isEmpty(mpriceList) && !"all".equals(va) ) {
            mpriceList = SupDisUtil.getMapListJson(mprkey, tenantCode + "-" + "all", MpMpriceDomain.class);
        }

        logger.error("参数mpriceList",JsonUtil.buildNormalBinder().toJson(mpriceList));

        if (ListUtil.isEmpty(mpriceList)) {
            return null;
        }
        List<Map<String, Object>> listStr = new ArrayList<Map<String, Object>>();

        for (MpMpriceDomain mpMpriceDomain : mpriceList) {
            if (null == mpMpriceDomain) {
                continue;
            }
            // This check is stricter than the one makeMemPrice uses. A strategy qualifies only
            // when a session exists, the strategy has member rules, and checkConf accepts the
            // session (see checkMpriceMemStr).
            if (!checkMpriceMemStr(mpMpriceDomain, userSession)) {
                continue;
            }
            List<Map<String, Object>>  list = makePricStr(mpMpriceDomain);
            // Each qualifying strategy contributes at most one map, so the result holds one map
            // per strategy that has rules.
            listStr.addAll(list);
        }

        return listStr;
    }

    /**
     * Builds one map from a strategy's rules, keyed and valued by each rule's value. It returns an
     * empty list for a strategy without rules and null for a null strategy.
     */
    private List<Map<String, Object>> makePricStr(MpMpriceDomain mpMpriceDomain) {
        logger.info("参数1makePricStr.mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        if (null == mpMpriceDomain) {
            return null;
        }
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();

        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            List<MpMpriceConfDomain> mpMpriceConfDomainList = mpMpriceDomain.getMpMpriceConfDomainList();

            if (ListUtil.isNotEmpty(mpMpriceConfDomainList)) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceConfDomainList) {
                    // Key and value are the same string, so duplicate rule values collapse into a
                    // single entry. For example, rule values S1, S2 and S1 give {S1=S1, S2=S2}.
                    map1.put(mpMpriceConfDomain.getMpriceConfValue(), mpMpriceConfDomain.getMpriceConfValue());
                }
                listMap.add(map1);
            }
        }
        return listMap;
    }


    private Map<String, Object> makePricStr(MpMpriceDomain mpMpriceDomain,Map<String, List<String>> map, Map<String, Object> objMap) {
        if (null == mpMpriceDomain || MapUtil.isEmpty(objMap)) {
            return null;
        }
        String confList  = "";


        if (null != map) {
            if (!checkConf(map, objMap)) {
                return null;
            }
        }

        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
           confList = mpMpriceDomain.getMpMpriceConfDomainList().get(0).getMpriceConfType();
            if ("2".equals(mpMpriceDomain.getMpricePro()) ||  "goodsNo".equals(confList) || "skuNo".equals(confList)) {

                for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()) {
                    if (getMpMpriceConfDomain(mpMpriceDomain, objMap, mpMpriceConfDomain)) break;
                }

                setPrice(mpMpriceDomain,objMap);

                return objMap;
            }
        }
        return null;
    }

    /**
     * Reads the item property named by the rule's type and tests it against this one rule's value
     * and term through cond. On a match, each positive rule price overwrites the matching strategy
     * price and the method returns true. A zero, negative or null rule price leaves the strategy
     * value as it is.
     */
    private boolean getMpMpriceConfDomain(MpMpriceDomain mpMpriceDomain, Map<String, Object> objMap, MpMpriceConfDomain mpMpriceConfDomain) {
        Object objValue = BeanUtils.newForceGetProperty(objMap, mpMpriceConfDomain.getMpriceConfType());
        List<String> relist = new ArrayList<>();
        relist.add(mpMpriceConfDomain.getMpriceConfValue());
        if (cond(relist, mpMpriceConfDomain.getMpriceConfTerm(), objValue)) {
            if (null != mpMpriceConfDomain.getMpriceConfPrice()  && mpMpriceConfDomain.getMpriceConfPrice().compareTo(BigDecimal.ZERO) > 0  ) {
                mpMpriceDomain.setMpricePrice(mpMpriceConfDomain.getMpriceConfPrice());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMprice()  && mpMpriceConfDomain.getMpriceConfMprice().compareTo(BigDecimal.ZERO) > 0  ) {
                mpMpriceDomain.setMpriceMprice(mpMpriceConfDomain.getMpriceConfMprice());
            }
            if (null != mpMpriceConfDomain.getMpriceConfPricedef()  && mpMpriceConfDomain.getMpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0  ) {
                mpMpriceDomain.setMpricePricedef(mpMpriceConfDomain.getMpriceConfPricedef());
            }
            if (null != mpMpriceConfDomain.getMpriceConfMpricedef()  && mpMpriceConfDomain.getMpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0  ) {
                mpMpriceDomain.setMpriceMpricedef(mpMpriceConfDomain.getMpriceConfMpricedef());
            }

            return true;
        }
        return false;
    }

    /**
     * Prices every item in the list with one strategy. The grouped rule map is built once and
     * reused for each item's checkConf test.
     */
    private boolean makePric(MpMpriceDomain mpMpriceDomain, List<Map<String, Object>> rsSkuReDomainList) {
        logger.error(CODE + ".参数1makePric.mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        logger.error(CODE + ".参数1makePric.rsSkuReDomainList", JsonUtil.buildNormalBinder().toJson(rsSkuReDomainList));

        if (null == mpMpriceDomain || ListUtil.isEmpty(rsSkuReDomainList)) {
            return false;
        }
        // A strategy without rules leaves the map null. The per-item makePric then skips
        // checkConf, so every item qualifies.
        Map<String, List<String>> map = null;
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            List<MpMpriceConfDomain> mpMpriceConfDomainList = mpMpriceDomain.getMpMpriceConfDomainList();
            // makePrice also rewrites blank rule terms to "=" on the rule objects themselves. The
            // stair lookup key in the per-item makePric therefore sees "=" for those rules.
            map = makePrice(mpMpriceConfDomainList);
        }
        // These four base prices and the tier list are snapshotted before the loop. The per-item
        // call overwrites them on the shared strategy object when a rule or tier matches.
        BigDecimal mpricePrice = mpMpriceDomain.getMpricePrice();
        BigDecimal mpriceMprice = mpMpriceDomain.getMpriceMprice();
        BigDecimal mpricePricedef = mpMpriceDomain.getMpricePricedef();
        BigDecimal mpriceMpricedef = mpMpriceDomain.getMpriceMpricedef();
        List<MpMpriceStairDomain> stairList = mpMpriceDomain.getMpMpriceStairDomainList();
        boolean priced = false;
        for (Map<String, Object> objMap : rsSkuReDomainList) {
            // Restoring the snapshot before each item keeps one item's rule prices and tier list
            // from leaking into the next item's price.
            mpMpriceDomain.setMpricePrice(mpricePrice);
            mpMpriceDomain.setMpriceMprice(mpriceMprice);
            mpMpriceDomain.setMpricePricedef(mpricePricedef);
            mpMpriceDomain.setMpriceMpricedef(mpriceMpricedef);
            mpMpriceDomain.setMpMpriceStairDomainList(stairList);
            // The call is placed before "|| priced" so it runs for every item even after an
            // earlier item was priced. Swapping the operands would skip all items after the first
            // priced one.
            priced = makePric(mpMpriceDomain, map, objMap) || priced;
        }
        // True when the strategy priced at least one item, so the caller goes on to the next
        // strategy when it matched none.
        return priced;
    }


    /**
     * Prices one item when it passes the strategy's grouped rules. It returns false only for a
     * null strategy, an empty item map or a failed checkConf, and in every other case it calls
     * setPrice and returns true.
     */
    private boolean makePric(MpMpriceDomain mpMpriceDomain,Map<String, List<String>> map, Map<String, Object> objMap) {
        logger.error(CODE + ".参数makePric.mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        logger.error(CODE + ".参数makePric.map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error(CODE + ".参数makePric.objMap", JsonUtil.buildNormalBinder().toJson(objMap));
        if (null == mpMpriceDomain || MapUtil.isEmpty(objMap)) {
            return false;
        }
        String confList  = "";


        // checkConf requires every "type|term" group to pass. For example, {skuNo|= : [S1, S2]}
        // accepts an item whose skuNo is S1 or S2 and rejects S3.
        if (null != map) {
            if (!checkConf(map, objMap)) {
                return false;
            }
        }
        List<MpMpriceStairDomain> mpriceStairDomainList = null;
        if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            // Only the first rule's type decides whether per-rule prices apply. When pro is not
            // "2" and that type is neither goodsNo nor skuNo, the strategy's own prices and
            // generic tiers are used.
            confList = mpMpriceDomain.getMpMpriceConfDomainList().get(0).getMpriceConfType();
            if ("2".equals(mpMpriceDomain.getMpricePro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
                MpMpriceConfDomain mpMpriceConfDomain;
                Object objValue;
                List<String> relist;
                // only the first matching rule is applied
                for (Iterator confIterator = mpMpriceDomain.getMpMpriceConfDomainList().iterator(); confIterator.hasNext(); ) {
                    mpMpriceConfDomain = (MpMpriceConfDomain) confIterator.next();
                    // The property named by the rule type is read from the item map. For example,
                    // type "skuNo" reads the item's skuNo value.
                    objValue = BeanUtils.newForceGetProperty(objMap, mpMpriceConfDomain.getMpriceConfType());
                    relist = new ArrayList<String>();
                    relist.add(mpMpriceConfDomain.getMpriceConfValue());
                    // cond gets a list holding just this rule's value. A "!=" rule therefore
                    // matches any item whose property differs from that single value.
                    if (cond(relist, mpMpriceConfDomain.getMpriceConfTerm(), objValue)) {
                        // Only positive rule prices override the strategy's price, so a rule can
                        // leave some of the four prices at the strategy default.
                        if (null != mpMpriceConfDomain.getMpriceConfPrice()  && mpMpriceConfDomain.getMpriceConfPrice().compareTo(BigDecimal.ZERO) > 0  ) {
                            mpMpriceDomain.setMpricePrice(mpMpriceConfDomain.getMpriceConfPrice());
                        }
                        if (null != mpMpriceConfDomain.getMpriceConfMprice()  && mpMpriceConfDomain.getMpriceConfMprice().compareTo(BigDecimal.ZERO) > 0  ) {
                            mpMpriceDomain.setMpriceMprice(mpMpriceConfDomain.getMpriceConfMprice());
                        }
                        if (null != mpMpriceConfDomain.getMpriceConfPricedef()  && mpMpriceConfDomain.getMpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0  ) {
                            mpMpriceDomain.setMpricePricedef(mpMpriceConfDomain.getMpriceConfPricedef());
                        }
                        if (null != mpMpriceConfDomain.getMpriceConfMpricedef()  && mpMpriceConfDomain.getMpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0  ) {
                            mpMpriceDomain.setMpriceMpricedef(mpMpriceConfDomain.getMpriceConfMpricedef());
                        }
                        if(MapUtil.isNotEmpty(mpMpriceDomain.getMpriceStairDomainListMap())){
                            // The rule-specific tier list is stored under
                            // code-tenant-type-term-value. For example, strategy "MP1", tenant
                            // "T1" and rule skuNo = S100 read "MP1-T1-skuNo-=-S100".
                            mpriceStairDomainList=  mpMpriceDomain.getMpriceStairDomainListMap().get(mpMpriceDomain.getMpriceCode()+"-"+ mpMpriceDomain.getTenantCode()+"-"+mpMpriceConfDomain.getMpriceConfType()+"-"+ mpMpriceConfDomain.getMpriceConfTerm()+"-"+  mpMpriceConfDomain.getMpriceConfValue());
                        }
                        break;
                    }
                }
            }
        }
        // When a stair map exists and no rule-specific tier list was found, this generic
        // "all = all" lookup runs after the rule loop. A null result is ignored by the
        // isNotEmpty check below, so any tier list already set on the strategy stays in place.
        if(ListUtil.isEmpty(mpriceStairDomainList) && MapUtil.isNotEmpty(mpMpriceDomain.getMpriceStairDomainListMap())){
            mpriceStairDomainList=   mpMpriceDomain.getMpriceStairDomainListMap().get(mpMpriceDomain.getMpriceCode()+"-"+ mpMpriceDomain.getTenantCode()+"-all"+"-"+"="+"-all");
        }
        if( ListUtil.isNotEmpty(mpriceStairDomainList)) {
            // An empty lookup result keeps whatever tier list the strategy already holds, which in
            // the list path is the restored snapshot.
            mpMpriceDomain.setMpMpriceStairDomainList( mpriceStairDomainList);
        }
        // The item is priced even when no rule in the loop matched. In that case it gets the
        // strategy's base prices and any generic tiers.
        setPrice(mpMpriceDomain,objMap);
        return true;
    }

    /**
     * Rewrites the item's pricesetNprice, pricesetMakeprice and pricesetRefrice from the
     * strategy's mode (pro), adjustment amounts, quantity tiers and rounding mode (ver). It also
     * stores the strategy, its type and its tier list in the item map.
     */
    private void setPrice(MpMpriceDomain mpMpriceDomain, Map<String, Object> objMap) {
        logger.error(CODE + ".参数mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        logger.error(CODE + ".参数objMap", JsonUtil.buildNormalBinder().toJson(objMap));
        if (null == mpMpriceDomain || MapUtil.isEmpty(objMap)) {
            return;
        }
        String pro = mpMpriceDomain.getMpricePro();
        String dpriceSync =  mpMpriceDomain.getMpriceSync();
        // A blank sync flag counts as "1", meaning prices are recomputed. Only "0" skips the
        // recomputation below.
        if (StringUtils.isBlank(dpriceSync)) {
            dpriceSync = "1";
        }
        // A missing rounding mode counts as 0, which rounds to two decimals.
        Integer ver = mpMpriceDomain.getMpriceVer();
        if (null == ver) {
            ver = 0;
        }
        BigDecimal pricesetMakeprice = BigDecimal.ZERO;
        BigDecimal pricesetNprice = BigDecimal.ZERO;
        BigDecimal pricesetRefrice = BigDecimal.ZERO;
        BigDecimal mpricePrice = BigDecimal.ZERO;
        BigDecimal mpriceMprice = BigDecimal.ZERO;

        if (null != mpMpriceDomain.getMpricePrice()) {
            mpricePrice = mpMpriceDomain.getMpricePrice();
        }
        if (null != mpMpriceDomain.getMpriceMprice()) {
            mpriceMprice = mpMpriceDomain.getMpriceMprice();
        }
        // The quantity defaults to 1 when the item has no goodsCamount. It is parsed from its
        // text, so a non-numeric value throws NumberFormatException.
        Double goodsNum=new Double(1);
        Object pricesetMakepriceObj = objMap.get("pricesetMakeprice");
        Object goodsNumObj = objMap.get("goodsCamount");
        if(null!=goodsNumObj){
            goodsNum =Double.valueOf(goodsNumObj.toString());
        }
       if (ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceStairDomainList())) {
            // The first tier whose inclusive start-to-end range contains the quantity wins, and
            // any fractional part of a bound is dropped. For example, with tiers 1–9 at 10 and
            // 10–99 at 8, a quantity of 12 uses 8. Tiers missing either bound are skipped.
            for (MpMpriceStairDomain mpMpriceStairDomain : mpMpriceDomain.getMpMpriceStairDomainList()) {
                if (null == mpMpriceStairDomain.getMpriceStairStart() || null == mpMpriceStairDomain.getMpriceStairEnd()) {
                    continue;
                }
               if (goodsNum >= mpMpriceStairDomain.getMpriceStairStart().intValue() && goodsNum <= mpMpriceStairDomain.getMpriceStairEnd().intValue()) {
                    if (null != mpMpriceStairDomain.getMpriceStairPrice()) {
                        mpricePrice = mpMpriceStairDomain.getMpriceStairPrice();
                    }
                    if (null != mpMpriceStairDomain.getMpriceStairMprice()) {
                        mpriceMprice = mpMpriceStairDomain.getMpriceStairMprice();
                    }
                    break;
                }
            }
        }

        if (null != pricesetMakepriceObj) {
            // Existing item prices are parsed from their text through the BigDecimal constructor,
            // so a non-numeric value throws NumberFormatException. Missing prices count as zero.
            pricesetMakeprice = new BigDecimal(pricesetMakepriceObj.toString());
        }
        Object pricesetNpriceObj = objMap.get("pricesetNprice");
        if (null != pricesetNpriceObj) {
            pricesetNprice = new BigDecimal(pricesetNpriceObj.toString());
        }
        Object pricesetRefriceObj = objMap.get("pricesetRefrice");
        if (null != pricesetRefriceObj) {
            pricesetRefrice = new BigDecimal(pricesetRefriceObj.toString());
        }
        if (null == pricesetMakeprice) {
            pricesetMakeprice = BigDecimal.ZERO;
        }
        if (null == pricesetNprice) {
            pricesetNprice = BigDecimal.ZERO;
        }
        if (null == pricesetRefrice) {
            pricesetRefrice = BigDecimal.ZERO;
        }

        // These zero defaults are written onto the strategy object before the sync check, so they
        // apply even when the prices are not recomputed.
        if (null == mpMpriceDomain.getMpricePricedef()) {
            mpMpriceDomain.setMpricePricedef(BigDecimal.ZERO);
        }
        if (null == mpMpriceDomain.getMpriceMpricedef()) {
            mpMpriceDomain.setMpriceMpricedef(BigDecimal.ZERO);
        }

        //同步
        if ("0".equals(dpriceSync)) {
            // With sync "0", the method returns before anything is written to the item map, so the
            // item keeps its incoming prices and no strategy reference.
            return;
        }

        BigDecimal rmoney = BigDecimal.ZERO;
        BigDecimal money =  pricesetNprice;
        BigDecimal rmmoney = BigDecimal.ZERO;
        BigDecimal mmoney =  pricesetMakeprice;
        if (null == money) {
            money = BigDecimal.ZERO;
        }
        if (null == mmoney) {
            mmoney = BigDecimal.ZERO;
        }


        // Mode "0" adds the adjustment, mode "1" treats it as a percentage, and mode "2" uses it
        // as a fixed price. Any other mode leaves both results at zero. For example, in mode "0"
        // an nprice of 100 with mpricePrice 20 gives 120.
        if ("0".equals(pro)) {
            rmoney = money.add(mpricePrice);
            rmmoney = mmoney.add(mpriceMprice);
        } else if ("1".equals(pro)) {
            // The percentage is first rounded to two decimals, half up, and then multiplied. For
            // example, 85 and an nprice of 200 give 0.85 × 200 = 170.00, while 87.5 becomes 0.88
            // before the multiply.
            rmoney = mpricePrice.divide(new BigDecimal("100"), 2, 4).multiply(money);
            // The member-side result is computed from the make price held in mmoney.
            rmmoney = mpriceMprice.divide(new BigDecimal("100"), 2, 4).multiply(mmoney);
        }
        else if ("2".equals(pro)) {
            // In fixed mode the item's current price is ignored. The result is the strategy or
            // tier price, or zero if none is set.
            rmoney = mpricePrice;
            rmmoney = mpriceMprice;
        }


        //保留小数位
        if (0 == ver) {
            // Modes 0, 1 and 2 round half up to two, one and zero decimals, and mode 3 truncates
            // to a whole number. For example, 170.56 becomes 170.56, 170.6, 171 and 170. Any other
            // mode leaves the scale as computed.
            rmoney = rmoney.setScale(2, 4);
            rmmoney = rmmoney.setScale(2, 4);
        } else if (1 == ver) {
            rmoney = rmoney.setScale(1, 4);
            rmmoney = rmmoney.setScale(1, 4);
        } else if (2 == ver) {
            rmoney = rmoney.setScale(0, 4);
            rmmoney = rmmoney.setScale(0, 4);
        } else if (3 == ver) {
            rmoney = rmoney.setScale(0, 1);
            rmmoney = rmmoney.setScale(0, 1);
        }

        // The make price is replaced only when the effective member adjustment, after tiers, is
        // non-zero. The nprice on the next line is always replaced.
        if(mpriceMprice.compareTo(BigDecimal.ZERO) != 0){
        	pricesetMakeprice = rmmoney;
		}
        pricesetNprice = rmoney;

        rmoney = BigDecimal.ZERO;
        money =  BigDecimal.ZERO;
        money =  pricesetRefrice;
        if (null == money) {
            money = BigDecimal.ZERO;
        }

        // The reference price is recomputed only when it is positive, with the same mode rules but
        // using mpricePrice alone and no rounding mode. For example, in mode "1" an adjustment of
        // 87.5 and a reference of 300 give 0.88 × 300 = 264.00.
        if (money.compareTo(BigDecimal.ZERO) > 0) {
            if ("0".equals(pro)) {
                rmoney = money.add(mpricePrice);
            } else if ("1".equals(pro)) {
                rmoney = mpricePrice.divide(new BigDecimal("100"), 2, 4).multiply(money);
            }
            else if ("2".equals(pro)) {
                rmoney = mpricePrice;
            }

            pricesetRefrice = rmoney;
        }

        logger.error("参数====================", pricesetMakeprice + "==" + pricesetNprice + "=====" + pricesetRefrice);

        // A blank strategy type is set to "0" on the strategy itself before it is copied to the
        // item.
        if ( StringUtils.isBlank(mpMpriceDomain.getMpriceType())) {
            mpMpriceDomain.setMpriceType("0");
        }

        objMap.put("pricesetMakeprice", pricesetMakeprice);
        objMap.put("pricesetNprice", pricesetNprice);
        objMap.put("pricesetRefrice", pricesetRefrice);

        objMap.put("mpriceType", mpMpriceDomain.getMpriceType());
        // Each item map stores a reference to this one strategy object rather than a per-item
        // value. In the list path, that object's price fields are overwritten again for every
        // later item.
        objMap.put("mpMpriceDomain", mpMpriceDomain);
        objMap.put("mpMpriceStairDomainList", mpMpriceDomain.getMpMpriceStairDomainList());

    }

    /**
     * Groups rules by "type|term" and lists their values, turning a blank term into "=" on the
     * rule objects. For example, blank-term skuNo rules S1 and S2 give {"skuNo|=": [S1, S2]}. An
     * empty list returns null.
     */
    private Map<String, List<String>> makePrice(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
        if (ListUtil.isEmpty(mpMpriceConfDomainList)) {
            return null;
        }
        Map<String,List<String>> map = new HashMap<String,List<String>>();
        for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceConfDomainList) {
            if (StringUtils.isBlank(mpMpriceConfDomain.getMpriceConfTerm())) {
                mpMpriceConfDomain.setMpriceConfTerm("=");
            }
            List<String> list = map.get(mpMpriceConfDomain.getMpriceConfType() + "|" + mpMpriceConfDomain.getMpriceConfTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(mpMpriceConfDomain.getMpriceConfType() + "|" + mpMpriceConfDomain.getMpriceConfTerm(), list);
            }
            list.add(mpMpriceConfDomain.getMpriceConfValue());

        }

        return map;
    }


    /**
     * With no session the strategy is always rejected. With a session and no member rules it is
     * accepted. Otherwise the session must pass checkMem.
     */
    private boolean checkMpriceMem(MpMpriceDomain mpMpriceDomain, UserSession userSession) {

        if (null == mpMpriceDomain) {
            return false;
        }
        if (null == userSession && ListUtil.isEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return false;
        }
        if ( null == userSession && ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return false;
        }
        if (null != userSession && ListUtil.isEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return true;
        }
        return checkMem(mpMpriceDomain.getMpMpriceMemDomainList(), userSession);
    }

    /**
     * The first check rejects a strategy with member rules when there is no session, and the
     * second rejects one without member rules when there is a session. Everything else goes to
     * checkMem, which also returns false for a null session or an empty rule list.
     */
    private boolean checkMpriceMemStr(MpMpriceDomain mpMpriceDomain, UserSession userSession) {

        if (null == mpMpriceDomain) {
            return false;
        }
        if (null == userSession && ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return false;
        }
        if (null != userSession && ListUtil.isEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            return false;
        }
        return checkMem(mpMpriceDomain.getMpMpriceMemDomainList(), userSession);
    }

    /**
     * The session is converted to JSON and back into a map, so member rules address session fields
     * by their JSON property names.
     */
    private Map<String, Object> makeObject(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession) ,String.class,Object.class);
        return obj;
    }

    /**
     * Groups the member rules with makeMem and tests them against the session map through
     * checkConf. It returns false for a missing session or an empty rule list.
     */
    private boolean checkMem(List<MpMpriceMemDomain> mpMpriceMemDomainList, UserSession userSession) {

        if (ListUtil.isEmpty(mpMpriceMemDomainList)  || null == userSession) {
            return false;
        }

        Map<String, Object> objMap = makeObject(userSession);

        Map<String,List<String>> map = makeMem(mpMpriceMemDomainList);
        logger.info("参数objMap",JsonUtil.buildNormalBinder().toJson(objMap));
        logger.info("参数map",JsonUtil.buildNormalBinder().toJson(map));

        if(checkConf(map, objMap)){
            return true;
        }
        return false;
    }

    /**
     * Groups member rules by "type|term" the same way makePrice groups price rules, and likewise
     * turns blank terms into "=" on the rule objects themselves.
     */
    private Map<String, List<String>> makeMem(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
        if (ListUtil.isEmpty(mpMpriceMemDomainList)) {
            return null;
        }
        Map<String,List<String>> map = new HashMap<String,List<String>>();
        for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceMemDomainList) {
            if (StringUtils.isBlank(mpMpriceMemDomain.getMpriceMemTerm())) {
                mpMpriceMemDomain.setMpriceMemTerm("=");
            }
            List<String> list = map.get(mpMpriceMemDomain.getMpriceMemType() + "|" + mpMpriceMemDomain.getMpriceMemTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(mpMpriceMemDomain.getMpriceMemType() + "|" + mpMpriceMemDomain.getMpriceMemTerm(), list);
            }
            list.add(mpMpriceMemDomain.getMpriceMemValue());

        }

        return map;
    }


    /**
     * Returns true only when every "type|term" group passes cond against the named property of
     * obj, and stops at the first group that fails.
     */
    private boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            // A missing or empty rule map imposes no condition, so the check passes.
            return true;
        }
        boolean flag = true;
        String term  = "";
        String key = "";
        for (String keys : map.keySet()) {
            // Splitting "skuNo|=" gives the property "skuNo" and the term "=". If a key has no
            // "|", term keeps the value from the previous key, or "" on the first key.
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
             key = keyStr[0];

            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            // The property is read by name from obj, which is either an item map or the session
            // map.
            Object  objValue = BeanUtils.newForceGetProperty(obj,key);

            List<String> valueList = map.get(keys);
            // A string with a comma after the first character is treated as a list: the key passes
            // when any element matches. A failure here ends the loop like any other key.
            if (objValue instanceof String) {
                if (null != objValue && objValue.toString().indexOf(",") > 0) {
                    String[] otrs = objValue.toString().split("\\,");
                    flag = false;
                    for (String o : otrs) {
                        if (cond(valueList, term, o)) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        break;
                    }
                    continue;
                }
            }

            // For a non-list value, one failed group sets the result to false and ends the loop.
            if (!cond(valueList, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Tests a property against a rule group. An empty value list always fails, and a blank term
     * counts as "=".
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        // The numeric terms compare only the first value in the group. The "=" and "!=" terms use
        // the whole list.
        String value = valueList.get(0);

        // The numeric tests read as "rule value TERM property", and both sides are parsed with
        // Integer.valueOf. Blank or null sides count as 0, and text like "1.5" throws
        // NumberFormatException.
        if ("<".equals(term) ) {
            if (StringUtils.isBlank(value)) {value = "0";}
            if (null == objValue) {objValue = "0";}
            // For "<", the test passes only when the rule value is below the property. For
            // example, rule 5 with property 7 passes, and property 5 fails.
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term) ) {
            // For ">", the test passes only when the rule value exceeds the property. For example,
            // rule 5 with property 3 passes.
            if (StringUtils.isBlank(value)) {value = "0";}
            if (null == objValue) {objValue = "0";}
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        }   else if (">=".equals(term)  ) {
            // For ">=", the test passes when the rule value is at least the property. For example,
            // rule 5 with property 5 passes, and property 6 fails.
            if (StringUtils.isBlank(value)) {value = "0";}
            if (null == objValue) {objValue = "0";}
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        }   else if ("=<".equals(term)   ) {
            // For "=<", the test passes when the rule value is at most the property. For example,
            // rule 5 with property 5 or 9 passes.
            if (StringUtils.isBlank(value)) {value = "0";}
            if (null == objValue) {objValue = "0";}
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)  ) {
            // For "!=", the test passes when the property's text equals none of the group's
            // values, and a null property is compared as "".
            if (null == objValue) {objValue = "";}
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            // Any other term, including "=", passes when the property's text equals one of the
            // group's values. A null property is compared as "", so it matches only an empty rule
            // value.
            if (null == objValue) {objValue = "";}
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }

        return flag;
    }
    
   	/**
   	 * 保存
   	 */
   	public HtmlJsonReBean saveMpMprice(MpMpriceDomain mpMpriceDomain) {
   		// Each request names a "mpr.mpMprice.*" route. Domain objects are attached as JSON under a
   		// named key, and the reply is returned as an HtmlJsonReBean.
   		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.saveMpMprice");
   		pmap.putParamToJson("mpMpriceDomain", mpMpriceDomain);
   		return htmlIBaseService.sendMesReBean(pmap);
   	}
	/**
	 * 通过主键id,查询记录
	 */
	public MpMpriceReDomain getMpMprice(Integer mpriceId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMprice");
		pmap.putParam("mpriceId", mpriceId);
		// The reply is converted to MpMpriceReDomain by senReObject and then cast to that type.
		return (MpMpriceReDomain) this.htmlIBaseService.senReObject(pmap, MpMpriceReDomain.class);
	}
	   /**
     * 更新或删除时同步子表明细状态
     */
    public HtmlJsonReBean updateMpMpriceConfStateByCode(String tenantCode , String mpriceConfCode ,Integer dataState ,Integer oldDataState, Map<String, Object> map) {
        // Both the new and the old state are sent together with tenant and rule code, and the
        // extra map is attached as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceConfStateByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("mpriceConfCode",mpriceConfCode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
   	 * 保存
   	 */
   	public HtmlJsonReBean saveMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
   		// Member-rule saves use their own route and send the member rule as JSON under
   		// "mpMpriceMemDomain".
   		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.saveMpMpriceMem");
   		pmap.putParamToJson("mpMpriceMemDomain", mpMpriceMemDomain);
   		return htmlIBaseService.sendMesReBean(pmap);
   	}

    /**
	 * 更新
	 */
	public HtmlJsonReBean updateMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceMem");
		pmap.putParamToJson("mpMpriceMemDomain", mpMpriceMemDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 通过主键id,查询记录
	 */
	public MpMpriceMemReDomain getMpMpriceMem(Integer mpriceMemId) {
		// The member rule is looked up by its numeric id and converted to MpMpriceMemReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceMem");
		pmap.putParam("mpriceMemId", mpriceMemId);
		return (MpMpriceMemReDomain) this.htmlIBaseService.senReObject(pmap, MpMpriceMemReDomain.class);
	}
	/**
	 * 删除记录
	 */
	public HtmlJsonReBean deleteMpMpriceMem(Integer mpriceMemId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceMem");
		pmap.putParam("mpriceMemId", mpriceMemId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**通过id批量删除记录**/
	public HtmlJsonReBean deleteMpMpriceMemByIds(List<Integer> mpriceMemIds) {
		// The id list is attached with putParam rather than putParamToJson, unlike the
		// domain-object requests.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceMemByIds");
		pmap.putParam("mpriceMemIds", mpriceMemIds);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	 /**通过id批量删除记录**/
    public HtmlJsonReBean deleteMpMpriceConfByIds(List<Integer> mpriceConfIds) {
        // The same batch-delete shape is used for price rules, with the id list under
        // "mpriceConfIds".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceConfByIds");
        pmap.putParam("mpriceConfIds", mpriceConfIds);
        return htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * 分页查询
	 */
	public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(Map<String,Object> map){
		// Paged queries send the filter map as JSON and get back a SupQueryResult of the reply
		// type.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.queryMpMpriceMemPage");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(pmap,MpMpriceMemReDomain.class);
	}

	/**
	 * 分页查询
	 */
	public SupQueryResult<MpMpriceStairReDomain> queryMpMpriceStairPage(Map<String,Object> map){
		// Tier rows are only queried through this route. Tier lists used in pricing come from the
		// cached strategy instead.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.queryMpMpriceStairPage");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(pmap,MpMpriceStairReDomain.class);
	}
	   /**
	 * 更新
	 */
	public HtmlJsonReBean updateMpMprice(MpMpriceDomain mpMpriceDomain){
		// Updates send the whole strategy as JSON, using the same key as saveMpMprice.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMprice");
		pmap.putParamToJson("mpMpriceDomain", mpMpriceDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	 /**
     * 批量保存
     */
    public HtmlJsonReBean saveMpMpriceBatch(List<MpMpriceDomain> mpMpriceDomainList) {
        // A batch save sends the whole strategy list under one JSON key in a single request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.saveMpMpriceBatch");
        pmap.putParamToJson("mpMpriceDomainList", mpMpriceDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * 批量保存
	 */
	public HtmlJsonReBean saveMpMpriceMemBatch(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.saveMpMpriceMemBatch");
		pmap.putParamToJson("mpMpriceMemDomainList", mpMpriceMemDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据商户代码、价格Code更新状态
	 */
	public HtmlJsonReBean updateMpMpriceStateByCode(String tenantCode , String mpriceCode ,Integer dataState ,Integer oldDataState,Map<String, Object> map){
		// State changes by code send tenant, strategy code, new and old state, and the extra map
		// as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceStateByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceCode",mpriceCode);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据商户代码、用户特权Code查询
	 */
	public MpMpriceMemReDomain getMpMpriceMemByCode(String tenantCode , String mpriceMemCode) {
		// The member rule is looked up by tenant and member-rule code instead of its numeric id.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceMemByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceMemCode",mpriceMemCode);
		return (MpMpriceMemReDomain) this.htmlIBaseService.senReObject(pmap, MpMpriceMemReDomain.class);
	}
	/**
	 * 保存
	 */
	public HtmlJsonReBean saveMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.saveMpMpriceConf");
		pmap.putParamToJson("mpMpriceConfDomain", mpMpriceConfDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 分页查询
	 */
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String,Object> map){
		// Strategy pages come back as MpMpriceReDomain rows inside a SupQueryResult.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.queryMpMpricePage");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(pmap,MpMpriceReDomain.class);
	}

	 /**
     * 批量保存
     */
    public HtmlJsonReBean saveMpMpriceConfBatch(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.saveMpMpriceConfBatch");
        pmap.putParamToJson("mpMpriceConfDomainList", mpMpriceConfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * 根据商户代码、用户特权Code删除
	 */
	public HtmlJsonReBean deleteMpMpriceMemByCode(String tenantCode , String mpriceMemCode) {
		// Deletes by code send tenant and member-rule code as plain parameters.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceMemByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceMemCode",mpriceMemCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	   /**
	 * 更新价格策略状态
	 */
	public HtmlJsonReBean updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map){
		// State updates by id send the new and old state together with the extra map as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceState");
		pmap.putParam("mpriceId",mpriceId);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	 /**
     * 更新用户特权状态
     */
    public HtmlJsonReBean updateMpMpriceMemState(Integer mpriceMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceMemState");
        pmap.putParam("mpriceMemId",mpriceMemId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
	/**
	 * 根据商户代码、用户特权Code更新状态
	 */
	public HtmlJsonReBean updateMpMpriceMemStateByCode(String tenantCode , String mpriceMemCode ,Integer dataState ,Integer oldDataState,Map<String, Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceMemStateByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceMemCode",mpriceMemCode);
		pmap.putParam("dataState",dataState);
		pmap.putParam("oldDataState",oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 删除记录
	 */
	public HtmlJsonReBean deleteMpMprice(Integer mpriceId) {
		// A strategy delete by id sends only "mpriceId".
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMprice");
		pmap.putParam("mpriceId", mpriceId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据商户代码、价格Code查询
	 */
	public MpMpriceReDomain getMpMpriceByCode(String tenantCode , String mpriceCode) {
		// The strategy is read back by tenant and code and cast to MpMpriceReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceCode",mpriceCode);
		return (MpMpriceReDomain) this.htmlIBaseService.senReObject(pmap, MpMpriceReDomain.class);
	}
	/**
	 * 根据商户代码、价格Code删除
	 */
	public HtmlJsonReBean deleteMpMpriceByCode(String tenantCode , String mpriceCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceCode",mpriceCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据商户代码、价格规则Code删除
	 */
	public HtmlJsonReBean deleteMpMpriceConfByCode(String tenantCode , String mpriceConfCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceConfByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceConfCode",mpriceConfCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 通过id查询记录
	 */
	public MpMpriceConfReDomain getMpMpriceConf(Integer mpriceConfId) {
		// The price rule is read by id and converted to MpMpriceConfReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceConf");
		pmap.putParam("mpriceConfId", mpriceConfId);
		return (MpMpriceConfReDomain) this.htmlIBaseService.senReObject(pmap, MpMpriceConfReDomain.class);
	}
	/**
	 * 分页查询
	 */
	public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.queryMpMpriceConfPage");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendReSupObject(pmap,MpMpriceConfReDomain.class);
	}
	/**
	 * 通过id删除记录
	 */
	public HtmlJsonReBean deleteMpMpriceConf(Integer mpriceConfId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceConf");
		pmap.putParam("mpriceConfId", mpriceConfId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据商户代码、价格规则Code查询
	 */
	public MpMpriceConfReDomain getMpMpriceConfByCode(String tenantCode , String mpriceConfCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceConfByCode");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("mpriceConfCode",mpriceConfCode);
		return (MpMpriceConfReDomain) this.htmlIBaseService.senReObject(pmap, MpMpriceConfReDomain.class);
	}
	   /**
	 * 更新
	 */
	public HtmlJsonReBean updateMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain){
		// Price-rule updates send the rule as JSON under "mpMpriceConfDomain", matching
		// saveMpMpriceConf.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceConf");
		pmap.putParamToJson("mpMpriceConfDomain", mpMpriceConfDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	 /**
     * 更新价格规则状态
     */
    public HtmlJsonReBean updateMpMpriceConfState(Integer mpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceConfState");
        pmap.putParam("mpriceConfId",mpriceConfId);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
	  /**
     * 加载价格缓存
     */
    public HtmlJsonReBean queryMpriceLoadCache() {
        // This route is sent with no parameters at all. Only the route name reaches the service.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.queryMpriceLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public static void main(String[] args) {
        // A standalone entry point that only evaluates the empty-list and "all" condition. With a
        // null list and va "all" it prints 222, and it uses no instance state.
        String va = "all";
        List<MpMpriceDomain> mpriceList  = null;
        if (ListUtil.isEmpty(mpriceList)  && "all".equals(va) ) {
            System.out.println("222");
        }
    }
}
