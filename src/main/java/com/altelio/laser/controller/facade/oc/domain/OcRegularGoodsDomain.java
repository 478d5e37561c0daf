/*
 * Declares no fields of its own, so any state it carries comes from BaseDomain.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 定期购商品
 */
public class OcRegularGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
