/*
 * Fills the injectable fields of a ScheduleListFragment. injectMembers first runs the
 * BaseFragmentV2 injector on the same instance and then sets mScheduleListPresenter from its
 * provider. create() wraps both dependencies in a new injector.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleListFragment_MembersInjector implements MembersInjector<ScheduleListFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IScheduleListPresenter> mScheduleListPresenterProvider;

    public ScheduleListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
        Provider<IScheduleListPresenter> mScheduleListPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mScheduleListPresenter = mScheduleListPresenterProvider.get();
    }

    public static MembersInjector<ScheduleListFragment> create(
        MembersInjector<BaseFragmentV2> supertypeInjector,
        Provider<IScheduleListPresenter> mScheduleListPresenterProvider) {
        return new ScheduleListFragment_MembersInjector(supertypeInjector, mScheduleListPresenterProvider);
    }
}
