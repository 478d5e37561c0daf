/*
 * Serializable String-keyed HashMap of arbitrary values that adds no behaviour of its own.
 */
package com.altelio.laser.controller.facade.act.domain;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 工作流查询结果行：列名到值的键值对
 */
public class PageData extends HashMap<String, Object> implements Serializable {

	private static final long serialVersionUID = 1L;

}
