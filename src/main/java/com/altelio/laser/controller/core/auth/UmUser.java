/*
 * Serializable user type that declares no fields of its own.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 用户
 */
public class UmUser implements Serializable {

    private static final long serialVersionUID = 1L;
}
