/*
 * Wraps a single shopping-goods identifier string for serialization; the getter and setter pass it
 * through unchanged, and null is allowed.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;

/**
 * 购物车商品ID
 */
public class OcShoppingGoodsId implements Serializable {

    /** shoppingGoodsId */
    private String shoppingGoodsId;

    public String getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public void setShoppingGoodsId(String shoppingGoodsId) {
        this.shoppingGoodsId = shoppingGoodsId;
    }
}
