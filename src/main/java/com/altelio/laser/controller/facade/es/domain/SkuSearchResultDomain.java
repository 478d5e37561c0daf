/*
 * Holds one SKU search hit, with public fields that Lombok @Data also wraps in accessors.
 */
package com.altelio.laser.controller.facade.es.domain;

import lombok.Data;

@Data
public class SkuSearchResultDomain {
    public String skuId;
    public String skuName;
    public String goodsName;
}
