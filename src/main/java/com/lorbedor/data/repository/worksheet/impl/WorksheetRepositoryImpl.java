/*
 * Wraps the remote worksheet and role services as a repository of RxJava Observables, attaching
 * the session token from GlobalEntity to nearly every request. Most methods forward their
 * arguments straight to the IWorksheetService or IRoleService proxy, which is fetched from
 * ApiServiceProxy at call time. A smaller group reshapes the response inside a map operator before
 * subscribers see it. Record-list calls give an unnamed title control a caller-supplied name, and
 * getWorkSheetDetailInfo runs parseSwitch, then setWorksheetInfo, then fast-filter and
 * calendar-view normalization. Row-detail calls copy row-level flags onto each control, and
 * template and rule calls prune or tag their contents. Each mapper changes the deserialized
 * objects in place and returns the same instance.
 */
package com.lorbedor.data.repository.worksheet.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.model.net.worksheet.ResultCountEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetComment;
import com.lorbedor.data.model.net.worksheet.WorkSheetCommentDataSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.discussion.IDiscussionService;
import com.lorbedor.data.net.role.IRoleService;
import com.lorbedor.data.net.worksheet.IWorksheetService;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps no cached data of its own. Its only state is the two injected collaborators. The token and
 * the current user id are read from GlobalEntity on every call rather than captured once at
 * construction, so each request uses the values GlobalEntity holds at that moment.
 */
public class WorksheetRepositoryImpl implements IWorksheetRepository {

    /**
     * Factory for every remote service interface used here. getService, getRoleService and
     * getDiscussionService each ask it for a proxy per call instead of storing one in a field.
     */
    private ApiServiceProxy mApiServiceProxy;
    /**
     * Supplies the token passed as the first argument of almost every service call, and the
     * current user id that setWorksheetInfo compares against contact ids to decide membership and
     * permission.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Built by the dependency-injection container through javax.inject. Both collaborators must be
     * non-null, because every repository method dereferences them without a check.
     */
    @Inject
    public WorksheetRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looked up again on each repository call. The returned proxy is used once for a single
     * request and never kept.
     */
    private IWorksheetService getService() {
        return mApiServiceProxy.getProxy(IWorksheetService.class);
    }

    /**
     * Public accessor for the discussion service proxy, obtained the same way as the worksheet
     * proxy.
     */
    public IDiscussionService getDiscussionService() {
        return mApiServiceProxy.getProxy(IDiscussionService.class);
    }

