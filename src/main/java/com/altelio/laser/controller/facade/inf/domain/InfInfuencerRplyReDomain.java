package com.altelio.laser.controller.facade.inf.domain;


import java.io.Serializable;

/**
 * 直播回放
 */
public class InfInfuencerRplyReDomain extends InfInfuencerRplyDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
