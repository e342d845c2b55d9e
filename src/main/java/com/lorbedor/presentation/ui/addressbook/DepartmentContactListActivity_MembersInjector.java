/*
 * Fills the contact-list activity's injected fields for Dagger. injectMembers first runs the
 * injector for the BaseActivityV2 supertype, then takes a presenter from the provider and assigns
 * it to mPresenter. create is a factory that takes the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactListActivity_MembersInjector implements MembersInjector<DepartmentContactListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IDepartmentContactListPresenter> mPresenterProvider;

  public DepartmentContactListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IDepartmentContactListPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DepartmentContactListActivity instance) {  
    // A null instance is rejected with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether the presenter is new or shared depends on
    // how its binding is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DepartmentContactListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IDepartmentContactListPresenter> mPresenterProvider) {  
      return new DepartmentContactListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
