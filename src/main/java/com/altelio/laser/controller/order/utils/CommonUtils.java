/*
 * Static helpers for order code: getDdFlag builds a "tenant-type-code" key and looks it up in the
 * shared "DdFalgSetting-key" map through SupDisUtil, returning null when any argument is blank,
 * and strReplace performs a regex replace-all that returns null on failure. Both keep no state,
 * and FddInterUtils reads all its settings through getDdFlag with TENANT_CODE.
 */
package com.altelio.laser.controller.order.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtils {
    private static final Logger log = LoggerFactory.getLogger(CommonUtils.class);

    /**
     * 租户代码
     */
    public static final String TENANT_CODE = "2020121500000001";

    private static final String CODE = "order.CommonUtils. ";

    /**
     * 读取dd的相关值
     *
     * @param tenantCode
     * @param ddFlagCode
     * @param ddFlagType
     * @return
     */
    public static String getDdFlag(String tenantCode, String ddFlagCode, String ddFlagType) {
    	
        // All three parts are required; a blank one logs an error and yields null, which callers
        // such as the FddInterUtils getters pass on.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ddFlagCode)
                || StringUtils.isBlank(ddFlagType)) {
            log.error("order.CommonUtils.getDdFlag: params is null!!! tenantCode:{},ddFlagCode:{},ddFlagType:{}", tenantCode, ddFlagCode,
                    ddFlagType);
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The key puts the type before the code, the reverse of the parameter order:
        // getDdFlag(TENANT_CODE, "appId", "fdd") looks up TENANT_CODE + "-fdd-appId".
        stringBuilder.append(tenantCode).append("-").append(ddFlagType).append("-").append(ddFlagCode);
        String ddFlagKey = stringBuilder.toString();
        log.info("order.CommonUtils.getDdFlag: ddFlagKey:{}", ddFlagKey);

        String ddFlagValue = SupDisUtil.getMap("DdFalgSetting-key", ddFlagKey);
        // Only whether a value exists is logged, since some entries are secrets such as the app
        // key.
        log.info("order.CommonUtils.getDdFlag: ddFlagValue found:{}", ddFlagValue != null);
        return ddFlagValue;
    }
    
    
    
    
    
    
	/**
	 * With a blank rule, s comes back unchanged, even when s is null.
	 */
	public static String strReplace(String rule, String s, String replac) {
		if(StringUtils.isBlank(rule)){
			return s;
		}
		// s:源字符串，rule：正则 ， replac:替换的字符串
		String res = null;
		try {
			Pattern p = Pattern.compile(rule);
			Matcher m = p.matcher(s);
			StringBuffer sr = new StringBuffer();
			// Each match is replaced by replac through appendReplacement, so "$n" and backslashes
			// in replac act as group references and escapes; for example rule "\\d", s "a1b2",
			// replac "#" gives "a#b#".
			while (m.find()) {
				m.group();
				m.appendReplacement(sr, replac);
			}
			// Copies the text after the last match, or the whole string when nothing matched.
			m.appendTail(sr);
			res = sr.toString();
			return res;
		}catch(Exception e){
			log.error("order.CommonUtils. strReplace 字符替换异常! error:{}",e);
			return null;
		}
	}


}
