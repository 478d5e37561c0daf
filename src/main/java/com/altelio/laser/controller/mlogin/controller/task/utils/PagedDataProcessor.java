package com.altelio.laser.controller.mlogin.controller.task.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class PagedDataProcessor {

    private static final String CODE = "mlogin.PagedDataProcessor";

    /**
     * 分页处理大数据量的通用工具方法，使用@Async进行异步执行
     *
     * @param fetcher   数据获取器，用于获取每页数据
     * @param processor 数据处理器，用于处理每页数据
     * @param pageSize  每页大小
     */
    @Async("taskExecutor")
    public <T> void process(DataFetcher<T> fetcher, DataProcessor<T> processor, int pageSize, SupperLogUtil logger) {
        long startTime = System.currentTimeMillis();
        int pageNum = 1;
        try {
            SupQueryResult<T> result;
            // the first page tells the number of pages; they are processed from the last back to the
            // first, as the processor may move the rows out of the query and so move the later rows forward
            result = fetcher.fetch(pageNum, pageSize);
            pageNum = result == null ? 0 : (int) ((result.getTotal() + pageSize - 1) / pageSize);
            while (pageNum > 0) {
                result = fetcher.fetch(pageNum, pageSize);
                // Empty or null pages are never passed to the processor.
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    processor.process(result.getList());
                }
                pageNum--;
            }
        } catch (Exception e) {
            // Checked failures from the processor are wrapped unchecked; since the method is
            // async, the caller never sees it.
            throw new RuntimeException("分页处理失败", e);
        }
        // Logged at error level regardless; with pageSize 100 and 250 rows, four fetches run: the
        // first page for the count, then pages 3, 2 and 1.
        logger.error(CODE + ".process" + ".执行耗时 +" + Thread.currentThread().getName() + "：" + (System.currentTimeMillis() - startTime));
    }


}
