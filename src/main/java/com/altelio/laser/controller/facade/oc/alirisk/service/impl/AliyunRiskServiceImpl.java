/*
 * Spring service that loads connection and scoring settings from aliyunRiskConf.properties at
 * startup, builds an SDK client from them, and runs risk-analysis calls through that client.
 * Spring injects the Environment through setEnvironment before the @PostConstruct init reads it.
 * Each analysis call has three steps: beforeRequest validates the input and builds a POST request,
 * a processor fills in the business parameters, and the client executes the request. afterRequest
 * then maps the SDK response onto AliyunRiskResponse. The threshold and isVerify values are parsed
 * once in init and handed back to callers unchanged.
 */
package com.altelio.laser.controller.facade.oc.alirisk.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.aliyuncs.saf.model.v20180919.ExecuteRequestRequest;
import com.aliyuncs.saf.model.v20180919.ExecuteRequestResponse;
import com.altelio.laser.controller.facade.oc.alirisk.entity.AliyunRiskRequest;
import com.altelio.laser.controller.facade.oc.alirisk.entity.AliyunRiskResponse;
import com.altelio.laser.controller.facade.oc.alirisk.entity.DomainStrEnum;
import com.altelio.laser.controller.facade.oc.alirisk.processor.AliyunRiskRequestProcessor;
import com.altelio.laser.controller.facade.oc.alirisk.processor.impl.DefaultAliyunRiskRequestProcessor;
import com.altelio.laser.controller.facade.oc.alirisk.service.AliyunRiskService;
import com.talvibex.laser.service.suppercore.supper.ObjectService;

import java.math.BigDecimal;

import javax.annotation.PostConstruct;

import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
@PropertySource("classpath:/aliyunRiskConf.properties")
public class AliyunRiskServiceImpl extends ObjectService implements AliyunRiskService, EnvironmentAware {

    /**
     * Set by Spring through setEnvironment and read only in init, so init depends on that callback
     * having run first.
     */
    private Environment environment;
    /**
     * Stays null when the property is blank or only whitespace, and beforeRequest then passes that
     * null to every request.
     */
    protected Integer readTimeout;
    protected BigDecimal threshold;
    protected Integer isVerify;
    protected IAcsClient acsClient;
    /**
     * Used by the one-argument analysis; the two-argument overload ignores it in favour of the
     * caller's processor.
     */
    protected AliyunRiskRequestProcessor aliyunRiskRequestProcessor = new DefaultAliyunRiskRequestProcessor();

    public AliyunRiskServiceImpl() {

    }

    @PostConstruct
    public void init() {
        String regionId = this.environment.getProperty("aliyun.risk.regionId");
        String acesskeyId = this.environment.getProperty("aliyun.risk.acesskeyId");
        String secertKey = this.environment.getProperty("aliyun.risk.secertKey");
        String readTimeout = this.environment.getProperty("aliyun.risk.readTimeout");
        String threshold = this.environment.getProperty("aliyun.risk.threshold");
        String isVerify = this.environment.getProperty("aliyun.risk.isVerify");
        // Only absence is rejected here. An empty isVerify or threshold gets past this check and
        // then fails in parsing with a NumberFormatException, while an empty readTimeout is
        // tolerated.
        if (regionId == null || acesskeyId == null || secertKey == null || readTimeout == null || threshold == null || isVerify == null) {
            throw new IllegalArgumentException("ali risk info is null");
        }
        // isVerify is parsed without trimming, so " 1" throws, whereas readTimeout below is
        // trimmed first, so " 3000 " becomes 3000.
        this.isVerify = Integer.parseInt(isVerify);
        // BigDecimal keeps the written scale exactly: "0.80" stays 0.80 and is not rounded to a
        // double.
        this.threshold = new BigDecimal(threshold);
        if (!readTimeout.trim().isEmpty()) {
            this.readTimeout = Integer.parseInt(readTimeout.trim());
        }
        IClientProfile profile = DefaultProfile.getProfile(regionId, acesskeyId, secertKey);
        // The endpoint for product "saf" is registered before the client is created, and it always
        // uses the non-VPC domain because init passes false.
        DefaultProfile.addEndpoint(regionId, "saf", getDomain(false, regionId));
        this.acsClient = new DefaultAcsClient(profile);
    }

    @Override
    public BigDecimal threshold() {
        return this.threshold;
    }

    @Override
    public Integer isVerify() {
        return this.isVerify;
    }

    @Override
    public AliyunRiskResponse analysis(AliyunRiskRequest aliyunRiskRequest) throws Exception {
        // The processor mutates the request in place, so it must run after beforeRequest has
        // created the request and before the client sends it.
        ExecuteRequestRequest executeRequestRequest = beforeRequest(aliyunRiskRequest);
        this.aliyunRiskRequestProcessor.process(executeRequestRequest, aliyunRiskRequest.getBaseAliyunRiskParams());
        ExecuteRequestResponse executeRequestResponse = this.acsClient.getAcsResponse(executeRequestRequest);
        AliyunRiskResponse aliyunRiskResponse = afterRequest(executeRequestResponse);
        this.logger.info("阿里云风险识别响应： {}", aliyunRiskResponse);
        return aliyunRiskResponse;
    }

