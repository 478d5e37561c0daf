package com.altelio.laser.controller.facade.cm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道配置
 */
public class CmFchannelConfigDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 788398972656765110L;

}
