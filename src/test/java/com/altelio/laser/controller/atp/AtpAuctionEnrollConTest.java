/*
 * Exercises the enrolment controller as the signed-in member P0001 enrolling in auctions that
 * another member sells. It creates those auctions with AtpAuctionConTest.saveAuction, with viewing
 * and bidding deadlines set relative to now. enrol saves one enrolment and answers the page JSON
 * from which the tests read ids and codes. Beyond the web API, tests call platform services and
 * the SupDisUtil cache directly to set deposit amounts and group membership. The deposit is reset
 * in a finally block so that later tests find the account empty.
 */
package com.altelio.laser.controller.atp;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static com.altelio.laser.controller.atp.AtpAuctionConTest.DAY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/atp/auctionEnroll (AtpAuctionEnrollCon): enrolments of buyers in an auction that another member sells.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AtpAuctionEnrollConTest {

    private static final String BASE = "/web/atp/auctionEnroll/";

    @Autowired
    private MockMvc mockMvc;

    /** An auction of the given seller, whose viewing and bidding close after the given times; answers its code. */
    private String auction(String seller, long viewingClosesIn, long biddingClosesIn) throws Exception {
        // Eight UUID characters give a fresh code per call, so a query by code finds this auction
        // only.
        String code = "AT" + UUID.randomUUID().toString().substring(0, 8);
        long now = System.currentTimeMillis();
        // The seller is set through memberCcode, and both deadlines are epoch milliseconds, so a
        // negative argument such as -DAY puts the deadline a day in the past.
        AtpAuctionConTest.saveAuction(mockMvc, code, "\"memberCcode\":\"" + seller + "\",\"auctionType\":\"01\",\"auctionQutinfo\":\"deposit 1000\""
                + ",\"auctionAgdate\":" + (now + viewingClosesIn) + ",\"auctionAdate\":" + (now + biddingClosesIn));
        return code;
    }

    /**
     * Enrols the signed-in member as type 1 and answers the raw page JSON; total 1 assumes the
     * auction has no other enrolment.
     */
    private String enrol(String auctionCode) throws Exception {
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", auctionCode).param("auctionEnrollType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        return mockMvc.perform(signedIn(BASE + "queryAuctionEnrollPage.json").param("auctionCode", auctionCode))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
    }

    @Test
    void enrolmentIsTheSignedInBuyersQueriedUpdatedStateChangedAndDeleted() throws Exception {
        // P0002 sells, so the signed-in P0001 may enrol; both deadlines are a day ahead.
        String auctionCode = auction("P0002", DAY, DAY);
        String page = enrol(auctionCode);
        // The buyer fields come from the session, not from the request.
        assertEquals("P0001", JsonPath.read(page, "$.list[0].memberBcode"));
        assertEquals("Demo Company", JsonPath.read(page, "$.list[0].memberBname"));
        // the auction's terms come with it
        assertEquals("01", JsonPath.read(page, "$.list[0].auctionType"));
        assertEquals("deposit 1000", JsonPath.read(page, "$.list[0].auctionQutinfo"));
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionEnrollId"));

        // getAuctionEnroll takes the enrolment id under the name auctionEnrollfileId.
        mockMvc.perform(signedIn(BASE + "getAuctionEnroll.json").param("auctionEnrollfileId", id)).andExpect(jsonPath("$.auctionCode").value(auctionCode));
        mockMvc.perform(signedIn(BASE + "updateAuctionEnroll.json").param("auctionEnrollId", id).param("phone", "13800000000"))
                .andExpect(jsonPath("$.success").value(true));
        // State moves from 0 to 1, with oldDataState giving the state expected before the change.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollState.json").param("auctionEnrollfileId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionEnroll.json").param("auctionEnrollfileId", id))
                .andExpect(jsonPath("$.phone").value("13800000000")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteAuctionEnroll.json").param("auctionEnrollfileId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionEnrollPage.json").param("auctionCode", auctionCode)).andExpect(jsonPath("$.total").value(0));
    }

    /** An audited enrolment lets the buyer read the auction by its id (AtpAuctionCon.getAuctionById). */
    @Test
    void auctionIsShownByIdToAnAuditedBuyer() throws Exception {
        String code = "AT" + UUID.randomUUID().toString().substring(0, 8);
        long now = System.currentTimeMillis();
        // Only the seller and deadlines are set; the returned id is the one getAuctionById reads
        // below.
        String auctionId = AtpAuctionConTest.saveAuction(mockMvc, code, "\"memberCcode\":\"P0002\",\"auctionAgdate\":" + (now + DAY) + ",\"auctionAdate\":" + (now + DAY));
        String id = String.valueOf((Object) JsonPath.read(enrol(code), "$.list[0].auctionEnrollId"));
        // Moves the enrolment to state 1; this result is not checked, and the read below shows its
        // effect.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollState.json").param("auctionEnrollfileId", id).param("dataState", "1").param("oldDataState", "0"));
        // The answer also names the signed-in member in userSessionCode.
        mockMvc.perform(signedIn(AtpAuctionConTest.BASE + "getAuctionById.json").param("auctionId", auctionId))
                .andExpect(jsonPath("$.auctionCode").value(code)).andExpect(jsonPath("$.userSessionCode").value("P0001"));
    }

    /**
     * The enrolments come with each buyer's phone (um.user.getUserinfoByCode, the seeded member's) and deposit account
     * (vd.faccountOuter.queryListedDepositByPage), opened with nothing in it; the deposit service then credits it (put
     * here as that service would) and the credit is taken away again so that other tests do not find it.
     */
    @Test
    void enrolmentsComeWithTheBuyersPhoneAndDeposit() throws Exception {
        String auctionCode = auction("P0002", DAY, DAY);
        enrol(auctionCode);
        mockMvc.perform(signedIn(BASE + "queryatAuctionEnrollPageNew.json").param("auctionCode", auctionCode))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001")).andExpect(jsonPath("$.list[0].phone").value("13800000000"))
                .andExpect(jsonPath("$.list[0].auctionEnrollDpnum").value(0)).andExpect(jsonPath("$.list[0].frozenMargin").value(0));
        // The deposit account code is read from the platform service directly, keyed by the buyer
        // P0001.
        String account = JSON.parseObject(platform("vd.faccountOuter.getListedDeposit", "merchantCode", "P0001")).getString("listedDepositCode");
        // 500 available and 100 frozen are expected back as auctionEnrollDpnum and frozenMargin.
        deposit(account, "500", "100");
        try {
            mockMvc.perform(signedIn(BASE + "queryatAuctionEnrollPageNew.json").param("auctionCode", auctionCode))
                    .andExpect(jsonPath("$.list[0].auctionEnrollDpnum").value(500)).andExpect(jsonPath("$.list[0].frozenMargin").value(100));
        } finally {
            // Resets both amounts to 0 even when the checks fail, giving back the empty account
            // the first query saw.
            deposit(account, "0", "0");
        }
    }

    /** Sets the deposit account's available and frozen amounts, as the deposit service does. */
    private static void deposit(String account, String available, String frozen) {
        // The service takes one parameter named map holding the JSON text, with the amounts as
        // strings.
        platform("vd.faccountOuter.updateListedDeposit", "map", new JSONObject().fluentPut("listedDepositCode", account)
                .fluentPut("availableAmount", available).fluentPut("frozenAmount", frozen).toJSONString());
    }

    @Test
    void enrolmentIsRefusedForTheSellerAfterClosingAndWithoutAuction() throws Exception {
        // The save is refused with a different message for each case: no code, an unknown code,
        // and an auction that P0001 sells itself.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json")).andExpect(jsonPath("$.msg").value("auctionCode is null"));
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", "NOSUCH")).andExpect(jsonPath("$.msg").value("auction is null"));
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", auction("P0001", DAY, DAY)))
                .andExpect(jsonPath("$.msg").value("抱歉,您暂无参加该场次权限！"));
        // Viewing closed a day ago while bidding stays open for another day.
        String viewingClosed = auction("P0002", -DAY, DAY);
        // Type 0 is refused once viewing has closed, yet type 1 on the same auction is accepted,
        // so here the viewing deadline stops only type 0.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", viewingClosed).param("auctionEnrollType", "0"))
                .andExpect(jsonPath("$.msg").value("看货时间已截止"));
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", viewingClosed).param("auctionEnrollType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        // With bidding closed a day ago, even type 1 is refused.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", auction("P0002", DAY, -DAY)).param("auctionEnrollType", "1"))
                .andExpect(jsonPath("$.msg").value("竞价时间已截止"));
    }

    @Test
    void resubmissionResetsTheAuditUnlessTheDepositFailed() throws Exception {
        String page = enrol(auction("P0002", DAY, DAY));
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionEnrollId"));
        // Resubmission takes the enrolment code, not its id.
        String code = JsonPath.read(page, "$.list[0].auctionEnrollCode");
        // Sets auctionEnrollQstate to 2 and auctionEnrollDstate to 0, then dataState to 2, so the
        // resubmission below has something to reset.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnroll.json").param("auctionEnrollId", id).param("auctionEnrollQstate", "2")
                .param("auctionEnrollDstate", "0"));
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollState.json").param("auctionEnrollfileId", id).param("dataState", "2").param("oldDataState", "0"));

        // paramStr is a JSON array of enrolment codes; resubmitting brings auctionEnrollQstate and
        // dataState back to 0.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollToSubmit.json").param("paramStr", "[{\"auctionEnrollCode\":\"" + code + "\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // The answer also nests file rows that carry the enrolment code.
        mockMvc.perform(signedIn(BASE + "getAuctionEnroll.json").param("auctionEnrollfileId", id))
                .andExpect(jsonPath("$.auctionEnrollQstate").value(0)).andExpect(jsonPath("$.dataState").value(0))
                .andExpect(jsonPath("$.atAuctionEnrollfileDomainList[0].auctionEnrollCode").value(code));

        // With auctionEnrollDstate set to 2, the same resubmission is refused.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnroll.json").param("auctionEnrollId", id).param("auctionEnrollDstate", "2"));
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollToSubmit.json").param("paramStr", "[{\"auctionEnrollCode\":\"" + code + "\"}]"))
                .andExpect(jsonPath("$.msg").value("保证金审核失败,暂无资格重新提交"));
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollToSubmit.json").param("paramStr", "[{\"auctionEnrollCode\":\"NOSUCH\"}]"))
                .andExpect(jsonPath("$.msg").value("报名信息为空"));
        // With no paramStr at all, msg is the text null.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollToSubmit.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** An auction open to one group takes the members listed in the group's cache entry, each by its whole code. */
    @Test
    void groupAuctionTakesOnlyTheMembersOfItsGroup() throws Exception {
        // A fresh group code keeps this cache entry apart from those of other runs.
        String group = "G" + UUID.randomUUID().toString().substring(0, 8);
        long now = System.currentTimeMillis();
        String code = "AT" + UUID.randomUUID().toString().substring(0, 8);
        // The group as opcode with auctionMemType 0 opens the auction to that group's members.
        AtpAuctionConTest.saveAuction(mockMvc, code, "\"memberCcode\":\"P0002\",\"auctionAgdate\":" + (now + DAY) + ",\"auctionAdate\":" + (now + DAY)
                + ",\"atAuctionMemStr\":\"[{\\\"auctionMemOpcode\\\":\\\"" + group + "\\\",\\\"auctionMemType\\\":\\\"0\\\"}]\"");
        // The key joins groupList-, the group and the tenant code 00000001, and holds member codes
        // separated by commas. P00012 starts with P0001 yet does not admit it, so membership
        // matches whole codes.
        SupDisUtil.setMap("UmGroup-groupCode", "groupList-" + group + "-00000001", "P00012,P0003");
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", code).param("auctionEnrollType", "1"))
                .andExpect(jsonPath("$.msg").value("抱歉,您暂无参加该场次权限！"));
        // Once P0001 itself is listed, the same enrolment succeeds.
        SupDisUtil.setMap("UmGroup-groupCode", "groupList-" + group + "-00000001", "P00012,P0001");
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("auctionCode", code).param("auctionEnrollType", "1"))
                .andExpect(jsonPath("$.success").value(true));
    }
}
