/*
 * Reads a field by reflection, searching only fields declared on the named class and not inherited
 * ones; pass null as instance for a static field. Any failure is logged and yields null,
 * indistinguishable from a field whose value is null.
 */
package com.zenmevex.utils;

import java.lang.reflect.Field;

/**
 * 反射工具类
 */
public class ReflectUtils {

    static {
        Logger.tag = "RefInvokeUtil";
    }

    public static Object getFieldValue(String targetClassName, Object instance, String fieldName) {
        Object result = null;
        try {
            Class targetObjectClass = Class.forName(targetClassName);
            Field targetField = targetObjectClass.getDeclaredField(fieldName);
            targetField.setAccessible(true);
            result = targetField.get(instance);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return result;
    }
}
