/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.supper.ObjectService): the base
 * of the services, giving them their logger.
 */
package com.talvibex.laser.service.suppercore.supper;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class ObjectService {

    protected final SupperLogUtil logger = new SupperLogUtil(getClass());
}
