/*
 * Serializable subclass of AtCapitalBusinessDomain that adds only a fixed serialVersionUID.
 */
package com.altelio.laser.controller.facade.at.domain;

import java.io.Serializable;

/**
 * 资金业务
 */
public class AtCapitalBusinessReDomain extends AtCapitalBusinessDomain implements Serializable {

    private static final long serialVersionUID = 960016480415321152L;

}
