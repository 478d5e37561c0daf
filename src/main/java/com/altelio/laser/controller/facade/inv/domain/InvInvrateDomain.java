package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发票税率
 */
public class InvInvrateDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 44994173857363431L;

}
