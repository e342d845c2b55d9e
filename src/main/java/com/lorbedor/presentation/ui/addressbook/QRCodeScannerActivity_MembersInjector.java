/*
 * Supplies dependencies to QRCodeScannerActivity: it first delegates to the injector for the
 * BaseActivityV2 superclass, then assigns the presenter field from a Provider. The create factory
 * wraps both dependencies in a new injector.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScannerActivity_MembersInjector implements MembersInjector<QRCodeScannerActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IQRScannerPresenter> mPresenterProvider;

    public QRCodeScannerActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IQRScannerPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(QRCodeScannerActivity instance) {
        if (instance == null) {
            // Fails fast on null before any superclass injection runs, so no partial injection can
            // happen.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled first, so base-class fields are set before the subclass
        // presenter is assigned.
        supertypeInjector.injectMembers(instance);
        // Whether each injection gets a new presenter or a shared one is up to the supplied
        // Provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<QRCodeScannerActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IQRScannerPresenter> mPresenterProvider) {
        return new QRCodeScannerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
