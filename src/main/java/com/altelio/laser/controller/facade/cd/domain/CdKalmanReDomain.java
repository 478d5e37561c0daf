/*
 * Holds just a card number and its password as two labelled String properties on top of
 * BaseDomain, without the batch, state or owner fields of CdCardplistDomain.
 */
package com.altelio.laser.controller.facade.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 卡密
 */
public class CdKalmanReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("卡号")
    private String cardpNumber;
    @ColumnName("密码")
    private String password;

    public String getCardpNumber() {
        return cardpNumber;
    }

    public void setCardpNumber(String cardpNumber) {
        this.cardpNumber = cardpNumber;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password text as given, with no encoding or validation.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
