/*
 * Checks how NumberToCN.number2CNMontrayUnit spells BigDecimal amounts in Chinese financial
 * capitals, passing each input through a helper that parses the decimal string exactly as written.
 */
package com.lorbedor.presentation.util.other;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * A worksheet's "amount in words" field writes the money field in Chinese capitals.
 */
public class NumberToCNTest {

    /**
     * Building the BigDecimal from a string keeps the digits as typed, so "1.05" reaches the
     * converter without binary rounding.
     */
    private static String cn(String amount) {
        return NumberToCN.number2CNMontrayUnit(new BigDecimal(amount));
    }

    @Test
    public void wholeAmountsEndWithZheng() {
        assertEquals("零元整", cn("0"));
        assertEquals("壹佰元整", cn("100"));
        assertEquals("壹万元整", cn("10000"));
        assertEquals("壹仟万壹仟元整", cn("10001000"));
    }

    @Test
    public void zerosBetweenDigitsAndSectionsAreWrittenOnce() {
        assertEquals("壹仟零壹元整", cn("1001"));
        assertEquals("壹拾万零壹拾元整", cn("100010"));
        assertEquals("壹亿零壹元整", cn("100000001"));
    }

    @Test
    public void jiaoAndFenAreRoundedAndSpelledOut() {
        assertEquals("壹万贰仟叁佰肆拾伍元陆角柒分", cn("12345.67"));
        assertEquals("壹元零伍分", cn("1.05"));
        assertEquals("伍分", cn("0.05"));
        assertEquals("壹元伍角", cn("1.5"));
        // 1.999 rounds up to two yuan rather than being cut to 1.99, so rounding carries into the
        // whole part.
        assertEquals("贰元整", cn("1.999"));
        assertEquals("负叁元贰角", cn("-3.2"));
    }
}
