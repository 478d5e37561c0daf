/*
 * Holds the financing progress shown for an order as two groups of stages: submission and
 * down-payment balance when no loan exists yet, and loan application and disbursement once one
 * does. Each stage has a node title, tips text and time. Setting a stage's time also fills in its
 * fixed title and tips.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok does not generate a setter whose name is already declared, so the four time setters below
 * replace the generated ones. The node and tips fields still get plain generated setters.
 */
@Data
public class FinancialProgressListResponse extends BaseResponse implements Serializable {
    /**
     * 未产生贷款时的提示字段start
     */
    private String submitApproveNode;
    private String submitApproveTips;
    private String submitApproveTime;

    private String balancePaymentNode;
    private String balancePaymentTips;
    private String balancePaymentTime;
    /**
     * end
     */

    /**
     * 已产生贷款时的提示字段start
     */
    private String loanApplyNode;
    private String loanApplyTips;
    private String loanApplyTime;

    private String loanSuccessNode;
    private String loanSuccessTips;
    private String loanSuccessTime;
    /**
     * end
     */

    public void setSubmitApproveTime(String submitApproveTime) {
        this.submitApproveTime = submitApproveTime;
        // Calling a generated node or tips setter after this one overrides the fixed text, but
        // calling this setter again puts the fixed text back.
        this.submitApproveNode = "金融申请审核";
        this.submitApproveTips = "贷款审批申请已提交,请耐心等待审核结果";
    }
    public void setBalancePaymentTime(String balancePaymentTime) {
        this.balancePaymentTime = balancePaymentTime;
        this.balancePaymentNode = "首付尾款已支付";
        this.balancePaymentTips = "您的首付尾款已支付成功，请尽快完成贷款合同签署";
    }

    public void setLoanApplyTime(String loanApplyTime) {
        this.loanApplyTime = loanApplyTime;
        this.loanApplyNode = "金融贷款放款审核通过";
        this.loanApplyTips = "请耐心等待放款结果";
    }

    public void setLoanSuccessTime(String loanSuccessTime) {
        this.loanSuccessTime = loanSuccessTime;
        this.loanSuccessNode = "金融贷款放款成功";
        this.loanSuccessTips = "恭喜您的金融贷款已办理成功";
    }


}
