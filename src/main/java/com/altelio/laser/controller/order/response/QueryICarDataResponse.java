/*
 * Groups an iCar order's data into six string-keyed maps: customer basics, sales, car, customer
 * credit policy, car credit policy and totals. Each setter takes plain values and builds a new map
 * whose keys match its parameter names, the same names as the flat fields of
 * NewQueryICarDataResponse. No setter accepts a ready map. A map stays null until its setter is
 * called.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QueryICarDataResponse extends BaseResponse implements Serializable {

    /**
     * 客户基础信息
     */
    private Map<String, Object> custBaseInfoMap;

    /**
     * 销售信息
     */
    private Map<String, Object> salesInfoMap;

    /**
     * 车辆信息
     */
    private Map<String, Object> carInfoMap;

    /**
     * 信贷政策，客户
     */
    private Map<String, Object> creditPolicyMap;

    /**
     * 信贷政策，车辆
     */
    private Map<String, Object> carPolicyMap;

    /**
     * 信贷政策，汇总
     */
    private Map<String, Object> totalMap;


    //客户基础信息
    public Map<String, Object> getCustBaseInfoMap() {
        // Each getter returns the stored map itself, so a caller's changes show up in this
        // response. A later setter call swaps in a new map instead of changing the old one.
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

    public void setCustBaseInfoMap(String idNo, String phone) {
        // Every value is stored as given; a null argument becomes a null value under its key,
        // because HashMap allows null values.
        Map<String, Object> map = new HashMap<>(2);
        map.put("idNo", idNo);
        map.put("phone", phone);
        this.custBaseInfoMap = map;
    }

    public void setSalesInfoMap(String sellerName, String drawerName, String secondNetwork) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("sellerName", sellerName);
        map.put("drawerName", drawerName);
        map.put("secondNetwork", secondNetwork);
        this.salesInfoMap = map;
    }

    public void setCarInfoMap(String brand, String manufacturer, String year, String automotiveStyling, String carbodyType, String totalMass,
                              String catCoachAmount) {
        // The constructor argument is only a starting capacity, not a limit. With the default 0.75
        // load factor, a capacity of 7 rounds up to a table of 8 with a threshold of 6. The
        // seventh put therefore still triggers one resize.
        Map<String, Object> map = new HashMap<>(7);
        map.put("brand", brand);
        map.put("manufacturer", manufacturer);
        map.put("year", year);
        map.put("automotiveStyling", automotiveStyling);
        map.put("carbodyType", carbodyType);
        map.put("totalMass", totalMass);
        map.put("catCoachAmount", catCoachAmount);
        this.carInfoMap = map;
    }
    
    public void setCreditPolicyMap(String loanTerm, String productName, String custRate, String repayMode) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("loanTerm", loanTerm);
        map.put("productName", productName);
        map.put("custRate", custRate);
        map.put("repayMode", repayMode);
        this.creditPolicyMap = map;
    }

    public void setCarPolicyMap(String carAppAmount, String downPaymentAmount, String downPaymentRatio, String loanAmount) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("carAppAmount", carAppAmount);
        map.put("downPaymentAmount", downPaymentAmount);
        map.put("downPaymentRatio", downPaymentRatio);
        map.put("loanAmount", loanAmount);
        this.carPolicyMap = map;
    }

    public void setTotalMap(String loanAmountTotal, String downPaymentAmountTotal, String downPaymentRatioTotal,
                            String finalPaymentAmount, String finalPaymentRatio, String loanRepayPlanDetail) {
        // The totals map's keys, such as finalPaymentRatio and loanRepayPlanDetail, are values the
        // caller passes in; none of them is computed from the other maps.
        Map<String, Object> map = new HashMap<>(6);
        map.put("loanAmountTotal", loanAmountTotal);
        map.put("downPaymentAmountTotal", downPaymentAmountTotal);
        map.put("downPaymentRatioTotal", downPaymentRatioTotal);
        map.put("finalPaymentAmount", finalPaymentAmount);
        map.put("finalPaymentRatio", finalPaymentRatio);
        map.put("loanRepayPlanDetail", loanRepayPlanDetail);
        this.totalMap = map;
    }
}
