package com.dalteza.utils;

import com.udojava.evalex.Expression;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Worksheet formula fields: a formula names other fields as "$controlId$"; once every name is
 * replaced by its value the arithmetic expression is checked and computed with EvalEx.
 */
public class EvalExUtils {
  /** One field reference in a formula: "$" id "$". */
  public static final String formulaPartten = "\\$[^$]+\\$";

  /** True when the expression is complete arithmetic (no field reference left, well formed). */
  public static boolean validateEvl(String expression) {
    if (expression == null || expression.trim().isEmpty()) {
      return false;
    }
    try {
      new Expression(expression, MathContext.DECIMAL64).toRPN();
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }

  /** The value as plain text ("7", "2.5"), or null when it cannot be computed (e.g. 1/0). */
  public static String calculateEvl(String expression) {
    try {
      BigDecimal result = new Expression(expression, MathContext.DECIMAL64).eval();
      return result.stripTrailingZeros().toPlainString();
    } catch (RuntimeException e) {
      return null;
    }
  }
}
