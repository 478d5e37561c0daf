/*
 * Request for looking up supported cities, with accessors generated by Lombok @Data; checkRequire
 * decides which fields are required from open_flag.
 */
package com.altelio.laser.controller.order.request;

import com.talvibex.laser.service.tool.util.StringUtils;
import lombok.Data;

import java.io.Serializable;

/**
 * 查询可支持的城市
 */
@Data
public class QueryCityShopFinMQryRequest extends BaseRequest implements Serializable {

    private String channelID;

    private String city_code;

    private String shop_code;

    private String open_flag;

    // open_flag 为 "1" 时还需要 shop_code
    public boolean checkRequire() {
        if ("1".equals(this.open_flag)) {
            // With open_flag equal to "1", its own test always passes, so city_code and shop_code
            // decide the result; channelID is never checked.
            return StringUtils.isNotBlank(this.city_code) && StringUtils.isNotBlank(this.shop_code) && StringUtils.isNotBlank(this.open_flag);
        } else {
            // Example: open_flag "0" with city_code set passes even though shop_code is blank.
            return StringUtils.isNotBlank(this.city_code) && StringUtils.isNotBlank(this.open_flag);
        }
    }

}
