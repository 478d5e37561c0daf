/*
 * Maps one promotion id to the shopping-goods entries grouped under it, in the shape that JSON
 * arrays of such groups are bound into; main builds a two-group sample, binds it through
 * JsonUtil's normal binder and prints each promotion id followed by its goods ids.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;

public class OcShoppingGoodsPmList {
    /**
     * As a primitive int it starts at 0 and can't be null, so an absent id cannot be told apart
     * from an explicit 0.
     */
    private int promotionId;
    private List<OcShoppingGoodsId> shoppingGoodsIdList;

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public List<OcShoppingGoodsId> getShoppingGoodsIdList() {
        return shoppingGoodsIdList;
    }

    public void setShoppingGoodsIdList(List<OcShoppingGoodsId> shoppingGoodsIdList) {
        this.shoppingGoodsIdList = shoppingGoodsIdList;
    }

   public static void main(String[] args ) {
       String json ="[\n" +
               "{\n" +
               "\"promotionId\": 2,\n" +
               "\"shoppingGoodsIdList\": [\n" +
               "{\n" +
               "\"shoppingGoodsId\": 3\n" +
               "},\n" +
               "{\n" +
               "\"shoppingGoodsId\": 4\n" +
               "}\n" +
               "]\n" +
               "},\n" +
               "{\n" +
               "\"shoppingGoodsIdList\": [\n" +
               "{\n" +
               "\"shoppingGoodsId\": 5\n" +
               "},\n" +
               "{\n" +
               "\"shoppingGoodsId\": 6\n" +
               "},\n" +
               "{\n" +
               "\"shoppingGoodsId\": 7\n" +
               "}\n" +
               "]\n" +
               "}\n" +
               "]";
       // The element class tells the binder what to build; the raw List cast assigns the result
       // without a compile-time type check.
       List<OcShoppingGoodsPmList> result=(List) JsonUtil.buildNormalBinder().getJsonToList(json, OcShoppingGoodsPmList.class);
       for(OcShoppingGoodsPmList pmList:result){
           System.out.println(pmList.getPromotionId());
           List<OcShoppingGoodsId>  goodsIdList=pmList.getShoppingGoodsIdList();
           for(OcShoppingGoodsId goodsId:goodsIdList){
               System.out.println(goodsId.getShoppingGoodsId());
           }
       }
   }
}
