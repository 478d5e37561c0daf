/*
 * Stand-in for the platform's back-end services, which cannot be had here. It answers a route
 * "<sys>.<object>.<verb><Entity>" by its verb (the entity's first letter in either case, the verb's too), keeping the
 * records of each entity in memory, with the "records" of seed.json: save/add store the object (giving <entity>Id,
 * <entity>Code, in any case, also under the initials of a name ending in them, TaskMm tmm, a code the record carries
 * under one of these names standing for the others, and gmtCreate when absent;
 * each item of a nested ...DomainList also as a record of its entity, with the parent's code, billcode, number (a
 * goods' goodsNo) and tenant, a goodsDomainList as the parent's goods, <Entity>Goods, the list
 * being also held under its other name, ...ReDomainList) and answer the code (a file saved with its fileBeanList: the
 * record, with its fileUrl; a user saved, um.user.saveUser: the record). The parameters sent and the values of their "map", but the control keys (paging, order,
 * fuzzy, ...), pick the records: a value listed with commas matches each of its parts, a list <field>List one of its
 * values, a column colName<i> (SUPPLIER_APPLY_STATE, the field supplierApplyState) one of the values of colValue<i>, a
 * <field>Qmin a value at least it, a <field>Qmax one less than it. A read of one record (get..., ...By<Field>, ...One)
 * and a count (...Count, or Count<By...> of the route's object) pick only the records that hold each value sent, one
 * of them not the tenant code, which alone picks only the tenant's own record (sent no other value, a read of one
 * record answers none, a count counts the tenant's records);
 * query...Page (and get...Page) answers {list,rows,total,pageTools}, a key that no record was saved with or holds filtering
 * nothing, the newest first where "order" is asked; query... answers the list so picked. update... merges the object
 * sent, else the plain parameters and the map, into the record of its id, else billcode or code (else any ...Billcode
 * sent); update...State sets the fields sent that are named ...state, where the old values sent match, on the record
 * of the id or code sent (else of the plain values sent, one an id or code), and merges the other values sent;
 * delete... removes the records of the id or code sent, or of the ids listed in a JSON list (idList, <x>Ids,
 * <x>IdList); an update, state change or delete sent no id or code changes nothing (noparam).
 * send<Verb>... is taken as <verb>..., and del, insert, find, load, open as delete, add, query, query, save;
 * <Entity>By<Field>, <Entity>(Re)Domain, <Entity>New, <Entity>Extend, <System><Entity> and <Entity>List stand for the
 * entity where no records were saved under the whole name, and so do a read's name without its last words One, Model,
 * Tree, Re, Cache, LoadCache, Subset, an update's longest leading words, else the route's object, and a save's name
 * without its last word One; a parameter named after the entity and ending in Id that no record was saved with is its
 * id; a save that carries only plain values stores them (sendSavePayBack). A bare find or search is the search engine
 * over the skus (or goods) kept. The order center's actions: checkPricePm (with flag success),
 * checkPromotionForShoppingList and getSkuMemPriceReBean answer what they were sent, makeSaleminnum succeeds,
 * makeSalequota refuses an order over a sku quota in force that the tenant keeps; an order (sendContractByDel,
 * sendBatchContractByDel, saveContractByOcShopping of the cart's lines) is kept under oc.contract with a new billcode
 * (and one batch code) and e-sign contractState 0, its packages under oc.package, its goods lines under
 * oc.contractgoods, its cart lines removed, and answers the billcode (batch code); the CA signing (omns.ucc.sign)
 * of a kept contract starts it (contractState 2); the points deductible (upm.upmUpoints.deductible) are the buyer's,
 * one a unit of money, up to the money; a next step (sendContractNext, sendContracSubPay with the payState sent,
 * sendRefundRes; the refusal updateRefundRes to -1) moves the contract (refund) of the billcode (refundCode) and tenant
 * to the map's dataStatestr or its next dataState, a contract's move kept as its oc.cflowpprocess row; a field set by
 * another name (updateContractSubMoney, a corder's too, its freight, the cart line's count, checkState, promotion) is
 * set on the records of the id(s) sent, else on the lines of the cart and buyer sent; a cart line added
 * (insertShoppingGoodsNew, insertBatchNewShoppingGoods) goes into its buyer's cart of its type, one package per seller,
 * and the cart page
 * (queryShoppingNewPage) and the lines chosen for an order (queryShoppingToContract) answer the carts with their
 * (chosen) lines in packages; an SMS code sent (data.outMessage.sendMessage) is kept for the values sent, and
 * checkMessage answers whether the newest matches; calcPromotionByOrder answers the lines of promotions that the
 * tenant keeps and refuses another. The other jobs' actions (see act, actions, settleIn): a trigger (auto...,
 * sendTransferaMsg, sendBalanceopToBalanceamt, promotionByFinishOrder) acknowledges; updateAh<Entity> submits
 * (dataState 1) the objects sent, updateAudit...Pass, ...NoPass, updateCannel... (sendUpdateSoldOut...) pass (2,
 * listed), refuse (0) or take off (3) the ids listed; updateStateList sets the state of the records picked;
 * update<Object><Name> (where nothing is kept under <Object><Name>, or the values name the object's record by its id)
 * sets the values sent on the record named, else on the tenant's, old<X> checked; a field set by another name (prices,
 * show, check state, a video closed for its viewers, a course chosen) and an apply or submit merge into the record of
 * the id sent; reads answer counts, sums and groups of the records kept (lead statistics, opsum rows of the dates sent
 * by dimension or the column of groupStr, discounts, stock, the tenant's figures, best bids, recent videos, a course's
 * videos on sale, regular goods, recruit cities, goods types, the channels and MQ servers loaded); a check answers from
 * the records kept (evaluated once, a sale quota in force from its start to its end, lottery draws, those made as the
 * wheel's lottery orders too, a spec of a goods type's spec groups, a password or pay password passing only where it is
 * the user's kept one); the bridges (PMS, ERP, the stock pages, their rows with their id as stockId, channel send log,
 * payment account, workflow, commission flow, outer accounts) keep what is sent and answer it as their callers read it
 * (the workflow's models with their editor JSON, a deployment as a definition's next version with its XML, a running
 * task audited as a finished one; the members' outer accounts as one store, one opened with no tenant sent taking
 * that of the member's kept user info); the pay commit of a kept trade answers the form of the program's own sample
 * payment page, with the trade's fee and subject and the settings of its kept channel, and leaves the trade unpaid (a
 * trade kept by sendSavePtrade has its code as its ptradeSeqno too); a goods' sku by spec (getSkuBySpec) is the one
 * whose specList values are those sent; a user's points account and a member's listed deposit account are opened
 * empty; the shipping engine's shipment (sendsaveSgSendgoods) is a shipment, an approved cancel or return
 * (auditSendGoods) takes it back (-1), a shipment's goods line is the goods list (sendgoodsGlist) of its code; a goods'
 * promotions are those whose range list names one of its skus; a project moves only from the old release sent to the
 * new one, one never released being at release 0; no payment is ever granted. Other routes, and a makeSalequota body
 * that is not JSON, are answered with an error.
 */
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class PlatformStandIn {

    private static final PlatformStandIn INSTANCE = new PlatformStandIn();

    private static final List<String> VERBS = Arrays.asList("save", "add", "get", "query", "update", "delete");
    private static final String[][] ALIASES = {{"del", "delete"}, {"insert", "add"}, {"find", "query"},
            {"load", "query"}, {"open", "save"}};
    private static final List<String> SUFFIXES = Arrays.asList("StateByCode", "ByCode", "State", "Batch", "Page",
            "ReDomain", "Domain", "New", "Extend");
    private static final List<String> META = Arrays.asList("method", "version", "map", "page", "rows", "order", "fuzzy",
            "oldDataState", "no_send_monitor", "startRow", "endRow", "pageSize", "orderStr", "unwantedRelatedData");
    /** The newest first, by gmtModified, else gmtCreate. */
    private static final Comparator<JSONObject> NEWEST = Comparator.comparingLong((JSONObject record) -> record
            .getLongValue(null == record.get("gmtModified") ? "gmtCreate" : "gmtModified")).reversed();
    private static final String NUMBER = "-?(0|[1-9][0-9]*)(\\.[0-9]+)?";

    private final Map<String, Map<Integer, JSONObject>> stores = new HashMap<String, Map<Integer, JSONObject>>();
    private final Set<String> saved = new HashSet<String>();
    /** The fields (in lower case) that the records of each entity were saved with. */
    private final Map<String, Set<String>> fields = new HashMap<String, Set<String>>();
    private final AtomicInteger ids = new AtomicInteger();

    /** Keeps the records of seed.json ("records": {"<sys>.<entity>": [record, ...]}), which the seeded user reads. */
    private PlatformStandIn() {
        try (InputStream in = PlatformStandIn.class.getResourceAsStream("/platform/seed.json")) {
            JSONObject records = null == in ? null
                    : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("records");
            for (String name : null == records ? new HashSet<String>() : records.keySet()) {
                String[] route = (name + ".").split("\\.");
                String entity = Character.toUpperCase(route[1].charAt(0)) + route[1].substring(1);
                for (Object record : records.getJSONArray(name)) {
                    keep(route, entity, (JSONObject) record);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("platform/seed.json cannot be read", e);
        }
    }

    public static PlatformStandIn getInstance() {
        return INSTANCE;
    }

    public synchronized OutMessage invoke(ProxyMessage proxyMessage) {
        Map<String, String> params = proxyMessage.getAllParamMap();
        String method = null == params ? null : params.get("method");
        String[] route = null == method ? new String[0] : method.split("\\.");
        String call = route.length == 0 ? "" : route[route.length - 1];
        // a verb may start with a capital (UpdateErpCustomerInfo)
        call = call.isEmpty() ? call : Character.toLowerCase(call.charAt(0)) + call.substring(1);
        OutMessage acted = null == method ? null : act(route, params);
        if (null != acted) {
            return acted;
        }
        // send<Verb>... is the queued form of <verb>...; del, insert, find, load, open stand for delete, add, query,
        // query, save
        if (call.length() > 4 && call.substring(0, 4).equalsIgnoreCase("send")) {
            call = Character.toLowerCase(call.charAt(4)) + call.substring(5);
        }
        for (String[] alias : ALIASES) {
            if (call.startsWith(alias[0]) && call.length() > alias[0].length()
                    && Character.isUpperCase(call.charAt(alias[0].length()))) {
                call = alias[1] + call.substring(alias[0].length());
            }
        }
        // a bare find or search is the search engine
        if (route.length == 3 && ("find".equals(call) || "search".equals(call)) && !objects(params).isEmpty()) {
            return search((JSONObject) objects(params).get(0));
        }
        String verb = null;
        for (String v : VERBS) {
            if (call.startsWith(v) && call.length() > v.length()) {
                verb = v;
            }
        }
        if (route.length < 3 || null == verb) {
            return error("nosuchroute", "route not served: " + method);
        }
        String rest = Character.toUpperCase(call.charAt(verb.length())) + call.substring(verb.length() + 1);
        // a read of <Entity>Count answers how many records match; Count or Count<By...> counts the route's object
        boolean counting = ("query".equals(verb) || "get".equals(verb))
                && (rest.endsWith("Count") && rest.length() > 5 || rest.matches("Count(By[A-Z].*)?"));
        if (counting) {
            rest = rest.startsWith("Count") ? object(route) : rest.substring(0, rest.length() - 5);
        }
        String[] named = strip(rest, "");
        rest = named[0];
        String suffix = named[1];
        String asked = rest;
        // a read of one record (get..., ...By<Field>, ...One) and a count pick only records that hold one of the values
        // sent but the tenant code, which alone picks only the tenant's own record (a count's: the tenant's records)
        boolean one = counting || asked.matches(".*[a-z0-9]One") || !suffix.contains("Page")
                && ("get".equals(verb) || call.matches(".*[a-z0-9]By[A-Z].*"));
        boolean saving = "save".equals(verb) || "add".equals(verb);
        // a save of <Entity>One (saveTransferaOne) keeps the entity
        rest = saving ? rest.replaceAll("(?<=[a-z0-9])One$", "") : rest;
        // an entity named ...List keeps its own records; where it never had any, a read of ...List (of ...ListPage,
        // where the entity is the route's object) that is sent no field of the ...List (userrightsListOpcode) reads
        // the entity's list
        String listName = rest.toLowerCase();
        if (rest.endsWith("List") && rest.length() > 4 && !saving && !saved.contains(key(route, rest))
                && (!suffix.startsWith("Page") || rest.equals(object(route) + "List"))
                && filter(params).keySet().stream().noneMatch(k -> k.toLowerCase().startsWith(listName))) {
            rest = rest.substring(0, rest.length() - 4);
            suffix = "List" + suffix;
        }
        // so does one named <Entity>By<Field>; where it never had any, the call picks the entity's records by its
        // parameters
        int by = rest.indexOf("By", 1);
        if (by > 0 && rest.length() > by + 2 && Character.isUpperCase(rest.charAt(by + 2)) && !saving
                && !saved.contains(key(route, rest))) {
            named = strip(rest.substring(0, by), suffix);
            rest = named[0];
            suffix = named[1];
        }
        // and one named with its system first (SgSendgoods in sg); where it never had any, the call reaches the
        // entity
        String system = Character.toUpperCase(route[0].charAt(0)) + route[0].substring(1);
        if (rest.startsWith(system) && rest.length() > system.length()
                && Character.isUpperCase(rest.charAt(system.length())) && !saving
                && !saved.contains(key(route, rest))) {
            rest = rest.substring(system.length());
        }
        // where no records were saved under the name (but ...List), a read drops its last words One, Model, Tree, Re,
        // Cache, LoadCache, Subset (SkuOne, ContractModel, PntreeTree, PtfchannelRe, ChannelLoadCache, an account's
        // FaccountOuterSubset), an update reaches the entity of its longest leading words saved (ContractSimple,
        // ShoppingGoodsCheck(State)), and a name so changed (or of an update) that is not the route's object's reaches
        // the object (ChildByPntree in pntree, DgoodLoadCache in disDgoods, ContractSubMoney in corder)
        if (!saving && !"delete".equals(verb) && !saved.contains(key(route, rest)) && !rest.endsWith("List")) {
            String words = rest.replaceAll("(?<=[a-z0-9])(One|Model|Tree|Re|Cache|LoadCache|Subset)+$", "");
            while ("update".equals(verb) && !saved.contains(key(route, words)) && words.matches(".+[a-z0-9][A-Z].*")) {
                words = words.replaceAll("[A-Z][^A-Z]*$", "");
            }
            rest = saved.contains(key(route, words)) ? words : (!words.equals(asked) || "update".equals(verb))
                    && !words.startsWith(object(route)) && saved.contains(key(route, object(route))) ? object(route)
                    : rest;
        }
        // a parameter named after the entity and ending in Id that no record was saved with (shsettlRatecontId) is its
        // id
        params = new HashMap<String, String>(params);
        String own = names(rest).get(0) + "Id";
        for (String name : new ArrayList<String>(params.keySet())) {
            if (name.endsWith("Id") && name.toLowerCase().startsWith(names(rest).get(0).toLowerCase())
                    && !name.equalsIgnoreCase(own)
                    && !fields.getOrDefault(key(route, rest), new HashSet<String>()).contains(name.toLowerCase())) {
                params.put(own, params.remove(name));
            }
        }
        Map<Integer, JSONObject> store = stores.computeIfAbsent(key(route, rest),
                k -> new LinkedHashMap<Integer, JSONObject>());
        Set<String> known = fields.computeIfAbsent(key(route, rest), k -> new HashSet<String>());
        if (counting) {
            boolean picked = filter(params).keySet().stream().anyMatch(name -> !"tenantCode".equals(name));
            return reply(String.valueOf(find(store, known, filter(params), picked).size()));
        }
        switch (verb) {
            case "save":
            case "add":
                return save(route, rest, params, suffix);
            case "get":
                if (suffix.contains("Page")) {
                    return query(store, known, params, suffix, one);
                }
                return first(find(store, known, filter(params), true));
            case "query":
                return query(store, known, params, suffix, one);
            case "update":
                return update(store, rest, params, suffix);
            default:
                // ids listed in a JSON list (idList, <x>Ids, <x>IdList) pick the records too; no id or code removes
                // nothing
                Map<String, String> key = filter(params);
                for (String name : params.keySet()) {
                    if (name.matches("idList|.*Ids|.*IdList") && params.get(name).trim().startsWith("[")) {
                        key.put(own, String.join(",", JSON.parseArray(params.get(name), String.class)));
                    }
                }
                if (!named(key)) {
                    return error("noparam", "no id or code to delete by");
                }
                List<JSONObject> gone = find(store, null, key, false);
                if (gone.isEmpty()) {
                    return error("notfound", "no record of " + method);
                }
                store.values().removeAll(gone);
                return reply(null);
        }
    }

    /**
     * The actions, by their whole route, that read or change the records of other entities than the one they name, or
     * answer what their callers read (see the top comment); the others read from a route's name (actions), else null.
     */
    private OutMessage act(String[] route, Map<String, String> params) {
        JSONObject map = map(params);
        switch (params.get("method")) {
            case "pm.PmPromotion.checkPricePm":
                return reply("{\"flag\":\"success\",\"pmContractGoodsDomainList\":"
                        + params.get("pmContractGoodsDomainList") + "}");
            case "pm.PmPromotion.checkPromotionForShoppingList":
            case "rs.rsSku.getSkuMemPriceReBean":
                return reply(params.getOrDefault("ocShoppingDomainList", params.get("rsSkuReDomain")));
            case "st.stSaleminnum.makeSaleminnum":
                return reply(null);
            case "oc.shopping.sendContractByDel":
                return order(Arrays.asList(JSON.parseObject(params.get("ocContractDomain"))), null,
                        JSON.parseArray(params.get("shoppingGoodsIdList"), String.class));
            case "oc.shopping.sendBatchContractByDel":
                return order(JSON.parseArray(params.get("ocContractDomainList"), JSONObject.class), "CBB"
                        + ids.incrementAndGet(),
                        JSON.parseArray(params.get("shoppingGoodsIdList"), String.class));
            case "oc.shopping.saveContractByOcShopping": {
                JSONObject cart = JSON.parseObject(params.get("ocShoppingDomain"));
                List<JSONObject> lines = lines(cart.getString("shoppingCode"), null);
                JSONObject contract = packed(cart, lines);
                contract.put("contractTypepro", params.get("contractTypepro"));
                contract.put("contractMoney", contract.remove("goodsMoney"));
                contract.put("packageList", contract.remove("shoppingpackageList"));
                for (Object pack : contract.getJSONArray("packageList")) {
                    ((JSONObject) pack).put("contractGoodsList", ((JSONObject) pack).remove("shoppingGoodsList"));
                }
                List<String> lineIds = new ArrayList<String>();
                lines.forEach(line -> lineIds.add(line.getString("shoppingGoodsId")));
                return lines.isEmpty() ? error("notfound", "no cart line of " + cart.getString("shoppingCode"))
                        : order(Arrays.asList(contract), null, lineIds);
            }
            case "oc.ocContractEngine.sendContractNext":
                return move("oc.contract", "contractBillcode", params, map, null, 1);
            case "oc.ocContractEngine.sendContracSubPay":
                return move("oc.contract", "contractBillcode", params, map, null, "2".equals(params.get("payState"))
                        ? 1 : 0);
            case "oc.ocRefund.sendRefundRes":
                return move("oc.refund", "refundCode", params, map, null, 1);
            case "oc.ocRefund.updateRefundRes":
                return move("oc.refund", "refundCode", params, map, -1, 0);
            case "oc.contract.updateContractSubMoney":
                return set("oc.contract", "contractId", params, "modifyMoney", "contractMoney", "remark", "remark");
            case "co.corder.updateContractSubMoney":
                return set("co.corder", "corderId", params, "modifyMoney", "contractMoney", "remark", "memo");
            case "co.corder.updateContractFreight":
                return set("co.corder", "corderId", params, "freight", "goodsLogmoney");
            case "omns.ucc.sign": {
                // the signing of the kept contract starts (contractState 2, a contract to sign), with its return_url
                Map<String, String> key = sent(params, "contractBillcode", "tenantCode");
                List<JSONObject> found = find(store("oc.contract"), null, key, false);
                found.forEach(contract -> contract.fluentPut("contractState", 2)
                        .put("return_url", params.get("return_url")));
                return found.isEmpty() ? error("notfound", "no contract " + key.get("contractBillcode")) : reply(null);
            }
            case "oc.shopping.updateShoppingGoodsNum":
            case "oc.shopping.updateShoppingGoodsNumNew":
                return set("oc.shoppinggoods", "shoppingGoodsId", params, "goodsNum", "goodsCamount", "goodWeight",
                        "goodsCweight");
            case "oc.shopping.updateShoppingGoodsCheckState":
            case "oc.shopping.updateNewShoppingGoodsListCheckState":
                return set("oc.shoppinggoods", "shoppingGoodsId", params, "checkState", "checkState");
            case "oc.shopping.updateShoppingGoodsPmInfo":
                return set("oc.shoppinggoods", "shoppingGoodsId", params, "promotionCode", "shoppingGoodsPm");
            case "oc.shopping.insertShoppingGoodsNew":
            case "oc.shopping.insertBatchNewShoppingGoods": {
                // each line goes into its buyer's cart of its type, one package per seller
                List<String> codes = new ArrayList<String>();
                for (Object object : objects(params)) {
                    JSONObject line = (JSONObject) object;
                    Map<String, String> owner = new HashMap<String, String>();
                    for (String name : Arrays.asList("memberBcode", "tenantCode", "shoppingType")) {
                        if (null != line.get(name)) {
                            owner.put(name, line.getString(name));
                        }
                    }
                    List<JSONObject> carts = find(store("oc.shopping"), null, owner, false);
                    JSONObject cart = new JSONObject(new HashMap<String, Object>(owner));
                    cart.put("memberBname", line.get("memberBname"));
                    String shoppingCode = carts.isEmpty() ? keep(route, "Shopping", cart)
                            : carts.get(0).getString("shoppingCode");
                    line.put("shoppingCode", shoppingCode);
                    line.put("shoppingpackgeCode", shoppingCode + "-" + line.getString("memberCode"));
                    codes.add(keep(route, "ShoppingGoods", line));
                }
                return codes.isEmpty() ? error("noparam", "no line to add")
                        : reply(params.get("method").contains("Batch") ? JSON.toJSONString(codes) : codes.get(0));
            }
            case "oc.shopping.queryShoppingNewPage": {
                Map<Integer, JSONObject> carts = new LinkedHashMap<Integer, JSONObject>();
                store("oc.shopping").forEach((id, cart) ->
                        carts.put(id, packed(cart, lines(cart.getString("shoppingCode"), null))));
                return query(carts, fields.get("oc.shopping"), params, "Page", false);
            }
            case "oc.shopping.queryShoppingToContract": {
                List<String> chosen = JSON.parseArray(params.get("shoppingGoodsIdList"), String.class);
                List<JSONObject> carts = new ArrayList<JSONObject>();
                for (JSONObject cart : store("oc.shopping").values()) {
                    List<JSONObject> lines = lines(cart.getString("shoppingCode"), chosen);
                    if (!lines.isEmpty()) {
                        carts.add(packed(cart, lines));
                    }
                }
                return reply(JSON.toJSONString(carts));
            }
            case "data.outMessage.sendMessage": {
                JSONObject record = new JSONObject(new HashMap<String, Object>(filter(params)));
                record.remove("test");
                record.put("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
                keep(route, "OutMessage", record);
                return reply("{\"success\":true}");
            }
            case "data.outMessage.checkMessage": {
                Map<String, String> asked = filter(params);
                String code = asked.remove("code");
                asked.remove("test");
                List<JSONObject> kept = find(store("data.outmessage"), null, asked, false);
                return reply(!kept.isEmpty() && kept.get(kept.size() - 1).getString("code").equals(code)
                        ? "{\"success\":true}"
                        : "{\"success\":false,\"msg\":\"验证码错误\"}");
            }
            case "ta.taTransfera.sendTransferaMsg":
            case "pte.pteBalanceBase.sendBalanceopToBalanceamt":
            case "pm.pmPromotion.promotionByFinishOrder":
                return reply(null);
            case "rs.rsSku.updateSkuFile": {
                // the sku's files are replaced by the list sent
                Map<String, String> owner = sent(params, "skuCode", "tenantCode");
                store("rs.goodsfile").values().removeAll(find(store("rs.goodsfile"), null, owner, false));
                for (Object file : JSON.parseArray(params.getOrDefault("rsGoodsFileDomainList", "[]"))) {
                    ((JSONObject) file).putAll(owner);
                    keep(route, "GoodsFile", (JSONObject) file);
                }
                return reply(null);
            }
            case "rs.resourceGoods.savePassResourceGoodsBatch":
            case "rs.resourceGoods.sendSavePassResourceGoodsBatch": {
                List<String> codes = new ArrayList<String>();
                for (Object object : JSON.parseArray(params.get("goodsList"))) {
                    JSONObject goods = (JSONObject) object;
                    codes.add(keep(route, "ResourceGoods", goods));
                    List<Object> listed = new ArrayList<Object>(Arrays.asList(goods));
                    listed.addAll(array(goods, "rsSkuDomainList"));
                    listed.forEach(record -> ((JSONObject) record).fluentPut("dataState", 2).put("dataOpbillstate", 1));
                }
                return reply(JSON.toJSONString(codes));
            }
            case "rs.storeRule.updateStoreRulePrice":
                return set("rs.storerule", "storeRuleId", params, "subMoney", "pricesetNprice");
            case "rs.laundryGoods.updateLaundryGoodsPrice":
                return set("rs.laundrygoods", "laundryGoodsId", params, "subMoney", "pricesetNprice", "remark", "memo");
            case "res.evaluate.updateGoodsShow":
                return set("res.evaluategoods", "evaluateGoodsId", params, "show", "evaluateGoodsShow");
            case "res.evaluate.updateShopShow":
                return set("res.evaluateshop", "evaluateShopId", params, "show", "evaluateShopShow");
            case "da.daordertotal.updateCheckState":
                return set("da.ordertotal", "orderTotalId", filter(params), "checkState", "checkState", "checkCodeStr",
                        "checkCode");
            case "cms.supply.saveApplySupply":
                return merge("cms.supply", "supplyId", JSON.parseObject(params.get("cmsSupplyApplyDomain"))
                        .fluentPut("applyGmtTime", System.currentTimeMillis()));
            case "rs.contractMt.actSubmitMt": {
                OutMessage merged = error("notfound", "no contract to submit");
                for (Object object : objects(params)) {
                    merged = merge("rs.contractmt", "contractMtId", (JSONObject) object);
                }
                return merged;
            }
            case "rs.rsSku.getSkuBySpec": {
                // the goods' sku whose spec values (specList's specValueValue) are those sent
                JSONArray sent = JSON.parseArray(params.get("spcList"));
                Set<Object> specs = new HashSet<Object>(null == sent ? new JSONArray() : sent);
                List<JSONObject> found = find(store("rs.sku"), null, sent(params, "goodsCode", "tenantCode"), false);
                found.removeIf(sku -> !specs.equals(new HashSet<Object>(array(sku, "specList").stream()
                        .map(spec -> ((JSONObject) spec).get("specValueValue")).collect(Collectors.toList()))));
                return first(found);
            }
            case "rs.rsClasstree.checkClasstreeName": {
                List<JSONObject> found = find(store("rs.classtree"), null, keys(params), false);
                return first(found);
            }
            case "rs.spec.checkSpecName": {
                // the option of that name among those of the spec groups of the goods type
                Set<String> groups = new HashSet<String>();
                find(store("rs.specgroup"), null, sent(params, "pntreeCode", "tenantCode"), false)
                        .forEach(group -> groups.add(group.getString("specGroupCode")));
                List<JSONObject> found = find(store("rs.specoption"), null,
                        sent(params, "specOptionName", "tenantCode"), false);
                found.removeIf(option -> !groups.contains(option.getString("specGroupCode")));
                return first(found);
            }
            case "rs.pntree.getChildByPntree":
                // the goods types picked by the values sent, as a list
                return reply(JSON.toJSONString(pick("rs.pntree", filter(params))));
            case "dis.disChannel.sendSaveDgoodsUpdate":
            case "dis.disChannelsendBase.sendSaveDgoodsUpdate":
                return find(store("dis.channel"), null,
                        Collections.singletonMap("channelCode", String.valueOf(params.get("channelCode"))),
                        false).isEmpty() ? error("notfound", "no channel " + params.get("channelCode")) : reply(null);
            case "rs.rsGoodsRtag.stockGetNewStockById": {
                // each sku asked, with what its supply holds
                String nums = params.getOrDefault("skuNums", "");
                JSONArray asked = nums.trim().startsWith("[") ? JSON.parseArray(nums) : new JSONArray();
                for (String id : nums.trim().startsWith("[") ? new String[0] : nums.split(",")) {
                    asked.add(new JSONObject().fluentPut("skuId", id));
                }
                JSONArray stock = new JSONArray();
                for (Object object : asked) {
                    JSONObject sku = (JSONObject) object;
                    int num = null == sku.getInteger("num") ? 1 : sku.getInteger("num");
                    int remain = 0;
                    for (JSONObject record : find(store("rs.sku"), null, sent(params, "tenantCode"), false)) {
                        if (Arrays.asList(record.getString("skuId"), record.getString("skuNo"),
                                record.getString("skuCode")).contains(sku.getString("skuId"))) {
                            remain = record.getIntValue("goodsSupplynum");
                        }
                    }
                    stock.add(new JSONObject().fluentPut("skuId", sku.get("skuId"))
                            .fluentPut("areaId", params.get("area")).fluentPut("num", num)
                            .fluentPut("remainNum", remain).fluentPut("stockStateId", remain >= num ? 33 : 34)
                            .fluentPut("stockStateDesc", remain >= num ? "有货" : "无货"));
                }
                return reply(stock.toJSONString());
            }
            case "res.evaluate.checkCanEvaluate": {
                boolean shop = "shop".equals(params.get("type"));
                for (JSONObject record : store(shop ? "res.evaluateshop" : "res.evaluategoods").values()) {
                    if (String.valueOf(params.get("orderCode")).equals(record.getString("contractBillcode")) && (shop
                            || Arrays.asList(record.getString("skuCode"), record.getString("goodsCode"))
                            .contains(params.get("bgcode")))) {
                        return error("error", "已评价");
                    }
                }
                return reply(null);
            }
            case "res.template.queryUseTemplate": {
                Map<String, String> used = filter(params);
                used.put("dataState", "1");
                return reply(JSON.toJSONString(pick("res.template", used)));
            }
            case "da.daopsumlist.queryOpsumlistSumPage": {
                // the lines (of the days from startDate to endDate sent) summed by their dimension, else by the column
                // of groupStr (OPSUM_DATE, by opsumDate)
                Map<String, String> asked = filter(params);
                String by = asked.containsKey("groupStr") ? column(asked.remove("groupStr")) : "opsumDimcode";
                String from = asked.remove("startDate");
                String to = asked.remove("endDate");
                Map<String, JSONObject> sums = new LinkedHashMap<String, JSONObject>();
                for (JSONObject line : pick("da.opsumlist", asked)) {
                    String day = String.valueOf(line.get("opsumDate"));
                    if (null != from && day.compareTo(from) < 0
                            || null != to && day.compareTo(to) > 0 && !day.startsWith(to)) {
                        continue;
                    }
                    JSONObject sum = sums.computeIfAbsent(line.getString(by), k -> new JSONObject()
                            .fluentPut("opsumDimcode", line.get("opsumDimcode"))
                            .fluentPut("opsumDimname", line.get("opsumDimname"))
                            .fluentPut("opsumDate", line.get("opsumDate"))
                            .fluentPut("opsetType", line.get("opsetType"))
                            .fluentPut("tenantCode", line.get("tenantCode"))
                            .fluentPut("opsumListNum", BigDecimal.ZERO));
                    sum.put("opsumListNum", sum.getBigDecimal("opsumListNum").add(number(line, "opsumListNum")));
                }
                return reply(new JSONObject().fluentPut("list", sums.values()).fluentPut("total", sums.size())
                        .toJSONString());
            }
            case "fc.trainuserEntry.queryRecentVideos": {
                Map<String, String> asked = filter(params);
                String recent = asked.remove("recentNum");
                List<JSONObject> videos = pick("fc.trainuserentry", asked);
                videos.sort(NEWEST);
                return reply(JSON.toJSONString(null == recent ? videos
                        : videos.subList(0, Math.min(videos.size(), Integer.parseInt(recent)))));
            }
            case "fc.traintemEntry.bindingCourseVideoBatch": {
                // a listed video not yet bound is bound to the course; the others are answered with the reason
                JSONObject unbound = new JSONObject();
                for (Object object : objects(params)) {
                    JSONObject bind = (JSONObject) object;
                    Map<String, String> key = new HashMap<String, String>();
                    key.put("traintemEntryCode", bind.getString("traintemEntryCode"));
                    key.put("tenantCode", bind.getString("tenantCode"));
                    List<JSONObject> found = find(store("fc.traintementry"), null, key, false);
                    if (found.isEmpty() || !"2".equals(found.get(0).getString("dataState"))
                            || null != found.get(0).get("traintemNo")) {
                        unbound.put(bind.getString("traintemEntryCode"), "未上架或已绑定");
                        continue;
                    }
                    for (String name : Arrays.asList("traintemCode", "traintemNo", "traintemName")) {
                        found.get(0).put(name, bind.get(name));
                    }
                }
                return reply(unbound.toJSONString());
            }
            case "fc.traintemEntry.deleteBindingCourseByNo":
                for (JSONObject video : find(store("fc.traintementry"), null, keys(params), false)) {
                    Arrays.asList("traintemCode", "traintemNo", "traintemName").forEach(video::remove);
                }
                return reply(null);
            case "fc.trainuserEntry.closeUserVideo":
                // the video is closed (opened) in its viewers' records
                find(store("fc.trainuserentry"), null, Collections.singletonMap("traintemEntryCode",
                        map.getString("traintemEntryCode")), false).forEach(entry -> entry.put("traintemOcode3",
                        map.get("traintemOcode3")));
                return reply(null);
            case "fc.traintemEntry.containsCourseCount": {
                // the course's videos on sale (on the shelf)
                Map<String, String> course = filter(params);
                course.remove("onSale");
                course.put("dataState", "2");
                return reply(String.valueOf(find(store("fc.traintementry"), null, course, false).size()));
            }
            case "fc.trainuser.updateUserCourseSelect":
                // the course stays chosen, or not (trainuserMemo), by those who chose it (memberPhone: its number)
                set("fc.trainuser", "trainuserId", filter(params), "trainuserMemo", "trainuserMemo");
                return reply(null);
            case "ct.custclue.queryCtcustStatistics":
            case "ct.custclue.queryAllCtcustStatistics":
            case "ct.custclue.queryCtcustSource":
            case "ct.custclue.queryCtcustHouseType":
            case "ct.custclue.queryCtctutclueByYear":
            case "ct.custclue.queryCtctutclueByYearStatistics":
                return statistics(route[2], map);
            case "addCustmer":
            case "modifyCustmer":
            case "addContacts":
            case "modifyContacts": {
                // the PMS bridge keeps the map, a modify merging it into the record of its code (else name)
                String entity = route[0].replaceAll("^[a-z]+", "");
                String code = entity.toLowerCase() + "Code";
                List<JSONObject> kept = new ArrayList<JSONObject>();
                for (String name : Arrays.asList(code, "customerName", "contactsName")) {
                    if (kept.isEmpty() && route[0].startsWith("modify") && null != map.get(name)) {
                        kept = find(store("pms." + entity.toLowerCase()), null,
                                Collections.singletonMap(name, map.getString(name)), false);
                    }
                }
                if (kept.isEmpty()) {
                    keep(new String[] {"pms"}, entity, map);
                    return reply(map.toJSONString());
                }
                kept.get(0).putAll(map);
                return reply(kept.get(0).toJSONString());
            }
            case "crmunverp.crmErpCustomer.UpdateErpCustomerInfo": {
                JSONObject info = JSON.parseObject(params.get("crmCustomerInfo")).fluentPut("status", "1")
                        .fluentPut("message", "success");
                Map<String, String> key = new HashMap<String, String>();
                key.put("customerName", String.valueOf(info.get("customerName")));
                key.put("tenantCode", String.valueOf(info.get("tenantCode")));
                List<JSONObject> kept = find(store("crmunverp.crmerpcustomer"), null, key, false);
                if (kept.isEmpty()) {
                    keep(route, "CrmErpCustomer", info);
                    return reply(info.toJSONString());
                }
                kept.get(0).putAll(info);
                return reply(kept.get(0).toJSONString());
            }
            case "crmunverp.crmErpCustomer.GetCrmProcessBack": {
                return first(find(store("crmunverp.crmerpcustomer"), null,
                        Collections.singletonMap("customerName", String.valueOf(params.get("customerName"))
                        .replace("\"", "")), false));
            }
            case "crms.USAWarehouseOnHand.getListPageFullParams":
            case "crms.EURWarehouseOnHand.getListPageFullParams":
                return query(store(key(route, object(route))),
                        fields.getOrDefault(key(route, object(route)), new HashSet<String>()), params, "Page", false);
            case "crms.stockSales.savecrmsStockSlaesGoodsBatch": {
                // the stock and sales rows are kept with their id also as stockId, which their callers read and
                // delete by
                OutMessage kept = save(route, "CrmsStockSlaesGoods", params, "Batch");
                store("crms.crmsstockslaesgoods").values()
                        .forEach(row -> row.putIfAbsent("stockId", row.get("crmsStockSlaesGoodsId")));
                return kept;
            }
            case "crms.stockSales.getCrmsStockSaleGoodsListPage":
                // the page of the stock and sales rows imported (savecrmsStockSlaesGoodsBatch)
                return query(store("crms.crmsstockslaesgoods"),
                        fields.getOrDefault("crms.crmsstockslaesgoods", new HashSet<String>()), params, "Page", false);
            case "dis.disChannelsend.saveSendChannelsendBatch": {
                // the send is logged with the order (refund) it sends
                List<String> codes = new ArrayList<String>();
                for (String name : Arrays.asList("disContractDomain", "disRefundReDomain")) {
                    if (null != params.get(name)) {
                        JSONObject sent = JSON.parseObject(params.get(name));
                        codes.add(keep(route, "Channelsend", new JSONObject()
                                .fluentPut("tenantCode", sent.get("tenantCode"))
                                .fluentPut("channelCode", sent.get("channelCode"))
                                .fluentPut("channelsendType", name.contains("Refund") ? "refund" : "contract")
                                .fluentPut("channelsendDir", "out").fluentPut("channelsendTxt", sent.toJSONString())
                                .fluentPut("contractBillcode", sent.get("contractBillcode"))
                                .fluentPut("refundCode", sent.get("refundCode"))));
                    }
                }
                return reply(JSON.toJSONString(codes));
            }
            case "ur.urUserrights.getTotalDiscountPrice":
            case "ur.urUserrights.commitOrder": {
                // the price difference of the skus that the tenant's rights name
                JSONObject user = JSON.parseObject(params.get("urOrderUserDomain"));
                BigDecimal total = BigDecimal.ZERO;
                List<String> skuCodes = new ArrayList<String>();
                for (Object object : JSON.parseArray(params.getOrDefault("rsSkuList", "[]"))) {
                    JSONObject sku = (JSONObject) object;
                    skuCodes.add(sku.getString("skuCode"));
                    Map<String, String> key = new HashMap<String, String>();
                    key.put("tenantCode", user.getString("tenantCode"));
                    key.put("userrightsGoodsType", "sku");
                    key.put("userrightsGoodsOpcode", String.valueOf(sku.get("skuCode")));
                    if (!find(store("ur.userrightsgoods"), null, key, false).isEmpty()) {
                        BigDecimal off = number(sku, "pricesetMakeprice").subtract(number(sku, "pricesetNprice"));
                        total = total.add(off.max(BigDecimal.ZERO)
                                .multiply(null == sku.getBigDecimal("goodsNum") ? BigDecimal.ONE
                                : sku.getBigDecimal("goodsNum")));
                    }
                }
                return route[2].startsWith("get")
                        ? reply(new JSONObject().fluentPut("totalDiscountPrice", total).toJSONString())
                        : reply(keep(route, "OrderUser", new JSONObject().fluentPut("userCode", user.get("userCode"))
                        .fluentPut("tenantCode", user.get("tenantCode"))
                                .fluentPut("discountPrice", total).fluentPut("skuCodes", String.join(",", skuCodes))));
            }
            case "pm.pmPromotion.sendByPmCodeAndDisCode": {
                JSONObject sent = new JSONObject(new HashMap<String, Object>(keys(params)));
                sent.put("skuBeanList", JSON.parseArray(params.getOrDefault("skuBeanList", "[]")));
                return reply(keep(route, "PromotionDiscount", sent));
            }
            case "um.user.getUserinfoAndQuaByCode": {
                List<JSONObject> found = find(store("um.userinfo"), null, keys(params), false);
                found.replaceAll(info -> ((JSONObject) info.clone()).fluentPut("umUserinfoQuaDomainList",
                        find(store("um.userinfoqua"), null,
                        Collections.singletonMap("userinfoCode", info.getString("userinfoCode")), false)));
                return first(found);
            }
            case "at.atAuctionPrice.getMaxPriceNow":
            case "at.atAuctionPrice.getMinPriceNow":
            case "ats.atAuctionPrice.getMaxPriceNow":
            case "ats.atAuctionPrice.getMinPriceNow": {
                // the best bid on the lot so far
                BigDecimal best = null;
                for (JSONObject bid : find(store(route[0] + ".atauctionprice"), null, keys(params), false)) {
                    BigDecimal now = bid.getBigDecimal("auctionPriceNow");
                    best = null == now || null != best
                            && (route[2].contains("Max") ? now.compareTo(best) <= 0 : now.compareTo(best) >= 0) ? best
                            : now;
                }
                return reply(null == best ? null : best.toPlainString());
            }
            case "at.atAuction.getSysDate":
            case "ats.atAuction.getSysDate":
                return reply(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            case "sub.sub.subStitle":
            case "sub.sub.scheduler":
                // the tenant's kept subscriptions switched to the pool (or run), counted
                return reply(String.valueOf(find(store("sub.sub"), null, sent(params, "tenantCode"), false).size()));
            case "um.user.sendOpenUserinfo": {
                // the user info is opened with its login user
                JSONObject bean = JSON.parseObject(params.get("umUserDomainBean"));
                String code = keep(route, "Userinfo", (JSONObject) bean.clone());
                bean.fluentPut("userPcode", code).putIfAbsent("userName", bean.get("userPhone"));
                keep(route, "User", bean);
                return reply(code);
            }
            case "um.user.saveUser": {
                // the user saved is answered whole, as the employee pages read its userCode from it
                JSONObject user = (JSONObject) objects(params).get(0);
                keep(route, "User", user);
                return reply(user.toJSONString());
            }
            case "um.address.updateAddressDefault":
            case "um.address.getDefAddressBymerberCode":
            case "um.address.queryAddressBymerberCode": {
                // the member's addresses, kept with the member as userCode
                List<JSONObject> own = find(store("um.address"), null, sent(params, "tenantCode"), false);
                own.removeIf(address -> !String.valueOf(params.get("memberCode"))
                        .equals(address.getString(null == address.get("memberCode") ? "userCode" : "memberCode")));
                if (route[2].startsWith("query")) {
                    return reply(JSON.toJSONString(own));
                }
                String code = route[2].startsWith("get") ? null : params.get("addressCode");
                if (null != code && own.stream().noneMatch(address -> code.equals(address.getString("addressCode")))) {
                    return error("notfound", "no address " + code);
                }
                own.stream().filter(address -> null != code).forEach(address -> address.put("addressDefault",
                        code.equals(address.getString("addressCode")) ? 1 : 0));
                own.removeIf(address -> !"1".equals(address.getString("addressDefault")));
                return null != code ? reply(null) : first(own);
            }
            case "um.user.queryCheckPaywd":
            case "um.user.queryUmuserCheck": {
                // the pay password (password) sent passes where it is the user's kept one
                boolean pay = route[2].endsWith("Paywd");
                Map<String, String> owner = sent(params, pay ? "userCode" : "userName", "tenantCode");
                for (JSONObject user : find(store("um.user"), null, owner, false)) {
                    Object kept = user.get(pay ? "userPaywd" : "userPwsswd");
                    if (null != kept && String.valueOf(kept).equals(params.get(pay ? "paywd" : "oldPassword"))) {
                        return reply("{\"flag\":true}");
                    }
                }
                return reply(pay ? "{\"flag\":false,\"message\":\"支付密码错误\"}"
                        : "{\"flag\":false,\"message\":\"原密码错误\"}");
            }
            case "um.user.updateUserPwsswd":
                return set("um.user", "userId", params, "newPassword", "userPwsswd");
            case "vd.vdFaccount.queryOuterFaccount": {
                // the member's (merchant's) accounts of the type, those that the account pages read; a member has its
                // base accounts, opened with nothing in them, of the tenant sent, else of its kept user info
                List<JSONObject> kept = new ArrayList<JSONObject>();
                String member = params.get("memberCode");
                String type = params.get("faccountType");
                for (JSONObject account : store("vd.faccountouter").values()) {
                    if (String.valueOf(member).equals(account.getString("merchantCode"))
                            && String.valueOf(type).equals(account.getString("faccountType"))
                            && (null == account.get("tenantCode") || null == params.get("tenantCode")
                            || params.get("tenantCode").equals(account.getString("tenantCode")))) {
                        kept.add(account);
                    }
                }
                if (kept.isEmpty() && null != member && null != type && type.length() > 1) {
                    JSONObject account = new JSONObject(new HashMap<String, Object>(keys(params)))
                            .fluentPut("merchantCode", member).fluentPut("fundType", type.substring(1))
                            .fluentPut("faccountOuterNo", member + "-" + type).fluentPut("faccountAmount", 0);
                    find(store("um.userinfo"), null, Collections.singletonMap("userinfoCode", member), false).stream()
                            .limit(1).forEach(info -> account.putIfAbsent("tenantCode", info.get("tenantCode")));
                    keep(route, "FaccountOuter", account);
                    kept.add(account);
                }
                return reply(JSON.toJSONString(kept));
            }
            case "vd.faccountOuter.queryListedDepositByPage": {
                // the member's deposit accounts, one opened with nothing in it where none is kept
                Map<String, String> owner = Collections.singletonMap("merchantCode", map.getString("merchantCode"));
                List<JSONObject> kept = find(store("vd.listeddeposit"), null, owner, false);
                if (kept.isEmpty() && null != map.get("merchantCode")) {
                    kept.add(new JSONObject(new HashMap<String, Object>(owner)).fluentPut("availableAmount", 0)
                            .fluentPut("frozenAmount", 0));
                    keep(route, "ListedDeposit", kept.get(0));
                }
                return reply(new JSONObject().fluentPut("list", kept).fluentPut("total", kept.size()).toJSONString());
            }
            case "pte.ptePtrade.sendSavePtrade": {
                // the trade's code is also its seqno, by which the program reads it again (getPtradeByCode)
                JSONObject trade = JSON.parseObject(params.get("ptePtradeDomain"));
                String seqno = keep(route, "Ptrade", trade);
                trade.put("ptradeSeqno", seqno);
                return reply(seqno);
            }
            case "pte.ptePtrade.sendParticipantByPtrade": {
                // the participants of a kept trade (its code is the seqno that sendSavePtrade answered) are kept; the
                // trade stays unpaid, its form leading to the sample payment page with the trade's fee and subject and
                // the settings of its channel
                JSONObject bean = JSON.parseObject(params.get("ptradeBean"));
                String seqno = bean.getString("ptradeSeqno");
                Map<String, String> key = new HashMap<String, String>();
                key.put("ptradeCode", String.valueOf(seqno));
                key.put("tenantCode", String.valueOf(bean.get("tenantCode")));
                List<JSONObject> trade = find(store("pte.ptrade"), null, key, false);
                JSONArray parts = array(bean, "partList");
                if (trade.isEmpty() || parts.isEmpty()) {
                    return error("notfound", "no trade " + seqno);
                }
                key.remove("ptradeCode");
                key.put("fchannelCode", parts.getJSONObject(0).getString("fchannelCode"));
                JSONObject form = new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("out_trade_no", seqno)
                        .fluentPut("tenantCode", bean.get("tenantCode"))
                        .fluentPut("total_fee", trade.get(0).get("orderAmount"))
                        .fluentPut("subject", trade.get(0).get("paymentMemo"));
                for (JSONObject settings : find(store("pte.ptfchannel"), null, key, false)) {
                    for (String name : Arrays.asList("seller_account_name", "seller_id", "partner", "seller_email",
                            "notify_url", "return_url")) {
                        form.put(name, settings.get(name));
                    }
                }
                parts.forEach(part -> keep(route, "PtradeParticipant", ((JSONObject) part)
                        .fluentPut("ptradeSeqno", seqno)));
                String action = "/web/pte/pay/mockQj.json";
                StringBuilder html = new StringBuilder("<form action=\"" + action + "\" method=\"post\">");
                form.forEach((name, value) -> html.append("<input type=\"hidden\" name=\"").append(name)
                        .append("\" value=\"")
                        .append(value).append("\"/>"));
                return reply(new JSONObject().fluentPut("ptradeSeqno", seqno).fluentPut("actionUrl", action)
                        .fluentPut("htmlStr", html.append("</form>").toString()).toJSONString());
            }
            case "pro.proProject.updateProjectReleaseByCode": {
                // the project at the old release sent moves to the new one; at another, it stays
                Map<String, String> key = sent(params, "projectCode", "tenantCode");
                String old = String.valueOf(params.get("oldProjectRelease"));
                List<JSONObject> found = find(store("pro.project"), null, key, false);
                // a project never released is at release 0
                found.forEach(project -> project.putIfAbsent("projectRelease", 0));
                found.removeIf(project -> !at(project, "projectRelease", old));
                found.forEach(project -> project.put("projectRelease", value(params.get("projectRelease"))));
                return found.isEmpty() ? error("state", "projectRelease is not " + old) : reply(null);
            }
            case "sg.sendgoodsEngine.sendSendgoodsNext":
                return move("sg.sendgoods", "sendgoodsCode", params, map, null, 1);
            case "sg.sendgoodsEngine.sendsaveSgSendgoods":
                // the engine's shipment is kept as a shipment
                return save(new String[] {"sg", "sendgoods"}, "Sendgoods", params, "");
            case "sg.sendgoods.auditSendGoods": {
                // an order's cancel (type 1) or return (2) approved takes its shipment back (-1)
                List<JSONObject> found = find(store("sg.sendgoods"), null, sent(params, "sendgoodsId"), false);
                found.forEach(shipment -> shipment.put("dataState", -1));
                return found.isEmpty() ? error("notfound", "no shipment " + params.get("sendgoodsId")) : reply(null);
            }
            case "sg.sendgoodsGlist.getSendgoodsGlistByCode": {
                // the goods list of that code is the shipment's goods line of that code
                Map<String, String> key = sent(params, "sendgoodsGlistCode", "tenantCode");
                String code = key.remove("sendgoodsGlistCode");
                key.put("sendgoodsGoodsCode", code);
                List<JSONObject> found = find(store("sg.sendgoodsgoods"), null, key, false);
                found.replaceAll(line -> ((JSONObject) line.clone()).fluentPut("sendgoodsGlistCode", code)
                        .fluentPut("sendgoodsGlistNo", code));
                return first(found);
            }
            case "upm.upointsClearBase.saveUpointsClear":
                keep(route, "UpointsClear", JSON.parseObject(params.get("upmUpointsClearDomain")));
                return reply("success");
            case "pm.pmPromotion.checkPromotionListByGoodsCode": {
                // the tenant's promotions whose range list names a sku of the goods
                Set<String> skus = new HashSet<String>();
                find(store("rs.sku"), null, sent(params, "goodsCode", "tenantCode"), false)
                        .forEach(sku -> skus.add(sku.getString("skuCode")));
                List<JSONObject> named = find(store("pm.promotion"), null, sent(params, "tenantCode"), false);
                named.removeIf(promotion -> array(promotion, "pmPromotionRangeList").stream()
                        .noneMatch(range -> skus.contains(((JSONObject) range).getString("skuCode"))));
                return reply(new JSONObject().fluentPut("list", named).fluentPut("total", named.size()).toJSONString());
            }
            case "upm.upmUpoints.getUpointsUserCode": {
                // the user's points account, opened with no points where none is kept
                Map<String, String> key = sent(params, "userCode", "tenantCode");
                List<JSONObject> found = find(store("upm.upoints"), null, key, false);
                JSONObject account = found.isEmpty() ? new JSONObject(new HashMap<String, Object>(key))
                        .fluentPut("upointsNum", 0) : found.get(0);
                if (found.isEmpty()) {
                    keep(route, "Upoints", account);
                }
                return reply(account.toJSONString());
            }
            case "upm.upmUpoints.deductible": {
                // the buyer's points of the type, one a unit of money, up to the money; none kept, nothing
                Map<String, String> key = sent(params, "tenantCode");
                key.put("memberCode", String.valueOf(params.get("memberBcode")));
                key.put("upointsType", String.valueOf(params.get("type")));
                BigDecimal points = BigDecimal.ZERO;
                for (JSONObject account : find(store("upm.upoints"), null, key, false)) {
                    points = points.add(number(account, "upointsNum"));
                }
                return reply(new JSONObject().fluentPut("disamount", points.min(new BigDecimal(params.getOrDefault(
                        "contractMoney", "0")))).toJSONString());
            }
            case "pm.pmPromotion.calcPromotionByOrder": {
                // the lines of the tenant's kept promotions
                Map<String, String> key = sent(params, "tenantCode");
                for (Object line : JSON.parseArray(params.getOrDefault("promotionCalcList", "[]"))) {
                    key.put("promotionCode", String.valueOf(((JSONObject) line).get("promotionCode")));
                    if (find(store("pm.promotion"), null, key, false).isEmpty()) {
                        return error("notfound", "no promotion " + key.get("promotionCode"));
                    }
                }
                return reply(params.get("promotionCalcList"));
            }
            case "act.channelsendBase.sendSaveModelForm": {
                String modelId = "MODEL" + ids.incrementAndGet();
                keep(route, "Model", new JSONObject().fluentPut("modelId", modelId).fluentPut("id", modelId)
                        .fluentPut("name", map.get("modelName"))
                        .fluentPut("key", map.get("processId")).fluentPut("description", map.get("description"))
                        .fluentPut("category", map.get("category"))
                        .fluentPut("processAuthor", map.get("processAuthor"))
                        .fluentPut("tenantCode", map.get("tenantCode"))
                        .fluentPut("editorJson", new JSONObject().fluentPut("resourceId", modelId)
                        .fluentPut("properties", new JSONObject()
                                .fluentPut("process_id", map.get("processId")).fluentPut("name", map.get("modelName"))
                                .fluentPut("documentation", map.get("description")))
                                .fluentPut("stencil", new JSONObject().fluentPut("id", "BPMNDiagram"))
                                .fluentPut("childShapes", new JSONArray())));
                return reply(modelId);
            }
            case "act.model.saveModel":
                return merge("act.model", "modelId", new JSONObject().fluentPut("modelId", params.get("modelId"))
                        .fluentPut("name", map.get("name"))
                        .fluentPut("description", map.get("description"))
                        .fluentPut("editorJson", JSON.parse(map.getString("json_xml")))
                        .fluentPut("svgXml", map.get("svg_xml")));
            case "act.model.getEditorJson": {
                // the designer's model: its id, name and description, and the editor JSON kept as "model"
                List<JSONObject> found = find(store("act.model"), null, sent(params, "modelId"), false);
                return found.isEmpty() ? error("notfound", "no model " + params.get("modelId"))
                        : reply(new JSONObject().fluentPut("modelId", params.get("modelId"))
                        .fluentPut("name", found.get(0).get("name")).fluentPut("description", found.get(0)
                        .get("description")).fluentPut("model", found.get(0).get("editorJson")).toJSONString());
            }
            case "act.procdef.getXml":
            case "act.model.viewXmlFromModelId":
            case "act.model.isCanexportXml": {
                // the BPMN XML of the model (of the definition deployed), with its key and name
                String id = route[1].equals("model") ? "modelId" : "deploymentId";
                List<JSONObject> found = find(store("act." + route[1]), null, sent(params, id), false);
                return found.isEmpty() ? error("notfound", "no " + route[1] + " " + params.get(id))
                        : reply(route[2].startsWith("is") ? null : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\"><process id=\""
                        + found.get(0).get("key") + "\" name=\"" + found.get(0).get("name") + "\"/></definitions>");
            }
            case "act.actCommonService.saveDefinitionProcess":
            case "act.channelsendBase.sendSaveDeployment": {
                // a process published (a model deployed) is a definition of its key, a version after those kept
                List<JSONObject> models = find(store("act.model"), null, sent(params, "modelId"), false);
                JSONObject model = models.isEmpty() ? new JSONObject().fluentPut("key", params.get("processName"))
                        .fluentPut("name", params.get("processName")).fluentPut("tenantCode", params.get("tenantCode"))
                        : models.get(0);
                if (params.containsKey("modelId") && models.isEmpty()) {
                    return error("notfound", "no model " + params.get("modelId"));
                }
                int n = ids.incrementAndGet();
                int version = find(store("act.procdef"), null, Collections.singletonMap("key", model.getString("key")),
                        false).size() + 1;
                String id = model.get("key") + ":" + version + ":" + n;
                keep(route, "Procdef", new JSONObject().fluentPut("id", id).fluentPut("procdefId", id)
                        .fluentPut("key", model.get("key")).fluentPut("name", model.get("name"))
                        .fluentPut("resourceName", params.getOrDefault("fileName", model.get("key") + ".bpmn20.xml"))
                        .fluentPut("deploymentId", "DEPLOY" + n).fluentPut("version", version)
                        .fluentPut("suspensionState", 1).fluentPut("tenantCode", model.get("tenantCode")));
                return reply(id);
            }
            case "act.actCommonService.getProcdefList":
                return reply(JSON.toJSONString(pick("act.procdef", filter(params))));
            case "act.actCommonService.claimTask":
            case "act.ruProcdef.delegate":
            case "act.ruProcdef.onoffTask": {
                // the running task of the id is claimed, delegated, suspended or activated
                String taskId = String.valueOf(params.get("taskId")).replace("\"", "");
                List<JSONObject> tasks = tasks(taskId);
                for (JSONObject task : tasks) {
                    if (route[2].startsWith("claim")) {
                        task.put("assignee", params.get("userId"));
                    } else if (route[2].startsWith("delegate")) {
                        task.fluentPut("owner", params.get("userName")).put("assignee", params.get("assign"));
                    } else {
                        task.put("suspensionState",
                                Integer.valueOf(String.valueOf(params.get("status")).replace("\"", "")));
                    }
                }
                return tasks.isEmpty() ? error("notfound", "no task " + taskId) : reply(null);
            }
            case "act.actCommonService.getTaskById": {
                // the running task of the id
                return first(tasks(map.getString("taskId")));
            }
            case "act.actCommonService.saveTask": {
                // the running task audited is finished, kept with its audit among the finished tasks
                List<JSONObject> tasks = tasks(map.getString("taskId"));
                for (JSONObject task : tasks) {
                    store("act.task").values().remove(task);
                    keep(route, "Hitask", task.fluentPutAll(map).fluentPut("endTime", System.currentTimeMillis()));
                }
                return tasks.isEmpty() ? error("notfound", "no task " + map.get("taskId")) : reply(null);
            }
            case "act.actCommonService.getHiTaskDataByBK":
                // the finished tasks of the business key
                return reply(JSON.toJSONString(pick("act.hitask", filter(params))));
            case "act.actCommonService.checkContract":
            case "act.actCommonService.checkContracts": {
                // the order's approval is cancelled: its tasks are finished
                Map<String, String> key = new HashMap<String, String>();
                key.put("businessKey", String.valueOf(map.get("businessKey")));
                key.put("tenantCode", String.valueOf(map.get("tenantCode")));
                for (JSONObject task : find(store("act.task"), null, key, false)) {
                    store("act.task").values().remove(task);
                    keep(route, "Hitask", task.fluentPut("deleteReason", map.get("reasonTxt"))
                            .fluentPut("endUser", map.get("userName")));
                }
                return reply(null);
            }
            case "suyang.suyanDb.commodities": {
                String word = params.getOrDefault("keyword", "");
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject sku : pick("rs.sku", sent(params, "tenantCode"))) {
                    if (rows.size() < 10 && (String.valueOf(sku.get("skuName")).contains(word)
                            || String.valueOf(sku.get("goodsName")).contains(word))) {
                        rows.add(new JSONObject().fluentPut("skuCode", sku.get("skuCode"))
                                .fluentPut("skuName", sku.get("skuName"))
                                .fluentPut("goodsCode", sku.get("goodsCode"))
                                .fluentPut("goodsName", sku.get("goodsName"))
                                .fluentPut("pricesetNprice", sku.get("pricesetNprice")));
                    }
                }
                return reply(JSON.toJSONString(rows));
            }
            case "suyang.suyanDb.survey":
            case "suyang.suyanDb.trading": {
                // the tenant's orders kept (paid on, for trading), their amount and goods; its members and goods
                boolean survey = route[2].equals("survey");
                int count = 0;
                BigDecimal amount = BigDecimal.ZERO;
                BigDecimal goods = BigDecimal.ZERO;
                for (JSONObject order : pick("oc.contract", sent(params, "tenantCode"))) {
                    if (survey || order.getIntValue("dataState") >= 2) {
                        count++;
                        amount = amount.add(number(order, "dataBmoney"));
                        for (Object line : array(order, "goodsList")) {
                            goods = goods.add(number((JSONObject) line, "goodsNum"));
                        }
                    }
                }
                return reply((survey ? new JSONObject().fluentPut("orderCount", count).fluentPut("orderAmount", amount)
                        .fluentPut("memberCount", pick("um.userinfo", sent(params, "tenantCode")).size())
                        .fluentPut("goodsCount", pick("rs.resourcegoods", sent(params, "tenantCode")).size())
                        : new JSONObject().fluentPut("contractCount", count).fluentPut("tradeAmount", amount)
                        .fluentPut("goodsNum", goods)).toJSONString());
            }
            case "suyang.suyanDb.pageView": {
                List<JSONObject> prints = pick("um.footprint", sent(params, "tenantCode"));
                return reply(new JSONObject().fluentPut("pv", prints.size()).fluentPut("uv", prints.stream()
                        .map(print -> print.get("userCode")).distinct().count()).toJSONString());
            }
            case "st.stSalequota.makeSalequota": {
                // an order over a sku's quota in force of the tenant is refused, a body that is not JSON too
                Object sent;
                try {
                    sent = JSON.parse(params.getOrDefault("json", "{}"));
                } catch (JSONException e) {
                    return error("noparam", "json is not JSON: " + e.getMessage());
                }
                String tenantCode = JSON.parseObject(params.getOrDefault("userSession", "{}")).getString("tenantCode");
                List<Object> goods = new ArrayList<Object>();
                for (Object object : sent instanceof JSONArray ? (JSONArray) sent : Arrays.asList(sent)) {
                    JSONObject order = (JSONObject) object;
                    for (String list : Arrays.asList("goodsList", "contractGoodsList")) {
                        goods.addAll(array(order, list));
                    }
                    for (Object pack : array(order, "packageList")) {
                        goods.addAll(array((JSONObject) pack, "goodsList"));
                    }
                }
                for (Object object : goods) {
                    JSONObject line = (JSONObject) object;
                    BigDecimal amount = null != line.getBigDecimal("goodsCamount") ? line.getBigDecimal("goodsCamount")
                            : line.getBigDecimal("goodsNum");
                    for (JSONObject quota : find(store("st.salequota"), null,
                            Collections.singletonMap("tenantCode", String.valueOf(tenantCode)), false)) {
                        if (inForce(quota) && "skuCode".equals(quota.getString("salequotaSpro"))
                                && String.valueOf(quota.get("salequotaValue")).equals(line.getString("skuCode"))
                                && null != amount && null != quota.getBigDecimal("salequotaNuma")
                                && quota.getBigDecimal("salequotaNuma").compareTo(amount) < 0) {
                            return error("salequota", quota.getString("salequotaName") + "超出限购数量"
                                    + quota.getString("salequotaNuma"));
                        }
                    }
                }
                return reply(null);
            }
            case "st.stSalequota.makeUserStSalequota":
            case "st.stSalequota.makeUserStSalequotaToInvalid": {
                // the tenant's quotas in force (or no longer)
                String tenantCode = params.getOrDefault("tenantCode",
                        JSON.parseObject(params.getOrDefault("userSession", "{}")).getString("tenantCode"));
                List<JSONObject> quotas = find(store("st.salequota"), null,
                        Collections.singletonMap("tenantCode", String.valueOf(tenantCode)), false);
                quotas.removeIf(quota -> inForce(quota) == route[2].endsWith("ToInvalid"));
                return reply(JSON.toJSONString(quotas));
            }
            case "lt.ltuser.checkUserAuthority":
            case "lt.ltuser.checkUserCount": {
                // a wheel for named users lets in those named; one of a number of draws, as many draws (the user's
                // draws kept, and those made on the web: the lottery orders, contractType 09, of the wheel's code)
                JSONObject wheel = JSON.parseObject(params.getOrDefault("ltLtinfoReDomain", "{}"));
                String user = String.valueOf(params.get("userinfoCode"));
                Map<String, String> key = new HashMap<String, String>();
                key.put("ltinfoCode", String.valueOf(wheel.get("ltinfoCode")));
                if (route[2].endsWith("Authority")) {
                    key.put("ltinfoUserOp", user);
                    return reply(String.valueOf(1 != wheel.getIntValue("ltinfoUser")
                            || !find(store("lt.ltinfouser"), null, key, false).isEmpty()));
                }
                long draws = find(store("lt.ltuser"), null, key, false).stream()
                        .filter(draw -> user.equals(draw.getString("userinfoCode"))
                        || user.equals(draw.getString("memberBcode"))).count();
                key.put("contractNbbillcode", key.remove("ltinfoCode"));
                key.put("contractType", "09");
                key.put("memberBcode", user);
                draws += find(store("oc.contract"), null, key, false).size();
                return reply(String.valueOf(null == wheel.get("ltuserNum") || draws < wheel.getIntValue("ltuserNum")));
            }
            case "re.regular.getRegularByRule": {
                // the member's regular goods, latest (or most by the rule's field) first
                String rule = params.getOrDefault("rule", "ModifiedTime");
                List<JSONObject> own = find(store("re.regulargoods"), null,
                        Collections.singletonMap("memberCode", String.valueOf(params.get("memberCode"))), false);
                own.sort("ModifiedTime".equals(rule) ? NEWEST
                        : Comparator.comparing((JSONObject goods) -> String.valueOf(goods.get(rule))).reversed());
                return reply(JSON.toJSONString(own.subList(0,
                        Math.min(own.size(), Integer.parseInt(params.getOrDefault("num", "10"))))));
            }
            case "re.regular.deleteRegularByMemberCodeAndSkuCode": {
                Map<String, String> key = sent(params, "memberCode", "skuCode");
                List<JSONObject> gone = find(store("re.regulargoods"), null, key, false);
                store("re.regulargoods").values().removeAll(gone);
                return gone.isEmpty() ? error("notfound", "no regular goods " + key) : reply(null);
            }
            case "qt.recruit.getQtRecruitCityList": {
                Set<Object> cities = new LinkedHashSet<Object>();
                for (JSONObject recruit : store("qt.recruit").values()) {
                    if (null != recruit.get("recruitCity") && !"".equals(recruit.get("recruitCity"))
                            && (null == map.get("CityType") || null == recruit.get("CityType")
                            || map.getString("CityType").equals(recruit.getString("CityType")))) {
                        cities.add(recruit.get("recruitCity"));
                    }
                }
                return reply(new JSONObject().fluentPut("citys", cities).toJSONString());
            }
            case "mc.channelJob.queryChannelJobLoad":
            case "mc.channel.queryLoadChannelInit":
            case "mc.mqserver.queryLoadMqToInit":
                // the channels (MQ servers) kept, which the platform loads and schedules
                return reply(JSON.toJSONString(store(route[1].equals("mqserver") ? "mc.mcmqserver" : "mc.mcchannel")
                        .values()));
            case "sh.shsettlOplist.saveShsettlOplist": {
                // the commission operation brings its flow
                JSONObject operation = JSON.parseObject(params.get("shShsettlOplistDomain"));
                String code = keep(route, "ShsettlOplist", operation);
                keep(route, "ShsettlList", ((JSONObject) operation.clone()).fluentPut("dataState", 0));
                return reply(code);
            }
            default:
                return actions(route, params);
        }
    }

    /**
     * The actions read from a route's name: a trigger (auto...) acknowledges; an audit, shelf or take-off sets the
     * states (updateAh<Entity>[List] merges the objects sent into their records and submits them, dataState 1; of the
     * ids listed in <x>Ids or <x>IdList, in the route's object or else in <x>, update...NoPass sets dataState 0,
     * updateAudit... dataState 2 and dataOpbillstate 1, updateCannel... and sendUpdateSoldOut... 3 and 0);
     * updateStateList sets dataState on the records of the route's object picked by the plain values, where it is
     * oldDataState; null for any other route.
     */
    private OutMessage actions(String[] route, Map<String, String> params) {
        String call = route[route.length - 1];
        String store = route.length < 3 ? "" : key(route, object(route));
        if (call.startsWith("auto")) {
            return reply(null);
        }
        if (route.length == 3 && "jindie.tongshangyun".equals(route[0] + "." + route[1])) {
            return settleIn(route, call, params);
        }
        // a field set by name: update<Object><Name>[State][ByCode], where no records are kept under <Object><Name> (or
        // the values sent name the object's record by its id and none of those), naming its record or sending
        // <object><Name>[Code], sets the values sent on the record of the id or code sent, else on the tenant's, where
        // the old<X> sent matches
        String named = call.startsWith("update") && route.length == 3 ? strip(call.substring(6), "")[0] : "";
        String field = named.startsWith(object(route)) && named.matches(object(route) + "[A-Z]\\w*")
                ? named.toLowerCase() : null;
        if (null != field) {
            JSONObject changes = new JSONObject();
            keys(params).forEach((name, text) -> changes.put(name, value(text)));
            changes.putAll(map(params));
            objects(params).forEach(object -> changes.putAll((JSONObject) object));
            Map<String, String> key = ident(object(route), changes);
            boolean own = null != field(changes, names(object(route)).get(0) + "Id")
                    && null == field(changes, names(named).get(0) + "Id");
            if ((!saved.contains(key(route, named)) || own) && (!key.isEmpty()
                    || changes.keySet().stream()
                    .anyMatch(name -> name.equalsIgnoreCase(field) || name.equalsIgnoreCase(field + "Code")))) {
                if (null != changes.get("tenantCode")) {
                    key.put("tenantCode", changes.getString("tenantCode"));
                }
                List<JSONObject> found = key.isEmpty() ? new ArrayList<JSONObject>()
                        : find(store(store), null, key, false);
                changes.keySet().removeAll(key.keySet());
                changes.remove("gmtModified");
                for (String old : new ArrayList<String>(changes.keySet())) {
                    if (old.matches("old[A-Z]\\w*")) {
                        String state = Character.toLowerCase(old.charAt(3)) + old.substring(4);
                        Object was = changes.remove(old);
                        for (JSONObject record : found) {
                            if (null != record.get(state) && !at(record, state, String.valueOf(was))) {
                                return error("state", state + " is not " + was);
                            }
                        }
                    }
                }
                found.forEach(record -> stamp(record, changes));
                return found.isEmpty() ? error("notfound", "no record of " + call) : reply(null);
            }
        }

        if ("updateStateList".equals(call)) {
            Map<String, String> picked = keys(params);
            picked.put("dataState", params.get("oldDataState"));
            pick(store, picked).forEach(record -> record.put("dataState", Integer.valueOf(params.get("dataState"))));
            return reply(null);
        }
        if (!call.matches("(sendU|u)pdate(Ah|Audit|Cannel|SoldOut)[A-Z].*")) {
            return null;
        }
        Integer[] to = call.startsWith("updateAh") ? new Integer[] {1, null}
                : call.endsWith("NoPass") ? new Integer[] {0, null}
                : call.startsWith("updateAudit") ? new Integer[] {2, 1} : new Integer[] {3, 0};
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Object object : objects(params)) {
            Map<String, String> key = ident(object(route), (JSONObject) object);
            for (JSONObject record : key.isEmpty() ? new ArrayList<JSONObject>()
                    : find(store(store), null, key, false)) {
                record.putAll((JSONObject) object);
                found.add(record);
            }
        }
        for (String name : params.keySet()) {
            if (name.matches(".+(Ids|IdList)") && params.get(name).trim().startsWith("[")) {
                String id = name.replaceAll("(Ids|IdList)$", "Id");
                String listed = fields.getOrDefault(store, new HashSet<String>()).contains(id.toLowerCase()) ? store
                        : route[0] + "." + id.substring(0, id.length() - 2).toLowerCase();
                found.addAll(find(store(listed), null,
                        Collections.singletonMap(id,
                        String.join(",", JSON.parseArray(params.get(name), String.class))), false));
            }
        }
        JSONObject states = new JSONObject().fluentPut("dataState", to[0]);
        if (null != to[1]) {
            states.put("dataOpbillstate", to[1]);
        }
        found.forEach(record -> stamp(record, states));
        return found.isEmpty() ? error("notfound", "no record of " + call) : reply(null);
    }

    /**
     * The payment-account service (jindie.tongshangyun): the member (of bizUserId, else memberCode, else userCode)
     * keeps what is sent with the flag that the route names (realNameState, companyInfoState, contractState,
     * idcardCollectState, phoneState, unset by unbindPhone); a card applied for is kept, bound, listed and unbound; a
     * card bin is the number's first six digits; no code or payment leaves here.
     */
    private OutMessage settleIn(String[] route, String call, Map<String, String> params) {
        JSONObject map = map(params);
        Map<String, String> owner = new HashMap<String, String>();
        for (String name : Arrays.asList("bizUserId", "memberCode", "userCode")) {
            if (owner.isEmpty() && null != map.get(name)) {
                owner.put(name, map.getString(name));
            }
        }
        List<JSONObject> member = owner.isEmpty() ? new ArrayList<JSONObject>()
                : find(store("jindie.member"), null, owner, false);
        switch (call) {
            case "sendVerificationCode":
                return reply(null);
            case "getBankCardBin":
                return null == map.get("cardNo") ? error("noparam", "no cardNo")
                        : reply(new JSONObject().fluentPut("cardNo", map.get("cardNo"))
                        .fluentPut("cardBin", map.getString("cardNo")
                        .substring(0, Math.min(6, map.getString("cardNo").length()))).toJSONString());
            case "applyBindBankCard":
                keep(route, "BankCardApply",
                        map.fluentPut("tranceNum", map.getOrDefault("tranceNum", "TN" + ids.incrementAndGet())));
                return reply(new JSONObject().fluentPut("tranceNum", map.get("tranceNum"))
                        .fluentPut("cardNo", map.get("cardNo")).toJSONString());
            case "bindBankCard": {
                JSONObject card = new JSONObject();
                find(store("jindie.bankcardapply"), null,
                        Collections.singletonMap("tranceNum", String.valueOf(map.get("tranceNum"))), false)
                        .forEach(card::putAll);
                keep(route, "BankCard", card.fluentPutAll(map).fluentPut("dataState", 0));
                return reply(card.toJSONString());
            }
            case "sendUnBankCard": {
                owner.put("cardNo", String.valueOf(map.get("cardNo")));
                List<JSONObject> gone = find(store("jindie.bankcard"), null, owner, false);
                store("jindie.bankcard").values().removeAll(gone);
                return gone.isEmpty() ? error("notfound", "no card " + map.get("cardNo"))
                        : reply(String.valueOf(gone.size()));
            }
            case "setRealName":
            case "setCompanyInfo":
            case "signContract":
            case "idcardCollect":
            case "bindPhone":
            case "unbindPhone": {
                JSONObject record = member.isEmpty() ? new JSONObject() : member.get(0);
                record.putAll(map);
                if (member.isEmpty()) {
                    keep(route, "Member", record);
                }
                if ("unbindPhone".equals(call)) {
                    record.fluentPut("phoneState", 0).remove("phone");
                } else {
                    String flag = call.replaceFirst("^(set|sign|bind)", "");
                    record.put(Character.toLowerCase(flag.charAt(0)) + flag.substring(1) + "State", 1);
                }
                return reply(record.toJSONString());
            }
            default:
                return null;
        }
    }

    /** The records of a store that the filter picks, a key that none of them holds filtering nothing. */
    private List<JSONObject> pick(String store, Map<String, String> filter) {
        return find(store(store), fields.getOrDefault(store, new HashSet<String>()), filter, false);
    }

    /** Merges the changes into the records whose id field holds the changes' value of it. */
    private OutMessage merge(String store, String id, JSONObject changes) {
        List<JSONObject> found = null == changes.get(id) ? new ArrayList<JSONObject>()
                : find(store(store), null, Collections.singletonMap(id, changes.getString(id)), false);
        found.forEach(record -> stamp(record, changes));
        return found.isEmpty() ? error("notfound", "no record of " + changes.get(id)) : reply(null);
    }

    /**
     * The lead statistics: the tenant's leads (ct.custclue) picked by the map and by queryCode in the field named by
     * paramCode (in any field where no lead has that one), counted by their state, source or house type (no lead, no
     * row), or by month of queryYear (and of the year before, a month without leads at 0).
     */
    private OutMessage statistics(String call, JSONObject map) {
        Map<String, String> asked = filter(Collections.singletonMap("map", map.toJSONString()));
        String queryCode = asked.remove("queryCode");
        String paramCode = asked.remove("paramCode");
        asked.keySet().removeAll(Arrays.asList("queryName", "queryYear"));
        List<JSONObject> leads = new ArrayList<JSONObject>();
        boolean named = null != paramCode && store("ct.custclue").values().stream()
                .anyMatch(lead -> null != field(lead, paramCode));
        for (JSONObject lead : pick("ct.custclue", asked)) {
            if (null == queryCode || (named ? queryCode.equals(lead.getString(field(lead, paramCode)))
                    : lead.values().stream()
                    .anyMatch(value -> queryCode.equals(String.valueOf(value))))) {
                leads.add(lead);
            }
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if (call.contains("ByYear")) {
            int year = map.getIntValue("queryYear");
            for (int y = call.endsWith("Statistics") ? year - 1 : year; y <= year; y++) {
                for (int month = 1; month <= 12; month++) {
                    String at = String.format("%d-%02d", y, month);
                    long count = leads.stream().filter(lead -> new SimpleDateFormat("yyyy-MM")
                            .format(new Date(lead.getLongValue("gmtCreate"))).equals(at)).count();
                    rows.add(new JSONObject().fluentPut("queryCode", queryCode).fluentPut("paramCode", paramCode)
                            .fluentPut("queryYear", String.valueOf(y)).fluentPut("queryMonth", at.substring(5))
                            .fluentPut("custclueNum", count));
                }
            }
            return reply(JSON.toJSONString(rows));
        }
        String by = call.endsWith("Source") ? "custclueSource" : call.endsWith("HouseType") ? "custclueHouseType"
                : "dataState";
        Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
        for (JSONObject lead : leads) {
            JSONObject row = groups.computeIfAbsent(lead.getString(by), k -> new JSONObject().fluentPut("queryCode", k)
                    .fluentPut("queryName", k)
                    .fluentPut("paramCode", by).fluentPut("custclueNum", 0));
            row.put("custclueNum", row.getIntValue("custclueNum") + 1);
        }
        return reply(JSON.toJSONString(groups.values()));
    }

    private Map<Integer, JSONObject> store(String name) {
        return stores.computeIfAbsent(name, k -> new LinkedHashMap<Integer, JSONObject>());
    }

    /** The workflow's running tasks (act.task) of the id, as the engine names it (id) or as kept (taskId). */
    private List<JSONObject> tasks(String taskId) {
        List<JSONObject> tasks = new ArrayList<JSONObject>();
        for (JSONObject task : store("act.task").values()) {
            if (null != taskId && (taskId.equals(task.getString("id")) || taskId.equals(task.getString("taskId")))) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * Keeps each order (oc.contract, its e-sign contractState 0) with a new contractBillcode (and the batch code
     * given), its packages and goods lines stamped with it, the packages also as oc.package records with the tenant,
     * the lines as goodsList and as oc.contractgoods records with the buyer and tenant; removes the cart lines of the
     * ids given; answers the batch code, else the billcode.
     */
    private OutMessage order(List<JSONObject> contracts, String batch, List<String> lineIds) {
        String[] route = {"oc", "contract"};
        String billcode = null;
        for (JSONObject contract : contracts) {
            billcode = null == contract.getString("contractBillcode") ? "CB" + ids.incrementAndGet()
                    : contract.getString("contractBillcode");
            contract.put("contractBillcode", billcode);
            if (null != batch) {
                contract.put("contractBbillcode", batch);
            }
            contract.putIfAbsent("contractState", 0);
            JSONArray goods = new JSONArray();
            for (Object pack : array(contract, "packageList")) {
                keep(route, "Package", ((JSONObject) pack).fluentPut("contractBillcode", billcode)
                        .fluentPut("tenantCode", contract.get("tenantCode")));
                for (Object line : ((JSONObject) pack).getJSONArray("contractGoodsList")) {
                    ((JSONObject) line).put("contractBillcode", billcode);
                    ((JSONObject) line).putIfAbsent("memberBcode", contract.get("memberBcode"));
                    ((JSONObject) line).putIfAbsent("tenantCode", contract.get("tenantCode"));
                    goods.add(line);
                }
            }
            contract.put("goodsList", goods);
            keep(route, "Contract", contract);
            goods.forEach(line -> keep(route, "ContractGoods", (JSONObject) line));
        }
        store("oc.shoppinggoods").values().removeIf(line -> lineIds.contains(line.getString("shoppingGoodsId")));
        return reply(null == batch ? billcode : batch);
    }

    /**
     * Moves the record of the code sent (of its tenant) to the map's dataStatestr, else to the state given, else by the
     * step; a contract's move is kept as its oc.cflowpprocess row, with who moved it; payState is kept.
     */
    private OutMessage move(String store, String code, Map<String, String> params, JSONObject map, Integer to,
            int step) {
        if (null == params.get(code)) {
            return error("noparam", code + " is null");
        }
        Map<String, String> key = new HashMap<String, String>();
        key.put(code, params.get(code));
        key.put("tenantCode", params.get("tenantCode"));
        List<JSONObject> found = find(store(store), null, key, false);
        if (found.isEmpty()) {
            return error("notfound", "no record of " + params.get(code));
        }
        JSONObject record = found.get(0);
        int old = record.getIntValue("dataState");
        record.put("dataState", null != map.getString("dataStatestr") ? map.getIntValue("dataStatestr")
                : null != to ? to : old + step);
        if (params.containsKey("payState")) {
            record.put("payState", Integer.valueOf(params.get("payState")));
        }
        if ("oc.contract".equals(store) && old != record.getIntValue("dataState")) {
            JSONObject row = new JSONObject();
            for (String name : Arrays.asList("contractBillcode", "tenantCode", "memberBcode", "dataState")) {
                row.put(name, record.get(name));
            }
            row.put("userCode", map.get("userCode"));
            row.put("userName", map.get("userName"));
            row.put("oldDataState", old);
            keep(new String[] {"oc", "cflowPprocess"}, "CflowPprocess", row);
        }
        return reply(null);
    }

    /**
     * Sets on the records of the id (or ids listed in <id>Str) sent, else on the cart lines of the shoppingCode and
     * buyer (memberCode) sent, each field named after the parameter that holds its value (name, field, ...).
     */
    private OutMessage set(String store, String id, Map<String, String> params, String... names) {
        String listed = params.getOrDefault(id, params.getOrDefault(id + "Str", "")).replaceAll("[\\[\\]\" ]", "");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject record : store(store).values()) {
            if (listed.isEmpty() ? null != params.get("shoppingCode")
                    && params.get("shoppingCode").equals(record.getString("shoppingCode"))
                    && String.valueOf(params.get("memberCode")).equals(record.getString("memberBcode"))
                    : Arrays.asList(listed.split(",")).contains(record.getString(id))) {
                found.add(record);
            }
        }
        Map<String, String> picked = keys(params);
        for (int i = 0; i < names.length; i += 2) {
            picked.remove(names[i]);
        }
        if (listed.isEmpty() && null == params.get("shoppingCode")
                && picked.size() > (picked.containsKey("tenantCode") ? 1 : 0)) {
            found = pick(store, picked);
        }
        for (JSONObject record : found) {
            for (int i = 0; i + 1 < names.length; i += 2) {
                if (params.containsKey(names[i])) {
                    record.put(names[i + 1], value(params.get(names[i])));
                }
            }
        }
        return found.isEmpty() ? error("notfound", "no record to set") : reply(null);
    }

    /** The cart lines (oc.shoppinggoods) of a cart, all or those of the ids given. */
    private List<JSONObject> lines(String shoppingCode, List<String> chosen) {
        List<JSONObject> lines = new ArrayList<JSONObject>();
        for (JSONObject line : store("oc.shoppinggoods").values()) {
            if (null != shoppingCode && shoppingCode.equals(line.getString("shoppingCode"))
                    && (null == chosen || chosen.contains(line.getString("shoppingGoodsId")))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * A copy of the cart with these lines in its packages (shoppingpackageList, by shoppingpackgeCode), each package
     * and the cart with its goodsNum and goodsMoney (pricesetNprice x goodsCamount).
     */
    private static JSONObject packed(JSONObject cart, List<JSONObject> lines) {
        JSONObject copy = (JSONObject) cart.clone();
        Map<String, JSONObject> packages = new LinkedHashMap<String, JSONObject>();
        BigDecimal num = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        for (JSONObject line : lines) {
            JSONObject pack = packages.computeIfAbsent(line.getString("shoppingpackgeCode"), k -> new JSONObject());
            pack.put("shoppingpackgeCode", line.getString("shoppingpackgeCode"));
            pack.put("memberBcode", line.get("memberBcode"));
            pack.put("memberBname", line.get("memberBname"));
            BigDecimal amount = number(line, "goodsCamount");
            BigDecimal price = number(line, "pricesetNprice");
            pack.put("goodsNum", amount.add(number(pack, "goodsNum")));
            pack.put("goodsMoney", amount.multiply(price).add(number(pack, "goodsMoney")));
            pack.computeIfAbsent("shoppingGoodsList", k -> new JSONArray());
            pack.getJSONArray("shoppingGoodsList").add(line);
            num = num.add(amount);
            money = money.add(amount.multiply(price));
        }
        copy.put("shoppingpackageList", new ArrayList<JSONObject>(packages.values()));
        copy.put("goodsNum", num);
        copy.put("goodsMoney", money);
        return copy;
    }

    /** The values of these parameters, by name. */
    private static Map<String, String> sent(Map<String, String> params, String... names) {
        Map<String, String> sent = new HashMap<String, String>();
        for (String name : names) {
            sent.put(name, String.valueOf(params.get(name)));
        }
        return sent;
    }

    /** Whether a sale quota is in force: in state 0, from its salequotaStart to its salequotaEnd, where it has them. */
    private static boolean inForce(JSONObject quota) {
        Date now = new Date();
        return "0".equals(quota.getString("dataState"))
                && (null == quota.getDate("salequotaStart") || !quota.getDate("salequotaStart").after(now))
                && (null == quota.getDate("salequotaEnd") || quota.getDate("salequotaEnd").after(now));
    }

    /** A record's JSON array of that name, an empty one where it has none. */
    private static JSONArray array(JSONObject record, String name) {
        return null == record.getJSONArray(name) ? new JSONArray() : record.getJSONArray(name);
    }

    /** The first of the records found as the answer, none where none is found. */
    private static OutMessage first(List<JSONObject> found) {
        return reply(found.isEmpty() ? null : found.get(0).toJSONString());
    }

    /** Merges the changes into the record, stamped with the time of the change (gmtModified). */
    private static void stamp(JSONObject record, Map<String, Object> changes) {
        record.putAll(changes);
        record.put("gmtModified", System.currentTimeMillis());
    }

    /** Whether the record's state is the old value sent (any, where none is sent). */
    private static boolean at(JSONObject record, String state, String old) {
        return null == old || old.equals(record.getString(state));
    }

    /** A record's number, zero where it has none. */
    private static BigDecimal number(JSONObject record, String name) {
        return null == record.getBigDecimal(name) ? BigDecimal.ZERO : record.getBigDecimal(name);
    }

    /** A plain value sent, a number as a number. */
    private static Object value(String text) {
        return text.matches(NUMBER) ? new BigDecimal(text) : text.matches("true|false") ? Boolean.valueOf(text) : text;
    }

    /** The entity that a route's object names: eqAuction in eq gives Auction. */
    private static String object(String[] route) {
        String object = Character.toUpperCase(route[1].charAt(0)) + route[1].substring(1);
        String system = Character.toUpperCase(route[0].charAt(0)) + route[0].substring(1);
        boolean prefixed = object.startsWith(system) && object.length() > system.length()
                && Character.isUpperCase(object.charAt(system.length()));
        return prefixed ? object.substring(system.length()) : object;
    }

    /** The name of an entity's store: its system and its name. */
    private static String key(String[] route, String entity) {
        return route[0] + "." + entity.toLowerCase();
    }

    /** The entity that a call names, with the suffixes taken off it put before the suffix given. */
    private static String[] strip(String rest, String suffix) {
        for (int i = 0; i < SUFFIXES.size(); i++) {
            String s = SUFFIXES.get(i);
            if (rest.endsWith(s) && rest.length() > s.length()) {
                suffix = s + suffix;
                rest = rest.substring(0, rest.length() - s.length());
                i = -1;
            }
        }
        return new String[] {rest, suffix};
    }

    private OutMessage save(String[] route, String entity, Map<String, String> params, String suffix) {
        List<Object> objects = objects(params);
        // a save that carries nothing but its map stores the map
        if (objects.isEmpty() && params.getOrDefault("map", "").trim().startsWith("{")) {
            objects.add(map(params));
        }
        // and one that carries only plain values stores them
        if (objects.isEmpty() && null == params.get("map") && !keys(params).isEmpty()) {
            JSONObject plain = new JSONObject();
            keys(params).forEach((name, text) -> plain.put(name, value(text)));
            objects.add(plain);
        }
        // a file saved with its fileBeanList keeps where the file lies (rootPath, name, type) as fileUrl and answers
        // the record
        JSONArray files = params.containsKey("fileBeanList") ? JSON.parseArray(params.get("fileBeanList")) : null;
        if (null != files) {
            objects.removeAll(files);
            JSONObject file = files.getJSONObject(0);
            JSONObject record = (JSONObject) objects.get(0);
            record.put("fileUrl", record.getString("rootPath") + file.getString("originalFilename") + "."
                    + file.getString("fileType"));
            keep(route, entity, record);
            return reply(record.toJSONString());
        }
        List<String> codes = new ArrayList<String>();
        for (Object object : objects) {
            codes.add(keep(route, entity, (JSONObject) object));
        }
        if (codes.isEmpty()) {
            return error("noparam", "nothing to save");
        }
        return reply(suffix.startsWith("Batch") ? JSON.toJSONString(codes) : codes.get(0));
    }

    /**
     * Keeps a record (giving its id, code, dataState and gmtCreate when absent) and answers its code; each item of a
     * nested ...DomainList is kept too, as a record of its entity (of a goodsDomainList, the parent's goods) with the
     * parent's code, billcode, number (<entity>No) and tenant, and the list is also held under its other name
     * (...ReDomainList, ...DomainList).
     */
    private String keep(String[] route, String entity, JSONObject record) {
        int id = ids.incrementAndGet();
        // a code that the record carries under one of the entity's names is its code under the others too
        String given = null;
        for (String name : names(entity)) {
            String held = field(record, name + "Code");
            given = null == given && null != held && null != record.get(held) ? record.getString(held) : given;
        }
        for (String name : names(entity)) {
            if (null == field(record, name + "Id")) {
                record.put(name + "Id", id);
            }
            if (null == field(record, name + "Code")) {
                record.put(name + "Code", null == given ? entity.toUpperCase() + id : given);
            }
        }
        record.putIfAbsent("dataState", 0);
        record.putIfAbsent("gmtCreate", System.currentTimeMillis());
        saved.add(key(route, entity));
        for (String name : record.keySet()) {
            fields.computeIfAbsent(key(route, entity), k -> new HashSet<String>()).add(name.toLowerCase());
        }
        stores.computeIfAbsent(key(route, entity), k -> new LinkedHashMap<Integer, JSONObject>()).put(id, record);
        String code = record.getString(field(record, names(entity).get(0) + "Code"));
        String system = Character.toUpperCase(route[0].charAt(0)) + route[0].substring(1);
        for (String list : new ArrayList<String>(record.keySet())) {
            if (list.endsWith("DomainList") && record.get(list) instanceof JSONArray) {
                String item = list.substring(0, list.length() - 10).replaceAll("Re$", "")
                        .replaceAll("^goods$", entity + "Goods");
                String other = list.endsWith("ReDomainList") ? item + "DomainList" : item + "ReDomainList";
                item = Character.toUpperCase(item.charAt(0)) + item.substring(1);
                item = item.startsWith(system) && item.length() > system.length()
                        && Character.isUpperCase(item.charAt(system.length())) ? item.substring(system.length()) : item;
                for (Object object : record.getJSONArray(list)) {
                    if (!(object instanceof JSONObject)) {
                        continue;
                    }
                    for (String name : names(entity)) {
                        ((JSONObject) object).putIfAbsent(name + "Code", code);
                        for (String held : Arrays.asList(name + "Billcode", name + "No")) {
                            if (null != record.get(held)) {
                                ((JSONObject) object).putIfAbsent(held, record.get(held));
                            }
                        }
                    }
                    ((JSONObject) object).putIfAbsent("tenantCode", record.get("tenantCode"));
                    keep(route, item, (JSONObject) object);
                }
                record.putIfAbsent(other, JSON.parseArray(record.getJSONArray(list).toJSONString()));
            }
        }
        return code;
    }

    /**
     * The search engine: the skus kept (rs.sku), or the goods for bizType goods, of the tenant, holding the words of
     * boolMap in one of their fields, each accurateField at its value or one of its values, priced (pricesetNprice)
     * from minPrice to maxPrice, sorted by sortDomain and paged by pageMap; answers {count,page,row,sourcelist}.
     */
    private OutMessage search(JSONObject domain) {
        String goods = "goods".equals(domain.getString("bizType")) ? "rs.resourcegoods" : "rs.sku";
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject record : stores.getOrDefault(goods, new HashMap<Integer, JSONObject>()).values()) {
            JSONObject words = domain.getJSONObject("boolMap");
            boolean match = null == words || words.isEmpty();
            for (String name : null == words ? new HashSet<String>() : words.keySet()) {
                match |= null != record.getString(name) && record.getString(name).contains(words.getString(name));
            }
            String tenantCode = domain.getString("tenantCode");
            match &= null == tenantCode || tenantCode.equals(record.getString("tenantCode"));
            for (Object object : array(domain, "accurateQueryList")) {
                JSONObject query = (JSONObject) object;
                if (null == query.get("accurateFieldValue") && null == query.get("accurateFieldValues")) {
                    continue;
                }
                String name = query.getString("accurateField").replace(".keyword", "");
                List<String> values = null == query.getJSONArray("accurateFieldValues")
                        ? Arrays.asList(query.getString("accurateFieldValue"))
                        : query.getJSONArray("accurateFieldValues").toJavaList(String.class);
                match &= values.contains(record.getString(name));
            }
            Double price = record.getDouble("pricesetNprice");
            Double minPrice = domain.getDouble("minPrice");
            Double maxPrice = domain.getDouble("maxPrice");
            match &= null == price || (null == minPrice || price >= minPrice)
                    && (null == maxPrice || price <= maxPrice);
            if (match) {
                list.add(record);
            }
        }
        JSONObject sort = domain.getJSONObject("sortDomain");
        if (null != sort && null != sort.getString("sortField")) {
            String name = sort.getString("sortField");
            list.sort((a, b) -> a.get(name) instanceof Number && b.get(name) instanceof Number
                    ? Double.compare(a.getDoubleValue(name), b.getDoubleValue(name))
                    : String.valueOf(a.get(name)).compareTo(String.valueOf(b.get(name))));
            if ("desc".equalsIgnoreCase(sort.getString("order"))) {
                Collections.reverse(list);
            }
        }
        JSONObject pageMap = domain.getJSONObject("pageMap");
        int page = null == pageMap || null == pageMap.getInteger("page") ? 1 : Math.max(1, pageMap.getInteger("page"));
        int rows = null == pageMap || null == pageMap.getInteger("rows") ? 10 : Math.max(1, pageMap.getInteger("rows"));
        JSONObject result = new JSONObject();
        result.put("count", list.size());
        result.put("page", page);
        result.put("row", rows);
        result.put("sourcelist",
                list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows)));
        return reply(result.toJSONString());
    }

    private OutMessage query(Map<Integer, JSONObject> store, Set<String> known, Map<String, String> params,
            String suffix, boolean one) {
        JSONObject map = map(params);
        List<JSONObject> list = find(store, known, filter(params), one);
        // "order" asks for the newest first
        if (map.getBooleanValue("order")) {
            Collections.reverse(list);
        }
        if (!suffix.contains("Page")) {
            return reply(JSON.toJSONString(list));
        }
        // no rows asked: the whole list (SupplierSortCon, DpriceCon take a page without rows as all)
        int page = null == map.getInteger("page") ? 1 : Math.max(1, map.getInteger("page"));
        int rows = null == map.getInteger("rows") ? Math.max(1, list.size()) : Math.max(1, map.getInteger("rows"));
        JSONObject result = new JSONObject();
        result.put("list", list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows)));
        // the page's rows also under their other name, as SupQueryResult carries them (ActCommonCon reads "rows")
        result.put("rows", result.get("list"));
        result.put("total", list.size());
        JSONObject pageTools = new JSONObject();
        pageTools.put("pageNo", page);
        pageTools.put("pageSize", rows);
        pageTools.put("recordCount", list.size());
        result.put("pageTools", pageTools);
        return reply(result.toJSONString());
    }

    private OutMessage update(Map<Integer, JSONObject> store, String entity, Map<String, String> params,
            String suffix) {
        JSONObject map = map(params);
        if (suffix.startsWith("State")) {
            // the states it sets: the fields named ...state (dataState, dataOpbillstate), each where the old value
            // sent (oldDataState, oldDataOpbillstate) matches, on the record of the id or code sent (else of every
            // plain parameter, one an id or code); the other values sent, plain and in the map, are merged after
            Map<String, String> key = keys(params);
            List<String> states = new ArrayList<String>();
            for (String name : params.keySet()) {
                if (name.toLowerCase().endsWith("state") && !name.startsWith("old")) {
                    states.add(name);
                    key.remove(name);
                    key.remove("old" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                }
            }
            JSONObject changes = new JSONObject(new HashMap<String, Object>(key));
            changes.putAll(map);
            Map<String, String> picked = ident(entity, changes).isEmpty() ? key : ident(entity, changes);
            if (states.isEmpty() || !named(picked)) {
                return error("noparam", "no state, id or code");
            }
            List<JSONObject> found = find(store, null, picked, false);
            if (found.isEmpty()) {
                return error("notfound", "no record to change");
            }
            for (JSONObject record : found) {
                for (String state : states) {
                    String old = params.get("old" + Character.toUpperCase(state.charAt(0)) + state.substring(1));
                    if (!at(record, state, old)) {
                        return error("state", state + " is not " + old);
                    }
                }
            }
            for (JSONObject record : found) {
                for (String state : states) {
                    record.put(state, Integer.valueOf(params.get(state)));
                }
                record.putAll(changes);
            }
            return reply(null);
        }
        // with no object sent, the plain parameters and the map are the change
        List<Object> objects = objects(params);
        if (objects.isEmpty()) {
            JSONObject changes = new JSONObject(new HashMap<String, Object>(keys(params)));
            changes.putAll(map);
            objects.add(changes);
        }
        int updated = 0;
        int named = 0;
        for (Object object : objects) {
            JSONObject changes = (JSONObject) object;
            Map<String, String> key = ident(entity, changes);
            if (key.isEmpty()) {
                continue;
            }
            named++;
            for (JSONObject record : find(store, null, key, false)) {
                stamp(record, changes);
                updated++;
            }
        }
        return named == 0 ? error("noparam", "no id or code to update by")
                : updated == 0 ? error("notfound", "no record to update") : reply(null);
    }

    /** The id of the entity that the values hold, else its billcode, else its code; none where they hold none. */
    private static Map<String, String> ident(String entity, JSONObject values) {
        Map<String, String> key = new HashMap<String, String>();
        for (String end : Arrays.asList("Id", "Billcode", "Code")) {
            for (String name : names(entity)) {
                String id = field(values, name + end);
                if (key.isEmpty() && null != id && null != values.get(id) && !"".equals(values.get(id))) {
                    key.put(id, values.getString(id));
                }
            }
        }
        // else the billcode sent under another name (contractBillcode of a corder)
        for (String name : values.keySet()) {
            if (key.isEmpty() && name.endsWith("Billcode") && null != values.get(name)
                    && !"".equals(values.get(name))) {
                key.put(name, values.getString(name));
            }
        }
        return key;
    }

    /**
     * The records whose fields (named in any case) hold each value of filter, a <field>Qmin at least and a <field>Qmax
     * less than the value; for a read, given the fields that the entity's records were saved with, a key that is none
     * of them nor a field of a record kept does not filter, and where one record is asked for, the record must hold
     * one of the keys sent but the tenant code, which counts only for the tenant's own record (one with a tenantId).
     */
    private static List<JSONObject> find(Map<Integer, JSONObject> store, Set<String> known, Map<String, String> filter,
            boolean one) {
        Set<String> held = null == known ? null : new HashSet<String>(known);
        for (JSONObject record : null == known ? new ArrayList<JSONObject>() : store.values()) {
            for (String name : record.keySet()) {
                held.add(name.toLowerCase());
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject record : store.values()) {
            boolean match = true;
            boolean anyField = !one;
            for (Map.Entry<String, String> entry : filter.entrySet()) {
                String name = entry.getKey().replaceAll("(?<=.)Q(min|max)$", "");
                String key = field(record, name);
                anyField = anyField || null != key && (!"tenantCode".equals(name) || null != field(record, "tenantId"));
                if ((null == held || held.contains(name.toLowerCase()))
                        && (null == key || !matches(entry, name, record.getString(key)))) {
                    match = false;
                    break;
                }
            }
            if (match && anyField) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Whether a record's value is the one asked for, or one of those it lists with commas; asked as <name>Qmin, at
     * least it, as <name>Qmax, less than it.
     */
    private static boolean matches(Map.Entry<String, String> asked, String name, String value) {
        String text = asked.getValue();
        if (name.equals(asked.getKey())) {
            return text.equals(value) || text.contains(",") && Arrays.asList(text.split(",")).contains(value);
        }
        int order = null == value ? 0 : value.matches(NUMBER) && text.matches(NUMBER)
                ? new BigDecimal(value).compareTo(new BigDecimal(text)) : value.compareTo(text);
        return null != value && (asked.getKey().endsWith("Qmin") ? order >= 0 : order < 0);
    }

    /** Whether the values that pick records hold an id or code (not the tenant's). */
    private static boolean named(Map<String, String> key) {
        return key.keySet().stream()
                .anyMatch(name -> name.matches("\\w+(Id|Code|code)") && !"tenantCode".equals(name));
    }

    /** The record's field of that name, in any case; null where it has none. */
    private static String field(JSONObject record, String name) {
        if (record.containsKey(name)) {
            return name;
        }
        for (String key : record.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    /**
     * The plain parameters of a call and the plain values of its "map", which pick the records; a list of plain values
     * sent as <field>List picks by the field, one of them; a column colName<i> (SUPPLIER_APPLY_STATE: the field
     * supplierApplyState) by the values listed in colValue<i>.
     */
    private static Map<String, String> filter(Map<String, String> params) {
        Map<String, String> filter = keys(params);
        JSONObject map = map(params);
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof JSONArray && key.matches(".+List")
                    && ((JSONArray) value).stream().noneMatch(item -> item instanceof JSONObject)) {
                filter.put(key.substring(0, key.length() - 4), ((JSONArray) value).stream().map(String::valueOf)
                        .collect(Collectors.joining(",")));
            } else if (!META.contains(key) && null != value && !"".equals(value)
                    && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                filter.put(key, String.valueOf(value));
            }
        }
        for (String column : new ArrayList<String>(filter.keySet())) {
            if (column.matches("colName\\d+")) {
                String value = filter.remove("colValue" + column.substring(7));
                String name = filter.remove(column);
                if (null != value && !value.isEmpty()) {
                    filter.put(column(name), value);
                }
            }
        }
        return filter;
    }

    /** The field of a column: SUPPLIER_APPLY_STATE gives supplierApplyState. */
    private static String column(String name) {
        return Pattern.compile("_([a-z])").matcher(name.toLowerCase()).replaceAll(m -> m.group(1).toUpperCase());
    }

    /** The "map" that a call carries, empty where it carries none. */
    private static JSONObject map(Map<String, String> params) {
        return params.getOrDefault("map", "").trim().startsWith("{") ? JSON.parseObject(params.get("map"))
                : new JSONObject();
    }

    /** The plain parameters of a call, which pick the records. */
    private static Map<String, String> keys(Map<String, String> params) {
        Map<String, String> keys = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue().trim();
            if (!META.contains(entry.getKey()) && !value.startsWith("{") && !value.startsWith("[")) {
                keys.put(entry.getKey(), value);
            }
        }
        return keys;
    }

    /** The objects that a call carries as JSON, one by one. */
    private static List<Object> objects(Map<String, String> params) {
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue().trim();
            if ("map".equals(entry.getKey())) {
                continue;
            }
            if (value.startsWith("{")) {
                list.add(JSON.parseObject(value));
            } else if (value.startsWith("[")) {
                for (Object object : JSON.parseArray(value)) {
                    if (object instanceof JSONObject) {
                        list.add(object);
                    }
                }
            }
        }
        return list;
    }

    /**
     * The names that an entity's id and code go by: CmCompany gives cmCompany and company, OAuthConfig also
     * oauthConfig, and one named with initials at its end (a last word of two letters) its initials: TaskMm tmm;
     * FalgSetting also flagSetting.
     */
    private static List<String> names(String entity) {
        List<String> names = new ArrayList<String>();
        names.add(Character.toLowerCase(entity.charAt(0)) + entity.substring(1));
        int capitals = 0;
        while (capitals < entity.length() && Character.isUpperCase(entity.charAt(capitals))) {
            capitals++;
        }
        if (capitals > 1 && capitals < entity.length()) {
            names.add(entity.substring(0, capitals).toLowerCase() + entity.substring(capitals));
        }
        for (int i = 1; i < entity.length(); i++) {
            if (Character.isUpperCase(entity.charAt(i))) {
                names.add(Character.toLowerCase(entity.charAt(i)) + entity.substring(i + 1));
                break;
            }
        }
        if (entity.matches("[A-Z].*[a-z][A-Z][a-z]")) {
            names.add((entity.replaceAll("[^A-Z]", "") + entity.charAt(entity.length() - 1)).toLowerCase());
        }
        // the dictionary's flag settings are routed as falgSetting and keep their fields as flagSetting
        if ("falgSetting".equalsIgnoreCase(entity)) {
            names.add("flagSetting");
        }
        return names;
    }

    private static OutMessage reply(String json) {
        OutMessage outMessage = new OutMessage();
        outMessage.setReJson(json);
        return outMessage;
    }

    private static OutMessage error(String errorCode, String msg) {
        OutMessage outMessage = new OutMessage();
        outMessage.setErrorCode(errorCode);
        outMessage.setMsg(msg);
        return outMessage;
    }
}
