/*
 * Builds the header definitions for report exports of order data. Each static method returns a new
 * ordered list in which every entry is a map holding a "showName" label and a "dataName" key that
 * names the row field to read, and the list order is the column order. The three lists cover a
 * report with company and department first, one without them, and a supplier report with cost
 * columns that moves company and department near the end. No state is shared, so the methods may
 * be called in any order and callers may change what they receive.
 */
package com.altelio.laser.controller.data.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so every list and map is rebuilt on each call; editing a returned list never
 * affects later calls.
 */
public class ExcelExportTemplate {
	/**
	 * 报表导出表头（含所属公司、所属部门）
	 */
	public static List<Map<String, Object>> covertReportGsHeadExcelParam() {
		// Yields 26 columns: 所属公司 on mschannelName and 所属部门 on channelName come first, then buyer,
		// consignee, goods, price and order fields, ending with 订单类型.
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		// 所属公司
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// One map is one column, and these two keys are its only entries: showName is the header
		// text and dataName is the field key.
		paramMap.put("showName", "所属公司");
		paramMap.put("dataName", "mschannelName");
		mapList.add(paramMap);
		// 所属部门
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所属部门");
		paramMap.put("dataName", "channelName");
		mapList.add(paramMap);
		// 下单人
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单人");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		// 收货人
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人");
		// Header text and key need not agree in meaning: 收货人 reads insuranceOpcode, and the phone,
		// address and goods name read insuranceOpcode1 to insuranceOpcode3, so relabelling a
		// header must keep these keys.
		paramMap.put("dataName", "insuranceOpcode");
		mapList.add(paramMap);
		// 收货电话
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货电话");
		paramMap.put("dataName", "insuranceOpcode1");
		mapList.add(paramMap);
		// 收货地址
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货地址");
		paramMap.put("dataName", "insuranceOpcode2");
		mapList.add(paramMap);
		// 商品名称
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "insuranceOpcode3");
		mapList.add(paramMap);
		//商品编码
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsClass");
		mapList.add(paramMap);
		// 货品编码
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货品编码");
		paramMap.put("dataName", "skuShowno");
		mapList.add(paramMap);
		// 规格信息
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "规格信息");
		paramMap.put("dataName", "skuName");
		mapList.add(paramMap);
		// 销售价
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售价");
		paramMap.put("dataName", "pricesetNrpice");
		mapList.add(paramMap);
		// 数量
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "数量");
		paramMap.put("dataName", "orderTotalNum");
		mapList.add(paramMap);
		// 商品总价
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总价");
		// 商品总价 reads orderTotalNum1 while 数量 reads orderTotalNum; each numbered orderTotalNum key
		// is its own field, used again for 运费 (4) and 基本户 (5) here and for the cost columns (2, 3)
		// in the supplier list.
		paramMap.put("dataName", "orderTotalNum1");
		mapList.add(paramMap);
		// 运费
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费");
		paramMap.put("dataName", "orderTotalNum4");
		mapList.add(paramMap);
		// 基本户
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "基本户");
		paramMap.put("dataName", "orderTotalNum5");
		mapList.add(paramMap);
		// 订单优惠金额
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单优惠金额");
		paramMap.put("dataName", "orderRefrice");
		mapList.add(paramMap);
		// 订单实际付款金额
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单实际付款金额");
		paramMap.put("dataName", "orderNprice");
		mapList.add(paramMap);
		// 现金
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "现金");
		// 现金 reads pricesetMaxeprice next to 订单实际付款金额 on orderNprice; this method only names
		// fields and does no arithmetic between columns.
		paramMap.put("dataName", "pricesetMaxeprice");
		mapList.add(paramMap);
		// 订单批次号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单批次号");
		paramMap.put("dataName", "contractObillcode");
		mapList.add(paramMap);
		// 订单编号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单编号");
		paramMap.put("dataName", "channelClearSeqno");
		mapList.add(paramMap);
		// 付款时间
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "orderTotalDate");
		mapList.add(paramMap);
		// 订单状态
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataOcstate");
		mapList.add(paramMap);
		// 退款时间
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退款时间");
		// 退款时间 reads orderTotalDate1, a separate key from orderTotalDate used by 付款时间.
		paramMap.put("dataName", "orderTotalDate1");
		mapList.add(paramMap);
		// 物流公司
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "物流公司");
		paramMap.put("dataName", "memberMname");
		mapList.add(paramMap);
		// 快递单号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "快递单号");
		paramMap.put("dataName", "orderBankseq");
		mapList.add(paramMap);
		// 订单类型
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "orderTotalType");
		mapList.add(paramMap);
		// The list is created inside this call and nothing else keeps it.
		return mapList;
	}
	/**
	 * 报表导出表头（不含所属公司、所属部门）
	 */
	public static List<Map<String, Object>> covertReportGrHeadExcelParam() {
		// Yields 21 columns: the company-level list without 所属公司, 所属部门, 基本户, 订单优惠金额 and 现金, with
		// the shorter labels 电话, 地址 and 实付款 on the same keys.
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		// 下单人
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单人");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		// 收货人
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人");
		paramMap.put("dataName", "insuranceOpcode");
		mapList.add(paramMap);
		// 电话
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "电话");
		paramMap.put("dataName", "insuranceOpcode1");
		mapList.add(paramMap);
		// 地址
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "地址");
		paramMap.put("dataName", "insuranceOpcode2");
		mapList.add(paramMap);
		// 商品名称
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "insuranceOpcode3");
		mapList.add(paramMap);
		// 规格信息
		paramMap = new HashMap<String, Object>();
		// 规格信息 comes before 商品编码 here but after 货品编码 in the other two lists, so a shared key can
		// sit at a different column position in each report.
		paramMap.put("showName", "规格信息");
		paramMap.put("dataName", "skuName");
		mapList.add(paramMap);
		//商品编码
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsClass");
		mapList.add(paramMap);
		// 货品编码
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货品编码");
		paramMap.put("dataName", "skuShowno");
		mapList.add(paramMap);
		// 销售价
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "销售价");
		paramMap.put("dataName", "pricesetNrpice");
		mapList.add(paramMap);
		// 数量
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "数量");
		paramMap.put("dataName", "orderTotalNum");
		mapList.add(paramMap);
		// 商品总价
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品总价");
		paramMap.put("dataName", "orderTotalNum1");
		mapList.add(paramMap);
		// 运费
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费");
		paramMap.put("dataName", "orderTotalNum4");
		mapList.add(paramMap);
		// 实付款
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "实付款");
		// 实付款 reads orderNprice, the same key labelled 订单实际付款金额 in the company-level list.
		paramMap.put("dataName", "orderNprice");
		mapList.add(paramMap);
		// 订单批次号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单批次号");
		paramMap.put("dataName", "contractObillcode");
		mapList.add(paramMap);
		// 订单编号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单编号");
		paramMap.put("dataName", "channelClearSeqno");
		mapList.add(paramMap);
		// 付款时间
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "orderTotalDate");
		mapList.add(paramMap);
		// 订单状态
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataOcstate");
		mapList.add(paramMap);
		// 退款时间
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退款时间");
		paramMap.put("dataName", "orderTotalDate1");
		mapList.add(paramMap);
		// 物流公司
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "物流公司");
		paramMap.put("dataName", "memberMname");
		mapList.add(paramMap);
		// 快递单号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "快递单号");
		paramMap.put("dataName", "orderBankseq");
		mapList.add(paramMap);
		// 订单类型
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "orderTotalType");
		mapList.add(paramMap);
		return mapList;
	}
	/**
	 * 供应商报表
	 */
	public static List<Map<String, Object>> covertReportGysHeadExcelParam() {
		// Yields 23 columns: opens with 供应商名称 on memberName, replaces sale price and goods total
		// with cost columns, and places 所属公司 and 所属部门 just before 订单类型.
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		// 供应商名称
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "供应商名称");
		// memberName is a different key from memberBname (下单人) and memberMname (物流公司), though all
		// three differ by a single letter.
		paramMap.put("dataName", "memberName");
		mapList.add(paramMap);
		// 下单人
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "下单人");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		// 收货人
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货人");
		paramMap.put("dataName", "insuranceOpcode");
		mapList.add(paramMap);
		// 收货电话
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货电话");
		paramMap.put("dataName", "insuranceOpcode1");
		mapList.add(paramMap);
		// 收货地址
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "收货地址");
		paramMap.put("dataName", "insuranceOpcode2");
		mapList.add(paramMap);
		// 商品名称
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "insuranceOpcode3");
		mapList.add(paramMap);
		//商品编码
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsClass");
		mapList.add(paramMap);
		// 货品编码
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "货品编码");
		paramMap.put("dataName", "skuShowno");
		mapList.add(paramMap);
		// 规格信息
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "规格信息");
		paramMap.put("dataName", "skuName");
		mapList.add(paramMap);
		
		// 成本价
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "成本价");
		// 成本价 and 成本总价 read orderTotalNum2 and orderTotalNum3; unlike the sales lists, 运费 sits
		// between 数量 and the cost total here.
		paramMap.put("dataName", "orderTotalNum2");
		mapList.add(paramMap);
		// 数量
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "数量");
		paramMap.put("dataName", "orderTotalNum");
		mapList.add(paramMap);
		// 运费
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "运费");
		paramMap.put("dataName", "orderTotalNum4");
		mapList.add(paramMap);
		// 成本总价
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "成本总价");
		paramMap.put("dataName", "orderTotalNum3");
		mapList.add(paramMap);
		
		// 订单批次号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单批次号");
		paramMap.put("dataName", "contractObillcode");
		mapList.add(paramMap);
		// 订单编号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单编号");
		paramMap.put("dataName", "channelClearSeqno");
		mapList.add(paramMap);
		// 付款时间
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "orderTotalDate");
		mapList.add(paramMap);
		// 订单状态
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataOcstate");
		mapList.add(paramMap);
		// 退款时间
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "退款时间");
		paramMap.put("dataName", "orderTotalDate1");
		mapList.add(paramMap);
		// 物流公司
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "物流公司");
		paramMap.put("dataName", "memberMname");
		mapList.add(paramMap);
		// 快递单号
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "快递单号");
		paramMap.put("dataName", "orderBankseq");
		mapList.add(paramMap);
		// 所属公司
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所属公司");
		// These reuse mschannelName and channelName from the company-level list, so both reports
		// show the same values, only in different positions.
		paramMap.put("dataName", "mschannelName");
		mapList.add(paramMap);
		// 所属部门
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "所属部门");
		paramMap.put("dataName", "channelName");
		mapList.add(paramMap);
		// 订单类型
		paramMap = new HashMap<String, Object>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "orderTotalType");
		mapList.add(paramMap);
		return mapList;
	}
}
