/*
 * Looks up the value under the key "userPcode" through SupDisUtil and prints it to standard
 * output.
 */
package com.altelio.laser.controller.tenant.controller;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

public class TestGetUserInfoCode {
    public static void main(String[] args){
        String defaultCode="00000000";
        String userInfoCode = SupDisUtil.get("userPcode");
        // A null lookup result is printed as the text "null".
        System.out.println("userInfoCode==============="+userInfoCode);
    }
}
