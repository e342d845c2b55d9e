/*
 * Dagger members injector for ModifyStageActivity. injectMembers first runs the BaseActivityV2
 * injector for inherited fields, then sets mPresenter from its provider, so base-class injection
 * is finished before the presenter is assigned. create is a static factory that calls the
 * constructor.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyStageActivity_MembersInjector implements MembersInjector<ModifyStageActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IModifyStagePresenter> mPresenterProvider;

  public ModifyStageActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IModifyStagePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ModifyStageActivity instance) {
    // A null activity is rejected with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ModifyStageActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector, 
      Provider<IModifyStagePresenter> mPresenterProvider) {
    return new ModifyStageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
