package com.zalvivik.blackboard.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 判断输入为空: null, "" or only blanks.
     */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }
}
