/*
 * Drives a paged list of deleted worksheet records and the restore and permanent-delete actions on
 * them. getWorkSheetRecordHistory either resets pageIndex to 1 and loads the first page behind a
 * loading view, or delegates to getMoreData, which advances pageIndex and rolls it back on
 * failure. Both paths request 20 rows and run each result through generateRecordTemplate before
 * handing rows to the view. restoreWorksheetRows and removeWorksheetRowComplete send only editable
 * rows, as a comma-joined id string, and report full, partial or no success from the returned
 * count. Every request is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorksheetRecycleBinPresenter<T extends IWorksheetRecycleBinView> extends BasePresenter<T> implements IWorksheetRecycleBinPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    /**
     * This one-based page number is shared by the first-page and load-more paths. It is reset to 1
     * on a fresh load and raised before each load-more request. It is lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;

    @Inject
    public WorksheetRecycleBinPresenter(WorksheetViewData viewData) {
        mWorkSheetViewData = viewData;
    }


    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keywords, int searchType, final int version, String controls, String filterControls, boolean isOrderAsc, final boolean isMore, int isDeleted, String appId, String viewId,
                                          final WorksheetTemplateEntity template) {
        // isMore picks the path: true appends the next page, and false starts over from page 1.
        if (isMore) {
            getMoreData(worksheetId, keywords, searchType, version, controls, filterControls, isOrderAsc, isDeleted, appId, viewId, template);
        } else {
            pageIndex = 1;
            // The page size is fixed at 20 here and in getMoreData, and the same 20 is used in
            // onNext to judge whether another page may exist.
            this.mWorkSheetViewData.getNewWorkSheetRecordHistory(
                    worksheetId,
                    keywords,
                    searchType,
                    controls,
                    filterControls,
                    getString(R.string.title),
                    version,
                    pageIndex,
                    20,
                    isOrderAsc,
                    isDeleted,
                    getString(R.string.unnamed),
                    appId,
                    viewId
            )
                    .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // generateRecordTemplate runs on the response before the record list
                            // is read, so the checks below see the records as that call leaves
                            // them.
                            mWorkSheetViewData.generateRecordTemplate(workSheetRecordHistoryEntity, template, getString(R.string.unnamed), version, null, null);
                            // A missing or empty first page is reported through the same showError
                            // used for failures, but with null in place of a throwable.
                            if (workSheetRecordHistoryEntity.mRecordListEntities == null
                                    || workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                                mView.showError(null);
                            } else {
                                // A page of exactly 20 rows is taken as a sign that more may
                                // follow; for example, 20 rows passes true and 13 rows passes
                                // false.
                                mView.loadData(
                                        workSheetRecordHistoryEntity.mRecordListEntities,
                                        workSheetRecordHistoryEntity.mCount,
                                        workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,
                                        !isMore);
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

    private void getMoreData(String worksheetId, String keywords, int searchType, final int version, String controls, String filterControls, boolean isOrderAsc, int isDeleted, String appId, String viewId,
                             final WorksheetTemplateEntity template) {
        // The counter is incremented before the request so the call asks for the following page;
        // for example, after page 2 has loaded, this requests page 3.
        pageIndex++;
        // Unlike the first-page call, this one passes an extra false argument and adds no loading
        // view.
        this.mWorkSheetViewData.getNewWorkSheetRecordHistory(
                worksheetId,
                keywords,
                searchType,
                controls,
                filterControls,
                getString(R.string.title),
                version,
                pageIndex,
                20,
                isOrderAsc,
                isDeleted,
                getString(R.string.unnamed),
                false,
                appId,
                viewId
        )
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        mWorkSheetViewData.generateRecordTemplate(workSheetRecordHistoryEntity, template, getString(R.string.unnamed), version, null, null);
                        if (workSheetRecordHistoryEntity.mRecordListEntities == null
                                || workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            // An empty later page passes false, while a failed request in onError
                            // passes true, which lets the view tell an empty page apart from a
                            // failure.
                            mView.showLoadMoreError(false);
                        } else {
                            mView.loadData(
                                    workSheetRecordHistoryEntity.mRecordListEntities,
                                    workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,
                                    false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This undoes the increment made before the request, so the next load-more
                        // asks for the same page again.
                        pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    @Override
    public void restoreWorksheetRows(String worksheetId, final ArrayList<WorksheetRecordListEntity> recordlist, final String entityname, String appId, String viewId, boolean isRelevance) {
        // Only rows with mAllowedit set are collected; the others are left out of the request
        // without notice.
        ArrayList<String> ids = new ArrayList<>();
        for (WorksheetRecordListEntity recordListEntity : recordlist) {
            if (recordListEntity.mAllowedit) {
                ids.add(recordListEntity.mRowId);
            }
        }

        // If none of the selected rows is editable, the no-permission message is shown and no
        // request is sent.
        if (ids.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.restore), entityname));
            return;
        }

        // Gson renders the ids as a JSON array, and the brackets and quotes are then stripped; for
        // example, ["a1","b2"] becomes a1,b2.
        String idString = new Gson().toJson(ids);
        ids.clear();
        idString = idString.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");// 去掉格式符号

        // The socket id from the socket manager is sent along with the restore request.
        final String socketId = util().socketManager().getSocketId();
        mWorkSheetViewData.restoreWorksheetRows(worksheetId, idString, socketId, appId, viewId, isRelevance)
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.<Integer>loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // The returned count is compared with the size of the whole recordlist,
                        // not with the editable ids. A count of 0 shows the no-permission message,
                        // a count equal to the list size shows success, and any other count shows
                        // the partial message while the view still refreshes. For example, with 5
                        // selected rows, 3 of them editable, and a result of 3, the partial
                        // message is shown.
                        if (integer == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.restore), entityname));
                        } else if (integer == recordlist.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.restoreWorksheetRowsSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.restore), entityname, getString(R.string.restore)));
                            mView.restoreWorksheetRowsSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // MessageFactory turns the throwable into text, with an empty fallback,
                        // and the text is shown as a plain message.
                        String message = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(message);
                    }
                });
    }

    @Override
    public void removeWorksheetRowComplete(String worksheetId, final ArrayList<WorksheetRecordListEntity> recordlist, final String entityname, String appId, String viewId) {
        // This uses the same editable-only filtering and id joining as restoreWorksheetRows, but
        // no socket id is sent.
        ArrayList<String> ids = new ArrayList<>();
        for (WorksheetRecordListEntity recordListEntity : recordlist) {
            if (recordListEntity.mAllowedit) {
                ids.add(recordListEntity.mRowId);
            }
        }

        if (ids.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.remove_completely), entityname));
            return;
        }

        String idString = new Gson().toJson(ids);
        ids.clear();
        idString = idString.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");// 去掉格式符号


        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, idString, appId, viewId)
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.<Integer>loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // The same three-way handling as restore applies: 0 shows the
                        // no-permission message, a count equal to recordlist's size shows success,
                        // and anything else is treated as partial, with the success callback still
                        // called.
                        if (integer == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record, getString(R.string.remove_completely), entityname));
                        } else if (integer == recordlist.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.removeWorksheetRowCompleteSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission, getString(R.string.remove_completely), entityname, getString(R.string.remove_completely)));
                            mView.removeWorksheetRowCompleteSuccess();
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

    @Override
    public void removeAllRows(String worksheetId, String appId, String viewId) {
        // An empty id string is passed to the same remove call, and the returned count is never
        // checked, so any onNext reports success.
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, "", appId, viewId)
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.<Integer>loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mView.showMsg(getString(R.string.execute_success));
                        mView.removeAllRowsSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String message = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(message);
                    }
                });
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity record, ArrayList<WorksheetTemplateControl> templateControls) {
        // The record is rebuilt through getRow with the current template controls and the
        // unnamed-title fallback, then handed back to the view at the same position.
        WorksheetRecordListEntity worksheetRecordListEntity = mWorkSheetViewData.getRow(record, templateControls, getString(R.string.unnamed));
        mView.updateRow(position, worksheetRecordListEntity);
    }
}
