package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品图片分类
 */
public class RsGoodsFilesortDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 167784452044603262L;

}
