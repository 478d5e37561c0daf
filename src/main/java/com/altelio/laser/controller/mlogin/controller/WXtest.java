/*
 * Sends one delete-template request to the WeChat wxa API with template_id "0" and prints the raw
 * reply. Its helper builds the same single-field body as the controller but calls
 * WebUtils.doPostByJson.
 */
package com.altelio.laser.controller.mlogin.controller;

import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;

public class WXtest {

    public static void main(String[] args) {
        String token = "YOUR_ACCESS_TOKEN";
        String url = "https://api.weixin.qq.com/wxa/deletetemplate?access_token=" + token;
        String json = microMessengerGetInformationDelCode(url,"0");
        System.out.println(json);

    }


    private static String microMessengerGetInformationDelCode(String url, String template_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("template_id", template_id);
        String res = "";
        try {
            // Any exception is printed and leaves res empty, so main then prints a blank line.
            res = WebUtils.doPostByJson(url, map, 10000, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
