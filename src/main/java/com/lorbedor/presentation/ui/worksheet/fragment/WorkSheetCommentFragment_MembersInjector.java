/*
 * Dagger members injector for WorkSheetCommentFragment: it runs the
 * BaseTaskDetailTabFragment<DiscussionVM> injector on the instance, then sets mPresenter from the
 * Provider. Base-class members are therefore injected before the presenter field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetCommentFragment_MembersInjector implements MembersInjector<WorkSheetCommentFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;
  private final Provider<IWorkSheetCommentPresenter> mPresenterProvider;

  public WorkSheetCommentFragment_MembersInjector(MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector, Provider<IWorkSheetCommentPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCommentFragment instance) {  
    // A null instance fails here, before either injector runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection; whether instances are shared depends on the
    // Provider given to create.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCommentFragment> create(MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector, Provider<IWorkSheetCommentPresenter> mPresenterProvider) {  
      return new WorkSheetCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
