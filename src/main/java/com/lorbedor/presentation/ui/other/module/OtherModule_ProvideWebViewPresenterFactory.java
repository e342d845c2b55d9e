/*
 * Factory for the web-view presenter, which needs five view-data objects: knowledge, task,
 * worksheet, APK and company. The five providers are kept in fields and queried only inside get().
 * Each call fetches values in that fixed order and passes them to the module method. The module
 * builds a new presenter per call, so whether repeated get() calls yield the same instance depends
 * on scoping applied outside this class.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class OtherModule_ProvideWebViewPresenterFactory implements Factory<IWebViewPresenter> {
  private final OtherModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Parameter order matches the module method; since all five types differ, a mix-up fails at
   * compile time rather than at runtime.
   */
  public OtherModule_ProvideWebViewPresenterFactory(OtherModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IWebViewPresenter get() {
    // If any provider throws, the exception propagates and no presenter is built; a null return
    // from the module becomes a NullPointerException with the given message.
    return Objects.requireNonNull(
            module.provideWebViewPresenter(knowledgeViewDataProvider
                .get(), taskViewDataProvider.get(), worksheetViewDataProvider.get(), apkViewDataProvider
                .get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory<IWebViewPresenter>, which is how callers hold it.
   */
  public static Factory<IWebViewPresenter> create(OtherModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new OtherModule_ProvideWebViewPresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider, worksheetViewDataProvider, apkViewDataProvider, companyViewDataProvider);
  }
}
