/*
 * Carries a chosen Company with the class and entity id that asked for it; check lets a receiver
 * accept only the event meant for its own class and id.
 */
package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;

public class CompanySelectEvent {
    public final Company mCompany;
    public final Class mFromClass;
    public final String mFromEntityId;

    public CompanySelectEvent(Class fromClass, String fromEntityId, Company company) {
        mFromClass = fromClass;
        mFromEntityId = fromEntityId;
        mCompany = company;
    }

    public boolean check(Class fromClass, String fromEntityId) {
        return fromClass.equals(mFromClass) && TextUtils.equals(fromEntityId, mFromEntityId);
    }
}
