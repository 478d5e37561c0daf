/*
 * Declares no fields or methods of its own beyond a serialVersionUID of 1, so all its state comes
 * from BaseDomain.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品分类树
 */
public class RsClasstreeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
