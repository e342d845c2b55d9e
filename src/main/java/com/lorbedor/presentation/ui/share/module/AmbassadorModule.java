/*
 * Dagger module that provides the ambassador presenter interface by wrapping AmbassadorData in a
 * new AmbassadorPresenter.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.presenter.impl.AmbassadorPresenter;

import dagger.Provides;

@dagger.Module
public class AmbassadorModule {

    @PerActivity
    @Provides
    public IAmbassadorPresenter provideAmbassadorPresenter(AmbassadorData ambassadorData) {
        return new AmbassadorPresenter(ambassadorData);
    }
}
