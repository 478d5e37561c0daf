/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.InMessage): a call that
 * comes in from another service.
 */
package com.talvibex.laser.service.suppercore.core;

public class InMessage extends ProxyMessage {

    private static final long serialVersionUID = 1L;
}
