/*
 * Supplies request parameters shared by the schedule presenters, taken from the chosen contacts
 * and from the "Set_schedule_category" preference. getContactIds decides whose schedules are
 * fetched. getScheduleCategoryType and getCustomCategoryIds both parse the same '|'-separated
 * preference value: the first folds it into a bit mask, and the second keeps the entries other
 * than "1" and "2" as a comma-joined list.
 */
package com.lorbedor.presentation.ui.schedule.presenter.base;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class BaseSchedulePresenter<T extends IBaseView> extends BasePresenter<T> {

    /**
     * With no contacts, the list holds only the current user's account id, so a request always
     * names at least one person.
     */
    protected List<String> getContactIds(List<Contact> contacts) {
        List<String> contactIds = new ArrayList<>();
        if (contacts == null || contacts.size() == 0) {
            contactIds.add(getCurUserAccountId());
        } else {
            for (Contact contact : contacts) {
                contactIds.add(contact.contactId);
            }
        }
        return contactIds;
    }
    /**
     * Any contact in the list returns 1 without reading the preference. A missing key gives 21,
     * which equals 1|4|16, and an empty stored value gives 0.
     */
    public int getScheduleCategoryType(List<Contact> contactList, List<ScheduleCategoryVM> categoryVMs) {
        int scheduleCategoryType;
        if (contactList != null && contactList.size() > 0) {
            scheduleCategoryType = 1;
        } else if (!util().preferenceManager().uContains("Set_schedule_category")) {
            scheduleCategoryType = 21;
        } else {
            String categoryStr = util().preferenceManager().uGet("Set_schedule_category", "");

            if (!TextUtils.isEmpty(categoryStr)) {
                String[] categorys = categoryStr.split("\\|");
                int categoryType = 0;
                // Each entry ORs in one bit, so repeated entries add nothing; for example,
                // "1|2|55|60" gives 1|4|16 = 21.
                for (String categoryId : categorys) {
                    if ("2".equals(categoryId)) {
                        categoryType |= 4;
                    } else if ("1".equals(categoryId)) {
                        categoryType |= 1;
                    } else {
                        categoryType |= 16;
                    }
                }
                scheduleCategoryType = categoryType;
            } else {
                scheduleCategoryType = 0;
            }
        }
        return scheduleCategoryType;
    }

    /**
     * Returns "" when the preference is absent or empty, and null when every entry is "1" or "2".
     * Otherwise it returns the remaining entries joined by commas, so "1|55|60" becomes "55,60".
     */
    public String getCustomCategoryIds( List<ScheduleCategoryVM> categoryVMs) {
        String customCategoryIds = "";
        StringBuilder categoryIds = new StringBuilder();

        String categoryStr = util().preferenceManager().uGet("Set_schedule_category", "");

        if (!TextUtils.isEmpty(categoryStr)) {
            String[] categorys = categoryStr.split("\\|");
            for (String categoryId : categorys) {
                if (categoryId.equals("2") || categoryId.equals("1")) {
                    continue;
                }
                categoryIds.append(categoryId);
                categoryIds.append(",");
            }

            if (categoryIds.length() > 0) {
                // Removes the trailing comma left after the last kept id.
                categoryIds.deleteCharAt(categoryIds.length() - 1);
                customCategoryIds = categoryIds.toString();
            } else {
                customCategoryIds = null;
            }
        }
        return customCategoryIds;
    }
}
