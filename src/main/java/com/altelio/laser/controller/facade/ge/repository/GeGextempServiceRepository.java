package com.altelio.laser.controller.facade.ge.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ge.domain.GeGextempReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 运费模板服务接口
 */
@Repository
public class GeGextempServiceRepository extends SupperFacade {

    /**
     * queryGextempPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<GeGextempReDomain> queryGextempPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.queryGextempPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeGextempReDomain.class);
    }

    /**
     * getGextemp
     * @param gextempId gextempId
     * @return 结果
     */
    public GeGextempReDomain getGextemp(Integer gextempId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.getGextemp");
        pmap.putParam("gextempId", gextempId);
        return (GeGextempReDomain) htmlIBaseService.senReObject(pmap, GeGextempReDomain.class);
    }

    /**
     * deleteGextemp
     * @param gextempId gextempId
     * @return 结果
     */
    public HtmlJsonReBean deleteGextemp(Integer gextempId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.deleteGextemp");
        pmap.putParam("gextempId", gextempId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateGextempState
     * @param gextempId gextempId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateGextempState(Integer gextempId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.updateGextempState");
        pmap.putParam("gextempId", gextempId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteGextempList
     * @param gextempListId gextempListId
     * @return 结果
     */
    public HtmlJsonReBean deleteGextempList(Integer gextempListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.deleteGextempList");
        pmap.putParam("gextempListId", gextempListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateGextempListState
     * @param gextempListId gextempListId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateGextempListState(Integer gextempListId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.updateGextempListState");
        pmap.putParam("gextempListId", gextempListId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
