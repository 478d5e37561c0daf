/*
 * Export base controller that turns query results into an xls workbook or a zip and stores the
 * bytes in the file service. exportComExcel pages through a query API via htmlIBaseService,
 * converts each page with the overridable makeExcelData, and hands all rows to writeExcel.
 * exportExcelByDataNew writes rows the caller already has, and exportFileZip packs strings into a
 * zip. All three end in saveExcel, which builds the file beans and calls saveFile to post them to
 * fm.file.saveFile and prefix the returned URL with a cached base path. Failures are logged and
 * the void methods return without throwing, so callers get no sign that nothing was stored.
 */
package com.altelio.laser.controller.springmvc;

import com.altelio.laser.controller.common.bean.FmFileDomainBean;
import com.altelio.laser.controller.common.bean.FmFileReDomainBean;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.util.ExportExcelUtlis;
import com.altelio.laser.controller.core.auth.UserSession;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 控制器基类（导出）：查询数据生成Excel或压缩包，存入文件服务
 */
public class SpringmvnNewController extends SpringmvcController {

    /** 导出时每次查询的条数 */
    private static final int EXPORT_ROWS = 500;
    /** 导出最多查询的页数 */
    private static final int EXPORT_MAX_PAGE = 200;

    /**
     * 请求参数加租户号和默认分页
     */
    protected Map<String, Object> getPageQueryMapParams(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        // makeDefPage does nothing on a null map, so a null request still gives null.
        makeDefPage(map);
        return map;
    }

    /**
     * 请求参数加当前用户的会员编号作供应商编号，未登录时为null
     */
    protected Map<String, Object> getSupplierCodeQueryMapParams(HttpServletRequest request) {
        String merchantCode = getMerchantCode(request);
        if (StringUtils.isBlank(merchantCode)) {
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            // Put after the request parameters, so a goodsSupplierCode sent by the client is
            // replaced by the logged-in member's code.
            map.put("goodsSupplierCode", merchantCode);
        }
        return map;
    }

