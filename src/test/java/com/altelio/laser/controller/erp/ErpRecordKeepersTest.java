package com.altelio.laser.controller.erp;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/erp controllers, each keeping one kind of record: ErpInventoryCon, ErpMaterialCon, ErpSalAvailableCon
 * (get, delete and the state change of inventory and sales availability take fInventoryId and fSalAvailableId).
 */
@SpringBootTest
@AutoConfigureMockMvc
class ErpRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void erpInventory() throws Exception {
        new RecordKeeper(mockMvc, "/web/erp/erpInventory", "ErpInventory").check("fInventoryId", "erpInventoryId", "fMaterialCode");
    }

    @Test
    void erpMaterial() throws Exception {
        new RecordKeeper(mockMvc, "/web/erp/erpMaterial", "ErpMaterial").check("erpMaterialId", "erpMaterialId", "materialCode");
    }

    @Test
    void erpSalAvailable() throws Exception {
        new RecordKeeper(mockMvc, "/web/erp/erpSalAvailable", "ErpSalAvailable").check("fSalAvailableId", "erpSalAvailableId", "fMaterialCode");
    }
}
