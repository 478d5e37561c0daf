/*
 * Buffers rows parsed by EasyExcel as copies of a target class and passes them to an
 * EasyExcelListener in batches of five, then makes a final call with the remainder once parsing
 * ends.
 */
package com.altelio.laser.controller.resources.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;

/**
 * 预检查导入的数据
 * t 泛型对象
 *
 */
@Slf4j
@Data
public class CommonListen<T>  extends AnalysisEventListener<T> {
    /**
     * 每隔5条存储数据库，然后清理list ，方便内存回收
     */
    private static final int BAUserCH_COUNUser = 5;
    /**
     * 对象的Class
     */
    private Class<T> tClass;
    /**
     * 缓存的数据
     */
    private List<Object> list = new ArrayList<>();
    /**
     * 保存数据的监听器
     */
    private EasyExcelListener listener = null;

    /**
     * tClass needs a no-argument constructor, because invoke creates a new tClass instance from it
     * for every row.
     */
    public CommonListen(Class tClass, EasyExcelListener listener){
        this.tClass = tClass;
        this.listener = listener;
    }

    @SneakyThrows
    @Override
    public void invoke(T t, AnalysisContext analysisContext) {
        //数据存储到list，供批量处理，或后续自己业务逻辑处理。
        try {
            T newInstance = tClass.getDeclaredConstructor().newInstance();
            // Copies the matching bean properties from the parsed row into the new instance.
            BeanUtils.copyProperties(t,newInstance );
            list.add(newInstance);
            // 达到BAUserCH_COUNUser了，需要去存储一次数据库，防止数据几万条数据在内存，容易OOM
            if (list.size() >= BAUserCH_COUNUser && listener != null) {
                // The same list is passed each time and cleared right after the call returns;
                // without a listener, rows only pile up.
                listener.saveData(list);
                // 存储完成清理 list
                list.clear();
            }
        } catch (Throwable e) {
           throw e;
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        try{
        if(listener != null){
            // Passes the leftover rows, which is an empty list when the row count is a multiple of
            // five, e.g. ten rows.
            listener.saveData(list);
        }
        }catch(Throwable throwable$){
            throw throwable$;
        }
    }
}
