/*
 * Produces the amount in words in three steps. First the amount is rounded and split into whole
 * yuan plus a jiao digit and a fen digit. integerPart then writes the yuan four digits at a time
 * from the lowest section upward, and section writes the digits inside one section. The caller
 * then adds 元, the fractional digits and 整. The only state carried between steps is the zero
 * flags, which decide where a single 零 goes.
 */
package com.lorbedor.presentation.util.other;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A money amount written out in Chinese capital numerals, as on cheques and invoices (the
 * "amount in words" field): 12345.67 becomes 壹万贰仟叁佰肆拾伍元陆角柒分, 100 becomes 壹佰元整.
 * Amounts are rounded to the fen (0.01).
 */
public class NumberToCN {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] IN_SECTION = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "兆"};

    public static String number2CNMontrayUnit(BigDecimal amount) {
        // HALF_UP to two places: 0.005 becomes 0.01 (壹分), while 0.004 becomes 0 and so returns
        // 零元整.
        BigDecimal rounded = amount.setScale(2, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "零元整";
        }
        // Works in fen: 12345.67 gives fens = 1234567, yuan = 12345, jiao = 6, fen = 7.
        // longValueExact throws ArithmeticException if the amount in fen does not fit in a long.
        long fens = rounded.abs().movePointRight(2).longValueExact();
        long yuan = fens / 100;
        int jiao = (int) (fens / 10 % 10);
        int fen = (int) (fens % 10);

        StringBuilder out = new StringBuilder();
        if (rounded.signum() < 0) {
            out.append("负");
        }
        if (yuan > 0) {
            out.append(integerPart(yuan)).append("元");
        }
        if (jiao == 0 && fen == 0) {
            out.append("整");
        } else {
            if (jiao > 0) {
                out.append(DIGITS[jiao]).append("角");
            } else if (yuan > 0) {
                out.append(DIGITS[0]);
            }
            if (fen > 0) {
                out.append(DIGITS[fen]).append("分");
            }
        }
        return out.toString();
    }

    /**
     * The integer amount in four-digit sections (万, 亿, 兆); one 零 stands for any run of zeros
     * between non-zero digits, and none is written at the end.
     */
    private static String integerPart(long value) {
        StringBuilder out = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        while (value > 0) {
            // Takes the lowest four digits first; SECTIONS has four entries, so the integer part
            // may have at most 16 digits.
            int section = (int) (value % 10000);
            value /= 10000;
            if (section != 0) {
                String text = section(section) + SECTIONS[sectionIndex];
                if (needZero) {
                    // The 零 is added after this higher section's unit, and the text is inserted in
                    // front of the lower sections. For 10005, the first section 5 sets needZero,
                    // and section 1 then becomes 壹万零, giving 壹万零伍.
                    text += DIGITS[0];
                }
                out.insert(0, text);
                // A section below 1000 with higher digits still to come has leading zeros, so the
                // next non-zero section must add a 零.
                needZero = section < 1000 && value > 0;
            } else {
                // An all-zero section needs a 零 only if something lower was already written and
                // something higher remains: 100000005 gives 壹亿零伍. For 1000000 the low section
                // writes nothing, so no zero is marked and the result is 壹佰万.
                needZero = value > 0 && out.length() > 0;
            }
            sectionIndex++;
        }
        return out.toString();
    }

    private static String section(int section) {
        StringBuilder out = new StringBuilder();
        boolean zeroPending = false;
        for (int position = 3; position >= 0; position--) {
            // Digit at this power of ten, from thousands (3) down to units (0); the position also
            // selects the unit in IN_SECTION.
            int digit = section / (int) Math.pow(10, position) % 10;
            if (digit == 0) {
                // Zeros only mark a pending 零 once a digit has been written, so leading zeros are
                // dropped and trailing ones are never flushed: 1005 gives 壹仟零伍, 1050 gives 壹仟零伍拾,
                // and 500 gives 伍佰.
                zeroPending = out.length() > 0;
            } else {
                if (zeroPending) {
                    out.append(DIGITS[0]);
                    zeroPending = false;
                }
                out.append(DIGITS[digit]).append(IN_SECTION[position]);
            }
        }
        return out.toString();
    }
}
