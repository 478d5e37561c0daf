/*
 * Exposes the channel endpoints under /web/dis/channel as JSON handlers. Most of them build a
 * parameter map or domain object from the request and session, then pass it to the channel, goods,
 * dictionary, user or message-channel repositories. Most list endpoints differ only in the fixed
 * channelSort, channelType or goodsClass filter they add before calling queryChannelPage. The many
 * update, enable and disable variants all funnel into updateChannelMain and updateDateStateMain.
 * The jdvop handlers read and write channel config rows, build a redirect address from cached
 * environment data, open a supplier user when no jdvop channel exists, and refresh caches on a
 * background thread.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.dis.domain.DisChannelConfigDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelConfigInDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelConfigReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDictionaryDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDictionaryReDomain;
import com.altelio.laser.controller.facade.dis.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisChannelsendBaseServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDgoodsServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDictionaryServiceRepository;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.msc.repository.MscMschannelServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/dis/channel", name = "渠道定义")
public class ChannelCon extends SpringmvcController {
    /**
     * Prefix for the tag passed as the first logger.error argument, for example
     * "dis.channel.con.updateChannel". Several handlers reuse another handler's tag, so a logged
     * tag does not always name the method that wrote it.
     */
    private static String CODE = "dis.channel.con";

    /**
     * Main channel service. Page queries, save, update, state change, delete, config rows, cache
     * reload and authorization URL lookup all go through this one repository.
     */
    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;
    /**
     * Used only by saveChannelEx. Its sendSaveDgoodsUpdate takes channelCode first and tenantCode
     * second, the reverse of the argument order of the channel repository's method of the same
     * name.
     */
    @Autowired
    private DisChannelsendBaseServiceRepository disChannelsendBaseServiceRepository;
    /**
     * Goods-side repository. It saves the goods record created with a new dealer channel, pages
     * goods, scope lists and resource goods per channel, and reloads the goods cache.
     */
    @Autowired
    private DisDgoodsServiceRepository disDgoodsServiceRepository;
    /**
     * Supplies the tenant's message-channel page, which getMscChannelByDisCha filters against the
     * current channel's goods scope list.
     */
    @Autowired
    private MscMschannelServiceRepository mscMschannelServiceRepository;
    /**
     * Used to read user info for dealer member names, and to find or open the supplier user when
     * no jdvop channel exists.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Used by the jdvop config save to look up and add the dictionary row for the channel's
     * memberCcode, and to reload the dictionary cache.
     */
    @Autowired
    private DisDictionaryServiceRepository disDictionaryServiceRepository;

    /**
     * Overrides the base controller's context hook with the fixed value "channel".
     */
    @Override
    protected String getContext() { return "channel"; }

    /**
     * 更新渠道定义
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "updateChannel.json", name = "更新渠道定义")
    @ResponseBody
    public HtmlJsonReBean updateChannel(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        // A null domain returns an error bean whose message is the text "null", the same reply
        // shape every guard in this class uses.
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // All six update endpoints share updateChannelMain and differ only in mapping and log tag.
        // The tenant always comes from the request context, never from the bound domain.
        return updateChannelMain(getTenantCode(request), disChannelDomain);
    }
    /**
     * 更新销售渠道定义
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "updateChannelSale.json", name = "更新销售渠道定义")
    @ResponseBody
    public HtmlJsonReBean updateChannelSale(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateChannelMain(getTenantCode(request), disChannelDomain);
    }
    /**
     * 更新门店渠道定义
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "updateChannelStore.json", name = "更新门店渠道定义")
    @ResponseBody
    public HtmlJsonReBean updateChannelStore(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateChannelMain(getTenantCode(request), disChannelDomain);
    }
    /**
     * 更新渠道定义（技术中台）
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "updateChannelBySer.json", name = "更新渠道定义-技术中台")
    @ResponseBody
    public HtmlJsonReBean updateChannelBySer(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChannelBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The technical-platform variant binds the same DisChannelDomain and passes through the
        // same duplicate-name check as the plain update.
        return updateChannelMain(getTenantCode(request), disChannelDomain);
    }

    /**
     * 更新渠道定义-直销
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "updateChannelFromZx.json", name = "更新渠道定义-直销")
    @ResponseBody
    public HtmlJsonReBean updateChannelFromZx(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateChannelMain(getTenantCode(request), disChannelDomain);
    }

    /**
     * 更新渠道定义-直销-技术中台
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "updateChaFromZxBySer.json", name = "更新渠道定义-直销-技术中台")
    @ResponseBody
    public HtmlJsonReBean updateChaFromZxBySer(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChaFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateChannelMain(getTenantCode(request), disChannelDomain);
    }

    /**
     * Enforces a per-tenant rule that a channel name may belong to only one channel, then updates.
     * The null check repeats the callers' guard, so a direct call with null also gets the error
     * bean.
     */
    private HtmlJsonReBean updateChannelMain(String tenantCode, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".updateChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenantCode bound from the request, so the update is stored under the
        // caller's tenant.
        disChannelDomain.setTenantCode(tenantCode);
        // 渠道名称不能与其他渠道重复
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelName", disChannelDomain.getChannelName());
        // The lookup map carries tenantCode and channelName but no "fuzzy" or "order" flag, unlike
        // the list endpoints. How strictly the name is matched is left to the repository.
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelServiceRepository.queryChannelPage(map);
        // Only the first returned row is compared. For example, if channel 7 is named "North",
        // updating channel 7 and keeping "North" passes because the ids are equal, but renaming
        // channel 9 to "North" is rejected. A domain without a channelId never equals the found
        // id, so any existing row with that name rejects it.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            if (!(supQueryResult.getList().get(0).getChannelId())
                    .equals(disChannelDomain.getChannelId())) {
                this.logger.error(CODE + ".updateChannel", "渠道名称已存在， 请重新填写");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道名称已存在， 请重新填写");

            }
        }

        // Reached when no row was found or the first row is this same channel. The repository's
        // bean is returned unchanged.
        return disChannelServiceRepository.updateChannel(disChannelDomain);
    }

    /**
     * 启用渠道
     * @param channelId
     * @return
     */
    @RequestMapping(value = "enableChannel.json", name = "启用渠道")
    @ResponseBody
    public HtmlJsonReBean enableChannel(String channelId) {
        // A blank id returns the error bean. Otherwise Integer.valueOf parses the text, and
        // non-numeric input throws NumberFormatException out of the handler.
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".enableChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Every enable endpoint passes 0 as the new dataState and -1 as the old one. Every disable
        // endpoint passes the reverse pair, -1 then 0. The pair goes unchanged to
        // updateChannelState.
        return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
    }
    /**
     * 停用渠道
     * @param channelId
     * @return
     */
    @RequestMapping(value = "disconChannel.json", name = "停用渠道")
    @ResponseBody
    public HtmlJsonReBean disconChannel(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".disconChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Disable uses the reversed pair: new state -1, old state 0.
        return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
    }
    /**
     * 启用销售渠道
     * @param channelId
     * @return
     */
    @RequestMapping(value = "enableChannelSale.json", name = "启用销售渠道")
    @ResponseBody
    public HtmlJsonReBean enableChannelSale(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".enableChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The sale variant differs from enableChannel only in its mapping; the state pair is the
        // same.
        return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
    }
    /**
     * 停用销售渠道
     * @param channelId
     * @return
     */
    @RequestMapping(value = "disconChannelSale.json", name = "停用销售渠道")
    @ResponseBody
    public HtmlJsonReBean disconChannelSale(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".disconChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
    }
    /**
     * 启用门店渠道
     * @param channelId
     * @return
     */
    @RequestMapping(value = "enableChannelStore.json", name = "启用门店渠道")
    @ResponseBody
    public HtmlJsonReBean enableChannelStore(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".enableChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The store variant also maps to the shared 0 / -1 pair, so the channel's sort or type is
        // not checked before the state change.
        return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
    }
    /**
     * 停用门店渠道
     * @param channelId
     * @return
     */
    @RequestMapping(value = "disconChannelStore.json", name = "停用门店渠道")
    @ResponseBody
    public HtmlJsonReBean disconChannelStore(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".disconChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
    }
    /**
     * 启用渠道-技术中台
     * @param channelId
     * @return
     */
    @RequestMapping(value = "enableChannelBySer.json", name = "启用渠道-技术中台")
    @ResponseBody
    public HtmlJsonReBean enableChannelBySer(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".enableChannelBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The technical-platform enable differs only in its log tag.
        return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
    }
    /**
     * 停用渠道-技术中台
     * @param channelId
     * @return
     */
    @RequestMapping(value = "disconChannelBySer.json", name = "停用渠道-技术中台")
    @ResponseBody
    public HtmlJsonReBean disconChannelBySer(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".disconChannelBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
    }

    /**
     * Cache map name read in getDgoodsScopeList. Entries are keyed by channelCode-tenantCode, so
     * channel "c1" in tenant "t1" reads field "c1-t1".
     */
    private String cacheDgoods = "DisDgoods-channelCode";
    /**
     * Cache map name for goods scope lists, keyed by dgoodsCode-tenantCode. Each value is read as
     * a JSON list of DisDgoodsScopelistReDomain.
     */
    private String cacheScopelist="DisDgoodsScopelist-DgoodsCode";
    private String cacheScopelistkey="DisDgoodsScopelist-DgoodsCode-key";
    /**
     * 渠道同步商品
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "sendSaveDgoodsUpdate.json", name = "渠道同步商品")
    @ResponseBody
    public HtmlJsonReBean sendSaveDgoodsUpdate(HttpServletRequest request,String channelCode){
        if (StringUtils.isBlank(channelCode)) {
            this.logger.error(CODE + ".sendSaveDgoodsUpdate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Passes tenant first and channel second. saveChannelEx calls the send-base repository
        // with the opposite order.
        return disChannelServiceRepository.sendSaveDgoodsUpdate(getTenantCode(request),channelCode);
    }
    /**
     * 启用渠道-直销
     * @param channelId
     * @return
     */
    @RequestMapping(value = "enableChannelFromZx.json", name = "启用渠道-直销")
    @ResponseBody
    public HtmlJsonReBean enableChannelFromZx(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".enableChannelZx", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The direct-sale enable sends the same 0 / -1 pair as every other enable endpoint.
        return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
    }
    /**
     * 停用渠道-直销
     * @param channelId
     * @return
     */
    @RequestMapping(value = "disconChannelFromZx.json", name = "停用渠道-直销")
    @ResponseBody
    public HtmlJsonReBean disconChannelFromZx(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".disconChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
    }
    /**
     * 启用渠道-直销-技术中台
     * @param channelId
     * @return
     */
    @RequestMapping(value = "enableChaFromZxBySer.json", name = "启用渠道-直销-技术中台")
    @ResponseBody
    public HtmlJsonReBean enableChaFromZxBySer(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".enableChaFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
    }
    /**
     * 停用渠道-直销-技术中台
     * @param channelId
     * @return
     */
    @RequestMapping(value = "disconChaFromZxBySer.json", name = "停用渠道-直销-技术中台")
    @ResponseBody
    public HtmlJsonReBean disconChaFromZxBySer(String channelId) {
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".disconChaFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The last of the disable variants. Like the rest, it parses the id text and sends -1 / 0.
        return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
    }

    /**
     * Shared by every enable and disable endpoint. The id has already been parsed by the caller,
     * and the blank check runs again on the Integer.
     */
    private HtmlJsonReBean updateDateStateMain(Integer id, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(id)) {
            this.logger.error(CODE + ".updateDateStateMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The target state and the expected previous state are sent together in one repository
        // call.
        return disChannelServiceRepository.updateChannelState(id, dataState, oldDataState);
    }


    /**
     * 查询渠道定义分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelPage.json", name = "查询渠道定义分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPage(HttpServletRequest request) {
        // assemMapParam, from the base controller, builds the map from the request. The "order"
        // and "fuzzy" flags are added for the repository.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        // channelSort is put after the map is built, so any channelSort sent by the client is
        // replaced by "1".
        paramMap.put("channelSort","1");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 查询销售渠道分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelPageSale.json", name = "查询销售渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageSale(HttpServletRequest request) {
        // Same as queryChannelPage but fixed to channelSort "0". querySaleChannel,
        // querySaleChannelPage and the other sale lists use this value too.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelSort","0");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 查询门店渠道分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelPageStore.json", name = "查询类型是门店的渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageStore(HttpServletRequest request) {
        // Filters on channelType "1" rather than channelSort, so channels of every sort that have
        // this type are listed.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType","1");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 查询渠道定义分页列表（技术中台）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelBySer.json", name = "查询渠道定义分页列表-技术中台")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelBySer(HttpServletRequest request) {
        // Built directly from the raw request parameters through HtmlUtil.tranMap rather than the
        // base assemMapParam, with a new empty map as fallback.
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == paramMap) {
            paramMap = new HashMap<String, Object>();
        }
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        // No channelSort is added, so every sort is returned unless the request itself supplies
        // one.
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 销售渠道定义分页列表 - 渠道发布设置页面
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelFromConfigPageSale.json", name = "销售渠道定义分页列表 - 渠道发布设置页面")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageSale(HttpServletRequest request) {
        // Same filter as queryChannelPageSale, under a separate mapping for the publish-settings
        // page.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelSort","0");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 门店渠道定义分页列表 - 渠道发布设置页面
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelFromConfigPageStore.json", name = "门店渠道定义分页列表 - 渠道发布设置页面")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageStore(HttpServletRequest request) {
        // Same channelType "1" filter as queryChannelPageStore, under the publish-settings
        // mapping.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType","1");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 查询渠道定义分页列表 - 渠道发布设置页面
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelFromConfigPage.json", name = "渠道定义分页列表 - 渠道发布设置页面")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPage(HttpServletRequest request) {
        // Same channelSort "1" filter as queryChannelPage, under the publish-settings mapping.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelSort","1");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 渠道定义分页列表 - 渠道发布设置页面 - 技术中台
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChaFromConfigBySer.json", name = "渠道定义分页列表 - 渠道发布设置页面 - 技术中台")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChaFromConfigBySer(HttpServletRequest request) {
        // Raw-parameter variant of queryChannelFromConfigPage. Unlike queryChannelBySer, it fixes
        // channelSort "1".
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == paramMap) {
            paramMap = new HashMap<String, Object>();
        }
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("channelSort","1");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     *  查询渠道定义分页列表（直销）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelPageFromZx.json", name = "查询渠道定义分页列表-直销")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageFromZx(HttpServletRequest request){
        // The direct-sale list fixes channelSort "2". This is the second of the two sorts that
        // querySaleChannel combines.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelSort","2");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 查询渠道定义分页列表-直销-技术中台
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChaFromZxBySer.json", name = "查询渠道定义分页列表-直销-技术中台")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChaFromZxBySer(HttpServletRequest request){
        // Raw-parameter variant of queryChannelPageFromZx with the same channelSort "2".
        Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == paramMap) {
            paramMap = new HashMap<String, Object>();
        }
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("channelSort","2");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 渠道定义分页列表 - 渠道发布设置页面（直销）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelFromConfigPageZx.json", name = "渠道定义分页列表 - 渠道发布设置页面-直销")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageFromZx(HttpServletRequest request) {
        // Publish-settings copy of the direct-sale list, also fixed to channelSort "2".
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelSort","2");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 增加渠道定义
     *
     * @param request
     * @param disChannelDomain
     * @return
     */
    @RequestMapping(value = "saveChannel.json", name = "增加渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveChannel(HttpServletRequest request, DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            this.logger.error(CODE + ".saveChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        disChannelDomain.setTenantCode(getTenantCode(request));
        // The tenant comes from the request context. Unlike updateChannelMain, no duplicate-name
        // check runs before this save.
        return disChannelServiceRepository.saveChannel(disChannelDomain);
    }

    /**
     * 更新渠道定义状态
     *
     * @param channelId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateChannelState.json", name = "更新渠道定义状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelState(String channelId, Integer dataState, Integer oldDataState) {
        // General state change. Both states come straight from the request and go to the
        // repository unchecked, so a missing dataState or oldDataState arrives there as null.
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".updateChannelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disChannelServiceRepository.updateChannelState(Integer.valueOf(channelId), dataState, oldDataState);
    }

    /**
     * 删除渠道定义
     *
     * @param channelId
     * @return
     */
    @RequestMapping(value = "deleteChannel.json", name = "删除渠道定义")
    @ResponseBody
    public HtmlJsonReBean deleteChannel(Integer channelId) {
        // The id is bound as an Integer here, so the handler receives the number directly without
        // parsing text.
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".deleteChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disChannelServiceRepository.deleteChannel(channelId);
    }

    /**
     * 获取渠道定义信息
     *
     * @param channelId
     * @return
     */
    @RequestMapping(value = "getChannel.json", name = "获取渠道定义信息")
    @ResponseBody
    public DisChannelReDomain getChannel(Integer channelId) {
        // A missing id returns null rather than the error bean used by the other handlers.
        if (StringUtils.isBlank(channelId)) {
            this.logger.error(CODE + ".getChannel", "param is null");
            return null;
        }
        return disChannelServiceRepository.getChannel(channelId);
    }
    /**
     * 根据渠道取频道
     * @param request
     * @return
     */
    @RequestMapping(value = "getMscByDisChaCode.json", name = "根据渠道取频道")
    @ResponseBody
    public List<MscMschannelReDomain> getMscChannelByDisCha(HttpServletRequest request){
        // Finds the message channels allowed by the current channel's goods scope list. The steps
        // are: the current channel code from the session, the scope values from the cache, all of
        // the tenant's message channels, then an intersection. Every miss along the way returns
        // null.
        String channelCode=this.getNowChannel(request);
        String tenantCode=this.getTenantCode(request);
        if(StringUtils.isBlank(channelCode)){
            return null;
        }
        // The scope map's keys are the scope values of the channel's goods record. It is null when
        // either cache lookup misses or the scope list is empty.
        Map<String,Object> scopeMap=getDgoodsScopeList(channelCode,tenantCode);
        if(null==scopeMap){
            return null;
        }
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("order", true);
        paramMap.put("fuzzy", true);
        paramMap.put("tenantCode", tenantCode);
        // Lists all message channels of the tenant, with the same order and fuzzy flags as the
        // other list queries.
        SupQueryResult<MscMschannelReDomain> supQueryResult=mscMschannelServiceRepository.queryMschannelPage(paramMap);
        if(null==supQueryResult||ListUtil.isEmpty(supQueryResult.getList())){
            return null;
        }
        List<MscMschannelReDomain> reDomains=new ArrayList<>();
        for(MscMschannelReDomain mscMschannelReDomain:supQueryResult.getList()){
            // This is a membership test. The map stores each value under itself, so get(code)
            // returns the code only when it is in scope. For example, scope {A, C} against message
            // channels A, B, C keeps A and C.
            if(mscMschannelReDomain.getMschannelCode().equals(scopeMap.get(mscMschannelReDomain.getMschannelCode()))){
                reDomains.add(mscMschannelReDomain);
            }
        }
        // Returns null rather than an empty list when nothing matches, consistent with the earlier
        // misses.
        return ListUtil.isEmpty(reDomains)?null:reDomains;
    }
    /**
     * Reads in two steps from the remote cache: first the goods record for channel and tenant,
     * then that record's scope list. It returns the scope values as a set-like map, or null if
     * either step finds nothing.
     */
    private Map<String,Object> getDgoodsScopeList(String channelCode,String tenantCode){
        DisDgoodsReDomain disDgoods= (DisDgoodsReDomain) SupDisUtil.getMapJson(cacheDgoods, channelCode+"-"+tenantCode, DisDgoodsReDomain.class);
        if(null==disDgoods){
            return null;
        }
        // The goods record's dgoodsCode links to its scope list. For example, dgoodsCode "g9" in
        // tenant "t1" reads field "g9-t1" from the scope-list map.
        List<DisDgoodsScopelistReDomain> disDgoodsScopeLists= SupDisUtil.getMapListJson(cacheScopelist, disDgoods.getDgoodsCode()+"-"+tenantCode, DisDgoodsScopelistReDomain.class);
        if(ListUtil.isEmpty(disDgoodsScopeLists)){
            return null;
        }
        Map<String,Object> reMap=new HashMap<>();
        for(DisDgoodsScopelistReDomain dgsl:disDgoodsScopeLists){
            // Each value maps to itself so the caller can test membership with get. Duplicate
            // values collapse to a single entry.
            reMap.put(dgsl.getDgoodsScopelistValue(),dgsl.getDgoodsScopelistValue());
        }
        return reMap;
    }

    /**
     * 渠道定义分页列表 - 绑定店铺
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelThirdParty.json", name = "渠道定义分页列表 - 绑定店铺")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelThirdParty(HttpServletRequest request) {
        // The bind-store list filters on channelType "2" only, leaving the sort open.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType", "2");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 查询销售类的渠道(销售和直销)
     * @param request
     * @return
     */
    @RequestMapping(value = "querySaleChannel.json", name = "查询销售类的渠道(销售和直销)")
    @ResponseBody
    public List<DisChannelReDomain> querySaleChannel(HttpServletRequest request){
        // Returns null when the map cannot be built. Otherwise it runs two queries on the same
        // map, changing only channelSort from "0" to "2", and appends the rows in that order. No
        // order or fuzzy flag is set here.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if(null==paramMap){
            return null;
        }
        paramMap.put("channelSort", "0");
        List<DisChannelReDomain> relist = new ArrayList<DisChannelReDomain>();
        SupQueryResult<DisChannelReDomain> saleList= disChannelServiceRepository.queryChannelPage(paramMap);
        if(null!=saleList&&ListUtil.isNotEmpty(saleList.getList())){
            relist.addAll(saleList.getList());
        }
        // Reusing the map means every request filter applies to both queries. Only the channelSort
        // entry is overwritten between them.
        paramMap.put("channelSort", "2");
        SupQueryResult<DisChannelReDomain> qList= disChannelServiceRepository.queryChannelPage(paramMap);
        if(null!=qList&&ListUtil.isNotEmpty(qList.getList())){
            relist.addAll(qList.getList());
        }
        return relist;
    }

    /**
     * Prefix of the remote key read by getUrlByJdvop. Channel code "jdvop" in tenant "t1" gives
     * "disChannelJdvopJson-jdvop-t1".
     */
    private static String disChannelJdvopJson="disChannelJdvopJson";
    /**
     * 获取授权跳转 验证url
     * 京东VOP渠道
     * @return
     */
    @RequestMapping(value = "getUrlByJdvop.json", name = "获取授权跳转页面路由")
    @ResponseBody
    public HtmlJsonReBean getUrlByJdvop(HttpServletRequest request, String channelCode, String memberCode) {
        // Looks up the tenant's channel whose code is "jdvop". getUrl is then called with that
        // stored channel's code and memberCcode before the remote key is read.
        DisChannelReDomain jdvop = disChannelServiceRepository.getChannelByCode(getTenantCode(request),"jdvop");
        disChannelServiceRepository.getUrl(jdvop.getChannelCode(),jdvop.getMemberCcode(),getTenantCode(request));
        // The key uses the stored channel's code and tenant, so it is the same key for every
        // caller in a tenant.
        String key = disChannelJdvopJson + "-" + jdvop.getChannelCode()+"-"+jdvop.getTenantCode();
        // The value is read and then deleted straight away, so each stored outcome is reported to
        // only one request.
        String Json = SupDisUtil.getRemot(key);
        SupDisUtil.del(key);
        // "success" is returned as the success payload. A null value becomes the generic failure
        // message. Any other text is treated as an error page.
        if("success".equals(Json)){
            return new HtmlJsonReBean(Json);
        }
        if (null == Json) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
        // 从返回的错误页面中截取错误信息
        String star="<span class=\"msg\" data-i18n=\"error_message\"></span>：";
        // The message is the text between the end of the first marker and the start of the second.
        // For "…</span>：token expired<span class="code"…" the reply carries "token expired". The
        // full-width colon is part of the marker, so it is stripped. If either marker is missing,
        // the generic failure message is returned.
        int strStartIndex = Json.indexOf(star);
        int strEndIndex = Json.indexOf("<span class=\"code\" data-i18n=\"requst_ID\">");
        if (strStartIndex >= 0 && strEndIndex >= 0) {
            Json = Json.substring(strStartIndex, strEndIndex);
            Json= Json.substring(star.length());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, Json);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
    }

    @RequestMapping(value = "queryThirdPpartyChannel.json", name = "查询第三方渠道")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryThirdPpartyChannel(HttpServletRequest request) {
        // Both channelType "2" and channelSort "0" are required, and no order or fuzzy flag is
        // added. By contrast, queryChannelThirdParty filters on channelType only.
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("channelType", "2");
        paramMap.put("channelSort", "0");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 获取授权跳转 验证url
     *
     * @return
     */
    @RequestMapping(value = "getUrl.json", name = "获取授权跳转页面路由")
    @ResponseBody
    public HtmlJsonReBean getUrl(HttpServletRequest request, String channelCode, String memberCode) {
        // Passes the caller's channelCode and memberCode through, adds the tenant, and wraps
        // whatever string comes back as the success payload.
        String url = disChannelServiceRepository.getUrl(channelCode, memberCode, getTenantCode(request));
        return new HtmlJsonReBean(url);
    }


    /**
     * 查询上蔬渠道商品分页列表
     */
    @RequestMapping(value = "queryChannelPageBySS.json", name = "查询上蔬渠道商品分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageBySS(HttpServletRequest request){
        // All three fixed entries go inside the null check here, including channelSort "0".
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
            paramMap.put("channelSort", "0");
        }
        // The assembled map is written to the error log as JSON before the query runs.
        this.logger.error("param++", JsonUtil.buildNormalBinder().toJson(paramMap));
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 查询上蔬渠道商品分页列表（B2B）
     */
    @RequestMapping(value = "queryChannelPageBySSStr.json", name = "查询上蔬渠道商品分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageBySSStr(HttpServletRequest request){
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
        }
        // Only "order" is set, not "fuzzy". goodsClass "B2B" is the fixed filter, and channelSort
        // is left to the request.
        paramMap.put("goodsClass", "B2B");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    @RequestMapping(value = "querySaleChannelPage.json", name = "查询用户下的销售渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> querySaleChannelPage(HttpServletRequest request){
        // The map comes from the base getMemberCodeQueryMapParams instead of assemMapParam, and
        // channelSort "0" is then forced.
        Map<String,Object> paramMap  = getMemberCodeQueryMapParams(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelSort" , "0");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }
    /**
     * 基于当前登录信息查询下级销售渠道分页列表（memberMcode为当前登录用户）
     */
    @RequestMapping(value = "queryChannelPageByMemberMoce.json", name = "当前登录者下级销售渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageByMemberMoce(HttpServletRequest request){
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        UserSession userSession=getUserSession(request);
        // memberMcode is put after the map is built, so the logged-in user's userPcode replaces
        // any memberMcode sent in the request.
        paramMap.put("memberMcode", userSession.getUserPcode());
        paramMap.put("channelSort", "0");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    @RequestMapping(value = "saveChannelEx.json", name = "执行渠道规则")
    @ResponseBody
    public HtmlJsonReBean saveChannelEx(HttpServletRequest request,String channelCode){
        // A blank code returns null rather than an error bean.
        if(StringUtils.isBlank(channelCode)){
            this.logger.error(CODE + ".saveChannelEx", "param is null");
            return null;
        }
        // The send-base repository takes channelCode first and tenant second.
        return disChannelsendBaseServiceRepository.sendSaveDgoodsUpdate(channelCode,getTenantCode(request));
    }
    @RequestMapping(value = "queryCompanyLoadCache.json", name = "执行渠道规则")
    @ResponseBody
    public HtmlJsonReBean queryCompanyLoadCache(){
        // Reloads the channel cache with no parameters. The jdvop config save makes the same call
        // on its background thread.
        return disChannelServiceRepository.queryChannelLoadCache();
    }

    /**
     * 增加经销商渠道
     * @param request
     * @param disChannelDomainJson
     * @return
     */
    @RequestMapping(value = "saveDealerChannel.json", name = "增加经销商渠道")
    @ResponseBody
    public HtmlJsonReBean saveDealerChannel(HttpServletRequest request, String disChannelDomainJson){
        // Only a null string is rejected. The JSON is parsed, then the tenant, channelType "3",
        // channelSort "3", proappCode and member fields are overwritten. Values for those fields
        // in the JSON are therefore ignored.
        if (null == disChannelDomainJson) {
            this.logger.error(CODE + ".saveDealerChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson, DisChannelDomain.class);
        UserSession userSession = this.getUserSession(request);
        String tenantCode = this.getTenantCode(request);
        disChannelDomain.setTenantCode(tenantCode);
        disChannelDomain.setChannelType("3");
        disChannelDomain.setChannelSort("3");
        disChannelDomain.setProappCode(getProappCode(request));
        disChannelDomain.setMemberCode(userSession.getUserPcode());
        disChannelDomain.setMemberName(userSession.getUserName());
        // memberMname is the company name from the user's info record. memberCode and memberMcode
        // both take the session's userPcode, and memberName takes the session user name.
        UmUserinfoReDomainBean umUserinfo =userServiceRepository.getUserinfoByCode(userSession.getUserPcode(),tenantCode);
        disChannelDomain.setMemberMcode(userSession.getUserPcode());
        disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
        return disChannelServiceRepository.saveChannel(disChannelDomain);
    }


    /**
     * 更新经销商渠道
     * @param request
     * @param disChannelDomainJson
     * @return
     */
    @RequestMapping(value = "updateDealerChannel.json", name = "更新经销商渠道")
    @ResponseBody
    public HtmlJsonReBean updateDealerChannel(HttpServletRequest request, String disChannelDomainJson){
        // Applies the same overrides as saveDealerChannel, but calls updateChannel directly, so
        // the duplicate-name check in updateChannelMain does not run.
        if (null == disChannelDomainJson) {
            this.logger.error(CODE + ".saveDealerChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson, DisChannelDomain.class);
        UserSession userSession = this.getUserSession(request);
        String tenantCode = this.getTenantCode(request);
        disChannelDomain.setTenantCode(tenantCode);
        disChannelDomain.setChannelType("3");
        disChannelDomain.setChannelSort("3");
        disChannelDomain.setProappCode(getProappCode(request));
        disChannelDomain.setMemberCode(userSession.getUserPcode());
        disChannelDomain.setMemberName(userSession.getUserName());
        UmUserinfoReDomainBean umUserinfo =userServiceRepository.getUserinfoByCode(userSession.getUserPcode(),tenantCode);
        disChannelDomain.setMemberMcode(userSession.getUserPcode());
        disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
        return disChannelServiceRepository.updateChannel(disChannelDomain);
    }

    /**
     * 更新新经销商渠道
     * @param request
     * @param disChannelDomainJson
     * @return
     */
    @RequestMapping(value = "updateDealerChannelNew.json", name = "更新经销商渠道")
    @ResponseBody
    public HtmlJsonReBean updateDealerChannelNew(HttpServletRequest request, String disChannelDomainJson){
        if (null == disChannelDomainJson) {
            this.logger.error(CODE + ".saveDealerChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson, DisChannelDomain.class);
        UserSession userSession = this.getUserSession(request);
        String tenantCode = this.getTenantCode(request);
        disChannelDomain.setTenantCode(tenantCode);
        // This variant writes channelType "0" and channelSort "2", the pair that
        // saveDealerChannelNew and the *New list queries also use.
        disChannelDomain.setChannelType("0");
        disChannelDomain.setChannelSort("2");
        disChannelDomain.setProappCode(getProappCode(request));
        disChannelDomain.setMemberCode(userSession.getUserPcode());
        disChannelDomain.setMemberName(userSession.getUserName());
        UmUserinfoReDomainBean umUserinfo =userServiceRepository.getUserinfoByCode(userSession.getUserPcode(),tenantCode);
        disChannelDomain.setMemberMcode(userSession.getUserPcode());
        disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
        return disChannelServiceRepository.updateChannel(disChannelDomain);
    }


    /**
     * 增加新经销商渠道，并同时创建其渠道商品
     * @param request
     * @param disChannelDomainJson
     * @return
     */
    @RequestMapping(value = "saveDealerChannelNew.json", name = "更新经销商渠道")
    @ResponseBody
    public HtmlJsonReBean saveDealerChannelNew(HttpServletRequest request, String disChannelDomainJson){
        // Saves a dealer channel and then creates its goods record. The steps are: check for a
        // duplicate channelCode, save the channel, read the saved row back, then save a
        // DisDgoodsDomain built from that row. The reply is the channel save bean, or the first
        // error met along the way.
        if (null == disChannelDomainJson) {
            this.logger.error(CODE + ".saveDealerChannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // paramMap holds the request filters plus the fixed type and sort. It is reused for the
        // duplicate check and, once channelCode is added, for the read-back after saving.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType" , "0");
        paramMap.put("channelSort" , "2");
        DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson, DisChannelDomain.class);
        UserSession userSession = this.getUserSession(request);
        String tenantCode = this.getTenantCode(request);
        disChannelDomain.setTenantCode(tenantCode);
        disChannelDomain.setChannelType("0");
        disChannelDomain.setChannelSort("2");
        // Duplicate rule: any returned channel whose channelCode equals the new one rejects the
        // save. For example, an existing "D01" blocks a new "D01". Only rows returned by this
        // filtered, fuzzy query are compared.
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        if(ListUtil.isNotEmpty(disChannelReDomainSupQueryResult.getList())){
            for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
                if(disChannelReDomain.getChannelCode().equals(disChannelDomain.getChannelCode())){
                    this.logger.error(CODE + ".updateDealerChannelNew", "渠道编号重复");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道编号不能重复");
                }
            }
        }
        disChannelDomain.setProappCode(getProappCode(request));
        disChannelDomain.setMemberCode(userSession.getUserPcode());
        disChannelDomain.setMemberName(userSession.getUserName());
        UmUserinfoReDomainBean umUserinfo =userServiceRepository.getUserinfoByCode(userSession.getUserPcode(),tenantCode);
        disChannelDomain.setMemberMcode(userSession.getUserPcode());
        disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
        // A null or unsuccessful save bean is returned as is, and no goods record is created.
        HtmlJsonReBean disChannel = disChannelServiceRepository.saveChannel(disChannelDomain);
        if (null == disChannel || !disChannel.isSuccess()) {
            return disChannel;
        }
        // channelCode is added so the read-back targets the row just saved.
        paramMap.put("channelCode" , disChannelDomain.getChannelCode());
        SupQueryResult<DisChannelReDomain> disChannelResultList = disChannelServiceRepository.queryChannelPage(paramMap);
        DisChannelReDomain disChannelResult = null;
        if (null != disChannelResultList && ListUtil.isNotEmpty(disChannelResultList.getList())) {
            for (DisChannelReDomain disChannelReDomain : disChannelResultList.getList()) {
                // Takes the first row whose code matches exactly. When the new channel has no
                // code, the first row of any kind is taken.
                if (null == disChannelDomain.getChannelCode() || disChannelDomain.getChannelCode().equals(disChannelReDomain.getChannelCode())) {
                    disChannelResult = disChannelReDomain;
                    break;
                }
            }
        }
        // If no row is found after a successful save, the generic failure bean is returned and the
        // channel stays saved without a goods record.
        if (null == disChannelResult) {
            this.logger.error(CODE + ".saveDealerChannelNew", "channel not found");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
        this.logger.error(CODE + ".disChannelResult", disChannelResult);
        // The goods record copies id, code, name, sort, type and member fields from the stored
        // channel row rather than the parsed JSON, so it gets the stored channelId. The five
        // dgoods flags below are fixed to "1" and dgoodsPic to "3".
        DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
        disDgoodsDomain.setChannelId(disChannelResult.getChannelId());
        disDgoodsDomain.setChannelCode(disChannelResult.getChannelCode());
        disDgoodsDomain.setChannelName(disChannelResult.getChannelName());
        disDgoodsDomain.setChannelSort(disChannelResult.getChannelSort());
        disDgoodsDomain.setChannelType(disChannelResult.getChannelType());
        disDgoodsDomain.setMemberCode(disChannelResult.getMemberCode());
        disDgoodsDomain.setMemberName(disChannelResult.getMemberName());
        disDgoodsDomain.setMemberMcode(disChannelResult.getMemberMcode());
        disDgoodsDomain.setMemberMname(disChannelResult.getMemberMname());
        disDgoodsDomain.setDgoodsPut("1");
        disDgoodsDomain.setDgoodsUprice("1");
        disDgoodsDomain.setDgoodsEdit("1");
        disDgoodsDomain.setDgoodsUnum("1");
        disDgoodsDomain.setDgoodsSync("1");
        disDgoodsDomain.setDgoodsPic("3");
        disDgoodsDomain.setTenantCode(getTenantCode(request));
        // The goods save result does not affect the reply; the channel save bean is returned.
        disDgoodsServiceRepository.saveDgoods(disDgoodsDomain);
        return disChannel;
    }

    /**
     * 查询经销商渠道
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDealerChannelPage.json", name = "经销商渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryDealerChannelPage(HttpServletRequest request){
        // Lists channels with type "3" and sort "3", the pair that saveDealerChannel and
        // updateDealerChannel write.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType" , "3");
        paramMap.put("channelSort" , "3");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 查询经销商渠道
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDealerChannelPageNew.json", name = "经销商渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryDealerChannelPageNew(HttpServletRequest request){
        // Lists the newer dealer channels (type "0", sort "2"). Each row is enriched in place with
        // its goods records and with a count of its skuNo scope-list rows.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType" , "0");
        paramMap.put("channelSort" , "2");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        // A second map for the per-channel goods queries. It keeps tenant, order and fuzzy for
        // every row, while channelId, channelCode and dgoodsScopelistType change from row to row.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("order", true);
        map.put("fuzzy", true);
        map.put("tenantCode" , this.getTenantCode(request));
        if(ListUtil.isNotEmpty(disChannelReDomainSupQueryResult.getList())){
            for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
                // channelCode and dgoodsScopelistType from the previous row are removed first, so
                // the goods query filters on this row's channelId and the tenant only.
                map.remove("channelCode");
                map.remove("dgoodsScopelistType");
                map.put("channelId" , disChannelReDomain.getChannelId() );
                List<DisDgoodsDomain> disDgoodsDomain = disDgoodsServiceRepository.queryDgoodsPageNew(map).getList();
                // The scope-list query then also carries channelCode and type "skuNo", while
                // channelId is still set.
                map.put("channelCode" , disChannelReDomain.getChannelCode() );
                map.put("dgoodsScopelistType" , "skuNo" );
                List<DisDgoodsScopelistReDomain> disDgoodsDomain1 = disDgoodsServiceRepository.queryDgoodsScopelistPage(map).getList();
                // The returned list's size becomes dgoodsBm as text; three skuNo rows give "3".
                disChannelReDomain.setDgoodsBm(String.valueOf(disDgoodsDomain1.size()));
                disChannelReDomain.setDisDgoodsDomainList(disDgoodsDomain);
            }
        }
        return disChannelReDomainSupQueryResult;
    }

    /**
     * 删除经销商渠道
     * @param request
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "deleteDealerChannelByCode.json", name="删除经销商渠道")
    @ResponseBody
    public HtmlJsonReBean deleteDealerChannelByCode(HttpServletRequest request, String channelCode) {
        // Deletes by tenant and code together, so a code is resolved only within the caller's
        // tenant.
        if (StringUtils.isBlank(channelCode)) {
            this.logger.error(CODE + ".deleteDealerChannelByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disChannelServiceRepository.deleteChannelByCode(this.getTenantCode(request),channelCode);
    }

    /**
     * 添加经销商分页列表 - 下拉框
     * @param request
     * @return
     */
    @RequestMapping(value = "querySaveDealerChannelPage.json", name="查询渠道分页列表（添加经销商）")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> querySaveDealerChannelPage(HttpServletRequest request){
        // Uses the same type/sort pair "3"/"3" as queryDealerChannelPage, under a separate mapping
        // for the dealer drop-down.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType", "3");
        paramMap.put("channelSort", "3");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 非销售渠道比如国家渠道,用来取国家代码
     * @param request
     * @return
     */
    @RequestMapping(value = "querySaleChannelStr.json", name = "查询国家渠道")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> querySaleChannelStr(HttpServletRequest request){
        // Fixes channelSort "8", returns null when the map cannot be built, and adds no order or
        // fuzzy flag.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if(null==paramMap){
            return null;
        }
        paramMap.put("channelSort", "8");
        return disChannelServiceRepository.queryChannelPage(paramMap);
    }

    /**
     * 根据城市查询渠道
     */
    @RequestMapping(value = "queryDealerChannelByAreaId.json", name = "根据城市查询渠道")
    @ResponseBody
    public DisChannelReDomain queryDealerChannelByAreaId(HttpServletRequest request) {
        // Finds the first newer dealer channel (type "0", sort "2") whose city list contains the
        // request's areaId. Each channel is enriched with its goods and a resource-goods count
        // before its city list is checked.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType" , "0");
        paramMap.put("channelSort" , "2");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("order", true);
        map.put("fuzzy", true);
        map.put("tenantCode" , this.getTenantCode(request));
        if(ListUtil.isNotEmpty(disChannelReDomainSupQueryResult.getList())){
            for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
                map.remove("channelCode");
                map.put("channelId" , disChannelReDomain.getChannelId() );
                List<DisDgoodsDomain> disDgoodsDomain = disDgoodsServiceRepository.queryDgoodsPageNew(map).getList();
                map.put("channelCode" , disChannelReDomain.getChannelCode());
                // channelCode is written into paramMap itself, so the resource-goods query sees
                // the request filters, including areaId, plus this row's code. The value is
                // overwritten on the next row.
                paramMap.put("channelCode" , disChannelReDomain.getChannelCode());
                SupQueryResult<RsResourceGoodsReDomain> sResourceGoodsReDomain = disDgoodsServiceRepository.queryResourceGoodsPage(paramMap);
                // Here dgoodsBm counts resource-goods rows, not skuNo scope rows as in
                // queryDealerChannelPageNew.
                disChannelReDomain.setDgoodsBm(String.valueOf(sResourceGoodsReDomain.getList().size()));
                disChannelReDomain.setDisDgoodsDomainList(disDgoodsDomain);
                // channelMemname 中保存以逗号分隔的城市ID
                if(paramMap.get("areaId") != null && !"".equals(paramMap.get("areaId")) && disChannelReDomain.getChannelMemname() != null && !"".equals(disChannelReDomain.getChannelMemname()) ){
                    // Only the whole string is trimmed, not each item. "101,102 " splits into
                    // "101" and "102", so areaId "102" matches, but "101, 102" yields " 102",
                    // which does not. The areaId must be a String with the same text to be equal.
                    String[] areaIds = disChannelReDomain.getChannelMemname().trim().split(",");
                    for (String areaId : areaIds){
                        if(areaId.equals(paramMap.get("areaId"))){
                            // Returns the first channel in query order whose list contains the
                            // areaId; rows after it are not enriched. Without an areaId parameter
                            // nothing matches and the result is null.
                            return disChannelReDomain;
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * 根据城市查询渠道(新)
     */
    @RequestMapping(value = "queryDealerChannelByAreaIdNew.json", name = "根据城市查询渠道")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryDealerChannelByAreaIdNew(HttpServletRequest request) {
        // Works like queryDealerChannelByAreaId, but collects every matching channel into a new
        // result instead of returning the first one.
        Map<String, Object> paramMap = this.assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        paramMap.put("channelType" , "0");
        paramMap.put("channelSort" , "2");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("order", true);
        map.put("fuzzy", true);
        map.put("tenantCode" , this.getTenantCode(request));
        // A fresh result that receives only the matches. Nothing else from the channel query's
        // result is copied into it.
        SupQueryResult<DisChannelReDomain> result = new SupQueryResult<>();
        if(ListUtil.isNotEmpty(disChannelReDomainSupQueryResult.getList())){
            for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
                map.remove("channelCode");
                map.put("channelId" , disChannelReDomain.getChannelId() );
                List<DisDgoodsDomain> disDgoodsDomain = disDgoodsServiceRepository.queryDgoodsPageNew(map).getList();
                map.put("channelCode" , disChannelReDomain.getChannelCode());
                paramMap.put("channelCode" , disChannelReDomain.getChannelCode());
                SupQueryResult<RsResourceGoodsReDomain> sResourceGoodsReDomain = disDgoodsServiceRepository.queryResourceGoodsPage(paramMap);
                disChannelReDomain.setDgoodsBm(String.valueOf(sResourceGoodsReDomain.getList().size()));
                disChannelReDomain.setDisDgoodsDomainList(disDgoodsDomain);
                if(paramMap.get("areaId") != null && !"".equals(paramMap.get("areaId")) && disChannelReDomain.getChannelMemname() != null && !"".equals(disChannelReDomain.getChannelMemname()) ){
                    String[] areaIds = disChannelReDomain.getChannelMemname().trim().split(",");
                    for (String areaId : areaIds){
                        if(areaId.equals(paramMap.get("areaId"))){
                            // break stops scanning a channel's ids after its first hit. A channel
                            // listing "5,5" is therefore added once for areaId "5".
                            result.getList().add(disChannelReDomain);
                            break;
                        }
                    }
                }

            }
        }
        return result;
    }



    /**
     * Reads field key from the "DdFalgSetting-key" cache map through SupDisUtil.getMap, and
     * returns null only as the cache returns it.
     */
    public String getRedisValue(String key){
        String redisValue = SupDisUtil.getMap("DdFalgSetting-key", key);
        return redisValue;
    }
    /**
     * 从缓存 DdFalgSetting 中获取标签配置值
     * tenantCode 租户代码
     * flagSettingType 分类标签
     * flagSettingCode 标签编码
     */
    public String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode,String appmanageIcode){
        // Returns null when tenantCode, flagSettingType or flagSettingCode is blank.
        // appmanageIcode is not checked.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // The field is tenant, type+app code, and code+app code, joined by "-". Tenant "t1", type
        // "A", code "B" and app code "X" give "t1-AX-BX". A null app code is appended as the text
        // "null", giving "t1-Anull-Bnull".
        String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        String value = getRedisValue(field);
        return value;
    }

    /**
     * 判断是否已经配置京东VOP参数，未配置自动创建供应商启用，配置了自动加载参数
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelPageByJdVop.json", name = "查询销售渠道分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelReDomain> queryChannelPageByJdVop(HttpServletRequest request) throws Exception{
        // Lists the tenant's jdvop channel for the settings page. If none exists, it opens a
        // supplier user and returns one in-memory row instead of a stored channel. Each returned
        // row carries the configured username and, in place of its stored state, dataState 1 when
        // an OAuth token is cached.
        UserSession userSession = this.getUserSession(request);
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("channelCode", "jdvop");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);

        // channelCode is removed before the config query, so config rows are filtered only by the
        // other request parameters.
        paramMap.remove("channelCode");

        // Placeholder kept when no "username" config row exists. If several rows match, the last
        // one in the list wins.
        String username = "未配置";
        SupQueryResult<DisChannelConfigReDomain> disChannelConfigReDomainSupQueryResult =  disChannelServiceRepository.queryChannelConfigPage(paramMap);
        if(null!=disChannelConfigReDomainSupQueryResult && ListUtil.isNotEmpty(disChannelConfigReDomainSupQueryResult.getList())){
            List<DisChannelConfigReDomain> list = disChannelConfigReDomainSupQueryResult.getList();
            for (DisChannelConfigReDomain disChannelConfigReDomain : list) {
                if("username".equals(disChannelConfigReDomain.getChannelConfigKey())){
                    username =disChannelConfigReDomain.getChannelConfigValue();
                }
            }
        }

        // No jdvop channel: a user with the fixed supplier name is looked up, and an existing one
        // throws. Otherwise the user is opened with the fields below.
        if(ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())){
            List<DisChannelReDomain> disChannelReDomains = new ArrayList<>();
            logger.error("queryChannelPageByJdVop----->无渠道配置，正在创建京东VOP");
            UmUserReDomainBean userByName = userServiceRepository.getUserByName("京东VOP",tenantCode);
            if(null!=userByName){
                logger.error("vop用户已存在");
                throw  new Exception("vop用户已存在");
            }else {
                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                // The new user is a supplier (userinfoQuality "supplier") whose parent is the
                // logged-in user and whose dis channel code is "jdvop". The numeric type, level
                // and user type are passed as literals.
                umUserDomainBean.setUserinfoType(2);
                umUserDomainBean.setUserinfoLevel(0);
                umUserDomainBean.setUserinfoCompname("京东VOP");
                umUserDomainBean.setUserName("京东VOP");
                umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
                umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
                umUserDomainBean.setTenantCode(tenantCode);
                umUserDomainBean.setUserType(0);
                umUserDomainBean.setUserinfoQuality("supplier");
                umUserDomainBean.setUserinfoDischannelcode("jdvop");
                umUserDomainBean.setUserinfoDischannelname("京东VOP");
                HtmlJsonReBean htmlJsonReBean = userServiceRepository.sendOpenUserinfo(umUserDomainBean);
                // The returned row is built in memory with dataState 0 and the username found
                // above; it is not read from storage.
                DisChannelReDomain disChannelReDomain = new DisChannelReDomain();
                disChannelReDomain.setChannelCode("jdvop");
                disChannelReDomain.setMemberMname("京东VOP");
                disChannelReDomain.setDataState(0);
                disChannelReDomain.setUsername(username);
                disChannelReDomains.add(disChannelReDomain);
                // The row is placed into the result only when opening the user succeeded. A
                // failure throws, so this path never returns an empty list.
                if(htmlJsonReBean.isSuccess()){
                    disChannelReDomainSupQueryResult.setList(disChannelReDomains);
                }else {
                    throw new Exception("vop用户创建失败");
                }
                return disChannelReDomainSupQueryResult;
            }
        }else {
            List<DisChannelReDomain> list = disChannelReDomainSupQueryResult.getList();
            // For existing channels, dataState becomes 1 in the reply when a non-blank token is
            // cached in "DisOauthToken-channelCode" under channelCode-memberCcode-tenantCode, for
            // example "jdvop-m1-t1". Otherwise the stored state is kept. Every row gets the
            // username.
            for (DisChannelReDomain disChannelReDomain : list) {
                String channelCode = disChannelReDomain.getChannelCode();
                String memberCode = disChannelReDomain.getMemberCcode();
                String tokenStr = SupDisUtil.getRemotMap("DisOauthToken-channelCode", channelCode+"-"+memberCode+"-"+tenantCode);
                if(StringUtils.isNotBlank(tokenStr)){
                    disChannelReDomain.setDataState(1);
                }
                disChannelReDomain.setUsername(username);
            }
            return disChannelReDomainSupQueryResult;
        }
    }

    /**
     * 获取京东vop配置
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelConfigPageByJdvop.json", name = "获取京东vop配置")
    @ResponseBody
    public SupQueryResult<DisChannelConfigReDomain> queryChannelConfigPageByJdvop(HttpServletRequest request) {
        // Returns the jdvop config rows with redirect_uri shown as a derived address. If there are
        // no rows, a single derived redirect_uri row is returned. If the tenant has no jdvop
        // channel, the reply is null.
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("channelCode", "jdvop");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        if(null!=disChannelReDomainSupQueryResult&&!ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
            DisChannelReDomain disChannelReDomain = disChannelReDomainSupQueryResult.getList().get(0);
            // channelCode "jdvop" stays in paramMap for this config query, unlike
            // queryChannelPageByJdVop, which removes it.
            SupQueryResult<DisChannelConfigReDomain> disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
            if(ListUtil.isNotEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                List<DisChannelConfigReDomain> list  = disChannelConfigReDomainSupQueryResult.getList();
                for (DisChannelConfigReDomain disChannelConfigReDomain : list) {
                    // Only redirect_uri rows are rewritten, and only in the returned objects; this
                    // method writes nothing back to storage.
                    if("redirect_uri".equals(disChannelConfigReDomain.getChannelConfigKey())){
                        String re_url = "";
                        // The environment record is cached under field tenantCode + "-001", for
                        // example "t1-001", and parsed from JSON into TmProappEnvDomain.
                        String code = tenantCode+ "-001";
                        String json = SupDisUtil.getMap("TmProappEnv-tenant-ProappCode",code);
                        TmProappEnvDomain tmProappEnvDomain=JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvDomain.class);
                        String proappEnvDomain = tmProappEnvDomain.getProappEnvDomain();
                        logger.error("------------>"+proappEnvDomain);
                        if(StringUtils.isNotBlank(proappEnvDomain)){
                            re_url = "https://"+proappEnvDomain+"/laserDis/http/get/dis/jdvop/"+disChannelReDomain.getMemberCcode()+"/"+tenantCode;
                        }
                        disChannelConfigReDomain.setChannelConfigValue(re_url);

                    }
                }
            }else {
                // With no config rows, one redirect_uri row with the same derived address is put
                // into the query's own result object.
                List<DisChannelConfigReDomain> disChannelConfigReDomains = new ArrayList<>();
                DisChannelConfigReDomain disChannelConfigReDomain = new DisChannelConfigReDomain();
                String re_url = "";
                disChannelConfigReDomain.setChannelConfigKey("redirect_uri");
                String code = tenantCode+ "-001";
                String json = SupDisUtil.getMap("TmProappEnv-tenant-ProappCode",code);
                TmProappEnvDomain tmProappEnvDomain=JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvDomain.class);
                String proappEnvDomain = tmProappEnvDomain.getProappEnvDomain();
                logger.error("------------>"+proappEnvDomain);
                if(StringUtils.isNotBlank(proappEnvDomain)){
                    re_url = "https://"+proappEnvDomain+"/laserDis/http/get/dis/jdvop/"+disChannelReDomain.getMemberCcode()+"/"+tenantCode;
                }
                disChannelConfigReDomain.setChannelConfigValue(re_url);
                disChannelConfigReDomains.add(disChannelConfigReDomain);
                disChannelConfigReDomainSupQueryResult.setList(disChannelConfigReDomains);
            }
            return disChannelConfigReDomainSupQueryResult;

        }
        // A tenant without a jdvop channel gets a null body.
        return null;
    }

    /**
     * 获取京东vop回调地址
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getRedirectUri.json", name = "获取回调地址")
    @ResponseBody
    public HtmlJsonReBean getRedirectUri(HttpServletRequest request) {
        // Derives the address the same way as the config page, from the first jdvop channel's
        // memberCcode and the "-001" environment record.
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("channelCode", "jdvop");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        if(null!=disChannelReDomainSupQueryResult&&!ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
            DisChannelReDomain disChannelReDomain = disChannelReDomainSupQueryResult.getList().get(0);
            String re_url = "";
            String code = tenantCode+ "-001";
            String json = SupDisUtil.getMap("TmProappEnv-tenant-ProappCode",code);
            TmProappEnvDomain tmProappEnvDomain=JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvDomain.class);
            String proappEnvDomain = tmProappEnvDomain.getProappEnvDomain();
            logger.error("------------>"+proappEnvDomain);
            if(StringUtils.isNotBlank(proappEnvDomain)){
                re_url = "https://"+proappEnvDomain+"/laserDis/http/get/dis/jdvop/"+disChannelReDomain.getMemberCcode()+"/"+tenantCode;
            }
            // The address is the success payload, possibly an empty string when the domain is
            // blank.
            return new HtmlJsonReBean(re_url);
        }
        // Without a jdvop channel, the bean carries the code "error" and a message asking the user
        // to contact an administrator.
        return new HtmlJsonReBean("error","无京东VOP渠道，请联系管理员!");
    }

    /**
     * 添加更新JDVOP配置
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveChannelConfigPageByJdvop.json", name = "添加更新JDVOP配置")
    @ResponseBody
    public HtmlJsonReBean saveChannelConfigPageByJdvop(HttpServletRequest request, DisChannelConfigInDomain disChannelConfigInDomain) {
        // Saves the jdvop credentials and fills in the fixed endpoint rows. New rows are queued in
        // addDisChannelConfigDomains and inserted in one batch at the end, while existing rows are
        // updated one by one as they are met. It then ensures a dictionary row for the channel's
        // memberCcode and reloads three caches asynchronously.
        List<DisChannelConfigDomain> addDisChannelConfigDomains = new ArrayList<>();
        Map<String, Object> paramMap  = this.assemMapParam(request);
        paramMap.put("channelCode", "jdvop");
        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(paramMap);
        if(null!=disChannelReDomainSupQueryResult&&!ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
            DisChannelReDomain disChannelReDomain = disChannelReDomainSupQueryResult.getList().get(0);
            SupQueryResult<DisChannelConfigReDomain> disChannelConfigReDomainSupQueryResult = null;
            HtmlJsonReBean htmlJsonReBean = null;
            // Rule for each user-supplied key: a blank value leaves the key alone. Otherwise the
            // row is looked up by channelConfigKey; a missing row is queued for the batch insert,
            // and the first existing row is updated at once.
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getKey())){
                // paramMap is shared across lookups, so each one overwrites channelConfigKey,
                // while channelCode "jdvop" and the request filters stay set throughout.
                paramMap.put("channelConfigKey", "key");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增key-------->"+disChannelConfigInDomain.getKey());
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    // Assigned channelConfigCode values are jdvop01 to jdvop06 for key, secret,
                    // username, password, rsa_key and rsa_public, and jdvop205 for userinvCode.
                    disChannelConfigDomain.setChannelConfigCode("jdvop01");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("key");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getKey());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改key-------->"+disChannelConfigInDomain.getKey());
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getKey());
                    // htmlJsonReBean is reassigned by each update and by the batch save, so the
                    // reply reflects only the last of these calls.
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getSecret())){
                paramMap.put("channelConfigKey", "secret");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增secret-------->");
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    disChannelConfigDomain.setChannelConfigCode("jdvop02");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("secret");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getSecret());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改secret-------->");
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getSecret());
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getUsername())){
                paramMap.put("channelConfigKey", "username");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增username-------->"+disChannelConfigInDomain.getUsername());
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    disChannelConfigDomain.setChannelConfigCode("jdvop03");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("username");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getUsername());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改username-------->"+disChannelConfigInDomain.getUsername());
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getUsername());
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getPassword())){
                paramMap.put("channelConfigKey", "password");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增password-------->");
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    disChannelConfigDomain.setChannelConfigCode("jdvop04");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("password");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getPassword());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改password-------->");
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getPassword());
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getRsa_key())){
                paramMap.put("channelConfigKey", "rsa_key");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增rsa_key-------->");
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    disChannelConfigDomain.setChannelConfigCode("jdvop05");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("rsa_key");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getRsa_key());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改rsa_key-------->");
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getRsa_key());
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getRsa_public())){
                paramMap.put("channelConfigKey", "rsa_public");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增rsa_public-------->"+disChannelConfigInDomain.getRsa_public());
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    disChannelConfigDomain.setChannelConfigCode("jdvop06");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("rsa_public");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getRsa_public());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改rsa_public-------->"+disChannelConfigInDomain.getRsa_public());
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getRsa_public());
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }

            // host
            paramMap.put("channelConfigKey", "host");
            // host, serviceUrl, redirect_uri and ophost are added with fixed values whenever they
            // are missing, whether or not the request supplied anything. Existing rows for these
            // keys are not changed here.
            disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
            if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                logger.error("新增host-------->");
                DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                disChannelConfigDomain.setChannelCode("jdvop");
                disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain.setChannelApiCode("all");
                disChannelConfigDomain.setChannelConfigCode("jdvop07");
                disChannelConfigDomain.setChannelConfigScope("PRO");
                disChannelConfigDomain.setChannelConfigKey("host");
                disChannelConfigDomain.setChannelConfigValue("https://open-oauth.jd.com");
                disChannelConfigDomain.setChannelConfigShow("0");
                disChannelConfigDomain.setChannelConfigType("0");
                disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                addDisChannelConfigDomains.add(disChannelConfigDomain);
            }

            // serviceUrl
            paramMap.put("channelConfigKey", "serviceUrl");
            // serviceUrl is checked once. When it is missing, three rows are queued, one per API
            // code (getUrl, getToken, reflashToken) with codes jdvop101, jdvop201 and jdvop203,
            // each value holding a {host} placeholder. If any serviceUrl row exists, none of the
            // three is added.
            disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
            if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                logger.error("新增serviceUrl-------->");
                DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                disChannelConfigDomain.setChannelCode("jdvop");
                disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain.setChannelApiCode("cmc.disOauth.getUrl");
                disChannelConfigDomain.setChannelConfigCode("jdvop101");
                disChannelConfigDomain.setChannelConfigScope("PRO");
                disChannelConfigDomain.setChannelConfigKey("serviceUrl");
                disChannelConfigDomain.setChannelConfigValue("{host}/oauth2/authorizeForVOP");
                disChannelConfigDomain.setChannelConfigShow("0");
                disChannelConfigDomain.setChannelConfigType("0");
                disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                addDisChannelConfigDomains.add(disChannelConfigDomain);
                //getToken
                DisChannelConfigDomain disChannelConfigDomain1 = new DisChannelConfigDomain();
                // The getToken row shares the key "serviceUrl" with the getUrl row and differs in
                // its channelApiCode and value.
                disChannelConfigDomain1.setChannelCode("jdvop");
                disChannelConfigDomain1.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain1.setChannelApiCode("cmc.disOauth.getToken");
                disChannelConfigDomain1.setChannelConfigCode("jdvop201");
                disChannelConfigDomain1.setChannelConfigScope("PRO");
                disChannelConfigDomain1.setChannelConfigKey("serviceUrl");
                disChannelConfigDomain1.setChannelConfigValue("{host}/oauth2/access_token");
                disChannelConfigDomain1.setChannelConfigShow("0");
                disChannelConfigDomain1.setChannelConfigType("0");
                disChannelConfigDomain1.setTenantCode(this.getTenantCode(request));

                //reflashToken
                DisChannelConfigDomain disChannelConfigDomain2 = new DisChannelConfigDomain();
                disChannelConfigDomain2.setChannelCode("jdvop");
                disChannelConfigDomain2.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain2.setChannelApiCode("cmc.disOauth.reflashToken");
                disChannelConfigDomain2.setChannelConfigCode("jdvop203");
                disChannelConfigDomain2.setChannelConfigScope("PRO");
                disChannelConfigDomain2.setChannelConfigKey("serviceUrl");
                disChannelConfigDomain2.setChannelConfigValue("{host}/oauth2/refresh_token");
                disChannelConfigDomain2.setChannelConfigShow("0");
                disChannelConfigDomain2.setChannelConfigType("0");
                disChannelConfigDomain2.setTenantCode(this.getTenantCode(request));


                addDisChannelConfigDomains.add(disChannelConfigDomain1);
                addDisChannelConfigDomains.add(disChannelConfigDomain2);
            }

            // redirect_uri
            paramMap.put("channelConfigKey", "redirect_uri");
            // Likewise, two redirect_uri rows (jdvop102 for getUrl, jdvop202 for getToken) are
            // queued only when no redirect_uri row exists. Their values hold brace placeholders
            // rather than a resolved address.
            disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
            if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                logger.error("新增redirect_uri-------->");
                DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                disChannelConfigDomain.setChannelCode("jdvop");
                disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain.setChannelApiCode("cmc.disOauth.getUrl");
                disChannelConfigDomain.setChannelConfigCode("jdvop102");
                disChannelConfigDomain.setChannelConfigScope("PRO");
                disChannelConfigDomain.setChannelConfigKey("redirect_uri");
                disChannelConfigDomain.setChannelConfigValue("https://{{tenantCode}-001}/laserDis/http/get/dis/{channelCode}/{memberCode}/{tenantCode}");
                disChannelConfigDomain.setChannelConfigShow("0");
                disChannelConfigDomain.setChannelConfigType("0");
                disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                addDisChannelConfigDomains.add(disChannelConfigDomain);

                DisChannelConfigDomain disChannelConfigDomain1 = new DisChannelConfigDomain();
                disChannelConfigDomain1.setChannelCode("jdvop");
                disChannelConfigDomain1.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain1.setChannelApiCode("cmc.disOauth.getToken");
                disChannelConfigDomain1.setChannelConfigCode("jdvop202");
                disChannelConfigDomain1.setChannelConfigScope("PRO");
                disChannelConfigDomain1.setChannelConfigKey("redirect_uri");
                disChannelConfigDomain1.setChannelConfigValue("https://{{tenantCode}-001}/");
                disChannelConfigDomain1.setChannelConfigShow("0");
                disChannelConfigDomain1.setChannelConfigType("0");
                disChannelConfigDomain1.setTenantCode(this.getTenantCode(request));
                addDisChannelConfigDomains.add(disChannelConfigDomain1);
            }

            // ophost
            paramMap.put("channelConfigKey", "ophost");
            // ophost (jdvop204) applies to every API code and is added only when missing.
            disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
            if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                logger.error("新增ophost-------->");
                DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                disChannelConfigDomain.setChannelCode("jdvop");
                disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                disChannelConfigDomain.setChannelApiCode("all");
                disChannelConfigDomain.setChannelConfigCode("jdvop204");
                disChannelConfigDomain.setChannelConfigScope("PRO");
                disChannelConfigDomain.setChannelConfigKey("ophost");
                disChannelConfigDomain.setChannelConfigValue("http://api.jd.com/routerjson");
                disChannelConfigDomain.setChannelConfigShow("0");
                disChannelConfigDomain.setChannelConfigType("0");
                disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                addDisChannelConfigDomains.add(disChannelConfigDomain);
            }

            // userinvCode
            if(StringUtils.isNotBlank(disChannelConfigInDomain.getUserinvCode())){
                // Checked after the fixed defaults, but it follows the same insert-or-update rule
                // as the first six keys.
                paramMap.put("channelConfigKey", "userinvCode");
                disChannelConfigReDomainSupQueryResult = disChannelServiceRepository.queryChannelConfigPage(paramMap);
                if(ListUtil.isEmpty(disChannelConfigReDomainSupQueryResult.getList())){
                    logger.error("新增userinvCode-------->"+disChannelConfigInDomain.getUserinvCode());
                    DisChannelConfigDomain disChannelConfigDomain = new DisChannelConfigDomain();
                    disChannelConfigDomain.setChannelCode("jdvop");
                    disChannelConfigDomain.setChannelName(disChannelReDomain.getChannelName());
                    disChannelConfigDomain.setChannelApiCode("all");
                    disChannelConfigDomain.setChannelConfigCode("jdvop205");
                    disChannelConfigDomain.setChannelConfigScope("PRO");
                    disChannelConfigDomain.setChannelConfigKey("userinvCode");
                    disChannelConfigDomain.setChannelConfigValue(disChannelConfigInDomain.getUserinvCode());
                    disChannelConfigDomain.setChannelConfigShow("0");
                    disChannelConfigDomain.setChannelConfigType("0");
                    disChannelConfigDomain.setTenantCode(this.getTenantCode(request));
                    addDisChannelConfigDomains.add(disChannelConfigDomain);
                }else{
                    logger.error("修改userinvCode-------->"+disChannelConfigInDomain.getUserinvCode());
                    DisChannelConfigReDomain disChannelConfigReDomain = disChannelConfigReDomainSupQueryResult.getList().get(0);
                    disChannelConfigReDomain.setChannelConfigValue(disChannelConfigInDomain.getUserinvCode());
                    htmlJsonReBean = disChannelServiceRepository.updateChannelConfig(disChannelConfigReDomain);
                }
            }

            // All queued rows are stored in one saveChannelConfigBatch call after the updates.
            // With nothing queued and no update made, htmlJsonReBean stays null.
            if(ListUtil.isNotEmpty(addDisChannelConfigDomains)){
                logger.error("新增京东VOP配置！！！=======================size---->"+addDisChannelConfigDomains.size());
                htmlJsonReBean = disChannelServiceRepository.saveChannelConfigBatch(addDisChannelConfigDomains);
            }

            HashMap<String, Object> map = new HashMap<>();
            String tenantCode = this.getTenantCode(request);
            map.put("tenantCode",tenantCode);
            map.put("channelCode","jdvop");
            map.put("dictionaryValue",disChannelReDomain.getMemberCcode());
            // The dictionary lookup filters on tenant, channelCode "jdvop" and the channel's
            // memberCcode as dictionaryValue.
            SupQueryResult<DisDictionaryReDomain> disDictionaryReDomainSupQueryResult =  disDictionaryServiceRepository.queryDictionaryPage(map);
            // The entry is added only when the query returns a non-null, empty list; a null result
            // skips it. Both value fields take the memberCcode, and the tenant comes from the
            // channel row.
            if(null!=disDictionaryReDomainSupQueryResult&&ListUtil.isEmpty(disDictionaryReDomainSupQueryResult.getList())){
                DisDictionaryDomain disDictionaryDomain = new DisDictionaryDomain();
                disDictionaryDomain.setDictionaryCode("1156");
                disDictionaryDomain.setDictionaryType("UmUserinfo");
                disDictionaryDomain.setChannelCode("jdvop");
                disDictionaryDomain.setChannelName(disChannelReDomain.getChannelName());
                disDictionaryDomain.setDictionaryName("京东");
                disDictionaryDomain.setDictionaryGoods("userinfoCode");
                disDictionaryDomain.setDictionaryDisgoods("shopId");
                disDictionaryDomain.setDictionaryValue(disChannelReDomain.getMemberCcode());
                disDictionaryDomain.setDictionaryBvalue(disChannelReDomain.getMemberCcode());
                disDictionaryDomain.setTenantCode(disChannelReDomain.getTenantCode());
                disDictionaryServiceRepository.saveDictionary(disDictionaryDomain);
            }
            // 异步刷新渠道、字典、渠道商品缓存
            new Thread(new Runnable(){
                @Override
                public void run() {
                    // The reloads run on a new thread started for each call, so the reply can be
                    // sent before the channel, dictionary and goods caches are refreshed. An
                    // exception there does not reach the caller.
                    disChannelServiceRepository.queryChannelLoadCache();
                    disDictionaryServiceRepository.queryDictionaryLoadCache();
                    disDgoodsServiceRepository.queryDgoodLoadCache();
                }
            }).start();
            return htmlJsonReBean;
        }
        // Without a jdvop channel, the reply is the "error" bean, and no config, dictionary or
        // cache work is done.
        return new HtmlJsonReBean("error","无京东VOP渠道，请联系管理员!");
    }

}
