/*
 * Registers a Spring MVC controller under /web/es/searchengine; its only own behavior is supplying
 * a context name to SpringmvcController.
 */
package com.altelio.laser.controller.escontroller;

import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/es/searchengine")
public class SearchengineCon extends SpringmvcController {
    private static String CODE = "es.searchengine.con";

    /**
     * The base class calls this hook, and the fixed value never changes per request.
     */
    @Override
    protected String getContext() {
        return "searchengine";
    }

}
