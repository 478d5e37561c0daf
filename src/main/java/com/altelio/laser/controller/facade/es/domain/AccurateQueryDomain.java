/*
 * Holds one exact-match search condition, a field name with either a single value or a list of
 * values; SearchDomain collects these in its accurateQueryList.
 */
package com.altelio.laser.controller.facade.es.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * @description 精准查询
 **/
@Getter
@Setter
public class AccurateQueryDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version, so changing it stops instances written with the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -6528991365330448502L;
    /**
     * 精准查询字段
     */
    private String              accurateField;
    /**
     * 精准查询字段值
     */
    private String              accurateFieldValue;
    /**
     * 精准查询字段值列表
     */
    private List<String>        accurateFieldValues;
}
