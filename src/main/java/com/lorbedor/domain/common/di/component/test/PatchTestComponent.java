/*
 * Declares a PerActivity test component that draws on RepoTestComponent and PatchModule to supply
 * ContactPatch; its implementation is created through a builder.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.interactor.contact.ContactPatch;

import dagger.Component;

/**
 * 测试Component
 */
@PerActivity
@Component(dependencies = RepoTestComponent.class, modules = PatchModule.class)
public interface PatchTestComponent {

    ContactPatch contactPatch();

}
