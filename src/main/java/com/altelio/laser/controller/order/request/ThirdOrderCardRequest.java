/*
 * Request for the code-point gift call, with accessors generated by Lombok @Data; checkRequired
 * decides whether the call's fields are filled in.
 */
package com.altelio.laser.controller.order.request;

import com.talvibex.laser.service.tool.util.StringUtils;
import lombok.Data;

import java.io.Serializable;

/**
 * 赠送码点
 */
@Data
public class ThirdOrderCardRequest extends BaseRequest implements Serializable {

    private String channelID;

    private String icard_order_no;

    private String app_no;

    private String name;

    private String order_time;

    private String order_branch;

    public boolean checkRequired() {
        // Requires five fields but not channelID, so a blank channelID still passes; the method is
        // named checkRequired, not checkRequire as in the sibling classes.
        if (StringUtils.isNotBlank(this.icard_order_no)
                && StringUtils.isNotBlank(this.app_no)
                && StringUtils.isNotBlank(this.name)
                && StringUtils.isNotBlank(this.order_time)
                && StringUtils.isNotBlank(this.order_branch)) {
            return true;
        }
        return false;
    }

}
