/*
 * Declares the activity-scoped Dagger component for the search screen, using ViewDataModule and
 * SearchModule, taking its other dependencies from ApplicationComponent, and injecting
 * SearchActivity.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.module.SearchModule;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                ViewDataModule.class, SearchModule.class
        }, dependencies = ApplicationComponent.class
)
public interface SearchComponent {

    void inject(SearchActivity searchActivity);

}
