/*
 * Callbacks a country-code picker presenter drives: toggle a loading state, render the country
 * code list, and refresh the view.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICountrySelectView extends IBaseView {
    void refreshView();
    void showData(List<CountryCodeVM> data);
    void showLoading();
    void hideLoading();
}
