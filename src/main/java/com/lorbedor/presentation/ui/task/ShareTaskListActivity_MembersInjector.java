/*
 * Fills the dependencies of a ShareTaskListActivity. It first runs the injector for the
 * BaseLoadMoreActivity<TaskVM> fields, then sets mPresenter from its provider. create() is a
 * static factory that takes the same two arguments as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareTaskListActivity_MembersInjector implements MembersInjector<ShareTaskListActivity> {
	private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;

	private final Provider<IShareTaskListPresenter> mPresenterProvider;

	public ShareTaskListActivity_MembersInjector(
			MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
			Provider<IShareTaskListPresenter> mPresenterProvider) {
		this.supertypeInjector = supertypeInjector;
		this.mPresenterProvider = mPresenterProvider;
	}

	@Override
	public void injectMembers(ShareTaskListActivity instance) {
		// Rejects null before anything is touched, so a failed call never leaves the activity
		// partly injected.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are filled first, then this class's own field.
		supertypeInjector.injectMembers(instance);
		// The provider is asked on every injection. Whether this returns a fresh presenter or a
		// shared one depends on how the provider is bound.
		instance.mPresenter = mPresenterProvider.get();
	}

	public static MembersInjector<ShareTaskListActivity> create(
			MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
			Provider<IShareTaskListPresenter> mPresenterProvider) {
		return new ShareTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
	}
}
