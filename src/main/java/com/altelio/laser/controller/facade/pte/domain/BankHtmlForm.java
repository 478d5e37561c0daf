/*
 * Holds three strings for a bank payment form: a trade sequence number, the address the form is
 * submitted to, and the form markup itself. Each has a plain getter and setter with no checks, so
 * any of them may be null.
 */
package com.altelio.laser.controller.facade.pte.domain;

import java.io.Serializable;

/**
 * 银行支付表单
 */
public class BankHtmlForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 交易流水号 */
    private String ptradeSeqno;

    /** 提交地址 */
    private String actionUrl;

    /** 支付表单 */
    private String htmlStr;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
