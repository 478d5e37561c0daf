/*
 * Exposes one JSON endpoint under /web/dis/channelApi that passes the channel API cache-load query
 * straight to the injected repository and returns its HtmlJsonReBean as the response body.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.repository.DisChannelApiServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 渠道API信息
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/dis/channelApi", name = "api")
public class ChannelApiCon extends SpringmvcController {

    private static String CODE = "dis.channelApi.con";

    @Autowired
    private DisChannelApiServiceRepository disChannelApiServiceRepository;

    @Override
    protected String getContext() {
        return "channelApi";
    }

    @RequestMapping(value = "queryLoadCache.json", name = "api")
    @ResponseBody
    public HtmlJsonReBean queryLoadCache() {
       // No request parameters are read and no tenant code is set before delegating, so every call
       // makes the same repository request.
       return disChannelApiServiceRepository.queryLoadCache();
    }

}
