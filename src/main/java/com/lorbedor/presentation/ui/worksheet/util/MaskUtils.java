/*
 * Masks a string for display by splitting it into three parts: a front that is kept, a middle
 * whose characters become asterisks, and a tail that is kept. formatMaskString turns the control's
 * mask type into begin, end and middle settings. It then calls handleFrontShow on the whole input,
 * handleAfterShow on what follows the front, and handleMiddleShow on the part between them. If
 * that pass leaves the input unchanged, it runs again without a kept tail, so the remainder goes
 * through middle masking. A percent sign may be appended at the end.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.dalteza.utils.StringUtil;

/**
 * 脱敏工具类
 */
public class MaskUtils {

    /**
     * Single replacement character; every hidden character and every fixed-length run is built
     * from it.
     */
    private static final String ASTERISK_SIGN = "*";

    /**
     * Lazily created shared instance; the class has no instance fields, so one object serves all
     * callers.
     */
    private static MaskUtils mInstance;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MaskUtils getInstance() {
        if (null == mInstance) {
            mInstance = new MaskUtils();
        }
        return mInstance;
    }

    /**
     * Standalone check that runs preset type 7 on a sample address and prints the masked result.
     */
    public static void main(String[] args) {

        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        control.mWorkSheetRowAdvanceSetting.masktype = "7";

        String maskString = MaskUtils.getInstance().formatMaskString("12345678901@mail.example", control);
        System.out.println("resultString:" + maskString);
    }

    public String formatMaskString(String original, WorksheetTemplateControl control) {
        // From here on, control refers to the clone, and all presets below are written through it.
        control = control.clone();

        final String maskType = control.getMaskType();

        if (null == control.mWorkSheetRowAdvanceSetting) {
            control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        }

        // maskType must be non-null, since switching on a null String throws NullPointerException.
        // A type not listed here leaves the setting's own values in force.
        switch (maskType) {
            case "all":
                // With begin and end modes both 0, the front and tail are empty and the whole
                // string becomes the middle. The empty length makes the asterisk count match the
                // hidden length.
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(0);
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(0);
                control.mWorkSheetRowAdvanceSetting.masklen = "";    // 空的时候隐藏处理（即按字符长度自动切割）
                break;
            case "1":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mdchar = "1";
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mechar = "1";
                break;
            case "2":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mdchar = "3";
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mechar = "4";
                break;
            case "3":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mdchar = "3";
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(3);
                control.mWorkSheetRowAdvanceSetting.mechar = "@";
                break;
            case "4":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(0);
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(0);
                control.mWorkSheetRowAdvanceSetting.masklen = "5";
                break;
            case "5":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(0);
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mechar = "4";
                break;
            case "6":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mdchar = "4";
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mechar = "4";
                break;
            case "7":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(2);
                control.mWorkSheetRowAdvanceSetting.mdchar = ".";
                control.mWorkSheetRowAdvanceSetting.maskmid = ".,.,.";
                control.mWorkSheetRowAdvanceSetting.masklen = "3";
                break;
            case "8":
                control.mWorkSheetRowAdvanceSetting.maskbegin = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mdchar = "1";
                control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(1);
                control.mWorkSheetRowAdvanceSetting.mechar = "2";
                break;
        }

        // handleFrontShow returns the input unchanged for an unlisted mode, a missing separator or
        // a caught exception, so in those cases the front is the whole input.
        final String frontString = handleFrontShow(original, control.getMaskBegin(), control.getMaskFrontChar());

        // An empty front (mode 0) makes tempString the whole input, because indexOf("") is 0. A
        // front equal to the whole input leaves tempString empty.
        String tempString = original.substring(original.indexOf(frontString) + frontString.length());
        // The tail is searched only in the remainder, so it can never overlap the front.
        String afterString = handleAfterShow(tempString, control.getMaskEnd(), control.getMaskAfterChar());

        // The middle is the remainder up to the last occurrence of the tail. An empty tail gives
        // lastIndexOf("") == length, so the whole remainder is masked. Example: front "ab",
        // remainder "cdef" and tail "f" give middle "cde" masked between them.
        String resultString = frontString + handleMiddleShow(tempString.substring(0, tempString.lastIndexOf(afterString)), control.getMaskKid(), control.getMaskLen()) + afterString;

        // The usual cause is a tail mode whose separator is missing: it returns the whole
        // remainder as the tail and leaves the middle empty. For example, handleAfterShow("2345",
        // 3, "@") returns "2345". Resetting end to 0 then sends "2345" through handleMiddleShow.
        if (resultString.equals(original)) {    // 无脱敏效果时，不保留后面部分再处理一次
            control.mWorkSheetRowAdvanceSetting.maskend = String.valueOf(0);   // 清空maskend的字段
            control.mWorkSheetRowAdvanceSetting.mechar = "";
            final String afterString2 = handleAfterShow(tempString, control.getMaskEnd(), control.getMaskAfterChar());
            resultString = frontString + handleMiddleShow(tempString.substring(0, tempString.lastIndexOf(afterString2)), control.getMaskKid(), control.getMaskLen()) + afterString2;
        }

        // The percent sign is appended after masking, so it is never hidden.
        if (control.isPercentShow()) {
            resultString += "%";
        }

        return resultString;
    }

