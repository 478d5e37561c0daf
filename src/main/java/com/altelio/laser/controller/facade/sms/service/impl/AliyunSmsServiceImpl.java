/*
 * Sends six-digit numeric SMS verification codes through the Alibaba Cloud SMS API, keeps each
 * code in a distributed cache under a key built from phone and scene, and later checks or returns
 * it. Spring calls setEnvironment before the @PostConstruct init, which reads credentials,
 * template code and expiry from that Environment, so sendSms relies on init having run. sendSms
 * writes the cache entry that verifySms and getSmsByCache read; verifySms overwrites a matched
 * code with an empty string, so each code verifies at most once.
 */
package com.altelio.laser.controller.facade.sms.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.CommonRequest;
import com.aliyuncs.CommonResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sms.service.AliyunSmsService;
import com.altelio.laser.controller.facade.sms.service.SMSSceneEnum;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.supper.ObjectService;

import java.security.SecureRandom;
import java.util.Objects;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
@PropertySource("classpath:/aliyunSmsConf.properties")
public class AliyunSmsServiceImpl extends ObjectService implements AliyunSmsService, EnvironmentAware {
    //缓存key
    private static final String SMS_CACHE_KEY = "dealers:sms:cache:%s:%s";
    /**
     * One shared SecureRandom serves every randomCode call.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    /**
     * Injected through setEnvironment and used only in init.
     */
    private Environment environment;

    protected String accessKeyId;

    protected String accessSecret;

    /**
     * init never reads a sign name, so this default stays unless setSignName replaces it.
     */
    protected String signName = "示例签名";

    protected String templateCode;

    /**
     * Kept as text and parsed with Integer.parseInt when a code is cached; a non-numeric value
     * throws there and is caught as a send failure.
     */
    protected String expires;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @PostConstruct
    public void init() {
        // Property values may be null if a key is absent from the loaded configuration.
        this.accessKeyId = environment.getProperty("aliyun.sms.access-key-id");
        this.accessSecret = environment.getProperty("aliyun.sms.access-key-secret");
        this.templateCode = environment.getProperty("aliyun.sms.template-code");
        this.expires = environment.getProperty("aliyun.sms.expires");
        logger.info("发送短信配置参数，accessKeyI:" + this.accessKeyId + ",signName:" + signName + ",templateCode:" + this.templateCode + ",expires:" + this.expires);

    }

    @Override
    public HtmlJsonReBean sendSms(String userPhone, String scene) {
        // The scene is checked before the phone, so a bad scene reports the scene error even when
        // the phone is also empty.
        if (!SMSSceneEnum.isContains(scene)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场景代码不存在");
        }
        if (StringUtils.isEmpty(userPhone)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号不能为空");
        }
        //发送验证码
        DefaultProfile profile = DefaultProfile.getProfile("cn-hangzhou", this.accessKeyId,
                this.accessSecret);
        // A new client is built on every send from the credentials current at that moment, so
        // setter changes take effect on the next call.
        IAcsClient client = new DefaultAcsClient(profile);
        String randomString = randomCode(6);
        //设置参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", randomString);
        //创建请求体
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysDomain("dysmsapi.aliyuncs.com");
        request.setSysVersion("2017-05-25");
        request.setSysAction("SendSms");
        request.putQueryParameter("RegionId", "cn-hangzhou");
        request.putQueryParameter("PhoneNumbers", userPhone);
        request.putQueryParameter("SignName", this.signName);
        request.putQueryParameter("TemplateCode", this.templateCode);
        // fastjson renders this as {"code":"042917"} for the code 042917, filling the template's
        // code variable.
        request.putQueryParameter("TemplateParam", jsonObject.toString());
        try {
            logger.info("请求阿里云发送短信入参：PhoneNumbers=" + userPhone + ",SignName=" + this.signName + ",TemplateCode=" + this.templateCode);
            CommonResponse commonResponse = client.getCommonResponse(request);
            logger.info("请求阿里云发送短信出参：" + (commonResponse == null ? null : JSONObject.toJSONString(commonResponse)));
            // Success needs two layers: HTTP status 200, then a body whose Code field is "OK";
            // otherwise the body's Message, when present, is returned to the caller.
            if (null == commonResponse || 200 != commonResponse.getHttpStatus()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送验证码失败");
            }
            String responseData = commonResponse.getData();
            JSONObject data = JSON.parseObject(responseData);
            if (null == data || !"OK".equals(data.getString("Code"))) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null == data ? "发送验证码失败" : data.getString("Message"));
            }
            // For phone 13800000000 and scene s the key is dealers:sms:cache:13800000000:s. The
            // code is cached only after the API accepts the send.
            String key = String.format(SMS_CACHE_KEY, userPhone, scene);
            SupDisUtil.set(key, randomString, Integer.parseInt(this.expires));
            return new HtmlJsonReBean("发送验证码成功");
        } catch (Exception e) {
            logger.error("发送验证码失败：", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送验证码失败");
        }
    }

    // 生成指定位数的数字验证码
    private static String randomCode(int length) {
        // Each of the length digits is drawn independently from 0–9, and leading zeros survive
        // because the result is a String, so 6 gives 000000 through 999999.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(SECURE_RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    @Override
    public HtmlJsonReBean verifySms(String userPhone, String scene, String code) {
        if (!SMSSceneEnum.isContains(scene)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场景代码不存在");
        }
        if (StringUtils.isEmpty(userPhone)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号不能为空");
        }
        if (StringUtils.isEmpty(code)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不能为空");
        }
        String key = String.format(SMS_CACHE_KEY, userPhone, scene);
        String captcha = SupDisUtil.getRemot(key);
        logger.info("手机号：" + userPhone + "缓存验证码是否存在：" + StringUtils.isNotEmpty(captcha));
        // An empty value covers an expired entry, a code never sent, and a code already consumed
        // by an earlier successful verification.
        if (StringUtils.isEmpty(captcha)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已过期或未发送");
        }
        // Exact string comparison, so the submitted code must match digit for digit, including
        // leading zeros; a mismatch leaves the cached code in place for another attempt.
        if (!Objects.equals(captcha, code)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误");
        }
        //比对通过后清空缓存中的验证码
        SupDisUtil.set(key, "");
        return new HtmlJsonReBean("验证成功");
    }

    @Override
    public String getSmsByCache(String userPhone, String scene) {
        if (!SMSSceneEnum.isContains(scene)) {
            // Invalid input yields null rather than an error bean, unlike the other two methods.
            return null;
        }
        if (StringUtils.isEmpty(userPhone)) {
            return null;
        }
        String key = String.format(SMS_CACHE_KEY, userPhone, scene);
        String captcha = SupDisUtil.getRemot(key);
        logger.info("手机号：" + userPhone + "缓存验证码是否存在：" + StringUtils.isNotEmpty(captcha));
        // Can be an empty string once verifySms has consumed the code.
        return captcha;
    }

    /**
     * Setters let callers override the values loaded by init; a later change is used by the next
     * sendSms.
     */
    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public String getSignName() {
        return signName;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getExpires() {
        return expires;
    }
}
