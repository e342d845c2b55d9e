/*
 * Declares a Dagger component, scoped per activity, that fills the injected fields of the schedule
 * activities and fragments listed here. It draws bindings from what ApplicationComponent exposes,
 * plus ViewDataModule and ScheduleModule. Each inject overload writes into the given instance's
 * @Inject members. A screen has to build this component and call its matching inject method before
 * it uses those fields.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;

import dagger.Component;

/**
 * PerActivity ties scoped bindings to one component instance, so each screen that builds its own
 * component gets its own scoped objects. Because of the dependency, an ApplicationComponent must
 * be supplied when building it.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ViewDataModule.class, ScheduleModule.class})
public interface ScheduleComponent {

    // Dagger generates a separate members injector for each overload. A new screen needs its own
    // method here, because injecting a subclass through a supertype overload fills only the
    // supertype's fields.
    void inject(ScheduleActivity activity);

    void inject(ScheduleListFragment fragment);

    void inject(ScheduleCalendarFragment fragment);

    void inject(SearchScheduleDataListFragment fragment);

    void inject(ScheduleCommentsFragment fragment);

    void inject(ScheduleCommentFilesFragment fragment);

    void inject(ScheduleDetailActivity activity);

    void inject(ScheduleCreateOrEditActivity activity);

    void inject(ScheduleMemberFragment fragment);

    void inject(ScheduleSelectActivity activity);

    void inject(ScheduleDateSelectListFragment fragment);

    void inject(ScheduleDateListFragment fragment);

    void inject(ScheduleCategorySelectActivity activity);

    void inject(ScheduleCategoryEditActivity activity);

    void inject(ScheduleUnconfirmedFragment fragment);
}
