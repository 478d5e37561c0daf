/*
 * Stand-in for the platform's back-end services, which cannot be had here. It answers a route
 * "<sys>.<object>.<verb><Entity>" by its verb (the entity's first letter in either case), keeping the records of each
 * entity in memory: save/add store the object (giving <entity>Id, <entity>Code, in any case, and gmtCreate when
 * absent) and answer the code; get reads one record by the parameters given (and the values of their "map") that are
 * fields of the entity's records; query...Page answers {list,total,pageTools} filtered the same way; query...
 * answers the list; ...Count (or Count<By...>, of the route's object) answers how many match; update... merges;
 * update...State sets the fields sent that are named ...state, where the old values sent match; delete... removes.
 * send<Verb>... is taken as <verb>..., and del, insert, find, load, open as delete, add, query, query, save;
 * <Entity>By<Field>, <Entity>(Re)Domain, <Entity>New, <Entity>Extend and <System><Entity> stand for the entity where
 * no records were saved under the whole name; a value listed with commas matches each of its parts. A bare find or
 * search is the search engine over the skus (or goods) kept. Other routes are answered with an error.
 */
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformStandIn {

    private static final PlatformStandIn INSTANCE = new PlatformStandIn();

    private static final List<String> VERBS = Arrays.asList("save", "add", "get", "query", "update", "delete");
    private static final String[][] ALIASES = {{"del", "delete"}, {"insert", "add"}, {"find", "query"},
            {"load", "query"}, {"open", "save"}};
    private static final List<String> SUFFIXES = Arrays.asList("StateByCode", "ByCode", "State", "Batch", "Page",
            "ReDomain", "Domain", "New", "Extend");
    private static final List<String> META = Arrays.asList("method", "version", "map", "page", "rows", "order", "fuzzy",
            "oldDataState", "dataState", "no_send_monitor");

    private final Map<String, Map<Integer, JSONObject>> stores = new HashMap<String, Map<Integer, JSONObject>>();
    private final Set<String> saved = new HashSet<String>();
    private final AtomicInteger ids = new AtomicInteger();

    public static PlatformStandIn getInstance() {
        return INSTANCE;
    }

    public synchronized OutMessage invoke(ProxyMessage proxyMessage) {
        Map<String, String> params = proxyMessage.getAllParamMap();
        String method = null == params ? null : params.get("method");
        String[] route = null == method ? new String[0] : method.split("\\.");
        String call = route.length == 0 ? "" : route[route.length - 1];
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
        boolean saving = "save".equals(verb) || "add".equals(verb);
        // an entity named ...List keeps its own records; where it never had any, a read of ...List reads the
        // entity's list
        if (rest.endsWith("List") && rest.length() > 4 && !saving && !saved.contains(key(route, rest))) {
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
        Map<Integer, JSONObject> store = stores.computeIfAbsent(key(route, rest),
                k -> new LinkedHashMap<Integer, JSONObject>());
        if (counting) {
            return reply(String.valueOf(find(store, filter(params), true).size()));
        }
        switch (verb) {
            case "save":
            case "add":
                saved.add(key(route, rest));
                return save(store, rest, params, suffix);
            case "get":
                List<JSONObject> found = find(store, filter(params), true);
                return reply(found.isEmpty() ? null : found.get(0).toJSONString());
            case "query":
                return query(store, params, suffix);
            case "update":
                return update(store, rest, params, suffix);
            default:
                List<JSONObject> gone = find(store, keys(params), false);
                if (gone.isEmpty()) {
                    return error("notfound", "no record of " + method);
                }
                store.values().removeAll(gone);
                return reply(null);
        }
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

    private OutMessage save(Map<Integer, JSONObject> store, String entity, Map<String, String> params, String suffix) {
        List<Object> objects = objects(params);
        // a save that carries nothing but its map stores the map
        if (objects.isEmpty() && null != params.get("map") && params.get("map").trim().startsWith("{")) {
            objects.add(JSON.parseObject(params.get("map")));
        }
        List<String> codes = new ArrayList<String>();
        for (Object object : objects) {
            JSONObject record = (JSONObject) object;
            int id = ids.incrementAndGet();
            for (String name : names(entity)) {
                if (null == field(record, name + "Id")) {
                    record.put(name + "Id", id);
                }
                if (null == field(record, name + "Code")) {
                    record.put(name + "Code", entity.toUpperCase() + id);
                }
            }
            record.putIfAbsent("dataState", 0);
            record.putIfAbsent("gmtCreate", System.currentTimeMillis());
            store.put(id, record);
            codes.add(record.getString(field(record, names(entity).get(0) + "Code")));
        }
        if (codes.isEmpty()) {
            return error("noparam", "nothing to save");
        }
        return reply(suffix.startsWith("Batch") ? JSON.toJSONString(codes) : codes.get(0));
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
            JSONArray accurate = domain.getJSONArray("accurateQueryList");
            for (Object object : null == accurate ? new JSONArray() : accurate) {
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
            match &= null == price || (null == minPrice || price >= minPrice) && (null == maxPrice || price <= maxPrice);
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
        result.put("sourcelist", list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows)));
        return reply(result.toJSONString());
    }

    private OutMessage query(Map<Integer, JSONObject> store, Map<String, String> params, String suffix) {
        JSONObject map = JSON.parseObject(params.get("map"));
        List<JSONObject> list = find(store, filter(params), true);
        if (!suffix.contains("Page")) {
            return reply(JSON.toJSONString(list));
        }
        int page = null == map || null == map.getInteger("page") ? 1 : Math.max(1, map.getInteger("page"));
        int rows = null == map || null == map.getInteger("rows") ? 10 : Math.max(1, map.getInteger("rows"));
        JSONObject result = new JSONObject();
        result.put("list", list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows)));
        result.put("total", list.size());
        JSONObject pageTools = new JSONObject();
        pageTools.put("pageNo", page);
        pageTools.put("pageSize", rows);
        pageTools.put("recordCount", list.size());
        result.put("pageTools", pageTools);
        return reply(result.toJSONString());
    }

    private OutMessage update(Map<Integer, JSONObject> store, String entity, Map<String, String> params, String suffix) {
        if (suffix.startsWith("State")) {
            // the states it sets: the fields named ...state (dataState, dataOpbillstate), each where the old value
            // sent (oldDataState, oldDataOpbillstate) matches
            Map<String, String> key = keys(params);
            List<String> states = new ArrayList<String>();
            for (String name : params.keySet()) {
                if (name.toLowerCase().endsWith("state") && !name.startsWith("old")) {
                    states.add(name);
                    key.remove(name);
                    key.remove("old" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                }
            }
            List<JSONObject> found = find(store, key, false);
            if (states.isEmpty()) {
                return error("noparam", "no state to set");
            }
            if (found.isEmpty()) {
                return error("notfound", "no record to change");
            }
            for (JSONObject record : found) {
                for (String state : states) {
                    String old = params.get("old" + Character.toUpperCase(state.charAt(0)) + state.substring(1));
                    if (null != old && !old.equals(record.getString(state))) {
                        return error("state", state + " is not " + old);
                    }
                }
            }
            for (JSONObject record : found) {
                for (String state : states) {
                    record.put(state, Integer.valueOf(params.get(state)));
                }
            }
            return reply(null);
        }
        int updated = 0;
        for (Object object : objects(params)) {
            JSONObject changes = (JSONObject) object;
            Map<String, String> key = new HashMap<String, String>();
            for (String name : names(entity)) {
                String id = field(changes, name + "Id");
                if (null != id && null != changes.get(id)) {
                    key.put(id, changes.getString(id));
                    break;
                }
            }
            if (key.isEmpty()) {
                continue;
            }
            for (JSONObject record : find(store, key, false)) {
                record.putAll(changes);
                record.put("gmtModified", System.currentTimeMillis());
                updated++;
            }
        }
        return updated == 0 ? error("notfound", "no record to update") : reply(null);
    }

    /**
     * The records whose fields (named in any case) hold each value of filter; where lenient, a key that is no field of
     * any record does not filter them, but one key at least must be a field of the record.
     */
    private static List<JSONObject> find(Map<Integer, JSONObject> store, Map<String, String> filter, boolean lenient) {
        List<String> held = new ArrayList<String>();
        for (JSONObject record : store.values()) {
            for (String name : filter.keySet()) {
                if (null != field(record, name)) {
                    held.add(name);
                }
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject record : store.values()) {
            boolean match = true;
            boolean anyField = filter.isEmpty();
            for (Map.Entry<String, String> entry : filter.entrySet()) {
                String key = field(record, entry.getKey());
                anyField = anyField || null != key;
                if ((!lenient || held.contains(entry.getKey()))
                        && (null == key || !matches(entry.getValue(), record.getString(key)))) {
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

    /** Whether a record's value is the one asked for, or one of those it lists with commas. */
    private static boolean matches(String asked, String value) {
        return asked.equals(value) || asked.contains(",") && Arrays.asList(asked.split(",")).contains(value);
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

    /** The plain parameters of a call and the plain values of its "map", which pick the records. */
    private static Map<String, String> filter(Map<String, String> params) {
        Map<String, String> filter = keys(params);
        JSONObject map = JSON.parseObject(params.get("map"));
        if (null != map) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (!META.contains(key) && null != value && !"".equals(value)
                        && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                    filter.put(key, String.valueOf(value));
                }
            }
        }
        return filter;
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
     * oauthConfig.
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
