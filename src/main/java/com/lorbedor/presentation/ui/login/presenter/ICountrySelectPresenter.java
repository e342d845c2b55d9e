/*
 * Contract for loading and refreshing the country-code list, with a flag choosing English.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICountrySelectPresenter extends IPresenter {
    void loadCountries(boolean isEnglish);
    void refreshCountries(boolean isEnglish);
}
