/*
 * Contract for copying a parameter object's content into an ExecuteRequestRequest.
 */
package com.altelio.laser.controller.facade.oc.alirisk.processor;

import com.aliyuncs.saf.model.v20180919.ExecuteRequestRequest;
import com.altelio.laser.controller.facade.oc.alirisk.entity.process.BaseAliyunRiskParams;

public interface AliyunRiskRequestProcessor {

    /**
     * Works by changing the given request in place.
     */
    void process(ExecuteRequestRequest executeRequestRequest, BaseAliyunRiskParams baseAliyunRiskParams);
}
