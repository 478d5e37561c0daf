package com.altelio.laser.controller.ta;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.facade.at.domain.TaTransferaDomain;
import com.altelio.laser.controller.facade.ta.repository.TaTransferaServiceRepository;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ta/Transfera (TransferaCon). Its saves first look up the issuing user and the receivers' accounts on the
 * platform, which the stand-in holds none of, so a transfer is put in through the platform facade and then paged,
 * read, updated, submitted, approved and deleted through the controller; the save's own checks are tested.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TransferaTest {

    private static final String BASE = "/web/ta/Transfera/";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TaTransferaServiceRepository taTransferaServiceRepository;

    @Test
    void transferIsPagedUpdatedSubmittedApprovedAndDeleted() throws Exception {
        TaTransferaDomain transfer = new TaTransferaDomain();
        transfer.setTransferaCode("TA1");
        transfer.setTenantCode("00000001");
        taTransferaServiceRepository.saveTransfera(transfer);
        String page = mockMvc.perform(signedIn(BASE + "queryTransferaPage.json").param("transferaCode", "TA1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].transferaId"));
        mockMvc.perform(signedIn(BASE + "getTransfera.json").param("transferaId", id)).andExpect(jsonPath("$.transferaCode").value("TA1"));
        mockMvc.perform(signedIn(BASE + "updateTransfera.json").param("paramStr", "{\"transferaId\":" + id + ",\"transferaRemark\":\"r\"}"))
                .andExpect(jsonPath("$.msg").value("转账派发人员不能为空"));
        mockMvc.perform(signedIn(BASE + "updateTransfera.json")
                .param("paramStr", "{\"transferaId\":" + id + ",\"transferaRemark\":\"r\",\"taTransferaListDomainList\":[{}]}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateExam.json").param("transferaCode", "TA1"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateSub.json").param("transferaCode", "TA1")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateExam.json").param("transferaCode", "TA1").param("memo", "ok"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getTransfera.json").param("transferaId", id))
                .andExpect(jsonPath("$.transferaRemark").value("r")).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn(BASE + "deleteTransfera.json").param("transferaCode", "TA1")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getTransfera.json").param("transferaId", id)).andExpect(content().string(""));
    }

    @Test
    void saveNeedsItsTransferAndAKnownIssuingAccount() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveTransfera.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "saveTransfera.json").param("paramStr", "{\"userinfoCode\":\"NO-SUCH-USER\",\"taTransferaListDomainList\":[]}"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("发放账号不存在"));
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        mockMvc.perform(signedIn(BASE + "getTransfera.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "updateTransfera.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteTransfera.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateTransferaStateSub.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getTransferaListByCode.json")).andExpect(content().string(""));
    }
}
