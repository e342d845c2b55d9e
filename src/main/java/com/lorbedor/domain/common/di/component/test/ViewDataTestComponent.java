/*
 * Declares a PerActivity test component that takes repositories and data sources from
 * RepoTestComponent, adds ViewDataModule, and exposes six view data objects.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.Component;

/**
 * 测试Component
 */
@PerActivity
@Component(dependencies = RepoTestComponent.class, modules = ViewDataModule.class)
public interface ViewDataTestComponent {

    /**
     * In the Dagger implementation, CurUserViewData, RegisterViewData and CompanyViewData are
     * cached per component. The other three are requested from their factories on each call.
     */
    CurUserViewData curUserViewData();

    RegisterViewData registerViewData();

    ContactViewData contactViewData();

    CompanyViewData companyViewData();

    GroupViewData groupViewData();

    GroupMemberViewData groupMemberViewData();

}
