package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品类型
 */
public class RsPntreeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 513845330611963166L;

}
