/*
 * Fills a RecentlyFragment's injected fields in a fixed order: the base class's members first
 * through the supertype injector, then mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RecentlyFragment_MembersInjector implements MembersInjector<RecentlyFragment> {
  private final MembersInjector<BaseLoadMoreFragment<AssociatedControlsVM>> supertypeInjector;

  private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

  public RecentlyFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(RecentlyFragment instance) {
    // Throws a NullPointerException for a null instance before any injection runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Runs first so that fields declared in BaseLoadMoreFragment are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    // Asks the provider on every injection; whether that returns a shared presenter or a new one
    // depends on how the provider was bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor with the same two collaborators.
   */
  public static MembersInjector<RecentlyFragment> create(
      MembersInjector<BaseLoadMoreFragment<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    return new RecentlyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
