/*
 * Holds shared constant values for callers to compare their own values against. Role, contract and
 * record codes are kept as strings, customer types as Integer objects, and an enum pairs each ERP
 * state number with a text label.
 */
package com.altelio.laser.controller.sg;

public class SgConstants {

    /**
     * 销售人员
     */
    public static final String ROLE_CODE_SALE = "1200535";
    /**
     * 查看本人信息权限
     */
    public static final String ROLE_CODE_SELF = "1299999";
    /**
     * 合同类型
     */
    public static final String CONTRACT_TYPE_31 = "31";
    /**
     * As with CONTRACT_TYPE_31, the string value is the digits in the constant's name.
     */
    public static final String CONTRACT_TYPE_34 = "34";
    /**
     * 营养品品牌经理角色编码
     */
    public static final String ROLE_CODE_BRAND_MANAGER = "1200525";
    /**
     * 营养品品牌总监角色编码
     */
    public static final String ROLE_CODE_BRAND_DIRECTOR = "1200524";
    /**
     * 营养品商务主管角色编码
     */
    public static final String ROLE_CODE_BUSINESS_SUPERVISOR = "1200511";
    /**
     * 营养品商务专员角色编码
     */
    public static final String ROLE_CODE_BUSINESS_SPECIALIST = "1200512";
    /**
     * 仓库管理人员角色编码
     */
    public static final String ROLE_CODE_ADMINISTRATORS = "1200443";
    /**
     * 客户类型
     */
    public static final Integer STORE_TYPE_f1 = -1;
    /**
     * The constants STORE_TYPE_01 through STORE_TYPE_10 hold 1 to 10 in order, after the -1
     * constant above.
     */
    public static final Integer STORE_TYPE_01 = 1;
    public static final Integer STORE_TYPE_02 = 2;
    public static final Integer STORE_TYPE_03 = 3;
    public static final Integer STORE_TYPE_04 = 4;
    public static final Integer STORE_TYPE_05 = 5;
    public static final Integer STORE_TYPE_06 = 6;
    public static final Integer STORE_TYPE_07 = 7;
    public static final Integer STORE_TYPE_08 = 8;
    public static final Integer STORE_TYPE_09 = 9;
    public static final Integer STORE_TYPE_10 = 10;
    /*
     * 同一事业部跟进记录内容
     */
    public static final String RECORD_TYPE_1 = "1";
    /*
     * 转移事业部跟进记录内容
     */
    public static final String RECORD_TYPE_2 = "2";
    /**
     * 分配跟进记录内容
     */
    public static final String RECORD_TYPE_3 = "3";

    /**
     * Each constant carries a numeric state from 21 to 23 and a display label. Nothing here maps a
     * number back to its constant, so such a lookup has to scan values().
     */
    public enum ErpState {
        STATE_21(21, "未录入"),
        STATE_22(22, "已录入"),
        STATE_23(23, "部分录入");

        private int state;
        private String desc;

        public int getState() {
            return state;
        }

        /**
         * This setter and setDesc change the enum constant itself, so a change is seen by every
         * user of that constant for the rest of the run.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Runs once per constant when the enum loads, storing the number and label from that
         * constant's declaration.
         */
        ErpState(int state, String desc) {
            this.state = state;
            this.desc = desc;
        }
    }
}
