/*
 * Wraps each auction-winning-result operation as a named remote request, keyed by an
 * "at.atAuctionWin." operation name. The first six methods repeat one pattern: build a
 * PostParamMap, add ids and states as plain parameters and maps or domain objects as JSON, then
 * send through the inherited htmlIBaseService. The choice of send call sets the reply type: a
 * SupQueryResult page, one ReDomain, or an HtmlJsonReBean for writes. Two extra queries go out
 * under the same prefix but return contract and contract-goods pages typed with the oc domain
 * classes.
 */
package com.altelio.laser.controller.facade.atp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionWinDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionWinReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 竞价中标结果服务接口
 */
@Repository
public class AtpAuctionWinServiceRepository extends SupperFacade {

    /**
     * 分页查询竞价中标结果
     */
    public SupQueryResult<AtAuctionWinReDomain> queryatAuctionWinPage(Map<String, Object> map) {
        // The criteria map goes as one JSON value under "map", and each row of the reply is built
        // as an AtAuctionWinReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.queryatAuctionWinPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionWinReDomain.class);
    }

    /**
     * 保存竞价中标结果
     */
    public HtmlJsonReBean saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
        // The whole domain object is serialized to JSON under "atAuctionWinDomain", and the reply
        // is a message bean rather than the saved record.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.saveatAuctionWin");
        pmap.putParamToJson("atAuctionWinDomain", atAuctionWinDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价中标结果
     */
    public AtAuctionWinReDomain getatAuctionWin(Integer auctionWinId) {
        // A single-record read uses senReObject, which returns the typed object directly instead
        // of a page wrapper.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.getatAuctionWin");
        pmap.putParam("auctionWinId", auctionWinId);
        return htmlIBaseService.senReObject(pmap, AtAuctionWinReDomain.class);
    }

    /**
     * 修改竞价中标结果
     */
    public HtmlJsonReBean updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.updateatAuctionWin");
        pmap.putParamToJson("atAuctionWinDomain", atAuctionWinDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价中标结果
     */
    public HtmlJsonReBean deleteatAuctionWin(Integer auctionWinId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.deleteatAuctionWin");
        pmap.putParam("auctionWinId", auctionWinId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改竞价中标结果状态
     */
    public HtmlJsonReBean updateatAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Carries both the target dataState and oldDataState as separate plain parameters, plus
        // any extra fields as a JSON map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.updateatAuctionWinState");
        pmap.putParam("auctionWinId", auctionWinId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询合同（queryContractPageReDomain）
     */
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        // The operation name stays under the atAuctionWin prefix even though the rows are
        // contracts, so the remote routing depends on this exact string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        // Rows are built as OcContractReDomain, so the reply must match that class's shape rather
        // than the auction-win one.
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * 分页查询合同商品
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
        // Follows the same page-query pattern, but types each row as OcContractGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionWin.queryContractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);
    }

}
