/*
 * Subclass of DaPlatGoodsSellDomain with nothing but a serial id of its own.
 */
package com.altelio.laser.controller.facade.da.domain;

import java.io.Serializable;

/**
 * 平台商品销售统计
 */
public class DaPlatGoodsSellReDomain extends DaPlatGoodsSellDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
