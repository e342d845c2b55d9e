/*
 * Dagger injector for the comment fragment: it rejects a null instance, injects the superclass
 * fields first and then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowCommentFragment_MembersInjector implements MembersInjector<WorkSheetRowCommentFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;

  private final Provider<IWorkSheetRowPresenter> mPresenterProvider;

  public WorkSheetRowCommentFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<IWorkSheetRowPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's fields are injected before this class's own field is set.
    supertypeInjector.injectMembers(instance);
    // Calls the provider once per injection; whether that returns a shared or a new presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Factory that pairs the superclass injector with the presenter provider.
   */
  public static MembersInjector<WorkSheetRowCommentFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector, 
      Provider<IWorkSheetRowPresenter> mPresenterProvider) {    
    
      return new WorkSheetRowCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