    /**
     * @param original
     * @param maskBegin
     * @param maskFrontChar [maskBegin = 0]  不显示
     *                      [maskBegin = 1]  原样显示的字符长度
     *                      [maskBegin = 2]  显示 maskFrontChar 字符的前面部分
     *                      [maskBegin = 3]  显示 maskFrontChar 字符及其前面部分
     * @return
     */
    private String handleFrontShow(String original, int maskBegin, Object maskFrontChar) {
        // Starts as the whole input, so an unlisted mode, a not-found separator or any caught
        // exception returns the input unchanged.
        String result = original;

        switch (maskBegin) {
            case 0:     // 0不显示
                result = "";
                break;
            case 1:  // 1显示原始字符中指定长度的字符串（如：输入：1 显示：1）
                try {

                    // Casting Object to int unboxes an Integer; any other type throws
                    // ClassCastException, which is caught and keeps the whole input. Lengths above
                    // the input are clamped, e.g. 5 on "abc" gives "abc". A negative value makes
                    // substring throw and likewise keeps the input.
                    int indexForKey = (int) maskFrontChar;
                    if (indexForKey > original.length()) {
                        indexForKey = original.length();
                    }

                    result = original.substring(0, indexForKey);    // 可能out of index
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:  // 2显示 maskFrontChar 字符的前面部分（如：maskFrontChar:3  显示 12）
                try {
                    // Uses the first occurrence. A null separator throws inside the try, and the
                    // input is kept.
                    int index = original.indexOf((String) maskFrontChar);
                    if (index != -1) {
                        result = original.substring(0, index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:  // 3显示 maskFrontChar 字符及其前面部分（如：maskFrontChar:3  显示 123）
                try {
                    int indexForBlock = original.indexOf((String) maskFrontChar);
                    if (indexForBlock != -1) {
                        // The end includes the whole separator, so a multi-character separator
                        // such as "34" in "12345" gives "1234".
                        int endIndex = indexForBlock + (((String) maskFrontChar).length());
                        result = original.substring(0, endIndex > original.length() ? original.length() : endIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }


        return result;
    }

    /**
     * @param original
     * @param maskEnd
     * @param maskAfterChar [maskEnd = 0]  不显示
     *                      [maskEnd = 1]  原样显示的字符长度
     *                      [maskEnd = 2]  显示 maskAfterChar 字符的后面部分
     *                      [maskEnd = 3]  显示 maskAfterChar 字符的后面部分（包含 maskAfterChar 字符）
     * @return
     */
    private String handleAfterShow(String original, int maskEnd, Object maskAfterChar) {
        // Same fallback as handleFrontShow. An unlisted mode, missing separator or caught
        // exception returns the whole input, which formatMaskString then detects as nothing
        // masked.
        String result = original;

        switch (maskEnd) {
            case 0:     // 0不显示
                result = "";
                break;
            case 1:  // 1显示原始字符中指定长度的字符串（如：输入：1 显示：8）
                try {
                    // Keeps the last key characters, clamped to the input length: 3 on "12345678"
                    // gives "678". A non-Integer argument or a negative count is caught and keeps
                    // the input.
                    int key = (int) maskAfterChar;
                    if (key > original.length()) {
                        key = original.length();
                    }
                    result = original.substring(original.length() - key, original.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:  // 3显示 maskAfterChar 字符的后面部分（包含 maskAfterChar 字符）（如：maskAfterChar:3  显示 345）
                try {
                    // Uses the last occurrence, unlike the front side, which uses the first; e.g.
                    // "a@b@c" with "@" gives "@c".
                    int lastIndexMiddle = original.lastIndexOf((String) maskAfterChar);
                    if (lastIndexMiddle != -1) {
                        result = original.substring(lastIndexMiddle > original.length() ? original.length() : lastIndexMiddle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:  // 2显示 maskAfterChar 字符的后面部分（如：maskAfterChar:3  显示 45）
                try {
                    int lastIndexBlock = original.lastIndexOf((String) maskAfterChar);
                    if (lastIndexBlock != -1) {
                        String afterString = ((String) maskAfterChar);
                        // Skips the separator's full length, so "a@b@c" with "@" gives "c". A
                        // separator at the very end gives an empty tail, which sends the whole
                        // remainder to the middle.
                        result = original.substring(lastIndexBlock + afterString.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
        return result;
    }

    /**
     * @param original 中间需要脱敏的字符
     * @param maskKid  要显示的字符：以“,”分割后，按顺序在字符中定位，保留这些字符，其余的用*代替
     * @param maskLens 隐藏的字符用多少个*代替
     *                 空：按实际隐藏的长度来取星号数量
     * @return
     */
    private String handleMiddleShow(String original, String maskKid, String maskLens) {
        String resultString = "";
        // A null or empty middle returns "", so no asterisks are produced for it.
        if (TextUtils.isEmpty(original)) {
            return resultString;
        }

        final int oldLen = original.length();
        // maskSymbolMode 1 is counted mode, where each hidden run gets one asterisk per hidden
        // character. Mode 0 makes every hidden run the same fixed string of maskLens asterisks.
        int maskSymbolMode = 0;

        String maskPostfix;
        if (StringUtil.isBlank(maskLens)) {
            maskPostfix = ASTERISK_SIGN;
            maskSymbolMode = 1;
        } else {
            // maskLens must parse as an integer; a NumberFormatException here is not caught and
            // reaches the caller.
            maskPostfix = getMaskReplaceByLength(Integer.parseInt(maskLens));
        }

        String[] arr = null;
        try {
            if (StringUtil.isBlank(maskKid)) {
                //do nothing
            } else {
                // Kept symbols are matched in order, each searched from just after the previous
                // match, so ".,." picks the first dot and then the next one.
                arr = maskKid.split(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (arr != null && arr.length > 0) {
            int beginIndex = -1;
            for (int i = 0; i < arr.length; i++) {
                String symbol = arr[i];
                int refPos = beginIndex + 1;
                int pos = original.indexOf(symbol, refPos);
                if (pos != -1) {

                    if (maskSymbolMode != 0) {
                        // Counted mode: the run between the previous kept symbol (beginIndex) and
                        // this one is pos - beginIndex - 1 characters long. With beginIndex -1 and
                        // pos 2, that is two asterisks.
                        maskPostfix = getMaskReplaceByLength(pos - beginIndex - 1);
                    }

                    String maskSubStr;
                    if (i == arr.length - 1) {
                        // The last symbol also masks everything after it: counted mode uses length
                        // - pos - 1 asterisks, and fixed mode uses the same fixed run. Earlier
                        // symbols keep the rest unchanged so later symbols can still be found in
                        // it.
                        maskSubStr = maskSymbolMode != 0 ? getMaskReplaceByLength(original.length() - pos - 1) : maskPostfix;
                    } else {

                        try {
                            maskSubStr = original.substring(pos + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            maskSubStr = "";
                        }


                    }

                    // Only the single character at pos is kept, so a longer symbol keeps just its
                    // first character, and no asterisks precede a symbol at position 0. Trace for
                    // "ab.cd" with kept "." in counted mode: "" + "**" + "." + "**" = "**.**";
                    // with maskLens "3" the result is "***.***".
                    original = new StringBuilder()
                            .append(original.substring(0, refPos))
                            .append(pos > 0 ? maskPostfix : "")
                            .append(original.charAt(pos))                               // 分割字符
                            .append(maskSubStr)
                            .toString();

                    // Positions shift after replacement, so the kept symbol is found again in the
                    // rebuilt string to anchor the next search.
                    beginIndex = original.indexOf(symbol, refPos);                      // 根据新的original重新定位
                } else {
                    // A missing symbol is skipped unless it is the last one. In that case
                    // everything from refPos on is replaced, counted by the characters left after
                    // beginIndex; e.g. "ab.cd" with kept "#" gives "*****".
                    if (i == arr.length - 1) {
                        maskPostfix = maskSymbolMode != 0 ? getMaskReplaceByLength(original.length() - beginIndex - 1) : maskPostfix;
                        original = original.substring(0, refPos) + maskPostfix;
                    }
                }
            }

            resultString = original;

        } else {

            // Without kept symbols, the whole middle is one run: counted mode gives oldLen
            // asterisks ("abcd" gives "****"), and fixed mode gives the maskLens run regardless of
            // length.
            if (maskSymbolMode != 0) {
                maskPostfix = getMaskReplaceByLength(oldLen);
            }

            resultString = maskPostfix;
        }

        return resultString;
    }

    /**
     * Builds length asterisks; zero or a negative value gives an empty string.
     */
    private String getMaskReplaceByLength(int length) {
        StringBuilder replaceBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            replaceBuilder.append(ASTERISK_SIGN);
        }

        if (replaceBuilder.length() > 0) {
            return replaceBuilder.toString();
        } else {
            return "";
        }
    }
}
