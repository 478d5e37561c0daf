package com.altelio.laser.controller.atp.controller;

import Utils.ObjectUtils;

import com.altelio.laser.controller.common.enumc.MemQua;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionPriceServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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

import org.apache.commons.collections.CollectionUtils;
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

@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {
    private static String CODE = "atp.auction.con";

    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;
    @Autowired
    private AtpAuctionPriceServiceRepository atpAuctionPriceServiceRepository;

    @Autowired
    private UmMemoauthServiceRepository umMemoauthServiceRepository;

    public HtmlJsonReBean auctionGinfoExport(HttpServletRequest request, HttpServletResponse response){
        //创建工作簿
        HSSFWorkbook wb =new HSSFWorkbook();
        //创建工作表并命名
        HSSFSheet sheet=wb.createSheet("竞价商品列表");

        //init  excel format ，初始化高宽等参数
        sheet.setDefaultRowHeight((short)512);
        sheet.setDefaultColumnWidth(25);

        //创建第一行，为列命名
        HSSFRow row=sheet.createRow((int)0);
        HSSFCellStyle style=wb.createCellStyle();
        // 创建字体
        HSSFFont font = wb.createFont();
        font.setFontName("宋体");
        //设置字体大小
        font.setFontHeightInPoints((short) 14);
        //将字体合并到样式中
        style.setFont(font);

        //创建每一列
       HSSFCell cell=row.createCell((int)0);
       cell.setCellValue("场次号");
       cell.setCellStyle(style);
        cell=row.createCell((int)1);
        cell.setCellValue("商品名称");
        cell.setCellStyle(style);
        cell=row.createCell((int)2);
        cell.setCellValue("卖家");
        cell.setCellStyle(style);
        cell=row.createCell((int)3);
        cell.setCellValue("买家");
        cell.setCellStyle(style);
        cell=row.createCell((int)4);
        cell.setCellValue("竞价开始时间");
        cell.setCellStyle(style);
        cell=row.createCell((int)5);
        cell.setCellValue("底价");
        cell.setCellStyle(style);
        cell=row.createCell((int)6);
        cell.setCellValue("成交价");
        cell.setCellStyle(style);
        cell=row.createCell((int)7);
        cell.setCellValue("重量");
        cell.setCellStyle(style);
        cell=row.createCell((int)8);
        cell.setCellValue("成交金额");
        cell.setCellStyle(style);
        cell=row.createCell((int)9);
        cell.setCellValue("商品状态");
        cell.setCellStyle(style);
        //初始化参数信息
        Map<String, Object> param = assemMapParam(request);
        // The null check covers only the fuzzy flag. The puts that follow still assume param is
        // non-null.
        if (null != param) {
            param.put("fuzzy", true);
        }

        param.put("tenantCode", getTenantCode(request));
        param.put("order", true);
        // The order flag together with orderStr makes rows come out newest auction code first. Row
        // i+1 follows the i-th element of the returned list.
        param.put("orderStr", "AUCTION_CODE DESC");

        //取到session中的会员信息，角色，会员要判断是属于哪个会员的
        UserSession userSession = getUserSession(request);

        logger.error("竞价商品导出信息EXECEL列表userSession内容======"+ JsonUtil.buildNormalBinder().toJson(userSession));
        // The session is logged before it is checked. With no session the export stops before any
        // query and returns null, leaving the response body empty.
        if(null == userSession){
            return null;
        }

        String userinfoQuality = userSession.getUserinfoQuality();
        // A user counts as platform only when its quality string contains the PLAT code as a
        // substring. A blank quality string is never platform, so that user's export is limited to
        // its own member code.
        boolean checkMemqua = com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoQuality)? false :userinfoQuality.indexOf(MemQua.PLAT.getCode())>=0;
        if(!checkMemqua){
            param.put("memberCode", userSession.getUserPcode());
        } else {
            SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
           List<String> memberCCoders = new ArrayList<>();

            logger.error("------竞价商品导出信息EXECEL列表-------param内容："+JsonUtil.buildNormalBinder().toJson(param));

            HashMap<String,Object> um_param = new HashMap<>();
            // Only platform users reach this branch. A member filter is built only when
            // theMemberType is "at_auction_mem". Otherwise the auth query result stays null and no
            // memberCodeStr is added, so the goods query runs without any member restriction.
            if( null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString())){
                String opdatascsType = param.get("theMemberType").toString();
                System.out.println("------------竞价商品导出信息EXECEL列表：theMemberType:" + opdatascsType);

                //取到会员组关于会员绑定关系信息列表
                //1、注册会员分类：  所属分类的会员组编码(typeGroupCode) :  竞价会员
                if(opdatascsType.equals("at_auction_mem")){
                    um_param.put("tenantCode",param.get("tenantCode").toString());
                    Map<String, Object> myParam= getMapParamFromOpdatascsType(request,opdatascsType);
                    um_param.put("order", true);
                    um_param.put("fuzzy", true);
                    um_param.put("dataState", 1);
                    //只取出会员编码的查询条件
                    um_param.put("colName0", "member_Code");
                    if(null != myParam.get("colValue0")){
                        um_param.put("colValue0", myParam.get("colValue0").toString());
                    }


                    umMemoauthReDomainSupQueryResult =  umMemoauthServiceRepository.queryMemoauthPage(um_param);
                }
            }

            logger.error("------竞价商品导出信息EXECEL列表-------um_param："+JsonUtil.buildNormalBinder().toJson(um_param));


            if(null != umMemoauthReDomainSupQueryResult){
                List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
                if(CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                    logger.error("-----竞价商品导出信息EXECEL列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());

                    for (UmMemoauthReDomain umMemoauthReDomain:umMemoauthReDomainList){
                        // Each member code is wrapped in single quotes, so the joined string has
                        // the form 'A','B' and is meant to be used as a quoted list by the goods
                        // query.
                        memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                    }

                }
            }
            String memberCodeStr = ObjectUtils.listToString(memberCCoders,",");
            // memberCodeStr is set only when at least one code was found. An empty auth result
            // therefore drops the member filter rather than matching nothing.
            if(StringUtils.isNoneBlank(memberCodeStr)){
                param.put("memberCodeStr",memberCodeStr);
            }
            logger.error("------竞价商品导出信息EXECEL列表-------memberCodeStr："+memberCodeStr);
        }
        //得到商品列表
        logger.error("竞价商品导出信息EXECEL列表param内容++++++++++++"+JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);


        // A null goods result ends the export with null and writes nothing to the response. A
        // non-null result with an empty list still produces a sheet holding only the header row.
        if(null == atAuctionGinfoReDomainSupQueryResult){
            return null;
        }
        //集合拼装 将后数据库中的数据循环导出到行中
        int i = 0;

        // This date style is configured but never applied to any cell. Start times are written as
        // preformatted text through sdf instead.
        HSSFCellStyle hssfCellStyleDate= wb.createCellStyle();
        // 此处设置数据格式
        HSSFDataFormat df = wb.createDataFormat();
        // 此处设置日期格式
        hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
        hssfCellStyleDate.setFont(font);

        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()){
            // Row 0 holds the headers, so data rows start at 1.
            i++;
            row=sheet.createRow((int)i);
            HSSFCell cell10=row.createCell((int)0);
            HSSFCell cell11=row.createCell((int)1);
            HSSFCell cell12=row.createCell((int)2);
            HSSFCell cell13=row.createCell((int)3);
            HSSFCell cell14=row.createCell((int)4);
            HSSFCell cell15=row.createCell((int)5);
            HSSFCell cell16=row.createCell((int)6);
            HSSFCell cell17=row.createCell((int)7);
            HSSFCell cell18=row.createCell((int)8);
            HSSFCell cell19=row.createCell((int)9);
            // Rows with dataState 1 have their buyer, deal price and deal amount nulled before any
            // cell is filled, so those columns come out empty for that state even when the data
            // holds values.
            if (atAuctionGinfoReDomain.getDataState()==1) {
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null); //状态为1时清空成交价
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null); //状态为1时清空成交金额
                atAuctionGinfoReDomain.setAuctionGinfoMemname(null);  //状态为1时清空买家
            }

            cell10.setCellValue(atAuctionGinfoReDomain.getAuctionCode());
            cell11.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoName());
            cell12.setCellValue(atAuctionGinfoReDomain.getMemberName());
            cell13.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMemname());

            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            cell14.setCellValue(atAuctionGinfoReDomain.getAuctionSdate()==null?"":sdf.format(atAuctionGinfoReDomain.getAuctionSdate()));
            cell15.setCellValue(atAuctionGinfoReDomain.getPricesetNprice()==null?"":atAuctionGinfoReDomain.getPricesetNprice().toString());
            cell16.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoPrice()==null?"":atAuctionGinfoReDomain.getAuctionGinfoPrice().toString());
            // Weight is built by concatenating the supply weight and the unit with no separator.
            // For example, a weight of 12.5 with unit "t" gives "12.5t". The supply weight is
            // dereferenced with no null check, unlike the price and date columns.
            cell17.setCellValue(atAuctionGinfoReDomain.getGoodsSupplyweight().toString()+atAuctionGinfoReDomain.getPartsnameWeightunit());
            cell18.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMoney()==null?"":atAuctionGinfoReDomain.getAuctionGinfoMoney().toString());

            String ginfoName = "";
            // The status text covers only states 0, 2 and -1. Any other dataState, including 1,
            // leaves the status cell as an empty string. States 0 and -1 also overwrite the deal
            // amount cell with an empty string after it was set above.
            if (atAuctionGinfoReDomain.getDataState()== 0){
                ginfoName = "待开始";
                cell18.setCellValue("");//待开始时清空成交金额
            }else if(atAuctionGinfoReDomain.getDataState()== 2){
                ginfoName = "成交";
            }else if(atAuctionGinfoReDomain.getDataState()== -1){
                ginfoName = "未成交";
                cell18.setCellValue("");//流拍时清空成交金额
            }
            cell19.setCellValue(ginfoName);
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
        }


        //输出Excel文件
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(new Date());
            String filename = "导出结果("+ dateStr +").xls";

            response.setHeader("Content-Type",
                    "application/vnd.ms-excel;charset=UTF-8");
            // The filename is put into the header as raw text, with no encoding for its non-ASCII
            // characters. For example, a run on 2024-03-05 gives "导出结果(2024-03-05).xls".
            response.setHeader("Content-Disposition", "attachment;filename="+filename);
            OutputStream out = response.getOutputStream();
            wb.write(out);
            out.close();
        }catch (IOException e){


            // An IOException is only logged. The method still returns the success bean after the
            // response has already been streamed.
            logger.error(CODE + ".auctionGinfoExportForAt.json", e);
        }

        // The workbook bytes have already been written to the response, so this bean is not the
        // file content.
        return new HtmlJsonReBean("操作成功");
    }


    @RequestMapping(value = "getMyPriceNew.json", name = "获取我的最最最新出价信息")
    @ResponseBody
    public HtmlJsonReBean getMyPriceNew(HttpServletRequest request, String auctionGinfoCode) {
        // A blank code list, or the missing session below, returns null instead of an error bean.
        if (StringUtils.isBlank(auctionGinfoCode)) {
            logger.error(CODE + ".getMyPrice", "auctionGinfoCode is null");
            return null;
        }
        //根据上下文取的当前登录人
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getMyPrice", "userSession is null");
            return null;
        }
        Map<String,Object> map =new HashMap<String,Object>();

        //key 商品编码，value 每个商品编码对应的商品出价集合
        Map<String,List<AtAuctionPriceReDomain>> ginfoCodeVsPriceListMap=new HashMap<>();

        // auctionGinfoCode is a comma-separated list of goods codes. The same raw string is passed
        // to the price query as auctionGinfoCodesStr.
        String [] ginfoCodeArray=auctionGinfoCode.split(",");
        String auctionGinfoCodesStr = auctionGinfoCode;
        map.put("auctionGinfoCodesStr",auctionGinfoCodesStr);
        map.put("tenantCode", getTenantCode(request));
        // Only bids placed by the current user's member code are fetched.
        map.put("memberBcode", userSession.getUserPcode());
        map.put("order", true);
        SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult = atpAuctionPriceServiceRepository.queryatAuctionPricePage(map);
        // The query result is dereferenced without a null check.
        List<AtAuctionPriceReDomain> atAuctionPriceReDomainlist = atAuctionPriceReDomainSupQueryResult.getList();
        // Every requested code gets a list entry, even if it has no bids, so the current-price map
        // covers every requested code.
        for(String ginfoCode:ginfoCodeArray){
            List<AtAuctionPriceReDomain> priceListBelongCode=new ArrayList<>();
            ginfoCodeVsPriceListMap.put(ginfoCode,priceListBelongCode);
            // This nested scan costs codes × bids. A bid whose code was not requested is ignored.
            for (AtAuctionPriceReDomain auctionPriceReDomain:atAuctionPriceReDomainlist) {
                if(ginfoCode.equals(auctionPriceReDomain.getAuctionGinfoCode())){
                    priceListBelongCode.add(auctionPriceReDomain);
                }
            }

        }
        Map<String,Object> parma =new HashMap<String,Object>();
        //当前出价
        Map<String, BigDecimal>  parmaCurrent=getMypriceGroupByGinfoCode(ginfoCodeVsPriceListMap);
        parma.put("currentPrice",parmaCurrent);
        //上一次出价
        if(ListUtil.isNotEmpty(atAuctionPriceReDomainlist)){
            // The auction code is taken from the first bid only, on the assumption that all
            // requested goods belong to that one auction. The last-price lookup is skipped
            // entirely when the user has no bids.
            String auctionCode = atAuctionPriceReDomainlist.get(0).getAuctionCode();
            String tenantCode =getTenantCode(request);
            AtAuctionReDomain atAuction=atpAuctionServiceRepository.getatAuctionByCodeNew(tenantCode, auctionCode);
            // lastPrice is filled only for auction rule types "0" and "4". Otherwise the response
            // carries only currentPrice. A null rule type would throw here.
            if(atAuction!=null
                    &&(atAuction.getAuctionruleType().equals("0")
                    ||atAuction.getAuctionruleType().equals("4"))
            ){
                Map<String, BigDecimal>  parmaLast=new HashMap<String, BigDecimal>();
                for(String ginfoCode:ginfoCodeArray){
                Map<String,Object> mapPrice =new HashMap<String,Object>();
                mapPrice.put("auctionGinfoCode", ginfoCode);
                mapPrice.put("tenantCode", getTenantCode(request));
                mapPrice.put("memberBcode", userSession.getUserPcode());
                mapPrice.put("order", true);
                // Bids are sorted newest first, so index 0 is the current bid and index 1 is the
                // previous one.
                mapPrice.put("orderStr", "GMT_CREATE DESC");
                SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult1 =atpAuctionPriceServiceRepository.queryatAuctionPricePage(mapPrice);
                List<AtAuctionPriceReDomain> atAuctionPriceReDomainlist1 = atAuctionPriceReDomainSupQueryResult1.getList();
                //出价不足两条时上一次出价为空
                BigDecimal lastMoney=null;
                // With fewer than two bids, the code still appears in the map with a null value.
                // The size check already implies the list is non-empty.
                if(ListUtil.isNotEmpty(atAuctionPriceReDomainlist1)&&atAuctionPriceReDomainlist1.size()>=2){
                     AtAuctionPriceReDomain atAuctionPriceReDomain  = atAuctionPriceReDomainlist1.get(1);
                     lastMoney=atAuctionPriceReDomain.getAuctionPriceAmount();
                }
                // Each code triggers one repository query, so the number of calls grows with the
                // number of requested codes.
                parmaLast.put(ginfoCode,lastMoney);
              }
              parma.put("lastPrice",parmaLast);
            }

        }
        return new HtmlJsonReBean(parma);
    }


}