    /**
     * 分页调用查询接口，把结果按表头导出成Excel并存入文件服务
     *
     * @param request       请求
     * @param paramMap      查询条件（含tenantCode）
     * @param infoMap       userCode、fileName、headMap（showName表头，dataName字段）
     * @param apiCode       查询接口，如 da.daordertotal.queryOrderTotalPage
     * @param excelTemplate 模板区别，交给makeExcelData
     */
    protected void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap,
                                  Map<String, Object> infoMap, String apiCode, String excelTemplate) {
        if (null == paramMap || null == infoMap || StringUtils.isBlank(apiCode)) {
            // Nothing is written or stored when a required input is missing.
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }
        List<Map<String, Object>> headMapList = getHeadMapList(infoMap);
        if (ListUtil.isEmpty(headMapList)) {
            return;
        }
        // Works on a copy, so page, rows and the removed exportFlag never change the caller's
        // paramMap.
        Map<String, Object> queryMap = new HashMap<String, Object>(paramMap);
        queryMap.remove("exportFlag");
        List<Map<String, Object>> fromDataList = new ArrayList<Map<String, Object>>();
        // At most 200 pages of 500 rows, so at most 100000 rows are fetched.
        for (int page = 1; page <= EXPORT_MAX_PAGE; page++) {
            queryMap.put("page", page);
            queryMap.put("rows", EXPORT_ROWS);
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
            pmap.putParamToJson("map", queryMap);
            String json = htmlIBaseService.sendMesReJson(pmap);
            // A blank response ends paging, but rows already collected are still exported.
            if (StringUtils.isBlank(json)) {
                break;
            }
            List<Map<String, Object>> pageList = makeExcelData(json, apiCode, excelTemplate);
            if (ListUtil.isNotEmpty(pageList)) {
                fromDataList.addAll(pageList);
            }
            SupQueryResult<?> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
            int size = null == supQueryResult || null == supQueryResult.getList() ? 0 : supQueryResult.getList().size();
            // A null result gives size 0, which stops the loop before getTotal is called. With a
            // total of 1200, pages 1 and 2 return 500 rows each and page 3 returns 200, which is
            // short, so the loop stops there.
            if (size < EXPORT_ROWS || (long) page * EXPORT_ROWS >= supQueryResult.getTotal()) {
                break;
            }
        }
        String userCode = null == infoMap.get("userCode") ? "" : String.valueOf(infoMap.get("userCode"));
        // The tenant code comes from the caller's paramMap; saveExcel stores nothing if it is
        // blank.
        writeExcel(getFileName(infoMap), headMapList, fromDataList, userCode, (String) paramMap.get("tenantCode"));
    }

    /**
     * 把查询接口返回的json转为导出的行；子类按模板覆盖
     *
     * @param json          查询接口返回的分页结果
     * @param apiRouter     查询接口
     * @param excelTemplate 模板区别
     */
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult<?> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        // Each row is round-tripped through JSON, so bean rows and map rows both become
        // key-to-value maps. An empty page returns null rather than an empty list.
        for (Object row : supQueryResult.getList()) {
            mapList.add(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(row),
                    String.class, Object.class));
        }
        return mapList;
    }

    /**
     * 把已查好的数据导出成Excel并存入文件服务；param中有headMap时按它取列，否则取首行的全部字段
     *
     * @param userSession   当前用户
     * @param fileName      文件名
     * @param excelTemplate 模板区别
     * @param dataList      数据
     * @param param         查询条件（含tenantCode）
     */
    protected void exportExcelByDataNew(UserSession userSession, String fileName, String excelTemplate,
                                        List<Map<String, Object>> dataList, Map<String, Object> param) {
        List<Map<String, Object>> headMapList = null;
        // headMap may be any JSON-serialisable object; it is re-read as a list of maps.
        if (null != param && null != param.get("headMap")) {
            headMapList = (List) JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(param.get("headMap")), Map.class);
        }
        if (ListUtil.isEmpty(headMapList) && ListUtil.isNotEmpty(dataList)) {
            headMapList = new ArrayList<Map<String, Object>>();
            // With no headMap, the columns are the first row's keys in that map's iteration order,
            // and each key is used as both header and field.
            for (String key : dataList.get(0).keySet()) {
                Map<String, Object> head = new HashMap<String, Object>();
                head.put("showName", key);
                head.put("dataName", key);
                headMapList.add(head);
            }
        }
        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportExcelByDataNew.headMap", excelTemplate);
            return;
        }
        String userCode = null == userSession ? "" : userSession.getUserCode();
        // Prefers the tenant code in param and falls back to the session's.
        String tenantCode = null == param ? null : (String) param.get("tenantCode");
        if (StringUtils.isBlank(tenantCode) && null != userSession) {
            tenantCode = userSession.getTenantCode();
        }
        // With a headMap but no rows, a sheet holding only the header is still written.
        writeExcel(new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()) + "-"
                        + (null == fileName ? "" : fileName), headMapList,
                null == dataList ? new ArrayList<Map<String, Object>>() : dataList, userCode, tenantCode);
    }

    /**
     * 把多组文件压缩成一个zip存入文件服务：每个键一个目录
     *
     * @param request 请求
     * @param fileMap 键为目录名，值为各文件内容（ISO-8859-1，一个字符一个字节）
     * @param param   查询条件（含tenantCode）
     * @param infoMap fileName、fileType（.zip）
     */
    protected void exportFileZip(HttpServletRequest request, Map<Object, List<String>> fileMap,
                                 Map<String, Object> param, Map<String, Object> infoMap) {
        if (null == fileMap || null == param) {
            logger.error("SpringmvnNewController.exportFileZip", "param is null");
            return;
        }
        String fileName = null == infoMap || null == infoMap.get("fileName") ? "" : String.valueOf(infoMap.get("fileName"));
        String fileType = null == infoMap || null == infoMap.get("fileType") ? ".zip" : String.valueOf(infoMap.get("fileType"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Try-with-resources closes the zip, which writes its directory, before out.toByteArray is
        // read; reading the bytes earlier would give an incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(out, StandardCharsets.UTF_8)) {
            for (Map.Entry<Object, List<String>> entry : fileMap.entrySet()) {
                if (null == entry.getValue()) {
                    continue;
                }
                for (int i = 0; i < entry.getValue().size(); i++) {
                    String content = entry.getValue().get(i);
                    // Entries are named key/index with no extension, for example "orders/0" and
                    // "orders/1".
                    zip.putNextEntry(new ZipEntry(entry.getKey() + "/" + i));
                    // ISO-8859-1 maps each character from 0 to 255 to one byte; characters outside
                    // that range are encoded as '?'.
                    zip.write(null == content ? new byte[0] : content.getBytes(StandardCharsets.ISO_8859_1));
                    zip.closeEntry();
                }
            }
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportFileZip.zip", e);
            return;
        }
        UserSession userSession = getUserSession(request);
        String userCode = null == userSession ? "" : userSession.getUserCode();
        // Strips a leading dot, so ".zip" is stored as type "zip".
        saveExcel(out.toByteArray(), fileName, userCode, fileType.startsWith(".") ? fileType.substring(1) : fileType,
                (String) param.get("tenantCode"));
    }

    private List<Map<String, Object>> getHeadMapList(Map<String, Object> infoMap) {
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return null;
        }
        // Serialises then parses the value so that a list of beans or maps becomes a list of maps;
        // an empty result is logged and returned as is.
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
        }
        return headMapList;
    }

    private String getFileName(Map<String, Object> infoMap) {
        String fileName = null == infoMap.get("fileName") ? "" : String.valueOf(infoMap.get("fileName"));
        // Prefixes the name with today's date as eight digits (yyyyMMdd) followed by "-".
        return new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()) + "-" + fileName;
    }

    /**
     * 按表头写Excel（xls）并存入文件服务
     */
    private void writeExcel(String fileName, List<Map<String, Object>> headMapList,
                            List<Map<String, Object>> fromDataList, String userCode, String tenantCode) {
        List<String> excelHeader = new ArrayList<String>();
        for (Map<String, Object> map : headMapList) {
            // A head without showName gets an empty header cell, but its column is kept so the
            // data columns stay aligned.
            excelHeader.add(null == map.get("showName") ? "" : map.get("showName").toString());
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
        HSSFWorkbook workbook = new HSSFWorkbook();
        // Excel rejects \ / ? * [ ] and : in sheet names, so each one becomes "_".
        HSSFSheet sheet = workbook.createSheet(fileName.replaceAll("[\\\\/?*\\[\\]:]", "_"));
        HSSFRow row = sheet.createRow(0);
        HSSFCellStyle headStyle = workbook.createCellStyle();
        HSSFFont font = workbook.createFont();
        font.setFontName("仿宋_GB2312");
        font.setFontHeightInPoints((short) 10);
        font.setBold(true);
        headStyle.setFont(font);
        for (int i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(new HSSFRichTextString(headers[i]));
            cell.setCellStyle(headStyle);
        }
        List<Object[]> dataList = new ArrayList<Object[]>();
        for (Map<String, Object> map : fromDataList) {
            List<String> data = new ArrayList<String>();
            for (Map<String, Object> head : headMapList) {
                // A missing or blank dataName, a null value, or a value whose text is "null" all
                // give an empty cell.
                String beanName = null == head.get("dataName") ? "" : head.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName) && null != map) {
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if ("null".equals(value)) {
                        value = "";
                    }
                }
                data.add(value);
            }
            dataList.add(data.toArray(new String[data.size()]));
        }
        // All cells are passed as strings, in the order of headMapList.
        ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            workbook.write(out);
            // On a write failure nothing is stored; the workbook is closed only after a successful
            // write.
            workbook.close();
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.write", e);
            return;
        }
        saveExcel(out.toByteArray(), fileName, userCode, "xls", tenantCode);
    }

    private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // Empty bytes, a blank name or a blank tenant code mean nothing is stored; the sizes and
        // names are logged instead.
        if (null == bytes || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length) + "-"
                    + fileName + "-" + userCode + "-" + fileType + "-" + tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);
        FileBean fileBean = new FileBean();
        // The file bean carries the Base64 form of the bytes, while the domain bean keeps the raw
        // bytes.
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(bytes.length);
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
    }

    /**
     * 存入文件服务，补齐文件地址
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort,
                                        FmFileDomainBean fmFileDomainBean) {
        try {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
            fmFileDomainBean.setFileType("0");
            // The blank-sort default only matters for other callers; saveExcel always passes
            // "FILE_11".
            fmFileDomainBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            fmFileDomainBean.setTenantCode(tenantCode);
            // Files are stored under a root path of the tenant code plus "/".
            fmFileDomainBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);
            FmFileReDomainBean fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            if (null == fmFileReDomainBean) {
                return null;
            }
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-0-filePath");
            if (StringUtils.isBlank(httpPath)) {
                // With no base path for the tenant, falls back to the cache entry stored under the
                // fixed default key.
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-0-filePath");
            }
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                // Adds "/" only when the URL lacks a leading separator, so a base path P with
                // "t/f.xls" or "/t/f.xls" gives "P/t/f.xls" either way.
                String separator = fileUrl.startsWith("/") || fileUrl.startsWith("\\") ? "" : "/";
                fmFileReDomainBean.setFileUrl((null == httpPath ? "" : httpPath) + separator + fileUrl);
            }
            // rootPath keeps the URL without the base-path prefix.
            fmFileReDomainBean.setRootPath(fileUrl);
            return fmFileReDomainBean;
        } catch (Exception e) {
            // Any exception is logged and turned into null; saveExcel ignores the return value
            // either way.
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            return null;
        }
    }
}
