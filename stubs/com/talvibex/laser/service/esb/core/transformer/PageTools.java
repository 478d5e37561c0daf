/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.core.transformer.PageTools).
 */
package com.talvibex.laser.service.esb.core.transformer;

import com.talvibex.laser.service.suppercore.transformer.SupPageTools;

public class PageTools extends SupPageTools {

    private static final long serialVersionUID = 1L;
}
