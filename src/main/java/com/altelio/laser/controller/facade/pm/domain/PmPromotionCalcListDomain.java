/*
 * Wraps a single labeled list of PmPromotionCalcDomain entries, a type from the oc domain package,
 * so the list can be passed as one BaseDomain object.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.altelio.laser.controller.facade.oc.domain.PmPromotionCalcDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 营销计算明细
 */
public class PmPromotionCalcListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 营销计算明细 */
    @ColumnName("营销计算明细")
    private List<PmPromotionCalcDomain> promotionCalcList;

    public List<PmPromotionCalcDomain> getPromotionCalcList() {
        return promotionCalcList;
    }

    /**
     * The setter keeps the given list reference, so later changes to that list show up here.
     */
    public void setPromotionCalcList(List<PmPromotionCalcDomain> promotionCalcList) {
        this.promotionCalcList = promotionCalcList;
    }
}
