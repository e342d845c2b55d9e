/*
 * Dagger module that supplies four presenters, each marked PerActivity. Each method builds its
 * concrete presenter class from the view-data objects that Dagger injects as parameters. Each
 * generated factory class in this package wraps exactly one of these methods and calls it from its
 * get.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.ExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.SetScheduleCategoryPresenter;

import dagger.Provides;

@dagger.Module


public class CooperationModule {
	/**
	 * Because of the PerActivity scope, a component of that scope keeps one presenter instance for
	 * its lifetime.
	 */
	@PerActivity
	@Provides
	INewCooperationPresenter provideNewCooperationPresenter(ApplicationViewData applicationViewData, CurUserViewData curUserViewData, APKViewData apkViewData) {
		return new NewCooperationPresenter<>(applicationViewData, apkViewData);
	}

	@PerActivity
	@Provides
	IExtendAppsPresenter provideExtendAppsPresenter(ApplicationViewData applicationViewData) {
		return new ExtendAppsPresenter<>(applicationViewData);
	}

	@PerActivity
	@Provides
	INewCooperationV5Presenter provideNewCooperationV5Presenter(
			ScheduleListViewData scheduleViewData,
			TaskViewData taskViewData,
			PostViewData postViewData,
			KnowledgeViewData knowledgeViewData,
			CompanyViewData companyViewData) {
		// The parameter named scheduleViewData has type ScheduleListViewData, which is not the
		// ScheduleViewData used by the category presenter below.
		return new NewCooperationV5Presenter<>(scheduleViewData, taskViewData, postViewData, knowledgeViewData, companyViewData);
	}

	@PerActivity
	@Provides
	ISetScheduleCategoryPresenter provideSetScheduleCategoryPresenter(ScheduleViewData scheduleViewData) {
		// Builds the category presenter from ScheduleViewData alone.
		return new SetScheduleCategoryPresenter<>(scheduleViewData);
	}
}
