/*
 * Supplies background services in the presentation and widget layers with their patch objects,
 * which are built from repositories and data sources fetched from an ApplicationComponent. Builder
 * takes a required ApplicationComponent and an optional PatchModule, and build passes the builder
 * to the private constructor, which runs initialize once. initialize chains three layers:
 * providers that forward to the ApplicationComponent, patch providers that take those providers,
 * and MembersInjectors that take the patch providers. Each inject overload passes the given
 * service to its matching injector, and every field it reads has already been set during
 * construction.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.domain.interactor.group.GroupPatch_Factory;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch_Factory;
import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.domain.interactor.passport.UnReadCountPatch_Factory;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch_Factory;
import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.domain.interactor.user.OnBoardPatch_Factory;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.ContactIntentService_MembersInjector;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultService_MembersInjector;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.GroupIntentService_MembersInjector;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService_MembersInjector;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService_MembersInjector;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnService_MembersInjector;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberService_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Wires the background services' patches (contacts, groups, unread counts, on-boarding, QR
 * results, widget data) from the repositories and data sources the ApplicationComponent exposes.
 * Nothing is scoped: every inject builds fresh patches.
 */
public final class DaggerPatchComponent implements PatchComponent {
  /**
   * The ten providers below form the bottom layer. Each one calls back into the
   * ApplicationComponent on every get(), so a repository or data source is looked up only when a
   * patch that needs it is being built.
   */
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<IGroupRepository> groupRepositoryProvider;
  private Provider<IGroupDataSource> groupDataSourceProvider;
  private Provider<IPassportRepository> passportRepositoryProvider;
  private Provider<IUserRepository> useRepositoryProvider;
  private Provider<IInvitationRepository> invitationRepositoryProvider;
  private Provider<IWorksheetRepository> worksheetRepositoryProvider;
  /**
   * Patch providers are the middle layer. Each one holds the source providers it was created with,
   * and a service receives a patch through its injector via one of these providers.
   */
  private Provider<ContactPatch> contactPatchProvider;
  private Provider<GroupPatch> groupPatchProvider;
  private Provider<UnReadCountPatch> unReadCountPatchProvider;
  private Provider<OnBoardPatch> onBoardPatchProvider;
  private Provider<GetQrCodePatch> getQrCodePatchProvider;
  private Provider<WidgetDataLoadPatch> widgetDataLoadPatchProvider;
  /**
   * Injectors are the top layer, one per service type that has something to inject. They are
   * assigned once in initialize and only read afterwards.
   */
  private MembersInjector<ContactIntentService> contactIntentServiceMembersInjector;
  private MembersInjector<GroupIntentService> groupIntentServiceMembersInjector;
  private MembersInjector<UnReadCountIntentService> unReadCountIntentServiceMembersInjector;
  private MembersInjector<OnBoardIntentService> onBoardIntentServiceMembersInjector;
  private MembersInjector<GetQrCodeResultService> getQrCodeResultServiceMembersInjector;
  private MembersInjector<WidgetNumberService> widgetNumberServiceMembersInjector;
  private MembersInjector<WidgetCustomBtnService> widgetCustomBtnServiceMembersInjector;

