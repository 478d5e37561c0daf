/*
 * Drives the auction controller through MockMvc as a signed-in user and checks its JSON answers.
 * Each test creates auctions under fresh codes from newCode and finds their ids by querying the
 * page filtered by that code. It then walks them through updates and dataState changes. The
 * expected states come only from the controller's answers: 3 after revoking a new auction, 2 after
 * termination and 0 after release. saveAuction and BASE are shared with the enrolment tests, and
 * one test writes lots and goods through RecordKeeper.stored instead of the web API.
 */
package com.altelio.laser.controller.atp;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;


import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/atp/auction (AtpAuctionCon): auction rules and notices, their state set directly or through revoke, terminate
 * and release.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AtpAuctionConTest {

    /**
     * Path prefix of every auction endpoint; it is package-visible so the enrolment tests can call
     * auction endpoints such as getAuctionById.
     */
    static final String BASE = "/web/atp/auction/";
    /**
     * Milliseconds in one day, kept long so it adds straight onto System.currentTimeMillis()
     * values to put dates a day ahead or behind.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * AutoConfigureMockMvc with SpringBootTest sends requests through the real controllers of the
     * full application context.
     */
    @Autowired
    private MockMvc mockMvc;

    /** Saves an auction as JSON (dates as times) and answers its id; its code is the given one. */
    static String saveAuction(MockMvc mockMvc, String code, String json) throws Exception {
        // The domain JSON is built by hand with the code doubling as the name. A non-empty
        // fragment goes after a comma, so callers pass bare key-value pairs without braces; with
        // "" the object holds only code and name.
        mockMvc.perform(signedIn(BASE + "saveAuctionByJson.json")
                        .param("atAuctionDomainStr", "{\"auctionCode\":\"" + code + "\",\"auctionName\":\"" + code + "\"" + (json.isEmpty() ? "" : "," + json) + "}"))
                .andExpect(jsonPath("$.success").value(true));
        // The save answer carries no id, so the id is looked up by code; total must be 1, which
        // relies on the code being fresh.
        String page = mockMvc.perform(signedIn(BASE + "queryAuctionPage.json").param("auctionCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
        // The Object cast pins JsonPath.read's generic result so String.valueOf(Object) is chosen
        // and a numeric id becomes its decimal text.
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionId"));
    }

    @Test
    void auctionIsSavedForTheSignedInSellerQueriedUpdatedRevokedAndDeleted() throws Exception {
        String code = newCode("AT");
        // No seller fields are sent, so the seller values checked next can only come from the
        // session.
        mockMvc.perform(signedIn(BASE + "saveAuction.json").param("auctionCode", code).param("auctionName", "Copper lot")
                        .param("auctionruleType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryAuctionPage.json").param("auctionCode", code))
                .andExpect(jsonPath("$.total").value(1))
                // the seller is the signed-in user's company unless the request names one
                .andExpect(jsonPath("$.list[0].memberCcode").value("P0001"))
                .andExpect(jsonPath("$.list[0].memberCname").value("Demo Company"))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionId"));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", id)).andExpect(jsonPath("$.auctionName").value("Copper lot"));

        // Naming memberCcode on update replaces the seller; the checks below expect memberCode to
        // follow it to P0002.
        mockMvc.perform(signedIn(BASE + "updateAuction.json").param("auctionId", id).param("auctionName", "Copper lot 2")
                        .param("memberCcode", "P0002").param("memberCname", "Other Co"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", id))
                .andExpect(jsonPath("$.auctionName").value("Copper lot 2"))
                .andExpect(jsonPath("$.memberCcode").value("P0002"))
                .andExpect(jsonPath("$.memberCode").value("P0002"));

        // revoking a new auction sets state 3
        mockMvc.perform(signedIn(BASE + "updateAuctionTermination.json").param("auctionId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", id)).andExpect(jsonPath("$.dataState").value(3));
        // updateAuctionState takes the state expected before the change in oldDataState, here 3
        // after the revoke, and moves it to 1.
        mockMvc.perform(signedIn(BASE + "updateAuctionState.json").param("auctionId", id).param("dataState", "1").param("oldDataState", "3"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", id)).andExpect(jsonPath("$.dataState").value(1));

        // Deletion is confirmed by the code query dropping to zero rows, not by getAuction.
        mockMvc.perform(signedIn(BASE + "deleteAuction.json").param("auctionId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionPage.json").param("auctionCode", code)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void stateChangesFollowTheAuctionsStateAndStart() throws Exception {
        // One clock reading anchors both auctions, one starting a day ahead and one a day back.
        long now = System.currentTimeMillis();
        // auctionSdate is sent as epoch milliseconds; with a start in the future, termination is
        // refused with the controller's message.
        String notStarted = saveAuction(mockMvc, newCode("AT"), "\"auctionSdate\":" + (now + DAY));
        // This endpoint takes the auction id under the name auctionStr, not auctionId.
        mockMvc.perform(signedIn(BASE + "updateAuctionTerminationForAt.json").param("auctionStr", notStarted))
                .andExpect(jsonPath("$.msg").value("只能在公告开始的时候才能终止！"));

        String code = newCode("AT");
        String started = saveAuction(mockMvc, code, "\"auctionSdate\":" + (now - DAY));
        // only a terminated auction is deleted by code
        mockMvc.perform(signedIn(BASE + "deleteAuctionByCode.json").param("auctionCode", code))
                .andExpect(jsonPath("$.msg").value("只能在终止状态才能删除"));
        // With the start a day past, termination succeeds and moves the auction to state 2.
        mockMvc.perform(signedIn(BASE + "updateAuctionTerminationForAt.json").param("auctionStr", started))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", started)).andExpect(jsonPath("$.dataState").value(2));
        // a terminated auction is neither revoked
        mockMvc.perform(signedIn(BASE + "updateAuctionTermination.json").param("auctionId", started))
                .andExpect(jsonPath("$.msg").value("新增状态才能撤销"));
        // deleteAuctionRevoke also refuses an auction that is no longer new, with its own message.
        mockMvc.perform(signedIn(BASE + "deleteAuctionRevoke.json").param("auctionId", started))
                .andExpect(jsonPath("$.msg").value("选取只能为新增的信息"));
        // but released again (2 -> 0), or deleted by code once terminated again
        mockMvc.perform(signedIn(BASE + "updateAcutionRelease.json").param("auctionId", started)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", started)).andExpect(jsonPath("$.dataState").value(0));
        // Once released back to 0 it can be terminated again, which the delete by code needs.
        mockMvc.perform(signedIn(BASE + "updateAuctionTerminationForAt.json").param("auctionStr", started))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "deleteAuctionByCode.json").param("auctionCode", code)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionPage.json").param("auctionCode", code)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void batchSaveMakesOneAuctionPerBatch() throws Exception {
        // The fresh code serves as the batch name because the query below filters by name.
        String name = newCode("AT");
        // Spring binds the indexed auctionGinfoReDomainList[n] parameters into a list; the two
        // lots here yield the two auctions counted below.
        mockMvc.perform(signedIn(BASE + "saveAuctionBatch.json").param("auctionName", name)
                        .param("auctionGinfoReDomainList[0].auctionGinfoName", "lot A").param("auctionGinfoReDomainList[0].atAuctionGoodsJson", "NOSKU")
                        .param("auctionGinfoReDomainList[1].auctionGinfoName", "lot B").param("auctionGinfoReDomainList[1].atAuctionGoodsJson", "NOSKU"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionPage.json").param("auctionName", name))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"));
    }

    @Test
    void lotsAreSavedForTheSellerAndListedByTheAuctionsId() throws Exception {
        String code = newCode("AT");
        String id = saveAuction(mockMvc, code, "");
        // paramStr is a JSON array of lots tied to their auction by auctionCode, yet they are
        // listed by the auctionId saved above.
        mockMvc.perform(signedIn(BASE + "saveAuctionGinfo.json")
                        .param("paramStr", "[{\"auctionCode\":\"" + code + "\",\"auctionGinfoName\":\"lot A\",\"atAuctionGoodsJson\":\"NOSKU\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAtAuctionGinfoListByAuctionId.json").param("auctionId", id))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].auctionGinfoName").value("lot A"))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"));
    }

    /** The lots of a list are updated each, and a lot put up again puts up its own auction. */
    @Test
    void lotsOfAListAreUpdatedAndALotPutsUpItsAuction() throws Exception {
        String code = newCode("AT");
        String id = saveAuction(mockMvc, code, "");
        // The save is not checked here; the list read next shows whether both lots arrived.
        mockMvc.perform(signedIn(BASE + "saveAuctionGinfo.json").param("paramStr", "[{\"auctionCode\":\"" + code
                + "\",\"auctionGinfoName\":\"lot A\",\"atAuctionGoodsJson\":\"NOSKU\"},{\"auctionCode\":\"" + code
                + "\",\"auctionGinfoName\":\"lot B\",\"atAuctionGoodsJson\":\"NOSKU\"}]"));
        String lots = mockMvc.perform(signedIn(BASE + "getAtAuctionGinfoListByAuctionId.json").param("auctionId", id))
                .andReturn().getResponse().getContentAsString();
        // Ids are taken by list position, and the later checks read list[0] and list[1] again, so
        // they rely on the order staying the same between queries.
        String lot0 = String.valueOf((Object) JsonPath.read(lots, "$.list[0].auctionGinfoId"));
        String lot1 = String.valueOf((Object) JsonPath.read(lots, "$.list[1].auctionGinfoId"));
        // One call updates both lots from a JSON array keyed by auctionGinfoId.
        mockMvc.perform(signedIn(BASE + "updateAuctionGinfoDtRange.json").param("paramStr", "[{\"auctionGinfoId\":" + lot0
                + ",\"auctionGinfoName\":\"lot X\"},{\"auctionGinfoId\":" + lot1 + ",\"auctionGinfoName\":\"lot X\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAtAuctionGinfoListByAuctionId.json").param("auctionId", id))
                .andExpect(jsonPath("$.list[0].auctionGinfoName").value("lot X")).andExpect(jsonPath("$.list[1].auctionGinfoName").value("lot X"));
        // Moves the auction from 0 to 2 so that putting a lot up has a state to change; this
        // result is not checked.
        mockMvc.perform(signedIn(BASE + "updateAuctionState.json").param("auctionId", id).param("dataState", "2").param("oldDataState", "0"));
        // Putting up lot0 alone is expected to move its auction from 2 to 1.
        mockMvc.perform(signedIn(BASE + "updateAcutionGinfoUp.json").param("auctionGinfoId", lot0)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuction.json").param("auctionId", id)).andExpect(jsonPath("$.dataState").value(1));
    }

    /** The notice page of a signed-in member lists the audited notices open to all members. */
    @Test
    void noticePageListsTheNoticesOpenToAll() throws Exception {
        String code = newCode("AT");
        // atAuctionMemStr is a JSON array held as a string inside the outer JSON, hence the double
        // escaping; an opcode of all opens the notice to every member.
        saveAuction(mockMvc, code, "\"auctionType\":\"01\",\"auctionAudit\":\"1\",\"atAuctionMemStr\":\"[{\\\"auctionMemOpcode\\\":\\\"all\\\"}]\"");
        // Only the first row's code is checked, so other notices on the page do not matter.
        mockMvc.perform(signedIn(BASE + "queryAuctionPagePC.json").param("auctionCode", code))
                .andExpect(jsonPath("$.list[0].auctionCode").value(code));
    }

    /** The details of an auction list a lot of two goods once, with the contract goods of both. */
    @Test
    void detailsListALotOfTwoGoodsOnceWithTheContractGoodsOfBoth() throws Exception {
        String auction = newCode("AT");
        String lot = newCode("AG");
        String first = newCode("GN");
        String second = newCode("GN");
        // Rows are written straight to the platform services named by these keys, bypassing the
        // controller: one lot, then two auction goods under it.
        stored("at.atAuction.saveatAuctionGinfo", "auctionCode", auction, "auctionGinfoCode", lot);
        stored("at.atAuction.saveatAuctionGoods", "auctionCode", auction, "auctionGinfoCode", lot, "goodsNo", first);
        stored("at.atAuction.saveatAuctionGoods", "auctionCode", auction, "auctionGinfoCode", lot, "goodsNo", second);
        // Each auction good gets a contract good with the same goodsNo, matched on that field.
        stored("oc.contract.saveContractGoods", "goodsNo", first);
        stored("oc.contract.saveContractGoods", "goodsNo", second);
        // Expects the lot once even though two goods rows share its code, with both contract goods
        // nested under it.
        mockMvc.perform(signedIn(BASE + "queryAuctionGinfoDetails.json").param("auctionCode", auction))
                .andExpect(jsonPath("$.list.length()").value(1))
                .andExpect(jsonPath("$.list[0].ocContractGoodsReDomainList.length()").value(2));
    }

    @Test
    void missingParametersGetTheControllersAnswer() throws Exception {
        // Each endpoint is called without its required parameter; the answer differs per endpoint,
        // some with a fixed message and some with the text null.
        mockMvc.perform(signedIn(BASE + "saveAuctionByJson.json")).andExpect(jsonPath("$.msg").value("param is null"));
        mockMvc.perform(signedIn(BASE + "saveAuctionBatch.json").param("auctionName", "x")).andExpect(jsonPath("$.msg").value("资源为空"));
        // msg here is the four-letter text null, matched as a string by value("null").
        mockMvc.perform(signedIn(BASE + "deleteAuction.json")).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateAcutionRelease.json")).andExpect(jsonPath("$.msg").value("auctionId is null"));
        mockMvc.perform(signedIn(BASE + "updateAuctionState.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
