package com.altelio.laser.controller.springmvc;

/**
 * 控制器基类
 */
public class SpringmvcNewController extends SpringmvcController {
}
