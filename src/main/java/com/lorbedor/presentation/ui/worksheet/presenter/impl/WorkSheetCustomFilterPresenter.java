/*
 * Deletes, saves and creates custom record filters for a worksheet. saveFilterData and
 * createFilter both pass the filter items, with a copy of the template controls, through
 * WorkSheetCustomFilterUtil. They then serialize the result to a JSON string with Gson and send it
 * via saveWorksheetFilter. An empty filter id asks for a new filter, while an existing filterId
 * names the one to overwrite. Each request shows a dialog and is bound to the destroy event, and
 * the view is called back only when the reply is true or non-null.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCustomFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetCustomFilterPresenter<T extends IWorkSheetCustomFilterView> extends BasePresenter<T>
     implements IWorkSheetCustomFilterPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Gson instance that saveFilterData uses for both item handling and serialization.
     */
    private Gson gson = new Gson();
    public WorkSheetCustomFilterPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    /**
     * 删除过滤条件
     */
    @Override
    public void deleteFilter(String filterId) {
        // The view gets deleteFilterSuccess only when the result is true. A false result produces
        // no callback.
        mWorkSheetViewData.deleteWorkSheetFilter(filterId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteFilterSuccess();
                        }
                    }
                });
    }

    /**
     * 保存或者另存为条件
     */
    @Override
    public void saveFilterData(final WorkSheetFilterList workSheetFilterList, final ArrayList<WorkSheetFilterItem> items, final int type, String workSheetId, final String title, String appId, WorksheetTemplateEntity worksheetTemplateEntity) {
        // The util works on a copy of the template's control list rather than the list itself.
        // handleItems is what gets serialized and stored, while the caller's original items are
        // what get written back to the local filter object below.
        ArrayList<WorkSheetFilterItem> handleItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items, gson, getTemplateControls(worksheetTemplateEntity));
        String filterStr = gson.toJson(handleItems);
        // workSheetFilterList.filterId selects the filter to overwrite. workSheetId is sent in the
        // position that createFilter fills with viewId.
        mWorkSheetViewData.saveWorksheetFilter(workSheetFilterList.filterId, title, type, workSheetId, filterStr, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList filterList) {
                        if (filterList != null) {
                            // The local filter object is changed only after a non-null reply. It
                            // receives the items as passed in, not the processed handleItems.
                            workSheetFilterList.type = type;
                            workSheetFilterList.items = items;
                            // The existing name must be non-null here, or equals throws.
                            if (!workSheetFilterList.name.equals(title)) {
                                workSheetFilterList.name = title;
                            }
                            mView.saveFilterSuccess();
                        }
                    }
                });
    }

    /**
     * 拷贝一份对象，防止数据被修改
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorksheetTemplateEntity worksheetTemplateEntity) {
        try {
            return (ArrayList<WorksheetTemplateControl>) worksheetTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 新建筛选条件
     */
    @Override
    public void createFilter(String title, ArrayList<WorkSheetFilterItem> items, int type, String viewId, String appId, WorksheetTemplateEntity worksheetTemplateEntity) {
        // Uses a new local Gson that shadows the field; serialization is the same as in
        // saveFilterData.
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> handleItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items, gson, getTemplateControls(worksheetTemplateEntity));
        String filterStr = gson.toJson(handleItems);
        // The empty id asks for a new filter. The returned filter is passed on to
        // createFilterSuccess.
        mWorkSheetViewData.saveWorksheetFilter("", title, type, viewId, filterStr, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        if (workSheetFilterList != null) {
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }
}
