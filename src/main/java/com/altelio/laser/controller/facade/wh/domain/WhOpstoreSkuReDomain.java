package com.altelio.laser.controller.facade.wh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 信息
 */
public class WhOpstoreSkuReDomain extends WhOpstoreSkuDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
