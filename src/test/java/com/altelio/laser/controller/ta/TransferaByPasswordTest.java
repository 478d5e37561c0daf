package com.altelio.laser.controller.ta;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ta/Transfera: the transfers paid with the seeded user's pay password are kept as transfers, from the accounts
 * that the account pages read. An account's balance is what the platform's payments made it, so it is put into the
 * stand-in here.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TransferaByPasswordTest {

    private static final String BASE = "/web/ta/Transfera/";
    private static final String PAYWD = "123456";

    @Autowired
    private MockMvc mockMvc;

    private void member(String code, String parent, String phone) throws Exception {
        mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCode", code)
                .param("userinfoParentCode", parent).param("userinfoPhone", phone)).andExpect(jsonPath("$.success").value(true));
    }

    /** The member's base account (101), with this balance. */
    private static void account(String member, int amount) {
        platform("vd.faccountOuter.saveFaccountOuter", "record", "{\"tenantCode\":\"00000001\",\"merchantCode\":\"" + member
                + "\",\"faccountType\":\"101\",\"fundType\":\"01\",\"faccountOuterNo\":\"" + member + "-101\",\"faccountAmount\":" + amount + "}");
    }

    /** A transfer in one step and one to a company's staff are kept as its transfers, each of its type. */
    @Test
    void transfersWithThePayPasswordAreKeptAsTransfers() throws Exception {
        String from = newCode("TAF");
        String to = newCode("TAT");
        member(from, "", newCode("139"));
        member(to, from, newCode("139"));
        account(from, 10);
        String transfer = "{\"userinfoCode\":\"" + from + "\",\"transferaMoney\":3,\"taTransferaListDomainList\":[{\"transferaListUcode\":\""
                + to + "\",\"userinfoName\":\"Demo Company\",\"transferaListMoney\":3}]}";
        for (String url : new String[] {"saveTransferaOne.json", "saveTransferaByPasswd.json"}) {
            mockMvc.perform(signedIn(BASE + url).param("paywd", PAYWD).param("paramStr", transfer)).andExpect(jsonPath("$.success").value(true));
        }
        mockMvc.perform(signedIn(BASE + "queryTransferaPageRev.json").param("userinfoCode", from))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].transferaType", containsInAnyOrder("04", "05")));
        mockMvc.perform(signedIn(BASE + "saveTransferaOne.json").param("paywd", "wrong1").param("paramStr", transfer))
                .andExpect(jsonPath("$.success").value(false));
    }

    /** A reward to a member found by phone comes out of the signed-in member's account, within its balance. */
    @Test
    void rewardToAMemberIsPaidWithinTheBalance() throws Exception {
        String to = newCode("TAR");
        String phone = newCode("137");
        member(to, "", phone);
        // the signed-in member's base account is opened (empty) by its first transfer
        mockMvc.perform(signedIn(BASE + "saveTransferaOne.json").param("paywd", PAYWD).param("paramStr", "{\"transferaMoney\":5,"
                + "\"taTransferaListDomainList\":[{}]}")).andExpect(jsonPath("$.msg").value("余额不足"));
        mockMvc.perform(signedIn(BASE + "saveEmpTransferaReward.json").param("accountCode", phone).param("TransferMoney", "5")
                .param("paywd", PAYWD)).andExpect(jsonPath("$.msg").value("转出优点不能大于账户余额"));
        String id = String.valueOf((Object) JsonPath.read(platform("vd.faccountOuter.queryFaccountOuterPage", "map",
                "{\"merchantCode\":\"P0001\",\"faccountType\":\"101\"}"), "$.list[0].faccountOuterId"));
        platform("vd.faccountOuter.updateFaccountOuter", "vdFaccountOuterDomain", "{\"faccountOuterId\":" + id + ",\"faccountAmount\":100}");
        try {
            Thread.sleep(1100);
            mockMvc.perform(signedIn(BASE + "saveEmpTransferaReward.json").param("accountCode", phone).param("TransferMoney", "5")
                    .param("paywd", PAYWD)).andExpect(jsonPath("$.success").value(true));
        } finally {
            platform("vd.faccountOuter.updateFaccountOuter", "vdFaccountOuterDomain", "{\"faccountOuterId\":" + id + ",\"faccountAmount\":0}");
        }
        mockMvc.perform(signedIn(BASE + "queryTransferaPageRev.json").param("transferaName", "转出：13800000000转到：" + phone))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].dataState").value(3))
                .andExpect(jsonPath("$.list[0].transferaMoney").value(5));
    }
}
