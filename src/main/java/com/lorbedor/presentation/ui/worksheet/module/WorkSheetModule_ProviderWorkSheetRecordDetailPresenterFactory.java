/*
 * Supplies IWorkSheetRecordDetailPresenter objects through Dagger's Factory interface from
 * worksheet and knowledge view data. get pulls one value from each provider, passes both to
 * WorkSheetModule.providerWorkSheetRecordDetailPresenter and throws if the result is null. The
 * factory keeps only the module and the two providers, so every get call repeats the whole lookup.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory implements Factory<IWorkSheetRecordDetailPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IWorkSheetRecordDetailPresenter get() {
    // worksheetViewDataProvider is asked before knowledgeViewDataProvider, by Java's left-to-right
    // argument order; an exception from either stops the module method from running.
    IWorkSheetRecordDetailPresenter provided = module.providerWorkSheetRecordDetailPresenter(worksheetViewDataProvider.get(), knowledgeViewDataProvider.get());
    // Null from the module becomes a NullPointerException rather than a null return.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetRecordDetailPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory(module, worksheetViewDataProvider, knowledgeViewDataProvider);
  }
}
