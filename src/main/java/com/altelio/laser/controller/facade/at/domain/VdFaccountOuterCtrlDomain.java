/*
 * BaseDomain subclass marked Serializable that declares only a serialVersionUID; any state comes
 * from BaseDomain.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 外部账户控制
 */
public class VdFaccountOuterCtrlDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 844050342213842936L;

}
