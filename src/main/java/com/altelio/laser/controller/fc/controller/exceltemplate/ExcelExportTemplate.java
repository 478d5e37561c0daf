/*
 * Builds fixed export-template column lists for goods, order, refund and course-viewing
 * spreadsheets. Each public static method creates a new ArrayList and fills it with new HashMap
 * entries. Each entry holds two String keys: showName, the label text, and dataName, the record
 * key that label is paired with. Entries are appended one at a time, so the returned order is
 * exactly the order written here, and moving a block moves that entry in the result. No state is
 * shared between methods or calls. main only runs covertGoodsExcelParam through a JSON round trip
 * and prints its labels.
 */
package com.altelio.laser.controller.fc.controller.exceltemplate;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 导出Excel表头模板
 */
public class ExcelExportTemplate {
    /**
     * @Description 后台商品
     * @return List<Map < String, Object>>
     */
    public static List<Map<String,Object>> covertGoodsExcelParam(){
        // Returns 16 entries in a fixed order, from skuNo through gmtModified. The list and every
        // map are created anew on each call, so a caller may add, remove or edit entries without
        // affecting what the next caller receives.
        List<Map<String,Object>> mapList = new ArrayList<>();
        // The first entry is created along with its declaration. Each later block reassigns
        // paramMap to a new HashMap before filling it. If one map were reused, every list slot
        // would point to the same object, and all of them would show only the last label and key
        // written.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","货品编号");
        paramMap.put("dataName","skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","条形码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","规格");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","单重");
        paramMap.put("dataName","goodsOneweight");
        mapList.add(paramMap);
        // The two price entries, pricesetNprice and then pricesetAsprice, sit side by side here
        // and in the shop and channel templates. The label given to pricesetAsprice differs
        // between templates, so a key's label is fixed per template, not across the class.
        paramMap = new HashMap<>();
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","结算价");
        paramMap.put("dataName","pricesetAsprice");
        mapList.add(paramMap);
        // partsnameNumunit occupies the slot that the shop and channel templates give to goodsNum.
        // This is the only position where this list and the shop list differ before classtreeName.
        paramMap = new HashMap<>();
        paramMap.put("showName","计价单位");
        paramMap.put("dataName","partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","后台分类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌名称");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上下架");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","前台商品名称");
        paramMap.put("dataName","goodsShowname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","前台分类");
        paramMap.put("dataName","classtreeShopname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","图片");
        paramMap.put("dataName","dataPic");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","创建时间");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);
        // gmtModified closes the list after gmtCreate. Both timestamp entries come after dataPic,
        // and the shop and channel templates keep that same tail.
        paramMap = new HashMap<>();
        paramMap.put("showName","修改时间");
        paramMap.put("dataName","gmtModified");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * @Description 门店商品
     * @return List<Map < String, Object>>
     */
    public static List<Map<String, Object>> covertShopGoodsExcelParam() {
        // Returns 17 entries. Compared with covertGoodsExcelParam, goodsNum takes the place of
        // partsnameNumunit at the same position, and a memberName entry is inserted directly after
        // dataOpbillstate. All other keys match that template one for one and in the same order.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","货品编号");
        paramMap.put("dataName","skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","条形码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","规格");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","单重");
        paramMap.put("dataName","goodsOneweight");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","结算价");
        paramMap.put("dataName","pricesetAsprice");
        mapList.add(paramMap);
        // goodsNum follows the two price entries, as it does in the channel template. Callers that
        // read entries by index rely on this position staying put.
        paramMap = new HashMap<>();
        paramMap.put("showName","库存");
        paramMap.put("dataName","goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","后台分类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌名称");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上下架");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        // This label is paired with memberName here. The channel template pairs the same label
        // with memberCname, so a row supplied for one template must use the key named by the
        // template actually chosen.
        paramMap = new HashMap<>();
        paramMap.put("showName","门店");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","前台商品名称");
        paramMap.put("dataName","goodsShowname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","前台分类");
        paramMap.put("dataName","classtreeShopname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","图片");
        paramMap.put("dataName","dataPic");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","创建时间");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","修改时间");
        paramMap.put("dataName","gmtModified");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * @Description 渠道商品
     * @return List<Map < String, Object>>
     */
    public static List<Map<String, Object>> covertChannelGoodsExcelParam() {
        // Returns 19 entries. It follows the shop-goods sequence with three changes: goodsSp is
        // added after goodsNum, memberCname replaces memberName, and channelName is added between
        // classtreeShopname and dataPic.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","货品编号");
        paramMap.put("dataName","skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","条形码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","规格");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","单重");
        paramMap.put("dataName","goodsOneweight");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","结算价");
        paramMap.put("dataName","pricesetAsprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","库存");
        paramMap.put("dataName","goodsNum");
        mapList.add(paramMap);
        // goodsSp appears only in this template. It sits between goodsNum and classtreeName, which
        // moves every later entry down one place compared with the shop list.
        paramMap = new HashMap<>();
        paramMap.put("showName","标品");
        paramMap.put("dataName","goodsSp");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","后台分类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌名称");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上下架");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","门店");
        paramMap.put("dataName","memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","前台商品名称");
        paramMap.put("dataName","goodsShowname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","前台分类");
        paramMap.put("dataName","classtreeShopname");
        mapList.add(paramMap);
        // channelName is the last entry before the shared dataPic, gmtCreate and gmtModified tail.
        // It appears in no other template here.
        paramMap = new HashMap<>();
        paramMap.put("showName","渠道名称");
        paramMap.put("dataName","channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","图片");
        paramMap.put("dataName","dataPic");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","创建时间");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","修改时间");
        paramMap.put("dataName","gmtModified");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * @Description 资源商品
     * @return List<Map<String,Object>>
     */
    public static List<Map<String,Object>> covertResourGoodsExcelParam(){
        // Returns 16 entries. Unlike the three templates above, this list starts with
        // product-level keys (goodsName, goodsShowname, goodsNo) before skuNo. It has no image or
        // timestamp entries.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品副标题");
        paramMap.put("dataName","goodsShowname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","规格编码");
        paramMap.put("dataName","skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","规格");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        // Three price keys appear in a row: pricesetNprice, pricesetAsprice and pricesetMakeprice.
        // pricesetAsprice carries a different label here than in the goods templates, while the
        // key stays the same.
        paramMap = new HashMap<>();
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","成本价");
        paramMap.put("dataName","pricesetAsprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","市场价");
        paramMap.put("dataName","pricesetMakeprice");
        mapList.add(paramMap);
        // Two stock-related keys, goodsAhnum and goodsSupplynum, are used here in place of the
        // goodsNum key that the shop and channel lists use.
        paramMap = new HashMap<>();
        paramMap.put("showName","库存标识");
        paramMap.put("dataName","goodsAhnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实际库存数量");
        paramMap.put("dataName","goodsSupplynum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上下架");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        // classtreeFullName is used here, whereas most other templates use classtreeName. A row
        // built for another template would therefore lack the key this entry names.
        paramMap = new HashMap<>();
        paramMap.put("showName","分类");
        paramMap.put("dataName","classtreeFullName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","供货商");
        paramMap.put("dataName","memberCname");
        mapList.add(paramMap);
        // skuSixNine and skuInteriorNo end the list. Neither key is used by any other method in
        // this class.
        paramMap = new HashMap<>();
        paramMap.put("showName","69码");
        paramMap.put("dataName","skuSixNine");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品内部码");
        paramMap.put("dataName","skuInteriorNo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Builds the goods header list, stores it in a map under headMap, takes it back out,
     * round-trips it through JsonUtil, and prints each showName in list order. For example, the
     * first line printed is the label of the skuNo entry, since that entry was added first.
     */
    public static void main(String[] args) {
        List<Map<String,Object>> mapList = covertGoodsExcelParam();
        Map<String,Object> map = new HashMap<>();
        map.put("headMap",mapList);
        // The value comes back typed only as Object. The conversion on the next line is what
        // yields something the loop can iterate as a list of maps.
        Object headMap = map.get("headMap");
        // The list goes through toJson on one binder and then getJsonToList with Map.class on
        // another. The raw List cast is unchecked, so an element of the wrong type would fail only
        // when the loop reads it, not at the cast.
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(headMap), Map.class);
        for (Map<String, Object> map1 : headMapList) {
            // toString is called directly on the showName value, so an entry without showName
            // would throw NullPointerException. Every entry built by covertGoodsExcelParam sets
            // showName, so the loop completes for this list.
            String showName = map1.get("showName").toString();
            System.out.println(showName);

        }
    }

    /**
     * @Description 订单零售商货品Excel
     * @return List<Map<String,Object>>
     */
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {
        // Returns 11 entries, starting with goodsName. pricesetNprice is labelled here as a
        // suggested retail price. goodsOrigin and goodsClass appear in no other template. memo
        // closes the list, as it also does in covertOrderRetailerOutExcelParam.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","条码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","单位");
        paramMap.put("dataName","partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","建议零售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        // dataOpbillstate sits between the price entry and classtreeName here. This order differs
        // from the goods templates, where it comes after brandName.
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上架");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","供应商");
        paramMap.put("dataName","memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品来源");
        paramMap.put("dataName","goodsOrigin");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","栏目分类");
        paramMap.put("dataName","goodsClass");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","备注 ");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * @Description 订单商品表头 Excel 模板参数
     * @return List<Map < String, Object>>
     */
    public static List<Map<String, Object>> covertOrderUserInFoPgGoodsHeadExcelParam() {
        // Returns 11 entries. The list holds memberCname and memberName as two separate entries,
        // so a row for this template needs both keys. It also includes textMore and dataState,
        // which no other template here uses.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","条码");
        paramMap.put("dataName","skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","供应商");
        paramMap.put("dataName","memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","缩略图");
        paramMap.put("dataName","dataPic");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","所属分销商");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品状态");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        // textMore and dataState are the last two entries. They appear after dataOpbillstate, so
        // the state-like keys are grouped at the end of the list.
        paramMap = new HashMap<>();
        paramMap.put("showName","价格区间");
        paramMap.put("dataName","textMore");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否可售 ");
        paramMap.put("dataName","dataState");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns 8 entries. goodsCode is used only here; the other templates that carry a product
     * code use goodsNo. memberName closes the list.
     */
    public static List<Map<String, Object>> covertOrderPgEGoodsExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","单位");
        paramMap.put("dataName","partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上架");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        // skuBarcode comes after dataOpbillstate here, rather than near the front as in
        // covertOrderRetailerGoodsExcelParam. Index-based readers must follow this template's own
        // order.
        paramMap = new HashMap<>();
        paramMap.put("showName","条码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","分销商名称");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Returns 16 entries in the order written. contractBillcode and contractNbbillcode occur only
     * in this template. userinfoCompname is also unique to it.
     */
    public static List<Map<String, Object>> covertOrderPgOutExcelParam() {

        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","分销商");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单来源");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        // contractBillcode and contractNbbillcode are placed two entries apart, with one entry
        // between them. Their relative order is part of the result.
        paramMap = new HashMap<>();
        paramMap.put("showName","单号");
        paramMap.put("dataName","contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品编码");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","DMS单号");
        paramMap.put("dataName","contractNbbillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","退款金额");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","发起者");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","类型");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","创建时间");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","处理进度");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","取消原因");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","审核时间");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商家拒绝理由");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","退款状态");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Returns 16 entries. refundCode, refundGoodsAmt and startDate occur only in this template.
     * goodsName and goodsNo sit third and fourth, after two leading entries.
     */
    public static List<Map<String, Object>> covertOrderRetailerOutExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","渠道");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","来源");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsNo");
        mapList.add(paramMap);
        // refundCode is followed directly by refundGoodsAmt. That pair, together with startDate a
        // few entries later, are the keys in this list tied to the refund record.
        paramMap = new HashMap<>();
        paramMap.put("showName","单号");
        paramMap.put("dataName","refundCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","退款金额");
        paramMap.put("dataName","refundGoodsAmt");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","买家信息");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","退单时间");
        paramMap.put("dataName","startDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","发起者");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","发起者");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","类型");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","退单理由");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","审核时间");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","状态");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商家拒绝理由");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        // memo is the final entry, matching the tail of covertOrderRetailerGoodsExcelParam.
        paramMap = new HashMap<>();
        paramMap.put("showName","备注");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Returns 11 entries. Apart from memberName, goodsName and gmtCreate, its keys appear only
     * here: the traintem and trainuser ones, and investigateAreaCode. The method name begins with
     * an uppercase letter and has no covert prefix, so callers must use this exact spelling.
     */
    public static List<Map<String, Object>> CourseWatchExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","供应商名称");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单号");
        paramMap.put("dataName","traintemOcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","公司名称");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","课程名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","课程编码");
        paramMap.put("dataName","investigateAreaCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","视频名称");
        paramMap.put("dataName","traintemEntryName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","视频代码");
        paramMap.put("dataName","traintemEntryCode");
        mapList.add(paramMap);
        // trainuserEntryAmt is the only amount key in this list, and gmtCreate follows it.
        // Playback entries come last.
        paramMap = new HashMap<>();
        paramMap.put("showName","实付金额");
        paramMap.put("dataName","trainuserEntryAmt");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","下单时间");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);
        // traintemProgress and traintemEntryStart end the list, in that order.
        paramMap = new HashMap<>();
        paramMap.put("showName","播放进度");
        paramMap.put("dataName","traintemProgress");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","播放时长");
        paramMap.put("dataName","traintemEntryStart");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * Returns 10 entries, starting with goodsNo and then goodsName. It carries all three price
     * keys and goodsNum, but no images, timestamps or supplier entries.
     */
    public static List<Map<String, Object>> covertResGoodsOutExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("showName","商品编号");
        paramMap.put("dataName","goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品分类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品品牌");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","重量");
        paramMap.put("dataName","goodsOneweight");
        mapList.add(paramMap);
        // The label for dataOpbillstate spells out the meaning of the values 1 and 0 itself. The
        // other templates give the same key a bare label.
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上架(1:上架,0:下架)");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","成本价");
        paramMap.put("dataName","pricesetAsprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","市场价");
        paramMap.put("dataName","pricesetMakeprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","库存");
        paramMap.put("dataName","goodsNum");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns 8 entries. They are drawn from the keys of covertResGoodsOutExcelParam in a
     * different order, with gmtModified added at the end. It has no weight, cost price or market
     * price entries.
     */
    public static List<Map<String,Object>> covertResGoodsPaltOutExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String,Object> paramMap = new HashMap<>();

        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品编号");
        paramMap.put("dataName","goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","库存");
        paramMap.put("dataName","goodsNum");
        mapList.add(paramMap);
        // This reuses the same dataOpbillstate label as covertResGoodsOutExcelParam, including its
        // 1 and 0 value explanation.
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上架(1:上架,0:下架)");
        paramMap.put("dataName","dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","分类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌");
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        // gmtModified is the final entry and the only timestamp in this list. gmtCreate is not
        // included.
        paramMap = new HashMap<>();
        paramMap.put("showName","修改时间");
        paramMap.put("dataName","gmtModified");
        mapList.add(paramMap);
        return mapList;
    }

}
