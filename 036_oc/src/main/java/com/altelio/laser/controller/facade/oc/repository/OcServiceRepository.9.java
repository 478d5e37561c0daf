package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.oc.domain.GoodsBean;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {


    /**
     * 按分组字段生成购物包
     *
     * @param goodsBean             过程请求商品信息
     * @param userSession           用户信息
     * @param groupKeys             分组字段对应的key
     * @param ocShopping            购物单
     * @param ocShoppingGoodsDomain 过程商品信息体
     * @param shoppingpackgeMap     多个购物包
     */
    private void createShoppingpackgeGroupby(GoodsBean goodsBean, UserSession userSession, String groupKeys, OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain,
                                       Map<String,OcShoppingpackgeDomain> shoppingpackgeMap) {
        if (null == goodsBean || null == userSession || null == ocShoppingGoodsDomain || null == shoppingpackgeMap
                || null == ocShopping) {
            return;
        }
        //1-按创建条件key分组,目的通过某几个值的组合唯一,生成一个购物包
        //1.1-获取购物包多条商品分配的依据key            eg:memberCode|memberBcode
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupKeys)) {
            // groupKeys is '|'-separated property names, e.g. memberCode|memberBcode. Each value
            // is joined with '-' in the order given.
            String[] param = groupKeys.split("\\|");
            Object obj = null;
            for (String s : param) {
                // A property that resolves to null is left out of both the key and parammap. So
                // "A|B" with B null groups the same as "A" alone.
                obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;
                }
            }
        } else {
            // With no groupKeys, the grouping defaults to memberCode. A null memberCode becomes
            // the text "null" in the key.
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        // Package keys always end with the shopping code, buyer, channel and tenant. So packages
        // never merge across shopping orders, even when groupKeys match.
        mapKey += ocShopping.getShoppingCode();
        parammap.put("shoppingCode", ocShopping.getShoppingCode());


        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        OcShoppingpackgeDomain ocShoppingpackge = null;
        ocShoppingpackge = shoppingpackgeMap.get(mapKey);
        // Nulls are set to zero on the goods line itself before they are summed, so later readers
        // also see zero.
        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if (null == ocShoppingpackge) {
            ocShoppingpackge = createShoppingpackgeByGoods(ocShopping, ocShoppingGoodsDomain);
            // The check bean is built only when a package is first created, from the channel, app
            // and tenant values of that first line. Lines added later do not change it.
            ocShoppingpackge.setPmCheckBean(getPmCheckBean(goodsBean.getChannelCode(),goodsBean.getProappCode(),ocShoppingGoodsDomain.getTenantCode(),ocShopping.getMemberBcode(), ocShopping.getMemberBname(), ocShopping.getUserName(), ocShopping.getContractPmode()));
            // 添加到购物单的购物包集合中
            List<OcShoppingpackgeDomain> ocShoppingpackgeList = ocShopping.getShoppingpackageList();
            if(null == ocShoppingpackgeList){
                ocShoppingpackgeList = new ArrayList<OcShoppingpackgeDomain>();
            }
            ocShoppingpackgeList.add(ocShoppingpackge);
            ocShopping.setShoppingpackageList(ocShoppingpackgeList);
            // Only the line that creates a package gets the package code here. Lines merged into
            // an existing package keep whatever code they already had.
            ocShoppingGoodsDomain.setShoppingpackgeCode(ocShoppingpackge.getShoppingpackgeCode());
            shoppingpackgeMap.put(mapKey, ocShoppingpackge);
            List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
            ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            shoppingGoodsList.add(ocShoppingGoodsDomain);
        }else{
            List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackge.getShoppingGoodsList();
            if(null == shoppingGoodsList){
                shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
                ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            }
            shoppingGoodsList.add(ocShoppingGoodsDomain);

            //累计数量、金额、重量
            if (null == ocShoppingpackge.getGoodsNum()) {
                ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackge.getGoodsWeight()) {
                ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);
            }
            ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingpackge.setGoodsWeight(ocShoppingpackge.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            // goodsMoney must already be non-null here. It is only set in
            // createShoppingpackgeByGoods, so a null amount copied from elsewhere would fail.
            // Example: qty 3 at price 2.50 adds 7.50.
            ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            //价格变动，计算订单总价格变更
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
    }

    /**
     * Starts a package from one goods line. Shopping-order properties are copied after the goods
     * ones, so they overwrite fields with the same name. Copy errors are ignored, which leaves
     * partly filled properties.
     */
    private OcShoppingpackgeDomain createShoppingpackgeByGoods(OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (ocShoppingGoodsDomain == null || null == ocShopping) {
            return null;
        }
        OcShoppingpackgeDomain ocShoppingpackge = new OcShoppingpackgeDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingGoodsDomain);
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShopping);
        } catch (Exception e) {}
        // The package totals begin from this line's quantity and weight; later lines add to them.
        ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
        ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));

        return ocShoppingpackge;
    }

    /**
     * 按分组字段生成购物单
     *
     * @param groupKeys             分组字段对应的key
     * @param ocShoppingGoodsDomain 过程商品信息体
     * @param shoppingMap           多个购物单
     * @param ocShoppingList        购物单集合
     */
    private OcShoppingDomain getShoppingGroupby( String groupKeys, OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String,OcShoppingDomain> shoppingMap, List<OcShoppingDomain> ocShoppingList) {
        // Returns the shopping order that matches this goods line's grouping key, creating it and
        // adding it to ocShoppingList the first time the key is seen. Returns null if any argument
        // is null.
        if (null == ocShoppingGoodsDomain || null == shoppingMap || null == ocShoppingList) {
            return null;
        }
        //1-按创建条件key分组,目的通过某几个值的组合唯一,生成一个购物单
        //1.1-获取购物单多条商品分配的依据key            eg:memberCode|memberBcode
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupKeys)) {
            String[] param = groupKeys.split("\\|");
            Object obj = null;
            for (String s : param) {
                obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;
                }
            }
        } else {
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
        // A blank shoppingType falls back to goodsType, and this type is always part of the key.
        // Lines of different types never share a shopping order.
        String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()) ? ocShoppingGoodsDomain.getGoodsType() : ocShoppingGoodsDomain.getShoppingType();
        parammap.put("shoppingType", shoppingType);
        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += parammap.get("shoppingType");

        OcShoppingDomain ocShoppingDomain = null;
        ocShoppingDomain = shoppingMap.get(mapKey);
        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if (null == ocShoppingDomain) {
            ocShoppingDomain = createShoppingByGoods(ocShoppingGoodsDomain);
            ocShoppingDomain.setShoppingType(shoppingType);
            // Only the line that creates an order gets the order code here. Later lines in the
            // same order keep their own value.
            ocShoppingGoodsDomain.setShoppingCode(ocShoppingDomain.getShoppingCode());
            // 添加到购物单集合中
            shoppingMap.put(mapKey, ocShoppingDomain);
            ocShoppingList.add(ocShoppingDomain);
        }else{
            //累计数量、金额、重量
            if (null == ocShoppingDomain.getShoppingCamount()) {
                ocShoppingDomain.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShoppingDomain.getShoppingCweight()) {
                ocShoppingDomain.setShoppingCweight(BigDecimal.ZERO);
            }
            ocShoppingDomain.setShoppingCamount(ocShoppingDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingDomain.setShoppingCweight(ocShoppingDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingDomain.setGoodsMoney(ocShoppingDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            //价格变动，计算订单总价格变更
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingDomain.setPricesetRefrice(ocShoppingDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));

        }
        return ocShoppingDomain;
    }

    /**
     * Builds an order from one goods line's properties. Copy errors are ignored. Amount and weight
     * are expected to be already set to zero when null, as getShoppingGroupby does, or the
     * multiply fails.
     */
    private OcShoppingDomain createShoppingByGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (ocShoppingGoodsDomain == null) {
            return null;
        }
        OcShoppingDomain ocShopping = new OcShoppingDomain();
        try {
            BeanUtils.copyAllPropertys(ocShopping, ocShoppingGoodsDomain);
        } catch (Exception e) {
        }
        // A shoppingType copied from the goods line wins. Only when it is empty is the goodsType
        // fallback used.
        if(StringUtils.isEmpty(ocShopping.getShoppingType())) {
            String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType()) ? ocShoppingGoodsDomain.getGoodsType() : ocShoppingGoodsDomain.getShoppingType();
            ocShopping.setShoppingType(shoppingType);
        }
        ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
        ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        return ocShopping;
    }
    private <P> Map<String, P> getSubMap(String[] keys, Object[] values, Integer start) {
        Map<String, P> result = new HashMap<>();
        // keys[start] must contain ':'; the part after the colon becomes the first key of the
        // sub-map, paired with values[start]. Example: "a:b,c,d:e" with start 0 gives {b=v0,
        // c=v1}.
        result.put(keys[start].split(":")[1], (P) values[start]);
        for (int i = start + 1; i < keys.length; i++) {
            String key = keys[i];
            // The next key that contains ':' starts another sub-map, so the current one stops
            // there. That key is handled by its own pass in getQueryMapParam.
            if (key.contains(":")) {
                return result;
            } else {
                result.put(key, (P) values[i]);
            }
        }
        return result;
    }

    /**
     * Only these wrapper and string types count as plain values; anything else is serialized to
     * JSON by getQueryMapParam.
     */
    private boolean isBaseType(Object obj) {
        return obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character;
    }

    /**
     * Builds a query map from a comma-separated key list and positional values. Simple values are
     * kept as they are, other objects become JSON strings, and "outer:inner" keys open a nested
     * JSON sub-map.
     */
    protected <P> Map<String, P> getQueryMapParam(String keyStr, Object... values) {
        if (StringUtils.isBlank(keyStr)) {
            // A blank keyStr gives an immutable empty map, so callers must not add to it.
            return Collections.emptyMap();
        }
        Map<String, P> result = new HashMap<>();
        String[] keys = keyStr.split(",");
        boolean isSubMap = false;
        // values is indexed by key position, so it needs at least as many entries as keyStr has
        // comma-separated keys.
        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];
            if (k.contains(":")) {
                isSubMap = true;
                // The part before the colon names the outer entry, and its value is the sub-map
                // serialized as JSON. For "q:x,y,z" with values 1, 2, 3 this gives {q = JSON of
                // {x=1, y=2, z=3}}.
                result.put(k.split(":")[0], (P) JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
            } else if (!isSubMap) {
                // A null value leaves its key out of the result. Inside a sub-map, nulls are still
                // put in.
                if (values[i] != null) {
                    if (isBaseType(values[i])) {
                        result.put(k, (P) values[i]);
                    } else {
                        result.put(k, (P) JsonUtil.buildNormalBinder().toJson(values[i]));
                    }
                }
            }
        }
        return result;
    }

}
