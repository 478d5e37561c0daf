/*
 * Drives the transfer controller as a signed-in member, after setting up user infos through the
 * user-info route and accounts through platform calls. The first test walks one transfer through
 * saving, both page views, reading, updating, submitting, approving and deleting. Other tests
 * cover the refusals on save, the account check by phone, transfers made with the pay password,
 * and rewards paid within a balance. Where a test raises the signed-in member's 101 balance or
 * saves receivers, a finally block sets the balance back to 0 or deletes the user infos, so later
 * tests start from an empty account.
 */
package com.altelio.laser.controller.ta;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ta/Transfera (TransferaCon). Its save looks up the issuing user, the receivers and their accounts on the
 * platform, which are put into the stand-in first; the transfer is then saved, paged for review, read, updated,
 * submitted, approved and deleted through the controller.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TransferaTest {

    private static final String BASE = "/web/ta/Transfera/";

    /**
     * The user-info save route, used to create issuers and receivers.
     */
    private static final String USERINFO = "/web/um/userserviceinfo/saveUserinfoservice.json";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void transferIsSavedPagedUpdatedSubmittedApprovedAndDeleted() throws Exception {
        // The issuer gets a company name; the page later shows this name rather than the
        // userinfoName "from" sent with the save.
        mockMvc.perform(signedIn(USERINFO).param("userinfoCode", "TA-FROM").param("userinfoType", "1").param("userinfoCompname", "From Co"))
                .andExpect(jsonPath("$.success").value(true));
        member("TA-TO", "", "13900000000");
        // Both parties get a type 101 account: the issuer's holds 10, enough for the transfer of
        // 5, and the receiver's carries an outer number.
        platform("vd.faccountOuter.saveFaccountOuter", "record", "{\"merchantCode\":\"TA-FROM\",\"faccountType\":\"101\",\"faccountAmount\":10}");
        platform("vd.faccountOuter.saveFaccountOuter", "record", "{\"merchantCode\":\"TA-TO\",\"faccountType\":\"101\",\"faccountOuterNo\":\"NO-TO\"}");
        mockMvc.perform(signedIn(BASE + "saveTransfera.json").param("paramStr", "{\"transferaCode\":\"TA1\",\"userinfoCode\":\"TA-FROM\","
                + "\"userinfoName\":\"from\",\"transferaName\":\"gift\",\"transferaMoney\":5,"
                + "\"taTransferaListDomainList\":[{\"userinfoCode\":\"TA-TO\",\"transferaListUcode\":\"TA-TO\"}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // the page names the issuer by its user info's company name
        mockMvc.perform(signedIn(BASE + "queryTransferaPage.json").param("transferaCode", "TA1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].userinfoName").value("From Co"));
        // The review page shows tenant 00000001 and the transfer name with a fixed prefix in front
        // of the "gift" given at save.
        String page = mockMvc.perform(signedIn(BASE + "queryTransferaPageRev.json").param("transferaCode", "TA1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andExpect(jsonPath("$.list[0].transferaName").value("批量发放-gift"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].transferaId"));
        mockMvc.perform(signedIn(BASE + "getTransfera.json").param("transferaId", id)).andExpect(jsonPath("$.transferaCode").value("TA1"));
        // An update without taTransferaListDomainList is refused with the controller's fixed
        // message; the next one, with a single empty line, passes.
        mockMvc.perform(signedIn(BASE + "updateTransfera.json").param("paramStr", "{\"transferaId\":" + id + ",\"transferaRemark\":\"r\"}"))
                .andExpect(jsonPath("$.msg").value("转账派发人员不能为空"));
        mockMvc.perform(signedIn(BASE + "updateTransfera.json")
                .param("paramStr", "{\"transferaId\":" + id + ",\"transferaRemark\":\"r\",\"taTransferaListDomainList\":[{}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // Approval before submission fails; the order is submit, then approve with a memo, after
        // which the transfer reads dataState 2 and the remark set by the update.
        mockMvc.perform(signedIn(BASE + "updateTransferaStateExam.json").param("transferaCode", "TA1"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateSub.json").param("transferaCode", "TA1")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateExam.json").param("transferaCode", "TA1").param("memo", "ok"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getTransfera.json").param("transferaId", id))
                .andExpect(jsonPath("$.transferaRemark").value("r")).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn(BASE + "deleteTransfera.json").param("transferaCode", "TA1")).andExpect(jsonPath("$.success").value(true));
        // After the delete by code, the read by id answers an empty body.
        mockMvc.perform(signedIn(BASE + "getTransfera.json").param("transferaId", id)).andExpect(content().string(""));
    }

    @Test
    void saveNeedsItsTransferAndAKnownIssuingAccount() throws Exception {
        // With no paramStr the save answers msg "null".
        mockMvc.perform(signedIn(BASE + "saveTransfera.json")).andExpect(jsonPath("$.msg").value("null"));
        // An unknown issuer and an absent issuer both get the same fixed message, so the issuer
        // lookup comes before any use of the empty line list.
        mockMvc.perform(signedIn(BASE + "saveTransfera.json").param("paramStr", "{\"userinfoCode\":\"NO-SUCH-USER\",\"taTransferaListDomainList\":[]}"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("发放账号不存在"));
        mockMvc.perform(signedIn(BASE + "saveTransfera.json").param("paramStr", "{\"taTransferaListDomainList\":[]}"))
                .andExpect(jsonPath("$.msg").value("发放账号不存在"));
    }

    /**
     * An account is known by the phone of its member's user info, unless that one is marked 3 (userinfoCert1No); the
     * user infos are taken away again so that other tests do not find them.
     */
    @Test
    void accountIsCheckedByItsMembersPhone() throws Exception {
        // Each row is {user info code, phone, userinfoCert1No}; the first member is marked 0, the
        // second 3.
        String[][] members = {{newCode("TA"), newCode("139"), "0"}, {newCode("TA"), newCode("138"), "3"}};
        for (String[] member : members) {
            mockMvc.perform(signedIn(USERINFO).param("userinfoCode", member[0])
                    .param("userinfoPhone", member[1]).param("userinfoCert1No", member[2])).andExpect(jsonPath("$.success").value(true));
        }
        String check = BASE + "checkUserIsExist.json";
        // The checks run inside try so the user infos are deleted even when an expectation fails.
        try {
            mockMvc.perform(signedIn(check).param("accountCode", members[0][1])).andExpect(jsonPath("$.success").value(true));
            // The phone of the member marked 3 is not accepted, just like a phone that was never
            // saved.
            mockMvc.perform(signedIn(check).param("accountCode", members[1][1])).andExpect(jsonPath("$.msg").value("用户不存在"));
            mockMvc.perform(signedIn(check).param("accountCode", newCode("137"))).andExpect(jsonPath("$.msg").value("用户不存在"));
        } finally {
            for (String[] member : members) {
                platform("um.user.deleteUserinfo", "userinfoCode", member[0]);
            }
        }
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        mockMvc.perform(signedIn(BASE + "getTransfera.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "updateTransfera.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteTransfera.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateSub.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getTransferaListByCode.json")).andExpect(content().string(""));
    }

    /**
     * Saves a user info with this code, parent and phone; an empty parent gives a member with
     * none.
     */
    private void member(String code, String parent, String phone) throws Exception {
        mockMvc.perform(signedIn(USERINFO).param("userinfoCode", code)
                .param("userinfoParentCode", parent).param("userinfoPhone", phone)).andExpect(jsonPath("$.success").value(true));
    }

    /** The member's base account (101), with this balance. */
    private static void account(String member, int amount) {
        // Builds the account JSON for tenant 00000001 and fund type 01, e.g. account("TAF1", 10)
        // gives outer number "TAF1-101" holding 10.
        platform("vd.faccountOuter.saveFaccountOuter", "record", "{\"tenantCode\":\"00000001\",\"merchantCode\":\"" + member
                + "\",\"faccountType\":\"101\",\"fundType\":\"01\",\"faccountOuterNo\":\"" + member + "-101\",\"faccountAmount\":" + amount + "}");
    }

    /**
     * A transfer in one step (04) and one handed out (05) with the pay password are kept as transfers of their types,
     * out of the signed-in member's account; one that names another member as its sender is refused. The receiver, a
     * member under the signed-in one, is taken away again so that other tests do not find it.
     */
    @Test
    void transfersWithThePayPasswordAreKeptAsTransfers() throws Exception {
        String other = newCode("TAF");
        String toOther = newCode("TAT");
        String to = newCode("TAT");
        String name = newCode("TAN");
        member(other, "", newCode("139"));
        // toOther sits under other and to sits under P0001, so each receiver belongs to the sender
        // named with it.
        member(toOther, other, newCode("139"));
        member(to, "P0001", newCode("139"));
        // other is given 10, so its refused transfer below cannot be a balance refusal.
        account(other, 10);
        // The tail of the paramStr JSON, starting with a comma so that it follows a userinfoCode
        // field; it holds one line of 3 to the receiver.
        String transfer = ",\"transferaName\":\"" + name + "\",\"transferaMoney\":3,\"taTransferaListDomainList\":[{\"transferaListUcode\":\""
                + to + "\",\"userinfoName\":\"Demo Company\",\"transferaListMoney\":3}]}";
        // id stays null until the account is found, so the finally block resets a balance only
        // once there is one to reset.
        String id = null;
        try {
            // replace swaps the receiver for other's own member, and naming other as sender while
            // P0001 is signed in gets the account refusal.
            mockMvc.perform(signedIn(BASE + "saveTransferaOne.json").param("paywd", "123456").param("paramStr", "{\"userinfoCode\":\"" + other
                    + "\"" + transfer.replace(to, toOther))).andExpect(jsonPath("$.msg").value("账户信息异常"));
            // the signed-in member's base account is opened (empty) by its first transfer, then given a balance
            mockMvc.perform(signedIn(BASE + "saveTransferaOne.json").param("paywd", "123456").param("paramStr", "{\"userinfoCode\":\"P0001\"" + transfer))
                    .andExpect(jsonPath("$.msg").value("余额不足"));
            // The first matching row is taken as P0001's base account; it exists only after the
            // empty-balance attempt above.
            id = String.valueOf((Object) JsonPath.read(platform("vd.faccountOuter.queryFaccountOuterPage", "map",
                    "{\"merchantCode\":\"P0001\",\"faccountType\":\"101\"}"), "$.list[0].faccountOuterId"));
            // A balance of 10 covers both transfers of 3 that follow.
            platform("vd.faccountOuter.updateFaccountOuter", "vdFaccountOuterDomain", "{\"faccountOuterId\":" + id + ",\"faccountAmount\":10}");
            // Both routes get the same body; the page later expects one transfer of type 04 and
            // one of 05.
            for (String url : new String[] {"saveTransferaOne.json", "saveTransferaByPasswd.json"}) {
                mockMvc.perform(signedIn(BASE + url).param("paywd", "123456").param("paramStr", "{\"userinfoCode\":\"P0001\"" + transfer))
                        .andExpect(jsonPath("$.success").value(true));
            }
        } finally {
            if (null != id) {
                platform("vd.faccountOuter.updateFaccountOuter", "vdFaccountOuterDomain", "{\"faccountOuterId\":" + id + ",\"faccountAmount\":0}");
            }
            platform("um.user.deleteUserinfo", "userinfoCode", to);
        }
        // The name from newCode is unique to this run, so total 2 counts just the two transfers
        // saved here.
        mockMvc.perform(signedIn(BASE + "queryTransferaPageRev.json").param("transferaName", name))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].transferaType", containsInAnyOrder("04", "05")));
    }

    /**
     * A reward to a member found by phone comes out of the signed-in member's account, within its balance; a transfer
     * goes on only with the seeded user's pay password (123456).
     */
    @Test
    void rewardToAMemberIsPaidWithinTheBalance() throws Exception {
        String to = newCode("TAR");
        String phone = newCode("137");
        member(to, "", phone);
        // With an empty line list, the only answer expected for the wrong password is its own
        // fixed message.
        mockMvc.perform(signedIn(BASE + "saveTransferaOne.json").param("paywd", "wrong1").param("paramStr", "{\"taTransferaListDomainList\":[]}"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("支付密码错误"));
        // the signed-in member's base account is opened (empty, of its user info's tenant) by its first transfer, sent as a browser does
        mockMvc.perform(signedIn(BASE + "saveTransferaOne.json").param("paywd", "123456").param("paramStr", "{\"transferaMoney\":5,"
                + "\"taTransferaListDomainList\":[{}]}")).andExpect(jsonPath("$.msg").value("余额不足"));
        // The reward of 5 to the member found by phone is refused while the base account is still
        // empty.
        mockMvc.perform(signedIn(BASE + "saveEmpTransferaReward.json").param("accountCode", phone).param("TransferMoney", "5")
                .param("paywd", "123456")).andExpect(jsonPath("$.msg").value("转出优点不能大于账户余额"));
        String id = String.valueOf((Object) JsonPath.read(platform("vd.faccountOuter.queryFaccountOuterPage", "map",
                "{\"merchantCode\":\"P0001\",\"faccountType\":\"101\"}"), "$.list[0].faccountOuterId"));
        // A balance of 100 covers the reward of 5, and the finally block sets it back to 0 even if
        // the reward fails.
        platform("vd.faccountOuter.updateFaccountOuter", "vdFaccountOuterDomain", "{\"faccountOuterId\":" + id + ",\"faccountAmount\":100}");
        try {
            // A pause of 1100 ms lies between the refused reward and this one, and another before
            // the last reward call.
            Thread.sleep(1100);
            mockMvc.perform(signedIn(BASE + "saveEmpTransferaReward.json").param("accountCode", phone).param("TransferMoney", "5")
                    .param("paywd", "123456")).andExpect(jsonPath("$.success").value(true));
        } finally {
            platform("vd.faccountOuter.updateFaccountOuter", "vdFaccountOuterDomain", "{\"faccountOuterId\":" + id + ",\"faccountAmount\":0}");
        }
        // The reward is kept under a name that contains the receiver's phone, so this lookup
        // matches only this test's reward, found in state 3 with 5 moved.
        mockMvc.perform(signedIn(BASE + "queryTransferaPageRev.json").param("transferaName", "转出：13800000000转到：" + phone))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].dataState").value(3))
                .andExpect(jsonPath("$.list[0].transferaMoney").value(5));
        Thread.sleep(1100);
        // With the balance back at 0, a reward of -5 gets the amount message, not the balance one.
        mockMvc.perform(signedIn(BASE + "saveEmpTransferaReward.json").param("accountCode", phone).param("TransferMoney", "-5")
                .param("paywd", "123456")).andExpect(jsonPath("$.msg").value("转账金额必须大于0"));
    }

    /** A line of a positive amount that its account holds is handed out. */
    @Test
    void transferOfAnAmountWithinTheBalanceIsSaved() throws Exception {
        String from = newCode("TAF");
        String to = newCode("TAT");
        // The issuer is saved with type 1, and the receiver is created under it.
        mockMvc.perform(signedIn(USERINFO).param("userinfoCode", from).param("userinfoType", "1")).andExpect(jsonPath("$.success").value(true));
        member(to, from, newCode("139"));
        // Both accounts hold 10, so the single line of 3 is within the issuer's balance.
        account(from, 10);
        account(to, 10);
        mockMvc.perform(signedIn(BASE + "saveTransfera.json").param("paramStr", "{\"userinfoCode\":\"" + from + "\",\"transferaMoney\":3,"
                + "\"taTransferaListDomainList\":[{\"userinfoCode\":\"" + to + "\",\"transferaListUcode\":\"" + to + "\",\"transferaListMoney\":3}]}"))
                .andExpect(jsonPath("$.success").value(true));
    }
}
