/*
 * One handler in a SKU validation chain: action checks a single SKU and returns error text, and
 * the inherited next and appendNext calls link the handlers together.
 */
package com.altelio.laser.controller.resources.controller.rule;

import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;

import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public interface IActionChain extends IActionChainArmory {
    /**
     * 校验商品信息，返回错误信息
     *
     * @param rsSkuDomain
     * @param request
     * @param dataMap
     * @return 错误信息
     */
	StringBuilder  action(RsSkuDomain rsSkuDomain, HttpServletRequest request, Map<String, Set<String>> dataMap);
}
