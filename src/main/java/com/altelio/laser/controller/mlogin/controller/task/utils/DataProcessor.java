/*
 * Handles one page of fetched items; may throw any exception.
 */
package com.altelio.laser.controller.mlogin.controller.task.utils;

import java.util.List;

public interface DataProcessor<T> {
    void process(List<T> items) throws Exception;
}
