package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品其它信息
 */
public class RsGoodsRelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 885455913625031728L;

}
