/*
 * Supplies IWorkSheetRecordTabPresenter by handing worksheet, APK and discussion view data to
 * WorkSheetModule. The factory stores the module and three providers unread. get() resolves each
 * provider once per call and passes the results, in that order, to the module's provide method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory
    implements Factory<IWorkSheetRecordTabPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * Source of the third argument to the module method.
   */
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  /**
   * Stores references only, so a null provider fails at the first get() rather than here.
   */
  public WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetRecordTabPresenter get() {
    // Arguments are fetched left to right, worksheet first and discussion last; no result is
    // cached, and null from the module throws NullPointerException with this message.
    return Objects.requireNonNull(module.provideIWorkSheetRecordTabPresenter(dataProvider.get(), apkViewDataProvider.get(), discussionViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkSheetRecordTabPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory(module, dataProvider, apkViewDataProvider, discussionViewDataProvider);
  }
}