    /**
     * Pure passthrough: the token is put in front and the five caller arguments follow in the same
     * order. No mapping is applied to the returned list.
     */
    @Override
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String appId, boolean showWorkSheet, String name, String projectId, boolean isMing) {
        return getService().getWorkSheets(getToken(), appId, showWorkSheet, name, projectId, isMing);
    }

    @Override
    public Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String industryId) {
        // The third argument is always true here, so callers of this repository cannot change it;
        // only the industry id varies.
        return getService().getTemplateWorksheets(getToken(), industryId, true);
    }

    @Override
    public Observable<ArrayList<IndustryEntity>> getWorksheetIndustry() {
        return getService().getWorksheetIndustry(getToken());
    }

    @Override
    public Observable<ArrayList<WorkSheet>> getLastUseWorksheet(int count) {
        return getService().getLastUseWorksheet(getToken(), count);
    }

    @Override
    public Observable<ArrayList<WorkSheet>> getTopWorkSheets() {
        return getService().getTopWorkSheets(getToken());
    }

    @Override
    public Observable<WorkSheet> addWorkSheet(String name, String projectId, int coverType, String coverId) {
        return getService().addWorkSheet(getToken(), name, projectId, coverType, coverId);
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String appId, String keywords, int filterResigned,
                                                                              String sortControls, String filterControls, final String titleDefaultName,
                                                                              int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid) {
        // Fetches a page of records and then fixes up the template before emitting. The other
        // record-list methods below all share this mapper and differ only in the service endpoint
        // and the extra filter arguments they forward. The mapper runs on whatever thread emits
        // the response.
        return getService().getWorkSheetRecordHistory(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A response without a template or without a control list is passed
                        // through unchanged, so callers must still handle a missing template
                        // themselves.
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                // Picks the first control that is both marked with attribute 1 and
                                // has an empty name. Both tests sit in one condition, so a named
                                // attribute-1 control does not end the scan. For example, with
                                // controls [attr 1 named "Code", attr 1 unnamed, attr 0 unnamed],
                                // only the second control gets titleDefaultName. getRowById
                                // instead stops at the first attribute-1 control.
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    // titleDefaultName is assigned as passed in. If the caller
                                    // passes null or an empty string, the control's name simply
                                    // stays empty.
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    // Stops after one assignment, so at most one control per
                                    // response is renamed even when several attribute-1 controls
                                    // lack names.
                                    break;
                                }
                            }
                        }
                        // The same entity instance that was deserialized is emitted, now carrying
                        // the changed control name.
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryChartId(String appId, String keywords, int filterResigned, String sortControls, String filterControls, final String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String ChartId) {
        // Forwards ChartId as an extra last argument to its own endpoint. Everything else,
        // including the title-name mapper, matches getWorkSheetRecordHistory.
        return getService().getWorkSheetRecordHistoryChartId(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid,ChartId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Same guard as the basic record query: a missing template or control list
                        // leaves the response untouched.
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    // At most one unnamed attribute-1 control receives the default
                                    // title. The break below ends the scan after the first
                                    // assignment.
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }


    @Override
    public Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(String appId, String keywords, int filterResigned, String sortControls, String filterControls, final String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String queryConfigId) {
        // Forwards queryConfigId to the default-query endpoint. The mapper again gives the first
        // unnamed attribute-1 control the caller's default title.
        return getService().getFilterRowsByQueryDefault(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, queryConfigId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            // The scan covers the template's controls only, not the record rows,
                            // so record values are never changed here.
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(String appId, String keywords, int filterResigned,
                                                                                            String sortControls, String filterControls, final String titleDefaultName,
                                                                                            int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String fastFilter) {
        // Adds the fastFilter string as the last argument. The server applies the filter, and this
        // class only renames the title control in the returned template.
        return getService().getWorkSheetRecordHistoryWithFastFilter(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, fastFilter)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                // Named attribute-1 controls are skipped rather than ending the
                                // search, so a later unnamed one can still be filled.
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }


    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilterNavFilter(String appId, String keywords, int filterResigned,
                                                                                                     String sortControls, String filterControls, final String titleDefaultName,
                                                                                                     int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String fastFilter,String navgroupFilters,String spliteReportId) {
        // Carries three extra strings: fastFilter, navgroupFilters and spliteReportId, in that
        // order. The order must match the service method, because all of them are plain strings
        // and a swap would not fail to compile.
        return getService().getWorkSheetRecordHistoryWithFastFilterNavFilter(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, fastFilter,navgroupFilters,spliteReportId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            // Iterates mTemplates.mControls in server order. Which control counts
                            // as "first" therefore depends on the order of the response.
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String appId, String keywords, int filterResigned,
                                                                                      String sortControls, String filterControls, final String titleDefaultName,
                                                                                      int pageSize, int pageIndex, int pageSize2,
                                                                                      boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String begin, String end) {
        // Forwards begin and end after reportpushguid, in that order, for the calendar endpoint.
        // The response is mapped in the same way as the other record queries.
        return getService().getCalendarWorkSheetRecordHistory(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, begin, end)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                // A control whose name is non-empty keeps its name, even when the
                                // caller passes a different titleDefaultName.
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String appId, String keywords, int filterResigned,
                                                                              String sortControls, String filterControls, final String titleDefaultName,
                                                                              int pageSize, int pageIndex, int pageSize2,
                                                                              boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String controlId) {
        // Overload that adds a trailing controlId. Java chooses this overload by parameter count:
        // fifteen parameters here, against fourteen in the basic query.
        return getService().getWorkSheetRecordHistory(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, controlId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                // The default title goes to one control only. Other unnamed
                                // attribute-1 controls keep empty names.
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String appId, String keywords, int filterResigned,
                                                                              String sortControls, String filterControls, final String titleDefaultName,
                                                                              int pageSize, int pageIndex, int pageSize2,boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, int step, String groupFilters, String filterCid, String filterName) {
        // This overload calls getWorkSheetRecordLayerHistory, not getWorkSheetRecordHistory. It
        // forwards the integer step followed by groupFilters, filterCid and filterName, and it is
        // chosen by its eighteen parameters.
        return getService().getWorkSheetRecordLayerHistory(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, step, groupFilters, filterCid, filterName)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            // Same in-place rename as the other record queries. The returned
                            // entity is the instance received from the service.
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String appId, String keywords, int filterResigned,
                                                                                   String sortControls, String filterControls, final String titleDefaultName,
                                                                                   int pageSize, int pageIndex, int pageSize2,
                                                                                   boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String controlId, String stageId, String kanbanKey) {
        // Forwards controlId, stageId and kanbanKey to the stage endpoint, all as strings, so
        // their order matters just as in the other multi-string overloads.
        return getService().getWorkSheetStageRecordHistory(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, controlId, stageId, kanbanKey)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            // The title fix looks only at template controls. Stage grouping in the
                            // response is passed through unchanged.
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(String appId, String keywords, int filterResigned,
                                                                                     String sortControls, String filterControls, final String titleDefaultName,
                                                                                     int pageSize, int pageIndex, int pageSize2,
                                                                                     boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String relationWorksheetId, String rowId, String controlId, boolean KeyRegular) {
        // Adds relationWorksheetId, rowId and controlId, plus the KeyRegular flag, after the
        // common paging and filter arguments.
        return getService().getWorkSheetRecordHistoryFilters(getToken(), appId, keywords, filterResigned,
                sortControls, filterControls, pageSize, pageIndex, pageSize2, UseControlIdSearch, getType, isGetWorksheet, appName, reportpushguid, relationWorksheetId, rowId, controlId, KeyRegular)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                            // As in every record-list mapper here, the loop ends after the first
                            // unnamed attribute-1 control is filled.
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetRecordHistoryEntity.mTemplates.mControls) {
                                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                    worksheetTemplateControl.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }


    @Override
    public Observable<Boolean> editWorksheetTop(String appId, boolean top) {
        // Passthrough. The Observable emits the service's Boolean result unchanged.
        return getService().editWorksheetTop(getToken(), appId, top);
    }

    @Override
    public Observable<WorkSheetDetail> getWorkSheetDetailInfo(final String appId, boolean UseControlIdSearch, final String title_name, final String id, boolean GetViews) {
        // The final argument of the service call is always true. The response mapper then runs
        // three steps in a fixed order: parseSwitch, then setWorksheetInfo, then view
        // normalization. Both view passes read the template controls that setWorksheetInfo may
        // already have renamed.
        return getService().getWorkSheetDetailInfo(getToken(), appId, UseControlIdSearch, id, GetViews, true).map(new Func1<WorkSheetDetail, WorkSheetDetail>() {
            @Override
            public WorkSheetDetail call(WorkSheetDetail workSheetDetail) {
                // parseSwitch runs first, before any view is touched. The response must be
                // non-null, because no check comes before this call. The caller's place in the
                // worksheet (members by role, permission) and the title's default name follow.
                workSheetDetail.parseSwitch();
                // Fills membership, permission, role lists and the default title. It returns early
                // for result code 4, but the view passes below still run in that case.
                setWorksheetInfo(workSheetDetail, title_name);
                // A detail without views skips both view passes. Null entries inside the view list
                // are skipped one by one.
                if (workSheetDetail.mWorkSheetViews != null) {
                    for (WorkSheetView worksheetView : workSheetDetail.mWorkSheetViews) {
                        if (worksheetView != null && worksheetView.mFastFilterItems != null) {
                            // Fast-filter items of each view are annotated with the type of the
                            // template control they point at. See handleItemsOrginType.
                            handleItemsOrginType(workSheetDetail, worksheetView.mFastFilterItems);
                        }
                    }
                }
                // A second, separate pass over the same views, used only for calendar-type views.
                if (workSheetDetail.mWorkSheetViews != null) {
                    for (WorkSheetView worksheetView : workSheetDetail.mWorkSheetViews) {
                        // Only views whose viewType is 4 are touched. Other view types keep their
                        // advanced settings exactly as received.
                        if (worksheetView != null && worksheetView.viewType == 4) {
                            // The condition reduces to: the view has an advanced setting, and
                            // calendarcids is null, empty or the literal "[]". TextUtils.isEmpty
                            // already covers null. A view without an advanced setting is never
                            // changed, and a calendarcids that already holds entries is kept.
                            if ((!worksheetView.hasWorkSheetAdvanceSetting() || worksheetView.mWorkSheetViewAdvanceSetting.calendarcids == null || TextUtils.isEmpty(worksheetView.mWorkSheetViewAdvanceSetting.calendarcids) || "[]".equals(worksheetView.mWorkSheetViewAdvanceSetting.calendarcids)) && worksheetView.hasWorkSheetAdvanceSetting()) {
                                ArrayList<WorkSheetCalendarViewTimeConfig> timeConfigs = new ArrayList<>();
                                // A single default time configuration is built from the older
                                // begindate and enddate settings.
                                WorkSheetCalendarViewTimeConfig timeConfig = new WorkSheetCalendarViewTimeConfig();
                                // begin is set only when begindate is non-empty. Otherwise it
                                // keeps the default of a new WorkSheetCalendarViewTimeConfig. The
                                // same holds for end below.
                                if (!TextUtils.isEmpty(worksheetView.mWorkSheetViewAdvanceSetting.begindate)) {
                                    timeConfig.begin = worksheetView.mWorkSheetViewAdvanceSetting.begindate;
                                }
                                if (!TextUtils.isEmpty(worksheetView.mWorkSheetViewAdvanceSetting.enddate)) {
                                    timeConfig.end = worksheetView.mWorkSheetViewAdvanceSetting.enddate;
                                }
                                timeConfigs.add(timeConfig);
                                // Example: begindate "b1" and enddate empty give calendarcids a
                                // JSON array with one object whose begin is "b1". From then on,
                                // readers of calendarcids see one entry instead of "[]".
                                worksheetView.mWorkSheetViewAdvanceSetting.calendarcids = new Gson().toJson(timeConfigs);
                            }
                        }
                    }
                }
                // The same detail instance is emitted, with its views, members and permission
                // changed in place.
                return workSheetDetail;
            }
        });
    }

    /**
     * Copies the template control's type into each fast-filter item whose dataType is 30, so the
     * item records which kind of control it filters on. Items of other data types are left alone.
     */
    private void handleItemsOrginType(WorkSheetDetail workSheetDetail, ArrayList<WorkSheetFilterItem> fastFilterItems) {
        if (fastFilterItems != null) {
            for (WorkSheetFilterItem fastFilterItem : fastFilterItems) {
                // The null checks on the detail, template and control list sit inside the loop.
                // They are repeated per item but have no other effect.
                if (fastFilterItem.dataType == 30) {
                    if (workSheetDetail != null) {
                        if (workSheetDetail.template != null) {
                            if (workSheetDetail.template.mControls != null) {
                                WorksheetTemplateControl worksheetTemplateControl = getControlById(workSheetDetail.template.mControls, fastFilterItem.controlId);
                                if (worksheetTemplateControl != null) {
                                    // If no template control has the item's controlId,
                                    // oriControlType keeps its previous value rather than being
                                    // cleared.
                                    fastFilterItem.oriControlType = worksheetTemplateControl.getType();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search that returns the first control whose id equals controlId, or null when the
     * list is null or nothing matches. A null controlId matches nothing, because equals is called
     * on each control's id.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> mControls, String controlId) {
        if (mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mControls) {
                if (worksheetTemplateControl.mControlId.equals(controlId)) {
                    return worksheetTemplateControl;
                }
            }
        }
        return null;
    }

    /**
     * Delegates to WorkSheetControlSystemIdUtils.isSystemControl. removeSystemControls uses the
     * result to decide which template controls to drop.
     */
    public boolean checkIsSystemFiled(String controlId) {
        if (WorkSheetControlSystemIdUtils.isSystemControl(controlId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes from mAdminMembers each contact that also appears among the admins taken from origin
     * type 2. For each contact from that list, only the first matching entry is removed. Example:
     * admins [A, B] and admins from origin 2 [A] leave admins as [B]. It is rerun after every
     * admin is added, so the result does not depend on which entry came first.
     */
    private void clearSameAdmins(WorkSheetDetail workSheetDetail) {
        for (Contact contactApk : workSheetDetail.mAdminMembersFromApk) {
            for (Iterator<Contact> it = workSheetDetail.mAdminMembers.iterator(); it.hasNext(); ) {
                Contact contactNormal = it.next();
                // Entries are matched by contactId, not by object identity, so two different
                // Contact objects for one person count as the same.
                if (contactApk.contactId.equals(contactNormal.contactId)) {
                    it.remove();
                    // The break ends the inner scan after one removal, so a contact listed twice
                    // among normal admins loses only one copy per pass. A later pass, after
                    // another admin is added, can remove the next copy.
                    break;
                }
            }
        }
    }

    /**
     * Same rule as clearSameAdmins, applied to members with role 3: origin-0 members that also
     * arrived through origin 2 are removed from mNormalMembers, so each contact stays in one list.
     */
    private void clearSameMembers(WorkSheetDetail workSheetDetail) {
        for (Contact contactApk : workSheetDetail.mApkMembers) {
            for (Iterator<Contact> it = workSheetDetail.mNormalMembers.iterator(); it.hasNext(); ) {
                Contact contactNormal = it.next();
                if (contactApk.contactId.equals(contactNormal.contactId)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Fills the derived fields of a freshly loaded detail: membership, the default title name, the
     * full member list, role groups and the current user's permission. It only adds to the lists,
     * so calling it twice on the same detail duplicates entries in mAllMembers and the role lists.
     */
    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail, String title_name) {
        // A null detail is ignored, so callers may pass a response straight through.
        if (workSheetDetail == null) {
            return;
        }
        // With result code 4, nothing is derived: membership, title, member lists and permission
        // all keep their deserialized values.
        if (workSheetDetail.mResultCode == 4) {
            return;
        }
        //判断当前用户是否属于该工作表
        if (TextUtils.equals(workSheetDetail.mChargeAccount.contactId, mGlobalEntity.getCurUserId())) {
            workSheetDetail.mInWorksheet = true;
        } else if (workSheetDetail.member != null && !workSheetDetail.member.isEmpty()) {
            for (WorksheetMember data : workSheetDetail.member) {
                if (TextUtils.equals(data.account.contactId, mGlobalEntity.getCurUserId())) {
                    workSheetDetail.mInWorksheet = true;
                    break;
                }
            }
        }
        //自定义标题
        if (!TextUtils.isEmpty(title_name) && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : workSheetDetail.template.mControls) {
                if (worksheetTemplateControl.mAttribute == 1 && TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                    worksheetTemplateControl.mControlName = title_name;
                    break;
                }
            }
        }
        //计算权限
        workSheetDetail.mAllMembers.add(workSheetDetail.mChargeAccount);
        // Once this flag is set, no later member entry may change mPermissionType. The charge
        // account therefore always ends with permission 1.
        boolean isSetPermission = false;
        if (TextUtils.equals(mGlobalEntity.getCurUserId(), workSheetDetail.mChargeAccount.contactId)) {
            workSheetDetail.mPermissionType = 1;
            isSetPermission = true;
        }
        //按角色归类工作表成员
        if (workSheetDetail.member != null) {
            for (WorksheetMember data : workSheetDetail.member) {
                workSheetDetail.mAllMembers.add(data.account);
                // Only entries with status 1 are sorted into the admin, member and notice groups.
                // Entries with any other status go to the else branch.
                if (data.status == 1) {
                    switch (data.roleType) {
                        case 2://管理员
                            // isAdmin is set before the origin check, so an admin with an origin
                            // type other than 0 or 2 is flagged but put into neither admin list.
                            data.account.isAdmin = true;

                            if (data.originType == 0) {
                                workSheetDetail.mAdminMembers.add(data.account);
                            } else if (data.originType == 2) {
                                workSheetDetail.mAdminMembersFromApk.add(data.account);
                            }
                            // Run after each admin entry rather than once at the end. Whichever of
                            // the origin-0 and origin-2 entries arrives second, the duplicate
                            // origin-0 entry is gone by the end of the loop.
                            clearSameAdmins(workSheetDetail);
                            break;
                        case 3://成员
                            // As with admins, isMember is set for every active role-3 entry, but
                            // only origin types 0 and 2 place the contact in a list.
                            data.account.isMember = true;
                            if (data.originType == 0) {
                                workSheetDetail.mNormalMembers.add(data.account);
                            } else if (data.originType == 2) {
                                workSheetDetail.mApkMembers.add(data.account);
                            }
                            clearSameMembers(workSheetDetail);
                            break;
                        case 5://通知人
                            // Notice members are not split by origin and not checked for
                            // duplicates.
                            workSheetDetail.mNoticeMembers.add(data.account);
                            break;
                    }
                    // The first active entry for the current user decides the permission. Example:
                    // entries [U role 3 status 0, U role 2 status 1] set 100 first, then 2, and
                    // the flag then stops further changes.
                    if (!isSetPermission && TextUtils.equals(data.account.contactId, mGlobalEntity.getCurUserId())) {
                        // An active entry with any other role type still sets the flag, which
                        // freezes mPermissionType at whatever value it held before.
                        if (data.roleType == 2 || data.roleType == 3 || data.roleType == 5) {
                            workSheetDetail.mPermissionType = data.roleType;
                        }
                        isSetPermission = true;
                    }
                } else {
                    // A non-active entry of the current user sets mPermissionType to 100 while
                    // no permission is fixed yet.
                    // A later active match for the current user overwrites it, but an earlier one
                    // is kept.
                    if (!isSetPermission && TextUtils.equals(data.account.contactId, mGlobalEntity.getCurUserId())) {
                        workSheetDetail.mPermissionType = 100;
                    }
                    // Non-active role-3 entries are collected as applicants. Non-active entries
                    // with other roles are only counted in mAllMembers.
                    if (data.roleType == 3) {
                        workSheetDetail.mApplyMembers.add(data.account);
                    }
                }
            }
        }
    }

    @Override
    public Observable<Boolean> editWorkSheetBtnName(String worksheetId, String newName) {
        // Passthrough that renames the worksheet's button label on the server.
        return getService().editWorkSheetBtnName(getToken(), worksheetId, newName);
    }

    @Override
    public Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String accountIds, boolean add) {
        return getService().editWorkSheetNoticeAccount(getToken(), worksheetId, accountIds, add);
    }

    @Override
    public Observable<Boolean> editWorkSheetDec(String worksheetId, String newDec) {
        return getService().editWorkSheetDec(getToken(), worksheetId, newDec);
    }

    @Override
    public Observable<Boolean> editWorkSheetName(String worksheetId, String newName) {
        return getService().editWorkSheetName(getToken(), worksheetId, newName);
    }

    @Override
    public Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String accountId) {
        return getService().editWorksheetChargeAccount(getToken(), worksheetId, accountId);
    }

    @Override
    public Observable<Boolean> copyWorkSheet(String worksheetId, String projectId, String newName, String copyOptionInfo, boolean copyDec, boolean copyNotice, boolean copyRows, String fromWorksheetID, String toWorksheetId, String distAppId) {
        // Forwards all ten caller arguments after the token in declaration order, including both
        // worksheet id fields and distAppId.
        return getService().copyWorkSheet(getToken(), worksheetId, projectId, newName, copyOptionInfo, copyDec, copyNotice, copyRows, fromWorksheetID, toWorksheetId, distAppId);
    }

    @Override
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId, String masterWorksheetId, String masterRowId, String masterControlId) {
        // Returns the raw ResponseBody without parsing, so the caller must read and close it.
        return getService().addWorksheetRow(getToken(), worksheetId, cells, projectId, socketId, appId, viewId, BtnId, BtnWorksheetId, BtnRowId, masterWorksheetId, masterRowId, masterControlId);
    }

    @Override
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId, String masterWorksheetId, String masterRowId, String masterControlId, String uniqueId, int RowStatus, String draftRowId) {
        // Longer overload that also forwards uniqueId, RowStatus and draftRowId. Java chooses
        // between the two by parameter count.
        return getService().addWorksheetRow(getToken(), worksheetId, cells, projectId, socketId, appId, viewId, BtnId, BtnWorksheetId, BtnRowId, masterWorksheetId, masterRowId, masterControlId, uniqueId, RowStatus, draftRowId);
    }

    @Override
    public Observable<WorkSheetCommentDataSource> getWorkSheetComment(String rowId, int pageIndex, int pageSize, int isCharge, final int getType) {
        // getType is declared final but is only forwarded, and no mapping is applied to the
        // comments.
        return getService().getWorkSheetComment(getToken(), rowId, pageIndex, pageSize, isCharge, getType);
    }

    @Override
    public Observable<ResultCountEntity> restoreWorksheetRows(String worksheetid, String rowIds, String socketId, String appworksheetId, String worksheetname, boolean checkAuth) {
        // The checkAuth flag is forwarded as given, and the result count entity is emitted as
        // received.
        return getService().restoreWorksheetRows(getToken(), worksheetid, rowIds, socketId, appworksheetId, worksheetname, checkAuth);
    }

    @Override
    public Observable<ResultCountEntity> removeWorksheetRowComplete(String worksheetid, String rowIds, String appworksheetId, String worksheetname) {
        return getService().removeWorksheetRowComplete(getToken(), worksheetid, rowIds, appworksheetId, worksheetname);
    }

    @Override
    public Observable<Boolean> batchReadRows(String rowIds, String hNameRowVersions) {
        return getService().batchReadRows(getToken(), rowIds, hNameRowVersions);
    }

    @Override
    public Observable<ResultCountEntity> deleteWorksheetRows(String worksheetid, String rowIds, String socketID, String deleteRemove, String viewId) {
        // deleteRemove is passed as a string, not a boolean, so its form is whatever the service
        // expects.
        return getService().deleteWorksheetRows(getToken(), worksheetid, rowIds, socketID, deleteRemove, viewId);
    }

    @Override
    public Observable<ResultCountEntity> deleteDraftRows(String worksheetid, String rowIds, String appworksheetId) {
        // The trailing 21 is always passed by this method; callers supply only the worksheet, row
        // and app worksheet ids.
        return getService().deleteDraftRows(getToken(), worksheetid, rowIds, appworksheetId, 21);
    }

    @Override
    public Observable<CopyRowResult> copyWorkSheetRow(String worksheetid, String rowId) {
        // Passthrough that emits the server's CopyRowResult for a single row.
        return getService().copyWorkSheetRow(getToken(), worksheetid, rowId);
    }

    /**
     * Read from GlobalEntity each time, so every call gets the value GlobalEntity currently holds.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Boolean> removeWorkSheetComment(String discussid, int appToOnerune) {
        // Passthrough. The integer appToOnerune is forwarded unchanged.
        return getService().removeWorkSheetComment(getToken(), discussid, appToOnerune);
    }

    @Override
    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String worksheetId) {
        // Loads the template and removes system controls before emitting, so subscribers see only
        // the fields that checkIsSystemFiled does not flag.
        return getService().getWorksheetTemplateFiled(getToken(), worksheetId)
                .map(new Func1<WorksheetTemplateEntity, WorksheetTemplateEntity>() {
                    @Override
                    public WorksheetTemplateEntity call(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A null entity or one without controls is emitted as received.
                        if (worksheetTemplateEntity != null) {
                            if (worksheetTemplateEntity.mControls != null) {
                                removeSystemControls(worksheetTemplateEntity);
                            }
                        }
                        return worksheetTemplateEntity;
                    }
                });
    }

    /**
     * Removes entries through the iterator, which is what allows deletion while traversing an
     * ArrayList. Calling list.remove inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    private void removeSystemControls(WorksheetTemplateEntity worksheetTemplateEntity) {
        if (worksheetTemplateEntity.mControls != null) {
            for (Iterator<WorksheetTemplateControl> it = worksheetTemplateEntity.mControls.iterator(); it.hasNext(); ) {
                WorksheetTemplateControl worksheetTemplateControl = it.next();
                // Null entries are kept in the list, not removed.
                if (worksheetTemplateControl != null) {
                    if (checkIsSystemFiled(worksheetTemplateControl.mControlId)) {
                        it.remove();
                    }
                }
            }
        }
    }

    @Override
    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int rolebehaviortype, String Entityid) {
        // Role-related calls go to the IRoleService proxy instead of the worksheet service, still
        // with the same token.
        return getRoleService().getEntitySummaryRole(getToken(), rolebehaviortype, Entityid);
    }

    @Override
    public Observable<ArrayList<Integer>> getRolePermissions(String roleId, String entityId, int entitytype) {
        return getRoleService().getRolePermissions(getToken(), roleId, entityId, entitytype);
    }

    @Override
    public Observable<WorkSheetMember> getPageUserIds(String entityId, int entitytype, String roleid, int status, int originType) {
        // Emits the server's member page as received. status and originType are forwarded as plain
        // integers.
        return getRoleService().getPageUserIds(getToken(), entityId, entitytype, roleid, status, originType);
    }

    @Override
    public Observable<ArrayList<Contact>> getPageUserDetail(int entitytype, String entityId, String roleid, int pagesize, int pageindex, int status, int originType, String accountIds) {
        // Paging is controlled by pagesize and pageindex as passed in. The repository neither
        // clamps nor checks them.
        return getRoleService().getPageUserDetail(getToken(), entitytype, entityId, roleid, pagesize, pageindex, status, originType, accountIds);
    }

    @Override
    public Observable<Boolean> addUserToEntityRoleBatch(String roleId, String entityId, int entitytype, int rolestatus, String accountIs, int originType) {
        // accountIs is forwarded as one string, so several accounts must already be packed into
        // the form the service expects.
        return getRoleService().addUserToEntityRoleBatch(getToken(), roleId, entityId, entitytype, rolestatus, accountIs, originType);
    }

    @Override
    public Observable<Boolean> removeUserRoleFromEntity(String entityId, String accountIs, String roleId) {
        return getRoleService().removeUserRoleFromEntity(getToken(), entityId, accountIs, roleId);
    }

    @Override
    public Observable<ArrayList<Integer>> getUserEntityPermission(String roleId, String entityId) {
        return getRoleService().getUserEntityPermission(getToken(), roleId, entityId);
    }

    @Override
    public Observable<Boolean> saveTemplateFiled(String projectId, String worksheetId, String templateId, int sourceType, int version, String templateName, String controls, String appVersion) {
        // Several service arguments are always fixed here: the literal "[]", false and an empty
        // string come after controls. Callers control only the ids, type, version, name, controls
        // and app version.
        return getService().saveTemplate(getToken(), projectId, worksheetId, sourceType, templateId, version, controls, "[]", false, "", templateName, appVersion);
    }

    /**
     * Maps the row detail: each control gets the row-level isNewConfig and isPermission flags, and
     * the first title field's value is copied to titleName. Controls after the title control
     * still get the flags.
     */
    @Override
    public Observable<RowDetailData> getRowById(String appId, String rowId, int getType, final String title_name, String appName, String rowGetType) {
        // The getType, appName and rowGetType arguments are forwarded unchanged, and the response
        // is mapped in place.
        return getService().getRowById(getToken(), appId, rowId, getType, appName, rowGetType).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                // Without receiveControls, neither the flags nor titleName are set.
                if (rowDetailData.receiveControls != null) {
                    // Ensures only the first attribute-1 control is treated as the title, whether
                    // or not it already has a name.
                    boolean titleSet = false;
                    for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                        // Every control receives the row's flags, including those after the title
                        // control, so per-control code can read them without the parent row.
                        worksheetTemplateControl.isNewConfig = rowDetailData.isNewConfig;
                        worksheetTemplateControl.isPermission = rowDetailData.isPermission;
                        if (!titleSet && worksheetTemplateControl.mAttribute == 1) {
                            if (TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                // The default name is applied only when the control's name is
                                // empty and title_name is non-empty. An existing name is never
                                // overwritten.
                                if (!TextUtils.isEmpty(title_name)) {
                                    worksheetTemplateControl.mControlName = title_name;
                                }
                            }
                            // titleName takes the control's value, not its name. Example: a title
                            // control named "Name" with value "Order 7" sets titleName to "Order
                            // 7".
                            rowDetailData.titleName = worksheetTemplateControl.value;
                            titleSet = true;
                        }
                    }
                }
                return rowDetailData;
            }
        });
    }

    /**
     * Same mapping as getRowById, for the view-checked lookup.
     */
    @Override
    public Observable<RowDetailData> getRowByIdCheck(String appId, String rowId, int getType, final String title_name, String appName, String rowGetType, boolean checkview) {
        // Forwards checkview as the last argument to the view-checked endpoint.
        return getService().getRowByIdCheckView(getToken(), appId, rowId, getType, appName, rowGetType, checkview).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                if (rowDetailData.receiveControls != null) {
                    boolean titleSet = false;
                    for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                        worksheetTemplateControl.isNewConfig = rowDetailData.isNewConfig;
                        worksheetTemplateControl.isPermission = rowDetailData.isPermission;
                        if (!titleSet && worksheetTemplateControl.mAttribute == 1) {
                            // As in getRowById, an existing control name is kept and only an empty
                            // name gets title_name.
                            if (TextUtils.isEmpty(worksheetTemplateControl.mControlName)) {
                                if (!TextUtils.isEmpty(title_name)) {
                                    worksheetTemplateControl.mControlName = title_name;
                                }
                            }
                            // If no control has attribute 1, titleName keeps whatever the response
                            // carried.
                            rowDetailData.titleName = worksheetTemplateControl.value;
                            titleSet = true;
                        }
                    }
                }
                return rowDetailData;
            }
        });
    }

    @Override
    public Observable<RowDetailData> getWorkFlowRowById(int getType, String rowId, String appId) {
        // Only stamps the flags. Unlike the two getRowById variants, it leaves titleName and
        // control names alone.
        return getService().getWorkFlowRowById(getToken(), getType, rowId, appId).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                if (rowDetailData.receiveControls != null) {
                    for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                        worksheetTemplateControl.isNewConfig = rowDetailData.isNewConfig;
                        worksheetTemplateControl.isPermission = rowDetailData.isPermission;
                    }
                }
                return rowDetailData;
            }
        });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String rowIds, String ChartId, String viewId) {
        // The records are emitted without the title fix that the other record-list methods apply.
        return getService().getRowsByIds(getToken(), rowIds, ChartId, viewId);
    }

    @Override
    public Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(String sourceId, int pageIndex, int pageSize, int getType) {
        return getService().getAttachmentDiscussion(getToken(), sourceId, pageIndex, pageSize, getType);
    }

    @Override
    public Observable<Boolean> editWorksheetShareRange(String appId, int changeShareStatusType) {
        return getService().editWorksheetShareRange(getToken(), appId, changeShareStatusType);
    }

    @Override
    public Observable<Boolean> deleteWorksheet(String appId, String info) {
        return getService().deleteWorksheet(getToken(), appId, info);
    }

    @Override
    public Observable<String> getWorksheetShareUrl(String appId, String chartId, int socketId, String shareId, String rptPushUniqueId) {
        // socketId is an int here, while other methods pass it as a String; each matches its
        // service method.
        return getService().getWorksheetShareUrl(getToken(), appId, chartId, socketId, shareId, rptPushUniqueId);
    }

    @Override
    public Observable<Boolean> editRolePermission(String source, String permissionResource, String sourceid, String target) {
        return getRoleService().editRolePermission(getToken(), source, permissionResource, sourceid, target);
    }

    @Override
    public Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String appId, int logType, int pageSize, String socketId) {
        return getService().getWorkSheetLogs(getToken(), appId, logType, pageSize, socketId);
    }

    @Override
    public Observable<ResponseBody> updateWorksheetRow(String appId, String rowId, String receiveControls, String pushUniqueId, String socketId, String sourceType, String ClientTime, String RowSource, String btnid, String btnappId, String btnrowId) {
        // Returns the raw ResponseBody. All button-related ids are forwarded even when empty.
        return getService().updateWorksheetRow(getToken(), appId, rowId, receiveControls, pushUniqueId, socketId, sourceType, ClientTime, RowSource, btnid, btnappId, btnrowId);
    }

    @Override
    public Observable<ResponseBody> updateWorksheetRow(String appId, String rowId, String receiveControls, String pushUniqueId, String socketId, String sourceType, String ClientTime, String RowSource, String btnid, String btnappId, String btnrowId, String uuid) {
        // Overload with a trailing uuid, chosen by parameter count over the eleven-argument form.
        return getService().updateWorksheetRow(getToken(), appId, rowId, receiveControls, pushUniqueId, socketId, sourceType, ClientTime, RowSource, btnid, btnappId, btnrowId, uuid);
    }

    @Override
    public Observable<Boolean> updateWorkSheetAllRowOwner(String worksheetId, String newOwner, String oldOwner) {
        return getService().updateWorkSheetAllRowOwner(getToken(), worksheetId, newOwner, oldOwner);
    }

    @Override
    public Observable<Integer> getOwnRowCount(String appId, String accountId) {
        return getService().getOwnRowCount(getToken(), appId, accountId);
    }

    @Override
    public Observable<Boolean> updateRowTitle(String appId, String field, String init) {
        return getService().updateRowTitle(getToken(), appId, field, init);
    }

    @Override
    public Observable<Boolean> updateWorksheetRowsOwner(String worksheetid, String rowids, String accountid, String fieldid, String viewid) {
        return getService().updateWorksheetRowsOwner(getToken(), worksheetid, rowids, accountid, fieldid, viewid);
    }

    private IRoleService getRoleService() {
        return mApiServiceProxy.getProxy(IRoleService.class);
    }

    @Override
    public Observable<Boolean> updateEntityName(String type, String entityName, String entityType) {
        return getService().updateEntityName(getToken(), type, entityName, entityType);
    }

    @Override
    public Observable<Boolean> updateWorkSheetName(String workSheetId, String workSheetName) {
        return getService().updateWorkSheetName(getToken(), workSheetId, workSheetName);
    }

    @Override
    public Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId) {
        return getService().getShareInfoByShareId(getToken(), shareId);
    }

    @Override
    public Observable<Boolean> editUserRoleStatus(String entityId, String entityType, String roleId) {
        return getRoleService().editUserRoleStatus(getToken(), entityId, entityType, roleId);
    }

    @Override
    public Observable<Boolean> refuseJoinWorksheet(String accountId, String entityId) {
        return getRoleService().refuseJoinWorksheet(getToken(), accountId, entityId);
    }

    @Override
    public Observable<Boolean> editWorksheetRowShareRange(String worksheetId, String rowId, int shareRange) {
        return getService().editWorksheetRowShareRange(getToken(), worksheetId, rowId, shareRange);
    }

    @Override
    public Observable<Boolean> applyJoinWorksheet(String accountId) {
        return getService().applyJoinWorksheet(getToken(), accountId);
    }

    @Override
    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String strReceiveControls, String worksheetId) {
        return getService().getFormulaControlValue(getToken(), strReceiveControls, worksheetId);
    }

    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportList(String appId, boolean reportExtension, int chartType, int excludeReport) {
        // The third service argument is always 1. The two variants below call separate service
        // endpoints with the same argument layout.
        return getService().getWorkSheetReportList(getToken(), appId, 1, reportExtension, chartType, excludeReport);
    }

    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportListSGHL(String appId, boolean reportExtension, int chartType, int excludeReport) {
        // Calls the service's NoFrontLine endpoint rather than the plain one. Otherwise identical
        // to getWorkSheetReportList.
        return getService().getWorkSheetReportListNoFrontLine(getToken(), appId, 1, reportExtension, chartType, excludeReport);
    }

    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportListLCP(String appId, boolean reportExtension, int chartType, int excludeReport) {
        // Calls the LCP endpoint with the same fixed 1 and the same caller arguments.
        return getService().getWorkSheetReportListLCP(getToken(), appId, 1, reportExtension, chartType, excludeReport);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String chartId, String spreitRowId, int getType, String navFilter, int type) {
        // Forwards navFilter and type unchanged. Its two variants differ only in the endpoint they
        // call.
        return getService().getWorkSheetReportDetailFilter(getToken(), chartId, spreitRowId, getType, navFilter, type);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterSGHL(String chartId, String spreitRowId, int getType, String navFilter, int type) {
        return getService().getWorkSheetReportDetailFilterNoFrontLine(getToken(), chartId, spreitRowId, getType, navFilter, type);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterLCP(String chartId, String spreitRowId, int getType, String navFilter, int type) {
        return getService().getWorkSheetReportDetailFilterLCP(getToken(), chartId, spreitRowId, getType, navFilter, type);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody reportParamsBody) {
        // The caller builds the whole request body. This method only adds the token alongside it.
        return getService().getWorkSheetReportDetail(getToken(), reportParamsBody);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(RequestBody reportParamsBody) {
        return getService().getWorkSheetReportDetailLCP(getToken(), reportParamsBody);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailSGHL(RequestBody reportParamsBody) {
        return getService().getWorkSheetReportDetailNoFrontLine(getToken(), reportParamsBody);
    }

    @Override
    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String appId) {
        return getService().getWorkSheetFilters(getToken(), appId);
    }

    @Override
    public Observable<Boolean> deleteWorkSheetFilter(String filterId) {
        return getService().deleteWorkSheetFilter(getToken(), filterId);
    }

    @Override
    public Observable<WorkSheetFilterList> saveWorksheetFilter(String appId, String filterName, int searchRange, String appId1, String appworksheetId, String filters) {
        // appId and appId1 are separate arguments and both are forwarded in order, next to
        // appworksheetId.
        return getService().saveWorksheetFilter(getToken(), appId, filterName, searchRange, appId1, appworksheetId, filters);
    }

    @Override
    public Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String appId, String appworksheetId) {
        return getService().getWorkSheetViews(getToken(), appId, appworksheetId);
    }

    @Override
    public Observable<Boolean> editWorkSheetInfoForApp(String appId, String newName, String newCover, String projectId, String newDec, String newShareCoverId) {
        return getService().editWorkSheetInfoForApp(getToken(), appId, newName, newCover, projectId, newDec, newShareCoverId);
    }

    @Override
    public Observable<Boolean> sortWorksheetView(String appId, String appworksheetId, String appworksheetViewIds) {
        return getService().sortWorksheetView(getToken(), appId, appworksheetId, appworksheetViewIds);
    }

    @Override
    public Observable<Boolean> deleteWorksheetView(String appId, String appworksheetViewId) {
        return getService().deleteWorksheetView(getToken(), appId, appworksheetViewId);
    }

    @Override
    public Observable<WorkSheetView> saveWorksheetView(String viewId, String name, int sortType, String worksheetId, String hideControlIds, String filters, String sortCid, String appId, boolean unRead, String coverCid, boolean isCustomDisplay, String displayControls, int viewType, String viewControl, int coverType, boolean showControlName, String moreSort, String advancedSetting) {
        // All eighteen view fields are forwarded in declaration order. Because many are strings, a
        // change here has to keep the service's parameter order exactly.
        return getService().saveWorksheetView(getToken(), viewId, name, sortType, worksheetId, hideControlIds, filters, sortCid, appId, unRead, coverCid, isCustomDisplay, displayControls, viewType, viewControl, coverType, showControlName, moreSort, advancedSetting);
    }

    @Override
    public Observable<WorkSheetView> copyWorksheetView(String appId, String appworksheetViewId) {
        return getService().copyWorksheetView(getToken(), appId, appworksheetViewId);
    }

    @Override
    public Observable<Boolean> removeWorkSheetForApp(String appId, String appworksheetId, String worksheetId) {
        return getService().removeWorkSheetForApp(getToken(), appId, appworksheetId, worksheetId);
    }

    @Override
    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String appId, String appworksheetId, String versions) {
        return getService().getViewFieldPermission(getToken(), appId, appworksheetId, versions);
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String worksheetId, String rowId, String conId, int searchType, int pageSize, boolean ActionType, String SearchName,int width) {
        return getService().getRowRelationRows(getToken(), worksheetId, rowId, conId, searchType, pageSize, ActionType, SearchName,width);
    }

    @Override
    public Observable<Boolean> updateRowRelationRows(String appId, String rowid, String conId, boolean relation, String rowIds, String viewId, String push, String ActionSource, String Btnid, int addOldRow) {
        // addOldRow is an int, and relation decides the direction of the change. Both are
        // forwarded unchanged.
        return getService().updateRowRelationRows(getToken(), appId, rowid, conId, relation, rowIds, viewId, push, ActionSource, Btnid, addOldRow);
    }

    @Override
    public Observable<CheckControlUnique> checkFieldUnique(String appId, String dataSource, int isEdit, String fieldId) {
        return getService().checkFieldUnique(getToken(), appId, dataSource, isEdit, fieldId);
    }

    @Override
    public Observable<Boolean> updateWorksheetRows(String appId, String keys, String rowIds, String appworksheet, String viewId) {
        return getService().updateWorksheetRows(getToken(), appId, keys, rowIds, appworksheet, viewId);
    }

    @Override
    public Observable<Boolean> newUpdateWorksheetRows(String appId, String keys, String rowIds, String appworksheet, String viewId, String socketId, String actionSource, String btnid, String pushUniqueId) {
        // Like updateWorksheetRows, but also forwards socketId, actionSource, btnid and
        // pushUniqueId.
        return getService().newUpdateWorksheetRows(getToken(), appId, keys, rowIds, appworksheet, viewId, socketId, actionSource, btnid, pushUniqueId);
    }

    @Override
    public Observable<ResponseBody> getBaiduToken(String url, String client_id, String client_secret) {
        // Sends no session token. The full endpoint url comes from the caller, and the grant type
        // is always the OAuth 2 client-credentials value, followed by the client id and secret.
        // The raw body is returned unparsed.
        return getService().getBaiduToken(url, "client_credentials", client_id, client_secret);
    }

    @Override
    public Observable<WorkSheetAndRowIdData> getWorkItem(String api_key, String data) {
        // api_key is forwarded alongside the session token. data is sent unchanged.
        return getService().getWorkItem(getToken(), api_key, data);
    }

    @Override
    public Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(String appid, String worksheetId, String viewId, String rowId) {
        return getService().getWorksheetBtns(getToken(), appid, worksheetId, viewId, rowId);
    }

    @Override
    public Observable<Boolean> updatePublicWorksheetState(String appId, int type) {
        return getService().updatePublicWorksheetState(getToken(), appId, type);
    }

    @Override
    public Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId, int ruleType) {
        // Copies each rule's id onto each of its rule items, so every item carries its parent's id
        // on its own.
        return getService().getControlRules(getToken(), worksheetId, ruleType).map(new Func1<List<WorkSheetControlRule>, List<WorkSheetControlRule>>() {
            @Override
            public List<WorkSheetControlRule> call(List<WorkSheetControlRule> workSheetControlRules) {
                // A null list is emitted as null, and a rule without items is skipped.
                if (workSheetControlRules != null) {
                    for (WorkSheetControlRule workSheetControlRule : workSheetControlRules) {
                        if (workSheetControlRule.mRuleItems != null) {
                            for (WorkSheetRuleItem workSheetRuleItem : workSheetControlRule.mRuleItems) {
                                workSheetRuleItem.ruleItemId = workSheetControlRule.mRuleId;
                            }
                        }
                    }
                }
                return workSheetControlRules;
            }
        });
    }


    @Override
    public Observable<CustomPageData> getCustomPageList(String appid) {
        return getService().getCustomPageList(getToken(), appid);
    }

    @Override
    public Observable<CustomPageData> getCustomPageListSGHL(String appid) {
        // NoFrontLine endpoint variant of getCustomPageList with the same arguments.
        return getService().getCustomPageListNoFrontLine(getToken(), appid);
    }

    @Override
    public Observable<CustomPageData> getCustomPageListByLCP(String appid) {
        return getService().getCustomPageListByLCP(getToken(), appid);
    }

    @Override
    public Observable<Boolean> updatePage(RequestBody params) {
        // The caller supplies the full body; the token is sent alongside it. The two variants
        // below call their own endpoints.
        return getService().updatePage(getToken(), params);
    }

    @Override
    public Observable<Boolean> updatePageSGHL(RequestBody params) {
        return getService().updatePageNoFrontLine(getToken(), params);
    }

    @Override
    public Observable<Boolean> updatePageLCP(RequestBody params) {
        return getService().updatePageLCP(getToken(), params);
    }

    @Override
    public Observable<String> getPageName(String appid) {
        return getService().getPageName(getToken(), appid);
    }

    @Override
    public Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String appId, String appworksheet, String appworksheetViewId) {
        return getService().getWorkSheetViewPermission(getToken(), appId, appworksheet, appworksheetViewId);
    }

    @Override
    public Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String worksheetId, String rowId, int getType) {
        return getService().getPrintList(getToken(), worksheetId, rowId, getType);
    }

    @Override
    public Observable<String> getPrintWordPath(String filePath, String modelName, String worksheetId, String rowId, String ext, String filePathCache, String viewId) {
        // Builds a JSON request body by hand. The token goes both into the body under access_token
        // and into the service call's first argument.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", getToken());
            jsonObject.put("id", filePath);
            jsonObject.put("accountId", modelName);
            jsonObject.put("appId", worksheetId);
            jsonObject.put("worksheetId", rowId);
            jsonObject.put("rowId", ext);
            jsonObject.put("projectId", filePathCache);
            jsonObject.put("viewId", viewId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialized as UTF-8 JSON through the older RequestBody.create(MediaType, String)
        // factory.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return getService().getPrintWordPath(getToken(), body);
    }

    @Override
    public Observable<Boolean> saveOptionCollection(String CollectionId, String CollectionIds, String AppId, String WorksheetId, String Options, String Name, boolean Colorful, boolean EnableScore) {
        // Colorful and EnableScore are forwarded as booleans after the option list and name.
        return getService().saveOptionCollection(getToken(), CollectionId, CollectionIds, AppId, WorksheetId, Options, Name, Colorful, EnableScore);
    }

    @Override
    public Observable<WorkSheetOcrOutData> getOcrControl(String streReceiveControls, String pushUniqueId, String rowId) {
        // streReceiveControls is the serialized control list, and it is forwarded unchanged.
        return getService().getOcrControl(getToken(), streReceiveControls, pushUniqueId, rowId);
    }

    @Override
    public Observable<String> refreshSummary(String appId, String uniqueId, String receiveControls) {
        return getService().refreshSummary(getToken(), appId, uniqueId, receiveControls);
    }

    @Override
    public Observable<ArrayList<SelectDepartment>> getAccountDepartment(String appId, String isCareAbout) {
        return getService().getAccountDepartment(getToken(), appId, isCareAbout);
    }

    @Override
    public Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(String reportId, String chartid, String navId, String filters, String controls) {
        // filters and controls are forwarded as strings, and the counts come back unchanged.
        return getService().getNavGroup(getToken(), reportId, chartid, navId, filters, controls);
    }

    @Override
    public Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(String appworksheetId) {
        return getService().getQueryByWorkSheetId(getToken(), appworksheetId);
    }

    @Override
    public Observable<CustomPageShareEntity> getCustomPageShareEntity(String AppId, int HaveOwner) {
        return getService().getCustomPageShareEntity(getToken(), AppId, HaveOwner);
    }

    @Override
    public Observable<EditCustomPageShareEntity> editPageShareEntityToken(String appId, int haveOwner, int status) {
        return getService().editPageShareEntityToken(getToken(), appId, haveOwner, status);
    }

    @Override
    public Observable<ArrayList<Contact>> getExternalPortalUser(String source, int pageIndex, int pageSize, String accountIds, int type, String keyword) {
        return getService().getExternalPortalUser(getToken(), source, pageIndex, pageSize, accountIds ,type, keyword);
    }

    @Override
    public Observable<WorkSheetFilterItemData> getFilterById(String filterId) {
        return getService().getFilterById(getToken(), filterId);
    }


    @Override
    public Observable<WorkSheetRowBtn> getWorksheetBtnByID(String appId,String btnId) {
        return getService().getWorksheetBtnByID(getToken(), appId, btnId);
    }

    @Override
    public Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(RequestBody requestBody) {
        // Unlike nearly every other method here, sends only the request body and no session token.
        return getService().getWorkSheetAdvanceSetting(requestBody);
    }

    @Override
    public Observable<HashMap<String, Object>> executeApiQuery(RequestBody filters) {
        // The result is an untyped map of the JSON response, so callers must cast values
        // themselves.
        return getService().executeApiQuery(getToken(), filters);
    }

    @Override
    public Observable<String> getWorkSheetPrintUrl(String modelId, String appId, String worksheetId, String rowId, String projectId, int printType) {
        // printType is an integer forwarded as given. The service returns the print url as a
        // string.
        return getService().getWorkSheetPrintUrl(getToken(), modelId, appId, worksheetId, rowId, projectId, printType);
    }
}
