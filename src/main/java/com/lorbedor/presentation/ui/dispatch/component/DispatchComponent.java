/*
 * Declares a per-activity injection graph for the two dispatch activities. It takes repositories
 * from ApplicationComponent, and it draws view data and presenters from KnowledgeModule and
 * ViewDataModule; DaggerDispatchComponent implements it.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
        KnowledgeModule.class,
        ViewDataModule.class
    }
)
public interface DispatchComponent {

  void inject(FileDispatchAuthorityEditActivity fileDispatchAuthorityEditActivity);

  void inject(FileDispatchShareActivity fileDispatchShareActivity);
}
