package com.altelio.laser.controller.erp;

import static com.altelio.laser.controller.WebRequests.newCode;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.erp.util.ErpOperatorUtils;
import com.kingdee.bos.webapi.sdk.K3CloudApi;
import com.kingdee.bos.webapi.sdk.OperateParam;
import com.kingdee.bos.webapi.sdk.SaveParam;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * ErpOperatorUtils' operations on sale orders in K3Cloud (the SDK stand-in): the credit audit (convertErpStatus) and the
 * close (cancelOrder) answer the ERP's reply, so that their callers can tell success from failure.
 */
class ErpOperatorUtilsTest {

    @Test
    void auditAndCloseOfASaleOrderAnswerTheErpReply() throws Exception {
        List<String> order = Collections.singletonList(newCode("SO"));
        Map<String, Object> bill = new LinkedHashMap<String, Object>();
        bill.put("FBillNo", order.get(0));
        new K3CloudApi().save("SAL_SaleOrder", new SaveParam<Map<String, Object>>(bill));
        new K3CloudApi().submit("SAL_SaleOrder", new OperateParam().setNumbers(order));

        assertTrue(JSONObject.parseObject(ErpOperatorUtils.convertErpStatus(order, "SAL_SaleOrder")).getBooleanValue("IsSuccess"));
        // audited already, so a second audit is refused
        assertFalse(JSONObject.parseObject(ErpOperatorUtils.convertErpStatus(order, "SAL_SaleOrder")).getBooleanValue("IsSuccess"));

        assertTrue(JSONObject.parseObject(ErpOperatorUtils.cancelOrder(order, "SAL_SaleOrder")).getJSONObject("Result")
                .getJSONObject("ResponseStatus").getBooleanValue("IsSuccess"));
        assertFalse(JSONObject.parseObject(ErpOperatorUtils.cancelOrder(Collections.singletonList(newCode("SO")), "SAL_SaleOrder"))
                .getJSONObject("Result").getJSONObject("ResponseStatus").getBooleanValue("IsSuccess"));
    }
}
