/*
 * Runs the /web/act workflow controllers through MockMvc in the full Spring context, as the
 * signed-in user, in two ways. Some tests stub the spied repositories' page queries and then
 * verify what each controller passed on: the seeded tenant code, the user's names, and the
 * parameters it requires before it calls anything. Other tests go end to end against the records
 * kept behind the repositories: they make models from forms, save and deploy them, and claim,
 * delegate, suspend, audit and cancel tasks. A running task is put in first with
 * RecordKeeper.stored under act.task.saveTask, since no controller here starts one. Ids and keys
 * built from System.nanoTime mean a query by that key matches only the records its own test made.
 */
package com.altelio.laser.controller.act;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.altelio.laser.controller.facade.act.repository.ActCommonServiceRepository;
import com.altelio.laser.controller.facade.act.repository.ActHiProcdefServiceRepository;
import com.altelio.laser.controller.facade.act.repository.ActHiTaskServiceRepository;
import com.altelio.laser.controller.facade.act.repository.ActModelServiceRepository;
import com.altelio.laser.controller.facade.act.repository.ActProcdefServiceRepository;
import com.altelio.laser.controller.facade.act.repository.ActRuProcdefServiceRepository;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/act workflow controllers: their checks of the parameters and what they send on (the page queries' answers
 * are given here), and the models, definitions and tasks that the stand-in keeps for the engine; a running task, which
 * the engine alone starts, is put into the stand-in.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ActivitiTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Each spy wraps the real repository bean, so an unstubbed call reaches the real code while
     * verify still sees every argument a controller passed. Spring Boot resets these spies after
     * each test, so a doReturn stub holds within one test only.
     */
    @SpyBean
    private ActCommonServiceRepository actCommonServiceRepository;
    @SpyBean
    private ActHiProcdefServiceRepository actHiProcdefServiceRepository;
    @SpyBean
    private ActHiTaskServiceRepository actHiTaskServiceRepository;
    @SpyBean
    private ActModelServiceRepository actModelServiceRepository;
    @SpyBean
    private ActProcdefServiceRepository actProcdefServiceRepository;
    @SpyBean
    private ActRuProcdefServiceRepository actRuProcdefServiceRepository;

    /**
     * Sets only the total, so each stubbed query can answer its own number (1 to 7 below). The
     * JSON total then shows which repository the controller answered from.
     */
    private static SupQueryResult<Object> page(long total) {
        SupQueryResult<Object> page = new SupQueryResult<Object>();
        page.setTotal(total);
        return page;
    }

    /**
     * True when the map sent on carries the seeded tenant 00000001 and key equals value.
     * value.equals is the receiver, so a missing key gives false rather than a
     * NullPointerException.
     */
    private static boolean ofTenant(Map<String, Object> map, String key, String value) {
        return "00000001".equals(map.get("tenantCode")) && value.equals(map.get(key));
    }

    @Test
    void taskIsAuditedAsTheSignedInUser() throws Exception {
        // The request gives only taskId and approved, so the assignee, auditUserCode and
        // approverName checked below must come from the signed-in user.
        mockMvc.perform(signedIn("/web/act/actCommon/saveTask.json").param("taskId", "T1").param("approved", "1"));
        // One predicate covers all four entries, so a single saveTask call must carry every one of
        // them. One wrong value fails the verify.
        verify(actCommonServiceRepository).saveTask(argThat(map -> "demo".equals(map.get("assignee"))
                && "P0001".equals(map.get("auditUserCode")) && "Demo User".equals(map.get("approverName")) && "T1".equals(map.get("taskId"))));
        mockMvc.perform(signedIn("/web/act/actCommon/claimTask.json").param("taskId", "T2"));
        // Positional check: task id, then the user name demo, then the tenant 00000001.
        verify(actCommonServiceRepository).claimTask("T2", "demo", "00000001");
        // Without taskId the controller is expected to answer an empty body, not a JSON failure.
        mockMvc.perform(signedIn("/web/act/actCommon/claimTask.json")).andExpect(content().string(""));
    }

    @Test
    void cancellationOfAnActivityGoesByItsCouponBatch() throws Exception {
        // Refused for lack of couponBatchCode even though businessKey is given. The never() verify
        // below shows the refusal comes before the repository is reached.
        mockMvc.perform(signedIn("/web/act/actCommon/contractCancels.json").param("businessKey", "B1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("couponBatchCode is null"));
        verify(actCommonServiceRepository, never()).checkContracts(anyMap());
        mockMvc.perform(signedIn("/web/act/actCommon/contractCancels.json").param("couponBatchCode", "CB1"));
        // The coupon batch code is sent on under the key businessKey, together with the user name
        // and a fixed reason text.
        verify(actCommonServiceRepository).checkContracts(argThat(map -> ofTenant(map, "businessKey", "CB1")
                && "demo".equals(map.get("userName")) && "订单取消".equals(map.get("reasonTxt"))));
    }

    @Test
    void pageQueriesAreAskedForTheRequestsTenant() throws Exception {
        // doReturn is the stubbing form for spies: when(...) would run the real query while the
        // stub is being set.
        doReturn(page(1)).when(actHiProcdefServiceRepository).queryHiProcdef(anyMap());
        doReturn(page(2)).when(actHiTaskServiceRepository).queryHiTask(anyMap());
        doReturn(page(3)).when(actModelServiceRepository).queryModel(anyMap());
        doReturn(page(4)).when(actProcdefServiceRepository).queryProcdef(anyMap());
        doReturn(page(5)).when(actRuProcdefServiceRepository).queryRuProcdef(anyMap());
        doReturn(page(6)).when(actCommonServiceRepository).queryTask(anyMap());
        doReturn(page(7)).when(actCommonServiceRepository).queryHiTaskInst(anyMap());
        // Each request asserts its own stub's total, then verifies that the map carried the
        // request's parameter and the tenant code. A controller calling the wrong repository, or
        // dropping the tenant, fails here.
        mockMvc.perform(signedIn("/web/act/hiProcdef/queryHiProcdef.json").param("processName", "p")).andExpect(jsonPath("$.total").value(1));
        verify(actHiProcdefServiceRepository).queryHiProcdef(argThat(map -> ofTenant(map, "processName", "p")));
        mockMvc.perform(signedIn("/web/act/hiTask/queryHiTask.json").param("assignee", "a")).andExpect(jsonPath("$.total").value(2));
        verify(actHiTaskServiceRepository).queryHiTask(argThat(map -> ofTenant(map, "assignee", "a")));
        mockMvc.perform(signedIn("/web/act/model/queryModel.json").param("name", "m")).andExpect(jsonPath("$.total").value(3));
        verify(actModelServiceRepository).queryModel(argThat(map -> ofTenant(map, "name", "m")));
        mockMvc.perform(signedIn("/web/act/procdef/queryProcdef.json").param("key", "k")).andExpect(jsonPath("$.total").value(4));
        verify(actProcdefServiceRepository).queryProcdef(argThat(map -> ofTenant(map, "key", "k")));
        mockMvc.perform(signedIn("/web/act/ruProcdef/queryRuProcdef.json").param("key", "r")).andExpect(jsonPath("$.total").value(5));
        verify(actRuProcdefServiceRepository).queryRuProcdef(argThat(map -> ofTenant(map, "key", "r")));
        // queryTask is checked by its total only; no verify follows it.
        mockMvc.perform(signedIn("/web/act/actCommon/queryTask.json").param("assignee", "t")).andExpect(jsonPath("$.total").value(6));
        // a user without an employee record has no role to add
        mockMvc.perform(signedIn("/web/act/actCommon/queryHiTaskInst.json")).andExpect(jsonPath("$.total").value(7));
    }

    @Test
    void historicProcessNeedsItsIdAndFile() throws Exception {
        // Without processId the message names processId. The next request, without fileName, names
        // fileName, so each required parameter is reported on its own.
        mockMvc.perform(signedIn("/web/act/hiProcdef/getHiProcdef.json").param("fileName", "f.png"))
                .andExpect(jsonPath("$.msg").value("processId is null"));
        mockMvc.perform(signedIn("/web/act/hiProcdef/getHiProcdef.json").param("processId", "P1"))
                .andExpect(jsonPath("$.msg").value("fileName is null"));
        // With both parameters and no stub, the real repository answers success.
        mockMvc.perform(signedIn("/web/act/hiProcdef/getHiProcdef.json").param("processId", "P1").param("fileName", "f.png"))
                .andExpect(jsonPath("$.success").value(true));
        // Delete reports a generic message rather than naming the missing fileName.
        mockMvc.perform(signedIn("/web/act/hiProcdef/deleteHiProcdef.json").param("processId", "P1"))
                .andExpect(jsonPath("$.msg").value("param is null"));
        mockMvc.perform(signedIn("/web/act/hiProcdef/deleteHiProcdef.json").param("processId", "P1").param("fileName", "f.png"));
        // Positional check: process id, file name, then the tenant taken from the user.
        verify(actHiProcdefServiceRepository).deleteHiProcdef("P1", "f.png", "00000001");
    }

    @Test
    void modelIsSavedOnlyWithAllItsParts() throws Exception {
        // Everything but svg_xml is given, and the save is refused.
        mockMvc.perform(signedIn("/web/act/model/saveModel.json").param("modelId", "M1").param("name", "n").param("description", "d")
                .param("json_xml", "{}")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/act/model/saveModel.json").param("modelId", "M1").param("name", "n").param("description", "d")
                .param("json_xml", "{}").param("svg_xml", "<svg/>").param("other", "x"));
        // modelId goes as its own first argument and the map must hold exactly four entries,
        // svg_xml among them. So of the six request parameters, not all are copied into the map.
        verify(actModelServiceRepository).saveModel(eq("M1"), argThat(map -> map.size() == 4 && "<svg/>".equals(map.get("svg_xml"))));
        // saveModelForm without description is refused.
        mockMvc.perform(signedIn("/web/act/model/saveModelForm.json").param("processId", "P1").param("modelName", "m"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/act/model/saveModelForm.json").param("processId", "P1").param("modelName", "m").param("description", "d"));
        verify(actModelServiceRepository).saveModelForm(argThat(map -> ofTenant(map, "processId", "P1")));
        // getXmlFromModelId without modelId is refused.
        mockMvc.perform(signedIn("/web/act/model/getXmlFromModelId.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void processDefinitionCallsNeedTheirDeployment() throws Exception {
        // deploymentId alone, with no fileName, is refused.
        mockMvc.perform(signedIn("/web/act/procdef/getXml.json").param("deploymentId", "D1")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/act/procdef/getPngNew.json").param("deploymentId", "D1"));
        // getPngNew without fileName never reaches the repository.
        verify(actProcdefServiceRepository, never()).getPngNew(any(), any());
        mockMvc.perform(signedIn("/web/act/procdef/deleteProcdef.json")).andExpect(jsonPath("$.msg").value("deploymentId is null"));
        mockMvc.perform(signedIn("/web/act/procdef/deleteProcdefBatch.json")).andExpect(jsonPath("$.msg").value("ids is null"));
        // The ids reach the repository as the raw comma-joined string, unsplit.
        mockMvc.perform(signedIn("/web/act/procdef/deleteProcdefBatch.json").param("ids", "D1,D2"));
        verify(actProcdefServiceRepository).deleteProcdefBatch("D1,D2");
    }

    @Test
    void runningTaskIsDelegatedBySignedInUser() throws Exception {
        // delegate without assign is refused.
        mockMvc.perform(signedIn("/web/act/ruProcdef/delegate.json").param("taskId", "T1")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/act/ruProcdef/delegate.json").param("taskId", "T1").param("assign", "ann"));
        // The third argument is the signed-in user's name.
        verify(actRuProcdefServiceRepository).delegate("T1", "ann", "demo");
        // onoffTask without status is refused.
        mockMvc.perform(signedIn("/web/act/ruProcdef/onoffTask.json").param("taskId", "T1")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/act/ruProcdef/onoffTask.json").param("taskId", "T1").param("status", "1"));
        // The third argument is not checked here.
        verify(actRuProcdefServiceRepository).onoffTask(eq("T1"), eq("1"), any());
    }

    /** A model made from its form is listed, saved from the designer, viewed as XML and can be exported. */
    @Test
    void modelIsMadeSavedAndViewed() throws Exception {
        // saveModelForm answers the new model's id in dataObj, and every later request in this
        // test addresses that id.
        String modelId = JsonPath.read(mockMvc.perform(signedIn("/web/act/model/saveModelForm.json").param("processId", "leave")
                .param("modelName", "Leave").param("description", "d")).andReturn().getResponse().getContentAsString(), "$.dataObj");
        mockMvc.perform(signedIn("/web/act/model/queryModel.json").param("modelId", modelId)).andExpect(jsonPath("$.total").value(1));
        // A json_xml with an empty childShapes array is enough for the designer save to succeed.
        mockMvc.perform(signedIn("/web/act/model/saveModel.json").param("modelId", modelId).param("name", "Leave2").param("description", "d")
                .param("json_xml", "{\"childShapes\":[]}").param("svg_xml", "<svg/>")).andExpect(jsonPath("$.success").value(true));
        // The XML built from the model carries the name Leave2, so the save replaced the form's
        // name Leave.
        mockMvc.perform(signedIn("/web/act/model/getXmlFromModelId.json").param("modelId", modelId))
                .andExpect(jsonPath("$.dataObj", containsString("name=\"Leave2\"")));
        mockMvc.perform(signedIn("/web/act/model/isCanexportXml.json").param("modelId", modelId)).andExpect(jsonPath("$.success").value(true));
        // An unknown model id cannot be exported.
        mockMvc.perform(signedIn("/web/act/model/isCanexportXml.json").param("modelId", "NO-SUCH")).andExpect(jsonPath("$.success").value(false));
    }

    /** A process definition published is in the list of definitions. */
    @Test
    void publishedDefinitionIsListed() throws Exception {
        // A unique name means the list by key is expected to hold exactly this one definition.
        String name = "proc" + System.nanoTime();
        mockMvc.perform(signedIn("/web/act/actCommon/saveDefinitionProcess.json").param("processName", name).param("fileName", name + ".bpmn"))
                .andExpect(jsonPath("$.success").value(true));
        // getProcdefList answers a bare JSON array, hence $.length() and $[0] rather than a page
        // total.
        mockMvc.perform(signedIn("/web/act/actCommon/getProcdefList.json").param("key", name))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].resourceName").value(name + ".bpmn"));
    }

    /** A running task is claimed, delegated, suspended, and gone once its order's approval is cancelled. */
    @Test
    void runningTaskIsClaimedDelegatedSuspendedAndCancelled() throws Exception {
        // id and businessKey are given the same value, so the contractCancel below, which takes
        // businessKey, addresses this task.
        String task = "TK" + System.nanoTime();
        RecordKeeper.stored("act.task.saveTask", "id", task, "businessKey", task);
        mockMvc.perform(signedIn("/web/act/actCommon/claimTask.json").param("taskId", task)).andExpect(jsonPath("$.success").value(true));
        // The claim set the assignee to the signed-in user demo.
        mockMvc.perform(signedIn("/web/act/actCommon/queryTask.json").param("id", task)).andExpect(jsonPath("$.list[0].assignee").value("demo"));
        mockMvc.perform(signedIn("/web/act/ruProcdef/delegate.json").param("taskId", task).param("assign", "ann"))
                .andExpect(jsonPath("$.success").value(true));
        // Status 2 is the value read back below as suspensionState 2.
        mockMvc.perform(signedIn("/web/act/ruProcdef/onoffTask.json").param("taskId", task).param("status", "2"))
                .andExpect(jsonPath("$.success").value(true));
        // Both the delegate (assignee ann) and the suspension must show in the same task record.
        mockMvc.perform(signedIn("/web/act/actCommon/queryTask.json").param("id", task))
                .andExpect(jsonPath("$.list[0].assignee").value("ann")).andExpect(jsonPath("$.list[0].suspensionState").value(2));
        // contractCancel here, unlike contractCancels above, takes businessKey directly.
        // Afterwards a query by the task id finds nothing.
        mockMvc.perform(signedIn("/web/act/actCommon/contractCancel.json").param("businessKey", task)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/act/actCommon/queryTask.json").param("id", task)).andExpect(jsonPath("$.total").value(0));
    }

    /** The designer reads a model's editor JSON as kept from its form, then as saved from the designer. */
    @Test
    void designerReadsTheModelsKeptEditorJson() throws Exception {
        // The processId given on the form (trip) is read back below as the model's process_id.
        String modelId = JsonPath.read(mockMvc.perform(signedIn("/web/act/model/saveModelForm.json").param("processId", "trip")
                .param("modelName", "Trip").param("description", "d")).andReturn().getResponse().getContentAsString(), "$.dataObj");
        // Before any designer save, the editor JSON is built from the form: modelId, name Trip,
        // and process_id trip.
        mockMvc.perform(signedIn("/web/act/model/getEditorJson.json").param("modelId", modelId))
                .andExpect(jsonPath("$.modelId").value(modelId)).andExpect(jsonPath("$.name").value("Trip"))
                .andExpect(jsonPath("$.model.properties.process_id").value("trip"));
        // The designer save adds one child shape and renames the model to Trip2.
        mockMvc.perform(signedIn("/web/act/model/saveModel.json").param("modelId", modelId).param("name", "Trip2").param("description", "d")
                .param("json_xml", "{\"childShapes\":[{\"resourceId\":\"start\"}]}").param("svg_xml", "<svg/>"))
                .andExpect(jsonPath("$.success").value(true));
        // The editor JSON now shows the designer's name and shapes, not the form's.
        mockMvc.perform(signedIn("/web/act/model/getEditorJson.json").param("modelId", modelId))
                .andExpect(jsonPath("$.name").value("Trip2")).andExpect(jsonPath("$.model.childShapes[0].resourceId").value("start"));
        // An unknown model answers an empty body, where other routes answer success false.
        mockMvc.perform(signedIn("/web/act/model/getEditorJson.json").param("modelId", "NO-SUCH")).andExpect(content().string(""));
    }

    /** A model deployed is a process definition of its key, a new version each time, whose XML is shown. */
    @Test
    void deployedModelIsAVersionOfItsDefinition() throws Exception {
        // The key is unique, so this test's deployments are the only definitions of the key and
        // versions start at 1.
        String key = "deploy" + System.nanoTime();
        String modelId = JsonPath.read(mockMvc.perform(signedIn("/web/act/model/saveModelForm.json").param("processId", key)
                .param("modelName", "Deploy").param("description", "d")).andReturn().getResponse().getContentAsString(), "$.dataObj");
        // Deploying the same model twice makes two definitions of one key, versions 1 and 2.
        // containsInAnyOrder allows for the page listing them in either order.
        for (int deployed = 0; deployed < 2; deployed++) {
            mockMvc.perform(signedIn("/web/act/model/saveDeployment.json").param("modelId", modelId)).andExpect(jsonPath("$.success").value(true));
        }
        String page = mockMvc.perform(signedIn("/web/act/procdef/queryProcdef.json").param("key", key))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].version", containsInAnyOrder(1, 2)))
                .andReturn().getResponse().getContentAsString();
        // deploymentId and resourceName are taken from the first listed entry. The XML's process
        // id equals the key given as processId on the form.
        mockMvc.perform(signedIn("/web/act/procdef/getXml.json").param("deploymentId", JsonPath.<String>read(page, "$.list[0].deploymentId"))
                .param("fileName", JsonPath.<String>read(page, "$.list[0].resourceName")))
                .andExpect(jsonPath("$.dataObj", containsString("id=\"" + key + "\"")));
        // An unknown deployment gives success false.
        mockMvc.perform(signedIn("/web/act/procdef/getXml.json").param("deploymentId", "NO-SUCH").param("fileName", "f.bpmn"))
                .andExpect(jsonPath("$.success").value(false));
        // An unknown model cannot be deployed.
        mockMvc.perform(signedIn("/web/act/model/saveDeployment.json").param("modelId", "NO-SUCH")).andExpect(jsonPath("$.success").value(false));
    }

    /** The tenant's seeded running task is there from the start: read by its id and listed by its business key. */
    @Test
    void seededRunningTaskIsReadAndListed() throws Exception {
        // TASK0001 and BK0001 are seeded for the tenant and assigned to demo; this test creates
        // nothing.
        mockMvc.perform(signedIn("/web/act/actCommon/getTask.json").param("taskId", "TASK0001"))
                .andExpect(jsonPath("$.businessKey").value("BK0001")).andExpect(jsonPath("$.assignee").value("demo"));
        // The query by business key finds exactly the one seeded task.
        mockMvc.perform(signedIn("/web/act/actCommon/queryTask.json").param("businessKey", "BK0001")).andExpect(jsonPath("$.total").value(1));
    }

    /** A running task audited is finished: it leaves the running tasks and is the order's approval record. */
    @Test
    void auditedTaskIsFinishedAndRecordedForItsOrder() throws Exception {
        // businessKey ("BK" plus the id) differs from the task id, so the history lookup below
        // goes by the business key alone.
        String task = "TK" + System.nanoTime();
        RecordKeeper.stored("act.task.saveTask", "id", task, "businessKey", "BK" + task, "name", "check");
        mockMvc.perform(signedIn("/web/act/actCommon/getTask.json").param("taskId", task))
                .andExpect(jsonPath("$.id").value(task)).andExpect(jsonPath("$.name").value("check"));
        // approved 1 with a comment finishes the task; the comment is read back from the history.
        mockMvc.perform(signedIn("/web/act/actCommon/saveTask.json").param("taskId", task).param("approved", "1").param("comment", "fine"))
                .andExpect(jsonPath("$.success").value(true));
        // Once finished, the task is no longer among the running tasks.
        mockMvc.perform(signedIn("/web/act/actCommon/queryTask.json").param("id", task)).andExpect(jsonPath("$.total").value(0));
        // getHiTaskDataByBK answers a bare array: one record, with the auditing user and the
        // comment.
        mockMvc.perform(signedIn("/web/act/actCommon/getHiTaskDataByBK.json").param("businessKey", "BK" + task))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].assignee").value("demo"))
                .andExpect(jsonPath("$[0].comment").value("fine"));
        // Auditing the same task again fails, since it is no longer running.
        mockMvc.perform(signedIn("/web/act/actCommon/saveTask.json").param("taskId", task).param("approved", "1"))
                .andExpect(jsonPath("$.success").value(false));
    }
}
