package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 洗衣商品
 */
public class RsLaundryGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 634816699707581689L;

}
