/*
 * Tests three contract controllers: the client one under /web/sp/scontractBk, the middle-office
 * one under /web/sp/scontractPf and the Excel exports under /web/sp/scontractExcel. Contracts go
 * in as JSON text in spScontractStr, and ids read from the page answers feed get and update. The
 * export test saves a contract, asks for an xls export, reads the written file back from the file
 * service through RecordKeeper.platform, opens it with Apache POI and checks the contract's N-code
 * in the sheet.
 */
package com.altelio.laser.controller.sp;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The contract screens built on SpScontractAbsCon: the client's (SpScontractBkCon, whose page needs the client
 * memberCcode and brings each contract's files; its update replaces the files), the middle office's
 * (SpScontractPfCon), and the Excel exports (SpScontractExcelCon), which write a file when asked to export.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SpScontractChannelsTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void clientContractIsPagedWithItsFilesAndItsUpdateReplacesThem() throws Exception {
        String base = "/web/sp/scontractBk/";
        // The client contract is saved with client code MC1.
        mockMvc.perform(signedIn(base + "saveScontractBk.json").param("spScontractStr", "{\"scontractCode\":\"BK1\",\"memberCcode\":\"MC1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Without memberCcode the page finds nothing, even for the saved code.
        mockMvc.perform(signedIn(base + "queryScontractPageBk.json").param("scontractCode", "BK1")).andExpect(jsonPath("$.total").value(0));
        String page = mockMvc.perform(signedIn(base + "queryScontractPageBk.json").param("scontractCode", "BK1").param("memberCcode", "MC1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].scontractId"));
        mockMvc.perform(signedIn(base + "getScontractBk.json").param("scontractId", id)).andExpect(jsonPath("$.memberCcode").value("MC1"));
        // %s is the single file code each update carries.
        String update = "{\"scontractId\":" + id + ",\"scontractCode\":\"BK1\",\"spScontractFileDomainList\":[{\"scontractFileCode\":\"%s\"}]}";
        mockMvc.perform(signedIn(base + "updateScontractBk.json").param("spScontractStr", String.format(update, "F1")))
                .andExpect(jsonPath("$.success").value(true));
        // The second update carries F2 alone; the page then holds one file, F2, so F1 was dropped
        // rather than kept beside it.
        mockMvc.perform(signedIn(base + "updateScontractBk.json").param("spScontractStr", String.format(update, "F2")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "queryScontractPageBk.json").param("scontractCode", "BK1").param("memberCcode", "MC1"))
                .andExpect(jsonPath("$.list[0].spScontractFileReDomainList.length()").value(1))
                .andExpect(jsonPath("$.list[0].spScontractFileReDomainList[0].scontractFileCode").value("F2"));
        // Without spScontractStr, save answers msg null and get answers an empty body.
        mockMvc.perform(signedIn(base + "saveScontractBk.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(base + "getScontractBk.json")).andExpect(content().string(""));
    }

    @Test
    void middleOfficeContractIsSavedPagedReadAndUpdated() throws Exception {
        String base = "/web/sp/scontractPf/";
        mockMvc.perform(signedIn(base + "saveScontractPf.json").param("spScontractStr", "{\"scontractCode\":\"PF1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The saved JSON had no tenant; the page shows tenant 00000001 filled in.
        String page = mockMvc.perform(signedIn(base + "queryScontractPagePf.json").param("scontractCode", "PF1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].scontractId"));
        mockMvc.perform(signedIn(base + "updateScontractPf.json").param("spScontractStr", "{\"scontractId\":" + id + ",\"scontractCode\":\"PF1\",\"memberName\":\"m\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getScontractPf.json").param("scontractId", id)).andExpect(jsonPath("$.memberName").value("m"));
        // Update without spScontractStr answers msg null.
        mockMvc.perform(signedIn(base + "updateScontractPf.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void excelExportsAnswerNothingWithoutTheExportFlag() throws Exception {
        for (String url : new String[] {"/web/sp/scontractExcel/queryBuyerScontractPageExcel.json",
                "/web/sp/scontractExcel/queryOrderScontractPageExcel.json"}) {
            // With exportFlag no, both exports answer an empty body.
            mockMvc.perform(signedIn(url).param("exportFlag", "no")).andExpect(content().string(""));
        }
    }

    /**
     * The export answers nothing: it writes the contracts into an xls file of the file service, which keeps where the
     * file lies (fileUrl).
     */
    @Test
    void excelExportWritesTheContractsIntoAFile() throws Exception {
        // Saved through the plain contract endpoint; N-EX1 is the value looked for in the sheet.
        mockMvc.perform(signedIn("/web/sp/scontract/saveScontract.json").param("scontractCode", "EX1").param("scontractNcode", "N-EX1"))
                .andExpect(jsonPath("$.success").value(true));
        // excelTemplate picks the layout; the answer is empty and the output goes to the file
        // service.
        mockMvc.perform(signedIn("/web/sp/scontractExcel/queryBuyerScontractPageExcel.json")
                .param("exportFlag", "true").param("excelTemplate", "retailerOut").param("scontractCode", "EX1"))
                .andExpect(status().isOk()).andExpect(content().string(""));
        // The file is found by its name, today's date as yyyyMMdd followed by a fixed suffix, so
        // the export and this lookup must fall on the same day; the first match is taken.
        JSONObject file = JSON.parseArray(platform("fm.file.queryFile", "map", "{\"fileName\":\"" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-买家合同列表\"}")).getJSONObject(0);
        // The stored path is the tenant code, a slash, the file name and .xls.
        assertEquals("00000001/" + file.getString("fileName") + ".xls", file.getString("fileUrl"));
        // fileContext holds the xls content, which POI opens from the bytes.
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(file.getBytes("fileContext"))).getSheetAt(0);
        // Row 1, cell 1 (both counted from zero) holds the N-code of the contract saved under EX1.
        assertEquals("N-EX1", sheet.getRow(1).getCell(1).getStringCellValue());
    }
}
