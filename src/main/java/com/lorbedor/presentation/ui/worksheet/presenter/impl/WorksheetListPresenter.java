/*
 * Lists companies, each wrapped in a WorkSheetsOfCompanyData, and loads a company's worksheets on
 * demand. The wrappers' isExpanded, isLoading and isLoadedData flags are shared with the view and
 * updated in place. getCompanys reads each company's saved expand state from preferences, gives
 * the view the whole list, and then calls getWorksheetByCompanyId for every expanded company.
 * Pinned worksheets, keyword search and pin toggling are separate requests whose results go
 * straight to the view. The worksheet and pinned-list requests are retried through RetryDelay.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.lorbedor.presentation.util.rx.RetryDelay;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class WorksheetListPresenter<T extends IWorksheetListView> extends BasePresenter<T>
		implements IWorksheetListPresenter {

	private final CompanyViewData mCompanyViewData;
	private final WorksheetViewData mWorkSheetViewData;

	@Inject
	public WorksheetListPresenter(CompanyViewData cViewData, WorksheetViewData worksheetData) {
		mCompanyViewData = cViewData;
		mWorkSheetViewData = worksheetData;
	}

	@Override
	public void getCompanys() {
		// The same localized label is used in searchWorksheets to name a result group whose
		// projectId is empty.
		mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
				.compose(RxUtil.error(mView))
				.compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<List<Company>>() {
			@Override
			public void onNext(List<Company> companies) {
				ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas = new ArrayList<>();
				for (Company company : companies) {
					// Expand state is stored per company under the fixed prefix plus the company
					// id and defaults to false. An expanded company starts with isLoading true,
					// because its worksheets are requested right after.
					boolean isExpanded = util().preferenceManager().uGet("company_project_expand_prefix" + company.companyId, false);
					WorkSheetsOfCompanyData temp = new WorkSheetsOfCompanyData();
					temp.mCompany = company;
					temp.isExpanded = isExpanded;
					temp.isLoadedData = false;
					temp.isLoading = isExpanded;
					workSheetsOfCompanyDatas.add(temp);
				}
				// The view receives the full list before any worksheets load. The same wrapper
				// objects are filled in later and passed back through refreshAdapter.
				mView.loadCompanyWorkSheetData(workSheetsOfCompanyDatas);
				// Only expanded companies are fetched, with one request each.
				Observable.from(workSheetsOfCompanyDatas).filter(new Func1<WorkSheetsOfCompanyData, Boolean>() {
					@Override
					public Boolean call(WorkSheetsOfCompanyData workSheetsOfCompanyData) {
						return workSheetsOfCompanyData.isExpanded;
					}
				}).subscribe(new SimpleSubscriber<WorkSheetsOfCompanyData>() {
					@Override
					public void onNext(WorkSheetsOfCompanyData workSheetsOfCompanyData) {
						getWorksheetByCompanyId(workSheetsOfCompanyData);
					}
				});
			}
		});

	}


	@Override
	public void getWorksheetByCompanyId(final WorkSheetsOfCompanyData companyData) {
		// The "project_mine" entry is requested with an empty company id.
		String companyId = "project_mine".equals(companyData.getCompanyId()) ? "" : companyData.getCompanyId();
		mWorkSheetViewData.getWorkSheets("", false, "", companyId).compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.compose(bindToDestroyEvent()).retryWhen(new RetryDelay(5, 15000))
				.subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
					@Override
					public void onNext(ArrayList<WorkSheetData> workSheetDatas) {
						// The flags are set before the result is checked, so even a null or empty
						// response marks the company as loaded, expanded and not loading.
						companyData.isLoading = false;
						companyData.isLoadedData = true;
						companyData.isExpanded = true;
						if (workSheetDatas != null && workSheetDatas.size() > 0) {
							// A normal company takes the first group's worksheets. For
							// "project_mine" every group is scanned, and the last one with an
							// empty projectId and non-null worksheets wins. If nothing matches,
							// mWorkSheets keeps its previous value.
							if (!companyData.getCompanyId().equals("project_mine")) {
								companyData.mWorkSheets = workSheetDatas.get(0).worksheets;
							} else {
								for (WorkSheetData wsd : workSheetDatas) {
									if (TextUtils.isEmpty(wsd.projectId)
											&& wsd.worksheets != null) {
										companyData.mWorkSheets = wsd.worksheets;
									}
								}
							}
						}
						mView.refreshAdapter(companyData);
					}
				});
	}

	@Override
	public void getTopWorksheets() {
		mWorkSheetViewData.getTopWorkSheets().compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.compose(RxUtil.loadingView(mView))
				.compose(bindToDestroyEvent()).retryWhen(new RetryDelay(5, 15000))
				.subscribe(new SimpleSubscriber<ArrayList<WorkSheet>>() {
					@Override
					public void onNext(ArrayList<WorkSheet> workSheets) {
						mView.loadTopWorkSheets(workSheets);
					}
				});
	}

	@Override
	public void searchWorksheets(String keyWord) {
		mWorkSheetViewData.getWorkSheets("", false, keyWord, null)
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<ArrayList<WorkSheetData>>() {
			@Override
			public void onNext(ArrayList<WorkSheetData> workSheetDatas) {
				if (workSheetDatas == null || workSheetDatas.isEmpty()) {
					mView.showEmpty();
				} else {
					ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas = new ArrayList<>();
					for (WorkSheetData item : workSheetDatas) {
						WorkSheetsOfCompanyData temp = new WorkSheetsOfCompanyData();
						// Each result group becomes a wrapper already marked loaded, expanded and
						// isSearchData. A group with an empty projectId gets the personal label,
						// and any other group gets its name.
						temp.mCompany = new Company(item.projectId,
								TextUtils.isEmpty(item.projectId) ? util().res().getString(R.string.personal_project_with_friend) : item.name);
						temp.isLoadedData = true;
						temp.isExpanded = true;
						temp.isSearchData = true;
						temp.mWorkSheets = item.worksheets;
						workSheetsOfCompanyDatas.add(temp);
					}
					mView.loadSearchDataList(workSheetsOfCompanyDatas);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// A failed search also shows the empty state.
				mView.showEmpty();
			}
		});
	}

	@Override
	public void editWorksheetTop(final WorkSheet workSheet, final boolean isTop) {
		mWorkSheetViewData.editWorksheetTop(workSheet.id, isTop)
				.compose(RxUtil.commonWithDialogDelay(mView))
				.compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>() {
			@Override
			public void onNext(Boolean aBoolean) {
				// The view is updated only when the request returns true.
				if(aBoolean){
					mView.renderWorkSheetTopResult(workSheet,isTop);
				}
			}
		});
	}
}
