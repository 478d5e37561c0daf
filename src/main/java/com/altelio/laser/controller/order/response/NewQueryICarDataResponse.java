package com.altelio.laser.controller.order.response;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Every field is a String, amounts and ratios included, so values pass through as given and no
 * number parsing or rounding happens here.
 */
@Getter
@Setter
public class NewQueryICarDataResponse extends BaseResponse implements Serializable {

    private String icarOrderNo; //订单id

    private String idNo;    //身份证号码

    private String phone;   //手机号

    private String custName;    //客户姓名

    /**
     * 销售信息
     */
    private String sellerName;  //顾问姓名

    private String drawerName;  //开票专员姓名

    private String secondNetwork;   //微车金融其二级网点id

    /**
     * 车辆信息
     */
    private String icarStyleCode;   //微车车型款id

    private String brand;   //品牌名称

    private String manufacturer;    //汽车主机厂

    private String year;    //车型年款

    private String automotiveStyling;   //车型款式

    private String carbodyType; //车身型式

    /**
     * Held as text in kilograms; callers that compare or add masses must parse it first.
     */
    private String totalMass;   //总质量 单位公斤kg

    /**
     * Held as text in yuan, like the other amount fields below that say 单位元.
     */
    private String catCoachAmount;    //车辆指导价 单位元

    private String productNo;   //产品id

    private String loanTerm;    //分期期数

    private String productName; //金融产品名称

    private String custRate;    //客户费率

    private String repayMode;   //还款方式

    private String carAppAmount;    //车辆申请金额 单位元

    private String downPaymentAmount;   //首付金额 单位元

    private String downPaymentRatio;    //首付比例

    private String loanAmount;  //车贷贷款金额 单位元

    /**
     * No unit is stated here, unlike the car-only amounts above, so callers should not assume yuan
     * without checking.
     */
    private String applyAmountTotal;    //总贷款申请金额

    private String loanAmountTotal; //总贷款金额

    private String downMonthlyPayment; //月供

    private String downPaymentAmountTotal;  //总首付金额

    private String downPaymentRatioTotal;   //总首付比例

    private String finalPaymentAmount;  //尾款金额

    private String finalPaymentRatio;   //尾款比例

    private String loanRepayPlanDetail; //还款详情

    private String orderDetailUrl;  //订单详情链接

    /**
     * Filled only for the low-down-payment loan order flow; other flows may leave it null.
     */
    private String carColor;    //车辆颜色id：贷款购车低首付下单专用

    private String carColorName;    //车辆颜色名称：贷款购车低首付下单专用

}
