package constant;

/**
 * 竞价常量
 */
public class AuctionConstants {

    /** 竞价状态：新增 */
    public static final Integer AUCTION_STATE_0 = 0;
    /** 竞价状态：终止 */
    public static final Integer AUCTION_STATE_2 = 2;

    /** 报名状态：审核通过 */
    public static final Integer AUCTION_ENROLL_STATE_1 = 1;
    /** 报名状态：审核不通过 */
    public static final Integer AUCTION_ENROLL_STATE_2 = 2;
    /** 报名状态：已缴保证金 */
    public static final Integer AUCTION_ENROLL_STATE_3 = 3;

    /** 保证金状态：已缴 */
    public static final Integer AUCTION_ENROLL_D_STATE_1 = 1;

    /** 资格状态：待审核 */
    public static final Integer AUCTION_ENROLL_Q_STATE_0 = 0;
    /** 资格状态：审核通过 */
    public static final Integer AUCTION_ENROLL_Q_STATE_1 = 1;
    /** 资格状态：审核不通过 */
    public static final Integer AUCTION_ENROLL_Q_STATE_2 = 2;

    /** 转账小类：单品保证金补款 */
    public static final String TRANS_TYPE_T20 = "T20";
    /** 转账小类：单品保证金冻结 */
    public static final String TRANS_TYPE_T21 = "T21";
    /** 转账小类：单品保证金解冻 */
    public static final String TRANS_TYPE_T22 = "T22";
    /** 转账小类：单品保证金提现 */
    public static final String TRANS_TYPE_T23 = "T23";

    /** 账户资金类型：冻结资金 */
    public static final String ACCOUNT_FUND_TYPE_07 = "07";
    /** 账户资金类型：基本资金 */
    public static final String ACCOUNT_FUND_TYPE_08 = "08";
}
