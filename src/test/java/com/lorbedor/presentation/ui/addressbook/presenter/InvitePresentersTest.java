/*
 * Calls InviteContactsPresenter's static sortByPinyin and search directly, with no activity, on
 * two hand-built contacts. The sorted list is the one searched, so the search assertions also rest
 * on the order the sort returns.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The phone contacts offered for invitation are sorted by the pinyin of their names and found by
 * name, pinyin or number.
 */
public class InvitePresentersTest {

    @Test
    public void phoneContactsSortAndMatchByNamePinyinOrNumber() {
        PhoneContact zhang = new PhoneContact();
        zhang.name = "张三";
        zhang.phoneNum = "138 0000 1111";
        PhoneContact amy = new PhoneContact();
        amy.name = "Amy";
        amy.phoneNum = "139 2222 3333";
        // A mutable ArrayList is passed rather than the fixed-size Arrays.asList view.
        List<PhoneContact> sorted = InviteContactsPresenter.sortByPinyin(new ArrayList<>(Arrays.asList(zhang, amy)));

        assertSame(amy, sorted.get(0));
        assertEquals(Collections.singletonList(zhang), InviteContactsPresenter.search(sorted, "zhang"));
        // The stored number has spaces, so this match requires the search to compare the digits
        // without them.
        assertEquals(Collections.singletonList(zhang), InviteContactsPresenter.search(sorted, "1380000"));
        // Upper-case AM still matching shows the name match ignores case.
        assertEquals(Collections.singletonList(amy), InviteContactsPresenter.search(sorted, "AM"));
        assertTrue(InviteContactsPresenter.search(sorted, "nobody").isEmpty());
    }
}
