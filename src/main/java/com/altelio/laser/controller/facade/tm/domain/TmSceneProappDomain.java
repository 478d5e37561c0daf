package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 场景产品
 */
public class TmSceneProappDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 961477561163009382L;

}
