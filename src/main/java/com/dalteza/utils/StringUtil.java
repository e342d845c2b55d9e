/*
 * Static string helpers that validate blank text, emails, passwords, letters, Chinese characters
 * and folder-name characters, and that trim text and strip URL queries. The largest part,
 * getParams, sorts a link Uri by lowercased path substrings tested in a fixed order. It returns an
 * array whose slot 0 is a URL_KEY string, slot 1 the main id and slot 2 a "0" or "1" flag, and
 * some branches widen it to five or six slots for app, worksheet, view or row ids. It returns null
 * when no branch matches or a required piece cannot be cut out. Every method is static and keeps
 * no state between calls.
 */
package com.dalteza.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

public class StringUtil {
  public static final String EMAIL_PATTERN = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
  public static final String NOT_LORBEDOR = "not_lorbedor";
  public static final String INVALID_FOLDER_NAME_PATTERN = "[\\\\*<>:|]+";
  /**
   * Matches exactly four digits with no digit on either side, so "code 1234." yields 1234 while
   * "12345" yields no match.
   */
  public static final String SMS_IDENTIFY_CODE_PATTERN = "(?<!\\d)\\d{4}(?!\\d)";
  /**
   * The two lookaheads reject all-digit and all-letter input, so "abcdefgh" fails and "abcd1234"
   * passes; length must be 8 to 20 ASCII letters or digits.
   */
  public static final String PASSWORD_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";

  /**
   * SOURCE retention drops the annotation at compile time; the nested constants are the strings
   * getParams places in slot 0.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface URL_KEY {
    String ADD_RECORD = "add_record";
    String APP_KC = "app_kc";//应用管理
    String APP_LIBRARY = "app_library";//应用列表
    String KC_SHARE = "kc_share";//单文件分享 apps/kcshare
    String KCFOLDER_SHARE = "kcfolder_share";//目录分享 apps/kc/sharefolder/
    String APP_DETAIL = "app_detail";//详情页
    String USER_DETAIL = "user_detail";//个人详情
    String YOUZAN = "youzan";//商家店铺

    String TASK_DETAIL = "task_detail";//任务详情
    String FOLDER_DETAIL = "folder_detail";//任务文件夹详情
    String CALENDER_DETAIL = "calender_detail";//日程详情

    String WORKSHEET_CHART = "worksheet_chart";//统计图表分享
    String WORKSHEET = "work_sheet";//记录详情分享
    String WORKSHEET_SHARE = "work_sheet_share";//工作表分享
    String WORKSHEET_PRIVATE_SHARE = "worksheet_private_share";//工作表私有分享
    String WORKSHEET_ROW = "work_sheet_row";//工作表行分享

    String FEEDDETAIL_ITEM = "feed_detail_item";//动态详情分享 ( 一条动态 )
    String FEED_ACCOUNT = "feed_ACCOUNT";//动态个人列表分享
    String FEED_GROUP = "feed_group";//动态讨论组分享 (群分享 )
  }

  /**
   * 是否是由空格组成的字符串
   */
  public static boolean isBlank(String s) {
    // trim removes every leading and trailing char up to ' ', so tabs and newlines count as blank
    // too; null is also blank.
    return ((s == null) || (s.trim().length() == 0));
  }

  /**
   * 是否是邮箱
   */
  public static boolean isEmail(String email) {
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    // The empty check runs first, so null or "" returns false before toLowerCase is reached.
    return !TextUtils.isEmpty(email) && emailPattern.matcher(email.toLowerCase()).matches();
  }

  public static boolean isPhoneNumber(String phoneNum) {
    // Any input is accepted as a phone number.
    return true;
  }

  public static boolean isLetter(char c) {
    // Only ASCII letters pass; accented letters and other scripts return false.
    return 'A' <= c && c <= 'Z' || 'a' <= c && c <= 'z';
  }

