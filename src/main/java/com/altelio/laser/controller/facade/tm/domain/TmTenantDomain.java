package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 租户
 */
public class TmTenantDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 704806924556355006L;

}
