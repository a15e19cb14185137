package com.soldelor.util;

/**
 * Reads the tag a list view carries.
 */
public class ViewTagUtils {

    public static Object readTag(Object tag) {
        return tag;
    }
}
