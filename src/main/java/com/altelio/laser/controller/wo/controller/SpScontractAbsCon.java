/*
 * Shared base for the sales contract web controllers. It holds the repository and does the null
 * checks and delegation that the request-handling subclasses call once they have bound the JSON
 * and set the tenant. Updating a contract replaces its attached file records as a whole: stored
 * ones are found by contract code and tenant code and deleted, the submitted ones are stamped with
 * the contract's identity and batch-saved, and only then is the contract itself updated.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * <p>Title: 销售合同管理</p>
 *
 */
@Controller
public abstract class SpScontractAbsCon extends SpringmvcController {
	/**
	 * Prefix for log keys; each method appends its own name, giving for example
	 * "sp.SpScontractAbsCon.con.saveScontract".
	 */
	private static final String CODE = "sp.SpScontractAbsCon.con";

	@Autowired
	private SpScontractServiceRepository spScontractServiceRepository;

	protected String getContext() {
		return "SpScontractAbsCon";
	}

	/**
	* 增加销售合同
	*/
	public HtmlJsonReBean saveScontract(SpScontractDomain spScontractDomain) {
		// A null domain is not passed to the repository; the caller gets an error bean carrying
		// "null" instead.
		if (null == spScontractDomain) {
			this.logger.error(CODE + ".saveScontract", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return spScontractServiceRepository.saveScontract(spScontractDomain);
	}

	/**
	* 获取销售合同信息
	*/
	public SpScontractReDomain getScontract(Integer scontractId) {
		// StringUtils.isBlank is applied to the Integer id; when it reports blank, null is
		// returned and no lookup runs.
		if (StringUtils.isBlank(scontractId)) {
			this.logger.error(CODE + ".getScontract", "param is null");
			return null;
		}
		return spScontractServiceRepository.getScontract(scontractId);
	}

	/**
	* 更新销售合同
	*/
	public HtmlJsonReBean updateScontract(SpScontractDomain spScontractDomain) {
		if (null == spScontractDomain) {
			this.logger.error(CODE + ".updateScontract", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		//使用先删后增方案
		SupQueryResult<SpScontractFileReDomain> spScontractFileReDomainSupQueryResult = spScontractServiceRepository.queryScontractFilePage(getQueryMapParam("scontractCode,tenantCode",new Object[]{spScontractDomain.getScontractCode(),spScontractDomain.getTenantCode()}));
		// Both the result and its list are checked, so a null result or an empty page skips the
		// deletion loop.
		if(!EmptyUtil.isEmpty(spScontractFileReDomainSupQueryResult) && ListUtil.isNotEmpty(spScontractFileReDomainSupQueryResult.getList())){
			for(SpScontractFileReDomain spScontractFileReDomain : spScontractFileReDomainSupQueryResult.getList()){
				// Every stored file for this contract and tenant is deleted, whether or not the
				// submitted list still contains it, so a file the caller wants to keep must be
				// sent again.
				spScontractServiceRepository.deleteScontractFile(spScontractFileReDomain.getScontractFileId());
			}
		}
		if(ListUtil.isNotEmpty(spScontractDomain.getSpScontractFileDomainList())){
			for(SpScontractFileDomain spScontractFileDomain : spScontractDomain.getSpScontractFileDomainList()){
				// Each submitted file is given the contract's code, tenant and member fields,
				// overwriting any such values sent on the file itself.
				spScontractFileDomain.setScontractCode(spScontractDomain.getScontractCode());
				spScontractFileDomain.setTenantCode(spScontractDomain.getTenantCode());
				spScontractFileDomain.setMemberCode(spScontractDomain.getMemberCode());
				spScontractFileDomain.setMemberName(spScontractDomain.getMemberName());
			}
			// When the submitted list is null or empty this save is skipped, so the contract is
			// left with no files after the deletions above.
			spScontractServiceRepository.saveScontractFileBatch(spScontractDomain.getSpScontractFileDomainList());
		}
		// The contract update runs last, after the file deletions and inserts have already been
		// issued.
		return spScontractServiceRepository.updateScontract(spScontractDomain);
	}

	/**
	* 查询销售合同分页列表
	*/
	public SupQueryResult<SpScontractReDomain> queryScontractPage(Map<String, Object> params) {
		return spScontractServiceRepository.queryScontractPage(params);
	}

    /**
     * 测试
     */
    public static void main(String[] args) {
        // Serializes an empty contract domain with the same JSON binder the subclasses use to
        // parse requests, and prints the result.
        SpScontractDomain spScontractDomain = new SpScontractDomain();

        String actionModel = JsonUtil.buildNormalBinder().toJson(spScontractDomain);
        System.out.println(actionModel);
    }


}
