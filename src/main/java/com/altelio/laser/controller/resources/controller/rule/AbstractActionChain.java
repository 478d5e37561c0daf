/*
 * Base class for chain handlers that check one imported SKU row at a time and append error text to
 * a StringBuilder they are given. Each handler holds its successor and several sets: names already
 * found invalid, so repeated bad names skip the remote lookups, and spec strings already seen, so
 * duplicates are flagged. checkPrice and checkSpec each append at most one message and return the
 * same builder. cannelGoodsUnified turns a comma-separated id string into integers and sends a
 * sold-out request through the goods repository. The sets are instance fields, so their contents
 * build up across every call on the same object.
 */
package com.altelio.laser.controller.resources.controller.rule;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecValueDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSpecServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractActionChain extends SpringmvcController implements IActionChain{
	/**
	 * Prefix for the log keys written by this class.
	 */
	private static String CODE="rs.AbstractActionChain.chain";
    /**
     * Successor set by appendNext; it stays null on the last link.
     */
    private IActionChain next;
    //错误的分类名称
    protected Set<String>errorClasstreeName=new HashSet<>();
    //错误的品牌 
    protected Set<String>errorBrandName=new HashSet<>();
    //错误的商品 
    protected Set<String>errorGoodsNo=new HashSet<>();
    //错误的sku 
    protected Set<String>errorSkuNo=new HashSet<>();
    //错误的规格组
    protected Set<String>errorSpec=new HashSet<>();
    //错误的规格值
    protected Set<String>errorSpecOption=new HashSet<>();
    //错误运费模版
    protected Set<String>errorFgreightName=new HashSet<>();
    
    protected Set<String>repeatSkuNo=new HashSet<>();
    //商品码集合
    Map<String,RsResourceGoodsDomain> rsResourceGoodsDomainMap=new HashMap<>();
    //errorRows 错误信息
    protected StringBuilder errorRows=new StringBuilder();
    //rows 行数
    protected Integer rows=1;
    //重复的规格 
    protected Set<String>repeatSpec=new HashSet<>();
    @Override
    public IActionChain next() {
        return next;
    }
    /**
     * Has no default value, so it stays null until the setter is called.
     */
    protected List<RsResourceGoodsDomain> rsResourceGoodsDomainList;
    @Override
    public IActionChain appendNext(IActionChain next) {
        // Returning the argument lets links be chained, as in a.appendNext(b).appendNext(c).
        this.next = next;
        return next;
    }

    /**
     * 校验价格
     * @param rsSkuDomain
     * @param errorRow
     */
    protected StringBuilder checkPrice(RsSkuDomain rsSkuDomain,StringBuilder errorRow){
        // Each null-or-nonpositive check returns first, so the compareTo calls below never see
        // null; ZERO.compareTo(x)>=0 means x<=0, so 0.00 and -1 both fail while 0.01 passes.
        if(null==rsSkuDomain.getPricesetNprice()|| BigDecimal.ZERO.compareTo(rsSkuDomain.getPricesetNprice())>=0){
            errorRow.append(", 销售价为空或者为0");
            return errorRow;
        }
        if(null==rsSkuDomain.getPricesetAsprice()|| BigDecimal.ZERO.compareTo(rsSkuDomain.getPricesetAsprice())>=0){
            errorRow.append(", 成本价为空或者0");
            return errorRow;
        }
        if(null==rsSkuDomain.getPricesetMakeprice()||BigDecimal.ZERO.compareTo(rsSkuDomain.getPricesetMakeprice())>=0){
            errorRow.append(", 市场价为空或者0");
            return errorRow;
        }
        logger.error("成本价",rsSkuDomain.getPricesetAsprice());
        logger.error("销售价",rsSkuDomain.getPricesetNprice());
        logger.error("比较",rsSkuDomain.getPricesetAsprice().compareTo(rsSkuDomain.getPricesetMakeprice()));
        // Cost must not exceed the sale price: cost 10 with sale 8 fails, while equal values pass.
        if(rsSkuDomain.getPricesetAsprice().compareTo(rsSkuDomain.getPricesetNprice())>0 ){
            errorRow.append(", 商品成本价大于销售价");
            return errorRow;
        }
        // The sale price must not exceed the market price: sale 12 with market 10 fails. The
        // market price is already known to be positive here.
        if(null!=rsSkuDomain.getPricesetMakeprice()&& rsSkuDomain.getPricesetMakeprice().compareTo(BigDecimal.ZERO)>0 && rsSkuDomain.getPricesetNprice().compareTo(rsSkuDomain.getPricesetMakeprice())>0){
            logger.error(CODE+".importResourceGoodsBatch.goodsPricesetNprice", rsSkuDomain.getPricesetNprice()+"--"+rsSkuDomain.getPricesetMakeprice());
            errorRow.append(", 商品销售价大于市场价");
            return errorRow;
        }
        return errorRow;
    }
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsSpecServiceRepository rsSpecServiceRepository;
    /**
     * 校验商品规格
     * @param rsSkuDomain
     * @param errorRow
     */
    protected StringBuilder checkSpec(RsSkuDomain rsSkuDomain,StringBuilder errorRow,HttpServletRequest request){
        // The tenant code and the user's pcode scope both spec queries below.
        String tenantCode=this.getTenantCode(request);
        String userPcode=this.getUserSession(request).getUserPcode();
        // The spec string is read from the SKU's brand name field and is expected in the form
        // "Color:Red/Size:L".
        String spec=rsSkuDomain.getBrandName();
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        // repeatSpec keeps its contents across calls, so a second SKU with an identical spec
        // string is rejected as a duplicate.
        if(StringUtils.isBlank(spec)||repeatSpec.contains(spec)){
            errorRow.append(", 商品规格为空或重复");
            return errorRow;
        }
        // The string is recorded before it is validated, so even a malformed string counts as
        // seen.
        repeatSpec.add(spec);
        boolean skuFlag=true;
        // "Color:Red/Size:L" yields two pairs, checked in order. The first failure clears skuFlag,
        // and the loop returns at the start of the next pass, so at most one message is added.
        String[] specList=spec.split("/");
        for(String specStr:specList){
            if(!skuFlag){
                return errorRow;
            }
            String[] split=specStr.split(":");
            // A piece with no colon, such as "Red", gives length 1. So does "Color:", because
            // split drops trailing empty strings.
            if(split.length<=1){
                errorRow.append(", ").append(specStr).append( "规格格式错误");
                skuFlag=false;
            }else if(errorSpec.contains(split[0])){
                errorRow.append(", ").append(split[0]).append("规格不存在");
                skuFlag=false;
            }else {
                // Looks up the spec group by name for this member and tenant.
                SupQueryResult<RsSpecReDomain> querySpecPage=rsSpecServiceRepository.querySpecPage(getQueryMapParam("specName,memberCode,tenantCode",new Object[] {split[0],userPcode,tenantCode}));
                if(querySpecPage==null||ListUtil.isEmpty(querySpecPage.getList())){
                    errorSpec.add(split[0]);
                    errorRow.append(", ").append(split[0]).append("规格不存在");
                    skuFlag=false;
                }else {
                    // errorSpecOption is keyed by value name alone, so a value that failed under
                    // one group is reported missing under any group afterwards.
                    if(errorSpecOption.contains(split[1])){
                        errorRow.append(", ").append(split[1]).append("规格值不存在");
                        skuFlag=false;
                    }else {
                        // When several groups match, the first one returned is used.
                        RsSpecReDomain rsSpecReDomain=querySpecPage.getList().get(0);
                        SupQueryResult<RsSpecOptionReDomain> querySpecPageDomain=rsSpecServiceRepository.querySpecOptionPage(getQueryMapParam("specOptionName,specCode,memberCode,tenantCode",new Object[] {split[1],rsSpecReDomain.getSpecCode(),userPcode,tenantCode}));
                        if(querySpecPageDomain==null||ListUtil.isEmpty(querySpecPageDomain.getList())){
                            errorSpecOption.add(split[1]);
                            errorRow.append(", ").append(split[1]).append("规格值不存在");
                            skuFlag=false;
                        }else {
                            RsSpecOptionReDomain  rsSpecOptionReDomain=querySpecPageDomain.getList().get(0);
                            RsSpecValueDomain  rsSpecValueDomain=new RsSpecValueDomain();
                            // A failed copy is printed and ignored; the explicit setters below
                            // still fill the group code, spec code, tenant and value.
                            try {
								BeanUtils.copyAllPropertysNotNull(rsSpecValueDomain,rsSpecOptionReDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
                            rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                            rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                            rsSpecValueDomain.setTenantCode(tenantCode);
                            rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                            rsSpecValueDomainList.add(rsSpecValueDomain);
                        }
                    }

                }
            }
        }
        return errorRow;
    }
    /**
     * 商品下架
     * @param goodsIdStr 逗号分隔的商品id
     */
    public HtmlJsonReBean cannelGoodsUnified(String goodsIdStr) {
        // Blank input returns an error bean without calling the repository.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".cannelGoodsUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<Integer> goodsIdList = this.getGoodsIdList(goodsIdStr);
        return rsResourceGoodsServiceRepository.sendUpdateSoldOutGoods(goodsIdList);
    }
    private List<Integer> getGoodsIdList(String goodsIdStr) {
        // "12,15" gives [12, 15]. An empty or non-numeric piece, as in "12,,15", makes parseInt
        // throw a NumberFormatException, which propagates to the caller.
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<Integer>();
        for (String id : idStr) {
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }
	public List<RsResourceGoodsDomain> getRsResourceGoodsDomainList() {
		return rsResourceGoodsDomainList;
	}
	public void setRsResourceGoodsDomainList(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
		this.rsResourceGoodsDomainList = rsResourceGoodsDomainList;
	}
}
