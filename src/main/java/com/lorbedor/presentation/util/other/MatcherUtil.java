/*
 * Regex helpers: one tests for forbidden punctuation (ASCII and full-width), the others pull
 * signed decimal numbers out of free text.
 */
package com.lorbedor.presentation.util.other;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherUtil {
    /**
     * 字符串中是否包含除了-_以外的其他特殊符号
     */
    static String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

    public static boolean specialCharMatcher(String val) {
        // The pattern is compiled again on every call. find succeeds if any single character of
        // the class appears anywhere, so "a-b_c" gives false and "a#b" gives true.
        Pattern p = Pattern.compile(limitEx);
        Matcher m = p.matcher(val);
        return m.find();
    }

    /**
     * An optional minus sign, then digits, then an optional dot followed by more digits.
     */
    static final String GetFirstNumberByString = "((\\-{0,1})(\\d{1,}(\\.{0,1}\\d{1,})))";//小数点最多放一个，可以是负数

    public static String getFirstNumberByString(String source) {

        Pattern pattern = Pattern.compile(GetFirstNumberByString);
        Matcher m = pattern.matcher(source);
        // The source must contain a match: the result of find is ignored, and group(0) throws
        // IllegalStateException when nothing was found.
        m.find();
        return m.group(0);

    }

    public static ArrayList<String> getNumberByString(String source) {

        Pattern pattern =Pattern.compile(GetFirstNumberByString);
        Matcher m = pattern.matcher(source);
        ArrayList<String> numbers = new ArrayList<String>();

        // Collects every non-overlapping match in order: "a-12.50b34" yields ["-12.50", "34"].
        while (m.find()) {
            numbers.add(m.group());
        }
        return numbers;

    }
}
