/*
 * Registers a Spring MVC controller under /web/task/task with no handlers of its own, supplying
 * "task" as the context value the inherited base controller asks for.
 */
package com.altelio.laser.controller.task.controller;

import com.altelio.laser.controller.springmvc.SpringmvcController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/task/task", name = "任务")
public class TaskCon extends SpringmvcController {
    private static String CODE = "task.task.con";

    @Override
    protected String getContext() {
        return "task";
    }
}
