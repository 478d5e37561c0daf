/*
 * Records a snapshot of a user count for one tenant and date, as a Runnable that start() launches
 * on a new Thread. run first makes sure a header record exists: when no opsumCode was given, it
 * saves a DaOpsumDomain and takes the code from the reply. It then saves one DaOpsumListDomain
 * under that code, whose number comes from setZeroNum's user query. All inputs arrive through the
 * constructor, and run overwrites opsumCode, so a second run on the same instance reuses the saved
 * code and skips the header save.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaOpsumDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumListDomain;
import com.altelio.laser.controller.facade.da.repository.DaOpsumListServiceRepository;
import com.altelio.laser.controller.facade.da.repository.DaOpsumServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class  saveUserinfoSumThread implements Runnable{

    private final SupperLogUtil logger = new SupperLogUtil(getClass());
    private DaOpsumServiceRepository daOpsumServiceRepository;
    private DaOpsumListServiceRepository daOpsumListServiceRepository;
    private UserServiceRepository userServiceRepository;
    private String    userPcode;
    private String    opsumDimname;
    private String    sumType;
    private String    tenantCode;
    private String    today;
    /**
     * Header code; blank means run must save a new header first, and run then replaces it with the
     * code that save returns.
     */
    private String    opsumCode;

    public saveUserinfoSumThread(DaOpsumServiceRepository daOpsumServiceRepository,
                    DaOpsumListServiceRepository daOpsumListServiceRepository,
                    UserServiceRepository userServiceRepository, String userPcode, String opsumDimname, String sumType,
                    String tenantCode, String today,String opsumCode) {
        this.daOpsumServiceRepository = daOpsumServiceRepository;
        this.daOpsumListServiceRepository = daOpsumListServiceRepository;
        this.userServiceRepository = userServiceRepository;
        this.userPcode=userPcode;
        this.opsumDimname=opsumDimname;
        this.sumType=sumType;
        this.tenantCode=tenantCode;
        this.today=today;
        this.opsumCode=opsumCode;
    }

    @Override
    public void run() {
        // The secondary dimension code and name fields in both records all take the literal "all".
        String all="all";
        // 先保存daOpsum
        if(StringUtils.isBlank(opsumCode)){
            DaOpsumDomain daOpsumBean = new DaOpsumDomain();
            daOpsumBean.setOpsumDimcode(userPcode);
            daOpsumBean.setOpsumDimname(opsumDimname);
            daOpsumBean.setOpsumDimcode1(all);
            daOpsumBean.setOpsumDimname1(all);
            daOpsumBean.setOpsumDimcode2(all);
            daOpsumBean.setOpsumDimname2(all);
            daOpsumBean.setOpsumType(sumType);
            daOpsumBean.setOpsumName("实时数据");
            daOpsumBean.setTenantCode(tenantCode);
            daOpsumBean.setOpsumDate(today);
            logger.error("-----保存daOpsumBean------", JsonUtil.buildNormalBinder().toJson(daOpsumBean));
            HtmlJsonReBean htmlJsonReBean = daOpsumServiceRepository.saveOpsum(daOpsumBean);
            // Only a successful reply with data changes opsumCode; otherwise it stays blank and
            // the list record below is saved with that blank code.
            if(htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()){
                // The reply's data object is cast to String, so the repository must return the
                // code as a String or this throws ClassCastException.
                opsumCode=(String)htmlJsonReBean.getDataObj();
            }
        }

        // The list record repeats the header's dimensions and date, and is tagged "UmUserinfoSum"
        // in both its opset type and name.
        DaOpsumListDomain daOpsumListDomain = new DaOpsumListDomain();
        daOpsumListDomain.setOpsetType("UmUserinfoSum");
        daOpsumListDomain.setOpsetName("UmUserinfoSum");
        daOpsumListDomain.setOpsumCode(opsumCode);
        daOpsumListDomain.setOpsumDimcode(userPcode);
        daOpsumListDomain.setOpsumDimname(opsumDimname);
        daOpsumListDomain.setOpsumDimcode1(all);
        daOpsumListDomain.setOpsumDimname1(all);
        daOpsumListDomain.setOpsumDimcode2(all);
        daOpsumListDomain.setOpsumDimname2(all);
        daOpsumListDomain.setOpsumDate(today);
        // The number is computed here during run, so it reflects the user count at the moment of
        // saving.
        daOpsumListDomain.setOpsumListNum(setZeroNum(tenantCode));
        daOpsumListDomain.setTenantCode(tenantCode);
        logger.error("-----daOpsumListDomain------", JsonUtil.buildNormalBinder().toJson(daOpsumListDomain));
        daOpsumListServiceRepository.saveOpsumList(daOpsumListDomain);

    }

    /**
     * Returns a user count, not a fixed zero: it queries users filtered by tenant and
     * userinfoPhoneNot "true" and reads the record count from the result's page tools. A record
     * count of 42 gives 42; a null result gives 0.
     */
    private BigDecimal setZeroNum(String tenantCode) {
        Map<String, Object> paramUser = new HashMap<String, Object>();
        paramUser.put("userinfoPhoneNot", "true");
        paramUser.put("tenantCode", tenantCode);
        paramUser.put("startRow", 0);
        // One row is requested, because only the page tools' record count is used.
        paramUser.put("rows", 1);
        SupQueryResult<UmUserinfoReDomainBean> userinfoPage = userServiceRepository
                        .queryUserinfoPage(paramUser);
        if (null != userinfoPage) {
            return new BigDecimal(userinfoPage.getPageTools().getRecordCount());
        }
        return new BigDecimal(0);
    }
    /**
     * Each call starts a new Thread running run; the caller gets no result back, and an exception
     * thrown in run ends that thread without reaching the caller.
     */
    public   void  start(){
        new Thread(this).start();
    }


}
