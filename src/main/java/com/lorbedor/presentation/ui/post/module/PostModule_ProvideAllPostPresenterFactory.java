/*
 * Adapts PostModule.provideAllPostPresenter to the Factory interface. The constructor stores the
 * module and a CompanyViewData provider. Each get call pulls a CompanyViewData from that provider,
 * hands it to the module and returns the result after a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostModule_ProvideAllPostPresenterFactory implements Factory<IAllPostPresenter> {
  private final PostModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public PostModule_ProvideAllPostPresenterFactory(PostModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAllPostPresenter get() {
    // Builds a new presenter on every call; this class keeps no instance, so any reuse has to come
    // from whatever holds the factory.
    IAllPostPresenter provided = module.provideAllPostPresenter(companyViewDataProvider.get());
    // Throws NullPointerException with this message if the module returns null; with the module's
    // new expression as written, that cannot happen.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAllPostPresenter> create(PostModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new PostModule_ProvideAllPostPresenterFactory(module, companyViewDataProvider);
  }
}
