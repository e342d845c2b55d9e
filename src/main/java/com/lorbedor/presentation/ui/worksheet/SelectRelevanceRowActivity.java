/*
 * Lets the user pick records from a linked worksheet for a relation control, then posts the choice
 * on the event bus and calls finishView. Setup reads the control, the owning row detail and any
 * earlier selection from WeakDataHolder, fetches the worksheet detail, and only after that detail
 * is applied asks for the first page through the presenter, which feeds setList, setDatas and the
 * render methods. Sort and filter JSON for each page is built here from the chosen view, the
 * control's dynamic filters and the search field. Records can also arrive from a QR scan or from a
 * row created in another screen, and both paths end in confirmSelect.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.camera2.event.EventCanelSelectRelevanceRow;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectRelevanceRowAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectRelevanceRowActivity extends BaseLoadMoreActivity<WorksheetRecordListEntityVM> implements ISelectRelevanceRowView {

    /**
     * WeakDataHolder key prefix for the owning row detail; onBeforeLoadData builds the same key
     * from the literal string and appends mRowId.
     */
    public static final String ROW_DETAIL_KEY  = "ROW_DETAIL_KEY";


    /**
     * WeakDataHolder key under which setView looks for the JSON of the earlier selection.
     */
    public static final String SelectedRowJsonId  = "SelectedRowJson";

    /**
     * Prefix that is joined with mId to look up the relation control in WeakDataHolder.
     */
    public static final String CONTROL_ID     = "control";


    /**
     * Row ids already linked before this screen opened. They are passed to the presenter and used
     * by addRelevanceRowData to reject duplicates. Taps in the list do not change them.
     */
    public ArrayList<String> mSelectedIds = new ArrayList<>();

    TextView mTvAddEntityName;

    LinearLayout mLlAddRow;

    String mWorkSheetId;

    /**
     * Search text given at launch. If it is still non-empty after trimming, initData searches at
     * once, and a first page with exactly one match is confirmed without a tap.
     */
    public String mSearchKey;

    /**
     * When true, a tap selects a single record and confirms it at once instead of toggling it.
     */
    boolean isSingleSelect;

    String entityName;

    /**
     * Relation control being filled in, read from WeakDataHolder in setView. Most methods use it
     * directly, so it has to be set before initData and the render callbacks run.
     */
    WorksheetTemplateControl mRelevancedControl;

    String mViewId;

    String mAppId;

    Class mClass;

    String mId;

    String mRelevanceAppId;

    String mRelevanceWorkSheetId;

    String mRowId;

    /**
     * When true, a scanned share link is resolved and added on this screen. Otherwise the scan
     * result is forwarded to mClass and finishView is called.
     */
    public boolean mOnlySelectRow;

    String mProjectId;

    /**
     * Makes renderWorkSheetDetail open the create-row screen automatically. It is cleared after
     * the first detail render, so this happens at most once.
     */
    public boolean mShowContinueCreate;

    String mSelectedRowJson;

    String mRelevanceSourceControlId;

    /**
     * Carried to the create screen and out again with EventSelectRelevanceRow. renderAddSuccess
     * overwrites it with the count returned for the created record.
     */
    public int mAutoCount;

    EditText mEtSearchContent;

    ImageView mIvClearSearch;

    ImageView mIvQrSearch;

    LinearLayout mLlSearchRightContent;

    LinearLayout mLlQuickSearchLayout;

    @Inject
    ISelectRelevanceRowPresenter                  mPresenter;

    private AppDetailData mAppDetailData;
    private boolean mIsAutoSubmit;
    private WorksheetTemplateEntity               mTemplates;

    private CommonEmptyLayout.EmptyOption         mListEmptyOption;
    /**
     * Set when the screen is launched with a search key; onCreateOptionsMenu then hides the search
     * and QR items.
     */
    private boolean                               mOnlyScanRelevance;
    /**
     * Created lazily by getSortJsonString, getFilterControlItemsJson and initTmplateControls and
     * shared with the other JSON helpers in this class.
     */
    private Gson                                  mGson;

    private CommonEmptyLayout.EmptyOption mSearchEmptyOption;
    /**
     * When true, no records are listed until search text has been entered; refresh and refreshData
     * show the empty state instead of loading.
     */
    private boolean mNeedSearchShowData;
    private WorkSheetDetail mWorkSheetDetail;
    private String      mSearchKeyWords;
    /**
     * A single filter item reused for the search field. addSearchFieldFilterItem overwrites its
     * fields on every call rather than creating a new one.
     */
    private WorkSheetFilterItem mSearchFiledFilterItem;
    private WorkSheetView      mWorkSheetView;
    /**
     * Detail of the record that owns the relation. It is used to resolve default-source filter
     * values and to prefill the create form.
     */
    private RowDetailData mRowDetail;

    /**
     * Mirror of the latest full list handed over by the presenter.
     */
    private List<WorksheetRecordListEntityVM>      mOrginList = new ArrayList<>();
    /**
     * Relation controls supplied by the presenter; they are sent along with the selection event.
     */
    private ArrayList<WorksheetTemplateControl>    mRelations = new ArrayList<>();
    /**
     * Records chosen on this screen, kept unique by row id. confirmSelect sends this list, and it
     * decides whether the confirm menu item is enabled.
     */
    private List<WorksheetRecordListEntity>        mSelectList = new ArrayList<>();

    /**
     * Random for each instance, so an EventWorkSheetRecordCreated from the create screen launched
     * here is matched to this instance only.
     */
    private String mEventBusId  = UUID.randomUUID().toString();

    private MenuItem mSearchItem;
    private MenuItem mQrSearchItem;

    /**
     * Raw JSON of every loaded record, page by page, in the same order as mList; getSelectedDatas
     * picks its entries from here.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // Hands all ids to the presenter first. renderWorkSheetDetail calls this method again
        // after it has replaced mAppId, so the presenter receives the new value.
        mPresenter.initNeedId(mWorkSheetId, mRelevanceWorkSheetId, mRowId,mId, mAppId,mViewId, mRelevancedControl);
        try {
            // Each preselected id becomes a bare entity, but only the id list reaches the
            // presenter; for example, ids a and b give setSelectedDataList with a and b.
            ArrayList<WorksheetRecordListEntity> mSelectedList = new ArrayList<>();
            ArrayList<String> mSelectedRowIds = new ArrayList<>();
            if(mSelectedIds != null && mSelectedIds.size() > 0) {
                for (String selectedId : mSelectedIds) {
                    WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
                    entity.mRowId= selectedId;
                    mSelectedList.add(entity);
                    mSelectedRowIds.add(selectedId);

                }

            }
            // An empty preselection leaves the presenter with the list that setView gave it.
            if(mSelectedList.size() > 0){

                mPresenter.setSelectedDataList(mSelectedRowIds);
            }

            // The key is the prefix plus mRowId, or the bare prefix when there is no row id. A
            // stored value of any other type is ignored and mRowDetail keeps its value.
            Object obj = WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId));
            if(obj != null) {
                if (obj instanceof RowDetailData) {
                    mRowDetail = (RowDetailData) obj;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setOrginDatalist(List<WorksheetRecordListEntityVM> dataList) {
        // Replaces the content rather than appending, so it always matches the most recent list.
        mOrginList.clear();
        mOrginList.addAll(dataList);
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity template) {
        mTemplates = template;

    }

    @Override
    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        this.mWorkSheetDetail = workSheetDetail;

    }

    @Override
    protected void initData() {
        // Trimmed first, so a key made only of spaces counts as empty and does not start a search.
        if(mSearchKey != null) {
            mSearchKey = mSearchKey.trim();
        }
        // A launch search key skips the normal list. The header and search bar are hidden, the
        // presenter searches right away, and the menu is rebuilt without its search items.
        if (!TextUtils.isEmpty(mSearchKey)) {
            mAdapter.hideLoadMore();
            mPresenter.setSearchKey(mSearchKey);
            mPresenter.search();
            showHeadView(false);
            hideSearch();
            mOnlyScanRelevance = true;
            invalidateOptionsMenu();
        }
        // Parses the control's default settings. The add-row rules in renderWorkSheetDetail and
        // showHeadView parse again and read the resulting flags.
        if(!TextUtils.isEmpty(mRelevancedControl.strDefault)) {
            mRelevancedControl.parseRelateRowStrDefault();
            boolean onlyQrCodeRelate = mRelevancedControl.onlyQrCodeRelate;

        }
        // Starts loading the worksheet detail. The first page of records is requested later, from
        // renderWorkSheetDetail, once the detail has been applied.
        mPresenter.getWorkSheetDetailInfo(mAppId, mWorkSheetId);

    }

    @Override
    public void onHideSearch() {
        super.onHideSearch();
        // Leaving search mode rebuilds the options menu so its items follow mIsSearchMode.
        mIsSearchMode = false;
        invalidateOptionsMenu();

    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // The app id from the detail replaces the launch value before the presenter is given its
        // ids again further down.
        mAppId = workSheetDetail.appId;
        mWorkSheetDetail = workSheetDetail;
        refreshDataSearchShow();
        // Looks for the view whose id equals mViewId; that view drives sorting and filtering. If
        // none matches, mWorkSheetView stays null and the defaults are used.
        if(!TextUtils.isEmpty(mViewId) && workSheetDetail.mWorkSheetViews != null && workSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : workSheetDetail.mWorkSheetViews) {
                if(view.viewId.equals(mViewId)) {
                    mWorkSheetView = view;
                    break;
                }
            }
        }
        // Base rule: the add-row header shows when the worksheet allows adding and the control's
        // mEnumDefault2 is not 1. The QR-only and expiry checks below can override this.
        mLlAddRow.setVisibility(mWorkSheetDetail.allowAdd && mRelevancedControl.mEnumDefault2 != 1 ? View.VISIBLE : View.GONE);
        mTemplates = workSheetDetail.template;
        if(!TextUtils.isEmpty(mRelevancedControl.strDefault)) {
            mRelevancedControl.parseRelateRowStrDefault();
            boolean onlyQrCodeRelate = mRelevancedControl.onlyQrCodeRelate;
            // For QR-only relations the outcome depends only on the control. The header is hidden
            // when hand adding is off or mEnumDefault2 is 11 or 1, and is shown otherwise, even if
            // the worksheet does not allow adding.
            if(onlyQrCodeRelate) {
                boolean relevanceCanNotHandAdd = mRelevancedControl.isRelevanceCanNotHandAdd();
                if(relevanceCanNotHandAdd) {
                    mLlAddRow.setVisibility(View.GONE);

                } else {
                    if (mRelevancedControl.mEnumDefault2 == 11 || mRelevancedControl.mEnumDefault2 == 1){
                        mLlAddRow.setVisibility(View.GONE);
                    } else {
                        mLlAddRow.setVisibility(View.VISIBLE);

                    }
                }
            }

        }

        // An expired app hides the header whatever was decided above.
        if(isAppExpire()) {
            mLlAddRow.setVisibility(View.GONE);
        }
        // The create screen is opened automatically only when the header is visible, so a hidden
        // button is not clicked.
        if(mShowContinueCreate && mLlAddRow.getVisibility() == View.VISIBLE) {
            mLlAddRow.performClick();
        }
        // Sends the ids to the presenter again now that mAppId has changed, and reloads
        // mRowDetail.
        onBeforeLoadData();
        // Cleared so that later detail renders do not open the create screen again.
        mShowContinueCreate = false;
        // When the control names a search field that exists in the template and clicksearch is
        // "1", the list stays empty until text is entered, and no page is loaded here.
        if(mRelevancedControl != null && mRelevancedControl.hasRelevanceSearchFiled()
                && mWorkSheetDetail != null && mWorkSheetDetail.template != null
                && WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol) != null) {
            if(mRelevancedControl.mWorkSheetRowAdvanceSetting.clicksearch.equals("1")) {
                mNeedSearchShowData = true;
                mAdapter.showEmpty();
                return;
            }
        }
        // Otherwise the first page is loaded, still subject to the same search gate.
        refreshData();
    }

    @Override
    public void refresh() {
        // Search gate: with empty search text the list is cleared and the empty state is shown.
        // The spinner is stopped here because super.refresh is skipped.
        if(TextUtils.isEmpty(mEtSearchContent.getText()) && mNeedSearchShowData) {
            if(mAdapter.getList() != null) {
                mAdapter.getList().clear();
            }
            mAdapter.showEmpty();
            mRefreshLayout.setRefreshing(false);
            return;
        }
        super.refresh();
    }

    @Override
    public String getSortJsonString(){
        // Sort JSON is chosen in this order: the view's moreSortItems, then its single sortCid,
        // then the default from WorksheetRecordFilter.
        if(mGson == null) {
            mGson = new Gson();
        }
        if(mWorkSheetView != null) {
            if(mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> beans = new ArrayList<WorkSheetSortBean>();
                // Each sort item keeps its control id and ascending flag, in list order.
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean bean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    beans.add(bean);
                }
                if(beans.size() > 0){
                    return new Gson().toJson(beans);
                }
                return new WorksheetRecordFilter().getSortValue();
            }

            if(!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> beans = new ArrayList<WorkSheetSortBean>();
                // sortType 1 gives descending and any other value gives ascending. For example,
                // sortCid c with sortType 1 gives one bean for c with ascending set to false.
                WorkSheetSortBean bean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1 ? true : false);
                beans.add(bean);
                return new Gson().toJson(beans);
            }
            return new WorksheetRecordFilter().getSortValue();
        }
        return new WorksheetRecordFilter().getSortValue();
    }

    @Override
    public String getFilterControlItemsJson(){
        if(mGson == null) {
            mGson = new Gson();
        }

        //判断是否支持关联后筛选
        if(mRelevancedControl.hasDynamicFilter() && mRelevancedControl.dynmicFilterItems != null
                && mRelevancedControl.dynmicFilterItems.size() > 0) {
            // Dynamic filters are resolved against the current record before they are serialised.
            // The search-field item is appended last so it is combined with them.
            ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
            for (WorkSheetFilterItem filterItem : mRelevancedControl.dynmicFilterItems) {
                // Fills values from default sources, or reduces member-style values to ids. This
                // changes the filter items stored on the control itself.
                handleItemValues(filterItem);

                WorksheetTemplateControl control = getControlById(filterItem.controlId);

                if (control != null && (control.mType == 15 || control.mType == 16)) {
                    mFilterItems.add(filterItem);
                } else {
                    mFilterItems.add(filterItem);
                }
            }
            addSearchFieldFilterItem(mFilterItems);
            return mGson.toJson(mFilterItems);
        }
        // Without dynamic filters, the view's saved filters are used after
        // WorkSheetCustomFilterUtil has processed them with a copy of the template controls.
        if(mWorkSheetView != null) {
            if(mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
                addSearchFieldFilterItem(workSheetFilterItems);
                return mGson.toJson(workSheetFilterItems);
            }
            // A view without filters still sends a list, which holds at most the search-field
            // item.
            ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
            addSearchFieldFilterItem(mFilterItems);
            return mGson.toJson(mFilterItems);
        }
        // With neither dynamic filters nor a view, a list is sent only when there are search
        // keywords; otherwise the default filter string is returned.
        if(!TextUtils.isEmpty(mSearchKeyWords)) {
            ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
            addSearchFieldFilterItem(mFilterItems);
            return mGson.toJson(mFilterItems);
        }
        return new WorksheetRecordFilter().getFilterString();

    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {

        try{
            // ArrayList.clone gives a shallow copy of the template control list. A missing detail
            // or template throws, the exception is caught, and the method returns null.
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    private void addSearchFieldFilterItem(ArrayList<WorkSheetFilterItem> mFilterItems) {
        // Adds nothing when there are no keywords or when the configured search control is not in
        // the template.
        if(!TextUtils.isEmpty(mSearchKeyWords)) {
            if (mSearchFiledFilterItem == null) {
                mSearchFiledFilterItem = new WorkSheetFilterItem();
            }
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                if (control != null) {
                    // The item matches the keywords against the search control, using spliceType 1
                    // and the filter type chosen by the relation control.
                    mSearchFiledFilterItem.dataType = control.getType();
                    mSearchFiledFilterItem.controlId = control.mControlId;
                    mSearchFiledFilterItem.values = new ArrayList<>();
                    mSearchFiledFilterItem.values.add(mSearchKeyWords);
                    mSearchFiledFilterItem.spliceType = 1;
                    mSearchFiledFilterItem.filterType = mRelevancedControl.getSearchRelevanceFilterType();
                    mFilterItems.add(mSearchFiledFilterItem);
                }
            }
        }
    }

    private boolean isAllValueIsEmpty(WorkSheetFilterItem filterItem) {
        // True when a filter has no value of any kind. Filter types 7 and 8 are never counted as
        // empty.
        return !(filterItem.filterType == 7 ||
                filterItem.filterType == 8) &&

                TextUtils.isEmpty(filterItem.minValue) &&
                TextUtils.isEmpty(filterItem.maxValue) &&
                TextUtils.isEmpty(filterItem.value) &&
                (filterItem.values == null || filterItem.values.isEmpty());
    }

    private void handleItemValues(WorkSheetFilterItem item) {
		// A group item is not resolved itself; each child in mGroupFilters is resolved instead.
		if(item.mIsGroup) {
			if(item.mGroupFilters != null) {
				for (WorkSheetFilterItem filterItem : item.mGroupFilters) {
					doValuesByItem(filterItem);
				}
			}
		} else {
			doValuesByItem(item);
		}
    }

    private void doValuesByItem(WorkSheetFilterItem item) {
        // First path: there are no default sources but there is a control id. Stored values are
        // kept, except that the listed control types are converted.
        if((item.mDefSources == null || item.mDefSources.isEmpty()) && !TextUtils.isEmpty(item.controlId)) {
            WorksheetTemplateControl control = getControlById(item.controlId);
            if (control != null) {
                int mType = 0;
                // Type 30 controls are judged by their source control type rather than their own.
                if(control.mType == 30) {
                    mType = control.mSourceControlType;
                } else {
                    mType = control.mType;
                }

                // member-like values are stored as JSON objects; keep only their contact ids
                if (mType == 19
                        || mType == 29
                        || mType == 35
                        || mType == 48
                        || mType == 23
                        || mType == 24
                        || mType == 26
                        || mType == 27) {

                    // Each value is parsed into a WorkSheetFilterMember. If any value fails to
                    // parse, the assignment below is skipped and the item keeps all of its
                    // original values.
                    try {
                        ArrayList<String> values = new ArrayList<>();
                        if (item.values != null && item.values.size() > 0) {
                            for (String value : item.values) {
                                WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
                                values.add(member.contactId);
                            }
                        }
                        item.values = values;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Items handled above never reach the default-source path.
            return;
        }


        // Second path: values come from default sources, each read from mRowDetail through
        // WorkSheetControlUtils. An empty controlId also arrives here, and the item is left
        // unchanged because no control is found.
        if(mWorkSheetDetail != null) {
            WorksheetTemplateControl control = getControlById(item.controlId);
            if (control != null && item.mDefSources != null) {
                ArrayList<String> ids = new ArrayList<>();
                String dateValue = "";
                // The values of all sources are concatenated. For types 6, 15 and 16, the first
                // value of the last source that has one becomes dateValue; for example, sources
                // giving [x] and then [y] leave dateValue as y.
                for (DefSource defSource : item.mDefSources) {
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        ArrayList<String> values = WorkSheetControlUtils.getValueByControlId(defSource.cid, control, defSource.rcid, mRowDetail);
                        if(control.mType == 6 || control.mType == 15 || control.mType == 16) {
                            if(values != null && values.size() > 0) {
                                dateValue = values.get(0);
                            }
                        }
                        if (values != null && values.size() > 0) {
                            ids.addAll(values);
                        }
                    }
                }
                item.values = ids;
                // For those types, a found value moves into the single value field and the list is
                // emptied. Types 15 and 16 also reset dateRange to 0.
                if (control.mType == 6 || control.mType == 15 || control.mType == 16) {
                    if(!TextUtils.isEmpty(dateValue)) {
                        if(control.mType == 15 || control.mType == 16){
                            item.dateRange = 0;
                        }
                        item.value = dateValue;
                        item.values.clear();
                    }
                }

            }
        }
    }

    /**
     * Reads a value from mRowDetail's receiveControls by control id. When rcid is "parent", it
     * looks inside the first reverse relation's sourcevalue JSON instead.
     */
    private ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl templateControl, String rcid) {
        if(mRowDetail != null && mRowDetail.receiveControls != null) {
            for (WorksheetTemplateControl control : mRowDetail.receiveControls) {
                // Parent lookup: the sourcevalue must have a wsid equal to this control's id. The
                // matching relation control is cloned, given the JSON entry for cid as its value,
                // and then formatted for the template control.
                if(!TextUtils.isEmpty(rcid) && "parent".equals(rcid)){
                    try {
                        if (control.reverseRelevanceList != null && control.reverseRelevanceList.size() > 0) {
                            WorkSheetRelevanceRowData worksheetData =  control.reverseRelevanceList.get(0);

                            JsonParser parser = new JsonParser();
                            if(!TextUtils.isEmpty(worksheetData.sourcevalue)) {
                                JsonObject sourceValueJson = parser.parse(worksheetData.sourcevalue).getAsJsonObject();
                                if (sourceValueJson.has("wsid")) {
                                    if (sourceValueJson.get("wsid").getAsString().equals(control.mControlId)) {
                                        WorksheetTemplateControl clone = WorkSheetControlUtils.getControlById(control.relationControls,cid);
                                        if (clone != null) {
                                            clone = clone.clone();
                                            if(sourceValueJson.has(cid)) {
                                                clone.value = sourceValueJson.get(cid).getAsString();
                                                return getFormattedControlValue(clone, templateControl);
                                            }

                                        }
                                    }

                                }


                            }
                        }
                    } catch (Exception ex) {
                        // A malformed sourcevalue ends the whole lookup with an empty list.
                        ex.printStackTrace();
                        return new ArrayList<>();
                    }
                }else {
                    if (control.mControlId.equals(cid)) {
                        return getFormattedControlValue(control, templateControl);
                    }
                }
            }
        }
        // No receiveControls or no match gives an empty list, never null.
        return new ArrayList<>();
    }


    /**
     * Turns a source control's stored value into filter values shaped for templateControl, the
     * control being filtered. An empty value with no reverse relations gives an empty list.
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl templateControl) {
        ArrayList<String> ids = new ArrayList<>();
        if(TextUtils.isEmpty(control.value) &&
                (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty())) {
            return ids;
        }

        try {
            switch (control.mType) {
                // Type 26 values are read as a JSON list of Contact, and each contactId is kept.
                // The string "[]" or an empty list returns nothing.
                case 26:
                    if(TextUtils.equals("[]", (control.value))) {
                        return ids;
                    }
                    List<Contact> contacts = mGson.fromJson(control.value, new TypeToken<List<Contact>>(){}.getType());
                    if(contacts == null || contacts.size() <= 0){
                        return ids;
                    }
                    for (Contact contact : contacts) {
                        ids.add(contact.contactId);
                    }
                    break;
                // Type 27 works the same way with SelectDepartment and keeps the department ids.
                case 27:
                    if(TextUtils.equals("[]", (control.value))) {
                        return ids;
                    }
                    List<SelectDepartment> departments = mGson.fromJson(control.value, new TypeToken<List<SelectDepartment>>(){}.getType());
                    if(departments == null || departments.size() <= 0){
                        return ids;
                    }
                    for (SelectDepartment department : departments) {
                        ids.add(department.departmentId);
                    }
                    break;
                // Only the first linked row counts. Its sid is used when the target is type 29 or
                // 35; otherwise its name is used as text.
                case 35:
                    if(!TextUtils.isEmpty(control.value)) {
                        try {
                            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatalist = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                            if(relevanceRowDatalist != null && relevanceRowDatalist.size() > 0 && relevanceRowDatalist.get(0) != null) {
                                if(templateControl.mType == 29 || templateControl.mType == 35) {
                                    ids.add(relevanceRowDatalist.get(0).sid);
                                } else {
                                    ids.add(relevanceRowDatalist.get(0).name);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                // Works like type 35, except that an existing reverseRelevanceList is used in
                // place of parsing the value.
                case 29:
                    if((TextUtils.isEmpty(control.value))
                            &&control.reverseRelevanceList == null) {
                        return ids;
                    }
                    try {
                        ArrayList<WorkSheetRelevanceRowData> relevanceRowDatalist = control.reverseRelevanceList != null ? control.reverseRelevanceList : mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (relevanceRowDatalist != null && relevanceRowDatalist.size() > 0 && relevanceRowDatalist.get(0) != null) {
                            if(templateControl.mType == 29 || templateControl.mType == 35) {
                                ids.add(relevanceRowDatalist.get(0).sid);
                            } else {
                                ids.add(relevanceRowDatalist.get(0).name);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // The value is parsed as WorkSheetLocation and becomes one string: title and
                // address joined by a space.
                case 40:
                    if(!TextUtils.isEmpty(control.value)) {
                        try {
                            WorkSheetLocation workSheetLocation = mGson.fromJson(control.value, WorkSheetLocation.class);
                            if (workSheetLocation != null) {
                                ids.add(workSheetLocation.title + " " + workSheetLocation.address);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                // Types 9, 10 and 11: the selected options are decoded from the source's own
                // options. Each one is matched by value to an option of the template control, and
                // that option's key is kept. Options missing from the template are dropped.
                case 9:
                case 10:
                case 11:
                    List<SelectOptionValue> optionValues = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                    if (templateControl != null && templateControl.mOptions != null
                            && templateControl.mOptions.size() > 0
                            && optionValues != null
                            && optionValues.size() > 0) {
                        for (SelectOptionValue optionValue : optionValues) {
                            for (TaskProjectOption option : templateControl.mOptions) {
                                if(optionValue.mValue.equals(option.value)){
                                    ids.add(option.key);
                                }
                            }
                        }
                    }
                    break;
                // Other source types: when the target is type 9, 10 or 11, the value is matched to
                // an option key; for type 15 it is cut to its first 10 characters, so abcdefghijkl
                // gives abcdefghij; otherwise it is passed on unchanged.
                default:
                    if(templateControl.mType == 9
                            || templateControl.mType == 10
                            || templateControl.mType == 11) {
                            if (templateControl != null && templateControl.mOptions != null
                                    && templateControl.mOptions.size() > 0) {
                                for (TaskProjectOption option : templateControl.mOptions) {
                                    if(control.value.equals(option.value)){
                                        ids.add(option.key);
                                    }
                                }
                            }
                    } else if(templateControl.mType == 15){
                        if(!TextUtils.isEmpty(control.value) && control.value.length() >= 10){
                            ids.add(control.value.substring(0,10));
                        } else {
                            ids.add(control.value);
                        }
                    } else if(templateControl.mType == 16){
                        ids.add(control.value);
                    } else{
                        ids.add(control.value);
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ids;
    }

    /**
     * Searches the worksheet template first, then a freshly built list of system controls. Returns
     * null for an empty id or when nothing matches.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        if(!TextUtils.isEmpty(controlId)) {
            WorksheetTemplateControl control;
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
                for (WorksheetTemplateControl mControl : mWorkSheetDetail.template.mControls) {
                    if(controlId.equals(mControl.mControlId)) {
                        control = mControl;
                        return control;
                    }
                }
            }
            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            WorkSheetControlUtils.addSystemControls(controls);
            for (WorksheetTemplateControl mControl : controls) {
                if(controlId.equals(mControl.mControlId)) {
                    control = mControl;
                    return control;
                }
            }
        }
        return null;
    }

    @Override
    public void renderAppDetail(AppDetailData data) {
        mAppDetailData = data;
    }

    public  boolean isAppExpire(){
        if(mAppDetailData != null){
            // Returns false until renderAppDetail has supplied app data, so expiry cannot hide the
            // add-row header before then.
            return  mAppDetailData.isExpire();
        }else {
            return false;
        }
    }

    @Override
    protected void setView() {
        super.setView();
        // The presenter is put in search mode before anything is loaded.
        mPresenter.setIsSearchMode(true);
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8.0F), 0, 0);
        try {
            // The earlier selection JSON and the relation control come from WeakDataHolder. A
            // missing value, or one of the wrong type, leaves the field as it was.
            String mJson = (String) WeakDataHolder.getInstance().getData(SelectedRowJsonId);
            if(!TextUtils.isEmpty(mJson)) {
                mSelectedRowJson = mJson;
            }
        } catch (Exception ex) {
        }
        try {
            mRelevancedControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData(CONTROL_ID + mId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ArrayList<WorksheetRecordListEntity> mPreviousDatas = new ArrayList<>();
        ArrayList<String> idList = new ArrayList<String>();
        try{
            // The JSON is first read as record entities. A parse failure is logged and the empty
            // list is kept; null JSON yields null, which the next check handles.
            mPreviousDatas = new Gson().fromJson(mSelectedRowJson, new TypeToken<List<WorksheetRecordListEntity>>(){}.getType());
        }catch (Exception ex) {
            L.e(ex);
        }
        if(mPreviousDatas != null && mPreviousDatas.size() > 0) {

            // entries without a row id are stored in the relevance row format
            if(TextUtils.isEmpty(mPreviousDatas.get(0).getRowId())) {
                // Entries without a row id are read a second time, as relevance rows, and each sid
                // is taken.
                try {
                    ArrayList<WorkSheetRelevanceRowData> previousDatas = new ArrayList<>();
                    previousDatas = new Gson().fromJson(mSelectedRowJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if(previousDatas != null && previousDatas.size() > 0) {
                        for (WorkSheetRelevanceRowData rowData : previousDatas) {
                            idList.add(rowData.sid);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Otherwise each entity's mRowId is used directly.
                for (WorksheetRecordListEntity entity : mPreviousDatas) {
                    idList.add(entity.mRowId);
                }
            }
        }
        // Always called, so the presenter's selection is reset to the earlier ids, which may be
        // none.
        mPresenter.setSelectedDataList(idList);
        setTitle(com.lorbedor.R.string.select_row);

        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_gray));

        String emptyText="";

        // The empty-list text depends on whether the control has a dynamic filter; both texts
        // include entityName.
        if(mRelevancedControl != null && mRelevancedControl.hasDynamicFilter()) {

            emptyText = res().getString(com.lorbedor.R.string.add_no_matched_record_history, entityName);

        }else {

            emptyText = res().getString(com.lorbedor.R.string.add_no_visiable_record_history, entityName);

        }

        // Two empty states, one for the normal list and one for search; showHeadView and
        // refreshEmptyShow switch between them.
        mListEmptyOption = new CommonEmptyLayout.EmptyOption()
                .mTitle(emptyText)
                .mIconDrawableId(com.lorbedor.R.drawable.ic_record_empty);

        mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                .mTitle(res().getString(com.lorbedor.R.string.no_search_result))
                .mIconDrawableId(com.lorbedor.R.drawable.ic_search_null);

        mAdapter.setEmptyOption(mListEmptyOption);

        if (!TextUtils.isEmpty(entityName)) {
            mTvAddEntityName.setText(res().getString(R.string.create_add_relevance_row, entityName));

        } else {
            mTvAddEntityName.setText(res().getString(R.string.create_add_relevance_row, res().getString(R.string.work_sheet_row)));
        }
        refreshDataSearchShow();

        // Add-row click: for show types 3 and 1 it refuses once the control already holds the
        // maximum number of rows. Otherwise it hands the create screen its template and detail
        // through WeakDataHolder and starts it.
        RxViewUtil.clicks(mLlAddRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mRelevancedControl != null && mRelevancedControl.mWorkSheetRowAdvanceSetting != null){
                    if("3".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype) ||
                            "1".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype) ){
                        if(mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.value)){
                            String mSingleRowJson = mRelevancedControl.value;

                            try{
                                List<WorkSheetRelevanceRowData> mSelectedRows = new Gson().fromJson(mSingleRowJson, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                                // For example, if the stored value lists MaxRowNum rows or more, a
                                // message is shown and nothing opens. Parse errors are only
                                // logged, and the create screen opens anyway.
                                if(mSelectedRows != null && mSelectedRows.size() >= WorkSheetControlUtils.MaxRowNum){
                                    showMsg(R.string.max_add_rows_nums);
                                    return;
                                }
                            }catch (Exception ex) {
                                L.e(ex);
                            }
                        }
                    }
                }


                // Nothing happens while mTemplates is still null, that is, before a template has
                // been set.
                if(mTemplates != null) {
                    // Both keys end with mWorkSheetId, so the create screen has to read them using
                    // the same worksheet id.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId
                            , initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);

                    AddRowMasterRecord masterRecordRowId = new AddRowMasterRecord();
                    //worksheetId：当前关联记录列表的表ID
                    masterRecordRowId.worksheetId = mRelevanceWorkSheetId;
                    //关联这一列的控件ID
                    masterRecordRowId.controlId = mRelevancedControl.mControlId;
                    //这一列在哪一条记录中,就是当前记录的ID
                    masterRecordRowId.rowId = mRowDetail != null ? mRowDetail.rowId : "";
                    // mEventBusId goes out as the source id, so onRowCreatedEvent accepts only
                    // records created from this launch. The master record links the new row to the
                    // record that owns the relation.
                    Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, 1, 1)
                            .mSourceId(mEventBusId)
                            .mProjectId(mProjectId)
                            .mClass(SelectRelevanceRowActivity.class)
                            .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                            .mRelevanceSourceControlId(mRelevanceSourceControlId)

                            .mAppId(mAppId)
                            .mWorkSheetView(new WorkSheetView(mViewId))
                            .mShowContinueCreate(mShowContinueCreate)
                            .mAutoCount(mAutoCount)
                            .mNeedHandleCreateSetting(true)
                            .mIsAddSingleRelevance(mRelevancedControl.isSingleRelevanceRow())
                            .mMasterRecord(masterRecordRowId)
                            .mWorksheetTemplateEntity(null)
                            .start(SelectRelevanceRowActivity.this);

                }
            }
        });


        mAdapter.setOnItemClickListener(new OnItemClickListener<WorksheetRecordListEntityVM>() {
            @Override
            public void onItemClick(WorksheetRecordListEntityVM worksheetRecordListEntityVM, int position) {
                // Single select: every other record is deselected, the selection holds only this
                // record, and it is confirmed at once.
                if(isSingleSelect) {
                    for (WorksheetRecordListEntityVM data : mList) {
                        data.setSelected(false);
                    }
                    mSelectList.clear();
                    worksheetRecordListEntityVM.setSelected(true);
                    mSelectList.add(worksheetRecordListEntityVM.getData());
                    confirmSelect(false, false);
                } else {
                    // Multi select toggles the record. Selecting adds it unless its row id is
                    // already listed; deselecting removes every entry with that row id.
                    worksheetRecordListEntityVM.setSelected(!worksheetRecordListEntityVM.isSelected());
                    if(worksheetRecordListEntityVM.isSelected()) {
                        boolean isAdd = false;
                        for (WorksheetRecordListEntity selectEntity : mSelectList) {
                            if(selectEntity.getRowId().equals(worksheetRecordListEntityVM.getData().getRowId())){
                                isAdd = true;
                                break;
                            }
                        }
                        if(!isAdd) {
                            mSelectList.add(worksheetRecordListEntityVM.getData());
                        }
                    } else {
                        for (Iterator<WorksheetRecordListEntity> iterator = mSelectList.iterator(); iterator.hasNext(); ) {
                            WorksheetRecordListEntity value = iterator.next();
                            if(value.getRowId().equals(worksheetRecordListEntityVM.getData().getRowId())) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // Redraws the checks and rebuilds the menu, so the confirm item's enabled state
                // follows the selection.
                mAdapter.notifyDataSetChanged();
                invalidateOptionsMenu();
            }
        });
        initClick();
    }

    /**
     * Applies the same search gate as refresh and then runs a normal refresh; unlike refresh, it
     * leaves the pull spinner alone.
     */
    public void refreshData() {
        if(TextUtils.isEmpty(mEtSearchContent.getText()) && mNeedSearchShowData) {
            if(mAdapter.getList() != null) {
                mAdapter.getList().clear();
            }
            mAdapter.showEmpty();
            return;
        }
        refresh();
    }

    private void initClick() {
        // The scan result comes back through onEventQrScanAddRelevanceResult, matched on mId and
        // this class.
        RxViewUtil.clicks(mIvQrSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity()
                        .isAddRelevanceRow(true)
                        .mId(mId)
                        .mClass(SelectRelevanceRowActivity.class)
                        .start(SelectRelevanceRowActivity.this);
            }
        });

        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing search on the keyboard reloads the list; typing alone only updates the
                // presenter's key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();
                }
                return false;
            }
        });

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When a search control is configured, the key is updated only once the worksheet
                // detail and its template are present.
                if (!TextUtils.isEmpty(mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol)) {
                    if(mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                        mSearchKeyWords = s.toString();
                        mPresenter.setSearchKey(s.toString());
                    }
                } else {
                    mPresenter.setSearchKey(s.toString());
                }

                // The clear button shows when there is text; the QR button shows when the field is
                // blank.
                mIvClearSearch.setVisibility(StringUtil.isBlank(s.toString()) ? View.GONE : View.VISIBLE);
                mIvQrSearch.setVisibility(StringUtil.isBlank(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing resets all three search keys and reloads, which brings back the empty
                // state for search-first relations.
                mEtSearchContent.setText("");
                mSearchKeyWords = "";
                mSearchKey = "";
                mPresenter.setSearchKey(mSearchKey);
                refreshData();
            }
        });
    }

    /**
     * Sets the search hint from the search control's name, or from entityName, and turns on
     * search-first mode when clicksearch is "1".
     */
    private void refreshDataSearchShow() {
        if (mRelevancedControl != null && mRelevancedControl.hasRelevanceSearchFiled()) {
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                if (control != null) {
                    if(mRelevancedControl.mWorkSheetRowAdvanceSetting.clicksearch.equals("1")) {
                        mNeedSearchShowData =true;
                    }
                    mEtSearchContent.setHint(res().getString(R.string.search_relevance_name, control.mControlName));
                }
            }
        } else {
            mEtSearchContent.setHint(
                    res().getString(R.string.search_relevance_name,
                            !TextUtils.isEmpty(entityName) ? entityName : res().getString(R.string.work_sheet_row)
                    ));
        }
        refreshEmptyShow();
    }

    @Override
    public void refreshEmptyShow() {
        // Only search-first relations change the empty state here: a prompt to search while the
        // field is empty, and a no-result text once there is input. mNeedSearchShowData is set
        // only after the template has been checked, so the template is present here.
        if(mNeedSearchShowData) {
            if (TextUtils.isEmpty(mEtSearchContent.getText())) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                        .mTitle(res().getString(com.lorbedor.R.string.input_and_search, control.mControlName))
                        .mIconDrawableId(com.lorbedor.R.drawable.ic_search_null);
            } else {
                mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                        .mTitle(res().getString(com.lorbedor.R.string.no_search_result))
                        .mIconDrawableId(com.lorbedor.R.drawable.ic_search_null);
            }
            mAdapter.setEmptyOption(mSearchEmptyOption);
        }
    }

    @Subscribe
    public void onEventCancelCreateExitSelectRow(EventCancelCreateExitSelectRow event){
        // Calls finishView when the event matches this worksheet id and this class.
        if(event.check(mWorkSheetId, SelectRelevanceRowActivity.class)) {
            finishView();
        }
    }

    private WorksheetTemplateEntity initTmplateControls() {
        // Builds the template handed to the create screen: clones of the non-system controls plus
        // the template's id, name, source id and version.
        if(mGson == null) {
            mGson = new Gson();
        }
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (mTemplates.mControls != null && !mTemplates.mControls.isEmpty()) {
            for (WorksheetTemplateControl templateControl : mTemplates.mControls) {
                if(templateControl != null && !templateControl.checkIsSystemFiled()) {
                    templateEntity.mControls.add(templateControl.clone());
                }
            }
        }
        templateEntity.mTemplateId = mTemplates.mTemplateId;
        templateEntity.mTemplateName = mTemplates.mTemplateName;
        templateEntity.mSourceId = mTemplates.mSourceId;
        templateEntity.mVersion = mTemplates.mVersion;
        try {
            // When there is an owning record, the control that points back to the relevance
            // worksheet and matches the relation control's source id is prefilled with that record
            // and made read-only.
            if (mRowDetail != null) {
                for (WorksheetTemplateControl control : templateEntity.mControls) {
                    if (!TextUtils.isEmpty(control.mDataSource)) {
                        if (control.mDataSource.equals(mRelevanceWorkSheetId)
                                && control.mControlId.equals(mRelevancedControl.mSourceContrilId)) {
                            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                            relevanceRowData.name = mRowDetail.titleName;
                            relevanceRowData.sid = mRowDetail.rowId;
                            relevanceRowData.sourcevalue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(mRowDetail);
                            relevanceRowDatas.add(relevanceRowData);
                            control.value = mGson.toJson(relevanceRowDatas);
                            control.mCanEditable = false;

                            // Controls whose data source contains the prefilled control's id, and
                            // whose source field exists in the record's sourcevalue JSON, take
                            // that field's value.
                            JsonParser parser = new JsonParser();
                            JsonObject sourceValueJson = parser.parse(relevanceRowData.sourcevalue).getAsJsonObject();
                            for (WorksheetTemplateControl mControl : templateEntity.mControls) {
                                if (!TextUtils.isEmpty(mControl.mDataSource) && mControl.mDataSource.contains(control.mControlId)) {
                                    if (!TextUtils.isEmpty(mControl.mSourceContrilId) && sourceValueJson.has(mControl.mSourceContrilId)) {
                                        try {
                                            List<String> value = mGson.fromJson(mControl.value, new TypeToken<List<String>>() {
                                            }.getType());
                                            if (value == null) {
                                                value = new ArrayList<>();
                                            }
                                            // The field value is appended to the control's
                                            // existing list. If the existing value is empty or not
                                            // a list, the appended value ends up first.
                                            value.add(getJsonString(mControl.mSourceContrilId, sourceValueJson));
                                            try {
                                                // An empty-list string becomes empty. Otherwise the
                                                // value is read as a RelevanceControl list and
                                                // replaced by the first entry's name; any failure
                                                // keeps the value set just before.
                                                mControl.value = "[]".equals(value.get(0)) ? "" : value.get(0);
                                                //解析关联记录控件
                                                ArrayList<RelevanceControl> mRelevanceControls = null;
                                                try {
                                                    mRelevanceControls = new Gson().fromJson(mControl.value, new TypeToken<List<RelevanceControl>>() {
                                                    }.getType());
                                                }catch (Exception ex) {
                                                    L.e(ex);
                                                }
                                                mControl.value = mRelevanceControls.get(0).name;
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            L.d(e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return templateEntity;
    }

    private String getJsonString(String key, JsonObject object) {
        // A missing key or a value that cannot be read as a string gives an empty string.
        try {
            return object.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }


    private void showHeadView(boolean show) {
        // Applies the same add-row rules as renderWorkSheetDetail, gated by show; without the
        // detail, show alone decides. It also switches between the list and search empty states.
        if (mWorkSheetDetail != null) {
            mLlAddRow.setVisibility(show && mWorkSheetDetail.allowAdd && mRelevancedControl.mEnumDefault2 != 1 ? View.VISIBLE : View.GONE);

            if(!TextUtils.isEmpty(mRelevancedControl.strDefault)) {
                mRelevancedControl.parseRelateRowStrDefault();
                boolean onlyQrCodeRelate = mRelevancedControl.onlyQrCodeRelate;
                if(onlyQrCodeRelate) {
                    boolean relevanceCanNotHandAdd = mRelevancedControl.isRelevanceCanNotHandAdd();
                    if(relevanceCanNotHandAdd) {
                        mLlAddRow.setVisibility(View.GONE);
                    } else {
                        if (mRelevancedControl.mEnumDefault2 == 11 || mRelevancedControl.mEnumDefault2 == 1){
                            mLlAddRow.setVisibility(View.GONE);
                        } else {
                            mLlAddRow.setVisibility(View.VISIBLE);

                        }
                    }
                }

            }

            if(isAppExpire()) {
                mLlAddRow.setVisibility(View.GONE);
            }
        } else {
            mLlAddRow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        mAdapter.hideEmpty();
        mAdapter.setEmptyOption(show ? mListEmptyOption : mSearchEmptyOption);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Each row item gets the relation control and the worksheet id.
        return new SelectRelevanceRowAdapterItem(mRelevancedControl,mWorkSheetId);
    }

    @Override
    protected void initInjector() {
        // Injection must run before anything uses mPresenter. The bus registration made here is
        // undone in onDestroy.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_relrvance_row, menu);
        // Confirm is enabled only when the selection is not empty.
        menu.findItem(R.id.menu_confirm).setEnabled(!getSelectedList().isEmpty());

        mSearchItem = menu.findItem(R.id.action_search);
        mQrSearchItem = menu.findItem(R.id.action_qr_code);

        mSearchItem.setVisible(!mIsSearchMode);
        mQrSearchItem.setVisible(!mIsSearchMode);

        if(mOnlyScanRelevance) {
            mSearchItem.setVisible(false);
            mQrSearchItem.setVisible(false);
        }

        // These last calls hide both items in every case, overriding the checks above.
        mSearchItem.setVisible(false);
        mQrSearchItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_qr_code:
                Bundler.qRCodeScannerActivity()
                        .isAddRelevanceRow(true)
                        .mId(mId)
                        .mClass(SelectRelevanceRowActivity.class)
                        .start(SelectRelevanceRowActivity.this);
                break;
            case R.id.menu_confirm:

                // Confirms the current multi selection and calls finishView.
                confirmSelect(false,false);

                break;
            case R.id.action_search:
                showSearch();
                mAdapter.hideLoadMore();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventQrScanAddRelevanceResult(final EventQrScanAddRelevanceResult event) {
        // Handles only scans started for this class with the same mId, and runs the handling on
        // the UI thread.
        if (event.check(SelectRelevanceRowActivity.class,mId)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = event.content;
                    if(content != null){
                        content = content.trim();
                    }
                    // Share links without "row": index points at the "worksheetshare/" segment,
                    // whose length is 15, so the share id is at most 24 characters starting at
                    // index+15.
                    if(content.contains("/worksheetshare/") && !content.contains("row")){
                        int index = content.indexOf("worksheetshare/");
                        int end = Math.min(index+15+24, content.length());
                        String linkShareId = content.substring(index+15,end);
                        // With mOnlySelectRow the share is resolved here through the presenter.
                        // Otherwise the raw content is posted for mClass and finishView is called.
                        if(mOnlySelectRow) {
                            mPresenter.getShareInfoByShareId(linkShareId);
                        } else {
                            MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(content,mId,mClass));
                            finishView();
                        }
                    }else if(content.contains("/printshare")){
                        // Print-share links: the id is the part of the last path segment before
                        // the first "&&"; for example, id1&&x gives id1.
                        Uri myUri = Uri.parse(content);
                        String path = myUri.getLastPathSegment();
                        try {
                            if(!TextUtils.isEmpty(path)) {
                                String[] shareValues = path.split("&&");
                                if (shareValues != null && shareValues.length > 0) {
                                    String linkShareId = shareValues[0];
                                    if(mOnlySelectRow) {
                                        mPresenter.getShareInfoByShareId(linkShareId);
                                    } else {
                                        MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(content,mId,mClass));
                                        finishView();
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else  if (content.contains("/app/")&&content.contains("/row/")){
                        // URLs containing both /app/ and /row/ are resolved by the presenter.
                        mPresenter.getRowByInnerUrl(content);
                    } else {
                        // Anything else is treated as search text and is searched right away.
                        mEtSearchContent.setText(content);
                        mAdapter.hideLoadMore();
                        mPresenter.setSearchKey(content);
                        mPresenter.search();
                    }
                }
            });
        }
    }


    @Override
    public void renderShareInfo(final WorkSheetShareIds workSheetShareIds){
        // A share without a row id is ignored. A row from a worksheet other than the control's
        // data source is rejected with a message.
        if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
            if(mRelevancedControl.mDataSource.equals(workSheetShareIds.worksheetId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the row against the control's view id before it can be added.
                        mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId
                                , workSheetShareIds.rowId
                                , 1
                                , workSheetShareIds.appId
                                , mRelevancedControl.viewId);
                    }
                });

            } else {
                showMsg(R.string.relevance_row_not_in_view);
            }
        }
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData relevanceRowData, ArrayList<WorksheetTemplateControl> relations) {
        // A row already linked before this screen opened is refused with a message.
        if(mSelectedIds != null && mSelectedIds.size() > 0) {
            boolean isAdded = false;
            for (String selectedId : mSelectedIds) {
                if(selectedId.equals(relevanceRowData.sid)) {
                    isAdded = true;
                    break;
                }
            }
            if(isAdded) {
                showMsg(R.string.already_be_added_filter);
                return;
            }
        }
        // Only the id and title are set. The entity joins the current selection, which is
        // confirmed at once.
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        entity.mRowId = relevanceRowData.sid;
        entity.mTitle = relevanceRowData.name;
        mSelectList.add(entity);
        confirmSelect(false,false);
    }

    private void confirmSelect(boolean createNext,boolean isAllReadrRelevance){


        ArrayList<WorksheetRecordListEntity> selectedList = getSelectedList();
        // Row limit for show types 3 and 1: rows already stored in the control plus this selection
        // must stay below MaxRowNum. For example, 2 stored and 3 selected make 5, which is refused
        // when MaxRowNum is 5 or less.
        if(mRelevancedControl.mWorkSheetRowAdvanceSetting != null){
            if("3".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype) ||
                    "1".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype) ){
                if(mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.value)){
                    String mSingleRowJson = mRelevancedControl.value;

                    try{
                        List<WorkSheetRelevanceRowData> mSelectedRows = new Gson().fromJson(mSingleRowJson, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                        int selectedSize = mSelectedRows != null ? mSelectedRows.size() :0;
                        int selfSelectedSize = selectedList != null ?selectedList.size():0;
                        int totalSize = selectedSize + selfSelectedSize;
                        if(totalSize >= WorkSheetControlUtils.MaxRowNum){
                            showMsg(R.string.max_add_rows_nums);
                            return;
                        }
                    }catch (Exception ex) {
                        L.e(ex);
                    }
                }
            }
        }

        // Sends clones of the selection, their raw JSON, the relations and the launch ids; mId and
        // mClass identify the receiver.
        MDEventBus.getBus().post(new EventSelectRelevanceRow(getCloneSelectList(), getSelectedDatas(), mRelations, mId,mClass,mIsAutoSubmit,mAutoCount, getAllDataList(),isAllReadrRelevance));
        // When creating the next record, the screen stays open unless the relation allows only a
        // single row, and the selection is emptied for the next one.
        if(!createNext){
            finishView();
        }else {

            if(mRelevancedControl.isSingleRelevanceRow()){
                finishView();
            }

            if(mSelectList != null){
                mSelectList.clear();
            }

        }

    }

    private ArrayList<WorksheetRecordListEntity> getAllDataList() {
        // Every loaded record, in list order, not just the selected ones.
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        if(mList != null) {
            for (WorksheetRecordListEntityVM entityVM : mList) {
                list.add(entityVM.getData());
            }
        }
        return list;
    }

    @Override
    public ArrayList<WorksheetRecordListEntity> getSelectedList(){
        // Returns the live list, not a copy; callers that keep it should use getCloneSelectList.
        return (ArrayList<WorksheetRecordListEntity>) mSelectList;
    }

    public ArrayList<WorksheetRecordListEntity> getCloneSelectList(){
        ArrayList<WorksheetRecordListEntity> mSelectList = new ArrayList<>();
        if(this.mSelectList != null) {
            for (WorksheetRecordListEntity entity : this.mSelectList) {
                mSelectList.add(entity.clone());
            }
        }
        return mSelectList;
    }

    public ArrayList<String> getSelectedDatas(){
        // For each selected record, every raw entry is parsed and the ones with the same row id
        // are kept. The result follows selection order and costs one parse per pair.
        ArrayList<String> datas = new ArrayList<>();

        for (WorksheetRecordListEntity selected : getSelectedList()) {
            for (String data : mDatas) {
                WorksheetRecordListEntity worksheetRecordListEntity = new Gson().fromJson(data, WorksheetRecordListEntity.class);
                if (selected.mRowId.equals(worksheetRecordListEntity.getRowId())) {
                    datas.add(data);
                }
            }
        }
        return datas;
    }

    @Override
    public void setDatas(String[] datas,int pageIndex) {
        // Page 1 replaces the raw data and later pages append to it, keeping mDatas aligned with
        // mList.
        if(pageIndex == 1) {
            mDatas.clear();
            mDatas.addAll(Arrays.asList(datas));
        } else  {
            mDatas.addAll(Arrays.asList(datas));
        }
        refreshEmptyShow();
    }

    @Override
    public void setList(List<WorksheetRecordListEntityVM> list, int pageIndex) {
        // Only the first page can trigger automatic confirmation.
        if(pageIndex == 1) {
            checkHasOneAndConfirm(list);
        }
    }

    private void checkHasOneAndConfirm(List<WorksheetRecordListEntityVM> list) {
        // Exactly one result for a launch search key is selected and confirmed without a tap; two
        // or more results, or no key, change nothing.
        if(list != null && list.size() == 1 && !TextUtils.isEmpty(mSearchKey)){
            mSelectList.clear();
            mSelectList.add(list.get(0).getData());

            confirmSelect(false,false);
        }
    }

    @Override
    public void setRelationControls(ArrayList<WorksheetTemplateControl> relations){
        // A null list keeps the previous relations.
        if(relations != null) {
            mRelations = relations;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_relevance_row;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the search and add-row views listed in the ViewBinder.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Accepts only records created from the screen that this instance launched, matched by
        // mEventBusId.
        if(!event.check(SelectRelevanceRowActivity.class, mEventBusId)) {
            return;
        }

        // The record is given this screen's template before the presenter adds it.
        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity,event.mIsAutoSubmit,event.mAutoCount,event.mCreateNext);
    }

    @Override
    public void renderAddSuccess(WorkSheetRecordHistoryEntity data, boolean isAutoSubmit, int autoCount,boolean createNext) {
        if(mAdapter != null) {
            // New records go to the top of both mList and mDatas so the two stay aligned. They are
            // also selected and confirmed, and createNext decides whether the screen stays open.
            mList.addAll(0, VMUtil.toVMList(data.mRecordListEntities, WorksheetRecordListEntityVM.class));
            mDatas.addAll(0, Arrays.asList(data.mDatas));
            if(mList.size() > 0) {
                mAdapter.hideEmpty();
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
            mSelectList.addAll(data.mRecordListEntities);
            mIsAutoSubmit = isAutoSubmit;
            mAutoCount = autoCount;
            confirmSelect(createNext, true);

        }
    }

    @Override
    public void showNoPermission() {
        // Runs on the UI thread, showing the empty state and hiding the add-row header.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.showEmpty();
                mLlAddRow.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Tells the caller that the selection was cancelled before the screen goes back.
        MDEventBus.getBus().post(new EventCanelSelectRelevanceRow(mClass,mId));
        super.onBackPressed();
    }
}
