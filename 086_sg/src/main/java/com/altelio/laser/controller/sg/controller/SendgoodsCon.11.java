package com.altelio.laser.controller.sg.controller;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 描述：  发送商品服务
 */
@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

    /**
     * 方法描述：转换订单状态
     *
     * @param map 订单数据
     * @return Map<String, Object> 转换后的订单数据
     */
    protected Map<String, Object> coverOrderState(Map<String, Object> map) {
        // The deposit date falls back to the modified time only when it is absent. The validity
        // date below is always overwritten with the creation time, even when the map already has
        // one.
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        //  用户名+手机号
        String mj = "用户名" + map.get("goodsReceiptMem") + "手机号" + map.get("goodsReceiptPhone");
        // Each missing receiver name or phone appears as the literal "null" in mj.
        map.put("mj", mj);
        //  拼接促销时间
        String lTime = map.get("promotionBegintime") + "" + map.get("promotionEndtime");
        //  拼接领取时间
        String YTime = map.get("receiveStart") + "" + map.get("receiveEnd");
        map.put("lTime", lTime);
        map.put("YTime", YTime);
        // A missing value becomes 8888, which matches no case and falls to the default label. A
        // non-integer string throws NumberFormatException. The default label reads the original
        // value back, which is still null here, so a missing mode shows "未知状态:null", not 8888.
        Integer contractPmode = null == map.get("contractPmode") ? 8888 : Integer.valueOf(map.get("contractPmode").toString());
        switch (contractPmode) {
            case 0:
                map.put("contractPmode", "线上");
                break;
            case 1:
                map.put("contractPmode", "线下");
                break;
            case 3:
                map.put("contractPmode", "货到付款");
                break;

            default:
                map.put("contractPmode", "未知状态:" + map.get("contractPmode"));
                break;
        }


        // Matched as a string, so "0" or 0 does not match "00". Leading zeros must come through as
        // text. A missing value becomes "8888", but the default label still reads the stored null.
        String contractType = String.valueOf(null == map.get("contractType") ? 8888 : map.get("contractType").toString());
        switch (contractType) {
            case "00":
                map.put("contractType", "实物订单");
                break;
            case "06":
                map.put("contractType", "积分订单");
                break;
            case "30":
                map.put("contractType", "预售订单");
                break;
            case "26":
                map.put("contractType", "秒杀订单");
                break;
            default:
                map.put("contractType", "未知状态:" + map.get("contractType"));
        }

        // Same rule as contractPmode: a missing value becomes 8888 and shows "未知状态:null".
        // Non-numeric text throws before any state is written.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "审核");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待发货");
                break;
            case 3:
                map.put("dataState", "已发货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            case 5:
                map.put("dataState", "交易成功");
                break;
            case 9:
                map.put("dataState", "库存不足,无法交易");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * 方法描述：物流核销订单Excel
     */
    public static List<Map<String, Object>> covertSgSendGoodsExcelParam() {
        // Each entry maps a column header (showName) to a data key (dataName). The list order is
        // the column order, so moving an entry moves its column.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "企业名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "母单单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        paramMap.put("showName", "子单单号");
        paramMap.put("dataName", "contractNbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "原型机型号");
        paramMap.put("dataName", "goodsProperty1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "生产BOM");
        paramMap.put("dataName", "mschannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单BOM");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单型号");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "减免后的价格");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "母单数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "子单数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "发货时间");
        paramMap.put("dataName", "sendgoodsVaildate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        // dataState is exported after coverOrderState has run, so this column holds the label
        // text, not the code.
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "核销时间");
        paramMap.put("dataName", "sendgoodsSddate");
        mapList.add(paramMap);
        return mapList;

    }


    /**
     * 方法描述：订单核销转换标题
     */
    public static List<Map<String, Object>> covertSendgoodsExcepParam() {
        // A fresh list is built on every call, so callers may change it without affecting later
        // calls.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单批次号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        // Reads the same key as the batch column above, so both columns always show the same
        // value.
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        paramMap.put("showName", "物流单号");
        paramMap.put("dataName", "packageBillno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "供应商");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人地址");
        // The key is spelled "Arrdess". The data map has to use this spelling or the column stays
        // empty.
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单人");
        paramMap.put("dataName", "orderPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "说明");
        paramMap.put("dataName", "sendgoodsRemark");
        mapList.add(paramMap);

        return mapList;

    }

}
