/*
 * Builds LinkFilePresenter instances for Dagger. Each get call takes one KnowledgeViewData and one
 * TaskViewData from their providers and passes them to the constructor in that order. It then runs
 * the members injector on the new presenter. No instance is cached, so each call returns a
 * separate presenter.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkFilePresenter_Factory<T extends ILinkFileView> implements Factory<LinkFilePresenter<T>> {
  private final MembersInjector<LinkFilePresenter<T>> membersInjector;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<TaskViewData> taskViewDataProvider;

  public LinkFilePresenter_Factory(MembersInjector<LinkFilePresenter<T>> membersInjector, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    this.membersInjector = membersInjector;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public LinkFilePresenter<T> get() {  
    // The argument order must match the constructor: knowledge view data first, task view data
    // second.
    LinkFilePresenter<T> instance = new LinkFilePresenter<T>(knowledgeViewDataProvider.get(), taskViewDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that binds the injector and both providers into a new factory.
   */
  public static <T extends ILinkFileView> Factory<LinkFilePresenter<T>> create(MembersInjector<LinkFilePresenter<T>> membersInjector, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    return new LinkFilePresenter_Factory<T>(membersInjector, knowledgeViewDataProvider, taskViewDataProvider);
  }
}
