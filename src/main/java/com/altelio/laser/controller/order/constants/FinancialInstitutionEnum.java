/*
 * Binds each external lender operation to that lender's code and to the request path of the
 * operation, with a remark for display.
 */
package com.altelio.laser.controller.order.constants;

/**
 * 金融机构接口：编码为取接口地址的标志设置代码，requestUrl为接口路径
 */
public enum FinancialInstitutionEnum {
    /** 富邦申请状态查询 */
    FUBANG_APPLYQRYCARD("fubang", "/applyQryCard", "富邦申请状态查询"),
    /** 富邦埋点进件 */
    FUBANG_BURPOINTCARD("fubang", "/burPointCard", "富邦埋点进件"),
    /** 富邦城市门店金融方案查询 */
    FUBANG_CITYSHOPFINMQRY("fubang", "/cityShopFinMQry", "富邦城市门店金融方案查询"),
    /** 富邦分期详情查询 */
    FUBANG_TFINANINSTR("fubang", "/tFinanInStr", "富邦分期详情查询"),
    /** 富邦第三方订单进件 */
    FUBANG_THIRDORDERCARD("fubang", "/thirdOrderCard", "富邦第三方订单进件");

    /**
     * Several constants share this code, so the code does not identify a single constant and
     * cannot serve as a reverse lookup key.
     */
    private final String code;

    /**
     * Only a path starting with "/", not a full address.
     */
    private final String requestUrl;

    private final String remark;

    FinancialInstitutionEnum(String code, String requestUrl, String remark) {
        this.code = code;
        this.requestUrl = requestUrl;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRemark() {
        return remark;
    }
}
