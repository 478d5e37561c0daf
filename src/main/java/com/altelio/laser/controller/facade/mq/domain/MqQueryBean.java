package com.altelio.laser.controller.facade.mq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * mq队列/主题查询信息
 */
public class MqQueryBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
