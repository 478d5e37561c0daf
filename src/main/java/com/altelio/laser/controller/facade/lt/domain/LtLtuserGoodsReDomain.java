package com.altelio.laser.controller.facade.lt.domain;


import java.io.Serializable;

/**
 * 用户抽奖奖品
 */
public class LtLtuserGoodsReDomain extends LtLtuserGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
