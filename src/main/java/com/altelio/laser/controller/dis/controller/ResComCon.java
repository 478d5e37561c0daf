/*
 * Gives channel controllers three helpers that load reference data for a tenant and channel.
 * copyChannel copies a channel's name and member fields onto a price definition, getRsClasstree
 * builds a category tree and indexes it by parent and child name, and getRsBrandAll maps brand
 * names to codes. Each helper fills an argument passed in instead of returning a value, and
 * returns quietly on missing input or an empty query result, so callers must check whether
 * anything was added.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.facade.dis.domain.DisChannelReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsBrandReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsBrandServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsClasstreeServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 渠道资源公共控制器：渠道信息、商品分类、品牌
 */
public abstract class ResComCon extends SpringmvcController {

    private static final String CODE = "dis.ResComCon";

    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;
    @Autowired
    private RsClasstreeServiceRepository rsClasstreeServiceRepository;
    @Autowired
    private RsBrandServiceRepository rsBrandServiceRepository;

    /**
     * 把渠道的名称和商户信息带到渠道价格定义上
     *
     * @param disDpriceDomain 渠道价格定义
     * @param channelCode     渠道代码
     * @param tenantCode      租户
     */
    protected void copyChannel(DisDpriceDomain disDpriceDomain, String channelCode, String tenantCode) {
        // All three inputs are required; a blank code or tenant leaves the domain untouched.
        if (null == disDpriceDomain || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        DisChannelReDomain disChannelReDomain = disChannelServiceRepository.getChannelByCode(tenantCode, channelCode);
        if (null == disChannelReDomain) {
            // An unknown channel is logged with both codes, and the domain stays unchanged.
            logger.error(CODE + ".copyChannel", "channel is null:" + channelCode + "-" + tenantCode);
            return;
        }
        // Overwrites the five fields even when the channel's values are null.
        disDpriceDomain.setChannelName(disChannelReDomain.getChannelName());
        disDpriceDomain.setMemberCode(disChannelReDomain.getMemberCode());
        disDpriceDomain.setMemberName(disChannelReDomain.getMemberName());
        disDpriceDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
        disDpriceDomain.setMemberMname(disChannelReDomain.getMemberMname());
    }

    /**
     * 取商品分类树，按“上级分类名称-分类名称”放入classtreeMap（一级分类的上级名称为null）
     *
     * @param classtreeParentcode 上级分类代码，为空时取全部
     * @param channelCode         渠道代码
     * @param tenantCode          租户
     * @param classtreeMap        结果
     */
    protected void getRsClasstree(String classtreeParentcode, String channelCode, String tenantCode, Map<String, RsClassBean> classtreeMap) {
        if (null == classtreeMap || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        // channelCode is put even when null or blank, unlike the optional parent code below.
        map.put("channelCode", channelCode);
        // With no parent code, no parent condition is added to the query.
        if (StringUtils.isNotBlank(classtreeParentcode)) {
            map.put("classtreeParentcode", classtreeParentcode);
        }
        // A single call with no page or rows keys set; only the list it returns is used to build
        // the tree.
        SupQueryResult<RsClasstreeReDomain> result = rsClasstreeServiceRepository.queryClasstreePage(map);
        if (null == result || ListUtil.isEmpty(result.getList())) {
            return;
        }
        Map<String, RsClassBean> codeMap = new HashMap<>();
        for (RsClasstreeReDomain rsClasstreeReDomain : result.getList()) {
            RsClassBean rsClassBean = new RsClassBean();
            rsClassBean.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
            rsClassBean.setClasstreeName(rsClasstreeReDomain.getClasstreeName());
            rsClassBean.setClasstreeParentcode(rsClasstreeReDomain.getClasstreeParentcode());
            // Keyed by code, so a duplicate code keeps the last node read.
            codeMap.put(rsClassBean.getClasstreeCode(), rsClassBean);
        }
        for (RsClassBean rsClassBean : codeMap.values()) {
            // Parents are looked up only among this result, so a node whose parent was not
            // returned is treated as top level.
            RsClassBean parent = codeMap.get(rsClassBean.getClasstreeParentcode());
            if (null != parent) {
                // Child lists are created lazily, so leaf nodes keep a null childList.
                if (null == parent.getChildList()) {
                    parent.setChildList(new ArrayList<>());
                }
                parent.getChildList().add(rsClassBean);
            }
            String parentName = null == parent ? null : parent.getClasstreeName();
            // For example, parent "Tools" with child "Drills" gives key "Tools-Drills", and a
            // top-level "Drills" gives "null-Drills" because concatenation prints null. If two
            // nodes produce the same key, the one visited later in HashMap order replaces the
            // earlier.
            classtreeMap.put(parentName + "-" + rsClassBean.getClasstreeName(), rsClassBean);
        }
    }

    /**
     * 取租户全部品牌，按品牌名称放入brandMap（值为品牌代码）
     *
     * @param channelCode 渠道代码
     * @param tenantCode  租户
     * @param brandMap    结果
     */
    protected void getRsBrandAll(String channelCode, String tenantCode, Map<String, String> brandMap) {
        if (null == brandMap || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        // Like the category query, this is a single call with no paging keys.
        SupQueryResult<RsBrandReDomain> result = rsBrandServiceRepository.queryBrandPage(map);
        if (null == result || ListUtil.isEmpty(result.getList())) {
            return;
        }
        List<RsBrandReDomain> list = result.getList();
        for (RsBrandReDomain rsBrandReDomain : list) {
            // A duplicate brand name keeps the last code read, and a null name becomes a null key,
            // which only some Map types accept.
            brandMap.put(rsBrandReDomain.getBrandName(), rsBrandReDomain.getBrandCode());
        }
    }
}
