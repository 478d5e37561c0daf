package com.altelio.laser.controller.erp.jindeewebapi;

/**
 * 金蝶K3Cloud WebAPI请求
 */
public class ApiRequest<T> {
}
