/*
 * Checks Company's status helpers and its natural ordering, on in-memory objects built with only
 * an id and a status. isEnabled accepts only trial and paid companies, while isNormalOrFree also
 * accepts companies waiting for payment or opening. Sorting puts the friend pseudo-company first
 * whatever its status, then USING, TRIAL and CANCEL.
 */
package com.lorbedor.data.model.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The company states that the company lists and switches branch on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompanyTest {

  /**
   * Only the id and status are set, since the methods under test read nothing else.
   */
  private static Company company(String id, int companyStatus) {
    Company c = new Company();
    c.companyId = id;
    c.companyStatus = companyStatus;
    return c;
  }

  @Test
  public void onlyATrialOrPaidCompanyIsEnabled() {
    assertTrue(company("a", Company.Status.TRIAL).isEnabled());
    assertTrue(company("a", Company.Status.USING).isEnabled());
    assertFalse(company("a", Company.Status.WAIT_CHARGE).isEnabled());
    // WAIT_CHARGE is not enabled, yet it still counts as normal-or-free; CANCEL is neither.
    assertTrue(company("a", Company.Status.WAIT_CHARGE).isNormalOrFree());
    assertTrue(company("a", Company.Status.WAIT_OPEN).isNormalOrFree());
    assertFalse(company("a", Company.Status.CANCEL).isNormalOrFree());
  }

  @Test
  public void friendsComeFirstThenCompaniesByState() {
    // The friend entry carries CANCEL, so its first place in the sorted list comes from its id and
    // not from its status.
    List<Company> list = new ArrayList<>(Arrays.asList(
        company("c", Company.Status.CANCEL),
        company("t", Company.Status.TRIAL),
        company(Company.MY_FRIEND_COMPANY, Company.Status.CANCEL),
        company("u", Company.Status.USING)));
    // Collections.sort uses Company's own compareTo.
    Collections.sort(list);
    assertEquals(Company.MY_FRIEND_COMPANY, list.get(0).companyId);
    assertEquals("u", list.get(1).companyId);
    assertEquals("t", list.get(2).companyId);
    assertEquals("c", list.get(3).companyId);
  }
}
