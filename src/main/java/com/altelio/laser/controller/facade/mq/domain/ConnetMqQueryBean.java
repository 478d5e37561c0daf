package com.altelio.laser.controller.facade.mq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * mq连接查询信息
 */
public class ConnetMqQueryBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
