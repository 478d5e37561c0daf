/*
 * Mutable bean for one column type: id, business code, name and a type code. EligibilityColBo
 * refers to it both by questproCode and by holding an instance. Fields are reached only through
 * unchecked getters and setters.
 */
package com.altelio.laser.controller.rec.bo;

import com.talvibex.laser.service.esb.annotation.ColumnName;

public class EligibilityColTypeBo {

    private Integer questproId;
    @ColumnName("业务代码")
    private String questproCode;
    @ColumnName("栏目名称")
    private String questproName;
    /**
     * The label lists numeric type codes, but the field is a String, so comparisons must use
     * string values such as "0" rather than integers.
     */
    @ColumnName("栏目类型，0：文本，1：下拉（静态数据）2单选3多选4日期 ...")
    private String questproType;

    public Integer getQuestproId() {
        return questproId;
    }

    public void setQuestproId(Integer questproId) {
        this.questproId = questproId;
    }

    public String getQuestproCode() {
        return questproCode;
    }

    public void setQuestproCode(String questproCode) {
        this.questproCode = questproCode;
    }

    public String getQuestproName() {
        return questproName;
    }

    public void setQuestproName(String questproName) {
        this.questproName = questproName;
    }

    public String getQuestproType() {
        return questproType;
    }

    public void setQuestproType(String questproType) {
        this.questproType = questproType;
    }

    @Override
    public String toString() {
        // Prints all four fields, quoting the string ones and printing null fields as the text
        // null.
        return "EligibilityColTypeBo{" +
                "questproId=" + questproId +
                ", questproCode='" + questproCode + '\'' +
                ", questproName='" + questproName + '\'' +
                ", questproType='" + questproType + '\'' +
                '}';
    }
}
