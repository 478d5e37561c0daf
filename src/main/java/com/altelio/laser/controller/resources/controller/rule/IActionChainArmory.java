package com.altelio.laser.controller.resources.controller.rule;

/**
 * Links handlers into a singly linked chain.
 */
public interface IActionChainArmory {
    /**
     * 获取下一个处理器
     * @return 下一个处理器
     */
    IActionChain next();
    /**
     * 设置下一个处理器
     * @param next
     * @return 传入的处理器
     */
    IActionChain appendNext(IActionChain next);
}
