/*
 * Drives the points-rule and points-adjustment endpoints through MockMvc as a signed-in user and
 * checks each JSON answer. Each test makes its own keys from a UUID prefix or a random phone
 * number, so rows from other runs don't match its queries. Ids are not returned by the saves, so
 * each test finds them again through a page query filtered by its key, and every later call in
 * that test depends on that lookup. The adjustment tests first create the employee or user info
 * that owns the phone. Several then read /web/upm/upmupointsclear to see how an adjustment was
 * booked there.
 */
package com.altelio.laser.controller.upm;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;


import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/upm/upmpointsrule (points rules) and /web/upm/upmupointsop (points adjustments); the plain record keeping of
 * /web/upm/upmupointsclear is in UpmRecordKeepersTest.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UpmPointsTest {

    /**
     * The endpoint names below are appended to these prefixes, so each prefix must keep its
     * trailing slash.
     */
    private static final String RULE = "/web/upm/upmpointsrule/";
    private static final String OP = "/web/upm/upmupointsop/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void pointsRuleIsKeptForTheSignedInMemberAndStartedAndStopped() throws Exception {
        // "api" plus the first 8 hex characters of a UUID makes a rule key that no earlier run has
        // used, so the page lookup below finds only this rule.
        String api = "api" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(RULE + "saveUpmpointsrule.json").param("pointsRuleApi", api).param("pointsRuleRatio", "2"))
                .andExpect(jsonPath("$.success").value(true));
        // The save does not return the id, so the first row of the page filtered by the fresh api
        // is taken as this rule's id.
        String id = read(mockMvc, RULE + "queryUpmpointsrulePageStr.json", "$.list[0].pointsRuleId", "pointsRuleApi", api);
        // Only the api and ratio were sent, so the expected member, kind and tenant codes are
        // fixed values that the endpoint fills in itself.
        mockMvc.perform(signedIn(RULE + "getUpmpointsrule.json").param("pointsRuleId", id))
                .andExpect(jsonPath("$.memberCode").value("P0001")).andExpect(jsonPath("$.upointsType").value("0"))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        mockMvc.perform(signedIn(RULE + "updateUpmpointsrule.json").param("pointsRuleId", id).param("pointsRuleRatio", "3"))
                .andExpect(jsonPath("$.success").value(true));
        // The state change is checked only after the update, so the next get proves two things:
        // the state became 1 and the ratio 3 from the update was kept.
        mockMvc.perform(signedIn(RULE + "updateUpmpointsruleState.json").param("pointsRuleId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(RULE + "getUpmpointsrule.json").param("pointsRuleId", id))
                .andExpect(jsonPath("$.dataState").value(1)).andExpect(jsonPath("$.pointsRuleRatio").value(3));
        // Stopping sets dataState back to 0, the reverse of the start above.
        mockMvc.perform(signedIn(RULE + "stoppedUpmpointsruleState.json").param("pointsRuleId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(RULE + "getUpmpointsrule.json").param("pointsRuleId", id)).andExpect(jsonPath("$.dataState").value(0));
        mockMvc.perform(signedIn(RULE + "deleteUpmpointsrule.json").param("pointsRuleId", id)).andExpect(jsonPath("$.success").value(true));
        // A total of 0 shows that the delete removed the row and did not just change its state.
        mockMvc.perform(signedIn(RULE + "queryUpmpointsrulePage.json").param("pointsRuleApi", api)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void pointsRuleNeedsItsRatioAndItsIdParameters() throws Exception {
        // The ratio is left out on purpose, and the controller answers with its fixed message for
        // that case.
        mockMvc.perform(signedIn(RULE + "addorupdateUpmpointsrule.json").param("pointsRuleApi", "x"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("积分不能为空"));
        // Without a pointsRuleId the delete is refused and does not fail with an exception.
        mockMvc.perform(signedIn(RULE + "deleteUpmpointsrule.json")).andExpect(jsonPath("$.success").value(false));
        // An empty domain string counts as missing and gets a failed answer.
        mockMvc.perform(signedIn(RULE + "saveUpmpointsruleStr.json").param("upmpointsruleDomainStr", ""))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void adjustmentOfAnEmployeesPointsIsKeptAndFoundByTheSignedInUser() throws Exception {
        // Math.random() is in [0,1), so the added part runs from 10000000 to 99999998 and always
        // has 8 digits; for example 0.5 gives 10000000 + 44999999 = 54999999 and the phone
        // 13954999999.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        String member = "M" + phone;
        // The employee must exist before the adjustment, because the list save looks up each row
        // by employeePhone.
        mockMvc.perform(signedIn("/web/org/employee/saveEmployee.json").param("employeePhone", phone).param("companyCode", "C0001")
                .param("userinfoCode", member)).andExpect(jsonPath("$.success").value(true));
        // An empty dataObj means no row was answered back; the test with an unknown phone shows
        // that rows whose phone matches no employee come back in this list.
        mockMvc.perform(signedIn(OP + "saveUpmupointsopList.json")
                        .param("upmupointsopDomainStr", "[{\"employeePhone\":\"" + phone + "\",\"upointsOpNum\":\"5\"}]"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj.length()").value(0));
        // The adjustment is filed under the member code given to the employee, which is how its id
        // is found here.
        String id = read(mockMvc, OP + "queryUpmupointsopPage.json", "$.list[0].upointsOpId", "memberCode", member);
        // memberMcode matches the companyCode set on the employee, while userCode is a fixed value
        // that the request did not send.
        mockMvc.perform(signedIn(OP + "getUpmupointsop.json").param("upointsOpId", id))
                .andExpect(jsonPath("$.upointsOpNum").value(5)).andExpect(jsonPath("$.memberMcode").value("C0001"))
                .andExpect(jsonPath("$.userCode").value("P0001"));
        mockMvc.perform(signedIn(OP + "updateUpmupointsop.json").param("upointsOpId", id).param("upointsOpRemark", "fixed"))
                .andExpect(jsonPath("$.success").value(true));
        // This endpoint answers one result per row in the dataObj array, which is why success is
        // read from its first element; the state goes from 0 to 1.
        mockMvc.perform(signedIn(OP + "updateUpmupointsopState.json").param("upointsOpId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.dataObj[0].success").value(true));
        mockMvc.perform(signedIn(OP + "getUpmupointsop.json").param("upointsOpId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(OP + "deleteUpmupointsop.json").param("upointsOpId", id)).andExpect(jsonPath("$.success").value(true));
    }

    /** An adjustment of an employee's points is kept under the employee's name, not its member code. */
    @Test
    void adjustmentOfAnEmployeesPointsIsKeptUnderTheEmployeesName() throws Exception {
        // The prefix 138 differs from the other employee test, but the 8 random digits are what
        // keep the phones apart.
        String phone = "138" + (10000000 + (int) (Math.random() * 89999999));
        String member = "M" + phone;
        mockMvc.perform(signedIn("/web/org/employee/saveEmployee.json").param("employeePhone", phone).param("companyCode", "C0001")
                .param("userinfoCode", member).param("employeeName", "Ann")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(OP + "saveUpmupointsopList.json")
                        .param("upmupointsopDomainStr", "[{\"employeePhone\":\"" + phone + "\",\"upointsOpNum\":\"5\"}]"))
                .andExpect(jsonPath("$.dataObj.length()").value(0));
        // A total of 1 ties the row to this run's member code; memberName is then expected to be
        // the employee name given at save time.
        mockMvc.perform(signedIn(OP + "queryUpmupointsopPage.json").param("memberCode", member))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].memberName").value("Ann"));
    }

    @Test
    void phoneOfNoEmployeeIsAnsweredBackAndNothingIsAdjusted() throws Exception {
        // This phone belongs to no saved employee, so the row is returned in dataObj and no
        // adjustment is made.
        mockMvc.perform(signedIn(OP + "saveUpmupointsopList.json")
                        .param("upmupointsopDomainStr", "[{\"employeePhone\":\"10000000000\",\"upointsOpNum\":\"5\"}]"))
                .andExpect(jsonPath("$.dataObj[0].employeePhone").value("10000000000"));
        // With no domain string at all, the list save fails outright instead of answering an empty
        // list.
        mockMvc.perform(signedIn(OP + "saveUpmupointsopList.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void negativeAdjustmentIsSentForClearingAsADeduction() throws Exception {
        String member = "M" + UUID.randomUUID().toString().substring(0, 8);
        // The adjustment is sent with -3 for a member that needs no employee record; memberName is
        // given because the last request shows the save is refused without it.
        mockMvc.perform(signedIn(OP + "saveUpmupointsop.json").param("memberCode", member).param("memberName", "Ann")
                .param("upointsListNum", "-3")).andExpect(jsonPath("$.success").value(true));
        // A negative adjustment shows up as a clearing row with direction "10", a positive count
        // of 3, the api "manualAdjustmentUpm" and a fixed userCode.
        mockMvc.perform(signedIn("/web/upm/upmupointsclear/queryUpmupointsclearPage.json").param("memberCode", member))
                .andExpect(jsonPath("$.list[0].upointsClearDirection").value("10"))
                .andExpect(jsonPath("$.list[0].upointsClearNum").value(3))
                .andExpect(jsonPath("$.list[0].pointsRuleApi").value("manualAdjustmentUpm"))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"));
        // The only change from the save above is that memberName is left out, which is enough to
        // get the refusal message.
        mockMvc.perform(signedIn(OP + "saveUpmupointsop.json").param("memberCode", member).param("upointsListNum", "3"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("用户名称为空"));
    }

    /** Points handed out for clearing are kept as a hand-out (direction 7) by the signed-in member. */
    @Test
    void pointsForClearingAreKeptAsAHandOut() throws Exception {
        String member = "M" + UUID.randomUUID().toString().substring(0, 8);
        // paramStr is a JSON object that carries only the count and the member code.
        mockMvc.perform(signedIn("/web/upm/upmupointsclear/saveUpmupointsclearByMemberMcode.json")
                .param("paramStr", "{\"upointsClearNum\":5,\"memberCode\":\"" + member + "\"}")).andExpect(jsonPath("$.success").value(true));
        // upointsListExcode holds the fixed member code that the endpoint fills in, not one taken
        // from the request.
        mockMvc.perform(signedIn("/web/upm/upmupointsclear/queryUpmupointsclearPage.json").param("memberCode", member))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].upointsClearNum").value(5))
                .andExpect(jsonPath("$.list[0].upointsClearDirection").value("7"))
                .andExpect(jsonPath("$.list[0].upointsListExcode").value("P0001"));
    }

    /** A batch row of phone, points and remark books the points to the user of that phone; the user info is taken away again. */
    @Test
    void batchRowBooksThePointsToTheUserOfItsPhone() throws Exception {
        // The 137 prefix plus 8 random digits keeps this phone apart from the employee tests'
        // phones.
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        String member = "M" + phone;
        // The batch looks up the user by userinfoPhone, so user info with that phone has to exist
        // first.
        mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCode", member)
                .param("userinfoPhone", phone)).andExpect(jsonPath("$.success").value(true));
        // The finally deletes the user info even when the batch call or its check fails, so no
        // user info holding this phone is left behind.
        try {
            mockMvc.perform(signedIn(OP + "saveUpmupointsoplistBatch.json").param("upmupointsopDomainStr",
                    "[{\"userinfoPhone\":\"" + phone + "\",\"upointsListNum\":4,\"upointsListRemark\":\"gift\"}]"))
                    .andExpect(jsonPath("$.success").value(true));
        } finally {
            platform("um.user.deleteUserinfo", "userinfoCode", member);
        }
        // The clearing row is read after the user info is deleted, so it shows that the booking
        // outlives the user info, with the count 4 from the batch row.
        mockMvc.perform(signedIn("/web/upm/upmupointsclear/queryUpmupointsclearPage.json").param("memberCode", member))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].upointsClearNum").value(4));
    }
}
