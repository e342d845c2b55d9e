/*
 * Declares the per-activity Dagger component for the home screens. It depends on
 * ApplicationComponent for repositories and data sources, uses the home, chat and view-data
 * modules, and offers one inject overload per screen or fragment type.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.module.HomeModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        HomeModule.class,
            ChatModule.class,
            ViewDataModule.class
    }
)
public interface HomeComponent {
    // Each overload fills the given screen's injected fields. Java picks the overload by the
    // argument's declared type, so callers must pass the exact screen class.
    void inject(OldHomeActivity activity);
    void inject(NewHomeActivity activity);
    void inject(MyFragment activity);
    void inject(NewMessageTabFragment activity);
    void inject(MyHomeAppsFragment activity);
    void inject(MyHomeAppsV2Fragment activity);
    void inject(HomeAppGroupListActivity homeAppGroupListActivity);
    void inject(HomeGroupDetailActivity homeGroupDetailActivity);
}
