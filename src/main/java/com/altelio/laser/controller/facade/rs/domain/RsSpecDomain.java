package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 规格
 */
public class RsSpecDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 99544469315633886L;

}
