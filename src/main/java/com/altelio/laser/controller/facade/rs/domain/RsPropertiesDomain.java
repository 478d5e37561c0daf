package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品属性
 */
public class RsPropertiesDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 341121858382652088L;

}
