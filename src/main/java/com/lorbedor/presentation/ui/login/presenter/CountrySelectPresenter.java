/*
 * Supplies the country-code list to a selection screen. Both methods ask the register view data
 * for codes in the language chosen by isEnglish, compose bindToDestroyEvent() and RxUtil.common
 * with the view, then pass the list to mView.showData. They differ only in the data call:
 * getCountryCode for loading, refreshCountryCode for refreshing. mView is read when each chain is
 * built and again in onNext, so the view must be attached first.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CountrySelectPresenter extends BasePresenter<ICountrySelectView> implements ICountrySelectPresenter{
    /**
     * Set once in the constructor and the only data source for both loading paths.
     */
    RegisterViewData mRegisterViewData;
    
    public CountrySelectPresenter(RegisterViewData registerViewData){
        mRegisterViewData = registerViewData;
    }
    
    @Override
    public void loadCountries(boolean isEnglish) {
        mRegisterViewData.getCountryCode(isEnglish)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<CountryCodeVM>>common(mView))
                .subscribe(new SimpleSubscriber<List<CountryCodeVM>>(){
                    @Override
                    public void onNext(List<CountryCodeVM> countryCodeVMs) {
                        // Only onNext is overridden, so errors and completion are left to
                        // SimpleSubscriber's own handling.
                        mView.showData(countryCodeVMs);
                    }
                });
    }

    @Override
    public void refreshCountries(boolean isEnglish) {
        mRegisterViewData.refreshCountryCode(isEnglish)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<CountryCodeVM>>common(mView))
                .subscribe(new SimpleSubscriber<List<CountryCodeVM>>(){
                    @Override
                    public void onNext(List<CountryCodeVM> countryCodeVMs) {
                        mView.showData(countryCodeVMs);
                    }
                });
    }
}