  /**
   * 中文
   *
   * @return 包含中文返回true, 否则返回false
   */
  public static boolean hasChinese(String s) {
    // s must be non-null. The range 0x4E00 to 0x9FA5 lies in the CJK Unified Ideographs block, so
    // Chinese punctuation is not counted.
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c >= 0x4E00 && c <= 0x9FA5) return true;
    }

    return false;
  }

  public static String getNumber(String strNum) {
    // Drops every char that is not an ASCII digit, e.g. "+86 138-0000" becomes "861380000"; the
    // pattern is compiled on each call.
    Pattern pattern = Pattern.compile("[^0-9]");
    return pattern.matcher(strNum).replaceAll("");
  }

  /**
   * 检查密码是否合法 8-20位,数字，字母组合
   */
  public static boolean isPasswordValid(String password) {
    // With ^ and $ in the pattern, find acts as a full-string match.
    return !TextUtils.isEmpty(password)
        && Pattern.compile(PASSWORD_PATTERN).matcher(password).find();
  }

  /**
   * 剔除url中的参数
   */
  public static String removeQueryParams(String url) {
    if (url == null) return null;
    // Everything from the first '?' is cut, including any fragment after it; a URL with only a '#'
    // fragment is returned unchanged.
    int i = url.indexOf('?');
    if (i == -1) return url;
    return url.substring(0, i);
  }

  public static boolean hasInvalidChars(String value) {
    // find means one listed char anywhere in value is enough to return true.
    return Pattern.compile(INVALID_FOLDER_NAME_PATTERN).matcher(value).find();
  }

  /**
   * 判断是不是群号分享和账号分享,任务详情分享
   */
  @StringUtil.URL_KEY
  public static String[] getParams(Uri u) {
    String[] params = new String[3];

    // Both parts are lowercased, so every id cut out below is lowercase; null or empty parts
    // become "".
    String path = TextUtils.isEmpty(u.getPath()) ? "" : u.getPath().toLowerCase();
    String query = TextUtils.isEmpty(u.getEncodedQuery()) ? "" : u.getEncodedQuery().toLowerCase();

    // Branches are tried top to bottom and the first match wins, so order matters: "/feeddetail"
    // must come before "/feed", and "/newrecord/" before "/app/".
    if (path.contains("/user_")) {
      params[0] = URL_KEY.USER_DETAIL;
      // 6 is the length of "/user_", so "/user_abc" gives "abc"; the later branches use the
      // lengths of their own prefixes in the same way.
      params[1] = path.substring(path.indexOf("/user_") + 6, path.length()).trim();
      params[2] = "0";
      return params;
    } else if (path.contains("/apps/task/task_")) {
      params[0] = URL_KEY.TASK_DETAIL;
      params[1] = path.substring(path.indexOf("/apps/task/task_") + 16, path.length()).trim();
      params[2] = "0";
      return params;
    } else if (path.contains("/apps/task/folder_")) {
      params[0] = URL_KEY.FOLDER_DETAIL;
      params[1] = path.substring(path.indexOf("/apps/task/folder_") + 18, path.length()).trim();
      params[2] = "0";
      return params;
    } else if (path.contains("/apps/task/center_folderid=")) {
      params[0] = URL_KEY.FOLDER_DETAIL;
      params[1] =
          path.substring(path.indexOf("/apps/task/center_folderid=") + 27, path.length()).trim();
      params[2] = "0";
      return params;
    } else if (path.contains("/apps/calendar/detail_")) {
      params[0] = URL_KEY.CALENDER_DETAIL;
      params[1] = path.substring(path.indexOf("/apps/calendar/detail_") + 22, path.length()).trim();
      params[2] = "0";
      return params;
    } else if (path.contains("/m/detail/calendar_")) {
      params[0] = URL_KEY.CALENDER_DETAIL;
      params[1] = path.substring(path.indexOf("/m/detail/calendar_") + 19, path.length()).trim();
      // Only this branch and the plain kc branch set the flag to "1".
      params[2] = "1";
      return params;
    } else if (path.contains("/apps/kc/")) {
      if (!path.contains("/apps/kc/sharefolder")) {
        params[0] = URL_KEY.APP_KC;//kc分享
        // The whole lowercased path is the id here.
        params[1] = path;
        params[2] = "1";
      } else {
        params[0] = URL_KEY.KCFOLDER_SHARE;//kc目录分享
        // The value of the first query pair is taken whatever its key; an empty query leaves slot
        // 1 null.
        if (!TextUtils.isEmpty(query)) {
          String[] keyValues = query.split("&");
          String[] kv = keyValues[0].split("=");
          params[1] = kv.length > 1 ? kv[1] : null;
        }
        params[2] = "0";
      }

      return params;
    } else if (path.contains("/apps/kcshare/")) {
      // This branch has no return of its own and reaches the final return at the end.
      params[0] = URL_KEY.KC_SHARE;//kc分享
      params[1] = path.substring(path.indexOf("/apps/kcshare/") + 14, path.length()).trim();
      params[2] = "0";
    } else if (path.contains("/apps/kcsharefolder/")) {
      params[0] = URL_KEY.KCFOLDER_SHARE;//kc目录分享
      params[1] = path.substring(path.lastIndexOf("/") + 1);
      if (params[1].contains("#")) {
        params[1] = params[1].replaceAll("#", "");
      }
      params[2] = "0";
      return params;
    } else if (path.contains("/feeddetail")) {
      if (TextUtils.isEmpty(query)) return null;
      String[] keyValues = query.split("&");
      if (keyValues == null || keyValues.length <= 0) return null;
      int position = -1;
      for (int i = 0; i < keyValues.length; i++) {
        // The first pair starting with "itemid" wins. With no '=' in it, indexOf gives -1 and the
        // cut starts at 0, so a bare "itemid" is returned whole.
        if (keyValues[i].toLowerCase().startsWith("itemid")) {
          position = i;
          break;
        }
      }
      if (position == -1) return null;
      params[0] = URL_KEY.FEEDDETAIL_ITEM;
      params[1] =
          keyValues[position].substring(keyValues[position].indexOf("=") + 1,
              keyValues[position].length()).trim();
      params[2] = "0";

      return params;
    } else if (path.contains("/feed")) {
      if (TextUtils.isEmpty(query)) return null;
      String[] keyValues = query.split("&");

      if (keyValues == null || keyValues.length <= 0) return null;
      int position = -1;
      boolean isGroupId = false;

      // Whichever of groupid or accountid comes first in the query decides both the key and the
      // value.
      for (int i = 0; i < keyValues.length; i++) {
        if (keyValues[i].startsWith("groupid")) {
          isGroupId = true;
          position = i;
          break;
        } else if (keyValues[i].startsWith("accountid")) {
          isGroupId = false;
          position = i;
          break;
        }
      }
      if (position == -1) return null;
      params[0] = isGroupId ? URL_KEY.FEED_GROUP : URL_KEY.FEED_ACCOUNT;
      params[1] =
          keyValues[position].substring(keyValues[position].indexOf("=") + 1,
              keyValues[position].length()).trim();
      params[2] = "0";

      return params;
    } else if (path.contains("/group")) {
      if (TextUtils.isEmpty(query)) return null;
      String[] keyValues = query.split("&");

      if (keyValues == null || keyValues.length <= 0) return null;
      int position = -1;

      for (int i = 0; i < keyValues.length; i++) {
        // Only a pair starting with "gid" is used; without one the result is null.
        if (keyValues[i].startsWith("gid")) {
          position = i;
          break;
        }
      }
      if (position == -1) return null;
      params[0] = URL_KEY.FEED_GROUP;
      params[1] =
          keyValues[position].substring(keyValues[position].indexOf("=") + 1,
              keyValues[position].length()).trim();
      params[2] = "0";
      return params;
    } else if (path.contains("/worksheetshare")) {
      if (path.contains("/row")) {
        try {
        params = new String[6];
        params[0] = URL_KEY.WORKSHEET_ROW;
        // 15 is the length of "worksheetshare/". The next 36 characters are taken as the id. A
        // path shorter than that throws here, and the catch below then gives null.
        params[1] =
            path.substring(path.indexOf("worksheetshare/") + 15, path.indexOf("worksheetshare/")
                + 15
                + 36);
        params[2] = "0";
        // Slot 3 is the last path segment, slot 4 the 24 chars just after the 36-char id and its
        // separator, and slot 5 the text between "view/" and "/row".
        params[3] = path.substring(path.lastIndexOf("/") + 1);
        params[4] =
            path.substring(path.indexOf("worksheetshare/") + 15 + 36 + 1,
                path.indexOf("worksheetshare/") + 15 + 36 + 1 + 24);
        params[5] =
            path.substring(path.indexOf("view/") + 5, path.indexOf("/row"));
        } catch (Exception e) {
          e.printStackTrace();
          return null;
        }
      } else {
        params = new String[5];
        params[0] = URL_KEY.WORKSHEET_SHARE;
        try {
          // A path too short for 24 chars after the prefix throws, and null is returned.
          params[1] =
              path.substring(path.indexOf("worksheetshare/") + 15, path.indexOf("worksheetshare/")
                  + 15
                  + 24);
        } catch (Exception e) {
          e.printStackTrace();
          return null;
        }
        params[2] = "0";
        if (TextUtils.isEmpty(query)) return params;
        String[] keyValues = query.split("&");
        if (keyValues == null || keyValues.length <= 0) return params;
        int positionAppId = -1;
        int positionViewId = -1;
        // Unlike the feed branches this loop does not break, so the last appid or viewid pair
        // wins.
        for (int i = 0; i < keyValues.length; i++) {
          if (keyValues[i].startsWith("appid")) {
            positionAppId = i;
          } else if (keyValues[i].startsWith("viewid")) {
            positionViewId = i;
          }
        }
        if (positionAppId != -1) {
          params[3] = keyValues[positionAppId].substring(keyValues[positionAppId].indexOf("=") + 1,
              keyValues[positionAppId].length()).trim();
        }

        if (positionViewId != -1) {
          params[4] = keyValues[positionViewId].substring(
              keyValues[positionViewId].indexOf("=") + 1, keyValues[positionViewId].length()).trim();
        }
      }
      return params;
    } else if (path.contains("/public/record") || path.contains("/public/view")) {
      params = new String[5];
      params[0] = URL_KEY.WORKSHEET_SHARE;
      try {
        if (path.contains("/public/record")) {
          // 15 is the length of "/public/record" plus its following slash; 13 below is the same
          // for "/public/view".
          params[1] =
              path.substring(path.indexOf("/public/record") + 15,
                  path.indexOf("/public/record") + 15 + 24);
        } else {
          params[1] =
              path.substring(path.indexOf("/public/view") + 13,
                  path.indexOf("/public/view") + 13 + 24);
        }
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
      params[2] = "0";
      if (TextUtils.isEmpty(query)) return params;
      String[] keyValues = query.split("&");
      if (keyValues == null || keyValues.length <= 0) return params;
      int positionAppId = -1;
      int positionViewId = -1;
      for (int i = 0; i < keyValues.length; i++) {
        if (keyValues[i].startsWith("appid")) {
          positionAppId = i;
        } else if (keyValues[i].startsWith("viewid")) {
          positionViewId = i;
        }
      }
      if (positionAppId != -1) {
        params[3] = keyValues[positionAppId].substring(keyValues[positionAppId].indexOf("=") + 1,
            keyValues[positionAppId].length()).trim();
      }

      if (positionViewId != -1) {
        params[4] = keyValues[positionViewId].substring(
            keyValues[positionViewId].indexOf("=") + 1, keyValues[positionViewId].length()).trim();
      }
      return params;
    }
    // 工作表打印分享
    else if (path.contains("/printshare")) {
      params[0] = URL_KEY.WORKSHEET_SHARE;
      // After the prefix is removed, slot 1 is the text before the first '&'.
      path = path.replace("/printshare/", "");
      String[] wstypes = path.split("&");
      try {
        params[1] = wstypes[0];
      } catch (Exception e) {
        e.printStackTrace();
      }

      params[2] = "0";
      return params;
    }
    // 工作表PDF导出分享
    else if (path.contains("/public/print")) {
      params[0] = URL_KEY.WORKSHEET_SHARE;
      path = path.replace("/public/print/", "");
      String[] wstypes = path.split("&");
      try {
        params[1] = wstypes[0];
      } catch (Exception e) {
        e.printStackTrace();
      }

      params[2] = "0";
      return params;
    }
    // 工作表私密分享
    else if (path.contains("/newrecord/")) {
      params = new String[5];
      params[0] = URL_KEY.WORKSHEET_PRIVATE_SHARE;
      params[2] = "0";
      // The part after the first "app/" is split on '/'. For "/app/a/newrecord/w/r" the segments
      // are a, newrecord, w, r, giving app id a, worksheet w and record r, with segment 1 skipped.
      // This branch ends at the final return.
      path = path.substring(path.indexOf("app/") + 4, path.length());
      String[] strings = path.split("/");
      if (strings.length == 4 || strings.length == 5) {
        //应用Id
        params[1] = strings[0];
        //工作表Id
        params[3] = strings[2];
        //记录Id
        params[4] = strings[3];
      } else {
        return null;
      }
    } else if (path.contains("/app/")) {
      if (path.contains("/row")) {
        try {
          params = new String[6];
          params[0] = URL_KEY.WORKSHEET_ROW;
          // The 36 chars after "app/" form the app id; slot 4 is found by searching for that id
          // again, and slot 5 is the 24 chars after slot 4 and a separator.
          params[1] =
              path.substring(path.indexOf("app/") + 4,
                  path.indexOf("app/") + 4 + 36);//行分享的appid
          params[2] = "0";
          params[3] = path.substring(path.lastIndexOf("/") + 1);
          params[4] =
              path.substring(path.indexOf(params[1]) + 36 + 1,
                  path.indexOf(params[1]) + 36 + 1 + 24);
          params[5] =
              path.substring(path.indexOf(params[4]) + 24 + 1,
                  path.indexOf(params[4]) + 24 + 1 + 24);
          return params;
        } catch (Exception e) {
          e.printStackTrace();
          return null;
        }
      } else if (path.contains("portal/app")) {//moblieweb 微应用
        // Paths containing "portal/app" give null.
        return null;
      } else {
        params = new String[6];
        params[0] = URL_KEY.WORKSHEET;
        params[2] = "0";
        path = path.substring(path.indexOf("app/") + 4, path.length());
        // split drops trailing empty strings, so a trailing slash does not change the count. Three
        // to five segments give WORKSHEET, one or two give APP_DETAIL, and any other count gives
        // null.
        String[] strings = path.split("/");
        if (strings == null
            || !(strings.length == 4 || strings.length == 3 || strings.length == 5)) {
          if (strings != null && (strings.length == 1 || strings.length == 2)) {
            if (u != null && u.toString().contains("publicapp")) return null;
            params[0] = URL_KEY.APP_DETAIL;
            params[1] = strings[0];
            try {
              // With a single segment this index throws; the catch leaves slot 3 null.
              params[3] = strings[1];
            } catch (Exception e) {
              e.printStackTrace();
            }
            // An app id shorter than 36 chars makes the result null.
            if (params[1].length() < 36) return null;
            return params;
          }
          return null;
        }
        //应用Id
        params[1] = strings[0];
        //工作表Id
        params[3] = strings[1];
        //视图Id
        params[4] = strings[2];
        // "/app/x/ws/view" gives three segments, so slot 5 is ""; with five segments, segment 3 is
        // skipped and segment 4 is used.
        if (strings.length == 4) {
          //记录Id
          params[5] = strings[3];
        } else if (strings.length == 5) {
          //记录Id
          params[5] = strings[4];
        } else {
          params[5] = "";
        }
      }
    } else {
      return null;
    }
    return params;
  }

  public static String trimEnd(String s) {
    int len = s.length();
    // Only trailing chars up to ' ' are removed, the same set trim uses, so "ab \t" becomes "ab";
    // leading whitespace stays, and s must be non-null.
    while (len > 0 && s.charAt(len - 1) <= ' ') {
      len--;
    }
    return s.substring(0, len);
  }
}
