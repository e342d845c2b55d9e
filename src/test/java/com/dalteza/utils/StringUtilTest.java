/*
 * Checks that StringUtil.getParams turns a share link into three strings: its kind, its id and a
 * flag. It returns null for a feed link with no item id.
 */
package com.dalteza.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The share-link rules that the deep-link router rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringUtilTest {

  @Test
  public void getParamsReadsTheKindAndIdOfAShareLink() {
    // The id after the prefix is lowercased, so "user_AB12" gives "ab12".
    assertArrayEquals(new String[] {StringUtil.URL_KEY.USER_DETAIL, "ab12", "0"},
        StringUtil.getParams(Uri.parse("https://host.test/user_AB12")));
    assertArrayEquals(new String[] {StringUtil.URL_KEY.TASK_DETAIL, "t-9", "0"},
        StringUtil.getParams(Uri.parse("https://host.test/apps/task/task_t-9")));
    // The flag is "1" for this calendar link under /m/detail and "0" for the other links shown.
    assertArrayEquals(new String[] {StringUtil.URL_KEY.CALENDER_DETAIL, "c1", "1"},
        StringUtil.getParams(Uri.parse("https://host.test/m/detail/calendar_c1")));
    // A feed link takes its id from the itemId query parameter, whatever other parameters come
    // first.
    assertArrayEquals(new String[] {StringUtil.URL_KEY.FEEDDETAIL_ITEM, "p7", "0"},
        StringUtil.getParams(Uri.parse("https://host.test/feeddetail?x=1&itemId=p7")));
  }

  @Test
  public void getParamsRefusesAFeedLinkWithoutItsId() {
    assertNull(StringUtil.getParams(Uri.parse("https://host.test/feeddetail")));
    assertNull(StringUtil.getParams(Uri.parse("https://host.test/feeddetail?x=1")));
  }
}
