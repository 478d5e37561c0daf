package com.altelio.laser.controller.facade.fm.domain;

import java.io.Serializable;

/**
 * 文件渠道
 */
public class FmFchannelDomainBean implements Serializable {

}
