/*
 * Injects SendApplyVerifyActivity. injectMembers first lets the BaseActivityV2 injector set
 * inherited members, then stores a presenter from its Provider in mSendApplyVerifyPresenter, the
 * field that bindPresenter returns and the screen's actions call. create() builds the injector
 * from those two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendApplyVerifyActivity_MembersInjector implements MembersInjector<SendApplyVerifyActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider;

    public SendApplyVerifyActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
                                                   Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mSendApplyVerifyPresenterProvider = mSendApplyVerifyPresenterProvider;
    }

    @Override
    public void injectMembers(SendApplyVerifyActivity instance) {
        // A null instance throws at once, before any injection takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Runs after the supertype step, so base-class members are already in place when the
        // presenter is assigned.
        instance.mSendApplyVerifyPresenter = mSendApplyVerifyPresenterProvider.get();
    }

    public static MembersInjector<SendApplyVerifyActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider) {
        return new SendApplyVerifyActivity_MembersInjector(supertypeInjector, mSendApplyVerifyPresenterProvider);
    }
}
