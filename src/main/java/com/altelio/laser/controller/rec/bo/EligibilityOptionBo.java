/*
 * Mutable bean for one selectable option of a column: an id, a business code, a name, a memo and
 * an image link. Each field except the id has a @ColumnName label, and access goes through plain
 * getters and setters with no validation. Nothing in this class ties an option to a column or a
 * column type, so that link must be kept by whoever builds or stores these objects.
 */
package com.altelio.laser.controller.rec.bo;

import com.talvibex.laser.service.esb.annotation.ColumnName;

public class EligibilityOptionBo {

    private Integer questproOptionId;
    @ColumnName("业务代码")
    private String questproOptionCode;
    @ColumnName("栏目选项名称")
    private String questproOptionName;
    @ColumnName("栏目选项说明")
    private String questproOptionMemo;
    /**
     * The image link is stored as a plain string; no format or reachability check is made when it
     * is set.
     */
    @ColumnName("栏目选项图片")
    private String questproOptionUrl;

    public Integer getQuestproOptionId() {
        return questproOptionId;
    }

    public void setQuestproOptionId(Integer questproOptionId) {
        this.questproOptionId = questproOptionId;
    }

    public String getQuestproOptionCode() {
        return questproOptionCode;
    }

    public void setQuestproOptionCode(String questproOptionCode) {
        this.questproOptionCode = questproOptionCode;
    }

    public String getQuestproOptionName() {
        return questproOptionName;
    }

    public void setQuestproOptionName(String questproOptionName) {
        this.questproOptionName = questproOptionName;
    }

    public String getQuestproOptionMemo() {
        return questproOptionMemo;
    }

    public void setQuestproOptionMemo(String questproOptionMemo) {
        this.questproOptionMemo = questproOptionMemo;
    }

    public String getQuestproOptionUrl() {
        return questproOptionUrl;
    }

    public void setQuestproOptionUrl(String questproOptionUrl) {
        this.questproOptionUrl = questproOptionUrl;
    }

    @Override
    public String toString() {
        // Builds a readable dump of all five fields, quoting the strings; null fields print as the
        // text null, so this works on a partly filled bean.
        return "EligibilityOptionBo{" +
                "questproOptionId=" + questproOptionId +
                ", questproOptionCode='" + questproOptionCode + '\'' +
                ", questproOptionName='" + questproOptionName + '\'' +
                ", questproOptionMemo='" + questproOptionMemo + '\'' +
                ", questproOptionUrl='" + questproOptionUrl + '\'' +
                '}';
    }
}
