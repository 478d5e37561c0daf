/*
 * Response carrying six groups of loan application data, each kept as its own string-keyed map:
 * customer, sales, car, credit policy, car policy and totals. Getters hand back the stored maps as
 * they are, and each setter takes plain strings, builds a fresh map with fixed keys and replaces
 * the whole group, so no group can be updated one key at a time.
 */
package com.altelio.laser.controller.resources.controller.model.response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QueryICarDataResponse extends BaseResponse implements Serializable {
    private Map<String,Object> custBaseInfoMap;
    private Map<String,Object> salesInfoMap;
    private Map<String,Object> carInfoMap;
    private Map<String,Object> creditPolicyMap;
    private Map<String,Object> carPolicyMap;
    private Map<String,Object> totalMap;

    /**
     * Returns null until setCustBaseInfoMap has run; the same map object is returned, so a
     * caller's changes show up in this response.
     */
    public Map<String, Object> getCustBaseInfoMap() {
        return custBaseInfoMap;
    }

    public Map<String, Object> getSalesInfoMap() {
        return salesInfoMap;
    }

    public Map<String, Object> getCarInfoMap() {
        return carInfoMap;
    }

    public Map<String, Object> getCreditPolicyMap() {
        return creditPolicyMap;
    }

    public Map<String, Object> getCarPolicyMap() {
        return carPolicyMap;
    }

    public Map<String, Object> getTotalMap() {
        return totalMap;
    }

    /**
     * Keys are fixed literals; a null argument is still stored under its key, so the map always
     * holds both keys.
     */
    public void setCustBaseInfoMap(String idNo, String phone) {
        Map<String,Object> data = new HashMap<>(2);
        data.put("idNo",idNo);
        data.put("phone",phone);
        this.custBaseInfoMap = data;
    }

    public void setSalesInfoMap(String sellerName, String drawerName,String secondNetwork) {
        Map<String,Object> data = new HashMap<>(3);
        data.put("sellerName",sellerName);
        data.put("drawerName",drawerName);
        data.put("secondNetwork",secondNetwork);
        this.salesInfoMap = data;
    }

    /**
     * Amounts such as totalMass and catCoachAmount arrive as strings and are stored unparsed.
     */
    public void setCarInfoMap(String brand, String manufacturer, String year,String automotiveStyling,
                              String carbodyType,String totalMass,String catCoachAmount) {
        // Capacity 7 rounds up to a table of 8 with a resize threshold of 6, so the seventh put
        // grows the table to 16.
        Map<String,Object> data = new HashMap<>(7);
        data.put("brand",brand);
        data.put("manufacturer",manufacturer);
        data.put("year",year);
        data.put("automotiveStyling",automotiveStyling);
        data.put("carbodyType",carbodyType);
        data.put("totalMass",totalMass);
        data.put("catCoachAmount",catCoachAmount);
        this.carInfoMap = data;
    }

    public void setCreditPolicyMap(String loanTerm, String productName, String custRate,String repayMode) {
        Map<String,Object> data = new HashMap<>(4);
        data.put("loanTerm",loanTerm);
        data.put("productName",productName);
        data.put("custRate",custRate);
        data.put("repayMode",repayMode);
        this.creditPolicyMap = data;
    }

    public void setCarPolicyMap(String carAppAmount, String downPaymentAmount, String downPaymentRatio,String loanAmount) {
        Map<String,Object> data = new HashMap<>(4);
        data.put("carAppAmount",carAppAmount);
        data.put("downPaymentAmount",downPaymentAmount);
        data.put("downPaymentRatio",downPaymentRatio);
        data.put("loanAmount",loanAmount);
        this.carPolicyMap = data;
    }

    /**
     * Totals, including the repayment plan detail, are all strings; the plan is kept as a single
     * value, not split into rows.
     */
    public void setTotalMap(String loanAmountTotal, String downPaymentAmountTotal, String downPaymentRatioTotal,
                            String finalPaymentAmount, String finalPaymentRatio,String loanRepayPlanDetail) {
        Map<String,Object> data = new HashMap<>(6);
        data.put("loanAmountTotal",loanAmountTotal);
        data.put("downPaymentAmountTotal",downPaymentAmountTotal);
        data.put("downPaymentRatioTotal",downPaymentRatioTotal);
        data.put("finalPaymentAmount",finalPaymentAmount);
        data.put("finalPaymentRatio",finalPaymentRatio);
        data.put("loanRepayPlanDetail",loanRepayPlanDetail);
        this.totalMap = data;
    }
}
