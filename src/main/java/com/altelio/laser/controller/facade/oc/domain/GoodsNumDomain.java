/*
 * Empty serializable subtype of BaseDomain that declares no fields of its own, only a
 * serialVersionUID.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品数量
 */
public class GoodsNumDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
