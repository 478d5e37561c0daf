package com.altelio.laser.controller.atp.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionFileDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 总体说明：atp_拍卖(AT) 控制层
 * <p>
 * 即 atAuction 相关 控制层
 *
 */
@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

    private static String CODE = "atp.auction.con";
    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, HttpServletResponse response, String auctionCode) {
        // 建立一个Excel
        HSSFWorkbook wb = new HSSFWorkbook();
        // 建立一个工作表
        HSSFSheet sheet = wb.createSheet("资源列表");
        sheet.setDefaultRowHeight((short) 512);
        sheet.setDefaultColumnWidth(25);
        // 创建第一个行
        HSSFRow row = sheet.createRow(0);

        //创建单元格样式
        HSSFCellStyle style = wb.createCellStyle();
        HSSFFont font = wb.createFont();
        font.setFontName("宋体");
        font.setFontHeightInPoints((short) 14);
        style.setFont(font);

        HSSFCell cell = row.createCell(0);
        cell.setCellValue("公告标题");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("竞价时间");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("包裹名称");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("包裹编号");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("包裹均价");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("包裹重量");
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue("竞价结果");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("中标公司");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue("成交单价");
        cell.setCellStyle(style);
        cell = row.createCell(9);
        cell.setCellValue("成交金额");
        //卖家、场次号、报名截止时间三列
        cell = row.createCell(15);
        cell.setCellValue("卖家");
        cell = row.createCell(16);
        cell.setCellValue("场次号");
        cell = row.createCell(17);
        cell.setCellValue("报名截止时间");
        cell.setCellStyle(style);
        //查数据
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);//模糊检索
        }
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
        if (ListUtil.isNotEmpty(atAuctionGinfoReDomainSupQueryResult.getList())) {
            for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
                AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository
                        .getatAuctionByCode(atAuctionGinfoReDomain.getTenantCode(), atAuctionGinfoReDomain.getAuctionCode());
                atAuctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
            }
        }
        if (null == atAuctionGinfoReDomainSupQueryResult) {
            return null;
        }
        int i = 0;
        String vdType = "";
        //定义一个样式,日期格式
        HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
        HSSFDataFormat df = wb.createDataFormat();
        hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
        hssfCellStyleDate.setFont(font);
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
            AtAuctionReDomain atAuctionReDomainStr = atAuctionGinfoReDomain.getAtAuctionReDomain();
            i++;
            row = sheet.createRow((int) i);
            HSSFCell cell10 = row.createCell(0);
            HSSFCell cell11 = row.createCell(1);
            HSSFCell cell12 = row.createCell(2);
            HSSFCell cell13 = row.createCell(3);
            HSSFCell cell14 = row.createCell(4);
            HSSFCell cell15 = row.createCell(5);
            HSSFCell cell16 = row.createCell(6);
            HSSFCell cell17 = row.createCell(7);
            HSSFCell cell18 = row.createCell(8);
            HSSFCell cell19 = row.createCell(9);
            //卖家、场次号、报名截止时间
            HSSFCell cell25 = row.createCell(15);
            HSSFCell cell26 = row.createCell(16);
            HSSFCell cell27 = row.createCell(17);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            if (atAuctionReDomainStr != null) {
                cell25.setCellValue(atAuctionReDomainStr.getMemberName());
                cell10.setCellValue(atAuctionReDomainStr.getAuctionName());
                cell26.setCellValue(atAuctionReDomainStr.getAuctionCode());
                Date gmtCreate = atAuctionReDomainStr.getAuctionSdate();
                Date gmtCreate1 = atAuctionReDomainStr.getAuctionAdate();
                if (gmtCreate == null) {
                    cell11.setCellValue("");
                } else {
                    cell11.setCellValue(sdf.format(gmtCreate));
                }
                if (gmtCreate1 == null) {
                    cell27.setCellValue("");
                } else {
                    cell27.setCellValue(sdf.format(gmtCreate1));
                }
            } else {
                cell25.setCellValue("");
                cell10.setCellValue("");
                cell26.setCellValue("");
                cell11.setCellValue("");
                cell27.setCellValue("");
            }

            cell12.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoName());
            cell13.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoCode());
            if (atAuctionGinfoReDomain.getPricesetNprice() == null) {
                atAuctionGinfoReDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            cell14.setCellValue(atAuctionGinfoReDomain.getPricesetNprice().toString());
            if (atAuctionGinfoReDomain.getGoodsOneweight() == null) {
                atAuctionGinfoReDomain.setGoodsOneweight(BigDecimal.ZERO);
            }
            cell15.setCellValue(atAuctionGinfoReDomain.getGoodsOneweight().toString());
            cell17.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMemname());
            String ginfoName = "";

            if (atAuctionGinfoReDomain.getAuctionGinfoPrice() == null) {
                atAuctionGinfoReDomain.setAuctionGinfoPrice(BigDecimal.ZERO);
            }
            cell18.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoPrice().toString());

            if (atAuctionGinfoReDomain.getAuctionGinfoMoney() == null) {
                atAuctionGinfoReDomain.setAuctionGinfoMoney(BigDecimal.ZERO);
            }
            cell19.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMoney().toString());
            cell10.setCellStyle(style);
            cell11.setCellStyle(style);
            cell12.setCellStyle(style);
            cell13.setCellStyle(style);
            cell14.setCellStyle(style);
            cell15.setCellStyle(style);
            cell16.setCellStyle(style);
            cell17.setCellStyle(style);
            cell18.setCellStyle(style);
            cell19.setCellStyle(style);
            cell25.setCellStyle(style);
            cell26.setCellStyle(style);
            cell27.setCellStyle(style);
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(new Date());
            String filename = "导出结果(" + dateStr + ").xls";
            response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment;filename=" + filename);
            OutputStream out = response.getOutputStream();
            wb.write(out);
            out.close();
        } catch (IOException e) {
            logger.error(CODE + ".queryAuctionGinfoExport.json", e);

        }

        return new HtmlJsonReBean("操作成功");
    }

    /**
     * 修改全场保证金范围
     *
     * @param atAuctionDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionDtRange.json", name = "修改全场保证金范围")
    @ResponseBody
    public HtmlJsonReBean updateAuctionDtRange(AtAuctionDomain atAuctionDomain) {
        if (null == atAuctionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
    }

    /**
     * 修改包裹保证金范围
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateAuctionGinfoDtRange.json", name = "修改包裹保证金范围")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoDtRange(String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<AtAuctionGinfoDomain> atAuctionGinfoDomains = (List) JsonUtil.buildNormalBinder()
                .getJsonToObject(paramStr, AtAuctionGinfoDomain.class);
        if (ListUtil.isNotEmpty(atAuctionGinfoDomains)) {
            for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomains) {
                atpAuctionServiceRepository.updateatAuctionGinfo(atAuctionGinfoDomain);
            }
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "updateAcutionReleases.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleases(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        //进行查询
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository
                .getatAuction(Integer.valueOf(auctionId));
        // 仅状态为 3、2、0 的公告可重新发布
        if (atAuctionReDomain.getDataState() == 3 || atAuctionReDomain.getDataState() == 2 || atAuctionReDomain.getDataState() == 0) {
            //拷贝对象
            AtAuctionReDomain auctionReDomain = new AtAuctionReDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(auctionReDomain, atAuctionReDomain);
                auctionReDomain.setAuctionId(null);
                auctionReDomain.setAuctionCode(null);
                auctionReDomain.setAuctionAudit(null);
                auctionReDomain.setDataState(0);
            } catch (Exception e) {
                logger.error(CODE + "updateAcutionReleases", e);
            }
            logger.error(CODE + ".updateAcutionReleases.json:atAuctionReDomain=", JsonUtil.buildNormalBinder().toJson(atAuctionReDomain));
            //整理公告子集
            List<AtAuctionFileDomain> atAuctionFileDomainList = atAuctionReDomain.getAtAuctionFileDomainList();
            if (ListUtil.isNotEmpty(atAuctionFileDomainList)) {
                for (AtAuctionFileDomain atAuctionFileDomain1 : atAuctionFileDomainList) {
                    atAuctionFileDomain1.setAuctionFileId(null);
                    atAuctionFileDomain1.setAuctionFileCode(null);
                }
            }
            auctionReDomain.setAtAuctionFileDomainList(atAuctionFileDomainList);//公告子集-文件
            //整理公告成员子集
            List<AtAuctionMemDomain> atAuctionMemDomains = new ArrayList<AtAuctionMemDomain>();
            for (AtAuctionMemDomain atAuctionMemDomain : atAuctionReDomain.getAtAuctionMemDomainList()) {
                atAuctionMemDomain.setAuctionMemCode(null);
                atAuctionMemDomain.setAuctionMemId(null);
                atAuctionMemDomains.add(atAuctionMemDomain);
            }
            auctionReDomain.setAtAuctionMemDomainList(atAuctionMemDomains);//公告子集-买家集合
            //整理公告成员包裹子集
            List<AtAuctionGinfoReDomain> auctionGinfoReDomainLists = new ArrayList<AtAuctionGinfoReDomain>();
            List<AtAuctionGinfoReDomain> auctionGinfoReDomainList = atAuctionReDomain.getAuctionGinfoReDomainList();
            if (ListUtil.isNotEmpty(auctionGinfoReDomainList)) {
                for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : auctionGinfoReDomainList) {
                    List<AtAuctionGoodsDomain> atAuctionGoodsDomains = new ArrayList<AtAuctionGoodsDomain>();
                    for (AtAuctionGoodsDomain atAuctionGoodsReDomain : atAuctionGinfoReDomain.getAtAuctionGoodsDomain()) {
                        String goodsCode = atAuctionGoodsReDomain.getGoodsCode();
                        String tenantCode = atAuctionGoodsReDomain.getTenantCode();
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("goodsCode", goodsCode);
                        maps.put("tenantCode", tenantCode);
                        maps.put("unwantedRelatedData", "unwantedRelatedData");
                        maps.put("dataState", 2);
                        //通过商品code在商品表获取资源列表然后判断
                        RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
                        if (null != resourceGoods && StringUtils.isBlank(resourceGoods.getGinfoCode())) { //只有没有包裹的单品才需要重新发布
                            atAuctionGoodsReDomain.setAuctionGoodsId(null);
                            atAuctionGoodsReDomain.setAuctionGoodsCode(null);
                            atAuctionGoodsDomains.add(atAuctionGoodsReDomain);
                        }
                    }
                    atAuctionGinfoReDomain.setDataState(0);//重新发布状态重置为 0
                    atAuctionGinfoReDomain.setAuctionGinfoId(null);
                    atAuctionGinfoReDomain.setAuctionGinfoCode(null);
                    atAuctionGinfoReDomain.setAuctionGinfoMoney(null);        //成交总额
                    atAuctionGinfoReDomain.setAuctionGinfoMem(null);          //中标公司
                    atAuctionGinfoReDomain.setAuctionGinfoMemname(null);      //中标公司名称
                    atAuctionGinfoReDomain.setAuctionGinfoPrice(null);        //成交时单价
                    atAuctionGinfoReDomain.setGinfofalg(true);
                    atAuctionGinfoReDomain.setAtAuctionGoodsDomain(atAuctionGoodsDomains);
                    if (atAuctionGoodsDomains.size() != 0) {
                        auctionGinfoReDomainLists.add(atAuctionGinfoReDomain);//公告子集--包裹子集
                    }
                }
            }
            auctionReDomain.setAuctionGinfoReDomainList(auctionGinfoReDomainLists);
            atpAuctionServiceRepository.saveatAuction(auctionReDomain);//保存公告
        }
        return new HtmlJsonReBean("success");
    }

    /**
     * 增加单品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveAuctionItems.json", name = "增加单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionItems(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        if (null == atAuctionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "竞价信息为空");
        }
        if (StringUtils.isEmpty(atAuctionDomain.getAuctionGinfoStr())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "竞价商品信息为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        List<AtAuctionDomain> atAuctionDomains = dataCollationWithItem(atAuctionDomain);
        logger.error("atAuctionDomain===", atAuctionDomain);
        logger.error("atAuctionDomains===", atAuctionDomains.toString());
        if (ListUtil.isEmpty(atAuctionDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        //参数整理及校验
        for (AtAuctionDomain auctionDomain : atAuctionDomains) {
            dataCollation(request, auctionDomain);
            auctionDomain.setAuctionruleScope("1");//标识为单品
        }
        logger.error("atAuctionDomains===", JsonUtil.buildNormalBinder().toJson(atAuctionDomains));
        return atpAuctionServiceRepository.saveatAuctionBatch(atAuctionDomains);
    }

    /**
     * 更新单品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateAuctionItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionItems(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        List<AtAuctionDomain> atAuctionDomains = dataCollationWithItem(atAuctionDomain);
        if (ListUtil.isEmpty(atAuctionDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        String flag = dataCollation(request, atAuctionDomains.get(0));
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomains.get(0));

    }

    /**
     * 查询公告及子集
     *
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "getAuctionItems.json", name = "获取单品")
    @ResponseBody
    public AtAuctionReDomain getAuctionItems(Integer auctionId) {
        if (null == auctionId || org.apache.commons.lang3.StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuctionItems", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuction(auctionId);
    }
}
