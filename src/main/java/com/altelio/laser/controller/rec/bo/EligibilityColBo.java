/*
 * Mutable bean for one eligibility column. It holds the column's id, code and name, a memo, the
 * recruit code it is tied to, a saved raw value and a parsed value of any type. It also holds the
 * column-type record, both as a code string and as an EligibilityColTypeBo instance. Most fields
 * carry a @ColumnName label, and all state is read and written through plain getters and setters
 * with no checks. toString prints every field.
 */
package com.altelio.laser.controller.rec.bo;

import com.talvibex.laser.service.esb.annotation.ColumnName;

public class EligibilityColBo {
    private Integer questtempListId;
    @ColumnName("业务代码")
    private String questtempListCode;
    @ColumnName("栏目名称")
    private String questtempListName;
    /**
     * This label is a field reference rather than a caption like the others; in this class memo is
     * still handled as an ordinary string.
     */
    @ColumnName("= rec_recruit.recruitOtherType")
    private String memo;
    @ColumnName("招募 外键")
    private String recruitCode;
    /**
     * The value is kept as the raw saved string; its parsed counterpart is stored separately in
     * colAnalysisValue and is not derived from it here.
     */
    @ColumnName("栏目保存的值")
    private String colValue;
    /**
     * Typed as Object, so any value or null can be stored and callers must cast on read; toString
     * prints it through its own toString.
     */
    @ColumnName("栏目解析值")
    private Object colAnalysisValue;
    /**
     * This code duplicates the type reference held in eligibilityColTypeBo, and nothing in this
     * class keeps the two in step, so setting one leaves the other unchanged.
     */
    @ColumnName("栏目类型外键")
    private String questproCode;
    @ColumnName("栏目类型")
    private EligibilityColTypeBo eligibilityColTypeBo;

    public Integer getQuesttempListId() {
        return questtempListId;
    }

    public void setQuesttempListId(Integer questtempListId) {
        this.questtempListId = questtempListId;
    }

    public String getQuesttempListCode() {
        return questtempListCode;
    }

    public void setQuesttempListCode(String questtempListCode) {
        this.questtempListCode = questtempListCode;
    }

    public String getQuesttempListName() {
        return questtempListName;
    }

    public void setQuesttempListName(String questtempListName) {
        this.questtempListName = questtempListName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRecruitCode() {
        return recruitCode;
    }

    public void setRecruitCode(String recruitCode) {
        this.recruitCode = recruitCode;
    }

    public String getColValue() {
        return colValue;
    }

    public void setColValue(String colValue) {
        this.colValue = colValue;
    }

    public Object getColAnalysisValue() {
        return colAnalysisValue;
    }

    public void setColAnalysisValue(Object colAnalysisValue) {
        this.colAnalysisValue = colAnalysisValue;
    }

    public String getQuestproCode() {
        return questproCode;
    }

    public void setQuestproCode(String questproCode) {
        this.questproCode = questproCode;
    }

    public EligibilityColTypeBo getEligibilityColTypeBo() {
        return eligibilityColTypeBo;
    }

    public void setEligibilityColTypeBo(EligibilityColTypeBo eligibilityColTypeBo) {
        this.eligibilityColTypeBo = eligibilityColTypeBo;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the id, the parsed value and the
        // nested type bean are printed bare; null fields appear as the text null.
        return "EligibilityColBo{" +
                "questtempListId=" + questtempListId +
                ", questtempListCode='" + questtempListCode + '\'' +
                ", questtempListName='" + questtempListName + '\'' +
                ", memo='" + memo + '\'' +
                ", recruitCode='" + recruitCode + '\'' +
                ", colValue='" + colValue + '\'' +
                ", colAnalysisValue=" + colAnalysisValue +
                ", questproCode='" + questproCode + '\'' +
                ", eligibilityColTypeBo=" + eligibilityColTypeBo +
                '}';
    }
}
