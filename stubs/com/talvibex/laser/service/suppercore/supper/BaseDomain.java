/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.supper.BaseDomain): the base of
 * the facade domains.
 */
package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
