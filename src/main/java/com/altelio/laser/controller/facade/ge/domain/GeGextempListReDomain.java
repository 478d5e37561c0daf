package com.altelio.laser.controller.facade.ge.domain;


import java.io.Serializable;

/**
 * 进度模板明细
 */
public class GeGextempListReDomain extends GeGextempListDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