    @Override
    public AliyunRiskResponse analysis(AliyunRiskRequest aliyunRiskRequest, AliyunRiskRequestProcessor aliyunRiskRequestProcessor) throws Exception {
        ExecuteRequestRequest executeRequestRequest = beforeRequest(aliyunRiskRequest);
        aliyunRiskRequestProcessor.process(executeRequestRequest, aliyunRiskRequest.getBaseAliyunRiskParams());
        ExecuteRequestResponse executeRequestResponse = this.acsClient.getAcsResponse(executeRequestRequest);
        AliyunRiskResponse aliyunRiskResponse = afterRequest(executeRequestResponse);
        this.logger.info("阿里云风险识别响应： {}", aliyunRiskResponse);
        return aliyunRiskResponse;
    }

    protected ExecuteRequestRequest beforeRequest(AliyunRiskRequest aliyunRiskRequest) {
        // Both checks run before any request object exists, so invalid input never reaches the
        // client.
        if (null == aliyunRiskRequest.getServiceEnum()) {
            throw new IllegalArgumentException("service type not null");
        }
        if (null == aliyunRiskRequest.getBaseAliyunRiskParams()) {
            throw new IllegalArgumentException("biz params is not null");
        }

        ExecuteRequestRequest executeRequestRequest = new ExecuteRequestRequest();
        executeRequestRequest.setMethod(MethodType.POST);
        executeRequestRequest.setService(aliyunRiskRequest.getServiceEnum().getValue());
        executeRequestRequest.setReadTimeout(this.readTimeout);
        return executeRequestRequest;
    }

    protected AliyunRiskResponse afterRequest(ExecuteRequestResponse executeRequestResponse) {
        // Converts by serialising the SDK response to JSON and parsing it back, so only properties
        // whose names match fields of AliyunRiskResponse are carried over.
        return JSONObject.parseObject(JSONObject.toJSONString(executeRequestResponse), AliyunRiskResponse.class);
    }

    /**
     * For a region matching SHANG_HAI, HANG_ZHOU, SHEN_ZHEN, ZHANG_JIA_KOU or BEI_JING, the result
     * is PRODUCT + SUFFIX, with VPC inserted between them when vpcType is true. The region itself
     * never appears in the result. Any other region returns DEFAULT, ignoring vpcType.
     */
    protected String getDomain(boolean vpcType, String region) {
        String domain = DomainStrEnum.PRODUCT.getStr();
        if (vpcType) {
            domain = domain + DomainStrEnum.VPC.getStr();
        }
        if (DomainStrEnum.SHANG_HAI.getStr().equals(region)) {
            return domain + DomainStrEnum.SUFFIX.getStr();
        }
        if (DomainStrEnum.HANG_ZHOU.getStr().equals(region)) {
            return domain + DomainStrEnum.SUFFIX.getStr();
        }
        if (DomainStrEnum.SHEN_ZHEN.getStr().equals(region)) {
            return domain + DomainStrEnum.SUFFIX.getStr();
        }
        if (DomainStrEnum.ZHANG_JIA_KOU.getStr().equals(region)) {
            return domain + DomainStrEnum.SUFFIX.getStr();
        }
        if (DomainStrEnum.BEI_JING.getStr().equals(region)) {
            return domain + DomainStrEnum.SUFFIX.getStr();
        }
        return DomainStrEnum.DEFAULT.getStr();
    }

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * beforeRequest reads the field on every call, so calling this after init changes the timeout
     * of later requests.
     */
    public void setReadTimeout(Integer readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setThreshold(BigDecimal threshold) {
        this.threshold = threshold;
    }

    public void setIsVerify(Integer isVerify) {
        this.isVerify = isVerify;
    }

    /**
     * Replaces the client built in init; each analysis call uses whatever client is current at
     * that moment.
     */
    public void setAcsClient(IAcsClient acsClient) {
        this.acsClient = acsClient;
    }

    public void setAliyunRiskRequestProcessor(AliyunRiskRequestProcessor aliyunRiskRequestProcessor) {
        this.aliyunRiskRequestProcessor = aliyunRiskRequestProcessor;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public BigDecimal getThreshold() {
        return threshold;
    }

    public Integer getIsVerify() {
        return isVerify;
    }

    public IAcsClient getAcsClient() {
        return acsClient;
    }

    public AliyunRiskRequestProcessor getAliyunRiskRequestProcessor() {
        return aliyunRiskRequestProcessor;
    }

}
