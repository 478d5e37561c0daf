package com.altelio.laser.controller.order.util;

import java.io.IOException;
import java.util.Map;

/**
 * HTTP请求工具
 */
public class WebUtils {

    /**
     * 以JSON报文POST参数
     *
     * @param url            地址
     * @param params         参数
     * @param connectTimeout 连接超时（毫秒）
     * @param readTimeout    读超时（毫秒）
     * @return 响应报文
     * @throws IOException 通讯失败
     */
    public static String doPostMapByJson(String url, Map<String, String> params, int connectTimeout, int readTimeout) throws IOException {
        return com.talvibex.laser.service.tool.util.WebUtils.doPostByJson(url, params, connectTimeout, readTimeout);
    }
}
