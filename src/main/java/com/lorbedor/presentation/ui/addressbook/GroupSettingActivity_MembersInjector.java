/*
 * Fills GroupSettingActivity's injected presenter after running the BaseActivityV2 injector.
 * injectMembers throws on a null instance, then lets the supertype injector set inherited fields
 * first. After that, it assigns the provider's value to mPresenter. create is a static factory
 * that takes the same arguments as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSettingActivity_MembersInjector implements MembersInjector<GroupSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGroupSettingPresenter> mPresenterProvider;

  public GroupSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IGroupSettingPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GroupSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IGroupSettingPresenter> mPresenterProvider) {      return new GroupSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
