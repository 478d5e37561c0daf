/*
 * Holds one risk-check call: signed-request string fields, the target detection service and its
 * parameters; Lombok @Data generates the accessors.
 */
package com.altelio.laser.controller.facade.oc.alirisk.entity;

import com.altelio.laser.controller.facade.oc.alirisk.entity.process.BaseAliyunRiskParams;
import lombok.Data;

@Data
public class AliyunRiskRequest {

    private String format;
    private String version;
    private String accessKeyId;
    private String signature;
    private String signatureMethod;
    private String timestamp;
    private String signatureVersion;
    private String signatureNonce;
    private String action;

    private ServiceEnum serviceEnum;

    /**
     * Holds any subclass of BaseAliyunRiskParams; DefaultAliyunRiskRequestProcessor serializes its
     * properties to JSON.
     */
    private BaseAliyunRiskParams baseAliyunRiskParams;
}
