/*
 * Checks the pattern that finds $-delimited field references in a worksheet formula. Also checks
 * that only expressions with no references left are valid and computed, with results as plain
 * decimal strings or null.
 */
package com.dalteza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Worksheet formula fields: references, validation and the computed value. */
public class EvalExUtilsTest {

  @Test
  public void aFormulaNamesItsFieldsBetweenDollars() {
    // Each match includes both dollar signs, and matches come back in formula order.
    Matcher m = Pattern.compile(EvalExUtils.formulaPartten).matcher("($5f3a$+$b7$)*2");
    assertTrue(m.find());
    assertEquals("$5f3a$", m.group());
    assertTrue(m.find());
    assertEquals("$b7$", m.group());
  }

  @Test
  public void onlyACompleteExpressionIsComputed() {
    assertTrue(EvalExUtils.validateEvl("(3+4)*2"));
    // An unresolved field reference or empty text is not a computable expression.
    assertFalse(EvalExUtils.validateEvl("$a$+1"));
    assertFalse(EvalExUtils.validateEvl(""));
    assertEquals("14", EvalExUtils.calculateEvl("(3+4)*2"));
    // Division is not integer division, and the large product must print without exponent
    // notation. Division by zero gives null rather than throwing.
    assertEquals("2.5", EvalExUtils.calculateEvl("5/2"));
    assertEquals("2469135.78", EvalExUtils.calculateEvl("1234567.89*2"));
    assertNull(EvalExUtils.calculateEvl("1/0"));
  }
}
