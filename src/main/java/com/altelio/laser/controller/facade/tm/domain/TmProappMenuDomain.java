package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 产品菜单
 */
public class TmProappMenuDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 328585002311683230L;

}
