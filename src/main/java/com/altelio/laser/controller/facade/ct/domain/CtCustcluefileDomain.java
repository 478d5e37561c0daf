/*
 * Declares no fields of its own and serves as the parent of CtCustcluefileReDomain.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 线索附件
 */
public class CtCustcluefileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
