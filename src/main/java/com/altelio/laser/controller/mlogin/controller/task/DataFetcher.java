package com.altelio.laser.controller.mlogin.controller.task;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 查询数据的获取器，负责查询数据
 */
public interface DataFetcher<T> {
    /**
     * 获取单页数据
     *
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @return SupQueryResult<T> 查询结果
     */
    SupQueryResult<T> fetch(int pageNum, int pageSize);
}
