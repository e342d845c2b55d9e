/*
 * Holds one CountryCodeVM that is set through the setter after construction; the getter returns
 * null until setCountryCodeVM has been called.
 */
package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

public class SelectCountryEvent {
    private CountryCodeVM mCountryCodeVM;
    public void setCountryCodeVM(CountryCodeVM mCountryCodeVM) {
        this.mCountryCodeVM = mCountryCodeVM;
    }

    public CountryCodeVM getCountryCodeVM() {
        return mCountryCodeVM;
    }
}
