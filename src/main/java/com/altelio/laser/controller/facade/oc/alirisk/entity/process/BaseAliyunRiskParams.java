/*
 * Empty base type for per-service parameters; processors serialize subclass properties.
 */
package com.altelio.laser.controller.facade.oc.alirisk.entity.process;

public abstract class BaseAliyunRiskParams {
}
