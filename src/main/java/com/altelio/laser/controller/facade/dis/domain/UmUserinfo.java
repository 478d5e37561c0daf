/*
 * Declares a serializable user info type with no fields of its own beyond what BaseDomain
 * provides.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserinfo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 852095886405251730L;

}
