/*
 * Sends a six-digit SMS verification code through the Aliyun SendSms action, then checks a code
 * the user enters against it. sendSms generates the code and calls the SMS service. Only after the
 * provider answers with Code "OK" does it store the code in the SupDisUtil cache, under a key
 * built from the phone number, with the configured expiry. verifySms reads that same key, compares
 * the codes, and overwrites the entry with an empty string on a match. Spring calls setEnvironment
 * before the @PostConstruct init, and init loads the credentials, template and expiry that both
 * methods rely on.
 */
package com.altelio.laser.controller.mlogin.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.CommonRequest;
import com.aliyuncs.CommonResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.mlogin.service.AliyunSmsService;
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

/**
 * 经销商登录，发送短信验证码
 */
@Service
@PropertySource(value = "classpath:/aliyunSmsConf.properties")
public class AliyunSmsServiceImpl extends ObjectService implements AliyunSmsService, EnvironmentAware {

    /**
     * Filled with the phone number by String.format, so sendSms and verifySms for one number share
     * an entry, and each new send replaces the previous code.
     */
    private static final String SMS_CACHE_KEY = "dealers:sms:cache:%s";

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private Environment environment;

    protected String accessKeyId;

    protected String   accessSecret;

    protected String   signName;

    protected String   templateCode;

    /**
     * Kept as text and parsed with Integer.parseInt only when a code is stored; its unit is
     * whatever SupDisUtil.set expects.
     */
    protected String   expires;


    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @PostConstruct
    public void init() {
        // init overwrites any value given through the setters beforehand, and signName is a fixed
        // literal rather than a configured property; setters called after init take effect because
        // sendSms reads the fields on every call.
        this.accessKeyId = environment.getProperty("aliyun.sms.access-key-id");
        this.accessSecret = environment.getProperty("aliyun.sms.access-key-secret");
        this.signName = "iCar生态";
        this.templateCode = environment.getProperty("aliyun.sms.template-code");
        this.expires = environment.getProperty("aliyun.sms.expires");
        this.logger.info("发送短信配置参数，accessKeyI:" + this.accessKeyId + ",accessSecret:******" + ",signName:" + this.signName + ",templateCode:" + this.templateCode +",expires:"+ expires);
    }

    /**
     * 发送短信验证码
     *
     * @param userPhone
     * @return
     */
    @Override
    public HtmlJsonReBean sendSms(String userPhone) {
        // Rejected before any client is built or code generated, so no SMS request goes out for an
        // empty number.
        if (StringUtils.isEmpty(userPhone)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号不能为空");
        }
        // A new profile and client are created per call from the current field values.
        DefaultProfile profile = DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessSecret);
        IAcsClient client = new DefaultAcsClient(profile);
        //随机生成6位短信验证码
        StringBuilder codeBuilder = new StringBuilder();
        // Each pass appends one digit from 0 to 9, so leading zeros survive: draws 0,4,2,9,1,7
        // give "042917", out of 10^6 possible codes.
        for (int i = 0; i < 6; i++) {
            codeBuilder.append(SECURE_RANDOM.nextInt(10));
        }
        String randomString = codeBuilder.toString();
        JSONObject jsonObject = new JSONObject();
        // Sent as TemplateParam JSON such as {"code":"042917"}; the key "code" has to match the
        // placeholder name in the SMS template.
        jsonObject.put("code", randomString);

        CommonRequest request = new CommonRequest();
        //POST 方式
        request.setSysMethod(MethodType.POST);
        //接口域名 固定域名
        request.setSysDomain("dysmsapi.aliyuncs.com");
        //api 版本号
        request.setSysVersion("2017-05-25");
        //api 方法名
        request.setSysAction("SendSms");
        //区域
        request.putQueryParameter("RegionId", "cn-hangzhou");
        //接收短信人手机号
        request.putQueryParameter("PhoneNumbers", userPhone);
        //签名名称
        request.putQueryParameter("SignName", signName);
        //短信模板code
        request.putQueryParameter("TemplateCode", templateCode);
        //templateParam 类型  为 Json字符串 这个key name看模板
        request.putQueryParameter("TemplateParam", jsonObject.toString());
        try {
            this.logger.info("请求阿里云发送短信入参：PhoneNumbers:" + userPhone + ",SignName:" + signName + ",TemplateCode:" + templateCode);
            CommonResponse commonResponse = client.getCommonResponse(request);
            this.logger.info("请求阿里云发送短信出参：" + (commonResponse == null ? null : JSONObject.toJSONString(commonResponse)));
            // Failure is checked in two stages: first the HTTP status of the call, then the
            // business Code inside the JSON body.
            if (null == commonResponse || commonResponse.getHttpStatus() != 200) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送验证码失败");
            }

            String responseData = commonResponse.getData();
            JSONObject data = JSON.parseObject(responseData);
            if (null == data || !"OK".equals(data.getString("Code"))) {
                // When the provider returns a Code other than "OK", its own Message text is passed
                // back to the caller.
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null == data ? "发送验证码失败" : data.getString("Message"));
            }
            //将短信验证码放入缓存
            String key = String.format(SMS_CACHE_KEY, userPhone);
            // The code is cached only after the provider confirms, so a failed send leaves any
            // earlier code in place. A missing or non-numeric expires makes parseInt throw here,
            // and the catch below reports that as a send failure even though the message was
            // accepted.
            SupDisUtil.set(key, randomString, Integer.parseInt(expires));
            return new HtmlJsonReBean("发送验证码成功");

        } catch (Exception e) {
            // Client, parsing and cache exceptions all end up here and become the same generic
            // failure reply.
            this.logger.error("发送验证码失败：", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送验证码失败");
        }
    }

    /**
     * 验证短信验证码是否正确
     *
     * @param userPhone
     * @param code
     * @return
     */
    @Override
    public HtmlJsonReBean verifySms(String userPhone, String code) {
        if (StringUtils.isEmpty(userPhone)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号不能为空");
        }
        if (StringUtils.isEmpty(code)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不能为空");
        }
        //从缓存取出验证码比较
        String key = String.format(SMS_CACHE_KEY, userPhone);
        // An absent or empty value is treated below as expired or never sent.
        String captcha = SupDisUtil.getRemot(key);
        this.logger.info("手机号：" + userPhone + "缓存验证码存在：" + !StringUtils.isEmpty(captcha));
        if (StringUtils.isEmpty(captcha)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码已过期或未发送");
        }
        // Exact, case-sensitive comparison with no trimming, so " 042917" does not match "042917".
        if (!Objects.equals(captcha, code)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误");
        }

        //清空缓存中的验证码
        SupDisUtil.set(key, "");
        return new HtmlJsonReBean("验证成功");
    }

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
