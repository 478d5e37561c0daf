/*
 * Names the ways a value can match: unknown, exact, prefix, or range.
 */
package com.altelio.laser.controller.resources.controller.bean;

public enum MatchMode {
    /**
     * 未知
     */
    Unknown,
    /**
     * 完整匹配，即为最后的结果
     */
    Exact,
    /**
     * 从起始开始匹配
     */
    StartWith,
    /**
     * 范围匹配
     */
    Range
}
