/*
 * Spring MVC controller that maps two coupon endpoints under "/web/oc/user" and answers each one
 * with an HtmlJsonReBean serialized through @ResponseBody. The receive endpoint returns a fixed
 * success bean, and getContext supplies a fixed context name to the SpringmvcController base
 * class. A standalone main method prints the current date.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 优惠券接入Controller
 */
@RequestMapping(value = "/web/oc/user", name = "优惠卷")
public class UserCoupons extends SpringmvcController {

    private static final String PLATFORM = "TEST";
    private static final String QA = "qa";
    private static final String PROD = "PROD";

    private static final String APP_ID = "YOUR_APP_ID";

    private static final String STOCK_CREATOR_MECHID = "YOUR_MCH_ID";
    private static final String WX_COUPON_URL = "https://api.mch.weixin.qq.com/v3/marketing/favor/users/YOUR_APP_ID/coupons";
    private static final String CODE = "UserCoupons";

    /**
     * 获取微信优惠券列表接口
     */
    @ResponseBody
    @RequestMapping(value = "wxCoupons.json", name = "获取微信优惠券列表")
    public HtmlJsonReBean wxCoupons(HttpServletRequest request){

        return null ;
    }



    /**
     * 领取优惠券
     *
     * @param request    请求
     * @param couponCode 劵code
     * @return 响应
     */
    @ResponseBody
    @RequestMapping(value = "wxReceiveCoupons.json", name = "领取微信优惠券")
    public HtmlJsonReBean wxReceiveCoupons(HttpServletRequest request, String couponCode){
        // Returns the same success message on every call, because neither request nor couponCode
        // is read. A null, empty or repeated code therefore gets the same reply.
        return new HtmlJsonReBean("领取成功");
    }


    @Override
    protected String getContext() {
        // Returns the same text that CODE holds.
        return "UserCoupons";
    }
    public static void main(String[] args) {
        // DateUtil formats the date with the pattern yyyyMMdd, which gives an eight-digit year,
        // month and day with no separators. The line prints that after a run of ten equals signs.
        System.out.println("=========="+DateUtil.getDateString(new Date(),"yyyyMMdd"));
    }

    }
