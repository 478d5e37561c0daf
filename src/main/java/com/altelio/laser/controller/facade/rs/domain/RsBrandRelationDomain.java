package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品品牌关联
 */
public class RsBrandRelationDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 355740416589862778L;

}
