/*
 * Dagger members injector for WorkSheetFileFragment: the supertype injector fills the members of
 * BaseTaskDetailTabFragment, and then mPresenter is taken from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetFileFragment_MembersInjector
    implements MembersInjector<WorkSheetFileFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>>
      supertypeInjector;

  private final Provider<IWorkSheetFilePresenter> mPresenterProvider;

  public WorkSheetFileFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetFileFragment instance) {
    // A null instance fails at once with a NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled before this class's own field, so the base class is fully
    // injected first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that takes the same two dependencies and only calls the constructor.
   */
  public static MembersInjector<WorkSheetFileFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetFilePresenter> mPresenterProvider) {
    return new WorkSheetFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
