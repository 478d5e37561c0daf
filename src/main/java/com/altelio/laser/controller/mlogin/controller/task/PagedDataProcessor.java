package com.altelio.laser.controller.mlogin.controller.task;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 通用分页数据处理工具类
 */
public class PagedDataProcessor {
    private static final String CODE = "mlogin.PagedDataProcessor";

    /**
     * 通用分页数据处理方法
     *
     * @param fetcher    数据获取器
     * @param processor  数据处理器
     * @param pageSize   每页大小
     * @param supperLogUtil 日志工具
     */
    public static <T> void process(
            DataFetcher<T> fetcher,
            DataProcessor<T> processor,
            int pageSize,
            SupperLogUtil supperLogUtil) {

        long startTime = System.currentTimeMillis();
        int pageNum = 1;
        SupQueryResult<T> result;
        try {
            // The processor may move the rows it is given out of the query (a transfer rewrites the
            // code it is queried by), which moves the later rows forward. So the first page only tells
            // the number of pages, and they are processed from the last back to the first: rows moved
            // out of a page never shift a page still to come. A null result processes nothing.
            result = fetcher.fetch(pageNum, pageSize);
            pageNum = result == null ? 0 : (int) ((result.getTotal() + pageSize - 1) / pageSize);
            while (pageNum > 0) {
                result = fetcher.fetch(pageNum, pageSize);
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    processor.process(result.getList());
                }
                pageNum--;
            }
        } catch (Exception e) {
            // Any processor exception aborts the remaining pages. Pages already processed stay
            // processed.
            throw new RuntimeException("分页处理失败", e);
        }
        // The elapsed time is logged only when every page succeeded.
        supperLogUtil.error(CODE + ".process." + "执行耗时：" + (System.currentTimeMillis() - startTime));
    }
}
