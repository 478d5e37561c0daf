/*
 * Serves goods-file endpoints under /web/rs/goodsFile: several upload variants that check the file
 * extension and pass the file to FileServiceRepository, plus save, get, update, delete,
 * state-change, paging and batch-save calls that go to RsGoodsOtherServiceRepository. On uploads,
 * saves and updates, the tenant code is taken from the request and passed along or stamped onto
 * the domain objects before delegation. The upload variants differ only in how they choose the
 * file sort (given by the caller, fixed FILE_GD, or FILE_ plus a channel code) and in whether an
 * owner is passed. Missing input mostly yields null or an error HtmlJsonReBean, while a rejected
 * extension throws a RuntimeException.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fm.domain.FmFileReDomainBean;
import com.altelio.laser.controller.facade.fm.repository.FileServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.resources.controller.constants.FileConstants;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 商品文件管理 con
 * 
 */
@Controller
@RequestMapping(value = {"/web/rs/goodsFile"}, name = "商品文件")
public class GoodsFileCon extends SpringmvcController {
	
    // Prefix for the log tags of each endpoint.
    private static String CODE = "rs.goodsFile.con";
	
	@Autowired
	private RsGoodsOtherServiceRepository rsGoodsOtherServiceRepository;
	@Autowired
	private FileServiceRepository fileServiceRepository;
	
    @Override
    protected String getContext() {
        return "goodsFile";
    }
   
