/*
 * Wraps the remote calls for files attached to an auction itself, following the same pattern as
 * the enrollment file calls. Each method names a dotted eq.eqAuctionFile operation, fills a
 * PostParamMap, and sends it through the inherited htmlIBaseService. The single get decodes into
 * EqAuctionFileReDomain, page rows use EqAuctionFileDomain, and writes return an HtmlJsonReBean.
 * No fields are held here.
 */
package com.altelio.laser.controller.facade.eq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionFileDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionFileReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 询价需求附件服务接口
 */
@Repository
public class EqAuctionFileServiceRepository extends SupperFacade {

    /**
     * 保存竞价附件
     */
    public HtmlJsonReBean saveAuctionFile(EqAuctionFileDomain eqAuctionFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionFile.saveAuctionFile");
        // The file record is added as one JSON parameter keyed eqAuctionFileDomain; update sends
        // the same key under a different operation code.
        pmap.putParamToJson("eqAuctionFileDomain", eqAuctionFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价附件
     */
    public EqAuctionFileReDomain getAuctionFile(Integer auctionFileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionFile.getAuctionFile");
        // A bare Integer id goes through putParam; delete and the state update use the same
        // auctionFileId key.
        pmap.putParam("auctionFileId", auctionFileId);
        return htmlIBaseService.senReObject(pmap, EqAuctionFileReDomain.class);
    }

    /**
     * 修改竞价附件
     */
    public HtmlJsonReBean updateAuctionFile(EqAuctionFileDomain eqAuctionFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionFile.updateAuctionFile");
        pmap.putParamToJson("eqAuctionFileDomain", eqAuctionFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价附件
     */
    public HtmlJsonReBean deleteAuctionFile(Integer auctionFileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionFile.deleteAuctionFile");
        pmap.putParam("auctionFileId", auctionFileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询竞价附件
     */
    public SupQueryResult<EqAuctionFileDomain> queryAuctionFilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionFile.queryAuctionFilePage");
        pmap.putParamToJson("map", map);
        // The page result holds EqAuctionFileDomain rows, while getAuctionFile returns the Re type
        // for a single record.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionFileDomain.class);
    }

    /**
     * 修改竞价附件状态
     */
    public HtmlJsonReBean updateAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionFile.updateAuctionFileState");
        pmap.putParam("auctionFileId", auctionFileId);
        // Both the target and the previous dataState are sent, along with the optional map as
        // JSON.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
