package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品明细流水
 */
public class RsSkuStoreDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 777763855432899766L;

}
