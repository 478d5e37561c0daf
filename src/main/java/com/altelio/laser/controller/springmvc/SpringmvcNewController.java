/*
 * Base controller for Excel import. exportComExcelImport reads the first sheet of an uploaded
 * workbook into lists of trimmed cell text, one list per row. It then passes the rows one at a
 * time to importExcelData, which subclasses override per template. The same params map is shared
 * by every row call, and finishState=true is put into it just before the last row, so an override
 * can detect the final call. makeExcelData is a further per-template hook that returns null here.
 */
package com.altelio.laser.controller.springmvc;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 控制器基类（导入）：逐行读取上传的Excel，交给子类的importExcelData处理
 */
public class SpringmvcNewController extends SpringmvcController {

    /**
     * 导入上传的Excel：跳过首行表头，每行的单元格文本交给importExcelData；处理最后一行前在params中放finishState=true
     *
     * @param request       请求
     * @param file          上传的Excel（xls或xlsx）
     * @param params        子类在各行之间共用的参数
     * @param fileName      文件名，为空时取上传文件名
     * @param excelTemplate 模板区别，交给importExcelData
     * @return 导入结果：成功行数，失败行的说明
     */
    protected HtmlJsonReBean exportComExcelImport(HttpServletRequest request, MultipartFile file,
                                                  Map<String, Object> params, String fileName, String excelTemplate) {
        // An empty upload is rejected before any parsing, with an error bean and no call to
        // importExcelData.
        if (null == file || file.isEmpty()) {
            logger.error("SpringmvcNewController.exportComExcelImport", "file is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件为空");
        }
        // A null params map is replaced so that finishState can always be stored.
        if (null == params) {
            params = new HashMap<String, Object>();
        }
        // An explicit file name wins. Only a null or whitespace-only one falls back to the
        // upload's original name.
        if (null == fileName || fileName.trim().isEmpty()) {
            fileName = file.getOriginalFilename();
        }
        List<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
        // WorkbookFactory accepts both xls and xlsx streams. try-with-resources closes the
        // workbook and the stream even when parsing fails.
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            // Starts one past the first row to skip the header. getLastRowNum is inclusive, hence
            // the <=.
            for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // Undefined rows and rows without cells are skipped rather than passed on as empty
                // lists.
                if (null == row || row.getLastCellNum() <= 0) {
                    continue;
                }
                ArrayList<String> cells = new ArrayList<String>();
                boolean blank = true;
                // getLastCellNum is one past the last cell index. Missing cells become empty
                // strings, so each value keeps its column position.
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    // DataFormatter returns the cell text as shown, so numbers and dates arrive as
                    // display strings, not raw values.
                    String value = null == row.getCell(c) ? "" : formatter.formatCellValue(row.getCell(c)).trim();
                    blank = blank && value.isEmpty();
                    cells.add(value);
                }
                // Rows whose cells are all empty are dropped, so importExcelData never sees them.
                if (!blank) {
                    rows.add(cells);
                }
            }
        } catch (Exception e) {
            logger.error("SpringmvcNewController.exportComExcelImport.read", e);
            // When the read fails, no row is handed to importExcelData, even if some rows had
            // already been read.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件读取失败");
        }
        int okCount = 0;
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            // Set before the final call rather than after, so that call can act on it. With zero
            // rows it is never set.
            if (i == rows.size() - 1) {
                params.put("finishState", true);
            }
            HtmlJsonReBean htmlJsonReBean = importExcelData(fileName, excelTemplate, rows.get(i), params);
            // A null result counts as a failure, the same as a bean that is not successful.
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                okCount++;
            } else {
                // Reported numbers count the header and start at one. The first data row (i=0)
                // shows as 第2行.
                msg.append("第").append(i + 2).append("行:")
                        .append(null == htmlJsonReBean ? "" : htmlJsonReBean.getMsg()).append(";");
            }
        }
        // All rows succeeded, including the zero-row case, so the result carries only the count.
        if (okCount == rows.size()) {
            return new HtmlJsonReBean(okCount);
        }
        // Any failure makes the whole result an error. With three rows and the second failing with
        // x, the text is 导入成功2条,第3行:x;.
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导入成功" + okCount + "条," + msg);
    }

    /**
     * 导入一行；子类按模板覆盖
     *
     * @param fileName      文件名
     * @param excelTemplate 模板区别
     * @param cells         该行各列的文本
     * @param params        各行共用的参数
     */
    protected HtmlJsonReBean importExcelData(String fileName, String excelTemplate, ArrayList<String> cells,
                                             Map<String, Object> params) {
        // Default hook: every row fails with the template name in the message until a subclass
        // handles it.
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不支持的模板:" + excelTemplate);
    }

    /**
     * 导出时组装数据；子类按模板覆盖
     *
     * @param templateName 模板
     * @param sheetName    页签名
     * @param fileName     文件名
     */
    protected List<Map<String, Object>> makeExcelData(String templateName, String sheetName, String fileName) {
        return null;
    }
}
