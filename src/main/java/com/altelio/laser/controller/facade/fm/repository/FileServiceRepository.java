/*
 * Forwards file-management and fchannel requests to a remote service: each method builds a
 * PostParamMap named by an operation code such as "fm.file.saveFile" and sends it through the
 * inherited htmlIBaseService. Uploads arrive as a MultipartFile, a byte array or every file of a
 * multipart request. Each is split into an FmFileDomainBean carrying metadata and a FileBean
 * carrying the bytes, and both go out in one "fm.file.saveFile" call. The URL that comes back is
 * prefixed with a tenant base path read from the SupDisUtil cache under "DdFalgSetting-key".
 * queryFile builds each file's full path from that same cached base.
 */
package com.altelio.laser.controller.facade.fm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fm.domain.FmFchannelDomainBean;
import com.altelio.laser.controller.facade.fm.domain.FmFchannelReDomainBean;
import com.altelio.laser.controller.facade.fm.domain.FmFileDomainBean;
import com.altelio.laser.controller.facade.fm.domain.FmFileReDomainBean;
import com.altelio.laser.controller.facade.fm.domain.FmFilelistDomainBean;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Holds no fields of its own except the 50-character name limit, and every method builds a fresh
 * PostParamMap, so calls do not share request state here.
 */
@Repository
public class FileServiceRepository extends SupperFacade {
    // 文件名最大长度
    private final static int FM_NAME_MAX_LENGTH = 50;

    // ----------------------------------- 文件服务
    // 查询文件分页
    public SupQueryResult<FmFileReDomainBean> queryFilePage(Map<String, Object> map) {
        // The filter map is serialized to JSON under the parameter name "map", and the paged
        // result is cast to rows of FmFileReDomainBean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFilePage");
        pmap.putParamToJson("map", map);
        return (SupQueryResult<FmFileReDomainBean>) htmlIBaseService.sendReSupObject(pmap, FmFileReDomainBean.class);
    }

    // 获取文件文件列表
    public List<FmFilelistDomainBean> queryFilelist(String fileCode) {
        // Here fileCode goes as a plain parameter rather than as JSON, and the result is a list
        // rather than a paged result.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFilelist");
        pmap.putParam("fileCode", fileCode);
        return htmlIBaseService.getForList(pmap, FmFilelistDomainBean.class);
    }

    // 获取文件实例
    public FmFileReDomainBean queryFileByFileCode(String fileCode) {
        // Reuses the page-query operation with a filter map holding only fileCode, so no separate
        // lookup operation is needed.
        PostParamMap<String, Object> postParamMap = new PostParamMap("fm.file.queryFilePage");
        Map<String, String> inner = new HashMap<>();
        inner.put("fileCode", fileCode);
        postParamMap.putParamToJson("map", inner);
        SupQueryResult<FmFileReDomainBean> result = htmlIBaseService.sendReSupObject(postParamMap, FmFileReDomainBean.class);
        // Returns only the first row. It returns null when the service returns nothing or no rows
        // match, so callers must check for null.
        if (result != null && !CollectionUtils.isEmpty(result.getRows())) {
            return result.getRows().get(0);
        }
        return null;
    }

    /**
     * Queries a tenant's files by source and relation code, then stamps each returned bean with a
     * full path. It returns null, not an empty list, when nothing matches.
     */
    public List<FmFileReDomainBean> queryFile(String fileSort, String tenantCode, String relationCode) {
        /*
         * fileSort 文件来源 tenantCode 租户编码
         */
        List<FmFileReDomainBean> fileList = null;
        Map<String, Object> map = new HashMap<>();
        map.put("fileSort", fileSort);
        map.put("tenantCode", tenantCode);
        map.put("relationCode", relationCode);
        map.put("order", true);

        final String key = "filePath";
        final String settingType = "0";
        final String keyType = "DdFalgSetting-key";


        // The cache key joins tenant, setting type and key with dashes: tenant "T01" gives
        // "T01-0-filePath". A null tenant gives "null-0-filePath" through string concatenation.
        String httpPath = SupDisUtil.getMap(keyType, tenantCode + "-" + settingType + "-" + key);
        // This is the JVM's platform separator, "/" on Unix-like systems and "\" on Windows, so
        // the built paths depend on the server's OS.
        String separtor = System.getProperties().getProperty("file.separator");

        SupQueryResult<FmFileReDomainBean> queryResult = queryFilePage(map);
        if (queryResult == null || CollectionUtils.isEmpty(queryResult.getList())) {
            return fileList;
        }

        // The returned list is the same list whose elements the loop changes, so callers see the
        // paths set below.
        fileList = queryResult.getList();
        for (FmFileDomainBean FmFileDomainBeanBean1 : queryResult.getList()) {
            String fileCode = FmFileDomainBeanBean1.getFileCode();
            String fileUrl = FmFileDomainBeanBean1.getFileUrl();
            // The path is built as base + separator + url + separator + code + "." + ctype. For
            // example, base "H", url "up", code "X1" and ctype "png" on Unix give "H/up/X1.png".
            String fileCtype = FmFileDomainBeanBean1.getFileCtype();
            //获取文件的绝对路径
            FmFileDomainBeanBean1.setRootPath(httpPath + separtor + fileUrl + separtor + fileCode + "." + fileCtype);
        }

        return fileList;
    }

