package com.altelio.laser.controller.facade.st.domain;


import java.io.Serializable;

/**
 * 商品限额使用明细
 */
public class StSalequotaListReDomain extends StSalequotaListDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
