/*
 * Carries a Company object to subscribers; getChooseCompany returns the same reference given to
 * the constructor.
 */
package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.local.Company;

public class ChooseCompanyEvent {

    private Company mCompany;

    public ChooseCompanyEvent(Company company) {
        mCompany = company;
    }

    public Company getChooseCompany() {
        return mCompany;
    }
}
