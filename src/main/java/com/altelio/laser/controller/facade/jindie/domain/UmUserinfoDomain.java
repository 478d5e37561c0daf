/*
 * Declares nothing beyond a serialVersionUID, so every property it has comes from BaseDomain.
 */
package com.altelio.laser.controller.facade.jindie.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserinfoDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
