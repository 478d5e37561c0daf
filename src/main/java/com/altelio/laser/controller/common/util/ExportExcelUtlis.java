/*
 * Writes rows of values into an HSSF (.xls) sheet below a header row, and reads a file whole into
 * a byte array.
 */
package com.altelio.laser.controller.common.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Excel导出工具
 */
public class ExportExcelUtlis {

    /**
     * 把数据写入表头之后的各行
     *
     * @param sheet    工作表
     * @param row      表头行
     * @param headers  表头
     * @param dataList 每行一组单元格的值，按表头顺序
     * @param pattern  日期值的格式
     * @param index    表头之后已写的行数，数据从其后写起
     */
    public static void exportExcel(HSSFSheet sheet, HSSFRow row, String[] headers, List<Object[]> dataList,
                                   String pattern, int index) {
        if (null == sheet || null == dataList) {
            return;
        }
        // The first data row is the header row number + 1 + index: a header on row 0 with index 2
        // starts the data on row 3. With no header row, the data starts at row index.
        int start = (null == row ? 0 : row.getRowNum() + 1) + index;
        // One formatter serves every Date cell; a null pattern falls back to the default.
        SimpleDateFormat sdf = new SimpleDateFormat(null == pattern ? "yyyy-MM-dd HH:mm:ss" : pattern);
        for (int i = 0; i < dataList.size(); i++) {
            Object[] values = dataList.get(i);
            // The row is created before the null check, so a null entry still leaves a blank row
            // and the later rows keep their positions.
            HSSFRow dataRow = sheet.createRow(start + i);
            if (null == values) {
                continue;
            }
            for (int j = 0; j < values.length; j++) {
                HSSFCell cell = dataRow.createCell(j);
                Object value = values[j];
                String text;
                if (null == value) {
                    text = "";
                } else if (value instanceof Date) {
                    text = sdf.format((Date) value);
                } else {
                    // Numbers and other values become text too, so every cell written here is a
                    // string cell.
                    text = String.valueOf(value);
                }
                cell.setCellValue(new HSSFRichTextString(text));
            }
        }
        if (null != headers) {
            for (int j = 0; j < headers.length; j++) {
                // Only as many columns as there are headers are auto-sized; data columns past that
                // keep their default width.
                sheet.autoSizeColumn(j);
            }
        }
    }

    /**
     * 读出文件的全部字节
     */
    public static byte[] InputStreamByteArray(String filePath) throws IOException {
        // Try-with-resources closes both streams even when reading fails; a missing file surfaces
        // as an IOException.
        try (InputStream in = new FileInputStream(filePath);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
