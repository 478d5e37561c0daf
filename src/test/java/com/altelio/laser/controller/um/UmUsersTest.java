/*
 * Exercises the /web/um user-side controllers through MockMvc as the seeded signed-in user. The
 * assertions expect that user's records to carry userinfoCode P0001, userCode U0001, tenant
 * 00000001 and company Demo Company. Most tests save a record under a new code and read its id
 * back from a page filtered by that code. They then get, update, switch state and delete it, and
 * finally check that the page comes back empty. Other tests cover refusals: duplicate footprints,
 * merchants and login phones, and users with no member. The password test puts the seeded password
 * back in finally, so user 1 is left as found.
 */
package com.altelio.laser.controller.um;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;


import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/um/collect, /web/um/footprint, /web/um/address, /web/um/userMerchant and /web/um/userservice;
 * /web/um/userserviceinfo is in UmRecordKeepersTest.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UmUsersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void collect() throws Exception {
        // Collections use collectId and collectCode under the Collect record name. The rules of
        // collecting are tested separately below.
        new RecordKeeper(mockMvc, "/web/um/collect", "Collect").check("collectId", "collectId", "collectCode");
    }

    /** A footprint is not saved twice in a day for the same thing (type and opcode). */
    @Test
    void footprint() throws Exception {
        // The same new code is used as both footprintCode and footprintOpcode. This lets the page
        // filtered by opcode below count this footprint alone.
        String code = newCode("T");
        mockMvc.perform(signedIn("/web/um/footprint/saveFootprint.json").param("footprintCode", code).param("footprintType", "goods")
                .param("footprintOpcode", code)).andExpect(jsonPath("$.success").value(true));
        // The second save has a different footprintCode but the same type goods and the same
        // opcode. It is refused with the footprint-exists message, so the opcode page still totals
        // 1.
        mockMvc.perform(signedIn("/web/um/footprint/saveFootprint.json").param("footprintCode", newCode("T")).param("footprintType", "goods")
                .param("footprintOpcode", code)).andExpect(jsonPath("$.msg").value("足迹已存在"));
        mockMvc.perform(signedIn("/web/um/footprint/queryFootprintPage.json").param("footprintOpcode", code)).andExpect(jsonPath("$.total").value(1));
        String id = read(mockMvc, "/web/um/footprint/queryFootprintPage.json", "$.list[0].footprintId", "footprintCode", code);
        // The save sent no user, yet get shows P0001 and U0001. The controller therefore fills the
        // signed-in user in.
        mockMvc.perform(signedIn("/web/um/footprint/getFootprint.json").param("footprintId", id))
                .andExpect(jsonPath("$.userinfoCode").value("P0001")).andExpect(jsonPath("$.userCode").value("U0001"));
        mockMvc.perform(signedIn("/web/um/footprint/updateFootprint.json").param("footprintId", id).param("footprintType", "shop"))
                .andExpect(jsonPath("$.success").value(true));
        // The state switch sends the new dataState 1 together with oldDataState 0, which is the
        // state the row is expected to hold.
        mockMvc.perform(signedIn("/web/um/footprint/updateFootprintState.json").param("footprintId", id)
                .param("dataState", "1").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/footprint/getFootprint.json").param("footprintId", id))
                .andExpect(jsonPath("$.footprintType").value("shop")).andExpect(jsonPath("$.dataState").value(1));
        // After the delete by code, the platform page for that code must total 0.
        mockMvc.perform(signedIn("/web/um/footprint/deleteFootprintByCode.json").param("footprintCode", code))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/footprint/queryFootprintPagePlat.json").param("footprintCode", code))
                .andExpect(jsonPath("$.total").value(0));
        // A delete with no footprintId answers success false.
        mockMvc.perform(signedIn("/web/um/footprint/deleteFootprint.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void sellerAddress() throws Exception {
        // Addresses are checked under the SellerAddress record name, with addressId and
        // addressCode as their id and code.
        new RecordKeeper(mockMvc, "/web/um/address", "SellerAddress").check("addressId", "addressId", "addressCode");
    }

    /** An address keeps the contact and place it is given, and is found by its area. */
    @Test
    void sellerAddressKeepsItsContactAndPlace() throws Exception {
        String area = newCode("A");
        // The two addresses share contact and area name but differ in area code and detail.
        // Filtering by the first area must therefore find exactly one row, Dock 1.
        for (String[] place : new String[][] {{area, "Dock 1"}, {newCode("A"), "Dock 2"}}) {
            mockMvc.perform(signedIn("/web/um/address/saveSellerAddress.json").param("addressMember", "Ann").param("addressPhone", "13900000000")
                    .param("areaCode", place[0]).param("areaName", "Harbour").param("addressDetail", place[1]))
                    .andExpect(jsonPath("$.success").value(true));
        }
        String page = mockMvc.perform(signedIn("/web/um/address/querySellerAddressPage.json").param("areaCode", area))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // JsonPath.read has a generic return type. The cast makes String.valueOf pick its Object
        // overload instead of the char[] one, and turns a numeric id into text.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].addressId"));
        // userCode comes back as P0001, the seeded member code, not the user code U0001.
        mockMvc.perform(signedIn("/web/um/address/getSellerAddress.json").param("addressId", id))
                .andExpect(jsonPath("$.addressMember").value("Ann")).andExpect(jsonPath("$.addressPhone").value("13900000000"))
                .andExpect(jsonPath("$.areaName").value("Harbour")).andExpect(jsonPath("$.addressDetail").value("Dock 1"))
                .andExpect(jsonPath("$.userCode").value("P0001"));
    }

    @Test
    void collectionIsTheSignedInUsersAndDeletedByItsCode() throws Exception {
        // The collectCode and the collected goods get separate new codes. The existence checks
        // below then concern this collection alone.
        String collectCode = newCode("T");
        String goods = newCode("T");
        mockMvc.perform(signedIn("/web/um/collect/saveCollect.json").param("collectCode", collectCode).param("collectType", "0")
                .param("collectOpcode", goods)).andExpect(jsonPath("$.success").value(true));
        // checkCollectExit finds the collection by type and opcode and returns its collectCode in
        // dataObj. The same opcode under type 1 is answered with the message checked, because
        // nothing of that type was collected.
        mockMvc.perform(signedIn("/web/um/collect/checkCollectExit.json").param("collectType", "0").param("collectOpcode", goods))
                .andExpect(jsonPath("$.dataObj").value(collectCode));
        mockMvc.perform(signedIn("/web/um/collect/checkCollectExit.json").param("collectType", "1").param("collectOpcode", goods))
                .andExpect(jsonPath("$.msg").value("未收藏"));
        // Only code, type and opcode were sent, but the row carries the signed-in user's P0001,
        // U0001 and company name.
        mockMvc.perform(signedIn("/web/um/collect/queryCollectPage.json").param("collectCode", collectCode))
                .andExpect(jsonPath("$.list[0].userinfoCode").value("P0001")).andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andExpect(jsonPath("$.list[0].userName").value("Demo Company"));
        mockMvc.perform(signedIn("/web/um/collect/deleteCollectByCode.json").param("collectCode", collectCode))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/collect/queryCollectPagePlat.json").param("collectCode", collectCode))
                .andExpect(jsonPath("$.total").value(0));
        // deleteCollectByCode with no collectCode answers success false.
        mockMvc.perform(signedIn("/web/um/collect/deleteCollectByCode.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void merchantIsKeptAsAMemberOfMerchantQualityAndNotTakenTwice() throws Exception {
        String name = newCode("T");
        // The merchant is made through userserviceinfo with quality merchant. It must then appear
        // on the userMerchant page under its company name.
        mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCompname", name)
                .param("userinfoQuality", "merchant")).andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, "/web/um/userMerchant/queryUserMerchantPage.json", "$.list[0].userinfoId", "userinfoCompname", name);
        mockMvc.perform(signedIn("/web/um/userMerchant/getUserMerchant.json").param("userinfoId", id))
                .andExpect(jsonPath("$.userinfoCompname").value(name));
        // Saving a merchant under a company name already taken is refused, even with a new shop
        // name.
        mockMvc.perform(signedIn("/web/um/userMerchant/saveUserMerchant.json").param("userinfoCompname", name).param("shopdeName", newCode("T")))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("商家已存在"));
        // A new company name with no shopdeName also fails. The asserted message is the literal
        // text null.
        mockMvc.perform(signedIn("/web/um/userMerchant/saveUserMerchant.json").param("userinfoCompname", newCode("T")))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/um/userMerchant/updateUserMerchant.json").param("userinfoId", id).param("userinfoType", "2"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/userMerchant/updateUserMerchantState.json").param("userinfoId", id)
                .param("dataState", "1").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // userinfoType was sent as the text 2 and is read back as the number 2, beside the
        // switched dataState.
        mockMvc.perform(signedIn("/web/um/userMerchant/getUserMerchant.json").param("userinfoId", id))
                .andExpect(jsonPath("$.userinfoType").value(2)).andExpect(jsonPath("$.dataState").value(1));
        // The page filtered by company name must total 0 after the delete.
        mockMvc.perform(signedIn("/web/um/userMerchant/deleteUserMerchant.json").param("userinfoId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/userMerchant/queryUserMerchantPage.json").param("userinfoCompname", name))
                .andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void operatorIsKeptUnderTheSignedInMerchant() throws Exception {
        String name = newCode("T");
        // Only the name is sent. The get below expects the member P0001 and tenant 00000001 of the
        // signed-in user.
        mockMvc.perform(signedIn("/web/um/userservice/saveUserserviceByPcode.json").param("userName", name))
                .andExpect(jsonPath("$.success").value(true));
        // The id is read from the admin page, while the check for emptiness after the delete uses
        // queryUserservicePage.
        String id = read(mockMvc, "/web/um/userservice/queryUserAdminPage.json", "$.list[0].userId", "userName", name);
        mockMvc.perform(signedIn("/web/um/userservice/getUserservice.json").param("userId", id))
                .andExpect(jsonPath("$.userPcode").value("P0001")).andExpect(jsonPath("$.tenantCode").value("00000001"));
        mockMvc.perform(signedIn("/web/um/userservice/updateUserserviceByPcode.json").param("userId", id).param("userRelname", "Ann"))
                .andExpect(jsonPath("$.success").value(true));
        // As with the other records, the switch gives both the new state 1 and the expected old
        // state 0.
        mockMvc.perform(signedIn("/web/um/userservice/updateUserserviceState.json").param("userId", id)
                .param("dataState", "1").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/userservice/getUserservice.json").param("userId", id))
                .andExpect(jsonPath("$.userRelname").value("Ann")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn("/web/um/userservice/deleteUserservice.json").param("userId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/userservice/queryUserservicePage.json").param("userName", name)).andExpect(jsonPath("$.total").value(0));
    }

    /** A user is kept under the member it is given. */
    @Test
    void userIsKeptUnderTheMemberGiven() throws Exception {
        // The member code is new, so the page by userinfoCode holds exactly the two users saved
        // here and totals 2.
        String member = newCode("P");
        for (String name : new String[] {newCode("T"), newCode("T")}) {
            mockMvc.perform(signedIn("/web/um/userservice/saveUserservice.json").param("userName", name).param("userPcode", member))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // The save sent no tenant, yet the first row's tenant is expected to be 00000001.
        mockMvc.perform(signedIn("/web/um/userservice/queryUserservicePageByPcode.json").param("userinfoCode", member))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
    }

    @Test
    void theSignedInUserIsReadWithItsMember() throws Exception {
        // No parameter is sent. The answer joins the signed-in user's code with its member's
        // company name.
        mockMvc.perform(signedIn("/web/um/userservice/getUserinfoservice.json"))
                .andExpect(jsonPath("$.userCode").value("U0001")).andExpect(jsonPath("$.userinfoCompname").value("Demo Company"));
    }

    @Test
    void userWithoutMemberIsRefused() throws Exception {
        // A save without userPcode is refused with the message checked, and a delete with a blank
        // userId fails as well.
        mockMvc.perform(signedIn("/web/um/userservice/saveUserservice.json").param("userName", newCode("T")))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("用户未指定"));
        mockMvc.perform(signedIn("/web/um/userservice/deleteUserservice.json").param("userId", "")).andExpect(jsonPath("$.success").value(false));
    }

    /** A merchant opens its member and user; a second merchant with the same login phone is refused. */
    @Test
    void merchantsLoginPhoneIsTakenOnce() throws Exception {
        // newCode gives the login phone. The first merchant takes it; the second, with its own
        // company and shop, is refused on the phone alone.
        String phone = newCode("139");
        mockMvc.perform(signedIn("/web/um/userMerchant/saveUserMerchant.json").param("userinfoCompname", newCode("T"))
                .param("shopdeName", newCode("T")).param("userPhone", phone)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/userMerchant/saveUserMerchant.json").param("userinfoCompname", newCode("T"))
                .param("shopdeName", newCode("T")).param("userPhone", phone)).andExpect(jsonPath("$.msg").value("登陆手机号已经注册"));
    }

    /** The member's default address is the one last set so; the list is the member's addresses. */
    @Test
    void defaultAddressIsTheOneSetLast() throws Exception {
        // Two new address codes are saved with no other fields.
        String first = newCode("AD");
        String second = newCode("AD");
        for (String code : new String[] {first, second}) {
            mockMvc.perform(signedIn("/web/um/address/saveSellerAddress.json").param("addressCode", code)).andExpect(jsonPath("$.success").value(true));
        }
        // Setting first and then second as default must leave second as the default. So setting a
        // default takes it off the earlier address.
        mockMvc.perform(signedIn("/web/um/address/updateSellerAddressDefault.json").param("addressCode", first)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/address/updateSellerAddressDefault.json").param("addressCode", second)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/um/address/getDefSellerAddress.json")).andExpect(jsonPath("$.addressCode").value(second));
        // The list by member is a bare array, filtered here for the first address, which must
        // still be listed after losing the default.
        mockMvc.perform(signedIn("/web/um/address/querySellerAddressBymerberCode.json"))
                .andExpect(jsonPath("$[?(@.addressCode == '" + first + "')]").exists());
        // An address code that no row has, NO-SUCH, cannot become the default.
        mockMvc.perform(signedIn("/web/um/address/updateSellerAddressDefault.json").param("addressCode", "NO-SUCH"))
                .andExpect(jsonPath("$.success").value(false));
    }

    /** The signed-in user's password is changed only from the old one; the seeded one is put back after. */
    @Test
    void passwordIsChangedFromTheOldOne() throws Exception {
        // User 1's stored password is read on the platform before any change, so finally can
        // restore it. It may be null.
        String seeded = JSON.parseObject(RecordKeeper.platform("um.user.getUser", "userId", "1")).getString("userPwsswd");
        String password = newCode("PW");
        try {
            // updatePsw sets user 1's password directly, with no old one. This gives updateUserpsw
            // a known old password.
            mockMvc.perform(signedIn("/web/um/userservice/updatePsw.json").param("userId", "1").param("password", password))
                    .andExpect(jsonPath("$.success").value(true));
            // A wrong old password is refused with the message checked. Only then is the right old
            // password used and the change succeeds.
            mockMvc.perform(signedIn("/web/um/userservice/updateUserpsw.json").param("oldPassword", "wrong").param("newPassword", "x"))
                    .andExpect(jsonPath("$.msg").value("原密码错误"));
            mockMvc.perform(signedIn("/web/um/userservice/updateUserpsw.json").param("oldPassword", password).param("newPassword", newCode("PW")))
                    .andExpect(jsonPath("$.success").value(true));
        } finally {
            // A non-null seeded value goes back through the same page that set the test's
            // password.
            if (null != seeded) {
                mockMvc.perform(signedIn("/web/um/userservice/updatePsw.json").param("userId", "1").param("password", seeded));
            } else {
                // no page clears a password: the seeded user had none
                RecordKeeper.platform("um.user.updateUser", "map", "{\"userId\":1,\"userPwsswd\":null}");
            }
        }
    }
}
