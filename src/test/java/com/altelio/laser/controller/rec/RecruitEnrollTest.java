/*
 * Exercises the recruitment enrollment endpoints as signed-in member P0001, against recruitments
 * that member P0002 publishes. The recruitment helper first saves a questionnaire template
 * directly through QtQuesttempServiceRepository. It then publishes a recruitment under
 * /web/sub/pool whose recruitTypepro holds that template's code, and returns the new recruitment
 * code, while enrollment builds the paramStr body that refers to it. Tests save, list, read,
 * update, withdraw, review and delete enrollments, passing ids from one response into the next
 * request. Where the enrollee must be someone other than P0001, the record is written with
 * RecordKeeper.stored, and fresh codes per test keep counts per recruitment code exact.
 */
package com.altelio.laser.controller.rec;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.facade.qt.domain.QtQuesttempReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtQuesttempServiceRepository;
import com.jayway.jsonpath.JsonPath;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/rec/recruitEnroll (rec.controller.RecruitEnrollCon): users enrolling in a recruitment or a demand that another
 * member published (the recruitment is published through /web/sub/pool).
 */
@SpringBootTest
@AutoConfigureMockMvc
class RecruitEnrollTest {

    /**
     * Every enrollment endpoint below is this prefix followed by its .json name.
     */
    private static final String BASE = "/web/rec/recruitEnroll/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Used only to write templates directly, so that a template of a chosen short type exists
     * before a recruitment refers to it.
     */
    @Autowired
    private QtQuesttempServiceRepository qtQuesttempServiceRepository;

    /** Publishes a recruitment of member P0002 with a questionnaire template of the given short type. */
    private String recruitment(String questtempShort) throws Exception {
        // RC plus the first eight characters of a random UUID gives each recruitment a code that
        // no other test uses, so queries by recruitment code see only this test's enrollments.
        String code = "RC" + UUID.randomUUID().toString().substring(0, 8);
        QtQuesttempReDomain questtemp = new QtQuesttempReDomain();
        // The template code is QT plus the recruitment code, and the same string is sent as
        // recruitTypepro below, which ties the recruitment to this template.
        questtemp.setQuesttempCode("QT" + code);
        questtemp.setQuesttempShort(questtempShort);
        // The tenant code is set by hand because this save goes through the repository and not
        // through a signed-in request.
        questtemp.setTenantCode("00000001");
        qtQuesttempServiceRepository.saveQuesttemp(questtemp);
        // memberCode P0002 makes another member the publisher, so P0001 is allowed to enroll, and
        // "Fitters " plus the code is the recruitName that the enrollment list shows later.
        mockMvc.perform(signedIn("/web/sub/pool/saveRecruit.json").param("paramStr", "{\"recruitCode\":\"" + code
                + "\",\"recruitName\":\"Fitters " + code + "\",\"recruitTypepro\":\"QT" + code + "\",\"memberCode\":\"P0002\"}"))
                .andExpect(jsonPath("$.success").value(true));
        return code;
    }

    /**
     * memberBcode names the recruitment's publisher: the same body with P0001 in that field is
     * refused as enrolling in one's own recruitment.
     */
    private static String enrollment(String recruitCode) {
        return "{\"recruitCode\":\"" + recruitCode + "\",\"memberBcode\":\"P0002\"}";
    }

