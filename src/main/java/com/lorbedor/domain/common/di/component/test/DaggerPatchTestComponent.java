/*
 * Wires ContactPatch for tests by pulling its four dependencies from a RepoTestComponent. The
 * Builder demands a RepoTestComponent and creates a PatchModule when none was given. initialize
 * then wraps each RepoTestComponent accessor in a provider and hands those providers to
 * ContactPatch_Factory. contactPatch asks that factory provider on every call, with no caching in
 * this class.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerPatchTestComponent implements PatchTestComponent {
  /**
   * None of these providers is scoped, so each get goes back to RepoTestComponent or to the
   * factory.
   */
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<ContactPatch> contactPatchProvider;

  private DaggerPatchTestComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The builder's RepoTestComponent is copied into a final field when the provider is made. Each
    // get calls the accessor on that instance and turns a null result into a NullPointerException
    // carrying the message below.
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

    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

      @Override
      public ICompanyRepository get() {
        return Objects.requireNonNull(
            repoTestComponent.companyRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This must come last, because create receives the current field values. Building it before
    // the four providers above are assigned would pass it nulls.
    this.contactPatchProvider = ContactPatch_Factory.create(
        contactDataSourceProvider,
        companyDataSourceProvider,
        contactRepositoryProvider,
        companyRepositoryProvider);
  }

  @Override
  public ContactPatch contactPatch() {
    return contactPatchProvider.get();
  }

  public static final class Builder {
    private PatchModule patchModule;

    private RepoTestComponent repoTestComponent;

    private Builder() {}

    public PatchTestComponent build() {
      // A missing module is filled in, but a missing RepoTestComponent stops the build, since
      // every provider reads from it.
      if (patchModule == null) {
        this.patchModule = new PatchModule();
      }
      if (repoTestComponent == null) {
        throw new IllegalStateException("repoTestComponent must be set");
      }
      return new DaggerPatchTestComponent(this);
    }

    public Builder patchModule(PatchModule patchModule) {
      // Setters reject null right away, so build only sees null for a field that was never set.
      this.patchModule = Objects.requireNonNull(patchModule, "patchModule");
      return this;
    }

    public Builder repoTestComponent(RepoTestComponent repoTestComponent) {
      this.repoTestComponent = Objects.requireNonNull(repoTestComponent, "repoTestComponent");
      return this;
    }
  }
}
