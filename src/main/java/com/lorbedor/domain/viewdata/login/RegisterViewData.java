/*
 * Supplies the registration screen with country-code lists and passes code sending and account
 * registration through to the repository. getCountryCode reads the list held by
 * IRegisterDataSource and only calls IRegisterRepository when that list is null or empty, handing
 * what it fetches to saveCountryCode. refreshCountryCode always fetches and saves. Both then turn
 * each CountryCode into a CountryCodeVM tagged with an uppercase first letter, taken from the en
 * name or from PinYinUtil's result for the zh name. Nothing runs until the returned Observable is
 * subscribed.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegisterViewData extends BaseViewData<CountryCode> {

    /**
     * Source of fresh country codes and of every register and code-sending call in this class.
     */
    IRegisterRepository mRepository;
    /**
     * Country-code store that getCountryCode reads first and that receives each list fetched from
     * mRepository.
     */
    IRegisterDataSource mRegisterDataSource;


    @Inject
    public RegisterViewData(IRegisterRepository registerRepository, IRegisterDataSource registerDataSource) {
        mRepository = registerRepository;
        mRegisterDataSource = registerDataSource;
    }

    public Observable<List<CountryCodeVM>> getCountryCode(final boolean isEn) {
        return mRegisterDataSource.getCountryCode()
                .flatMap(new Func1<List<CountryCode>, Observable<List<CountryCode>>>() {
                    @Override
                    public Observable<List<CountryCode>> call(List<CountryCode> countryCodes) {
                        // Nothing cached yet: load from the repository and cache the result
                        if (countryCodes == null || countryCodes.size() == 0) {
                            // doOnNext passes each fetched list to saveCountryCode before it
                            // reaches the mapping step, so a later call can read it from
                            // mRegisterDataSource.
                            return mRepository.getCountryCode().doOnNext(new Action1<List<CountryCode>>() {
                                @Override
                                public void call(List<CountryCode> countryCodes) {
                                    mRegisterDataSource.saveCountryCode(countryCodes);
                                }
                            });
                        }
                        // A non-empty stored list is used as is, with no repository call.
                        return Observable.just(countryCodes);
                    }
                })
                .map(new Func1<List<CountryCode>, List<CountryCodeVM>>() {
                    @Override
                    public List<CountryCodeVM> call(List<CountryCode> countryCodes) {
                        if (isEn) {
                            return getEnCountryItems(countryCodes);
                        } else {
                            return getZhCountryItems(countryCodes);
                        }
                    }
                });
    }

    public Observable<List<CountryCodeVM>> refreshCountryCode(final boolean isEn) {
        // Skips the stored-list check and always fetches, passing the result to saveCountryCode
        // before mapping.
        return mRepository.getCountryCode().doOnNext(new Action1<List<CountryCode>>() {
            @Override
            public void call(List<CountryCode> countryCodes) {
                mRegisterDataSource.saveCountryCode(countryCodes);
            }
        }).map(new Func1<List<CountryCode>, List<CountryCodeVM>>() {
            @Override
            public List<CountryCodeVM> call(List<CountryCode> countryCodes) {
                if (isEn) {
                    return getEnCountryItems(countryCodes);
                } else {
                    return getZhCountryItems(countryCodes);
                }
            }
        });
    }

    /**
     * Returns an empty list for null data. Each item's letter is the uppercased first character of
     * PinYinUtil.getPingYin(zh), or "#" when zh is null. Items are bucketed per letter in
     * first-seen order, flattened, then sorted by CountryCodeVM.compareTo. Collections.sort is
     * stable, so items sharing a letter keep their input order. Example: letters B, A, #, A come
     * out as A, A, B, #, with the two A items in input order.
     */
    private List<CountryCodeVM> getZhCountryItems(List<CountryCode> data) {
        List<CountryCodeVM> itemsCopy = new ArrayList<>();
        if (data != null) {
            Map<String, List<CountryCodeVM>> items  = new LinkedHashMap<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                String firstChar = null;
                if (data.get(i).zh == null) {
                    firstChar = "#";
                } else {
                    // getPingYin must return a non-empty string here, since substring(0,1) needs
                    // at least one character.
                    firstChar = PinYinUtil.getPingYin(data.get(i).zh).substring(0,1).toUpperCase();
                }
                if (!items.containsKey(firstChar)) {
                    items.put(firstChar, new ArrayList<>());
                }
                CountryCodeVM vm = VMUtil.toVM(data.get(i), CountryCodeVM.class);
                vm.setFirstLetter(firstChar);
                items.get(firstChar).add(vm);
            }
            for (String key : items.keySet()) {
                itemsCopy.addAll(items.get(key));
            }
        }
        // The LinkedHashMap keeps letters in first-seen order, not alphabetical, so this sort puts
        // them in order and moves the # group to the end.
        Collections.sort(itemsCopy);
        return itemsCopy;
    }

    /**
     * Unlike the zh path, this sorts the passed list in place by CountryCode's own ordering, then
     * groups in that order with no final sort. Letter order and where the # group lands therefore
     * follow CountryCode.compareTo. Null data gives an empty list.
     */
    private List<CountryCodeVM> getEnCountryItems(List<CountryCode> data) {
        List<CountryCodeVM> itemsCopy = new ArrayList<>();
        if (data != null) {
            Collections.sort(data);
            Map<String, List<CountryCodeVM>> items  = new LinkedHashMap<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                String firstChar;
                if (data.get(i).en == null) {
                    firstChar = "#";
                } else {
                    // en must be non-empty here, since substring(0,1) needs one character.
                    firstChar = data.get(i).en.substring(0,1).toUpperCase();
                }
                if (!items.containsKey(firstChar)) {
                    items.put(firstChar, new ArrayList<>());
                }
                CountryCodeVM vm = VMUtil.toVM(data.get(i), CountryCodeVM.class);
                vm.setFirstLetter(firstChar);
                items.get(firstChar).add(vm);
            }
            for (String key : items.keySet()) {
                itemsCopy.addAll(items.get(key));
            }
        }
        return itemsCopy;
    }

    public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type) {
        return mRepository.sendRegisterCode(account, isFirst, type);
    }

    /**
     * Overload that carries ticket and randStr and routes to newSendRegisterCode instead of
     * sendRegisterCode.
     */
    public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type, String ticket, String randStr) {
        return mRepository.newSendRegisterCode(account, isFirst, type, ticket, randStr);
    }

    public Observable<Boolean> registerAccount(String account, String code, String fullName, String password) {
        return mRepository.registerAccount(account, code, fullName, password);
    }

}
