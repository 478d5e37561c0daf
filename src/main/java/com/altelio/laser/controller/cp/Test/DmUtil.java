/*
 * Static helpers that build a JSON result envelope, read a URL from the distributed cache by
 * tenant and flag-setting identifiers, and format the current time.
 */
package com.altelio.laser.controller.cp.Test;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DmUtil {

    private static final SupperLogUtil logger = new SupperLogUtil(DmUtil.class);

    /**
     * json数据拼接
     */
    public static String getMap(String sysRecode,String errorCode,String msg,String dataObj,boolean flag){
         Map<String,Object> map=new HashMap<>();
         map.put("sysRecode",sysRecode);
         map.put("errorCode",errorCode);
         map.put("msg",msg);
         map.put("dataObj",dataObj);
         map.put("success",flag);
         return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

    /**
     * 在缓存获取url
     */
    public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any null or blank part returns null before the key is built, so the concat calls never
        // see null.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)
                ||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // For example, tenant "t1", type "A" and code "B" give the key "t1-A-B", read from the
        // "DdFalgSetting-key" map.
        String key=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",key);
    }
    
     /**
     * 获取当前时间字符串（yyyy-MM-dd HH:mm:ss）
     */
    public static String requestTimestamp() {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; it
        // uses the JVM default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());
        return date;
    }
}
