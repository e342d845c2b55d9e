/*
 * Declares the Dagger component for the HR guide activity, scoped per activity and depending on
 * ApplicationComponent, with HRSuiteModule and ViewDataModule as its modules; its only method
 * injects an HRSuiteGuideActivity.
 */
package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.module.HRSuiteModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {HRSuiteModule.class, ViewDataModule.class})
public interface HRSuiteComponent {
    void inject(HRSuiteGuideActivity hrSuiteGuideActivity);
}
