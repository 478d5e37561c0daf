package com.altelio.laser.controller.common.send;

import com.altelio.laser.controller.common.service.HtmlIBaseService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 接口调用基类
 */
public class SupperFacade {

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
