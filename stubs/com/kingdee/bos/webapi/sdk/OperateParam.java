/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.OperateParam), which Maven Central does not
 * serve: the bills an operation (submit, audit, ...) works on, by number, and the organisation it runs in.
 */
package com.kingdee.bos.webapi.sdk;

import java.util.List;

public class OperateParam {

    private List<String> Numbers;

    private String CreateOrgId;

    public List<String> getNumbers() {
        return Numbers;
    }

    public OperateParam setNumbers(List<String> numbers) {
        this.Numbers = numbers;
        return this;
    }

    public String getCreateOrgId() {
        return CreateOrgId;
    }

    public OperateParam setCreateOrgId(String createOrgId) {
        this.CreateOrgId = createOrgId;
        return this;
    }
}
