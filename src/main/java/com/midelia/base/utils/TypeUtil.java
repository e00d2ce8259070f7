/*
 * Walks a class's superclass chain and returns the type arguments of the first superclass declared
 * with generic arguments, so code can learn a type parameter at run time.
 */
package com.midelia.base.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 取类上声明的泛型实参
 */
public class TypeUtil {

    /**
     * 从 clazz 起向上找第一个带泛型实参的父类，返回其实参；找不到返回 null
     */
    public static Type[] getParameterizedType(Class<?> clazz) {
        Class<?> c = clazz;
        // Stops at Object, or when getSuperclass gives null for an interface or a null start; e.g.
        // for B extends A<String>, the first step returns [String].
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments();
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
