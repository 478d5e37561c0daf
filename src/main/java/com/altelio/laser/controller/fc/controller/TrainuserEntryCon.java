/*
 * Serves JSON endpoints for training-entry records (save, get, update, delete, state change, video
 * progress, paged query and recent videos), most of which stamp the tenant code or build a
 * parameter map and hand off to FcTrainuserEntryServiceRepository. The paged query doubles as an
 * Excel export when its exportFlag parameter is "true" and the page has rows. In that case the
 * rows are turned into maps through JSON and passed to exportExcel. exportExcel builds an HSSF
 * workbook from the column list of ExcelExportTemplate.CourseWatchExcelParam, writes it to a
 * temporary .xls file and reads the bytes back. It then calls saveExcel, which wraps the bytes and
 * passes them to saveFile, and saveFile uploads them through the "fm.file.saveFile" service.
 */
package com.altelio.laser.controller.fc.controller;

import com.altelio.laser.controller.common.bean.FmFileDomainBean;
import com.altelio.laser.controller.common.bean.FmFileReDomainBean;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.util.ExportExcelUtlis;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserEntryDomain;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserEntryReDomain;
import com.altelio.laser.controller.facade.fc.repository.FcTrainuserEntryServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.fc.controller.exceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * TrainuserEntryCon 用户视频报表控制服务类
 *
 **/
