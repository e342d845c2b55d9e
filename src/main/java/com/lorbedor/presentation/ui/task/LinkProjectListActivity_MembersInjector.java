/*
 * Dagger member injector for LinkProjectListActivity: it runs the injector of its
 * BaseLoadMoreActivity<ProjectDetailVM> supertype first, then sets mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LinkProjectListActivity_MembersInjector implements MembersInjector<LinkProjectListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector;

  private final Provider<ILinkProjectListPresenter> mPresenterProvider;

  public LinkProjectListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector,
      Provider<ILinkProjectListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LinkProjectListActivity instance) {
    // A null activity fails here with a NullPointerException before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Supertype fields are injected first, so they are already in place when mPresenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether that yields a shared or a fresh presenter
    // depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LinkProjectListActivity> create(
      MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector,
      Provider<ILinkProjectListPresenter> mPresenterProvider) {
    return new LinkProjectListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
