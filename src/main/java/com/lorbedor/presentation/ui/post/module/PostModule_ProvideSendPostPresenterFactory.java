/*
 * Adapts PostModule.provideSendPostPresenter to the Factory interface. It keeps the module and six
 * providers: post, task, worksheet, discussion, knowledge and company view data. Every get call
 * draws one value from each provider and passes all six to the module in that order. The presenter
 * is returned after a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvideSendPostPresenterFactory implements Factory<ISendPostPresenter> {
  private final PostModule module;

  /**
   * Each of the six providers is stored unevaluated and queried only inside get, so building the
   * factory does not create any view data.
   */
  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public PostModule_ProvideSendPostPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Fields are assigned in the same order as the parameters; since each provider has a distinct
    // type, swapping two arguments at a call site fails to compile.
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendPostPresenter get() {
    // Java evaluates these arguments left to right, so each call asks the post provider first and
    // the company provider last, each exactly once. For example, three calls mean three lookups on
    // each of the six providers, eighteen in total, and three new presenters.
    ISendPostPresenter provided = module.provideSendPostPresenter(postViewDataProvider.get(), taskViewDataProvider.get(), worksheetViewDataProvider.get(), discussionViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // A null from the module becomes a NullPointerException with this message rather than a null
    // return.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; its six providers follow the same post, task, worksheet,
   * discussion, knowledge, company order.
   */
  public static Factory<ISendPostPresenter> create(PostModule module,
      Provider<PostViewData> postViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new PostModule_ProvideSendPostPresenterFactory(module, postViewDataProvider, taskViewDataProvider, worksheetViewDataProvider, discussionViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
