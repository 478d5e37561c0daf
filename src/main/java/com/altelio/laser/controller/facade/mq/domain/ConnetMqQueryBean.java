/*
 * Holds one broker connection as four strings: connection id, client id, remote address and user
 * name. MqJmsQueryServiceRepository.queryConnections asks for a list of these by class. Each field
 * is a plain getter-and-setter pair with no parsing, so the remote address stays raw text.
 */
package com.altelio.laser.controller.facade.mq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * mq连接查询信息
 */
public class ConnetMqQueryBean extends BaseDomain implements Serializable {

	/**
	 * The explicit serial version keeps serialized forms stable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/** 连接ID */
	@ColumnName("连接ID")
	private String connectionId;

	/** 客户端ID */
	@ColumnName("客户端ID")
	private String clientId;

	/** 远程地址 */
	@ColumnName("远程地址")
	private String remoteAddress;

	/** 用户名 */
	@ColumnName("用户名")
	private String userName;

	public String getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * The address is kept as given; host and port are not split or validated here.
	 */
	public String getRemoteAddress() {
		return remoteAddress;
	}

	public void setRemoteAddress(String remoteAddress) {
		this.remoteAddress = remoteAddress;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
