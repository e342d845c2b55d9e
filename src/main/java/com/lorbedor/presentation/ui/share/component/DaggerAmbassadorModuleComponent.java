/*
 * Implements AmbassadorModuleComponent by chaining providers: the repository comes from
 * ApplicationComponent, feeds ViewDataModule's AmbassadorData, which feeds AmbassadorModule's
 * presenter, which is injected into the activity. initialize builds them in that order because
 * each provider takes the one before it. ScopedProvider caches the data and the presenter, so one
 * component instance hands out a single presenter to every activity it injects. The Builder must
 * receive an ApplicationComponent, while both modules fall back to new instances.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAmbassadorDataFactory;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivity_MembersInjector;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule_ProvideAmbassadorPresenterFactory;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerAmbassadorModuleComponent implements AmbassadorModuleComponent {
    /**
     * Not cached, so every get asks ApplicationComponent again.
     */
    private Provider<IAmbassadorRepository> ambassadorRepositoryProvider;

    private Provider<AmbassadorData> provideAmbassadorDataProvider;

    private Provider<IAmbassadorPresenter> provideAmbassadorPresenterProvider;

    private MembersInjector<AmbassadorActivity> ambassadorActivityMembersInjector;

    private DaggerAmbassadorModuleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The anonymous factory copies the application component from the builder so it does not
        // keep the builder alive.
        this.ambassadorRepositoryProvider =
                new Factory<IAmbassadorRepository>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public IAmbassadorRepository get() {
                        // A null repository from the application component throws
                        // NullPointerException here rather than reaching AmbassadorData.
                        return Objects.requireNonNull(
                                applicationComponent.ambassadorRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Wrapped in ScopedProvider, so the first get creates AmbassadorData and later gets return
        // that same object.
        this.provideAmbassadorDataProvider =
                ScopedProvider.create(
                        ViewDataModule_ProvideAmbassadorDataFactory.create(
                                builder.viewDataModule, ambassadorRepositoryProvider));

        // Scoped like the data, so repeated injections from this component share one presenter.
        this.provideAmbassadorPresenterProvider =
                ScopedProvider.create(
                        AmbassadorModule_ProvideAmbassadorPresenterFactory.create(
                                builder.ambassadorModule, provideAmbassadorDataProvider));

        // noOp means no superclass members are injected, and only the presenter field is set.
        this.ambassadorActivityMembersInjector =
                AmbassadorActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideAmbassadorPresenterProvider);
    }

    @Override
    public void inject(AmbassadorActivity activity) {
        // Each call injects the cached presenter into the given activity.
        ambassadorActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AmbassadorModule ambassadorModule;

        private ViewDataModule viewDataModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Modules may be omitted because both have no-argument constructors, but the application
         * component has no default.
         */
        public AmbassadorModuleComponent build() {
            if (ambassadorModule == null) {
                this.ambassadorModule = new AmbassadorModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAmbassadorModuleComponent(this);
        }

        public Builder ambassadorModule(AmbassadorModule ambassadorModule) {
            // Passing null fails at once with the parameter name, instead of silently falling back
            // to a default module in build.
            this.ambassadorModule = Objects.requireNonNull(ambassadorModule, "ambassadorModule");
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
            return this;
        }
    }
}
