/*
 * Holds the name and statistics of one queue or topic. MqJmsQueryServiceRepository uses this same
 * class for both queryQueues and queryTopics, so nothing in a record says which kind it is.
 */
package com.altelio.laser.controller.facade.mq.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * mq队列/主题查询信息
 */
public class MqQueryBean extends BaseDomain implements Serializable {

	/**
	 * The explicit serial version keeps serialized forms stable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/** 名称 */
	@ColumnName("名称")
	private String name;

	/** 消息数 */
	@ColumnName("消息数")
	private Long queueSize;

	/** 消费者数 */
	@ColumnName("消费者数")
	private Long consumerCount;

	/** 生产者数 */
	@ColumnName("生产者数")
	private Long producerCount;

	/** 入队数 */
	@ColumnName("入队数")
	private Long enqueueCount;

	/** 出队数 */
	@ColumnName("出队数")
	private Long dequeueCount;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The counts are boxed Long, so a value never set reads null; unboxing it to long throws
	 * NullPointerException.
	 */
	public Long getQueueSize() {
		return queueSize;
	}

	public void setQueueSize(Long queueSize) {
		this.queueSize = queueSize;
	}

	public Long getConsumerCount() {
		return consumerCount;
	}

	public void setConsumerCount(Long consumerCount) {
		this.consumerCount = consumerCount;
	}

	public Long getProducerCount() {
		return producerCount;
	}

	public void setProducerCount(Long producerCount) {
		this.producerCount = producerCount;
	}

	/**
	 * Enqueue and dequeue counts are stored separately; no backlog value is derived from them
	 * here.
	 */
	public Long getEnqueueCount() {
		return enqueueCount;
	}

	public void setEnqueueCount(Long enqueueCount) {
		this.enqueueCount = enqueueCount;
	}

	public Long getDequeueCount() {
		return dequeueCount;
	}

	public void setDequeueCount(Long dequeueCount) {
		this.dequeueCount = dequeueCount;
	}
}