  /**
   * This is private so that only Builder.build can create an instance, after it has checked that
   * an ApplicationComponent was supplied.
   */
  private DaggerPatchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into its own final field when it
    // is created. After build returns, later calls on the same Builder do not change the component
    // this instance forwards to.
    this.contactDataSourceProvider = new Factory<IContactDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactDataSource get() {
        // The null check runs inside get(), not in build. A null from the ApplicationComponent
        // therefore shows up as a NullPointerException with this message at the moment a patch is
        // being built during inject.
        return Objects.requireNonNull(
            applicationComponent.contactDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        return Objects.requireNonNull(
            applicationComponent.companyDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.contactRepositoryProvider = new Factory<IContactRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactRepository get() {
        return Objects.requireNonNull(
            applicationComponent.contactRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        return Objects.requireNonNull(
            applicationComponent.companyRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupRepository get() {
        return Objects.requireNonNull(
            applicationComponent.groupRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.groupDataSourceProvider = new Factory<IGroupDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupDataSource get() {
        return Objects.requireNonNull(
            applicationComponent.groupDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.passportRepositoryProvider = new Factory<IPassportRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPassportRepository get() {
        return Objects.requireNonNull(
            applicationComponent.passportRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The field and the component method are both named useRepository and must keep matching the
    // ApplicationComponent method that returns IUserRepository.
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserRepository get() {
        return Objects.requireNonNull(
            applicationComponent.useRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IInvitationRepository get() {
        return Objects.requireNonNull(
            applicationComponent.invitationRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.worksheetRepositoryProvider = new Factory<IWorksheetRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IWorksheetRepository get() {
        return Objects.requireNonNull(
            applicationComponent.worksheetRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This must come after every source provider above has been assigned. Java passes the field's
    // current value, so calling create earlier would hand it null. ContactPatch is the only patch
    // here that draws on four sources: contact and company data sources plus contact and company
    // repositories.
    this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
    // GroupPatch receives the group repository and the group data source in that order, matching
    // the parameter order of GroupPatch_Factory.create.
    this.groupPatchProvider = GroupPatch_Factory.create(groupRepositoryProvider, groupDataSourceProvider);
    this.unReadCountPatchProvider = UnReadCountPatch_Factory.create(passportRepositoryProvider);
    this.onBoardPatchProvider = OnBoardPatch_Factory.create(useRepositoryProvider);
    this.getQrCodePatchProvider = GetQrCodePatch_Factory.create(invitationRepositoryProvider);
    // WidgetDataLoadPatch depends only on the worksheet repository. Both widget services further
    // down get their patches through this one provider.
    this.widgetDataLoadPatchProvider = WidgetDataLoadPatch_Factory.create(worksheetRepositoryProvider);

    // The patch providers must already be set when this runs, for the same reason as above. The
    // first argument of each create is MembersInjectors.noOp(), an injector that does nothing, so
    // the only thing added by these injectors is the field filled from the given patch provider.
    this.contactIntentServiceMembersInjector = ContactIntentService_MembersInjector.create(MembersInjectors.noOp(), contactPatchProvider);
    this.groupIntentServiceMembersInjector = GroupIntentService_MembersInjector.create(MembersInjectors.noOp(), groupPatchProvider);
    this.unReadCountIntentServiceMembersInjector = UnReadCountIntentService_MembersInjector.create(MembersInjectors.noOp(), unReadCountPatchProvider);
    this.onBoardIntentServiceMembersInjector = OnBoardIntentService_MembersInjector.create(MembersInjectors.noOp(), onBoardPatchProvider);
    this.getQrCodeResultServiceMembersInjector = GetQrCodeResultService_MembersInjector.create(MembersInjectors.noOp(), getQrCodePatchProvider);
    // WidgetNumberService and WidgetCustomBtnService have separate injectors but share
    // widgetDataLoadPatchProvider. A change to how widget data patches are built therefore affects
    // both services.
    this.widgetNumberServiceMembersInjector = WidgetNumberService_MembersInjector.create(MembersInjectors.noOp(), widgetDataLoadPatchProvider);
    this.widgetCustomBtnServiceMembersInjector = WidgetCustomBtnService_MembersInjector.create(MembersInjectors.noOp(), widgetDataLoadPatchProvider);
  }

  /**
   * Each inject overload fills the fields of a service instance the caller has already created.
   * Overload resolution picks the injector from the argument's static type.
   */
  @Override
  public void inject(ContactIntentService contactIntentService) {
    contactIntentServiceMembersInjector.injectMembers(contactIntentService);
  }

  @Override
  public void inject(GroupIntentService groupIntentService) {
    groupIntentServiceMembersInjector.injectMembers(groupIntentService);
  }

  @Override
  public void inject(UnReadCountIntentService unReadCountIntentService) {
    unReadCountIntentServiceMembersInjector.injectMembers(unReadCountIntentService);
  }

  @Override
  public void inject(OnBoardIntentService onBoardIntentService) {
    onBoardIntentServiceMembersInjector.injectMembers(onBoardIntentService);
  }

  @Override
  public void inject(GetQrCodeResultService getQrCodeResultService) {
    getQrCodeResultServiceMembersInjector.injectMembers(getQrCodeResultService);
  }

  @Override
  public void inject(WidgetNumberService widgetNumberService) {
    widgetNumberServiceMembersInjector.injectMembers(widgetNumberService);
  }

  @Override
  public void inject(WidgetCustomBtnService widgetCustomBtnService) {
    widgetCustomBtnServiceMembersInjector.injectMembers(widgetCustomBtnService);
  }

  /**
   * YouzanIntentService has no injected fields.
   */
  @Override
  public void inject(YouzanIntentService youzanIntentService) {
    // The no-op injector does nothing with the instance. The overload exists so that callers can
    // treat YouzanIntentService the same way as the services that do receive patches.
    MembersInjectors.<YouzanIntentService>noOp().injectMembers(youzanIntentService);
  }

  /**
   * Build an instance by calling builder(), then applicationComponent(...), optionally
   * patchModule(...), and finally build(). The setters may be called in any order because nothing
   * is checked until build.
   */
  public static final class Builder {
    private PatchModule patchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * build can be called more than once. Each call returns a new component that starts from the
     * builder's current fields.
     */
    public PatchComponent build() {
      // When no PatchModule was supplied, a default one created with the no-argument constructor
      // fills the gap, so leaving it out is allowed.
      if (patchModule == null) {
        this.patchModule = new PatchModule();
      }
      // The ApplicationComponent is the only thing that has to be supplied. Every repository and
      // data source provider forwards to it, so build fails right away with IllegalStateException
      // instead of failing later inside a provider.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder itself is passed to the constructor, and initialize reads its fields directly.
      return new DaggerPatchComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away with "patchModule" as the message.
     * The builder cannot be reset to the default module through this method. Returns the same
     * builder so calls can be chained.
     */
    public Builder patchModule(PatchModule patchModule) {
      this.patchModule = Objects.requireNonNull(patchModule, "patchModule");
      return this;
    }

    /**
     * A null argument throws NullPointerException here, naming the argument. This means a builder
     * that reaches the check in build with a null component is one where this method was never
     * called. Returns the same builder for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
