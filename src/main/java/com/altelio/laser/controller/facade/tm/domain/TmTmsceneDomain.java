package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 租户选择场景
 */
public class TmTmsceneDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 922272349532103688L;

}
