/*
 * Contract for the risk-check service: a risk threshold, a switch for verification, and two
 * analysis entry points.
 */
package com.altelio.laser.controller.facade.oc.alirisk.service;

import com.altelio.laser.controller.facade.oc.alirisk.entity.AliyunRiskRequest;
import com.altelio.laser.controller.facade.oc.alirisk.entity.AliyunRiskResponse;
import com.altelio.laser.controller.facade.oc.alirisk.processor.AliyunRiskRequestProcessor;

import java.math.BigDecimal;

public interface AliyunRiskService {

    /**
     * 风险阈值
     */
    BigDecimal threshold();

    /**
     * 是否开启校验
     */
    Integer isVerify();

    AliyunRiskResponse analysis(AliyunRiskRequest aliyunRiskRequest) throws Exception;

    /**
     * Same analysis, but the caller chooses the processor that writes the parameters into the
     * outgoing request.
     */
    AliyunRiskResponse analysis(AliyunRiskRequest aliyunRiskRequest, AliyunRiskRequestProcessor aliyunRiskRequestProcessor) throws Exception;
}
