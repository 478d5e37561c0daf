/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.core.transformer.BaseDomain): the base of the
 * facade domains.
 */
package com.talvibex.laser.service.esb.core.transformer;

import java.io.Serializable;

public class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
