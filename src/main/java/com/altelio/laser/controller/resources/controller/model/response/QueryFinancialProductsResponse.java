/*
 * Generic response that adds a product list, with element type T chosen by the caller, to the
 * fields inherited from BaseResponse. It stays Serializable, and the list is null until set.
 */
package com.altelio.laser.controller.resources.controller.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 金融产品查询返回信息
 */
public class QueryFinancialProductsResponse<T> extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 5826413705934729415L;

    /** 金融产品列表 */
    private List<T> productList;

    public List<T> getProductList() {
        return productList;
    }

    public void setProductList(List<T> productList) {
        this.productList = productList;
    }
}
