/*
 * Sends six-digit SMS verification codes through the Aliyun SMS API and checks them later, with
 * one code kept per phone number and scene. Spring passes in the Environment through
 * setEnvironment, and init then reads the access key, secret, template code and expiry from
 * aliyunSmsConf.properties, so sendSms relies on init having run. sendSms caches a code only after
 * Aliyun answers with HTTP 200 and Code "OK". verifySms and getSmsByCache read that same entry
 * through the shared SMS_CACHE_KEY format. A verification attempt blanks the entry whether it
 * matches or not, so each code can be checked once.
 */
package com.altelio.laser.controller.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.CommonRequest;
import com.aliyuncs.CommonResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.order.service.AliyunSmsService;
import com.altelio.laser.controller.order.service.SMSSceneEnum;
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
@PropertySource(value="classpath:/aliyunSmsConf.properties")
public class AliyunSmsServiceImpl extends ObjectService implements AliyunSmsService ,EnvironmentAware {


    /**
     * Filled with the phone and then the scene, so phone p and scene s give dealers:sms:cache:p:s,
     * which keeps codes for different scenes on one phone apart.
     */
    private static final String SMS_CACHE_KEY = "dealers:sms:cache:%s:%s";

    private Environment environment;

    protected String accessKeyId;

    protected String accessSecret;

    /**
     * Default sign name. init does not read it from the properties, so only setSignName changes
     * it.
     */
    protected String signName = "示例平台";

    protected String templateCode;

    /**
     * Kept as text and parsed with Integer.parseInt only when a code is cached, so a non-numeric
     * value surfaces in sendSms's catch block.
     */
    protected String expires;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @PostConstruct
    public void init(){
        accessKeyId = environment.getProperty("aliyun.sms.access-key-id");
        accessSecret = environment.getProperty("aliyun.sms.access-key-secret");
        templateCode = environment.getProperty("aliyun.sms.template-code");
        expires = environment.getProperty("aliyun.sms.expires");

        logger.info("发送短信配置参数，accessKeyI:"+accessKeyId+",signName:"+signName+",templateCode:"+templateCode+",expires:"+expires);

    }

    @Override
    public HtmlJsonReBean sendSms(String phone, String scene){

        // Scene is checked first, then phone. StringUtils.isEmpty lets a whitespace-only phone
        // through.
        if (!SMSSceneEnum.isContains(scene)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"场景代码不存在");
        }
        if (StringUtils.isEmpty(phone)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"手机号不能为空");
        }

        // A new client is built on every call from the keys that init loaded.
        DefaultProfile profile = DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessSecret);
        IAcsClient client = new DefaultAcsClient(profile);

        // 6位数字验证码
        String digits = "1234567890";
        // Six independent draws from ten digits give 10^6 possible codes, and leading zeros are
        // kept because the code stays a string, for example "042917".
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder codeBuilder = new StringBuilder(6);
        for (int i = 0; i < 6; i++) {
            codeBuilder.append(digits.charAt(secureRandom.nextInt(digits.length())));
        }
        String randomString = codeBuilder.toString();

        JSONObject jsonObject = new JSONObject();
        // Becomes TemplateParam {"code":"042917"}, which fills the template's code variable.
        jsonObject.put("code",randomString);

        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysDomain("dysmsapi.aliyuncs.com");
        request.setSysVersion("2017-05-25");
        request.setSysAction("SendSms");
        request.putQueryParameter("RegionId", "cn-hangzhou");
        request.putQueryParameter("PhoneNumbers", phone);
        request.putQueryParameter("SignName", signName);
        request.putQueryParameter("TemplateCode", templateCode);
        request.putQueryParameter("TemplateParam", jsonObject.toString());

        try {
            logger.info("请求阿里云发送短信入参："+request.toString());
            CommonResponse commonResponse = client.getCommonResponse(request);
            logger.info("请求阿里云发送短信出参："+(commonResponse==null?null:commonResponse.toString()));
            //访问代码 200 正常
            if (null==commonResponse||200!=commonResponse.getHttpStatus()){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发送验证码失败");
            }

            // An HTTP 200 is not enough on its own: the JSON body must also carry Code "OK", and
            // otherwise Aliyun's own Message is returned to the caller.
            String data = commonResponse.getData();
            JSONObject jsonData = JSON.parseObject(data);
            if (null==jsonData||!"OK".equals(jsonData.getString("Code"))){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,null==jsonData?"发送验证码失败":jsonData.getString("Message"));
            }

            // Reached only after a successful send, so a failed send leaves any earlier code
            // untouched, while a successful one overwrites it.
            String cacheKey = String.format(SMS_CACHE_KEY,phone, scene);

            SupDisUtil.set(cacheKey,randomString,Integer.parseInt(expires));

            return new HtmlJsonReBean("发送验证码成功");
        } catch (Exception e) {
            // Any exception from the client, JSON parsing or the expiry parsing ends here as a
            // generic failure.
            logger.error("发送验证码失败：",e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发送验证码失败");
        }

    }

    @Override
    public HtmlJsonReBean verifySms(String phone, String scene,String code) {

        if (!SMSSceneEnum.isContains(scene)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"场景代码不存在");
        }
        if (StringUtils.isEmpty(phone)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"手机号不能为空");
        }
        // Validation mirrors sendSms, with an extra check that the code is non-empty.
        if (StringUtils.isEmpty(code)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码不能为空");
        }

        String cacheKey = String.format(SMS_CACHE_KEY,phone, scene);

        // A missing or blank entry covers three cases: the code expired, was never sent, or was
        // already used by an earlier verification.
        String cacheCode = SupDisUtil.get(cacheKey);
        logger.info("手机号："+phone+"缓存验证码"+(StringUtils.isEmpty(cacheCode)?"不存在":"存在"));
        if (StringUtils.isEmpty(cacheCode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码已过期或未发送");
        }

        // The comparison is an exact string match, so "42917" does not match a stored "042917".
        if (!Objects.equals(cacheCode,code)){
            // 验证失败后作废当前验证码，需重新发送
            SupDisUtil.set(cacheKey,"");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"验证码错误");
        }
        // 清空已使用的验证码
        SupDisUtil.set(cacheKey,"");

        return new HtmlJsonReBean("验证成功");
    }

    @Override
    public String getSmsByCache(String phone, String scene){

        if (!SMSSceneEnum.isContains(scene)){
            return null;
        }
        if (StringUtils.isEmpty(phone)){
            return null;
        }

        String cacheKey = String.format(SMS_CACHE_KEY,phone, scene);

        String cacheCode = SupDisUtil.get(cacheKey);
        logger.info("手机号："+phone+"缓存验证码"+(StringUtils.isEmpty(cacheCode)?"不存在":"存在"));

        return cacheCode;
    }

    /**
     * init assigns these fields after construction, so a value set before init runs is replaced by
     * the property value.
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
