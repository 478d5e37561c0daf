package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 品牌申请
 */
public class RsBrandauDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 970452249073392000L;

}