    /** A demand enrollment: saved, listed with its recruitment's name, read as type 03, withdrawn, deleted. */
    @Test
    void demandEnrollmentIsKept() throws Exception {
        // Short type 1 gives the recruitTypepro 1 that is read below, whereas short type 4 gives 2
        // in the next test.
        String recruitCode = recruitment("1");
        mockMvc.perform(signedIn(BASE + "saveDemandEnroll.json").param("paramStr", enrollment(recruitCode)))
                .andExpect(jsonPath("$.success").value(true));
        // The row shows memberCode P0001, the signed-in enrollee, and memberCcode P0002, although
        // the request sent only memberBcode P0002.
        String page = mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPage.json").param("recruitCode", recruitCode))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].recruitName").value("Fitters " + recruitCode))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].memberCcode").value("P0002"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].recruitEnrollId"));
        // The demand read answers with recruitType 03 and lists the linked recruitment in
        // recRecruitDomainList.
        mockMvc.perform(signedIn(BASE + "getDemandEnroll.json").param("recruitEnrollId", id))
                .andExpect(jsonPath("$.recruitType").value("03"))
                .andExpect(jsonPath("$.recRecruitDomainList[0].recruitCode").value(recruitCode));
        // recruitEnrollId is placed in the JSON without quotes, so it is sent as a number.
        mockMvc.perform(signedIn(BASE + "updateRecruitEnroll.json").param("paramStr",
                "{\"recruitEnrollId\":" + id + ",\"recruitCode\":\"" + recruitCode + "\",\"address\":\"Dock 4\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getRecruitEnroll.json").param("recruitEnrollId", id))
                .andExpect(jsonPath("$.address").value("Dock 4"))
                .andExpect(jsonPath("$.recruitTypepro").value("1"));
        // State 2 is what the enrollee's own state change stores, and
        // withdrawSetsTheWithdrawnState shows it is stored even when another value is asked for.
        mockMvc.perform(signedIn(BASE + "updateRecruitEnrollStateC.json").param("recruitEnrollId", id)
                .param("dataState", "2").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // The C page is queried with the enrollee's memberCode P0001 as well as the recruitment
        // code.
        mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPageC.json").param("recruitCode", recruitCode).param("memberCode", "P0001"))
                .andExpect(jsonPath("$.list[0].dataState").value(2));
        // After the delete the page for this recruitment code totals 0, since no other test uses
        // the code.
        mockMvc.perform(signedIn(BASE + "deleteRecruitEnroll.json").param("recruitEnrollId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPage.json").param("recruitCode", recruitCode)).andExpect(jsonPath("$.total").value(0));
    }

    /** A recruitment whose template is of short type 4 gives its enrollments recruitTypepro 2; one may not enroll twice. */
    @Test
    void recruitmentEnrollmentTakesTheTemplateTypeAndIsNotRepeated() throws Exception {
        // Short type 4 on the template gives the listed enrollment recruitTypepro 2, and
        // recruitEnrollType is 0 for a recruitment save.
        String recruitCode = recruitment("4");
        mockMvc.perform(signedIn(BASE + "saveRecruitEnroll.json").param("paramStr", enrollment(recruitCode)))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPage.json").param("recruitCode", recruitCode))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].recruitTypepro").value("2"))
                .andExpect(jsonPath("$.list[0].recruitEnrollType").value("0"));
        // Sending the same body a second time is answered with a message in msg instead of
        // creating a second enrollment.
        mockMvc.perform(signedIn(BASE + "saveRecruitEnroll.json").param("paramStr", enrollment(recruitCode)))
                .andExpect(jsonPath("$.msg").value("不能重复报名！"));
    }

    /** Only the publisher may review: the signed-in user P0001 did not publish P0002's recruitment or demand. */
    @Test
    void othersCannotReviewAndNobodyEnrollsInOwnRecruitment() throws Exception {
        String recruitCode = recruitment("1");
        mockMvc.perform(signedIn(BASE + "saveDemandEnroll.json").param("paramStr", enrollment(recruitCode)))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPage.json").param("recruitCode", recruitCode))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].recruitEnrollId"));
        // P0001 enrolled here but P0002 published, so each review endpoint answers with its own
        // refusal message, one for recruitments and one for demands.
        mockMvc.perform(signedIn(BASE + "updateRecruitEnrollState.json").param("recruitEnrollId", id).param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("非自己发布的招募，不允许审核！"));
        mockMvc.perform(signedIn(BASE + "updateDemandEnrollState.json").param("recruitEnrollId", id).param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("非自己发布的需求，不允许审核！"));
        // memberBcode P0001 makes the signed-in member the publisher, and both save endpoints
        // refuse this with their own messages.
        String own = "{\"recruitCode\":\"" + recruitCode + "\",\"memberBcode\":\"P0001\"}";
        mockMvc.perform(signedIn(BASE + "saveRecruitEnroll.json").param("paramStr", own))
                .andExpect(jsonPath("$.msg").value("自己发布的招募，不支持自己报名"));
        mockMvc.perform(signedIn(BASE + "saveDemandEnroll.json").param("paramStr", own))
                .andExpect(jsonPath("$.msg").value("自己发布的需求，不支持自己报名"));
    }

    /**
     * The publisher's approval makes the enrollee a supplier of the signed-in member, of type 01 where the enrollee's
     * user info is of quality opbus and 00 otherwise. The enrollments of other members are put into the stand-in, as
     * the signed-in user cannot enroll in its own recruitment or demand; their user infos are taken away again.
     */
    @Test
    void approvalMakesTheEnrolleeASupplierOfItsQuality() throws Exception {
        String recruitCode = recruitment("1");
        // Each row gives the review endpoint, the field naming the publisher, the enrollee's
        // userinfoQuality and the supplierType expected: opbus leads to 01 and profess to 00.
        String[][] cases = {{"updateRecruitEnrollState.json", "memberBcode", "opbus", "01"},
                {"updateDemandEnrollState.json", "memberCcode", "profess", "00"}};
        for (String[] c : cases) {
            // newCode gives each case its own enrollee, so the supplier page below counts only the
            // supplier that this approval creates.
            String enrollee = newCode("RE");
            // The enrollee's user info is saved before the approval, so its quality is there when
            // the approval runs.
            mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCode", enrollee)
                    .param("userinfoQuality", c[2])).andExpect(jsonPath("$.success").value(true));
            // P0001 is the publisher and the new code is the enrollee, a pair the save endpoints
            // refuse while P0001 is signed in, so the record is written with stored.
            stored("rec.recruitEnroll.saveRecruitEnroll", "recruitCode", recruitCode, c[1], "P0001", "memberCode", enrollee);
            // read is given the URL, the JsonPath to take and a memberCode filter naming the
            // enrollee.
            String id = read(mockMvc, BASE + "queryRecruitEnrollPage.json", "$.list[0].recruitEnrollId", "memberCode", enrollee);
            // The finally deletes the enrollee's user info even if the approval request or its
            // check throws.
            try {
                mockMvc.perform(signedIn(BASE + c[0]).param("recruitEnrollId", id).param("dataState", "1").param("oldDataState", "0"))
                        .andExpect(jsonPath("$.success").value(true));
            } finally {
                platform("um.user.deleteUserinfo", "userinfoCode", enrollee);
            }
            // The supplier that the approval created is still found after its user info is
            // deleted, with the type that goes with the quality.
            mockMvc.perform(signedIn("/web/rec/supplier/queryReceivedPage.json").param("userinfoCode", enrollee))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].supplierType").value(c[3]));
        }
    }

    @Test
    void missingParametersGetTheControllersAnswers() throws Exception {
        // Missing input gets a different answer from each save: saveRecruitEnroll gives the text
        // null, saveDemandEnroll names paramStr, and a body without recruitCode names that field.
        mockMvc.perform(signedIn(BASE + "saveRecruitEnroll.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "saveDemandEnroll.json")).andExpect(jsonPath("$.msg").value("paramStr is null"));
        mockMvc.perform(signedIn(BASE + "saveDemandEnroll.json").param("paramStr", "{\"memberBcode\":\"P0002\"}"))
                .andExpect(jsonPath("$.msg").value("recRecruitEnrollDomain.RecruitCode is null"));
        // Without recruitEnrollId the withdrawal answers null, even though dataState is given.
        mockMvc.perform(signedIn(BASE + "updateRecruitEnrollStateC.json").param("dataState", "2")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteRecruitEnroll.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** An enrollment of other members is not read, changed or deleted by the signed-in user. */
    @Test
    void othersEnrollmentIsNotChanged() throws Exception {
        String recruitCode = recruitment("1");
        String enrollee = newCode("RE");
        // Both publisher fields are P0002 and the enrollee is a fresh code, so nothing in this
        // enrollment belongs to the signed-in P0001.
        stored("rec.recruitEnroll.saveRecruitEnroll", "recruitCode", recruitCode, "memberBcode", "P0002", "memberCcode", "P0002",
                "memberCode", enrollee, "address", "Dock 1");
        String id = read(mockMvc, BASE + "queryRecruitEnrollPage.json", "$.list[0].recruitEnrollId", "memberCode", enrollee);
        // Update and delete report success false, and both gets return an empty body for this id.
        mockMvc.perform(signedIn(BASE + "updateRecruitEnroll.json").param("paramStr",
                "{\"recruitEnrollId\":" + id + ",\"recruitCode\":\"" + recruitCode + "\",\"address\":\"Dock 9\"}"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "getRecruitEnroll.json").param("recruitEnrollId", id)).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "getDemandEnroll.json").param("recruitEnrollId", id)).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "deleteRecruitEnroll.json").param("recruitEnrollId", id)).andExpect(jsonPath("$.success").value(false));
        // The page query still returns the row with address Dock 1, so the refused update changed
        // nothing and the refused delete removed nothing.
        mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPage.json").param("memberCode", enrollee))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].address").value("Dock 1"));
    }

    /** Withdrawing one's enrollment sets the withdrawn state 2, whatever state the request names. */
    @Test
    void withdrawSetsTheWithdrawnState() throws Exception {
        String recruitCode = recruitment("1");
        mockMvc.perform(signedIn(BASE + "saveDemandEnroll.json").param("paramStr", enrollment(recruitCode)))
                .andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, BASE + "queryRecruitEnrollPage.json", "$.list[0].recruitEnrollId", "recruitCode", recruitCode);
        // dataState 1 is asked for, yet the listing below shows 2.
        mockMvc.perform(signedIn(BASE + "updateRecruitEnrollStateC.json").param("recruitEnrollId", id)
                .param("dataState", "1").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryRecruitEnrollPage.json").param("recruitCode", recruitCode))
                .andExpect(jsonPath("$.list[0].dataState").value(2));
    }

    /** Enrollments saved at the same time, into recruitments and demands alike, each get their own enrollment code. */
    @Test
    void enrollmentsSavedAtOnceGetDifferentCodes() throws Exception {
        // Two recruitment saves and two demand saves, each into its own recruitment, so each
        // recruitment code later lists exactly one enrollment.
        String[] saves = {"saveRecruitEnroll.json", "saveRecruitEnroll.json", "saveDemandEnroll.json", "saveDemandEnroll.json"};
        List<String> recruitCodes = new ArrayList<String>();
        for (int i = 0; i < saves.length; i++) {
            // All recruitments are published one after another before any thread starts, so only
            // the enrollment saves overlap.
            recruitCodes.add(recruitment("1"));
        }
        // One thread per save lets all four requests run at the same time.
        ExecutorService pool = Executors.newFixedThreadPool(saves.length);
        try {
            List<Future<?>> done = new ArrayList<Future<?>>();
            for (int i = 0; i < saves.length; i++) {
                String url = BASE + saves[i];
                String recruitCode = recruitCodes.get(i);
                // url and recruitCode are new locals on each pass, so each lambda captures its own
                // pair, and a failed expectation is thrown inside the task.
                done.add(pool.submit(() -> mockMvc.perform(signedIn(url).param("paramStr", enrollment(recruitCode)))
                        .andExpect(jsonPath("$.success").value(true))));
            }
            // Future.get waits for every save and rethrows a failure as an ExecutionException,
            // which fails the test before any code is read.
            for (Future<?> save : done) {
                save.get();
            }
        } finally {
            // shutdown runs whether or not a save failed, so the pool's threads do not outlive the
            // test.
            pool.shutdown();
        }
        // The set drops equal codes, so four distinct codes give size 4 and any repeated code
        // gives fewer.
        Set<String> codes = new HashSet<String>();
        for (String recruitCode : recruitCodes) {
            codes.add(read(mockMvc, BASE + "queryRecruitEnrollPage.json", "$.list[0].recruitEnrollCode", "recruitCode", recruitCode));
        }
        assertEquals(saves.length, codes.size());
    }
}
