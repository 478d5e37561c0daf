/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.BeanUtils): bean copy through getters
 * and setters of the same name, and field reads by name.
 */
package com.talvibex.laser.service.tool.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class BeanUtils {

    /** Copies every readable property of source onto the writable property of target with that name. */
    public static void copyAllPropertys(Object target, Object source) throws Exception {
        copy(target, source, false);
    }

    /** As copyAllPropertys, leaving out null values of source. */
    public static void copyAllPropertysNotNull(Object target, Object source) throws Exception {
        copy(target, source, true);
    }

    /** Same as copyAllPropertys, with source first as Spring's BeanUtils has it. */
    public static void copyProperties(Object source, Object target) {
        try {
            copy(target, source, false);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Reads the field of that name, however it is declared; from a map, the value of that key. */
    public static Object forceGetProperty(Object object, String name) {
        if (object instanceof Map) {
            return ((Map<?, ?>) object).get(name);
        }
        Field field = findField(object.getClass(), name);
        if (null == field) {
            throw new IllegalArgumentException("no field " + name);
        }
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** As forceGetProperty, answering null where there is no such field. */
    public static Object newForceGetProperty(Object object, String name) {
        if (null == object || StringUtils.isBlank(name)) {
            return null;
        }
        try {
            return forceGetProperty(object, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; null != c && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void copy(Object target, Object source, boolean skipNull) throws Exception {
        if (null == target || null == source) {
            return;
        }
        if (source instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
                if (target instanceof Map) {
                    if (!skipNull || null != entry.getValue()) {
                        ((Map) target).put(entry.getKey(), entry.getValue());
                    }
                    continue;
                }
                PropertyDescriptor pd = findDescriptor(target.getClass(), String.valueOf(entry.getKey()));
                set(target, pd, entry.getValue(), skipNull);
            }
            return;
        }
        BeanInfo sourceInfo = Introspector.getBeanInfo(source.getClass());
        for (PropertyDescriptor spd : sourceInfo.getPropertyDescriptors()) {
            Method read = spd.getReadMethod();
            if (null == read || "class".equals(spd.getName())) {
                continue;
            }
            Object value = read.invoke(source);
            if (target instanceof Map) {
                if (!skipNull || null != value) {
                    ((Map) target).put(spd.getName(), value);
                }
                continue;
            }
            set(target, findDescriptor(target.getClass(), spd.getName()), value, skipNull);
        }
    }

    private static PropertyDescriptor findDescriptor(Class<?> clazz, String name) throws Exception {
        for (PropertyDescriptor pd : Introspector.getBeanInfo(clazz).getPropertyDescriptors()) {
            if (pd.getName().equals(name)) {
                return pd;
            }
        }
        return null;
    }

    private static void set(Object target, PropertyDescriptor pd, Object value, boolean skipNull) throws Exception {
        if (null == pd || null == pd.getWriteMethod() || (skipNull && null == value)) {
            return;
        }
        Class<?> type = pd.getWriteMethod().getParameterTypes()[0];
        if (null != value && !wrap(type).isInstance(value)) {
            value = com.alibaba.fastjson.util.TypeUtils.castToJavaBean(value, type);
        }
        if (null == value && type.isPrimitive()) {
            return;
        }
        pd.getWriteMethod().invoke(target, value);
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
    }
}
