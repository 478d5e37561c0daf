package com.altelio.laser.controller.mlogin.controller.task;

import java.util.List;

/**
 * 查询数据的处理器，负责处理查询到的数据
 */
public interface DataProcessor<T> {
    /**
     * 处理单页数据
     *
     * @param dataList 当前页数据
     */
    void process(List<T> dataList) throws Exception;
}
