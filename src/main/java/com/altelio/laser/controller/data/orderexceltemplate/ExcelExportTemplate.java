/*
 * Builds ordered lists of column descriptors for order-report exports, with one static method per
 * layout. Each descriptor is a small map that holds a heading text under "showName" and a row key
 * under "dataName". Entries are appended in a fixed sequence, and ArrayList keeps that sequence
 * for anyone who reads the list in order. The methods share no state: every call allocates a new
 * list and new maps, so a caller may add, remove or reorder entries without affecting later calls.
 * Only the supplier layout takes a parameter, which decides whether one company-name entry is
 * included; the other layouts are fixed.
 */
package com.altelio.laser.controller.data.orderexceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields. The layouts repeat many of the same dataName keys, such
 * as memberBname, orderTotalNum4, channelClearSeqno and orderTotalNum9, so a key renamed in the
 * row data has to be renamed in every method that lists it, or that entry will point at a missing
 * key.
 */
public class ExcelExportTemplate {

    //数据项导出字段名称及对应字段（供应商）
    public static List<Map<String, Object>> covertReportGysHeadExcelParam(int dataState){
        // Returns the supplier layout: 35 entries when dataState is 0 and 34 for any other value,
        // because the single conditional block is the only difference. Several keys appear only in
        // this layout: checkCode, goodsProperty, goodsProperty1, orderTotalNum2, orderTotalNum3,
        // mschannelCode and checkState. Unlike the other three order layouts, it has no
        // pricesetNrpice entry.
        List<Map<String, Object>> mapList = new ArrayList<>();
        // paramMap is replaced with a new HashMap after each add because the list stores the map
        // reference itself. Putting the next pair into the same map would overwrite showName and
        // dataName, and several list slots would then point at one map holding only the last pair.
        Map<String, Object> paramMap = new HashMap<>();

        // Entries are appended with no check for duplicates. A second entry with a dataName that
        // is already listed would add another descriptor for the same key rather than replace the
        // first one.
        paramMap.put("showName","对账批次号");
        paramMap.put("dataName","checkCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","供应商名称");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","下单人");
        paramMap.put("dataName","memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","收货人");
        // The headings 收货人, 收货电话, 收货地址 and 商品名称 are bound to insuranceOpcode, insuranceOpcode1,
        // insuranceOpcode2 and insuranceOpcode3, in that order. The same four keys, in the same
        // order, recur in the three other order layouts, so changing one pairing here alone makes
        // the layouts disagree.
        paramMap.put("dataName","insuranceOpcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货电话");
        paramMap.put("dataName","insuranceOpcode1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货地址");
        paramMap.put("dataName","insuranceOpcode2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品名称");
        paramMap.put("dataName","insuranceOpcode3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsClass");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","货品编码");
        paramMap.put("dataName","skuShowno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","规格信息");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","69码字段");
        paramMap.put("dataName","skuSixNine");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","内部码字段");
        paramMap.put("dataName","skuInteriorNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","成本价");
        // Here the price heading 成本价 reads orderTotalNum2. The three other order layouts put 销售价
        // from pricesetNrpice at the matching point, after the product code entries.
        paramMap.put("dataName","orderTotalNum2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","数量");
        paramMap.put("dataName","orderTotalNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","发票类型");
        paramMap.put("dataName","goodsProperty");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The money entries of this layout interleave the numbered keys orderTotalNum2,
        // orderTotalNum, orderTotalNum4 and orderTotalNum3 with goodsProperty and goodsProperty1.
        // The suffix numbers do not follow list order, so each heading has to be matched to its
        // key by reading the pair, not by counting positions.
        paramMap.put("showName","运费");
        paramMap.put("dataName","orderTotalNum4");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","税点");
        paramMap.put("dataName","goodsProperty1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","成本总价");
        paramMap.put("dataName","orderTotalNum3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单批次号");
        paramMap.put("dataName","contractObillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单编号");
        paramMap.put("dataName","channelClearSeqno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","付款时间");
        paramMap.put("dataName","orderTotalDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","订单状态");
        paramMap.put("dataName","dataOcstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","开票主体");
        paramMap.put("dataName","invoiceSubject");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款时间");
        paramMap.put("dataName","orderTotalDate1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","物流公司");
        paramMap.put("dataName","memberMname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","快递单号");
        paramMap.put("dataName","orderBankseq");
        mapList.add(paramMap);
        // This fresh map is the one the conditional block fills when dataState is 0. For any other
        // value it stays empty and is filled by the 所属公司编码 entry below, so no empty map ever
        // reaches the list.
        paramMap = new HashMap<>();
        // Only the exact value 0 adds the mschannelName entry. With dataState 1 there are 26
        // entries before 所属公司编码, so it lands at index 26. With dataState 0, 所属公司 takes index 26
        // and 所属公司编码 shifts to index 27.
        if (dataState == 0){//dataState为0时添加所属公司
            paramMap.put("showName","所属公司");
            paramMap.put("dataName","mschannelName");
            mapList.add(paramMap);
            // A new map is needed inside the branch because the map just added is now held by the
            // list. Without it, the puts for 所属公司编码 would overwrite the 所属公司 entry instead of
            // adding a separate one.
            paramMap = new HashMap<>();

        }

        // The company code and department entries are added for every dataState; only the company
        // name above depends on the parameter.
        paramMap.put("showName","所属公司编码");
        paramMap.put("dataName","mschannelCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","所属部门");
        paramMap.put("dataName","channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单类型");
        paramMap.put("dataName","orderTotalType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        // checkState appears only in this layout, alongside checkCode at the head of the list.
        paramMap.put("showName","对账状态");
        paramMap.put("dataName","checkState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款数量");
        paramMap.put("dataName","orderTotalNum6");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款金额");
        paramMap.put("dataName","orderTotalNum7");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","最终结算金额");
        paramMap.put("dataName","orderTotalNum8");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // orderTotalNum9 is headed 退款运费 here but 运费退款金额 in the other three order layouts. The key
        // is the same; only the heading text differs.
        paramMap.put("showName","退款运费");
        paramMap.put("dataName","orderTotalNum9");
        mapList.add(paramMap);
        // The returned ArrayList is mutable and newly built, so a caller's edits stay local to
        // that call's result.
        return mapList;
    }

    //数据项导出字段名称及对应字段
    public static List<Map<String, Object>> covertReportGsHeadExcelParam(){
        // Returns a fixed 35-entry layout that starts with company, department, orderer and
        // employeeName. It carries payment keys that the supplier layout lacks: orderTotalNum1,
        // orderTotalNum5, orderRefrice, orderNprice and pricesetMaxeprice. The same
        // one-new-map-per-entry rule applies after every add.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName","所属公司");
        paramMap.put("dataName","mschannelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","所属部门");
        paramMap.put("dataName","channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","下单人");
        paramMap.put("dataName","memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","员工名称");
        paramMap.put("dataName","employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货人");
        paramMap.put("dataName","insuranceOpcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货电话");
        paramMap.put("dataName","insuranceOpcode1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货地址");
        paramMap.put("dataName","insuranceOpcode2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品名称");
        paramMap.put("dataName","insuranceOpcode3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsClass");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","货品编码");
        paramMap.put("dataName","skuShowno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","规格信息");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","69码字段");
        paramMap.put("dataName","skuSixNine");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","内部码字段");
        paramMap.put("dataName","skuInteriorNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // pricesetNrpice sits where the supplier layout has orderTotalNum2, just after the product
        // code entries and before the quantity entry orderTotalNum.
        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNrpice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","数量");
        paramMap.put("dataName","orderTotalNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品总价");
        paramMap.put("dataName","orderTotalNum1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","运费");
        paramMap.put("dataName","orderTotalNum4");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The headings 基本户 and 现金 read orderTotalNum5 and pricesetMaxeprice. These two, together
        // with orderRefrice, appear only in this layout and the next one. orderNprice also appears
        // in the personal layout, under a different heading.
        paramMap.put("showName","基本户");
        paramMap.put("dataName","orderTotalNum5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单优惠金额");
        paramMap.put("dataName","orderRefrice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单实际付款金额");
        paramMap.put("dataName","orderNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","现金");
        paramMap.put("dataName","pricesetMaxeprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单批次号");
        paramMap.put("dataName","contractObillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单编号");
        paramMap.put("dataName","channelClearSeqno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","付款时间");
        paramMap.put("dataName","orderTotalDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","订单状态");
        paramMap.put("dataName","dataOcstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款时间");
        paramMap.put("dataName","orderTotalDate1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","物流公司");
        paramMap.put("dataName","memberMname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","快递单号");
        paramMap.put("dataName","orderBankseq");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // memberName, headed 供应商名称, sits near the end here, after orderBankseq, while the supplier
        // layout puts it second. The layout built next leaves it out entirely.
        paramMap.put("showName","供应商名称");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单类型");
        paramMap.put("dataName","orderTotalType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款数量");
        paramMap.put("dataName","orderTotalNum6");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // invoiceSubject is placed between the refund quantity and refund amount entries here,
        // while the supplier layout places it after dataOcstate. Its list position therefore
        // differs between layouts even though the key is the same.
        paramMap.put("showName","开票主体");
        paramMap.put("dataName","invoiceSubject");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款金额");
        paramMap.put("dataName","orderTotalNum7");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","最终结算金额");
        paramMap.put("dataName","orderTotalNum8");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","运费退款金额");
        paramMap.put("dataName","orderTotalNum9");
        mapList.add(paramMap);
        return mapList;
    }

    //数据项导出字段名称及对应字段
    public static List<Map<String, Object>> covertReportGsdHeadExcelParam(){
        // Returns 32 entries: the same sequence as the previous method minus skuSixNine,
        // skuInteriorNo and memberName, with every remaining entry in the same relative order. For
        // example, after skuName the next entry here is pricesetNrpice, where the previous layout
        // has skuSixNine and skuInteriorNo in between.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        // As in the other layouts, each add is followed by a new HashMap, so each descriptor in
        // the returned list is a distinct map.
        paramMap.put("showName","所属公司");
        paramMap.put("dataName","mschannelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","所属部门");
        paramMap.put("dataName","channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","下单人");
        paramMap.put("dataName","memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","员工名称");
        paramMap.put("dataName","employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货人");
        paramMap.put("dataName","insuranceOpcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货电话");
        paramMap.put("dataName","insuranceOpcode1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货地址");
        paramMap.put("dataName","insuranceOpcode2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品名称");
        paramMap.put("dataName","insuranceOpcode3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsClass");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","货品编码");
        paramMap.put("dataName","skuShowno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The 69码字段 and 内部码字段 entries that follow 规格信息 in the other order layouts are absent here,
        // so 销售价 comes straight after it.
        paramMap.put("showName","规格信息");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNrpice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","数量");
        paramMap.put("dataName","orderTotalNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品总价");
        paramMap.put("dataName","orderTotalNum1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","运费");
        paramMap.put("dataName","orderTotalNum4");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","基本户");
        paramMap.put("dataName","orderTotalNum5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单优惠金额");
        paramMap.put("dataName","orderRefrice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单实际付款金额");
        paramMap.put("dataName","orderNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","现金");
        paramMap.put("dataName","pricesetMaxeprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单批次号");
        paramMap.put("dataName","contractObillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单编号");
        paramMap.put("dataName","channelClearSeqno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","付款时间");
        paramMap.put("dataName","orderTotalDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","订单状态");
        paramMap.put("dataName","dataOcstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款时间");
        paramMap.put("dataName","orderTotalDate1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","物流公司");
        paramMap.put("dataName","memberMname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","快递单号");
        paramMap.put("dataName","orderBankseq");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // orderTotalType follows orderBankseq directly because this layout drops the 供应商名称 entry
        // that sits between them in the previous method.
        paramMap.put("showName","订单类型");
        paramMap.put("dataName","orderTotalType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款数量");
        paramMap.put("dataName","orderTotalNum6");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","开票主体");
        paramMap.put("dataName","invoiceSubject");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款金额");
        paramMap.put("dataName","orderTotalNum7");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The list ends with orderTotalNum7, orderTotalNum8 and orderTotalNum9, the same final
        // three keys as the previous method.
        paramMap.put("showName","最终结算金额");
        paramMap.put("dataName","orderTotalNum8");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","运费退款金额");
        paramMap.put("dataName","orderTotalNum9");
        mapList.add(paramMap);
        return mapList;
    }

    //数据项导出字段名称及对应字段（个人）
    public static List<Map<String, Object>> covertReportGrHeadExcelParam(){
        // Returns a fixed 28-entry layout with no company, department, employee or supplier
        // entries. It lists skuName before goodsClass and skuShowno, the reverse of the other
        // order layouts. It also heads insuranceOpcode1 and insuranceOpcode2 as 电话 and 地址 rather
        // than 收货电话 and 收货地址.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName","下单人");
        paramMap.put("dataName","memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","收货人");
        paramMap.put("dataName","insuranceOpcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","电话");
        paramMap.put("dataName","insuranceOpcode1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","地址");
        paramMap.put("dataName","insuranceOpcode2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品名称");
        paramMap.put("dataName","insuranceOpcode3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","规格信息");
        paramMap.put("dataName","skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品编码");
        paramMap.put("dataName","goodsClass");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","货品编码");
        paramMap.put("dataName","skuShowno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // Like the supplier and company layouts, and unlike the previous method, this one keeps
        // skuSixNine and skuInteriorNo, placed after the product and goods code entries.
        paramMap.put("showName","69码字段");
        paramMap.put("dataName","skuSixNine");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","内部码字段");
        paramMap.put("dataName","skuInteriorNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","销售价");
        paramMap.put("dataName","pricesetNrpice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","数量");
        paramMap.put("dataName","orderTotalNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","商品总价");
        paramMap.put("dataName","orderTotalNum1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","运费");
        paramMap.put("dataName","orderTotalNum4");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        // orderNprice is headed 实付款 here, while the two company layouts use 订单实际付款金额 for the same
        // key. This layout has no orderTotalNum5, orderRefrice or pricesetMaxeprice entries around
        // it.
        paramMap.put("showName","实付款");
        paramMap.put("dataName","orderNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单批次号");
        paramMap.put("dataName","contractObillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","订单编号");
        paramMap.put("dataName","channelClearSeqno");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","付款时间");
        paramMap.put("dataName","orderTotalDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();

        paramMap.put("showName","订单状态");
        paramMap.put("dataName","dataOcstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款时间");
        paramMap.put("dataName","orderTotalDate1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","物流公司");
        paramMap.put("dataName","memberMname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","快递单号");
        paramMap.put("dataName","orderBankseq");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The order type entry follows orderBankseq directly, matching the previous method,
        // because no 供应商名称 entry is listed in between.
        paramMap.put("showName","订单类型");
        paramMap.put("dataName","orderTotalType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","退款数量");
        paramMap.put("dataName","orderTotalNum6");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","开票主体");
        paramMap.put("dataName","invoiceSubject");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The last three entries use orderTotalNum7, orderTotalNum8 and orderTotalNum9, the same
        // closing keys as every other order layout here.
        paramMap.put("showName","退款金额");
        paramMap.put("dataName","orderTotalNum7");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","最终结算金额");
        paramMap.put("dataName","orderTotalNum8");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        paramMap.put("showName","运费退款金额");
        paramMap.put("dataName","orderTotalNum9");
        mapList.add(paramMap);
        return mapList;
    }

    //数据项导出字段名称及对应字段
    public static List<Map<String, Object>> covertReportDataExcelParam(){
        // Returns a fixed two-entry layout for rows keyed by plain name and value, headed 项名 and
        // 项值. It shares none of the order-field keys used by the other methods.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("showName","项名");
        paramMap.put("dataName","name");
        mapList.add(paramMap);
        paramMap = new HashMap<>();


        // The second descriptor gets its own map from the reassignment above. Without that
        // reassignment, both list slots would show 项值 and value.
        paramMap.put("showName","项值");
        paramMap.put("dataName","value");
        mapList.add(paramMap);
        return mapList;
    }
}
