/*
 * Drives a channel resend end to end through MockMvc. An order is saved with its own bill code, a
 * separate channel bill code and two goods lines. It is resent by channel bill code and channel
 * code, and the send log is then queried by the order's own bill code. A second order on the same
 * channel, saved with no goods lines, shows the resend finding the order but refusing it.
 */
package com.altelio.laser.controller.dis;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * A channel order (/web/dis/contract) is resent by its channel's bill code (/web/dis/channelsend
 * saveSendChannelsendBatchByChannel) with the goods lines it was saved with; the send is logged for its bill code.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ChannelResendTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void aChannelOrderIsResentWithItsGoodsLines() throws Exception {
        // The order's own bill code is what the send log is searched by, while the channel bill
        // code below is what the resend uses to find the order.
        String billcode = newCode("DCB");
        String channelBillcode = newCode("N");
        // The goods lines are bound as indexed goodsDomainList fields, two lines with quantities 2
        // and 1.
        mockMvc.perform(signedIn("/web/dis/contract/saveContract.json").param("contractBillcode", billcode).param("contractNbillcode", channelBillcode)
                .param("channelCode", "CHRESEND").param("goodsDomainList[0].skuCode", "SKU-A").param("goodsDomainList[0].goodsCamount", "2")
                .param("goodsDomainList[1].skuCode", "SKU-B").param("goodsDomainList[1].goodsCamount", "1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatchByChannel.json").param("contractNbillcode", channelBillcode)
                .param("channelCode", "CHRESEND")).andExpect(jsonPath("$.success").value(true));
        // The log is queried by the order bill code rather than the channel bill code, so a total
        // of 1 shows the send was filed under the order it sent.
        mockMvc.perform(signedIn("/web/dis/channelsend/queryChannelsendPage.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].channelCode").value("CHRESEND"));

        // This order shares the channel code but carries no goods lines.
        String bare = newCode("N");
        mockMvc.perform(signedIn("/web/dis/contract/saveContract.json").param("contractBillcode", newCode("DCB")).param("contractNbillcode", bare)
                .param("channelCode", "CHRESEND")).andExpect(jsonPath("$.success").value(true));
        // The order exists, so the answer is the goods-specific message, distinct from the
        // not-found message DisChannelsTest expects for an unknown channel bill code.
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatchByChannel.json").param("contractNbillcode", bare)
                .param("channelCode", "CHRESEND")).andExpect(jsonPath("$.msg").value("订单商品对象为空"));
    }
}
