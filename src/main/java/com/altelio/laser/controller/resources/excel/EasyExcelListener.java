package com.altelio.laser.controller.resources.excel;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.List;

/**
 * 被监听器,此处泛型为T
 */
public interface EasyExcelListener<T> {

    /**
     * 保存数据
     * @param list 数据集合
     */
    public HtmlJsonReBean saveData(List<T> list);

}
