/*
 * Base for facades: gives each subclass a logger named after its runtime class and an injected
 * HtmlIBaseService for backend calls.
 */
package com.altelio.laser.controller.common.send;

import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 接口调用基类
 */
public class SupperFacade {

    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
