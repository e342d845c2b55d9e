/*
 * Carries a chosen contact, company and subordinate flag, tagged with a class; check matches on
 * the class alone, with no id.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class EventTaskSelectWorkingWithMe {
    public Contact mContact;
    public Class mClass;
    public Company mCompany;
    public boolean isSubordinate;

    public EventTaskSelectWorkingWithMe(Class clazz, Contact contact, Company company,boolean isSubordinate) {
        mClass = clazz;
        this.mContact = contact;
        this.mCompany = company;
        this.isSubordinate = isSubordinate;
    }

    public boolean check(Class clazz) {
        // Throws if the event was built with a null class; a null argument simply fails to match.
        return mClass.equals(clazz);
    }
}
