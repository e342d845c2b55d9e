/*
 * Declares the per-activity injection graph for the cooperation screens. It draws bindings from
 * CooperationModule and ViewDataModule and from an ApplicationComponent it depends on, and offers
 * one inject method for each of four fragment or activity types.
 */
package com.lorbedor.presentation.ui.cooperation.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule;

import dagger.Component;

/**
 * Scoped bindings in this graph live as long as one component instance, so every inject through
 * the same instance shares them.
 */
@PerActivity
@Component(modules={CooperationModule.class, ViewDataModule.class}, dependencies = ApplicationComponent.class)
public interface CooperationComponent {
    void inject(NewCooperationFragment newCooperationFragment);

    void inject(ExtendAppsActivity extendAppsActivity);

    void inject(NewCooperationFragmentV5 newCooperationFragmentV5);

    void inject(SetScheduleCategoryActivity activity);
}
