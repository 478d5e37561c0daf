/*
 * Search-store type that declares no fields; anything it carries is inherited from BaseDomain.
 */
package com.altelio.laser.controller.facade.es.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 搜索存储
 */
public class StoreDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
