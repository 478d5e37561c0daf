/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.MessageChannel).
 */
package com.talvibex.laser.service.suppercore.core;

public interface MessageChannel {

    OutMessage send(InMessage inMessage);

    OutMessage send(InMessage inMessage, long timeout);

    boolean invokeCheck(InMessage inMessage);
}
