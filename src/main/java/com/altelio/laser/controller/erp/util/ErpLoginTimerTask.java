/*
 * Spring bean whose scheduled method calls InvokeHelper.Login with fixed account, user, password
 * and language values, repeating that login every 200 seconds.
 */
package com.altelio.laser.controller.erp.util;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class ErpLoginTimerTask {

    //定时任务按照固定频率调度，每200秒执行一次
    @Scheduled(fixedRate = 200000)
    public  void login() throws Exception {
    	String dbId = "<acct-id>";
		String uid = "<uid>";
		String pwd = "<password>";
		int lang = 2052;
		// 登陆获取session
		InvokeHelper.Login(dbId, uid, pwd, lang);
    }
}
