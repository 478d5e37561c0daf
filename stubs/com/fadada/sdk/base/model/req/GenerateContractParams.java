package com.fadada.sdk.base.model.req;

/**
 * Stand-in for GenerateContractParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request to fill a contract template; only the fields the callers set, read by the in-memory clients.
 */
public class GenerateContractParams {

    private String templateId;
    private String contractId;
    private String fillType;
    private String docTitle;
    private String fontSize;
    private String fontType;
    private String parameterMap;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getFillType() {
        return fillType;
    }

    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public String getParameterMap() {
        return parameterMap;
    }

    public void setParameterMap(String parameterMap) {
        this.parameterMap = parameterMap;
    }
}
