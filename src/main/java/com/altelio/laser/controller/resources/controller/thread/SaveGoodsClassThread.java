/*
 * Rebuilds the distributed cache that maps goods-class codes to the classtree codes of their
 * third-level descendants. With key "all" it refreshes the one channel and tenant given to the
 * constructor. With key "init" it repeats the same rebuild for each channel returned by the
 * channel repository. Each rebuild deletes the old entry, loads the classes that are not hidden,
 * links them into a tree through the recursive getChild, and writes a flat map under one key per
 * channel and tenant. Any other key makes run do nothing, and start runs the work on a new thread.
 */
package com.altelio.laser.controller.resources.controller.thread;

import com.altelio.laser.controller.facade.dis.domain.DisChannelReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsClassServiceRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SaveGoodsClassThread implements Runnable {
    private final String channelCode;
    private final String tenantCode;
    /**
     * Prefix of the cache key. The full key joins this prefix, the channel code and the tenant
     * code with "-", so channel C1 and tenant T1 give goodsClasscache-C1-T1.
     */
    private String cacheKey = "goodsClasscache";
    /**
     * Selects the branch in run: "all" rebuilds only channelCode and tenantCode, "init" rebuilds
     * each channel from the channel repository, and any other value does nothing.
     */
    private final String key;
    /**
     * Read only in the "init" branch, so it is never touched when key is "all".
     */
    private final DisChannelServiceRepository disChannelServiceRepository;
    private final RsGoodsClassServiceRepository rsGoodsClassServiceRepository;
    private final SupperLogUtil logger = new SupperLogUtil(getClass());

    public SaveGoodsClassThread(String channelCode, String tenantCode, RsGoodsClassServiceRepository rsGoodsClassServiceRepository,
                                String key, DisChannelServiceRepository disChannelServiceRepository) {
        this.channelCode = channelCode;
        this.rsGoodsClassServiceRepository = rsGoodsClassServiceRepository;
        this.tenantCode = tenantCode;
        this.key = key;
        this.disChannelServiceRepository = disChannelServiceRepository;
    }

    @Override
    public void run() {
        if ("all".equals(key)) {
            logger.error("SaveGoodsClassThread-添加分类缓存---start- " + key + " -cache");
            // The check runs before the delete, so a blank channel code or a missing repository
            // leaves the existing cache entry untouched; tenantCode is not checked.
            if (StringUtils.isBlank(channelCode) || null == rsGoodsClassServiceRepository) {
                logger.error("SaveGoodsClassThread-----param", channelCode + "---" + rsGoodsClassServiceRepository);
                return;
            }
            // The old entry is removed before the query. If the query then returns nothing, the
            // method returns and the channel has no cache entry until the next rebuild.
            SupDisUtil.del(cacheKey + "-" + channelCode + "-"+tenantCode);
            Map<String, Object> param = new HashMap<>();
            param.put("tenantCode", tenantCode);
            param.put("channelCode", channelCode);
            // Only classes with goodsClassHide "0" are loaded. A visible class whose parent is
            // hidden never links to a root, so it is left out of the tree.
            param.put("goodsClassHide", "0");
            SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassServiceRepository.queryGoodsClassPage(param);
            if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size()<=0 ) {
                logger.error("SaveGoodsClassThread.getClasstreeLastMain.reDomainSupQueryResult", param.toString());
                return;
            }
            List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
            List<RsGoodsClassReDomain> rootClass = new ArrayList<>();
            List<RsGoodsClassReDomain> chirdlist= new ArrayList<>();
            for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
                // Results are filtered again by channel code. Parent code "-1" marks a root, and
                // every other class of the channel becomes a candidate that getChild searches.
                if (rsClasstreeReDomain.getGoodsClassParentcode().equals("-1") && channelCode.equals(rsClasstreeReDomain.getChannelCode())) {
                    rootClass.add(rsClasstreeReDomain);
                } else {
                    if (channelCode.equals(rsClasstreeReDomain.getChannelCode())) {
                        chirdlist.add(rsClasstreeReDomain);
                    }
                }
            }
            // getChild sets childList on every descendant as well, so after this loop each class
            // under a root has its children linked, or null when it has none.
            for (RsGoodsClassReDomain rsGoodsClassReDomain : rootClass) {
                List<RsGoodsClassReDomain> childList=getChild(rsGoodsClassReDomain.getGoodsClassCode(),chirdlist);
                rsGoodsClassReDomain.setChildList(childList);
            }
            // Each root and second-level class maps to the comma-joined classtree codes of its third-level classes
            Map<String,String> cacheMap= new HashMap<>();
            for (RsGoodsClassReDomain root:
                    rootClass) {
                StringBuffer firstCache = new StringBuffer();
                List<RsGoodsClassReDomain> secondClasses = root.getChildList();
                // A root with no second-level classes gets no map entry, while a root whose
                // second-level classes all lack children is still stored with an empty string.
                if(ListUtil.isEmpty(secondClasses)){
                    continue;
                }
                for (RsGoodsClassReDomain secondClass:
                        secondClasses) {
                    StringBuffer secondCache = new StringBuffer();
                    // Only three levels are read here; deeper classes are linked by getChild but
                    // never reach the map.
                    List<RsGoodsClassReDomain> thirdClasses =secondClass.getChildList();
                    if(ListUtil.isEmpty(thirdClasses)){
                        continue;
                    }
                    // i counts the thirds from 1, so a comma follows every code except the last.
                    // With three thirds, commas come after the first and the second.
                    int i = 1;
                    // A comma goes into the root string only when it already holds codes, so a
                    // skipped second-level class leaves no empty slot.
                    if(firstCache.length()>0){
                        firstCache.append(",");
                    }
                    for(RsGoodsClassReDomain thirdClass:
                            thirdClasses){
                        cacheMap.put(secondClass.getGoodsClassCode()+"-"+tenantCode,thirdClass.getClasstreeCode());
                        firstCache.append(thirdClass.getClasstreeCode());
                        secondCache.append(thirdClass.getClasstreeCode());
                        if(i<thirdClasses.size()) {
                            firstCache.append(",");
                            secondCache.append(",");
                        }
                        i++;
                    }
                    // Example for tenant t: second-level S1 with thirds whose classtree codes are
                    // A and B, and S2 with C, give S1-t → "A,B", S2-t → "C" and root R-t →
                    // "A,B,C".
                    cacheMap.put(secondClass.getGoodsClassCode()+"-"+tenantCode,secondCache.toString());
                }
                // The root's string is built from every second-level class in turn. The separator
                // is added between thirds and between groups of different second-level classes.
                cacheMap.put(root.getGoodsClassCode()+"-"+tenantCode,firstCache.toString());
            }
            // The map is written only after every root is processed, so an exception while
            // building it leaves the entry deleted.
            SupDisUtil.setMap(cacheKey + "-" + channelCode + "-"+tenantCode,cacheMap);
            logger.error("SaveGoodsClassThread-添加分类缓存---end- " + key + " -cache");

        } else if ("init".equals(key)) {
            logger.error("SaveGoodsClassThread-初始化---start- " + key + " -cache");
            // An empty parameter map is passed, so no filter is set on the channel query from this
            // side.
            SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelServiceRepository.queryChannelPage(new HashMap<>());
            if (ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())) {
                return;
            }
            for (DisChannelReDomain disChannelReDomain : disChannelReDomainSupQueryResult.getList()) {
                // Each channel's keys use that channel's own tenant code, not the tenantCode
                // field. The steps of delete, query, build and write are the same as in the "all"
                // branch.
                SupDisUtil.del(cacheKey + "-" + disChannelReDomain.getChannelCode() + "-"+disChannelReDomain.getTenantCode());
                Map<String, Object> param = new HashMap<>();
                param.put("tenantCode", disChannelReDomain.getTenantCode());
                param.put("channelCode", disChannelReDomain.getChannelCode());
                param.put("goodsClassHide", "0");
                SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassServiceRepository.queryGoodsClassPage(param);
                if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size()<=0 ) {
                    logger.error("SaveGoodsClassThread.getClasstreeLastMain.reDomainSupQueryResult", param.toString());
                    // This skips to the next channel. The cache of a channel with no visible
                    // classes stays absent, and later channels are still rebuilt.
                    continue;
                }
                List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
                List<RsGoodsClassReDomain> rootClass = new ArrayList<>();
                List<RsGoodsClassReDomain> chirdlist= new ArrayList<>();
                for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
                    // Objects.equals does not throw on a null channel code and treats two null
                    // codes as equal.
                    if (rsClasstreeReDomain.getGoodsClassParentcode().equals("-1") && Objects.equals(disChannelReDomain.getChannelCode(), rsClasstreeReDomain.getChannelCode())) {
                        rootClass.add(rsClasstreeReDomain);
                    } else {
                        if (Objects.equals(disChannelReDomain.getChannelCode(), rsClasstreeReDomain.getChannelCode())) {
                            chirdlist.add(rsClasstreeReDomain);
                        }
                    }
                }
                for (RsGoodsClassReDomain rsGoodsClassReDomain : rootClass) {
                    List<RsGoodsClassReDomain> childList=getChild(rsGoodsClassReDomain.getGoodsClassCode(),chirdlist);
                    rsGoodsClassReDomain.setChildList(childList);
                }
                Map<String,String> cacheMap= new HashMap<>();
                for (RsGoodsClassReDomain root:
                        rootClass) {
                    StringBuffer firstCache = new StringBuffer();
                    List<RsGoodsClassReDomain> secondClasses = root.getChildList();
                    if(ListUtil.isEmpty(secondClasses)){
                        continue;
                    }
                    for (RsGoodsClassReDomain secondClass:
                            secondClasses) {
                        StringBuffer secondCache = new StringBuffer();
                        List<RsGoodsClassReDomain> thirdClasses =secondClass.getChildList();
                        if(ListUtil.isEmpty(thirdClasses)){
                            continue;
                        }
                        int i = 1;
                        if(firstCache.length()>0){
                            firstCache.append(",");
                        }
                        for(RsGoodsClassReDomain thirdClass:
                                thirdClasses){
                            cacheMap.put(secondClass.getGoodsClassCode()+"-"+disChannelReDomain.getTenantCode(),thirdClass.getClasstreeCode());
                            firstCache.append(thirdClass.getClasstreeCode());
                            secondCache.append(thirdClass.getClasstreeCode());
                            if(i<thirdClasses.size()) {
                                firstCache.append(",");
                                secondCache.append(",");
                            }
                            i++;
                        }
                        cacheMap.put(secondClass.getGoodsClassCode()+"-"+disChannelReDomain.getTenantCode(),secondCache.toString());
                    }
                    cacheMap.put(root.getGoodsClassCode()+"-"+disChannelReDomain.getTenantCode(),firstCache.toString());
                }
                // The write happens inside the loop, so channels finished before an exception keep
                // their rebuilt cache.
                SupDisUtil.setMap(cacheKey + "-" + disChannelReDomain.getChannelCode() + "-"+disChannelReDomain.getTenantCode(),cacheMap);
                logger.error("渠道" + disChannelReDomain.getChannelCode() + "初始化完成");
            }
            logger.error("SaveGoodsClassThread-初始化---end- " + key + " -cache");
        }
    }

    /**
     * Collects the classes in all whose parent code equals id, then calls itself on each one to
     * attach its children, building the subtree depth first. It returns null rather than an empty
     * list when nothing matches, so leaves end with a null childList. Every call scans the whole
     * list, so the cost grows with the number of nodes times the list size.
     */
    public List<RsGoodsClassReDomain> getChild(String id, List<RsGoodsClassReDomain> all) {
        // 子菜单
        List<RsGoodsClassReDomain> childList = new ArrayList<>();
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            // 遍历所有节点，将父菜单id与传过来的id比较
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        // 把子菜单的子菜单再循环一遍
        for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getGoodsClassCode(), all));
        }
        // 递归退出条件
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * Each call starts a separate thread running run, so two calls run two rebuilds of the same
     * cache keys at the same time.
     */
    public void start() {
        new Thread(this).start();
    }
}
