package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 合同维保
 */
public class RsContractMtDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 64469459434912792L;

}
