package com.altelio.laser.controller.facade.org.domain;

import java.io.Serializable;

/**
 * 经营企业信息
 */
public class OrgUserBean implements Serializable {

}
