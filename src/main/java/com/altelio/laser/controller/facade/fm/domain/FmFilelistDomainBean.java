package com.altelio.laser.controller.facade.fm.domain;

import java.io.Serializable;

/**
 * 文件列表
 */
public class FmFilelistDomainBean implements Serializable {

}
