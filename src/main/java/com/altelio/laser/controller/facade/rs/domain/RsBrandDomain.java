package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品品牌
 */
public class RsBrandDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 352021561942035968L;

}
