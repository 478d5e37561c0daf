/*
 * Result of a permission check: a flag code saying whether access passed and, if not, why. It also
 * holds the matched resource entry, the accessed resource and the user session.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 权限校验结果
 */
public class AuthBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 通过 */
    public static final int anthFlag_ok = 0;
    /** 资源不存在 */
    public static final int anthFlag_nr = 1;
    /** 未登录 */
    public static final int anthFlag_nl = 2;
    /** 没有权限 */
    public static final int anthFlag_np = 3;

    /**
     * Holds one of the anthFlag_ codes. As an int it starts at 0, which equals anthFlag_ok, so a
     * new AuthBean reads as passed until the flag is set.
     */
    private int flag;
    private PermissonList permissonList;
    private ResBean resBean;
    private UserSession userSession;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public PermissonList getPermissonList() {
        return permissonList;
    }

    public void setPermissonList(PermissonList permissonList) {
        this.permissonList = permissonList;
    }

    public ResBean getResBean() {
        return resBean;
    }

    public void setResBean(ResBean resBean) {
        this.resBean = resBean;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }
}
