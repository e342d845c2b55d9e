/*
 * Saves a Session, Contacts and a CurUser through DBFlow and reads them back with SQLite.select
 * queries to check that nested values, composite keys and related rows come back as stored. Each
 * test calls save() on the model and then queries by a column from the generated _Table class. No
 * table is cleared between tests, so every test filters on its own ids.
 */
package com.lorbedor.data.model.local.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Contact_Table;
import com.lorbedor.data.model.local.CurUser;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message list, the contacts and the signed-in user are read back from the phone's database
 * as they were saved (on Robolectric's SQLite).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionTableTest {

  /**
   * Runs before each test so the model save() calls and SQLite queries have an initialised
   * database.
   */
  @Before
  public void openDatabase() {
    FlowManager.init(RuntimeEnvironment.getApplication(), LorbedorDB.class);
  }

  @Test
  public void aSessionComesBackWithItsLastMessageSenderAndPin() {
    SessionUser from = new SessionUser();
    from.id = "u1";
    from.name = "Ann";
    SessionInnerMsgEntity last = new SessionInnerMsgEntity();
    last.id = "m1";
    last.from = from;
    last.time = "2024-03-05 09:07:30";
    Session session = new Session();
    session.curUserId = "me";
    session.id = "g1";
    session.type = 2;
    session.name = "Team";
    session.count = 3;
    session.ispush = true;
    session.msg = last;
    session.topTime = new SessionMsgTopEntity("2024-03-05 10:00:00");
    session.topTime.isTop = true;
    session.save();

    Session read = SQLite.select().from(Session.class).where(Session_Table.id.eq("g1")).querySingle();
    assertNotNull(read);
    assertEquals("Team", read.name);
    assertEquals(3, read.count);
    assertTrue(read.ispush);
    assertEquals("Ann", read.msg.from.name);
    assertEquals("2024-03-05 10:00:00", read.topTime.time);
    // No group was set, so it reads back as null and not as an empty object.
    assertNull(read.group);

    // update() writes over the same row, found by its key; a fresh query then sees count 0.
    read.count = 0;
    read.update();
    assertEquals(0, SQLite.select().from(Session.class).where(Session_Table.id.eq("g1")).querySingle().count);
  }

  @Test
  public void contactsAreKeptPerUserAndCompany() {
    Contact a = new Contact();
    a.curUserId = "me";
    a.contactId = "c1";
    a.companyId = "p1";
    a.fullName = "Bo";
    a.status = 1;
    a.save();
    // Same user and contact id but another company: it is stored as a second row, so the key
    // includes the company.
    Contact sameInOtherCompany = new Contact();
    sameInOtherCompany.curUserId = "me";
    sameInOtherCompany.contactId = "c1";
    sameInOtherCompany.companyId = "p2";
    // status is left at the int default 0, so the filter on status 1 matches only the first
    // contact.
    sameInOtherCompany.save();

    List<Contact> inP1 = SQLite.select().from(Contact.class)
        .where(Contact_Table.companyId.eq("p1"), Contact_Table.status.eq(1)).queryList();
    assertEquals(1, inP1.size());
    assertEquals("Bo", inP1.get(0).fullName);
    assertEquals(2, SQLite.select().from(Contact.class).where(Contact_Table.contactId.eq("c1")).queryList().size());
  }

  @Test
  public void theSignedInUsersWorkHistoryIsReadFromItsOwnTable() {
    // The job has the same curUserId as the user, "me".
    CurUser.Job job = new CurUser.Job();
    job.curUserId = "me";
    job.autoId = 1;
    job.companyName = "Acme";
    CurUser user = new CurUser();
    user.curUserId = "me";
    user.contactId = "me";
    user.companyId = "";
    user.id = 1;
    user.jobs = Arrays.asList(job);
    user.save();

    CurUser read = SQLite.select().from(CurUser.class)
        .where(com.lorbedor.data.model.local.CurUser_Table.contactId.eq("me")).querySingle();
    assertNotNull(read);
    // Jobs are read through getJobs() on the loaded user, not from the field set before the save.
    assertEquals("Acme", read.getJobs().get(0).companyName);
    // CurUser.NULL is the placeholder user and must report itself as null.
    assertTrue(CurUser.NULL.isNull());
  }
}
