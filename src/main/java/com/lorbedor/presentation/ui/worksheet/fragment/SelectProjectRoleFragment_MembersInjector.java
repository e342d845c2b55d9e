/*
 * Injects SelectProjectRoleFragment. It runs the injector for BaseLoadMoreFragment<ProjectRoleVM>
 * first so the inherited members are set, then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SelectProjectRoleFragment_MembersInjector implements MembersInjector<SelectProjectRoleFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ProjectRoleVM>> supertypeInjector;

  private final Provider<ISelectProjectRolePresenter> mPresenterProvider;

  public SelectProjectRoleFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ProjectRoleVM>> supertypeInjector,
      Provider<ISelectProjectRolePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectProjectRoleFragment instance) {
    // Fails at once with this message on a null instance, before any member is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Takes a presenter from the provider on each injection, and the binding's scope decides
    // whether that is a shared instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that just wraps the two injectors in a new instance.
   */
  public static MembersInjector<SelectProjectRoleFragment> create(
      MembersInjector<BaseLoadMoreFragment<ProjectRoleVM>> supertypeInjector,
      Provider<ISelectProjectRolePresenter> mPresenterProvider) {
    return new SelectProjectRoleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