    @RequestMapping(value = { "uploadGoodsFile.json" }, name = "上传商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFile(HttpServletRequest request,MultipartFile file, String fileSort) {
        if(null == file){
            logger.error(CODE+".uploadGoodsFile", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        if(null==userSession){
        	logger.error(CODE+".uploadGoodsFile", "未登陆");
            return null;
        }
        // Runs before the owner is resolved. A disallowed extension throws instead of returning
        // null.
        limitFileSuffix(file);
        // Platform-quality users ("plat") store the file under the tenant member code, and every
        // other user stores it under their own user pcode.
        if("plat".equals(userSession.getUserinfoQuality())){
        	fileOwner = getTeananMemberCode(request);
        }else {
			fileOwner = userSession.getUserPcode();
		}
        // The only upload that passes an owner to the four-argument saveFile.
        return fileServiceRepository.saveFile(file, tenantCode, fileSort, fileOwner);
    }
    
    //限制文件后缀
    public void limitFileSuffix(MultipartFile file) {
        String originalFilename = file.getOriginalFilename();
        String suffix = originalFilename.substring(originalFilename.lastIndexOf("."));
        if (!FileConstants.FILE_TYPE_JPG.equals(suffix) && !FileConstants.FILE_TYPE_JPEG.equals(suffix)
                && !FileConstants.FILE_TYPE_PNG.equals(suffix) && !FileConstants.FILE_TYPE_GIF.equals(suffix)
                && !FileConstants.FILE_TYPE_DOC.equals(suffix) && !FileConstants.FILE_TYPE_DOCX.equals(suffix)
                && !FileConstants.FILE_TYPE_XLS.equals(suffix) && !FileConstants.FILE_TYPE_XLSX.equals(suffix)
                && !FileConstants.FILE_TYPE_PPT.equals(suffix) && !FileConstants.FILE_TYPE_MP3.equals(suffix)
                && !FileConstants.FILE_TYPE_MP4.equals(suffix) && !FileConstants.FILE_TYPE_MOV.equals(suffix)
                && !FileConstants.FILE_TYPE_AVI.equals(suffix)) {
            throw new RuntimeException("该后缀名的文件不可用，请重新选择文件上传！");
        }
    }
    
    /**
     * 图片上传(改版提供)文件sort为FILE_GD
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFiles.json" }, name = "上传商品文件(改版)")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFiles(HttpServletRequest request,MultipartFile file) {
        if(null == file){
            logger.error(CODE+".uploadGoodsFiles", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        // The sort is always FILE_GD whatever the caller sends, and no session is checked.
        return fileServiceRepository.saveFile(file, tenantCode, "FILE_GD");
    }
  
    /**
     * 图片上传(根据渠道提供)按渠道文件sort为FILE_{channelCode}
     * @param request
     * @param file
     * @param channelCode 渠道
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFilesByChannelCode.json" }, name = "上传渠道商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFilesByChannelCode(HttpServletRequest request,MultipartFile file,String channelCode) {
        // Channel "JD" gives sort "FILE_JD". A blank channel code returns null before any
        // extension check.
        if(null == file || StringUtils.isBlank(channelCode)){
            logger.error(CODE+".uploadGoodsFilesByChannelCode", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        return fileServiceRepository.saveFile(file, tenantCode, "FILE_"+channelCode);
    }

    /**
     * 图片上传-竞价（常规）
     * @param request
     * @param file
     * @param fileSort
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFileFroAt.json" }, name = "上传商品文件-竞价")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileFroAt(HttpServletRequest request, MultipartFile file, String fileSort) {
        // The caller's fileSort is passed through unchecked and may be null, and the tenant code
        // is the only context added.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFile", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        return fileServiceRepository.saveFile(file, tenantCode, fileSort);
    }
    /**
     * 图片上传-paas（常规）
     * @param request
     * @param file
     * @param fileSort
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFileForPaas.json" }, name = "上传商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForPaas(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same flow as the bidding upload: the extension is checked, then the file is saved with
        // the caller's sort and the request's tenant.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileForPaas", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        return fileServiceRepository.saveFile(file, tenantCode, fileSort);
    }
    /**
     * 图片上传-Cms（常规）
     * @param request
     * @param file
     * @param fileSort
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFileForCms.json" }, name = "上传商品文件Cms")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForCms(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same flow as the other caller-sorted uploads. Only the mapping path and the log tag
        // differ.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileForCms", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        return fileServiceRepository.saveFile(file, tenantCode, fileSort);
    }
    /**
     * 图片上传-Bus（常规）
     * @param request
     * @param file
     * @param fileSort
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFileForBus.json" }, name = "上传商品文件Bus")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForBus(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same flow as the other caller-sorted uploads, with no login check.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileForBus", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        return fileServiceRepository.saveFile(file, tenantCode, fileSort);
    }
    
    
    /**
     * 图片上传(品牌)
     * @param request
     * @param file
     * @param fileSort
     * @return
     */
    @RequestMapping(value = { "uploadGoodsFileFromBrand.json" }, name = "上传商品文件-商品品牌")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileFromBrand(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same flow as the other caller-sorted uploads, used for brand images.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileFromBrand", "param is null");
            return null;
        }
        limitFileSuffix(file);
        String tenantCode = getTenantCode(request);
        return fileServiceRepository.saveFile(file, tenantCode, fileSort);
    }
   

    @RequestMapping(value = { "saveGoodsFile.json" }, name = "增加商品文件")
    @ResponseBody
    public HtmlJsonReBean saveGoodsFile(HttpServletRequest request, RsGoodsFileDomain goodsFileDomain) {
        if (null == goodsFileDomain) {
            logger.error(CODE + ".saveGoodsFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        // Any tenantCode the client bound into the domain is overwritten with the request's
        // tenant.
        goodsFileDomain.setTenantCode(this.getTenantCode(request));
        return rsGoodsOtherServiceRepository.saveGoodsFile(goodsFileDomain);
    }

    @RequestMapping(value = "getGoodsFile.json", name = "获取商品文件信息")
    @ResponseBody
    public RsGoodsFileDomain getGoodsFile(String goodsFileId) {
        if (StringUtils.isBlank(goodsFileId)) {
            logger.error(CODE + ".getGoodsFile", "param is null");
            return null;
        }
        // A non-blank but non-numeric id makes Integer.valueOf throw NumberFormatException out of
        // the handler.
        return rsGoodsOtherServiceRepository.getGoodsFile(Integer.valueOf(goodsFileId));
    }

    @RequestMapping(value = { "updateGoodsFile.json" }, name = "更新商品文件")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFile(HttpServletRequest request, RsGoodsFileDomain goodsFileDomain) {
        if (null == goodsFileDomain) {
            logger.error(CODE + ".updateGoodsFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        // As in saveGoodsFile, the tenant comes from the request and never from the client
        // payload.
        goodsFileDomain.setTenantCode(this.getTenantCode(request));
        return rsGoodsOtherServiceRepository.updateGoodsFile(goodsFileDomain);
    }

    @RequestMapping(value = { "deleteGoodsFile.json" }, name = "删除商品文件")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsFile(String goodsFileId) {
        if (StringUtils.isBlank(goodsFileId)) {
            logger.error(CODE + ".deleteGoodsFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id must parse as an integer, as in getGoodsFile. No tenant code is attached here.
        return rsGoodsOtherServiceRepository.deleteGoodsFile(Integer.valueOf(goodsFileId));

    }

    @RequestMapping(value = { "queryGoodsFilePage.json" }, name = "查询商品文件分页列表")
    @ResponseBody
    public SupQueryResult<RsGoodsFileReDomain> queryGoodsFilePage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when assemMapParam returns a map. A null map
        // goes to the repository as it is.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
        	param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsGoodsOtherServiceRepository.queryGoodsFilePage(param);
    }

    @RequestMapping(value = { "updateGoodsFileState.json" }, name = "更新商品文件状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFileState(String goodsFileId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsFileId)) {
            logger.error(CODE + ".updateGoodsFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are forwarded as received, including null.
        return rsGoodsOtherServiceRepository.updateGoodsFileState(Integer.valueOf(goodsFileId), dataState, oldDataState);
    }
    
    
	/**
	 * 添加商品文件
	 * 
	 * @param request
	 * @param paramStr
	 * @param paramGoods
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "addGoodsFiles.json", name = "批量添加商品文件")
	public HtmlJsonReBean saveGoodsFiles(HttpServletRequest request,String paramStr,String paramGoods) {
		// paramStr is required and holds the main list as JSON. paramGoods is optional and adds a
		// second list.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = this.getTenantCode(request);
		// Both payloads are parsed with the same binder. The second list is only processed when
		// its parse gives a non-null list.
		List<RsGoodsFileDomain> goodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,RsGoodsFileDomain.class);
		List<RsGoodsFileDomain> goods = JsonUtil.buildNonDefaultBinder().getJsonToList(paramGoods,RsGoodsFileDomain.class);
		if(null == goodsList){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goods is null");
		}
		// Every item in both lists gets the request's tenant before any save.
		for (RsGoodsFileDomain RsResourceGoods : goodsList) {
			RsResourceGoods.setTenantCode(tenantCode);
		}
		if (null != goods) {
			for (RsGoodsFileDomain RsResourceGoods : goods) {
				RsResourceGoods.setTenantCode(tenantCode);
			}
		}
		// The main list goes to saveGoodsFiles and the second list to the saveGoodsFile overload.
		// Their results are not examined, so the handler returns a default HtmlJsonReBean once
		// both calls return without throwing.
		rsGoodsOtherServiceRepository.saveGoodsFiles(goodsList);
		if (null != goods) {
			rsGoodsOtherServiceRepository.saveGoodsFile(goods);
		}
		return new HtmlJsonReBean();
	}
}
