/*
 * Fills the injected fields of SelectDepartmentActivity as a Dagger MembersInjector. injectMembers
 * runs the BaseActivityV2 injector first and then takes mPresenter from the presenter provider;
 * create pairs the two for construction.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepartmentActivity_MembersInjector implements MembersInjector<SelectDepartmentActivity> {
	private final MembersInjector<BaseActivityV2> supertypeInjector;
	private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

	public SelectDepartmentActivity_MembersInjector(
			MembersInjector<BaseActivityV2> supertypeInjector,
			Provider<ISelectDepartmentPresenter> mPresenterProvider) {
		this.supertypeInjector = supertypeInjector;
		this.mPresenterProvider = mPresenterProvider;
	}

	@Override
	public void injectMembers(SelectDepartmentActivity instance) {
		if (instance == null) {
			// Null is rejected before either injector touches the instance.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Superclass fields are filled first, and mPresenter is assigned only after that call
		// returns.
		supertypeInjector.injectMembers(instance);
		// Whether get returns a new or a shared presenter depends on the provider's scope.
		instance.mPresenter = mPresenterProvider.get();
	}

	public static MembersInjector<SelectDepartmentActivity> create(
			MembersInjector<BaseActivityV2> supertypeInjector,
			Provider<ISelectDepartmentPresenter> mPresenterProvider) {
		return new SelectDepartmentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
	}
}
