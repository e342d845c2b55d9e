/*
 * Supplies Dagger with an ICommentReplyDialogPresenter built by
 * WorkSheetModule.provideICommentReplyDialogPresenter from worksheet, discussion, task and post
 * view data. The providers are held from construction and asked for their values only in get(),
 * which calls the module again on every request.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICommentReplyDialogPresenterFactory implements Factory<ICommentReplyDialogPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<PostViewData> postViewDataProvider;

  public WorkSheetModule_ProvideICommentReplyDialogPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ICommentReplyDialogPresenter get() {
    // The four values are fetched in the module method's parameter order, worksheet, discussion,
    // task, then post, and the presenter returned by one get() call is not reused by the next.
    ICommentReplyDialogPresenter provided = module.provideICommentReplyDialogPresenter(dataProvider.get(), discussionViewDataProvider.get(), taskViewDataProvider.get(), postViewDataProvider.get());
    // Rejects a null presenter with a NullPointerException here instead of passing it on, since
    // the provider method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Forwards to the constructor in the same argument order, so the order of parameters here has to
   * match the fields the constructor assigns.
   */
  public static Factory<ICommentReplyDialogPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider) {
    return new WorkSheetModule_ProvideICommentReplyDialogPresenterFactory(module, dataProvider, discussionViewDataProvider, taskViewDataProvider, postViewDataProvider);
  }
}
