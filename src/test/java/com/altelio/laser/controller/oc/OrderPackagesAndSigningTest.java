/*
 * Each test starts from orders made by OcOrders.saved, each with one package of two goods lines,
 * and checks the effect by reading the order back through getContractByCode. CB-NOSUCH and package
 * id 987654321 are never stored, and they drive the not-found answers.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * An order made through /web/oc/contract saveContract keeps its package: the one-click shipping of /web/oc/contractEngine
 * (sendContractNextBatchBySg) moves the orders that have one and answers the others, the shipped package's express is
 * changed by its id and read with its order (updateShippedPackageExpress); the CA signing of an order (CaExistence)
 * starts on a kept order only.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OrderPackagesAndSigningTest {

    private static final String BASE = "/web/oc/contract/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void oneClickShippingMovesTheOrdersWithAPackageAndAnswersTheOthers() throws Exception {
        String first = OcOrders.saved(mockMvc);
        String second = OcOrders.saved(mockMvc);
        // The third bill code was never saved, and the answer lists only that one as not moved.
        mockMvc.perform(signedIn("/web/oc/contractEngine/sendContractNextBatchBySg.json").param("contractBillcodeStr",
                        "[{\"contractBillcode\":\"" + first + "\"},{\"contractBillcode\":\"" + second + "\"},{\"contractBillcode\":\"CB-NOSUCH\"}]"))
                .andExpect(jsonPath("$.dataObj.length()").value(1)).andExpect(jsonPath("$.dataObj[0].contractBillcode").value("CB-NOSUCH"));
        // Both saved orders are moved to dataState 1.
        for (String billcode : new String[] {first, second}) {
            mockMvc.perform(signedIn(BASE + "getContractByCode.json").param("contractBillcode", billcode)).andExpect(jsonPath("$.dataState").value(1));
        }
    }

    @Test
    void theExpressOfAShippedPackageIsChangedByThePackageId() throws Exception {
        String billcode = OcOrders.saved(mockMvc);
        // String.valueOf over Object accepts the packageId whether JsonPath returns it as a number
        // or as text.
        String packageId = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(BASE + "getContractByCode.json")
                .param("contractBillcode", billcode)).andReturn().getResponse().getContentAsString(), "$.packageList[0].packageId"));
        // Sets the package's bill number and express company, which the order read below must
        // show.
        mockMvc.perform(signedIn(BASE + "updateShippedPackageExpress.json").param("packageId", packageId).param("packageBillno", "SF200")
                .param("expressCode", "SF")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContractByCode.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.packageList[0].packageBillno").value("SF200")).andExpect(jsonPath("$.packageList[0].expressCode").value("SF"));
        // A package id that does not exist answers errorCode notfound.
        mockMvc.perform(signedIn(BASE + "updateShippedPackageExpress.json").param("packageId", "987654321").param("packageBillno", "SF200")
                .param("expressCode", "SF")).andExpect(jsonPath("$.errorCode").value("notfound"));
    }

    @Test
    void caSigningStartsOnAKeptOrder() throws Exception {
        String billcode = OcOrders.saved(mockMvc);
        // Starting the signing moves the order to contractState 2, as the next read shows.
        mockMvc.perform(signedIn(BASE + "CaExistence.json").param("contractBillcode", billcode).param("CallbackURL", "http://localhost/signed"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContractByCode.json").param("contractBillcode", billcode)).andExpect(jsonPath("$.contractState").value(2));
        // An unknown bill code answers errorCode notfound.
        mockMvc.perform(signedIn(BASE + "CaExistence.json").param("contractBillcode", "CB-NOSUCH").param("CallbackURL", "http://localhost/signed"))
                .andExpect(jsonPath("$.errorCode").value("notfound"));
    }
}
