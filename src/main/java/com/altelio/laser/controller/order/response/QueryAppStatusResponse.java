/*
 * Carries an application's approval status: a result, its description and a list of status nodes.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QueryAppStatusResponse extends BaseResponse implements Serializable {
    private String result; //返回结果
    private String resultDescribe; //结果描述
    private List<AppStatusInfoNode> arrayInfos; //审批状态信息列表


    /**
     * Declaring the two-argument constructor removes Java's implicit default constructor, so this
     * empty one keeps no-argument construction available.
     */
    public QueryAppStatusResponse() {

    }

    public QueryAppStatusResponse(String code, String message) {
        super(code, message);
    }
}
