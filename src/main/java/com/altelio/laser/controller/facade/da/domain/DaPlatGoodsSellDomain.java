/*
 * Sales statistics type that adds no fields to BaseDomain, only its own serial id.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 平台商品销售统计
 */
public class DaPlatGoodsSellDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