    /*
     * name: convertFmFileDomainBean
     * description: 封装FmFileDomainBean对象
     * */
    private FmFileReDomainBean convertFmFileDomainBean(MultipartFile file) {
        // Null or empty uploads give null. The public saveFile makes the same check before it
        // calls this method.
        if (file == null || file.isEmpty()) {
            return null;
        }
        String fileName = file.getOriginalFilename();
        // The extension is whatever follows the last dot. "report.v2.pdf" gives type "pdf" and
        // name "report.v2". A name with no dot gives type "" and the whole name. ".env" gives type
        // "env" and an empty name.
        String fileType = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        String name = fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        // Names longer than 50 characters are cut to 50 here without error, whereas asserblyFile
        // rejects them.
        fmFileReDomainBean.setFileName((name.length() > FM_NAME_MAX_LENGTH) ? name.substring(0, FM_NAME_MAX_LENGTH) : name);
        // The long size is narrowed to int for the metadata bean.
        fmFileReDomainBean.setFileSize((int) file.getSize());
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileCtype(fileType);
        return fmFileReDomainBean;
    }

    private FileBean convertFileBean(MultipartFile file) {
        if (file == null || file.isEmpty()) {
            return null;
        }
        String fileName = file.getOriginalFilename();
        String fileType = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        String name = fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
        // The buffer is sized to the whole upload and filled by one read call. On IOException the
        // trace is printed and the method goes on, so the bean is still built with whatever the
        // buffer holds.
        byte[] fileBytes = new byte[(int) file.getSize()];
        try {
            file.getInputStream().read(fileBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileBean fileBean = new FileBean();
        fileBean.setBytes(fileBytes);
        fileBean.setFileType(fileType);
        // Applies the same 50-character truncation as the metadata bean, so the two names match.
        fileBean.setOriginalFilename((name.length() > FM_NAME_MAX_LENGTH) ? name.substring(0, FM_NAME_MAX_LENGTH) : name);
        fileBean.setSize(file.getSize());
        return fileBean;
    }

    /*
     * name: saveFile
     * description: 上传文件
     * 这里先处理好file对象，再调用保存
     * */

    public FmFileReDomainBean saveFile(MultipartFile file, String tenantCode, String fileSort) {

        // Builds both beans from the same upload and hands them to the private saveFile. That
        // method fills in the tenant, sort and path fields.
        if (file == null || file.isEmpty()) {
            return null;
        }

        FmFileDomainBean FmFileDomainBeanBean = convertFmFileDomainBean(file);
        FileBean fileBean = convertFileBean(file);
        return saveFile(fileBean, tenantCode, fileSort, FmFileDomainBeanBean);
    }

    /*
     * name: saveFile
     * description: 上传文件
     * */

    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        // Completes the metadata, sends it with the bytes, and then rewrites the returned URL into
        // an absolute one.
        FmFileReDomainBean fmFileReDomainBean = null;
        if (null == FmFileDomainBeanBean || null == fileBean) {
            return null;
        }
        try {
            PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");

            // Overwrites fileType with "0" whichever path built the bean, so every upload through
            // here goes out as type "0".
            FmFileDomainBeanBean.setFileType("0");

            // A blank or null fileSort falls back to "FILE_02".
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            // The path sent is tenantCode plus "/". On the returned bean, rootPath is later
            // replaced by the relative file URL.
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");

            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);
            // The metadata goes under the key "fmFileDomainBean". asserblyFile sends the same
            // operation with the key "fmFmFileDomainBeanBean".
            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);

            final String key = "filePath";
            final String settingType = "0";
            final String keyType = "DdFalgSetting-key";
            // If the service returns null, the getFileUrl call below throws. The empty catch then
            // swallows that, and the method returns null.
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

            // 先取应用专属的http路径，没有再取租户通用的
            String httpPath = SupDisUtil.getMap(keyType, tenantCode + "-" + settingType + "-" + key + "-" + ServletMain.getAppName());
            // The app-specific key (for example "T01-0-filePath-myapp") is tried first. The
            // tenant-wide "T01-0-filePath" is used only when that value is blank.
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap(keyType, tenantCode + "-" + settingType + "-" + key);
            }


            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                String separator = System.getProperties().getProperty("file.separator");
                // A URL that already starts with a slash or backslash gets no extra separator.
                // Base "H" with url "/up/x.png" gives "H/up/x.png", not "H//up/x.png".
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);

            }
            //返回相对路径
            fmFileReDomainBean.setRootPath(fileUrl);

        } catch (Exception e) {
        }

        // Any exception inside the try is dropped, so the caller gets null when the send failed.
        // If a later step failed, it gets the bean as far as it was adjusted.
        return fmFileReDomainBean;
    }

    /**
     * Byte-array upload with caller-supplied extension, relation code and remark. No file name is
     * set. A null array gives null, but an empty array is still sent.
     */
    public FmFileReDomainBean saveFile(byte[] file, String tenantCode, String fileSort, String relationCode, String fileType, String fileRemark) {
        if (file == null) {
            return null;
        }

        FmFileDomainBean FmFileDomainBeanBean = new FmFileDomainBean();
        FmFileDomainBeanBean.setFileSize(file.length);
        FmFileDomainBeanBean.setFileType("0");
        FmFileDomainBeanBean.setFileCtype(fileType);
        FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
        FmFileDomainBeanBean.setTenantCode(tenantCode);
        FmFileDomainBeanBean.setRootPath(tenantCode + "/");
        FmFileDomainBeanBean.setFileRemark(fileRemark);
        FmFileDomainBeanBean.setRelationCode(relationCode);

        FileBean fileBean = new FileBean();
        fileBean.setFileType(fileType);
        fileBean.setSize((long) file.length);
        fileBean.setBytes(file);

        return saveFile(fileBean, tenantCode, fileSort, FmFileDomainBeanBean);
    }

    /**
     * The buffer length comes from flex narrowed to int, and one read call fills it. An
     * IOException reaches the caller, and the stream is left open for the caller to manage.
     */
    private FileBean getFileBean(InputStream is, long flex, String fileType, String name) throws IOException {
        byte b[] = new byte[(int) flex];

        FileBean fileBean = new FileBean();
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(name);
        fileBean.setSize(flex);
        is.read(b);
        fileBean.setBytes(b);
        return fileBean;
    }

    /**
     * Both of these overloads go through asserblyFile. It throws SupperSysException on failure
     * instead of returning null. The four-argument form passes an empty remark.
     */
    public FmFileReDomainBean saveFile(MultipartFile file, String tenantCode, String fileSort, String code, String fileRemark) {
        return asserblyFile(file, tenantCode, fileSort, code, fileRemark);
    }

    public FmFileReDomainBean saveFile(MultipartFile file, String tenantCode, String fileSort, String code) {
        return asserblyFile(file, tenantCode, fileSort, code, "");
    }

    // 删除文件实例
    public HtmlJsonReBean deleteFile(Integer fileId) {
        // fileId is sent JSON-encoded, whereas the code-based deletes below send plain parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFile");
        pmap.putParamToJson("fileId", fileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据fileCode 删除文件
    public HtmlJsonReBean deleteFileByCode(String tenantCode, String fileCode) {
        // Sends the tenant with the code, so the service can scope the deletion to that tenant.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFileByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileCode", fileCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据code删除所有文件
    public HtmlJsonReBean deleteFileListByCode(String tenantCode, String fileCode) {
        // Takes the same parameters as deleteFileByCode but calls the list-deleting operation for
        // that code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFileListByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileCode", fileCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 修改文件
    public HtmlJsonReBean updateFile(FmFileDomainBean FmFileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFile");
        // Update operations send the bean under the key "fmFmFileDomainBeanBean", the same key
        // asserblyFile uses when saving.
        pmap.putParamToJson("fmFmFileDomainBeanBean", FmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据code修改文件
    public HtmlJsonReBean updateFileByCode(FmFileDomainBean FmFileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFileByCode");
        pmap.putParamToJson("fmFmFileDomainBeanBean", FmFileDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 获取文件实例
    public FmFileReDomainBean getFileById(Integer fileId) {
        // Unlike the other lookups, fileId is JSON-encoded here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFile");
        pmap.putParamToJson("fileId", fileId);
        return (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    // 根据code 获取 FmFileReDomainBean 信息
    public FmFileReDomainBean getFileByCode(String fileCode, String tenantCode) {
        // Uses sendMes rather than senReObject, the call used by the other single-object lookups.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFileByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileCode", fileCode);
        return (FmFileReDomainBean) htmlIBaseService.sendMes(pmap, FmFileReDomainBean.class);
    }

    // 下载文件
    public FmFileReDomainBean downloadFile(String fileCode) {
        // Only the file code is sent. What the returned bean carries for the download is decided
        // by the remote operation.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getDownloadFile");
        pmap.putParam("fileCode", fileCode);
        return (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }
    // ----------------------------------- fchannel
    // 保存
    public HtmlJsonReBean saveFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFchannel");
        pmap.putParamToJson("fmFchannelDomainBeanBean", fmFchannelDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 修改
    public HtmlJsonReBean updateFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFchannel");
        pmap.putParamToJson("fmFchannelDomainBeanBean", fmFchannelDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 删除
    public HtmlJsonReBean deleteFchannel(Integer fchannelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFchannel");
        pmap.putParam("fchannelId", fchannelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 更新状态
    public HtmlJsonReBean updateFchannelState(String fchannelId, String dataState, String oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFchannelState");
        // Integer.valueOf throws NumberFormatException on a null or non-numeric id or state before
        // any request is sent.
        pmap.putParam("fchannelId", Integer.valueOf(fchannelId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 获取实例
    public FmFchannelReDomainBean getFchannel(Integer fchannelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFchannel");
        pmap.putParam("fchannelId", fchannelId);
        return (FmFchannelReDomainBean) htmlIBaseService.senReObject(pmap, FmFchannelReDomainBean.class);
    }

    // 查询
    public SupQueryResult<FmFchannelReDomainBean> queryFchannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFchannelPage");
        // The filter map is serialized to a JSON string with JsonUtil's binder and added with
        // putParam, instead of putParamToJson.
        pmap.putParam("map", JsonUtil.buildNormalBinder().toJson(map));
        return (SupQueryResult<FmFchannelReDomainBean>) htmlIBaseService.sendReSupObject(pmap,
                FmFchannelReDomainBean.class);
    }

    /*
     *  组装file并上传
     * */
    private FmFileReDomainBean asserblyFile(MultipartFile file, String tenantCode, String fileSort, String relationCode, String fileRemark) {
        // Builds and sends the upload in one pass. Unlike the private saveFile, it rejects long
        // names and turns every failure into SupperSysException.
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            // Only a null file is refused here. An empty upload still goes through and is sent
            // with zero bytes.
            if (file == null) {
                return null;
            }
            PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");
            String filename = file.getOriginalFilename();
            String fileType = filename.lastIndexOf(".") < 0 ? "" : filename.substring(filename.lastIndexOf(".") + 1, filename.length());
            String name = filename.lastIndexOf(".") < 0 ? filename : filename.substring(0, filename.lastIndexOf("."));

            // A name over 50 characters is rejected, not truncated. The throw happens inside the
            // try, so the catch below wraps it again.
            if (name.length() > FM_NAME_MAX_LENGTH) {
                throw new SupperSysException("error", "文件名过长");
            }
            FmFileDomainBean FmFileDomainBeanBean = new FmFileDomainBean();
            FmFileDomainBeanBean.setFileName(name);
            FmFileDomainBeanBean.setFileSize((int) file.getSize());
            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileCtype(fileType);
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            FmFileDomainBeanBean.setFileRemark(fileRemark);
            FmFileDomainBeanBean.setRelationCode(relationCode);

            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            FileBean fileBean = new FileBean();
            fileBean.setFileType(fileType);
            fileBean.setOriginalFilename(name);
            fileBean.setSize(file.getSize());
            // Reads the whole upload into a buffer sized from getSize with a single read call.
            InputStream is = file.getInputStream();
            byte b[] = new byte[(int) file.getSize()];
            is.read(b);
            fileBean.setBytes(b);
            fileBeanList.add(fileBean);

            pmap.putParamToJson("fmFmFileDomainBeanBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);

            final String key = "filePath";
            final String settingType = "0";
            final String keyType = "DdFalgSetting-key";
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

            // Only the tenant-wide path key is read here, with no app-specific lookup. The
            // platform separator is always added, even when fileUrl starts with a slash.
            String httpPath = SupDisUtil.getMap(keyType, tenantCode + "-" + settingType + "-" + key);
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                fmFileReDomainBean.setFileUrl(httpPath + System.getProperties().getProperty("file.separator") + fileUrl);
            }
            //返回相对路径
            fmFileReDomainBean.setRootPath(fileUrl);
            return fmFileReDomainBean;
        } catch (Exception e) {
            // Every exception, including a NullPointerException when the service returns null, is
            // rethrown as SupperSysException with the original message.
            throw new SupperSysException("error", e.getMessage());
        }
    }

    /**
     * 上传请求中的文件，成功时返回相对路径和文件编码
     *
     * @param request
     * @param tenantCode
     * @param fileSort
     * @param relationCode
     * @param fileRemark
     * @return
     */
    public Map<String, Object> updateFile(HttpServletRequest request, String tenantCode, String fileSort, String relationCode, String fileRemark) {
        // Uploads the first acceptable file in a multipart request. It returns a map with "data"
        // set to "success" or "error" and "msg" holding the relative path or the reason. The cast
        // below fails with ClassCastException if the request is not multipart.
        Map<String, Object> map = new HashMap<>();
        // 文件大小 默认2m
        Integer flexSize = 2;
        // Status codes are 0 for saved, 1 for no usable file, 2 for too large and 3 for save
        // returned null. It starts at 1, so a request with no files reports "empty".
        Integer returnInfo = 1;
        List<String> urls = new ArrayList<String>();
        List<String> fileCodes = new ArrayList<String>();

        //获取multipartRequest对象
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;

        //获取对象的所有文件
        Map<String, MultipartFile> multipartFileMap = multipartRequest.getFileMap();
        // Goes through the files in the map's order and stops at the first successful save or the
        // first oversized file.
        for (Map.Entry<String, MultipartFile> entryFile : multipartFileMap.entrySet()) {
            //每循环一次相当于 input（type="file"）中有一个上传。
            MultipartFile file = entryFile.getValue();
            //判断文件是否为空
            if (StringUtils.isBlank(file.getOriginalFilename())) {
                // A later file with a blank name resets the status to 1, even after an earlier
                // failed save set it to 3.
                returnInfo = 1;
                continue;
            }
            if (file == null) {
                continue;
            }
            // Integer division truncates to whole megabytes. A file of 3,145,727 bytes gives 2,
            // which is not greater than 2, so only files of 3,145,728 bytes or more are rejected.
            long fileSize = file.getSize() / 1024 / 1024;
            //判断文件大小是否超过flexSize
            if (fileSize > flexSize) {
                returnInfo = 2;
                break;
            }
            // 上传文件
            FmFileDomainBean FmFileDomainBeanBean = saveFile(file, tenantCode, fileSort, relationCode, fileRemark);
            // This overload goes through asserblyFile, which returns null only for a null file and
            // otherwise throws. Upload failures therefore leave this method as exceptions, not as
            // status 3.
            if (FmFileDomainBeanBean != null) {
                returnInfo = 0;   //上传成功
                fileCodes.add(FmFileDomainBeanBean.getFileCode());
                urls.add(FmFileDomainBeanBean.getRootPath());
                // Stops after the first saved file, so any remaining files in the request are not
                // uploaded.
                break;
            } else {
                returnInfo = 3;  //保存文件对象有问题
            }
        }
        if (returnInfo == 0) {
            map.put("data", "success");
            // msg holds the rootPath, which asserblyFile set to the relative URL, not the prefixed
            // absolute one.
            map.put("msg", urls.get(0));
            map.put("tenantCode", tenantCode);
            map.put("fileCode", fileCodes.get(0));
        } else if (returnInfo == 1) {
            // Status 1 covers both a request with no files and one whose files all had blank
            // names.
            map.put("data", "error");
            map.put("msg", "上传文件为空");
        } else {
            // Every status other than 0 and 1, that is 2 and 3, produces the size-limit message.
            map.put("data", "error");
            map.put("msg", "文件不能大于" + flexSize + "M");
        }
        return map;
    }

}
