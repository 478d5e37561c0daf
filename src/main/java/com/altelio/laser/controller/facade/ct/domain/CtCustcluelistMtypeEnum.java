/*
 * Lists five follower levels, each pairing a Chinese display name with an Integer code from 0
 * (region) to 4 (staff).
 */
package com.altelio.laser.controller.facade.ct.domain;

/**
 * @className: CtCustcluelistMtypeEnum
 * @description:  跟进者用户类型，大区小区经销商店长员工
 *
 */
public enum CtCustcluelistMtypeEnum {
    /**
     * 大区
     */
    REGION("大区", 0),
    /**
     * 小区
     */
    COMMUNITY("小区", 1),
    /**
     * 经销商
     */
    DEALER("经销商", 2),
    /**
     * 店长
     */
    SHOP_MANAGER("店长", 3),
    /**
     * 员工
     */
    STAFF("员工", 4);

    private final String mtypeName;
    /**
     * A boxed Integer rather than int, but every constant supplies a value, so getMtypeCode never
     * returns null.
     */
    private final Integer mtypeCode;

    CtCustcluelistMtypeEnum(String mtypeName, Integer mtypeCode) {
        this.mtypeName = mtypeName;
        this.mtypeCode = mtypeCode;
    }

    public String getMtypeName() {
        return mtypeName;
    }

    public Integer getMtypeCode() {
        return mtypeCode;
    }
}
