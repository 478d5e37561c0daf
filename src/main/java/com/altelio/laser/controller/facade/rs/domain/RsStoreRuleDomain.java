package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 门店商品价格设置
 */
public class RsStoreRuleDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 671592956829932587L;

}
