package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品属性选项
 */
public class RsPropertiesOptionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 797990063198522659L;

}
