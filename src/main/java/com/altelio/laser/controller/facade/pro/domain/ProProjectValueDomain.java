package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 项目属性值
 */
public class ProProjectValueDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
