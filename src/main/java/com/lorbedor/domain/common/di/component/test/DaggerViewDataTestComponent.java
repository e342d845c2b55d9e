/*
 * Test component that builds six view data objects from the repositories and data sources of a
 * RepoTestComponent, plus a ViewDataModule. The Builder checks its inputs. initialize then turns
 * each RepoTestComponent accessor into a null-checking provider and feeds those providers into the
 * module's provide methods or into the view data classes' own factories. CurUserViewData,
 * RegisterViewData and CompanyViewData sit behind ScopedProvider, so each component instance keeps
 * the first one it makes. Contact, group and group member view data are requested from their
 * factories on every call.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerViewDataTestComponent implements ViewDataTestComponent {
  /**
   * The fields are declared in a different order from the one in which they are assigned;
   * initialize sets all of them before the constructor returns.
   */
  private Provider<IUserDataSource> userDataSourceProvider;
  private Provider<IRegisterDataSource> registerDataSourceProvider;
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<IChatDataSource> chatDataSourceProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<IGroupDataSource> groupDataSourceProvider;
  private Provider<IUserRepository> useRepositoryProvider;
  /**
   * Wrapped in ScopedProvider, so this provider and the other two provide-method providers hand
   * back one cached instance per component.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;
  private Provider<IRegisterRepository> registerRepositoryProvider;
  private Provider<RegisterViewData> provideRegisterViewDataProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  private Provider<ContactViewData> contactViewDataProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;
  private Provider<IGroupRepository> groupRepositoryProvider;
  private Provider<GroupViewData> groupViewDataProvider;
  private Provider<GroupMemberViewData> groupMemberViewDataProvider;

  /**
   * The constructor only runs initialize, so every provider exists before any getter can be
   * called.
   */
  private DaggerViewDataTestComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for building the component; the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order rather than field order: each provider passed to a
   * create call is assigned earlier in this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider backed by RepoTestComponent copies the builder's RepoTestComponent into a
    // final field. It calls the accessor on every get and throws NullPointerException if the
    // accessor returns null.
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IUserRepository get() {
        return Objects.requireNonNull(
            repoTestComponent.useRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userDataSourceProvider = new Factory<IUserDataSource>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IUserDataSource get() {
        return Objects.requireNonNull(
            repoTestComponent.userDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The user repository and data source providers must already be assigned, because create
    // captures the field values at this point. The module comes from the builder, and build
    // guarantees it is non-null.
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));

    this.registerDataSourceProvider = new Factory<IRegisterDataSource>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IRegisterDataSource get() {
        return Objects.requireNonNull(
            repoTestComponent.registerDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.registerRepositoryProvider = new Factory<IRegisterRepository>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IRegisterRepository get() {
        return Objects.requireNonNull(
            repoTestComponent.registerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The same ordering rule applies: the register data source and repository providers are set
    // just before this line.
    this.provideRegisterViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideRegisterViewDataFactory.create(builder.viewDataModule, registerDataSourceProvider, registerRepositoryProvider));

    this.contactDataSourceProvider = new Factory<IContactDataSource>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IContactDataSource get() {
        return Objects.requireNonNull(
            repoTestComponent.contactDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public ICompanyDataSource get() {
        return Objects.requireNonNull(
            repoTestComponent.companyDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.contactRepositoryProvider = new Factory<IContactRepository>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IContactRepository get() {
        return Objects.requireNonNull(
            repoTestComponent.contactRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The chat data source is shared by contact view data and group view data, so it is made
    // before the first of them.
    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IChatDataSource get() {
        return Objects.requireNonNull(
            repoTestComponent.chatDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // noOp means no members are injected after construction. The four providers are passed as they
    // stand, so the contact, company and chat providers must already be assigned. This provider is
    // not wrapped in ScopedProvider.
    this.contactViewDataProvider = ContactViewData_Factory.create(
        MembersInjectors.<ContactViewData>noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);

    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public ICompanyRepository get() {
        return Objects.requireNonNull(
            repoTestComponent.companyRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reuses the company data source provider made for contact view data; only the company
    // repository provider is new here.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IGroupRepository get() {
        return Objects.requireNonNull(
            repoTestComponent.groupRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.groupDataSourceProvider = new Factory<IGroupDataSource>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public IGroupDataSource get() {
        return Objects.requireNonNull(
            repoTestComponent.groupDataSource(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Group view data takes the group repository and data source plus the chat data source set
    // earlier. Group member view data needs only the group repository, so both follow the group
    // providers.
    this.groupViewDataProvider = GroupViewData_Factory.create(
        MembersInjectors.<GroupViewData>noOp(), groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);

    this.groupMemberViewDataProvider = GroupMemberViewData_Factory.create(
        MembersInjectors.<GroupMemberViewData>noOp(), groupRepositoryProvider);
  }

  @Override
  public CurUserViewData curUserViewData() {
    // The first call builds CurUserViewData through the module. Later calls on the same component
    // get that instance back.
    return provideLoginViewDataProvider.get();
  }

  @Override
  public RegisterViewData registerViewData() {
    return provideRegisterViewDataProvider.get();
  }

  @Override
  public ContactViewData contactViewData() {
    // Unlike the scoped getters, this forwards to the factory provider on each call.
    return contactViewDataProvider.get();
  }

  @Override
  public CompanyViewData companyViewData() {
    // Returns the cached CompanyViewData, which shares its company data source provider with
    // contact view data.
    return provideCompanyRViewDataProvider.get();
  }

  @Override
  public GroupViewData groupViewData() {
    // Forwarded to the factory on each call, as is group member view data.
    return groupViewDataProvider.get();
  }

  @Override
  public GroupMemberViewData groupMemberViewData() {
    return groupMemberViewDataProvider.get();
  }

  public static final class Builder {
    private ViewDataModule viewDataModule;

    private RepoTestComponent repoTestComponent;

    private Builder() {}

    /**
     * Only the RepoTestComponent is required. A ViewDataModule is created when none was set, so
     * the module factories never receive null from the builder.
     */
    public ViewDataTestComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (repoTestComponent == null) {
        throw new IllegalStateException("repoTestComponent must be set");
      }
      return new DaggerViewDataTestComponent(this);
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      // Setters fail fast on null, so build only sees null for a field that was never set.
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder repoTestComponent(RepoTestComponent repoTestComponent) {
      this.repoTestComponent = Objects.requireNonNull(repoTestComponent, "repoTestComponent");
      return this;
    }
  }
}
