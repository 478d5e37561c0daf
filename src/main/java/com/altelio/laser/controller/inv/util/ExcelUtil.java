/*
 * Writes a single-sheet XLSX workbook straight into an HTTP response as a download: row 0 holds
 * headMap's values, and each later row holds one JSON object's values for headMap's keys.
 */
package com.altelio.laser.controller.inv.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 发票导出Excel工具
 */
public class ExcelUtil {

    /**
     * 按表头输出Excel文件到响应
     * @param title 文件名（不含后缀）与工作表名
     * @param headMap 列：数据字段名 -> 表头名，按放入顺序排列
     * @param jsonArray 数据行
     * @param response 响应
     * @throws IOException 写出失败
     */
    public static void downloadExcelFile(String title, Map<String, String> headMap, JSONArray jsonArray,
            HttpServletResponse response) throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(title);
            Row head = sheet.createRow(0);
            int col = 0;
            // Headers come from values() and cells from keySet() of the same map, which iterate in
            // the same order, so the columns line up; pass an ordered map such as LinkedHashMap to
            // fix that order.
            for (String name : headMap.values()) {
                head.createCell(col++).setCellValue(name);
            }
            int rowNum = 1;
            // A null array yields a file with only the header row.
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Row row = sheet.createRow(rowNum++);
                    col = 0;
                    for (String key : headMap.keySet()) {
                        // A null row object or a missing field gives an empty cell; other values
                        // become text through String.valueOf, so numbers are not numeric cells.
                        Object value = null == obj ? null : obj.get(key);
                        row.createCell(col++).setCellValue(null == value ? "" : String.valueOf(value));
                    }
                }
            }
            // These headers must be set before anything is written to the output stream.
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("UTF-8");
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode(title, "UTF-8") + ".xlsx");
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            // The workbook is closed by try-with-resources; the response stream is only flushed.
            out.flush();
        }
    }
}
