/*
 * Dagger member injector for SelectFolderActivity: it first runs the injector for BaseActivityV2
 * so inherited fields are set, then fills mPresenter from its provider. A null instance throws
 * NullPointerException before anything is injected, and create is a factory taking the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderActivity_MembersInjector implements MembersInjector<SelectFolderActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISelectFolderPresenter> mPresenterProvider;

    public SelectFolderActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectFolderPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SelectFolderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // A fresh get() on each injection; whether this yields a shared presenter depends on the
        // provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SelectFolderActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectFolderPresenter> mPresenterProvider) {
        return new SelectFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
