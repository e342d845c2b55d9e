/*
 * Holds the contact-list filter: a type constant, ALL by default, plus a company that is kept only
 * while the type is COMPANY.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.lorbedor.data.model.local.Company;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactFilter {
    private Company mCompany;
    private int mType = Type.ALL;

    public void setCompany(Company company) {
        mCompany = company;
    }

    public void setType(@Type int type) {
        mType = type;
        // Any non-company type clears the company, so calling setCompany and then setType(FRIEND)
        // leaves it null.
        if (type != Type.COMPANY) {
            mCompany = null;
        }
    }

    public Company getCompany() {
        return mCompany;
    }

    public @Type int getType() {
        return mType;
    }

    /**
     * SOURCE retention: the int-def check on these constants exists only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int ALL = 0;
        int FRIEND = 1;
        int COMPANY = 2;
    }
}
