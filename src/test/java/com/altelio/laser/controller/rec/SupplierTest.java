/*
 * Exercises the supplier and supplier sort endpoints as signed-in member P0001. Suppliers are
 * created by company name through saveSupplier and found again by that name. Names and codes come
 * from newCode, so page queries by name return only the test's own records and totals can be
 * checked as exact numbers. Ids and codes are read from one response with JsonPath and sent in the
 * next request, so each test's steps must run in order. Several requests check that missing or
 * unknown input gets an answer in msg, success false or an empty body rather than a failed
 * request.
 */
package com.altelio.laser.controller.rec;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;


import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/rec/supplier (SupplierCon) and /web/rec/supplierSort (SupplierSortCon): the suppliers a member keeps in its
 * library, and their sorts.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SupplierTest {

    /**
     * Path prefixes for the two controllers, and every endpoint name is appended to one of them.
     */
    private static final String SUPPLIER = "/web/rec/supplier/";
    private static final String SORT = "/web/rec/supplierSort/";

    @Autowired
    private MockMvc mockMvc;

    /** A company unknown so far becomes a user info and a supplier of the signed-in member, in the library (state 1). */
    @Test
    void supplierIsAddedFoundChangedAndRemoved() throws Exception {
        // A fresh name from newCode lets the page filtered by it expect a total of exactly 1.
        String name = newCode("Supplier ");
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json").param("paramStr", "{\"userinfoCompname\":\"" + name + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The new supplier belongs to the signed-in member P0001 and starts with apply state 1 and
        // source 1.
        String page = mockMvc.perform(signedIn(SUPPLIER + "querySupplierPage.json").param("supplierName", name))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].supplierApplyState").value(1))
                .andExpect(jsonPath("$.list[0].supplierSource").value("1"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].supplierId"));
        // A second supplier saved under another name must get a different supplierCode, which
        // not() checks against the first code.
        String other = newCode("Supplier ");
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json").param("paramStr", "{\"userinfoCompname\":\"" + other + "\"}"));
        mockMvc.perform(signedIn(SUPPLIER + "querySupplierPage.json").param("supplierName", other))
                .andExpect(jsonPath("$.list[0].supplierCode").value(not((Object) JsonPath.read(page, "$.list[0].supplierCode"))));
        mockMvc.perform(signedIn(SUPPLIER + "getSupplier.json").param("supplierId", id)).andExpect(jsonPath("$.supplierName").value(name));
        // updateManualSupplier stores the apply URL and remark, and the remark is read back below.
        mockMvc.perform(signedIn(SUPPLIER + "updateManualSupplier.json").param("supplierId", id)
                .param("supplierApplyUrl", "http://files/apply.pdf").param("supplierApplyRemark", "please"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SUPPLIER + "getSupplier.json").param("supplierId", id))
                .andExpect(jsonPath("$.supplierApplyRemark").value("please"));
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierState.json").param("supplierId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // the approval is the supplier's apply state; the record stays in use (dataState 0, sent in the map)
        mockMvc.perform(signedIn(SUPPLIER + "getSupplier.json").param("supplierId", id))
                .andExpect(jsonPath("$.supplierApplyState").value(1)).andExpect(jsonPath("$.dataState").value(0));
        // After the delete, the apply page filtered by the same name totals 0.
        mockMvc.perform(signedIn(SUPPLIER + "deleteSupplier.json").param("supplierId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SUPPLIER + "queryApplySupplierPage.json").param("supplierName", name)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void supplierIsNotAddedTwice() throws Exception {
        // The same company name is saved twice, and the second save is answered with a refusal
        // message rather than a second supplier.
        String paramStr = "{\"userinfoCompname\":\"" + newCode("Twice ") + "\"}";
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json").param("paramStr", paramStr)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json").param("paramStr", paramStr))
                .andExpect(jsonPath("$.msg").value("供应商已存在，不可重复添加"));
    }

    @Test
    void missingParametersGetTheControllersAnswers() throws Exception {
        // Each endpoint answers missing input with its own text in msg, and updateSupplierLable
        // with an id but no label code answers null.
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json")).andExpect(jsonPath("$.msg").value("param is null"));
        mockMvc.perform(signedIn(SUPPLIER + "saveManualApplySupplier.json").param("userinfoCode", "P0002"))
                .andExpect(jsonPath("$.msg").value("参数缺少"));
        mockMvc.perform(signedIn(SUPPLIER + "checkSupplierState.json")).andExpect(jsonPath("$.msg").value("userinfoCode is null"));
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierLable.json").param("supplierId", "1")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierBlackState.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(SUPPLIER + "deleteSupplier.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(SORT + "deleteSupplierSort.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** A member can neither apply to its own library nor invite itself. */
    @Test
    void theMemberItselfIsRefused() throws Exception {
        // userinfoCode P0001 is the signed-in member, so this apply is refused with its own
        // message even though remark and URL are present, while the call without them gets the
        // missing-parameter message.
        mockMvc.perform(signedIn(SUPPLIER + "saveManualApplySupplier.json").param("userinfoCode", "P0001")
                .param("supplierApplyRemark", "r").param("supplierApplyUrl", "u"))
                .andExpect(jsonPath("$.msg").value("不能申请入自己的库"));
        // The codes are checked as a list, and an entry equal to the signed-in member makes
        // dataObj -1, here in second place.
        mockMvc.perform(signedIn(SUPPLIER + "checkSupplier.json").param("memberBcodes", "P0009,P0001"))
                .andExpect(jsonPath("$.dataObj").value("-1"));
    }

    /**
     * Applying to another member's library: refused while an application of the user to it stands (a supplier
     * record changed through updateSupplier to be one), and for a member the platform does not know (the stand-in
     * serves no um.user.getUserInfoByUserinfoCode records, so a new application cannot be stored here).
     */
    @Test
    void applicationToAnotherLibrary() throws Exception {
        String name = newCode("Applicant ");
        // library is a member code no record uses yet, so the first apply below is answered as not
        // found.
        String library = newCode("L");
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json").param("paramStr", "{\"userinfoCompname\":\"" + name + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(SUPPLIER + "querySupplierPage.json").param("supplierName", name))
                .andReturn().getResponse().getContentAsString(), "$.list[0].supplierId"));
        String apply = SUPPLIER + "saveManualApplySupplier.json";
        mockMvc.perform(signedIn(apply).param("userinfoCode", library).param("supplierApplyRemark", "r").param("supplierApplyUrl", "u"))
                .andExpect(jsonPath("$.msg").value("找不到供应商"));
        // updateSupplier moves the saved supplier under the library's member code, with user P0001
        // and apply state 0, which the next apply treats as an application already made.
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplier.json").param("supplierId", id).param("memberCode", library)
                .param("userinfoCode", "P0001").param("supplierApplyState", "0")).andExpect(jsonPath("$.success").value(true));
        // The same apply, with the same parameters as before, is now refused with the
        // already-applied message.
        mockMvc.perform(signedIn(apply).param("userinfoCode", library).param("supplierApplyRemark", "r").param("supplierApplyUrl", "u"))
                .andExpect(jsonPath("$.msg").value("您已申请入库该企业，请在工作台查看入库单状态"));
    }

    /** A sort with children (suppliersortLast 1) lists them under it; the children are not listed on top. */
    @Test
    void supplierSortsNestTheirChildren() throws Exception {
        String system = newCode("Sys");
        // suppliersortLast 1 marks this sort as one that has children.
        mockMvc.perform(signedIn(SORT + "saveSupplierSort.json").param("systematicName", system).param("suppliersortLast", "1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(SORT + "querySupplierSortPage.json").param("systematicName", system))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andReturn().getResponse().getContentAsString();
        String parent = JsonPath.read(page, "$.list[0].suppliersortCode");
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].suppliersortId"));
        // The child refers to the parent's code in suppliersortPcode and shares its
        // systematicName, with suppliersortLast 0.
        mockMvc.perform(signedIn(SORT + "saveSupplierSort.json").param("suppliersortPcode", parent)
                .param("systematicName", system).param("suppliersortLast", "0")).andExpect(jsonPath("$.success").value(true));
        // The page still totals 1 because the child shows only inside the parent's
        // recSupplierSortReDomainList, whose first entry gives the child's id.
        String child = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(SORT + "querySupplierSortPage.json").param("systematicName", system))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].suppliersortCode").value(parent))
                .andExpect(jsonPath("$.list[0].recSupplierSortReDomainList[0].suppliersortPcode").value(parent))
                .andReturn().getResponse().getContentAsString(), "$.list[0].recSupplierSortReDomainList[0].suppliersortId"));
        // The update and the state change both go to the parent's id, and the get below finds the
        // note and dataState 1.
        mockMvc.perform(signedIn(SORT + "updateSupplierSort.json").param("suppliersortId", id).param("note", "metals"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SORT + "updateSupplierSortState.json").param("suppliersortId", id)
                .param("dataState", "1").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SORT + "getSupplierSort.json").param("suppliersortId", id))
                .andExpect(jsonPath("$.note").value("metals")).andExpect(jsonPath("$.dataState").value(1));
        // Deleting the child by its id leaves the parent without a child list in the page.
        mockMvc.perform(signedIn(SORT + "deleteSupplierSort.json").param("suppliersortId", child)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SORT + "querySupplierSortPage.json").param("systematicName", system))
                .andExpect(jsonPath("$.list[0].recSupplierSortReDomainList").doesNotExist());
    }

    /**
     * The label, the sort and the black-list flag are set by name on each supplier of the id list, supplier sorts being
     * kept too.
     */
    @Test
    void labelSortAndBlackListAreSetOnTheSuppliersNamed() throws Exception {
        // This sort's code is never passed on, since the supplier below is given the sort code S1
        // directly.
        mockMvc.perform(signedIn(SORT + "saveSupplierSort.json").param("systematicName", newCode("Sys")))
                .andExpect(jsonPath("$.success").value(true));
        String name = newCode("Supplier ");
        mockMvc.perform(signedIn(SUPPLIER + "saveSupplier.json").param("paramStr", "{\"userinfoCompname\":\"" + name + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(SUPPLIER + "querySupplierPage.json").param("supplierName", name))
                .andReturn().getResponse().getContentAsString(), "$.list[0].supplierId"));
        // The label, the sort and the black-list flag are each set by their own endpoint on the
        // one supplier id, and all four values are read back together.
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierLable.json").param("supplierId", id).param("supplierlableCode", "L1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierSortState.json").param("supplierId", id).param("suppliersortCode", "S1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierBlackState.json").param("supplierId", id).param("supplierBlack", "1")
                .param("supplierBlackcause", "late")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SUPPLIER + "getSupplier.json").param("supplierId", id))
                .andExpect(jsonPath("$.supplierlableCode").value("L1")).andExpect(jsonPath("$.suppliersortCode").value("S1"))
                .andExpect(jsonPath("$.supplierBlack").value(1)).andExpect(jsonPath("$.supplierBlackcause").value("late"));
        // taken off the black list only from the state it is in
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierBlackState.json").param("supplierId", id).param("supplierBlack", "0")
                .param("oldSupplierBlack", "0")).andExpect(jsonPath("$.success").value(false));
        // An id that matches no supplier is answered with success false.
        mockMvc.perform(signedIn(SUPPLIER + "updateSupplierLable.json").param("supplierId", "999999999").param("supplierlableCode", "L1"))
                .andExpect(jsonPath("$.success").value(false));
    }

    /** A supplier or a member that is not found is answered, not failed on. */
    @Test
    void unknownSupplierOrMemberIsAnswered() throws Exception {
        // An unknown id gives an empty body, and an unused userinfoCode on saveApplySupplier gets
        // the same msg that saveManualApplySupplier gives for an unused library code.
        mockMvc.perform(signedIn(SUPPLIER + "getSupplier.json").param("supplierId", "999999999")).andExpect(content().string(""));
        mockMvc.perform(signedIn(SUPPLIER + "saveApplySupplier.json").param("userinfoCode", newCode("L")))
                .andExpect(jsonPath("$.msg").value("找不到供应商"));
    }
}
