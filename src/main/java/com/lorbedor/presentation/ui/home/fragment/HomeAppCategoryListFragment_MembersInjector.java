/*
 * Injects HomeAppCategoryListFragment. It first runs the injector for BaseFragmentV2 so the base
 * class's members are set, then fills mPresenter from the provider. The create factory builds it
 * from those two collaborators.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAppCategoryListFragment_MembersInjector implements MembersInjector<HomeAppCategoryListFragment> {

    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IHomeAppCategoryListPresenter> mPresenterProvider;

    public HomeAppCategoryListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
                                                       Provider<IHomeAppCategoryListPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(HomeAppCategoryListFragment instance) {
        // A null instance is rejected before either injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are injected before the subclass field, so base state is in place
        // first.
        supertypeInjector.injectMembers(instance);
        // get() is called on each injection, and whether that returns a shared presenter depends
        // on the provider's binding.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<HomeAppCategoryListFragment> create(
            MembersInjector<BaseFragmentV2> supertypeInjector,
            Provider<IHomeAppCategoryListPresenter> mPresenterProvider) {
        return new HomeAppCategoryListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