@Controller
@RequestMapping(value = "/web/fc/trainuserEntry", name = "用户培训条目服务")
public class TrainuserEntryCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by the handlers of this controller.
     */
    private static String CODE = "fc.trainuserEntry.con";
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private FcTrainuserEntryServiceRepository fcTrainuserEntryServiceRepository;

    /**
     * Context name this controller supplies to its SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "trainuserEntry";
    }

    /**
     * 保存用户培训条目服务
     *
     * @param request
     * @param fcTrainuserEntryDomain
     */

    @RequestMapping(value = "saveTrainuserEntry.json", name = "增加用户培训条目服务")
    @ResponseBody
    public HtmlJsonReBean saveTrainuserEntry(HttpServletRequest request, FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        if (null == fcTrainuserEntryDomain) {
            this.logger.error(CODE + ".saveTrainuserEntry", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is taken from the request and overwrites any tenantCode bound from the submitted
        // form, so the record is saved under the caller's tenant.
        fcTrainuserEntryDomain.setTenantCode(getTenantCode(request));
        return fcTrainuserEntryServiceRepository.saveTrainuserEntry(fcTrainuserEntryDomain);
    }

    /**
     * 获取用户视频信息
     *
     * @param trainuserEntryId
     */

    @RequestMapping(value = "getTrainuserEntry.json", name = "获取用户视频信息")
    @ResponseBody
    public HtmlJsonReBean getTrainuserEntry(Integer trainuserEntryId) {
        // A missing id stops here; this handler returns null rather than an error bean as the
        // others do.
        if (StringUtils.isBlank(trainuserEntryId)) {
            this.logger.error(CODE + ".getTrainuserEntry", "param is null");
            return null;
        }
        FcTrainuserEntryReDomain trainuserEntry = fcTrainuserEntryServiceRepository.getTrainuserEntry(trainuserEntryId);
        if (trainuserEntry == null) {
            // When nothing is found, the reply is built with CODE as its first argument and a
            // "trainuserEntry is null" message.
            return new HtmlJsonReBean(CODE, "trainuserEntry is null");
        }
        return new HtmlJsonReBean(trainuserEntry);
    }

    /**
     * 更新用户培训条目服务
     *
     * @param request
     * @param fcTrainuserEntryDomain
     */

    @RequestMapping(value = "updateTrainuserEntry.json", name = "更新用户培训条目服务")
    @ResponseBody
    public HtmlJsonReBean updateTrainuserEntry(HttpServletRequest request, FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        if (null == fcTrainuserEntryDomain) {
            this.logger.error(CODE + ".updateTrainuserEntry", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant comes from the request and not from the bound form.
        fcTrainuserEntryDomain.setTenantCode(getTenantCode(request));
        return fcTrainuserEntryServiceRepository.updateTrainuserEntry(fcTrainuserEntryDomain);
    }

    /**
     * 删除用户培训条目服务
     *
     * @param trainuserEntryId
     */

    @RequestMapping(value = "deleteTrainuserEntry.json", name = "删除用户培训条目服务")
    @ResponseBody
    public HtmlJsonReBean deleteTrainuserEntry(Integer trainuserEntryId) {
        if (StringUtils.isBlank(trainuserEntryId)) {
            this.logger.error(CODE + ".deleteTrainuserEntry", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is passed through unchanged; the result bean comes straight from the repository.
        return fcTrainuserEntryServiceRepository.deleteTrainuserEntry(trainuserEntryId);
    }

    /**
     * 查询用户视频报表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTrainuserEntryPage.json", name = "查询用户视频报表")
    @ResponseBody
    public SupQueryResult<FcTrainuserEntryReDomain> queryTrainuserEntryPage(HttpServletRequest request) {
        // Request parameters are collected into a map; the order and fuzzy flags are added only
        // when a map was built.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String proappCode = getProappCode(request);
        if (null != param) {
            // For proapp code "032" the query gets traintemOcode3 = "1", the same filter that
            // queryRecentTrainuserEntryPage always applies.
            if (("032").equals(proappCode)) {
                param.put("traintemOcode3", "1");
            }
        }

        // If param is null, the repository receives null.
        SupQueryResult<FcTrainuserEntryReDomain> supQueryResult= fcTrainuserEntryServiceRepository.queryTrainuserEntryPage(param);
        Map<String, Object> infoMap = new HashMap<>();

        // Export is only considered when the page has rows; an empty page is returned as-is even
        // if exportFlag is set.
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            String fileName = "培训报表导出";
            List resultList = new ArrayList();
            List<Map<String, Object>> jsonToList = null;
            // Boolean.valueOf is true only for "true" (any case), so a value such as "1" or "yes"
            // keeps the normal paged response.
            String exportFlag = (param != null && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
            // 导出标志
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {
                // A userCode request parameter takes precedence; otherwise the session user
                // becomes the owner of the exported file.
                String userCode = (null == param.get("userCode")) ? null : (String) param.get("userCode");
                if (StringUtils.isBlank(userCode)) {
                    UserSession userSession = getUserSession(request);
                    userCode = userSession.getUserCode();
                }
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.CourseWatchExcelParam());
                try {
                    resultList.add(supQueryResult);
                    // The JSON round trip turns domain objects into maps keyed by property name,
                    // so exportExcel can look up each column by its dataName.
                    String str = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
                    jsonToList = (List<Map<String, Object>>) (List) JsonUtil.buildNormalBinder().getJsonToList(str, Map.class);
                    exportExcel(request, param, infoMap, jsonToList);
                    // A successful export returns no body; the file is stored through the file
                    // service, not streamed back.
                    return null;
                } catch (Exception e) {
                    this.logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                    SupQueryResult<FcTrainuserEntryReDomain> error = new SupQueryResult<>();
                    // A total of -1 tells the caller the export failed; only exceptions thrown out
                    // of exportExcel reach here, since it logs and returns on its own checks.
                    error.setTotal(-1L);
                    return error;
                }
            }
        }
        return supQueryResult;
    }

    @RequestMapping(value = "queryRecentVideoPage.json", name = "查询最近观看的视频")
    @ResponseBody
    public List<FcTrainuserEntryReDomain> queryRecentTrainuserEntryPage(HttpServletRequest request,String recentNum,String trainuserCode) {
        // The member code comes from the session's userPcode; recentNum is passed on as the raw
        // string.
        UserSession userSession = getUserSession(request);
        Map<String,Object> map=new HashMap();
        map.put("recentNum",recentNum);
        map.put("memberBcode",userSession.getUserPcode());
        map.put("trainuserCode",trainuserCode);
        // Only entries with traintemOcode3 = "1" are listed as recent videos.
        map.put("traintemOcode3","1");

        return fcTrainuserEntryServiceRepository.queryRecentVideos(map);
    }



    /**
     * 更新 用户培训条目服务状态
     *
     * @param trainuserEntryId
     * @param dataState
     * @param oldDataState
     * @return
     */

    @RequestMapping(value = "updateTrainuserEntryState.json", name = "更新用户培训条目服务状态")
    @ResponseBody
    public HtmlJsonReBean updateTrainuserEntryState( String trainuserEntryId, Integer dataState, Integer oldDataState){
        if (StringUtils.isBlank(trainuserEntryId)) {
            this.logger.error(CODE + ".updateTrainuserEntryState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id; the fourth repository
        // argument is always null here.
        return fcTrainuserEntryServiceRepository.updateTrainuserEntryState(Integer.valueOf(trainuserEntryId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "updateVideoProgress.json", name = "更新视频进度")
    @ResponseBody
    public HtmlJsonReBean updateVideoProgress(HttpServletRequest request, Integer trainuserEntryId, Integer traintemProgress, Integer traintemEntryStart, Integer traintemEntryEnd, Integer dataState) {
        Map<String, Object> map = new HashMap<>();
        map.put("trainuserEntryId", trainuserEntryId);
        map.put("traintemEntryStart", traintemEntryStart);
        map.put("traintemEntryEnd", traintemEntryEnd);
        map.put("traintemProgress", traintemProgress);
        // State is derived unless the caller sends 2. Example: start=300, end=300 gives 2;
        // start=120, end=300 gives 1; when dataState=2 is sent, no dataState key is put in the map
        // at all.
        if(dataState == null || dataState != 2){
            map.put("dataState", 1);
            // equals compares the Integer values, so matching positions are detected even outside
            // the small-integer cache.
            if(traintemEntryStart != null && traintemEntryStart.equals(traintemEntryEnd)) {
                map.put("dataState", 2);
            }

        }
        return fcTrainuserEntryServiceRepository.updateVideoProgress(map);
    }

    /**
     * 导出Excel
     *
     * @param request
     * @param paramMap
     * @param infoMap
     * @param fromDataList
     */
    public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
        logger.info("=======================传入的数量==================="+ fromDataList.size());
        this.logger.error("paramMap-_=+is", paramMap);
        // An empty parameter or info map ends the export silently, with only a log line.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            this.logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }
        // tenantCode may be null here; saveExcel then rejects the upload.
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            this.logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return;
        }
        String userCode = (String) infoMap.get("userCode");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long t = System.currentTimeMillis();
        // The file name gets a yyyyMMdd prefix from the current time, such as "yyyyMMdd-培训报表导出".
        String fDate = sdf.format(t);
        String fileName = (null == infoMap.get("fileName")) ? "" : (String) infoMap.get("fileName");
        fileName = fDate + "-" + fileName;
        ArrayList<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            this.logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return;
        }

        // headMap is turned into a list of maps through JSON; each entry needs non-null showName
        // and dataName, or the toString calls below throw NullPointerException.
        List<Map<String, Object>> headMapList = (List<Map<String, Object>>) (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            this.logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return;
        }
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }

        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
        HSSFWorkbook workbook = new HSSFWorkbook();


        // The sheet is named after the dated file name; row 0 holds the headers.
        HSSFSheet sheet = workbook.createSheet(fileName);
        HSSFRow row = sheet.createRow(0);
        // Each header cell gets its own new style and bold 10-point font.
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            HSSFCellStyle setBorder = workbook.createCellStyle(); // 样式对象
            // 设置单元格字体样式
            HSSFFont font = workbook.createFont(); // 单元格字体样式
            font.setFontName("仿宋_GB2312"); // 设置字体
            font.setFontHeightInPoints((short) 10); // 设置单元格字体大小
            font.setBold(true); // 设置粗体
            setBorder.setFont(font);

            // 将单元格样式应用起来
            cell.setCellStyle(setBorder);
        }


        List<Object[]> dataList = new ArrayList<>();
        ArrayList<String> data = null;
        // Each source row becomes one String array whose cells follow the order of headMapList, so
        // values line up with the headers.
        for (Map<String, Object> map : fromDataList) {
            data = new ArrayList<>();
            for (Map<String, Object> map1 : headMapList) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                // A blank dataName leaves an empty cell.
                if (StringUtils.isNotBlank(beanName)) {
                    if ("gmtModified".equals(beanName)) {
                        Object date = map.get(beanName);
                        logger.info("时间:"+date);
                        value = (null == map.get(beanName)) ? "" : String.valueOf(map.get(beanName));
                    } else {
                        value = (null == map.get(beanName)) ? "" : String.valueOf(map.get(beanName));
                    }

                    //百分数
                    if(map.get(beanName)!=null&&"traintemProgress".equals(beanName)){
                        Integer traintemProgress = (Integer) map.get(beanName);

                        BigDecimal divide = BigDecimal.valueOf(traintemProgress)
                                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                        logger.error("------------1>",JsonUtil.buildNormalBinder().toJson(divide.toString()));

                        String progress = divide+"%";
                        map.put("traintemProgress",progress);
                        value = (null == map.get(beanName)) ? "" : String.valueOf(map.get(beanName));
                    }

                    if(map.get(beanName)!=null&&"traintemEntryStart".equals(beanName)){
                        Integer traintemEntryStart = (Integer) map.get(beanName);
                        // Seconds become HH:MM:SS. For 3725: 3725/3600 = 1, (3725%3600)/60 = 2,
                        // 3725%60 = 5, giving "01:02:05"; hours are not limited to two digits.
                        String formattedTime = String.format("%02d:%02d:%02d", traintemEntryStart / 3600,
                                (traintemEntryStart % 3600) / 60, traintemEntryStart % 60);
                        map.put("traintemEntryStart",formattedTime);
                        value = (null == map.get(beanName)) ? "" : String.valueOf(map.get(beanName));
                    }

                    // A value whose string form is the literal "null" is shown as an empty cell.
                    if("null".equals(value)){
                        value = "";
                    }

                }

                data.add(value);

            }
            // The typed String[] is stored as Object[] for ExportExcelUtlis.
            Object[] array = data.toArray(new String[data.size()]);

            dataList.add(array);
            logger.info("================================数量==================================" + dataList.size());
        }
        try {

            // Data rows are written into the sheet below the header row, with a date pattern
            // passed in; on any exception nothing is saved.
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        } catch (Exception e) {
            this.logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return;
        }
        // 导出文件类型
        String fileType = "xls";
        // The temp file goes in a temp folder two levels above the web-app root. Its name depends
        // only on the date and the fixed file name, so exports on the same day reuse the same
        // path.
        String tempPath = (request.getSession().getServletContext().getRealPath("/")) + "../../temp/" + fileName + "." + fileType;

        if (StringUtils.isBlank(tempPath)) {
            this.logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return;
        }
        OutputStream outputStream = null;
        try {
            // The stream is closed in finally whether or not the write succeeds; errors raised by
            // close are ignored.
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
        } catch (IOException e) {
            this.logger.error("SpringmvnNewController.exportComExcel.close", e);
            return;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] bytes = null;
        try {
            // The written file is read back as bytes for the upload.
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            this.logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
            return;
        }
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);
    }

    public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // Empty bytes, a blank file name or a blank tenant make the upload stop with a log line
        // that lists all inputs; a blank userCode is still allowed.
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            this.logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? "null" : String.valueOf(bytes.length)) + "-" + fileName + "-" + userCode + "-" + "-" + fileType + "-" + tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();

        fmFileReDomainBean.setFileName(fileName);

        fmFileReDomainBean.setFileOwner(userCode);

        // The file record is typed "0", while the FileBean below carries the extension "xls".
        fmFileReDomainBean.setFileType("0");

        fmFileReDomainBean.setFileContext(bytes);
        FileBean fileBean = new FileBean();
        // The FileBean carries the bytes as Base64, while the record above holds the raw bytes as
        // its file context.
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);
        /*文件所属模块*/
        String fileSort = "FILE_11";
        saveFile(fileBean, tenantCode, fileSort, fmFileReDomainBean);
    }

    /**
     * 保存文件
     *
     * @param fileBean
     * @param tenantCode
     * @param fileSort
     * @return
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        // Both beans are required; the upload returns null without them.
        if (null == FmFileDomainBeanBean || null == fileBean) {
            this.logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            // The remote "fm.file.saveFile" call gets the file record and a one-element FileBean
            // list as JSON parameters.
            PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");
            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            // Storage root is the tenant code followed by "/".
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<>();
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);
            String key = "filePath";
            String settingType = "0";
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            // The base path is read from the "DdFalgSetting-key" cache under
            // "<tenant>-0-filePath", with the "00000000-0-filePath" entry as the fallback.
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                // The base path and file URL are joined with the system file separator unless
                // fileUrl already starts with a slash or backslash. Example on Linux: "base" and
                // "t/x.xls" give "base/t/x.xls".
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            // rootPath is overwritten with the unprefixed fileUrl returned by the service.
            fmFileReDomainBean.setRootPath(fileUrl);
            return fmFileReDomainBean;
        } catch (Exception e) {
            // Any failure, including a null reply from the service, is logged and yields null.
            this.logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            return null;
        }
    }
}
