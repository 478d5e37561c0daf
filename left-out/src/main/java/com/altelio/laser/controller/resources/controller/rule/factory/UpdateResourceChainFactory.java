/*
 * Builds a two-link chain of IActionChain beans when the object is constructed. It looks the beans
 * up in the injected map by ActionModel codes, puts the normal-update handler first and links the
 * sold-out handler after it. openActionChain records the requested type and returns the head of
 * that chain.
 */
package com.altelio.laser.controller.resources.controller.rule.factory;

import com.altelio.laser.controller.resources.controller.rule.IActionChain;

import java.beans.ConstructorProperties;
import java.util.Map;

import lombok.Getter;
import org.springframework.stereotype.Component;

/**
 * 修改资源链
 **/
@Component
public class UpdateResourceChainFactory {
    private String currentType = "";
    private  final IActionChain actionChain;

    /**
     * 通过构造方法注入bean
     * 将注册的bean按类型串成链
     *
     * @param actionChainGroup
     */
    public UpdateResourceChainFactory(Map<String, IActionChain> actionChainGroup) {
        // Spring fills a Map<String, ...> keyed by bean name, so the lookup key is the enum code;
        // if no bean has that name, get returns null and the next line throws a
        // NullPointerException during construction.
        actionChain = actionChainGroup.get(UpdateResourceChainFactory.ActionModel.update_resource_update_nomal.code);
        // Only two of the five ActionModel codes are wired into the chain here.
        actionChain.appendNext(actionChainGroup.get(UpdateResourceChainFactory.ActionModel.update_resource_down.getCode()));
    }

    /**
     * 启用actionChain
     *
     * @param type
     * @return
     */
    public IActionChain openActionChain(String type) {
        // The type is stored, but the same chain head is returned for every type.
        this.currentType = type;
        return actionChain;
    }

    @Getter
    public enum ActionModel {//执行类型
        /**
         * 普通修改
         */
        update_resource_update_nomal("update_resource_update_nomal", "普通修改", "0"),
        /**
         * 普通下架
         */
        update_resource_down("update_resource_down", "普通下架", "1"),
        /**
         * 修改sku
         */
        update_resource_update_sku("update_resource_update_sku", "修改sku", "2"),
        /**
         * 直接新增
         */
        update_resource_add("update_resource_add", "直接新增", "3"),
        /**
         * 删除原来的sku再新增
         */
        update_resource_delete_add("update_resource_delete_add", "删除原来的sku再新增", "4"),
        ;
        /**
         * The code doubles as the bean name that the constructor looks up.
         */
        private final String code;
        private final String info;
        private final String minCode;

        @ConstructorProperties({"code", "info", "minCode"})
        ActionModel(String code, String info, String minCode) {
            this.code = code;
            this.info = info;
            this.minCode = minCode;
        }

    }
}
