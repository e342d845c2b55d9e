/*
 * Checks that CollectionUtil turns a list into a comma-joined string and back, and that null or
 * empty input gives empty results rather than failing.
 */
package com.dalteza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Lists kept as one comma-separated string (the home cards' order, group members sent). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollectionUtilTest {

  @Test
  public void aListSurvivesItsStringForm() {
    // Joined with commas and no spaces, in list order.
    String stored = CollectionUtil.toString(Arrays.asList(3, 1, 2));
    assertEquals("3,1,2", stored);
    // Reading back gives strings, not the original integers, so the expected list holds strings.
    assertEquals(Arrays.asList("3", "1", "2"), CollectionUtil.getListFromString(stored));
  }

  @Test
  public void nothingStoredGivesAnEmptyList() {
    // Null becomes the empty string, which reads back as an empty list rather than a list holding
    // one empty item.
    assertEquals("", CollectionUtil.toString(null));
    List<String> none = CollectionUtil.getListFromString("");
    assertTrue(none.isEmpty());
    assertTrue(CollectionUtil.isEmpty((List<?>) null));
    assertEquals(0, CollectionUtil.getSize(null));
  }
}
