/*
 * Builds AssociatedControlsPresenter instances for Dagger. Each get call creates a new presenter
 * from the current TaskViewData provider value, then hands it to the members injector before
 * returning it. No instance is kept, so every caller gets a fresh presenter.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociatedControlsPresenter_Factory<T extends IAssociatedControlsView> implements Factory<AssociatedControlsPresenter<T>> {
  private final MembersInjector<AssociatedControlsPresenter<T>> membersInjector;
  private final Provider<TaskViewData> taskViewDataProvider;

  public AssociatedControlsPresenter_Factory(MembersInjector<AssociatedControlsPresenter<T>> membersInjector, Provider<TaskViewData> taskViewDataProvider) {  
    this.membersInjector = membersInjector;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public AssociatedControlsPresenter<T> get() {  
    // Constructor injection comes first; member injection then runs on the fully built object.
    AssociatedControlsPresenter<T> instance = new AssociatedControlsPresenter<T>(taskViewDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static <T extends IAssociatedControlsView> Factory<AssociatedControlsPresenter<T>> create(MembersInjector<AssociatedControlsPresenter<T>> membersInjector, Provider<TaskViewData> taskViewDataProvider) {  
    return new AssociatedControlsPresenter_Factory<T>(membersInjector, taskViewDataProvider);
  }
}
