/*
 * Supplies one page of T results, given a page number and size.
 */
package com.altelio.laser.controller.mlogin.controller.task.utils;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

public interface DataFetcher<T> {
    SupQueryResult<T> fetch(int pageNum, int pageSize);
}
