/*
 * Fills the injected fields of SelectJobsActivity as a Dagger MembersInjector. injectMembers runs
 * the injector for the BaseLoadMoreActivity of CompanyJobVM first and then sets mPresenter from
 * its provider. create builds the same injector from those two parts.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectJobsActivity_MembersInjector implements MembersInjector<SelectJobsActivity> {
	private final MembersInjector<BaseLoadMoreActivity<CompanyJobVM>> supertypeInjector;
	private final Provider<ISelectJobsPresenter> mPresenterProvider;

	public SelectJobsActivity_MembersInjector(
			MembersInjector<BaseLoadMoreActivity<CompanyJobVM>> supertypeInjector,
			Provider<ISelectJobsPresenter> mPresenterProvider) {
		this.supertypeInjector = supertypeInjector;
		this.mPresenterProvider = mPresenterProvider;
	}

	@Override
	public void injectMembers(SelectJobsActivity instance) {
		if (instance == null) {
			// A null instance fails fast with this message before any field is set.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base load-more activity's fields are filled before the subclass's own presenter
		// field.
		supertypeInjector.injectMembers(instance);
		// Scope decides whether get gives a new presenter or a shared one.
		instance.mPresenter = mPresenterProvider.get();
	}

	public static MembersInjector<SelectJobsActivity> create(
			MembersInjector<BaseLoadMoreActivity<CompanyJobVM>> supertypeInjector,
			Provider<ISelectJobsPresenter> mPresenterProvider) {
		return new SelectJobsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
	}
}
