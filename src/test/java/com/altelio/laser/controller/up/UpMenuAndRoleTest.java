/*
 * Walks the /web/up menu and role controllers through MockMvc as the seeded user. The menu test
 * saves a menu and reads its id from the page. It then gets, renames, gets again and deletes,
 * checks that the page for the new code is empty, and finally sends delete and get with no id. The
 * role test saves a role and refuses the same name again. It then updates the role, switches its
 * state and reads it back through the tenant query, never deleting it.
 */
package com.altelio.laser.controller.up;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;



import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/up/menu and /web/up/role; /web/up/opPermission is in UpRecordKeepersTest. The seeded permission rules keep
 * /web/up/role/deleteRole.json from the seeded user, so roles are not deleted here.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UpMenuAndRoleTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void menu() throws Exception {
        // Both codes are new, so the page for the renamed code can be expected to be empty once
        // the menu is deleted.
        String code = newCode("T");
        String renamed = newCode("T");
        mockMvc.perform(signedIn("/web/up/menu/saveMenu.json").param("menuCode", code).param("tenantCode", "00000001"))
                .andExpect(jsonPath("$.success").value(true));
        // read filters the menu page by the saved code, and the first row's menuId is the id for
        // every later call.
        String id = read(mockMvc, "/web/up/menu/queryMenuPage.json", "$.list[0].menuId", "menuCode", code);
        mockMvc.perform(signedIn("/web/up/menu/getMenu.json").param("menuId", id)).andExpect(jsonPath("$.menuCode").value(code));
        // Only menuCode changes, and the get after it must show the new code under the same id.
        mockMvc.perform(signedIn("/web/up/menu/updateMenu.json").param("menuId", id).param("menuCode", renamed))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/up/menu/getMenu.json").param("menuId", id)).andExpect(jsonPath("$.menuCode").value(renamed));
        mockMvc.perform(signedIn("/web/up/menu/deleteMenu.json").param("menuId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/up/menu/queryMenuPage.json").param("menuCode", renamed)).andExpect(jsonPath("$.total").value(0));
        // With no menuId, delete answers success false and get answers an empty body.
        mockMvc.perform(signedIn("/web/up/menu/deleteMenu.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/up/menu/getMenu.json")).andExpect(content().string(""));
    }

    @Test
    void roleIsKeptForTheProductAndItsNameIsNotTakenTwice() throws Exception {
        String name = newCode("T");
        // The role is saved with a name only. The product code checked below is not sent.
        mockMvc.perform(signedIn("/web/up/role/saveRole.json").param("roleName", name)).andExpect(jsonPath("$.success").value(true));
        // Saving the same roleName a second time is refused with the duplicate-name message.
        mockMvc.perform(signedIn("/web/up/role/saveRole.json").param("roleName", name))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("角色名重复"));
        String id = read(mockMvc, "/web/up/role/queryRolePage.json", "$.list[0].roleId", "roleName", name);
        mockMvc.perform(signedIn("/web/up/role/queryRolePage.json").param("roleName", name)).andExpect(jsonPath("$.total").value(1));
        // appmanageIcode comes back 002 though the save sent none, so the role is kept for that
        // product.
        mockMvc.perform(signedIn("/web/up/role/getRole.json").param("roleId", id)).andExpect(jsonPath("$.appmanageIcode").value("002"));
        mockMvc.perform(signedIn("/web/up/role/updateRole.json").param("roleId", id).param("roleCode", "R" + name))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/up/role/updateRoleState.json").param("roleId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // Filtered by name, the tenant query must show the new roleCode, R followed by the name,
        // and dataState 1. This shows that the update and the state switch wrote the same row.
        mockMvc.perform(signedIn("/web/up/role/queryRoleByTenantCode.json").param("roleName", name))
                .andExpect(jsonPath("$.list[0].dataState").value(1)).andExpect(jsonPath("$.list[0].roleCode").value("R" + name));
        // A state change with no roleId fails.
        mockMvc.perform(signedIn("/web/up/role/updateRoleState.json")).andExpect(jsonPath("$.success").value(false));
    }
}
