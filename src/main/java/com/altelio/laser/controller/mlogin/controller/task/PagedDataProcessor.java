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
            // Paging stops after the first page holding fewer rows than pageSize, so a last page
            // of exactly pageSize rows costs one extra fetch that returns empty. A null result or
            // null list also ends the loop.
            do {
                result = fetcher.fetch(pageNum, pageSize);
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    processor.process(result.getList());
                    // Advances only after a page is processed, so an empty page never moves on.
                    pageNum++;
                }
            } while (result != null && result.getList() != null && result.getList().size() == pageSize);
        } catch (Exception e) {
            // Any processor exception aborts the remaining pages. Pages already processed stay
            // processed.
            throw new RuntimeException("分页处理失败", e);
        }
        // The elapsed time is logged only when every page succeeded.
        supperLogUtil.error(CODE + ".process." + "执行耗时：" + (System.currentTimeMillis() - startTime));
    }
}
