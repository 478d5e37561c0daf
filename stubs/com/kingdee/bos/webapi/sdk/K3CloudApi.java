/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.K3CloudApi), which Maven Central does not
 * serve, and for the K3Cloud server behind it, which cannot be reached here. Called members only.
 * The bills saved through it are kept in memory per form (FormId), and every other call answers from them:
 * save/batchSave store a bill in state A (created), giving it an internal id FID and, when absent, its number
 * (FNumber for the base data forms BD_*, FBillNo for the other bills; a number already taken is refused);
 * submit moves a bill from A or D to B, audit from B to C; push makes bills of the target form out of audited ones;
 * view answers one bill; excuteOperation records the operation on the bills; executeBillQuery answers the FieldKeys
 * (a.b reads field b of reference a) of the bills that pass FilterString (=, <>, !=, >, <, >=, <=, like, and, or,
 * brackets). login checks the account against kdwebapi.properties, the file the SDK reads its settings from.
 * Replies have the server's form: {"Result":{"ResponseStatus":{"IsSuccess","Errors","SuccessEntitys"},...}}.
 */
package com.kingdee.bos.webapi.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public class K3CloudApi {

    /** Bills per form, in the order saved. */
    private static final Map<String, List<JsonObject>> BILLS = new LinkedHashMap<String, List<JsonObject>>();

    /**
     * One id counter serves every form and every instance and lives only as long as the JVM, so
     * ids and stored bills are lost on restart, unlike the server, which keeps them.
     */
    private static int lastId;

    private final Gson gson = new Gson();

    /** AuthService.ValidateUser: true when the account, user and password are those of kdwebapi.properties. */
    public boolean login(String acctId, String userName, String password, int lcid) {
        Properties settings = new Properties();
        try (InputStream in = K3CloudApi.class.getClassLoader().getResourceAsStream("kdwebapi.properties")) {
            if (null == in) {
                return false;
            }
            settings.load(in);
        } catch (Exception e) {
            return false;
        }
        String user = settings.getProperty("X-KDApi-uid", settings.getProperty("X-KDApi-UserName"));
        // The locale id is only checked to be positive and is otherwise ignored, whereas the
        // server's ValidateUser takes it as the session language.
        return lcid > 0 && null != acctId && acctId.equals(settings.getProperty("X-KDApi-AcctID"))
                && null != userName && userName.equals(user)
                && null != password && password.equals(settings.getProperty("X-KDApi-pwd"));
    }

    public SaveResult save(String formId, SaveParam<?> param) throws Exception {
        List<Object> models = new ArrayList<Object>();
        models.add(null == param ? null : param.getModel());
        return gson.fromJson(saveModels(formId, models), SaveResult.class);
    }

    public SaveResult batchSave(String formId, BatchSave<?> param) throws Exception {
        List<Object> models = new ArrayList<Object>();
        if (null != param && null != param.getModel()) {
            models.addAll(param.getModel());
        }
        return gson.fromJson(saveModels(formId, models), SaveResult.class);
    }

    public OperatorResult submit(String formId, OperateParam param) throws Exception {
        List<String> numbers = null == param ? null : param.getNumbers();
        return gson.fromJson(changeState(formId, numbers, "AD", "B", "提交"), OperatorResult.class);
    }

    public String audit(String formId, String data) throws Exception {
        // Bills are picked by Numbers alone, as in submit, push and excuteOperation; an Ids list
        // in the request, which the server also accepts, is ignored here.
        return changeState(formId, strings(field(parse(data), "Numbers")), "B", "C", "审核");
    }

    public String view(String formId, String data) throws Exception {
        JsonObject request = parse(data);
        String number = text(field(request, "Number"));
        String id = text(field(request, "Id"));
        synchronized (BILLS) {
            for (JsonObject bill : bills(formId)) {
                if ((null != number && number.equals(numberOf(formId, bill)))
                        || (null != id && id.equals(text(bill.get("FID"))))) {
                    JsonObject model = bill.deepCopy();
                    model.addProperty("Id", text(bill.get("FID")));
                    model.addProperty("Number", numberOf(formId, bill));
                    model.addProperty("DocumentStatus", text(bill.get("FDocumentStatus")));
                    JsonObject reply = reply(new JsonArray(), new JsonArray());
                    reply.getAsJsonObject("Result").add("Result", model);
                    return reply.toString();
                }
            }
        }
        JsonArray errors = new JsonArray();
        errors.add(error(null, "单据不存在：" + (null != number ? number : id), 0));
        return reply(errors, new JsonArray()).toString();
    }

    public String push(String formId, String data) throws Exception {
        JsonObject request = parse(data);
        String targetFormId = text(field(request, "TargetFormId"));
        JsonArray errors = new JsonArray();
        JsonArray done = new JsonArray();
        if (null == targetFormId) {
            errors.add(error("TargetFormId", "目标单据未指定", 0));
            return reply(errors, done).toString();
        }
        List<String> numbers = strings(field(request, "Numbers"));
        synchronized (BILLS) {
            for (int i = 0; i < numbers.size(); i++) {
                JsonObject source = find(formId, numbers.get(i));
                if (null == source) {
                    errors.add(error(null, "单据不存在：" + numbers.get(i), i));
                } else if (!"C".equals(text(source.get("FDocumentStatus")))) {
                    errors.add(error("FDocumentStatus", "单据未审核，不能下推：" + numbers.get(i), i));
                } else {
                    JsonObject target = source.deepCopy();
                    target.remove("FID");
                    target.remove(numberField(formId));
                    target.addProperty("FSrcFormId", formId);
                    target.addProperty("FSrcBillNo", numbers.get(i));
                    String rule = text(field(request, "RuleId"));
                    if (null != rule) {
                        target.addProperty("FRuleId", rule);
                    }
                    done.add(store(targetFormId, target, i));
                }
            }
        }
        return reply(errors, done).toString();
    }

    /**
     * Only appends opNumber to the bill's ExecutedOperations list and changes no state or other
     * field, whereas the server runs the operation itself.
     */
    public String excuteOperation(String formId, String opNumber, String data) throws Exception {
        JsonArray errors = new JsonArray();
        JsonArray done = new JsonArray();
        List<String> numbers = strings(field(parse(data), "Numbers"));
        synchronized (BILLS) {
            for (int i = 0; i < numbers.size(); i++) {
                JsonObject bill = find(formId, numbers.get(i));
                if (null == bill) {
                    errors.add(error(null, "单据不存在：" + numbers.get(i), i));
                    continue;
                }
                if (!bill.has("ExecutedOperations")) {
                    bill.add("ExecutedOperations", new JsonArray());
                }
                bill.getAsJsonArray("ExecutedOperations").add(opNumber);
                done.add(entity(formId, bill, i));
            }
        }
        return reply(errors, done).toString();
    }

    public <T> List<T> executeBillQuery(QueryParam param, Class<T> type) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("FormId", param.getFormId());
        request.addProperty("FieldKeys", param.getFieldKeys());
        request.addProperty("FilterString", param.getFilterString());
        List<List<Object>> rows = executeBillQuery(request.toString());
        String[] keys = param.getFieldKeys().split(",");
        List<T> list = new ArrayList<T>();
        for (List<Object> row : rows) {
            JsonObject object = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                object.add(keys[i].trim(), gson.toJsonTree(row.get(i)));
            }
            list.add(gson.fromJson(object, type));
        }
        return list;
    }

    public List<List<Object>> executeBillQuery(String data) throws Exception {
        JsonObject request = parse(data);
        String formId = text(field(request, "FormId"));
        String fieldKeys = text(field(request, "FieldKeys"));
        if (null == formId || null == fieldKeys) {
            throw new IllegalArgumentException("FormId and FieldKeys are required");
        }
        Filter filter = new Filter(text(field(request, "FilterString")));
        List<List<Object>> rows = new ArrayList<List<Object>>();
        synchronized (BILLS) {
            for (JsonObject bill : bills(formId)) {
                if (filter.test(bill)) {
                    List<Object> row = new ArrayList<Object>();
                    for (String key : fieldKeys.split(",")) {
                        row.add(value(bill, key.trim()));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private String saveModels(String formId, List<Object> models) {
        JsonArray errors = new JsonArray();
        JsonArray done = new JsonArray();
        synchronized (BILLS) {
            for (int i = 0; i < models.size(); i++) {
                JsonElement model = null == models.get(i) ? JsonNull.INSTANCE : gson.toJsonTree(models.get(i));
                if (!model.isJsonObject()) {
                    errors.add(error("Model", "数据包为空", i));
                    continue;
                }
                JsonObject bill = model.getAsJsonObject().deepCopy();
                String number = text(field(bill, numberField(formId)));
                if (null != number && null != find(formId, number)) {
                    errors.add(error(numberField(formId), "编码已存在：" + number, i));
                    continue;
                }
                done.add(store(formId, bill, i));
            }
        }
        return reply(errors, done).toString();
    }

    /** Stores a new bill in state A, giving it its id and, when absent, its number. */
    private JsonObject store(String formId, JsonObject bill, int index) {
        int id = ++lastId;
        List<JsonObject> bills = bills(formId);
        JsonElement number = field(bill, numberField(formId));
        if (null == text(number)) {
            remove(bill, numberField(formId));
            String prefix = formId.substring(formId.indexOf('_') + 1).toUpperCase();
            // A generated number is the part of FormId after the first underscore, upper-cased,
            // plus a six-digit count of the form's bills; for example, the third bill of
            // SAL_SaleOrder gets SALEORDER000003, whereas the server numbers bills by its coding
            // rules.
            bill.addProperty(numberField(formId), prefix + String.format("%06d", bills.size() + 1));
        }
        bill.addProperty("FID", id);
        bill.addProperty("FDocumentStatus", "A");
        bills.add(bill);
        return entity(formId, bill, index);
    }

    private String changeState(String formId, List<String> numbers, String from, String to, String what) {
        JsonArray errors = new JsonArray();
        JsonArray done = new JsonArray();
        if (null == numbers || numbers.isEmpty()) {
            errors.add(error("Numbers", "没有要" + what + "的单据", 0));
            return reply(errors, done).toString();
        }
        synchronized (BILLS) {
            for (int i = 0; i < numbers.size(); i++) {
                JsonObject bill = find(formId, numbers.get(i));
                String state = null == bill ? null : text(bill.get("FDocumentStatus"));
                if (null == bill) {
                    errors.add(error(null, "单据不存在：" + numbers.get(i), i));
                } else if (null == state || !from.contains(state)) {
                    errors.add(error("FDocumentStatus", "单据状态为" + state + "，不能" + what + "：" + numbers.get(i), i));
                } else {
                    bill.addProperty("FDocumentStatus", to);
                    done.add(entity(formId, bill, i));
                }
            }
        }
        return reply(errors, done).toString();
    }

    private static List<JsonObject> bills(String formId) {
        return BILLS.computeIfAbsent(formId.toUpperCase(), k -> new ArrayList<JsonObject>());
    }

    private static JsonObject find(String formId, String number) {
        for (JsonObject bill : bills(formId)) {
            if (null != number && number.equals(numberOf(formId, bill))) {
                return bill;
            }
        }
        return null;
    }

    private static String numberField(String formId) {
        return formId.toUpperCase().startsWith("BD_") ? "FNumber" : "FBillNo";
    }

    private static String numberOf(String formId, JsonObject bill) {
        return text(field(bill, numberField(formId)));
    }

    private static JsonObject entity(String formId, JsonObject bill, int index) {
        JsonObject entity = new JsonObject();
        entity.addProperty("Id", text(bill.get("FID")));
        entity.addProperty("Number", numberOf(formId, bill));
        if ("FBillNo".equals(numberField(formId))) {
            entity.addProperty("BillNo", numberOf(formId, bill));
        }
        entity.addProperty("DIndex", index);
        return entity;
    }

    private static JsonObject error(String fieldName, String message, int index) {
        JsonObject error = new JsonObject();
        error.addProperty("FieldName", fieldName);
        error.addProperty("Message", message);
        error.addProperty("DIndex", index);
        return error;
    }

    private static JsonObject reply(JsonArray errors, JsonArray done) {
        JsonObject status = new JsonObject();
        status.addProperty("IsSuccess", errors.size() == 0);
        status.add("Errors", errors);
        status.add("SuccessEntitys", done);
        JsonObject result = new JsonObject();
        result.add("ResponseStatus", status);
        JsonObject reply = new JsonObject();
        reply.add("Result", result);
        return reply;
    }

    private static JsonObject parse(String data) {
        JsonElement element = null == data ? JsonNull.INSTANCE : JsonParser.parseString(data);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** A member of an object, its name taken without regard to case, as the server does. */
    private static JsonElement field(JsonObject object, String name) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static void remove(JsonObject object, String name) {
        for (String key : new ArrayList<String>(object.keySet())) {
            if (key.equalsIgnoreCase(name)) {
                object.remove(key);
            }
        }
    }

    private static String text(JsonElement element) {
        if (null == element || element.isJsonNull()) {
            return null;
        }
        String text = element.isJsonPrimitive() ? element.getAsString() : element.toString();
        return text.isEmpty() ? null : text;
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<String>();
        if (null != element && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(text(item));
            }
        } else if (null != text(element)) {
            for (String item : text(element).split(",")) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /** The value of a field key of a bill: a.b reads b of reference a; a reference alone answers its FNumber. */
    private static Object value(JsonObject bill, String key) {
        JsonElement element = bill;
        for (String part : key.split("\\.")) {
            element = null != element && element.isJsonObject() ? field(element.getAsJsonObject(), part) : null;
        }
        if (null != element && element.isJsonObject() && null != field(element.getAsJsonObject(), "FNumber")) {
            element = field(element.getAsJsonObject(), "FNumber");
        }
        if (null == element || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                return new BigDecimal(primitive.getAsString());
            }
            return primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
        }
        return element.toString();
    }

    /** A FilterString: conditions "key op value" joined by and/or, with brackets. */
    private static class Filter {

        private final List<String> tokens = new ArrayList<String>();

        private int at;

        private JsonObject bill;

        Filter(String filter) {
            // Tokens are quoted strings (with '' for one quote), the comparison signs, brackets
            // and runs of other characters; SQL forms the server accepts, such as in, is null or
            // between, are not parsed here and make test throw.
            java.util.regex.Matcher m = Pattern.compile("\\s*('(?:[^']|'')*'|<>|!=|>=|<=|=|<|>|\\(|\\)|[^\\s=<>!()']+)")
                    .matcher(null == filter ? "" : filter);
            while (m.lookingAt()) {
                tokens.add(m.group(1));
                m.region(m.end(), m.regionEnd());
            }
            if (m.regionStart() < m.regionEnd() && !filter.substring(m.regionStart()).trim().isEmpty()) {
                throw new IllegalArgumentException("FilterString not understood: " + filter);
            }
        }

        boolean test(JsonObject bill) {
            if (tokens.isEmpty()) {
                return true;
            }
            this.bill = bill;
            this.at = 0;
            boolean pass = or();
            if (at != tokens.size()) {
                throw new IllegalArgumentException("FilterString not understood near: " + tokens.get(at));
            }
            return pass;
        }

        private boolean or() {
            boolean pass = and();
            while (at < tokens.size() && "or".equalsIgnoreCase(tokens.get(at))) {
                at++;
                pass = and() | pass;
            }
            return pass;
        }

        private boolean and() {
            boolean pass = condition();
            while (at < tokens.size() && "and".equalsIgnoreCase(tokens.get(at))) {
                at++;
                pass = condition() & pass;
            }
            return pass;
        }

        private boolean condition() {
            if ("(".equals(next())) {
                boolean pass = or();
                if (!")".equals(next())) {
                    throw new IllegalArgumentException("FilterString: ) missing");
                }
                return pass;
            }
            Object field = value(bill, tokens.get(at - 1));
            String op = next();
            boolean not = "not".equalsIgnoreCase(op);
            if (not) {
                op = next();
            }
            String literal = next();
            if (null == op || null == literal) {
                throw new IllegalArgumentException("FilterString: condition incomplete");
            }
            if (literal.startsWith("'")) {
                literal = literal.substring(1, literal.length() - 1).replace("''", "'");
            }
            String actual = null == field ? null : String.valueOf(field);
            boolean pass;
            if ("like".equalsIgnoreCase(op)) {
                String regex = ("\\Q" + literal + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                pass = null != actual && Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL)
                        .matcher(actual).matches();
            } else {
                int compared = compare(actual, literal);
                switch (op) {
                    case "=":
                        pass = null != actual && compared == 0;
                        break;
                    case "<>":
                    case "!=":
                        pass = null == actual || compared != 0;
                        break;
                    case ">":
                        pass = null != actual && compared > 0;
                        break;
                    case "<":
                        pass = null != actual && compared < 0;
                        break;
                    case ">=":
                        pass = null != actual && compared >= 0;
                        break;
                    case "<=":
                        pass = null != actual && compared <= 0;
                        break;
                    default:
                        throw new IllegalArgumentException("FilterString: operator not understood: " + op);
                }
            }
            return not != pass;
        }

        private static int compare(String actual, String literal) {
            if (null == actual) {
                return -1;
            }
            try {
                return new BigDecimal(actual).compareTo(new BigDecimal(literal));
            } catch (NumberFormatException e) {
                return actual.compareToIgnoreCase(literal);
            }
        }

        private String next() {
            return at < tokens.size() ? tokens.get(at++) : null;
        }
    }
}
