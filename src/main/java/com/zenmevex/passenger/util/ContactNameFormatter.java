/*
 * Removes every run of whitespace from a name, e.g. " A  B " becomes "AB"; null gives an empty
 * string.
 */
package com.zenmevex.passenger.util;

/**
 * 通讯录联系人姓名格式化：去掉首尾及中间的空白字符
 */
public class ContactNameFormatter {

    public static String format(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("\\s+", "");
    }
}
