/*
 * Sends stock rows as a JSON array in stockDomainStr to the import endpoint, then reads them back
 * by memberName from the list page. Customers are saved first through the custrel endpoint, so the
 * name lookup on import can find them. A SpyBean wraps the real stock repository so that one test
 * can make the batch save fail while its other calls run for real. Spring resets the spy after
 * each test, so that stub does not carry over.
 */
package com.altelio.laser.controller.crms;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.mockito.ArgumentMatchers.anyList;
import static org.mockito.Mockito.doReturn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.repository.CrmsStockSlaesGoodsServiceRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The stock and sales import of /web/crms/stock (CrmsStockSlaesCon): each row is checked, its customer looked up by
 * name, and the month's sales and state are worked out before the rows are saved, replacing those of the month.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CrmsStockTest {

    @Autowired
    private MockMvc mockMvc;

    @SpyBean
    private CrmsStockSlaesGoodsServiceRepository crmsStockSlaesGoodsServiceRepository;

    /**
     * Builds a one-row array with fixed BOM B1 and model M1; month and inventory are sent as
     * strings, as they would come from a sheet.
     */
    private static String row(String memberName, String month, String inventory) {
        return "[{\"memberName\":\"" + memberName + "\",\"goodsBom\":\"B1\",\"goodsModel\":\"M1\",\"uploadMonth\":\"" + month
                + "\",\"curryInventory\":\"" + inventory + "\"}]";
    }

    @Test
    void aRowOfAKnownCustomerIsSavedWithItsSalesAndState() throws Exception {
        // The customer's userinfoCode UI-STOCK is what the import should write as the row's
        // memberCode.
        mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json").param("custrelName", "Acme Stock").param("userinfoCode", "UI-STOCK"))
                .andExpect(jsonPath("$.success").value(true));
        // The name is padded with spaces and still matches the saved customer, so the name is
        // trimmed before the lookup.
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr", row(" Acme Stock ", "2026-11", "5")))
                .andExpect(jsonPath("$.success").value(true));
        // For a stock of 5 the test expects salesNumber -5 and the state text for stock below
        // zero.
        mockMvc.perform(signedIn("/web/crms/stock/getCrmsStockSaleGoodsListPage.json").param("memberName", "Acme Stock"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].memberCode").value("UI-STOCK"))
                .andExpect(jsonPath("$.list[0].salesNumber").value(-5)).andExpect(jsonPath("$.list[0].inventoryState").value("在库库存小于0,异常"));
        // the month imported again replaces its row
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr", row("Acme Stock", "2026-11", "7")))
                .andExpect(jsonPath("$.success").value(true));
        // A single row remains, now holding 7, so the second import replaced the first rather than
        // adding to it.
        mockMvc.perform(signedIn("/web/crms/stock/getCrmsStockSaleGoodsListPage.json").param("memberName", "Acme Stock"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].curryInventory").value(7));
    }

    @Test
    void rowsAreCheckedBeforeAnythingIsSaved() throws Exception {
        // With no stockDomainStr the import stops at once with the missing-parameter message.
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json")).andExpect(jsonPath("$.msg").value("参数缺失！"));
        // This one row fails three checks at once (no goodsBom, a six-character month, a negative
        // stock), and all three messages are collected in that row's errorMsg.
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr",
                "[{\"memberName\":\"X\",\"goodsModel\":\"M1\",\"uploadMonth\":\"2026-1\",\"curryInventory\":\"-2\"}]"))
                .andExpect(jsonPath("$.msg").value("导入进销存数据异常！"))
                .andExpect(jsonPath("$.dataObj[0].errorMsg", containsString("编码不能为空!")))
                .andExpect(jsonPath("$.dataObj[0].errorMsg", containsString("月份请输入‘2022-01’格式数据!")))
                .andExpect(jsonPath("$.dataObj[0].errorMsg", containsString("当月库存必须为正整数!")));
        // a known customer's month of seven characters in another form is refused with the others, not parsed
        mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json").param("custrelName", "Month Stock").param("userinfoCode", "UI-MONTH"));
        // With a known customer and a valid stock, the slash month is the only error reported.
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr", row("Month Stock", "2026/11", "1")))
                .andExpect(jsonPath("$.dataObj[0].errorMsg").value("月份请输入‘2022-01’格式数据!"));
        // A name that matches no saved customer is reported on its row.
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr", row("Nobody Ltd", "2026-11", "1")))
                .andExpect(jsonPath("$.dataObj[0].errorMsg").value("客户不存在"));
        // With no memberName the list page answers with an empty body.
        mockMvc.perform(signedIn("/web/crms/stock/getCrmsStockSaleGoodsListPage.json")).andExpect(content().string(""));
    }

    /** A month imported again keeps its stored row when the new rows are not saved. */
    @Test
    void aMonthKeepsItsRowWhenTheNewRowsAreNotSaved() throws Exception {
        mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json").param("custrelName", "Keep Stock").param("userinfoCode", "UI-KEEP"));
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr", row("Keep Stock", "2026-10", "5")))
                .andExpect(jsonPath("$.success").value(true));
        // The spy's batch save now returns an error bean instead of saving.
        doReturn(new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "down")).when(crmsStockSlaesGoodsServiceRepository).savecrmsStockSlaesGoodsBatch(anyList());
        mockMvc.perform(signedIn("/web/crms/stock/exportStockSalesByExcel.json").param("stockDomainStr", row("Keep Stock", "2026-10", "7")))
                .andExpect(jsonPath("$.success").value(false));
        // The month keeps one row still holding 5.
        mockMvc.perform(signedIn("/web/crms/stock/getCrmsStockSaleGoodsListPage.json").param("memberName", "Keep Stock"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].curryInventory").value(5));
    }
}
