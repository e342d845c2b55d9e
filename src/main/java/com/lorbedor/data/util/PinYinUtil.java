/*
 * Converts Chinese text to Hanyu Pinyin with pinyin4j, as full toneless syllables, as the first
 * letter of each character, or as a single index letter. Each method walks the input one char at a
 * time, converts the chars it treats as Chinese and copies the rest. Where a char has several
 * readings, every method takes the first one pinyin4j returns, except converterToAllSpell, which
 * appends them all. getInitial builds on getFirstSpell to give one lowercase letter or "#".
 */
package com.lorbedor.data.util;

import android.text.TextUtils;

import com.dalteza.assist.L;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {

    /**
     * Log tag used when getPingYin finds no reading for a character.
     */
    public static final String TAG = "PinYinUtil";

    /**
     * 输入汉字获取拼音
     */
    public static String getPingYin(String inputString) {
        // Output is lowercase with no tone marks, and ü is written as v.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // The input is trimmed, so leading and trailing spaces are dropped and inner ones are
        // kept; a null input throws NullPointerException here.
        char[] input = inputString.trim().toCharArray();
        String output = "";
        try {
            for (char curchar : input) {
                // Only chars in U+4E00 to U+9FA5 are converted; letters, digits, punctuation and
                // Han chars outside that range are copied unchanged, so "中a" becomes "zhonga".
                if (Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            curchar, format);
                    if (temp != null && temp.length > 0) {
                        output += temp[0];
                    } else {
                        // A char in that range with no reading is logged and left out of the
                        // result, not copied.
                        L.i(TAG, "转换错误");
                    }
                } else
                    output += Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The try encloses the whole loop, so a format error stops the conversion and returns
            // the text built so far.
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 获取汉子字符串的首字母
     *
     * @param chines 汉字字符串
     * @return 汉语拼音首字母
     */
    public static String converterToFirstSpell(String chines) {
        String pinyinName = "";
        // There is no trim and no null check: a null argument throws here, and spaces are kept.
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            // Any char above 128 is looked up, not only CJK, so full-width punctuation with no
            // reading is dropped, while ASCII is copied with its case kept; "张三abc" becomes
            // "ZSabc".
            if (aNameChar > 128) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                        pinyinName += arr[0].charAt(0);
                    }
                } catch (Exception e) {
                    // Exceptions are caught for each char, so one failure loses only that char and
                    // the loop goes on.
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        return pinyinName;
    }

    public static String converterToAllSpell(String chines) {
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                        // Every reading is appended except one that equals the reading just before
                        // it: readings A, A, B give "AB", while A, B, A give "ABA", because only
                        // neighbours are compared. With tones removed, readings that differed only
                        // in tone become equal strings, so adjacent ones collapse into one.
                        for (int i = 0; i < arr.length; i++) {
                            if (i == 0) {
                                pinyinName += arr[i];
                                continue;
                            }
                            if (i >= 1 && !arr[i].equals(arr[i - 1])) {
                                pinyinName += arr[i];
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        // Uppercasing the whole result also capitalises the ASCII chars copied through, which
        // converterToFirstSpell leaves as they are.
        return pinyinName.toUpperCase();
    }

    /**
     * 获取汉子字符串的首字母
     *
     * @param chines 汉字字符串
     * @return 汉语拼音首字母
     */
    public static String getFirstSpell(String chines) {
        // Null or empty input returns an empty string rather than "#".
        if (TextUtils.isEmpty(chines)) return "";
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        if (nameChar.length == 0) return "#";
        char firstChar = nameChar[0];
        // Only the first char is examined. A char above 128 gives the uppercase initial of its
        // first reading, so "李四" gives "L"; a lower char is returned as it is, so "abc" gives "a".
        if (firstChar > 128) {
            try {
                String[] arr = PinyinHelper.toHanyuPinyinStringArray(firstChar, defaultFormat);
                if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                    pinyinName += arr[0].charAt(0);
                    if (pinyinName.length() > 0) return pinyinName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pinyinName += firstChar;
            if (pinyinName.length() > 0) return pinyinName;
        }

        // Reached when a first char above 128 has no reading or its lookup throws.
        return "#";
    }

    /**
     * Applies the same per-char rule as converterToFirstSpell: uppercase initials for chars above
     * 128, and every other char unchanged.
     */
    public static String getFirstSpells(String chines){
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (arr != null && arr.length > 0 && arr[0].length() > 0) {
                        pinyinName += arr[0].charAt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        return pinyinName;
    }

    public static String getInitial(String chines) {
        // The result of getFirstSpell is lowercased and narrowed to a single letter a to z. "张"
        // gives "Z" and then "z", "1a" gives "1" and then "#", and empty or null input gives ""
        // and then "#".
        String s = getFirstSpell(chines);
        char c;
        // '\0' is just a value outside a to z, so the empty case ends in "#".
        if (s.isEmpty()) c = '\0';
        else c = s.toLowerCase().charAt(0);
        if (c >= 'a' && c <= 'z') return c + "";
        else return "#";
    }

}
