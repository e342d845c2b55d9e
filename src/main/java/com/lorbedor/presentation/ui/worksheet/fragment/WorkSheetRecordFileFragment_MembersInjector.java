/*
 * Fills the injectable fields of a WorkSheetRecordFileFragment. injectMembers first hands the
 * fragment to the injector for its BaseTaskDetailTabFragment<DiscussionAttachmentVM> superclass,
 * then sets the fragment's own mPresenter from a provider. One injector, made by create or the
 * constructor, holds both collaborators and can be reused for any number of fragments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordFileFragment_MembersInjector implements MembersInjector<WorkSheetRecordFileFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector;

  private final Provider<IWorkSheetRecordFilePresenter> mPresenterProvider;

  public WorkSheetRecordFileFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetRecordFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordFileFragment instance) {
    // Null is rejected before anything else runs, so no inherited field is touched before the
    // failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so the inherited fields are filled before mPresenter is
    // set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call; whether fragments share one presenter depends on
    // how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordFileFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetRecordFilePresenter> mPresenterProvider) {
    return new WorkSheetRecordFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
