/*
 * Dagger module that binds each schedule presenter interface to a concrete presenter built from
 * view data objects the enclosing component supplies. Each @Provides method takes its dependencies
 * as parameters, builds the presenter with new and returns it under its interface type, so
 * injection sites depend only on the interface. Every binding here carries the @PerActivity
 * annotation, which ties its lifetime to the scope that annotation marks. Factory classes such as
 * ScheduleModule_ProvideScheduleDetailPresenterFactory call these methods. They pull the arguments
 * from providers and reject a null result.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.SchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleSelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleUnconfirmedPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleModule {

    /**
     * The page presenter receives company view data first and schedule view data second, and the
     * arguments are passed through in that order.
     */
    @PerActivity
    @Provides
    ISchedulePagePresenter provideSchedulePagePresenter(CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
        return new SchedulePagePresenter(companyViewData, scheduleViewData);
    }

    /**
     * The list presenter needs only the single schedule view data object.
     */
    @PerActivity
    @Provides
    IScheduleListPresenter provideScheduleListPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleListPresenter(scheduleViewData);
    }

    /**
     * The date list presenter receives the list view data and the schedule view data, in that
     * order.
     */
    @PerActivity
    @Provides
    IScheduleDateListPresenter provideScheduleDateListPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        return new ScheduleDateListPresenter(scheduleListViewData, scheduleViewData);
    }

    /**
     * The calendar presenter is built from ScheduleListViewData alone, even though the parameter
     * is named scheduleViewData. Its factory fills it from a ScheduleListViewData provider.
     */
    @PerActivity
    @Provides
    IScheduleCalendarPresenter provideScheduleCalendarPresenter(ScheduleListViewData scheduleViewData) {
        return new ScheduleCalendarPresenter(scheduleViewData);
    }

    /**
     * Category selection and category editing below each depend only on schedule view data.
     */
    @PerActivity
    @Provides
    IScheduleCategorySelectPresenter provideScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleCategorySelectPresenter(scheduleViewData);
    }


    @PerActivity
    @Provides
    IScheduleCategoryEditPresenter provideScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleCategoryEditPresenter(scheduleViewData);
    }

    /**
     * Detail and create-or-edit presenters take schedule view data first and company view data
     * second, the reverse of the page presenter's order.
     */
    @PerActivity
    @Provides
    IScheduleDetailPresenter provideScheduleDetailPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        return new ScheduleDetailPresenter(scheduleViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IScheduleCreateOrEditPresenter provideScheduleCreateOrEditPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        return new ScheduleCreateOrEditPresenter(scheduleViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IScheduleMemberPresenter provideScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleMemberPresenter(scheduleViewData);
    }

    /**
     * The unconfirmed presenter is built from schedule view data alone.
     */
    @PerActivity
    @Provides
    IScheduleUnconfirmedPresenter provideScheduleUnconfirmedPresenter(ScheduleViewData viewData) {
        return new ScheduleUnconfirmedPresenter(viewData);
    }

    /**
     * The select presenter takes no dependencies, so this binding has no parameters and requests
     * nothing from the component.
     */
    @PerActivity
    @Provides
    IScheduleSelectPresenter provideScheduleSelectPresenter() {
        return new ScheduleSelectPresenter<>();
    }

    /**
     * Comments and comment file presenters share the same pair of inputs, schedule view data and
     * discussion view data, in that order.
     */
    @PerActivity
    @Provides
    IScheduleCommentsPresenter provideScheduleCommentsPresenter(ScheduleViewData viewData, DiscussionViewData discussionViewData) {
        return new ScheduleCommentsPresenter<>(viewData, discussionViewData);
    }

    @PerActivity
    @Provides
    ISchedlueCommentFilePresenter provideSchedlueCommentFilePresenter(ScheduleViewData viewData, DiscussionViewData discussionViewData) {
        return new ScheduleCommentFilePresenter<>(viewData, discussionViewData);
    }
    /**
     * The search presenter takes the same list-then-schedule view data pair as the date list
     * presenter.
     */
    @PerActivity
    @Provides
    IScheduleSearchPresenter providerScheduleSeachPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData){
        return new ScheduleSearchPresenter<>(scheduleListViewData, scheduleViewData);
    }
}
