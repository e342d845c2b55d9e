/*
 * Shows one worksheet's records a page at a time and runs bulk mark-read and delete actions on the
 * rows the user selected, reporting each result to the attached view. A first-page load resets
 * pageIndex to 1 and shows a cancelable loading dialog. A load-more call goes through getMoreData,
 * which raises pageIndex before its request and lowers it again if the request fails, so pageIndex
 * depends on the order of these calls. Both bulk actions build a single id string by stripping
 * brackets and quotes from a Gson JSON array of row ids. Every request is bound to the presenter's
 * destroy event and uses RxUtil.applyAsySchedulers.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorksheetBatchPresenter<T extends IWorksheetBatchView> extends BasePresenter<T>
		implements IWorksheetBatchPresenter {

	private final WorksheetViewData mWorkSheetViewData;
	/**
	 * 1-based number of the last page requested. It is reset to 1 on a fresh load, raised by
	 * getMoreData, and lowered again when that request fails.
	 */
	private int pageIndex = 1;

	@Inject
	public WorksheetBatchPresenter(WorksheetViewData workSheetViewData) {
		mWorkSheetViewData = workSheetViewData;
	}

	@Override
	public void getWorkSheetRecordHistory(final String worksheetId, String keyWords, int searchType, final int status, final String sortControls, final String filterControls, boolean isUnRead, final boolean isLoadMore, int getType, String appId, String viewId, final WorksheetTemplateEntity template, final WorkSheetView workSheetView) {
		// Load-more keeps the same filters but asks for the next page, without the loading dialog.
		if (isLoadMore) {
			getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnRead, getType, appId, viewId, template, workSheetView);
		} else {
			pageIndex = 1;
			// The page size is fixed at 20, and the same 20 is used below to decide whether
			// another page may exist.
			mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnRead, getType, getString(R.string.unnamed), appId, viewId)
					.compose(this.bindToDestroyEvent())
					.compose(RxUtil.applyAsySchedulers())
					.compose(RxUtil.loadingCancelDialog(mView))
					.subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

						@Override
						public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
							// generateRecordTemplate is called before the emptiness check, so it
							// receives every response, including ones with no rows.
							mWorkSheetViewData.generateRecordTemplate(recordHistoryEntity, template,
									getString(R.string.unnamed), status, null, workSheetView);
							// A null or empty record list is reported through showError with a
							// null throwable, and loadData is not called.
							if(recordHistoryEntity.mRecordListEntities == null || recordHistoryEntity.mRecordListEntities.isEmpty()){
								mView.showError(null);
							}else{
								// The third argument is true only for a full page. For example, 20
								// rows returned gives true and 13 rows gives false. The last
								// argument is always true in this branch, because isLoadMore is
								// false here.
								mView.loadData(recordHistoryEntity.mRecordListEntities, recordHistoryEntity.mCount, recordHistoryEntity.mRecordListEntities.size() == 20,!isLoadMore);
							}
						}

						@Override
						public void onError(Throwable e) {
							super.onError(e);
							mView.showError(e);
						}
					});
		}
	}

	@Override
	public void batchReadRows(String worksheetId, ArrayList<WorksheetRecordListEntity> selectItems) {
		String jsonRowIds;
		// A single selected row passes its id directly. Several rows go through a JSON array: ids
		// a1 and b2 give ["a1","b2"], which the stripping below turns into a1,b2.
		if (selectItems.size() == 1) {
			jsonRowIds = selectItems.get(0).mRowId;
		} else {
			List<String> rowList = new ArrayList<>();
			for (WorksheetRecordListEntity item : selectItems) {
				rowList.add(item.mRowId);
			}
			jsonRowIds = new Gson().toJson(rowList);
			rowList.clear();
		}
		// The stripping runs on both paths, so on the single-id path it removes any brackets or
		// quotes found in that id.
		String rowIds = jsonRowIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
		mWorkSheetViewData.batchReadRows(worksheetId, rowIds)
				.compose(this.bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.loadingCancelDialog(mView))
				.subscribe(new SimpleSubscriber<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						// The Boolean picks the success or failure message, and only on success is
						// the view told through batchReadSuccess.
						if (aBoolean) {
							mView.showMsg(getString(R.string.execute_success));
							mView.batchReadSuccess();
						}else{
							mView.showMsg(getString(R.string.execute_fail));
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// MessageFactory turns the throwable into text with an empty default, and
						// the result is shown as a message rather than through showError.
						String message = MessageFactory.error(util().res(), e, "");
						mView.showMsg(message);
					}
				});
	}

	@Override
	public void deleteWorksheetRows(String worksheetId, final ArrayList<WorksheetRecordListEntity> selectItems, final String entityName, String viewId, String appId) {
		// Every selected row id is collected. With an empty selection no request is sent, and the
		// no-permission message is shown instead.
		List<String> rowList = new ArrayList<>();
		for (WorksheetRecordListEntity item : selectItems) {
			rowList.add(item.mRowId);
		}
		if (rowList.isEmpty()) {
			mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.delete), entityName));
			return;
		}
		String jsonRowIds = new Gson().toJson(rowList);
		rowList.clear();
		String rowIds = jsonRowIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
		// The socket id from the socket manager is sent along with the row, view and app ids.
		mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowIds, util().socketManager().getSocketId(), viewId, appId)
				.compose(this.bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.loadingCancelDialog(mView))
				.subscribe(new SimpleSubscriber<Integer>() {
					@Override
					public void onNext(Integer successCount) {
						// The deleted count is compared with the selection size. 0 shows the
						// no-permission message, 5 of 5 shows success, and 3 of 5 shows the
						// partial-permission message. In both of the last two cases the view still
						// gets deleteRowsSuccess.
						if (successCount == 0) {
							mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.delete), entityName));
						} else if (successCount == selectItems.size()) {
							mView.showMsg(getString(R.string.delete_success));
							mView.deleteRowsSuccess();
						} else {
							mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.delete), entityName, getString(R.string.delete)));
							mView.deleteRowsSuccess();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						String message = MessageFactory.error(util().res(), e, "");
						mView.showMsg(message);
					}
				});
	}


	/**
	 * Unlike the first-page request, this one passes an extra false before appId and applies no
	 * loading dialog.
	 */
	private void getMoreData(String worksheetId, String keyWords, int searchType, final int status, final String sortControls, final String filterControls, boolean isUnread, int getType, String appId, String viewId, final WorksheetTemplateEntity template, final WorkSheetView workSheetView) {
		pageIndex++;
		mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), false, appId, viewId)
				.compose(this.bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

					@Override
					public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
						mWorkSheetViewData.generateRecordTemplate(recordHistoryEntity, template,
								getString(R.string.unnamed), status, null, workSheetView);
						if(recordHistoryEntity.mRecordListEntities == null || recordHistoryEntity.mRecordListEntities.isEmpty()){
							// An empty next page calls showLoadMoreError(false), while a failed
							// request below calls it with true.
							mView.showLoadMoreError(false);
						}else{
							mView.loadData(recordHistoryEntity.mRecordListEntities, recordHistoryEntity.mCount, recordHistoryEntity.mRecordListEntities.size() == 20, false);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Undoing the increment lets the next load-more ask for the same page
						// again. For example, page 3 fails, pageIndex returns to 2, and the next
						// attempt requests 3.
						pageIndex--;
						mView.showLoadMoreError(true);
					}
				});
	}


}
