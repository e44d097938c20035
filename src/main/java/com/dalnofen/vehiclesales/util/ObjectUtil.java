package com.dalnofen.vehiclesales.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空工具
 */
public class ObjectUtil {

    /**
     * 判断对象是否为空
     * null is empty; so is a CharSequence of length 0, an empty Collection or Map, and an array
     * of length 0. Any other object, a Boolean or a number (zero included), is not empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // A string of only spaces has length above 0, so it is not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Also covers primitive arrays, which are not Object[]; Array.getLength reads the length
        // of any array.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
