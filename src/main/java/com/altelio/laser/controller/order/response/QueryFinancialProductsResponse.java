/*
 * Response to a product-list query that adds three product lists to the return code and message of
 * BaseResponse: all products, standard-loan products and interest-subsidised products. Callers
 * mark the outcome with success or fail, which set the code and the message together.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;
import java.util.List;

/**
 * 金融产品列表查询返回：全部产品、标准贷款产品、贴息贷款产品
 */
public class QueryFinancialProductsResponse<T> extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 成功返回码 */
    private static final String SUCCESS_CODE = "000000";
    /** 失败返回码 */
    private static final String FAIL_CODE = "-1";

    /** 金融产品 */
    private List<T> productList;
    /** 标准贷款产品 */
    private List<T> bzProductList;
    /** 贴息贷款产品 */
    private List<T> txProductList;

    public QueryFinancialProductsResponse() {
    }

    public QueryFinancialProductsResponse(String retCode, String retMessage) {
        super(retCode, retMessage);
    }

    /**
     * 置为成功
     *
     * @param retMessage 成功信息
     */
    public void success(String retMessage) {
        // Overwrites any earlier code, so whichever of success or fail is called last decides the
        // outcome.
        setRetCode(SUCCESS_CODE);
        setRetMessage(retMessage);
    }

    /**
     * 置为失败
     *
     * @param retMessage 失败信息
     */
    public void fail(String retMessage) {
        setRetCode(FAIL_CODE);
        setRetMessage(retMessage);
    }

    public List<T> getProductList() {
        return productList;
    }

    public void setProductList(List<T> productList) {
        this.productList = productList;
    }

    public List<T> getBzProductList() {
        return bzProductList;
    }

    public void setBzProductList(List<T> bzProductList) {
        this.bzProductList = bzProductList;
    }

    public List<T> getTxProductList() {
        return txProductList;
    }

    public void setTxProductList(List<T> txProductList) {
        this.txProductList = txProductList;
    }
}
