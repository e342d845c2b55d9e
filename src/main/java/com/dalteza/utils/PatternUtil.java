package com.dalteza.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text cut out of the first match of a pattern.
 */
public class PatternUtil {

  /**
   * The first match of regex in input, less trimStart characters at its start and trimEnd at its
   * end: getPatternStr("/a1/b2/", "/[^/]+/", 1, 1) is "a1". "" when nothing matches.
   */
  public static String getPatternStr(String input, String regex, int trimStart, int trimEnd) {
    if (input == null) {
      return "";
    }
    Matcher matcher = Pattern.compile(regex).matcher(input);
    if (!matcher.find()) {
      return "";
    }
    String match = matcher.group();
    if (trimStart + trimEnd > match.length()) {
      return "";
    }
    return match.substring(trimStart, match.length() - trimEnd);
  }
}
