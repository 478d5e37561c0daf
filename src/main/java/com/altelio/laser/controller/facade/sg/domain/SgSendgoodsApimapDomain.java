package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 信息
 */
public class SgSendgoodsApimapDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
