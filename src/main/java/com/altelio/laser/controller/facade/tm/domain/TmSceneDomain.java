package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 场景
 */
public class TmSceneDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 265620775943088636L;

}
