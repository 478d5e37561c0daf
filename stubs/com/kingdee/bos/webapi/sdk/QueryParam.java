/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.QueryParam), which Maven Central does not
 * serve: a bill query, the form, the field keys (comma separated) and the filter.
 */
package com.kingdee.bos.webapi.sdk;

public class QueryParam {

    private String FormId;

    private String FieldKeys;

    private String FilterString;

    public String getFormId() {
        return FormId;
    }

    public QueryParam setFormId(String formId) {
        this.FormId = formId;
        return this;
    }

    public String getFieldKeys() {
        return FieldKeys;
    }

    public QueryParam setFieldKeys(String fieldKeys) {
        this.FieldKeys = fieldKeys;
        return this;
    }

    public String getFilterString() {
        return FilterString;
    }

    public QueryParam setFilterString(String filterString) {
        this.FilterString = filterString;
        return this;
    }
}
