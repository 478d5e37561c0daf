package com.altelio.laser.controller.mlogin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.altelio.laser.controller.mlogin.controller.task.DataFetcher;
import com.altelio.laser.controller.mlogin.controller.task.DataProcessor;
import com.altelio.laser.controller.mlogin.controller.task.PagedDataProcessor;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The paging helpers of the transfer of a phone's records to one user (mlogin.controller.task.PublicLoginTaskService):
 * the records are queried by the member code that the transfer rewrites, so each page processed leaves the query.
 */
class PagedDataProcessorTest {

    /** 250 records queried by code A, 100 a page, each page rewritten to code B: all 250 end up under B, by either helper. */
    @Test
    void everyRecordIsTransferredWhenTheProcessedPagesLeaveTheQuery() {
        for (int helper = 0; helper < 2; helper++) {
            List<String[]> records = new ArrayList<String[]>();
            for (int i = 0; i < 250; i++) {
                records.add(new String[] {"A"});
            }
            DataFetcher<String[]> fetcher = (pageNum, pageSize) -> {
                List<String[]> matching = records.stream().filter(r -> "A".equals(r[0])).collect(Collectors.toList());
                SupQueryResult<String[]> page = new SupQueryResult<String[]>();
                page.setList(new ArrayList<String[]>(matching.subList(Math.min((pageNum - 1) * pageSize, matching.size()),
                        Math.min(pageNum * pageSize, matching.size()))));
                page.setTotal(matching.size());
                return page;
            };
            DataProcessor<String[]> processor = list -> list.forEach(r -> r[0] = "B");
            if (helper == 0) {
                PagedDataProcessor.process(fetcher, processor, 100, new SupperLogUtil(PagedDataProcessorTest.class));
            } else {
                new com.altelio.laser.controller.mlogin.controller.task.utils.PagedDataProcessor().process(fetcher::fetch,
                        processor::process, 100, new SupperLogUtil(PagedDataProcessorTest.class));
            }
            assertEquals(250, records.stream().filter(r -> "B".equals(r[0])).count());
        }
    }
}
