/*
 * There are two families of methods. The patternX methods trim one value and test it whole through
 * patternCompile, and a null value gives false. The getXStringList methods scan free text with
 * findAll, and empty or null text gives an empty list. Most scanners wrap their pattern in
 * lookarounds so that a match is not cut out of a longer run of digits or letters. The getFirst
 * methods take the head of those lists, and every call compiles its pattern again.
 */
package com.lorbedor.presentation.util.app;

import android.text.TextUtils;

import com.lorbedor.data.model.local.ClipBoardSplitString;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks of field values (email, ID card, passport, Hong Kong/Macau/Taiwan permit, landline) and
 * extraction of such values, dates and numbers from scanned (OCR) or pasted text.
 */
public class PatternUtils {

    public static final String EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}";
    /**
     * Takes an optional +86 prefix followed by a dash or space, then 11 digits starting with 1 and
     * a second digit from 3 to 9.
     */
    public static final String MOBILE = "(\\+?86[- ]?)?1[3-9]\\d{9}";
    /**
     * Takes an optional area code (0 plus two or three digits), a local part of seven or eight
     * digits starting with 2 to 9, and an optional extension after a dash, as in
     * "010-62345678-12".
     */
    public static final String LANDLINE = "(0\\d{2,3}-?)?[2-9]\\d{6,7}(-\\d{1,6})?";
    /**
     * Matches 18 characters: six region digits not starting with 0, a year from 18xx to 20xx, a
     * month from 01 to 12, a day from 01 to 31 (not checked against the month), three digits, and
     * a digit or X. The final character is not computed from the others.
     */
    public static final String ID_CARD = "[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]";
    /**
     * The alternatives are tried left to right. The last one takes any single letter followed by
     * seven or eight digits.
     */
    public static final String PASSPORT = "[EeGgDdSsPpHh]\\d{8}|[Ee][A-Za-z]\\d{7}|[A-Za-z]\\d{7,8}";
    /**
     * Mainland travel permits of Hong Kong and Macau (H/M + 8 or 10 digits) and Taiwan (8 digits).
     */
    public static final String HKMT = "[HMhm]\\d{8}(\\d{2})?|\\d{8}";
    /**
     * Matches a four-digit year, then a month and a day of one or two digits, separated by -, / or
     * . or by 年 and 月 with an optional trailing 日. Separators of different kinds may be mixed in
     * one date.
     */
    public static final String DATE = "\\d{4}[-/.年]\\d{1,2}[-/.月]\\d{1,2}日?";
    /**
     * The time follows after optional whitespace as hours and minutes, with optional seconds,
     * using an ASCII or full-width colon.
     */
    public static final String DATE_TIME = DATE + "\\s*\\d{1,2}[:：]\\d{2}([:：]\\d{2})?";
    /**
     * Has no exponent or thousands grouping, so "1,234" yields "1" and "234", and "-2.5" stays
     * whole.
     */
    public static final String NUMBER = "-?\\d+(\\.\\d+)?";

    public static boolean patternCompile(String regex, String input) {
        // matches() needs the entire input to fit, unlike the find() calls in findAll.
        return input != null && Pattern.compile(regex).matcher(input).matches();
    }

    public static boolean patternEmail(String value) {
        // Surrounding spaces are trimmed away before the test. A null value stays null and so
        // gives false.
        return patternCompile(EMAIL, value == null ? null : value.trim());
    }

    public static boolean patternIDnum(String value) {
        return patternCompile(ID_CARD, value == null ? null : value.trim());
    }

    public static boolean patternPassport(String value) {
        return patternCompile(PASSPORT, value == null ? null : value.trim());
    }

    public static boolean patternHKMT(String value) {
        return patternCompile(HKMT, value == null ? null : value.trim());
    }

    public static boolean patternLandLine(String value) {
        return patternCompile(LANDLINE, value == null ? null : value.trim());
    }

    /**
     * Every match of {@code regex} in {@code text}, in order; none for empty text.
     */
    private static ArrayList<String> findAll(String regex, String text) {
        ArrayList<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // Each find() resumes after the previous match, so matches never overlap.
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }

    public static ArrayList<String> getEmailStringList(String text) {
        return findAll(EMAIL, text);
    }

    public static ArrayList<String> getTelphonesStringList(String text) {
        // Example: "tel 13812345678." yields the number, but a 12-digit run such as "138123456789"
        // yields nothing.
        return findAll("(?<!\\d)" + MOBILE + "(?!\\d)", text);
    }

    public static ArrayList<String> getLandlineStringList(String text) {
        // The scan needs an area code and takes no extension. Not allowing a digit or dash before
        // the number stops it from picking the tail of a longer dashed number.
        return findAll("(?<![\\d-])0\\d{2,3}-?[2-9]\\d{6,7}(?!\\d)", text);
    }

    public static ArrayList<String> getIDCardStringList(String text) {
        // Forbidding a digit or X afterwards keeps a 19-character run from giving up its first 18.
        return findAll("(?<!\\d)" + ID_CARD + "(?![\\dXx])", text);
    }

    public static ArrayList<String> getPassportCardStringList(String text) {
        // The parentheses make both lookarounds apply to every alternative. A letter or digit just
        // before blocks a match, so "No E12345678" matches but "NoE12345678" does not.
        return findAll("(?<![A-Za-z\\d])(" + PASSPORT + ")(?!\\d)", text);
    }

    public static ArrayList<String> getDateStringList(String text) {
        return findAll(DATE, text);
    }

    public static ArrayList<String> getDateTimeStringList(String text) {
        return findAll(DATE_TIME, text);
    }

    public static ArrayList<String> getNumberListByString(String text) {
        return findAll(NUMBER, text);
    }

    public static String getFirstDateString(String text) {
        ArrayList<String> dates = getDateStringList(text);
        // Returns null, not an empty string, when the text holds no date.
        return dates.isEmpty() ? null : dates.get(0);
    }

    public static String getFirstDateTimeString(String text) {
        ArrayList<String> dates = getDateTimeStringList(text);
        return dates.isEmpty() ? null : dates.get(0);
    }

    /**
     * Pasted text cut at line breaks, tabs, commas and semicolons (ASCII or full-width), blanks
     * dropped and each piece trimmed.
     */
    public static ArrayList<ClipBoardSplitString> getSplitStringByString(String text) {
        ArrayList<ClipBoardSplitString> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        // The + makes a run of separators act as one, so "a,,b" gives "a" and "b". A leading
        // separator leaves an empty first piece, which the isEmpty check drops. The 、 mark also
        // splits.
        for (String piece : text.split("[\\r\\n\\t,;，；、]+")) {
            String trimmed = piece.trim();
            if (!trimmed.isEmpty()) {
                result.add(new ClipBoardSplitString(trimmed));
            }
        }
        return result;
    }

    /**
     * Scanned text as a search keyword: all whitespace, including line breaks, removed.
     */
    public static String formatOcrSearchValue(String value) {
        return value == null ? null : value.replaceAll("\\s+", "");
    }
}
