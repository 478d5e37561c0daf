/*
 * Static helpers that read material and stock data from the K3Cloud web API and write customers
 * and sale orders to it. The material query and the save and submit steps use a fresh K3CloudApi
 * per call. The stock queries and the audit, push, close and view calls go through the shared
 * static client, which initKdErpCLientLogin builds once and logs in again before each use. Query
 * methods map each positional result row onto a domain object by field-key order. Customer saving
 * chains save, submit and audit, while order saving chains save and submit.
 */
package com.altelio.laser.controller.erp.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.kingdee.bos.webapi.sdk.BatchSave;
import com.kingdee.bos.webapi.sdk.K3CloudApi;
import com.kingdee.bos.webapi.sdk.OperateParam;
import com.kingdee.bos.webapi.sdk.OperatorResult;
import com.kingdee.bos.webapi.sdk.QueryParam;
import com.kingdee.bos.webapi.sdk.RepoError;
import com.kingdee.bos.webapi.sdk.SaveParam;
import com.kingdee.bos.webapi.sdk.SaveResult;
import com.kingdee.bos.webapi.sdk.SuccessEntity;
import com.altelio.laser.controller.erp.entities.Customer;
import com.altelio.laser.controller.erp.entities.ErpMaterial;
import com.altelio.laser.controller.erp.entities.FTRADINGCURRID;
import com.altelio.laser.controller.erp.entities.SaleOrder;
import com.altelio.laser.controller.erp.jindeewebapi.K3CloudApiClient;
import com.altelio.laser.controller.facade.erp.domain.ErpInventoryDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpSalAvailableDomain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErpOperatorUtils {
	private static final Logger LOG = LoggerFactory.getLogger(ErpOperatorUtils.class);
	/**
	 * Null until the first initKdErpCLientLogin call builds it; every method here that uses it
	 * calls initKdErpCLientLogin first, so each use follows a fresh login.
	 */
	private static K3CloudApiClient client;

	/**
	 * Queries materials of use org 1 whose name contains any of four keywords, and maps the rows
	 * to ErpMaterial through the SDK. Returns the list, or null when the query returns null or
	 * throws, because the exception is only logged here.
	 */
	public static List<ErpMaterial> queryErpMaterial() {
		K3CloudApi api = new K3CloudApi();
		List<ErpMaterial> datas = null;
		try {
			String formId = KdErpFormIdEnum.MATERIAL.getFormid();
			datas = api.executeBillQuery(
					new QueryParam().setFormId(formId)
							.setFieldKeys("fnumber,FNAME,FSpecification,FDescription,FCreateOrgId,FMnemonicCode,"
									+ "FMaterialGroup,FTaxType,FBaseUnitId,FSaleUnitId,FOrderQty" + ",FMinQty,FMaxQty,"
									+ "FLENGTH,FWIDTH,FHEIGHT,FVOLUME,FOldNumber,FDocumentStatus,FForbidStatus"
									+ ",FUseOrgId,FErpClsID")
							.setFilterString("FUseOrgId=1 "
									+ "and (FNAME like '%套管%' or FNAME like '%直通%' or FNAME like '%胶圈%' or FNAME LIKE '%电力管%')"),
					ErpMaterial.class);

			if (datas != null) {
				// Reads the sixth row. With fewer than six rows this throws, and the catch logs it
				// and skips the JSON print, but datas is already set, so the list is still
				// returned below.
				ErpMaterial meta = (ErpMaterial) datas.toArray()[5];
				System.out.println(String.format("%s", new Gson().toJson(datas)));
			} else {
				LOG.error("datas is null!");
			}
		} catch (Exception e) {
			LOG.error(e.getMessage());
			e.printStackTrace();
		}

		// datas is null here only when executeBillQuery returned null or threw, and that is what
		// becomes a null return.
		if (datas != null) {
			LOG.info(String.format("Total:%s", datas.size()));
			return datas;
		} else {
			LOG.error("查询结果 is null!");
			return null;
		}

	}

	/**
	 * 查询即时库存
	 * 
	 * @throws Exception
	 */
	public static List<ErpInventoryDomain> synchronizeErpInventory() throws Exception {
		List<ErpInventoryDomain> synchInventoryList =new ArrayList<ErpInventoryDomain>();
		try {
			JSONObject paramJson = new JSONObject();
			paramJson.put("formId", KdErpFormIdEnum.INVENTORY.getFormid());
			// Each result row is a list of values in exactly this key order, and the loop below
			// pairs row position i with key i, so adding, removing or reordering keys changes the
			// mapping; there are thirteen keys here.
			String fields = "FMaterialId.fnumber,FModel,FMaterialName,FStockName,FStockOrgId,FBaseUnitId,FStockUnitId,FQty,FBaseQty,FAuxPropId,FStockStatusId,FAVBQty,FUpdateTime";
			paramJson.put("FieldKeys",fields); 
			String filter = "FStockOrgId=1 and (FMaterialName like '%直通%' or FMaterialName like '%胶圈%' or FMaterialName like '%套管%')";
			paramJson.put("filterString", filter);
			// When login reports false the query is skipped and an empty list is returned, not an
			// error.
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				List<List<Object>> dataList = client.executeBillQuery(JSONObject.toJSONString(paramJson));
				if(null!=dataList && dataList.size()>0) {
					for(int i=0;i<dataList.size();i++) {
						Object[] items = dataList.get(i).toArray();
						ErpInventoryDomain salDomain = new ErpInventoryDomain();
						if(null!=items && items.length>0) {
							String[] fieldArr = fields.split(",");
							// The first key contains a dot, so it is renamed to fmaterialCode
							// before mapping; the other keys are used as written.
							fieldArr[0] = "fmaterialCode";
							// A row whose value count is not 13 is dropped without a log; for
							// example, a 12-value row adds nothing to the list.
							if(fieldArr.length==items.length) {
								JSONObject json = new JSONObject();
								for(int index=0;index<fieldArr.length;index++) {
									json.put(fieldArr[index], items[index]);
								}
								// Filling the object depends on fastjson matching these ERP key
								// names to ErpInventoryDomain properties.
								salDomain = json.toJavaObject(ErpInventoryDomain.class);
								synchInventoryList.add(salDomain);
							}
						}
					}
				}
			}
		}catch(Exception e) {
			LOG.error("同步金蝶ERP数据发生错误："+e.getMessage());
			// Rethrown after logging, so callers get the exception and no partial list.
			throw e;
		}
		System.out.println("获取到的json数据："+JSON.toJSONString(synchInventoryList));
		return synchInventoryList;
	}

	/**
	 * 查询可销售结存量
	 */
	public static List<ErpSalAvailableDomain> synchronizeErpSalAvailable() throws Exception {
		List<ErpSalAvailableDomain> synchSalAvailableList =new ArrayList<ErpSalAvailableDomain>();
		try {
			JSONObject paramJson = new JSONObject();
			paramJson.put("formId", KdErpFormIdEnum.SALAVAILABEL.getFormid());
			// Same positional mapping as the inventory query, but with fourteen keys, including
			// FLot and FExpiryDate; a row must carry exactly 14 values to be kept.
			String fields = "FMaterialId.fnumber,FModel,FMaterialName,FStockName,fStockorgid,FBaseUnitId,FStockUnitId,FLot,FQty,FBaseQty,FAuxPropId,FStockStatusId,"
					+ "FExpiryDate,FAVBQty";
			paramJson.put("FieldKeys",fields); 
			String filter = "FStockOrgId=1 and (FMaterialName like '%直通%' or FMaterialName like '%胶圈%' or FMaterialName like '%套管%')";
			paramJson.put("filterString", filter);
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				List<List<Object>> dataList = client.executeBillQuery(JSONObject.toJSONString(paramJson));
				if(null!=dataList && dataList.size()>0) {
					for(int i=0;i<dataList.size();i++) {
						Object[] items = dataList.get(i).toArray();
						ErpSalAvailableDomain salDomain = new ErpSalAvailableDomain();
						if(null!=items && items.length>0) {
							String[] fieldArr = fields.split(",");
							fieldArr[0] = "fmaterialCode";
							if(fieldArr.length==items.length) {
								JSONObject json = new JSONObject();
								for(int index=0;index<fieldArr.length;index++) {
									json.put(fieldArr[index], items[index]);
								}
								salDomain = json.toJavaObject(ErpSalAvailableDomain.class);
								synchSalAvailableList.add(salDomain);
							}
						}
					}
				}
			}
		}catch(Exception e) {
			LOG.error("同步金蝶ERP数据发生错误："+e.getMessage());
			throw e;
		}
		System.out.println("返回结果："+JSON.toJSONString(synchSalAvailableList));
		return synchSalAvailableList;
	}

	/**
	 * 初始化金蝶ERP
	 * @return
	 * @throws Exception
	 */
	private static boolean initKdErpCLientLogin() throws Exception {
		// All five settings are read again on every call. The LCID setting goes through
		// Integer.valueOf, so a missing or non-numeric value throws NumberFormatException before
		// any login.
		String K3CloudURL = PropertiesUtil.getEnvironmentMode("X-KDApi-ServerUrl");// K3Cloud WEBAPI URL
		String dbId =PropertiesUtil.getEnvironmentMode("X-KDApi-AcctID");// 账套ID
		String uid = PropertiesUtil.getEnvironmentMode("X-KDApi-uid") ;// 用户名
		String pwd = PropertiesUtil.getEnvironmentMode("X-KDApi-pwd");// 密码
		String lang = PropertiesUtil.getEnvironmentMode("X-KDApi-LCID");// 语言ID
		// The client is built once, with the URL read at that moment; a later change to the server
		// URL setting does not reach the reused client.
		if (null == client) {
			client = new K3CloudApiClient(K3CloudURL);
		}
		// Login runs on every call, even when the client already exists.
		Boolean result = client.login(dbId, uid, pwd, Integer.valueOf(lang));
		return result;
	}

	/**
	 * 新增ERP客户基本资料信息
	 * 
	 * @throws Exception
	 */
	public static Map<String, Object> saveActiveCust2Erp(List<Customer> custList) throws Exception {
		// Writes fixed org and currency numbers into each customer in place, batch-saves the
		// customers, submits the returned numbers and audits them through the static client.
		// Returns a map with saveMsg (the audit, submit or save outcome) and the same custList,
		// whose entries carry ERP numbers when the save succeeded.
		Map<String, Object> erpOprMap = new HashMap<String, Object>();
		String saveMsg="";
		try {
			for (Customer cust : custList) {
				// Each customer must already have FCreateOrgId, FUseOrgId and FTRADINGCURRID
				// objects, because only their FNumber is overwritten; a null one throws
				// NullPointerException before anything is sent.
				Customer.FCreateOrgId createOrgId = cust.getFCreateOrgId();
				createOrgId.setFNumber("100");
				cust.setFCreateOrgId(createOrgId);
				Customer.FUseOrgId useOrgId = cust.getFUseOrgId();
				useOrgId.setFNumber(PropertiesUtil.getEnvironmentMode("X-KDApi-usedOrg"));
				cust.setFUseOrgId(useOrgId);
				FTRADINGCURRID ftradingcurrid = cust.getFTRADINGCURRID();
				ftradingcurrid.setFNumber("PRE001");
				cust.setFTRADINGCURRID(ftradingcurrid);
				System.out.println("报错的客户数据："+JSONObject.toJSONString(cust));
			}
			K3CloudApi cloudApi = new K3CloudApi();
			SaveResult result = cloudApi.batchSave(KdErpFormIdEnum.CUSTOMER.getFormid(), new BatchSave(custList));
			if (result.isSuccessfully()) {
				ArrayList<SuccessEntity> successList = result.getResult().getResponseStatus().getSuccessEntitys();
				
				List<String> codeList = new ArrayList<String>();
				// Numbers are copied back by position, so success entry i goes to custList entry
				// i. This requires the response to list the saved customers in input order, and
				// more entries than customers would throw.
				for (int i = 0; i < successList.size(); i++) {
					SuccessEntity item = successList.get(i);
					String custCode =item.getNumber();
					custList.get(i).setFNumber(custCode);
					System.out.println("success and code: "+custCode);
					codeList.add(custCode);
				}
				OperateParam submitParam = new OperateParam();
				submitParam.setNumbers(codeList);
				// Submit uses only the numbers the save just returned.
				OperatorResult submitResult = cloudApi.submit(KdErpFormIdEnum.CUSTOMER.getFormid(), submitParam);
				if (submitResult.isSuccessfully()) {
					//提交成功，执行审核任务
					JSONObject auditJson = auditPlatDataToErp(KdErpFormIdEnum.CUSTOMER.getFormid(),codeList);
					boolean auditFlag = auditJson.getBooleanValue("IsSuccess");
					if(auditFlag) {
						// On success the whole ResponseStatus JSON is kept as the message.
						saveMsg =JSONObject.toJSONString(auditJson);
					}else {
						 // A failed audit response must contain a non-empty Errors array,
						 // otherwise get(0) throws.
						 saveMsg =JSONObject.toJSONString(auditJson.getJSONArray("Errors").get(0));
						System.out.println("同步审核失败："+saveMsg); 
					}
				} else {
					// 提交失败
					saveMsg =JSONObject.toJSONString(submitResult.getResult().getResponseStatus().getErrors().get(0));
					System.out.println("同步提交失败："+saveMsg); 
				}
			} else {
				// On save failure only the first error's message text is kept, not its JSON, and
				// submit and audit are skipped.
				saveMsg =  result.getResult().getResponseStatus().getErrors().get(0).getMessage();
				System.err.println("同步保存失败："+saveMsg);
			}
		} catch (Exception e) {
			// Rethrown unchanged, so no map is returned when any step throws.
			throw e;
		}
		erpOprMap.put("saveMsg", saveMsg);
		erpOprMap.put("custList", custList);
		return erpOprMap;
	}

	/**
	 * 新增销售/合同订单到Erp
	 * 
	 * @param order
	 * @return
	 * @throws Exception
	 */
	public static String saveOrderToErp(SaleOrder order) throws Exception {
		// Saves one order to the sale order form and, on success, submits its number. Returns JSON
		// of the first success entity from the save, or the first save error message.
		String saveMsg = "";
		try {
			K3CloudApi orderCloudApi = new K3CloudApi();
			
			SaveResult result = orderCloudApi.save(KdErpFormIdEnum.CONTRACTORDER.getFormid(), new SaveParam(order));
			if (result.isSuccessfully()) {
				SuccessEntity successEntity = result.getResult().getResponseStatus().getSuccessEntitys().get(0);
				saveMsg = JSON.toJSONString(successEntity);
				String orderCode = successEntity.getNumber();
				String orderMsg = successEntity.getBillNo()+" 订单编码："+orderCode;
				System.out.println("订单同步到ERP保存成功："+orderMsg);
				System.out.println("返回结果："+saveMsg);
				List<String> submitNumbList  =new ArrayList<String>(); 
				submitNumbList.add(orderCode);
				//订单保存成功后，进行提交操作
				submitPlatDataToErp(KdErpFormIdEnum.CONTRACTORDER.getFormid(),submitNumbList);
			
			} else {
				saveMsg = result.getResult().getResponseStatus().getErrors().get(0).getMessage();
				System.out.println("失败原因："+saveMsg);
			}
			return saveMsg;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * ERP平台数据提交接口
	 * @param formId
	 * @return
	 * @throws Exception
	 */
	public static String submitPlatDataToErp(String formId,List<String> codeList) throws Exception {
		// Submits the given numbers with a fresh K3CloudApi. Returns JSON of the first success
		// entity only, even when several numbers were submitted, or JSON of the first error, so a
		// failed submit comes back as text, not as an exception.
		String submitMsg = "";
		try {
			K3CloudApi cloudApi =new K3CloudApi();
			OperateParam submitParam = new OperateParam();
			submitParam.setNumbers(codeList);
			OperatorResult result = cloudApi.submit(formId,submitParam);
			if(result.isSuccessfully()) {
				SuccessEntity successEntity = result.getResult().getResponseStatus().getSuccessEntitys().get(0);
				submitMsg = JSONObject.toJSONString(successEntity);
				System.out.println("返回结果："+submitMsg);
				String erpOrderCode = successEntity.getNumber();
				System.out.println(successEntity.getBillNo()+" ERP数据编码："+erpOrderCode);
			}else {
				RepoError oprError = result.getResult().getResponseStatus().getErrors().get(0);
				submitMsg =JSONObject.toJSONString(oprError); 
				System.err.println("提交错误信息："+oprError);
			}
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
		return submitMsg;
	}
	
	/**
	 * 平台数据审批接口
	 * 
	 * @param formId
	 * @return
	 * @throws Exception
	 */
	public  static JSONObject auditPlatDataToErp(String formId,List<String> codeList) throws Exception {
		// Audits the given numbers through the static client and returns the response's
		// Result.ResponseStatus object. If login reports false, an empty JSONObject comes back,
		// and its IsSuccess reads as false.
		JSONObject auditMsg = new JSONObject();
		try {
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				OperateParam param  =new OperateParam();
				param.setNumbers(codeList);
				String auditData = JSONObject.toJSONString(param);
				String auditBack = client.audit(formId, auditData);
				// Walks the response to Result and then ResponseStatus; if either is missing,
				// getJSONObject returns null and the next call throws NullPointerException.
				auditMsg  = JSONObject.parseObject(auditBack).getJSONObject("Result").getJSONObject("ResponseStatus");
				boolean auditFlag = auditMsg.getBooleanValue("IsSuccess");
				if (auditFlag) {
					System.out.println("审核成功："+auditFlag+" 审核返回结果："+JSON.toJSONString(auditMsg));
				} else {
					// 审核失败
					System.err.println("审核错误信息：" + auditMsg);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return auditMsg;
	}
	
	/**
	 * 审核ERP单据
	 * @param formId (当前单据）
	 * @param codeList 数据行集合
	 * @return
	 * @throws Exception
	 */
	public  static String convertErpStatus(List<String> codeList, String formId)  throws Exception {
		// Makes the same audit call as auditPlatDataToErp, but takes the code list first and
		// formId second, and returns ResponseStatus serialized as a string; an empty string means
		// login reported false.
		String convertMsg = "";
		try {
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				OperateParam param  =new OperateParam();
				param.setNumbers(codeList);
				String auditData = JSONObject.toJSONString(param);
				String auditBack = client.audit(formId, auditData);
				JSONObject result   = JSONObject.parseObject(auditBack).getJSONObject("Result").getJSONObject("ResponseStatus");
				convertMsg = JSON.toJSONString(result);
				boolean convertFlag = result.getBooleanValue("IsSuccess");
				if (convertFlag) {
					System.out.println("信用审核成功："+convertFlag+" 审核返回结果："+JSON.toJSONString(result));
				} else {
					// 审核失败
					System.err.println("审核错误信息：" + JSON.toJSONString(result));
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return convertMsg;
	}
	/**
	 * 销售订单下推销售通知单
	 * @param orderCodeList
	 * @return
	 * @throws Exception
	 */
	public  static String pushOrderToErpDeliveryNotice(List<String> orderCodeList)  throws Exception {
		// Pushes the given sale orders into delivery notices using rule SaleOrder-DeliveryNotice
		// and the configured target org. Returns JSON of the first success entity on success, the
		// raw response on failure, a fixed message for a blank response, or an empty string when
		// login reports false.
		String pushMsg = "";
		try {
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				Map<String, Object> pushParam = new HashMap<String, Object>();
				pushParam.put("Numbers",orderCodeList);
				pushParam.put("TargetFormId",KdErpFormIdEnum.SALDELIVERYNOTICE.getFormid());
				pushParam.put("RuleId","SaleOrder-DeliveryNotice");
				pushParam.put("TargetOrgId",PropertiesUtil.getEnvironmentMode("X-KDApi-usedOrg"));
				String pushData = JSONObject.toJSONString(pushParam);
				pushMsg = client.push(KdErpFormIdEnum.CONTRACTORDER.getFormid(), pushData);
				if(StringUtils.isNotBlank(pushMsg)) {
					JSONObject result   = JSONObject.parseObject(pushMsg).getJSONObject("Result").getJSONObject("ResponseStatus");
					boolean pushFlag = result.getBooleanValue("IsSuccess");
					if(pushFlag) {
						System.out.println("下推成功："+pushMsg);
						//下推成功，获取下推成功的数据结果信息
						JSONArray array = result.getJSONArray("SuccessEntitys");
						// Only the first created entity is returned, even when several orders were
						// pushed.
						JSONObject deliveryNoticeJson = array.getJSONObject(0);
						pushMsg = JSONObject.toJSONString(deliveryNoticeJson);
					}else {
						System.out.println("下推失败："+pushMsg);
					} 
				}else {
					pushMsg = "下推失败，无返回结果信息！";
				}
				 
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return pushMsg;
	}
	
	/**
	 * 销售订单作废(关闭)
	 * @param orderList
	 * @param formId （单据id）
	 * @return
	 * @throws Exception
	 */
	public static String cancelOrder(List<String> orderList ,String formId) throws Exception {
		// Runs the YLBillClose operation on the given numbers of formId and returns the raw
		// response text without parsing it, so callers must read its success flag themselves; an
		// empty string means login reported false.
		String convertFlag = "";
		try {
			OperateParam operateParam = new OperateParam();
			operateParam.setNumbers(orderList);
			operateParam.setCreateOrgId(PropertiesUtil.getEnvironmentMode("X-KDApi-usedOrg"));//关闭操作必填操作组织
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				 convertFlag = client.excuteOperation(formId, "YLBillClose", JSONObject.toJSONString(operateParam));
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return convertFlag;
	}
	/**
	 * 销售订单退货(关闭)
	 * @param orderList
	 * @return
	 * @throws Exception
	 */
	public static String returnOrder(List<String> orderList) throws Exception {
		String returnFlag = "";
		return returnFlag;
	}
	
	
/**
 * 根据ERP订单编码-查询订单信息
 * @param erporderCode
 * @return
 * @throws Exception
 */
	public static String queryErporderInfoByCode(String erporderCode) throws Exception {
		// Views one sale order by number and returns the raw response text whether or not it holds
		// a DocumentStatus, because that check only changes which line is printed. A blank
		// response becomes a fixed failure message.
		String erpOrderLastInfo = "";
		try {
			boolean loginFlag = initKdErpCLientLogin();
			if(loginFlag) {
				Map<String, Object> viewParam = new HashMap<String, Object>();
				viewParam.put("Number",erporderCode); 
				String viewData = JSONObject.toJSONString(viewParam);
				erpOrderLastInfo = client.view(KdErpFormIdEnum.CONTRACTORDER.getFormid(), viewData);
				if(StringUtils.isNotBlank(erpOrderLastInfo)) {
					// The path here is Result then Result, unlike the Result then ResponseStatus
					// path used by audit and push.
					JSONObject result = JSONObject.parseObject(erpOrderLastInfo).getJSONObject("Result").getJSONObject("Result");
					String oprderStatus = result.getString("DocumentStatus");
					if(StringUtils.isNotBlank(oprderStatus)) {
						System.out.println("查询订单成功："+erpOrderLastInfo);
					}else {
						System.out.println("查询订单失败："+erpOrderLastInfo);
					}
				}else {
					erpOrderLastInfo = "查询订单失败，无返回结果信息！";
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return erpOrderLastInfo;
	}
	
	 /**
	  * Runs a single order lookup by a fixed number, which needs the X-KDApi settings that
	  * initKdErpCLientLogin reads.
	  */
	 public static void main(String[] args) throws Exception {
		 	queryErporderInfoByCode("XSDD005521");
	 }

}
