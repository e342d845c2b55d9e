/*
 * Backs a drop-down picker whose options come from a configured API query. setInitData must run
 * first, because it stores the control, the request JSON and the sibling controls that every other
 * method reads. onFetchListData is the list-loading callback. It posts the request, sometimes
 * after merging in current field values and the keyword from setKeyWords. It then gives the view
 * the raw result and the option list, with any previously chosen option marked. startSearch either
 * asks the view to refresh or filters the view's current list by title locally.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.data.model.net.worksheet.ApiQueryControlRequestMap;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectApiDropDownResultView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class SelectApiDropDownResultPresenter<T extends ISelectApiDropDownResultView> extends BaseLoadMorePresenter<T, ApiSearchResultVM> implements ISelectApiDropDownResultPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    private String mKeyWords;
    private WorksheetTemplateControl mControl;
    private String mRequestJson;

    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    public SelectApiDropDownResultPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void setInitData(WorksheetTemplateControl control, String requestJSON, ArrayList<WorksheetTemplateControl> allControls) {
        mControl = control;
        mRequestJson = requestJSON;
        // allControls is kept as passed, and a null argument is replaced with an empty list, so
        // the lookups in onFetchListData always get a list.
        mAllControls = allControls;
        if (allControls == null) {
            mAllControls = new ArrayList<>();
        }
    }

    @Override
    public void setKeyWords(String key) {
        mKeyWords = key;
    }

    @Override
    public void startSearch(String keyWords) {
        // Only a control of type 50 with mEnumDefault 2 searches remotely. On that path the
        // keyWords argument is ignored, and onFetchListData reads mKeyWords from setKeyWords
        // instead.
        if (mControl.getType() == 50 && mControl.mEnumDefault == 2) {
            //配置了搜索的webapi调用接口，手动调用接口实现搜索功能
            mView.refresh();
        } else {
            //本地搜索
            List<ApiSearchResultVM> dataList = mView.getDataList();
            // Matching is a case-insensitive substring test on each title. For example, keyword
            // "Ab" keeps "Cabin" because "cabin" contains "ab". A null data list with a non-empty
            // keyword renders nothing.
            if (!TextUtils.isEmpty(keyWords)) {
                if (dataList != null) {
                    ArrayList<ApiSearchResultVM> list = new ArrayList<>();
                    //遍历所有list，取出符合字符串的结果
                    for (ApiSearchResultVM apiSearchResult : dataList) {
                        if (apiSearchResult.getData().title.toLowerCase().contains(keyWords.toLowerCase())) {
                            list.add(apiSearchResult);
                        }
                    }
                    mView.renderSearchResult(list);
                }
            } else {
                // An empty or null keyword renders the whole current list again, which undoes an
                // earlier filter.
                mView.renderSearchResult(dataList);
            }
        }
    }

    @Override
    public Observable<List<ApiSearchResultVM>> onFetchListData() {
        // With no request JSON, nothing is sent and the method returns null instead of an
        // Observable.
        if (!TextUtils.isEmpty(mRequestJson)) {
            if (mControl.getType() == 50 && mControl.mEnumDefault == 2) {
                if (mControl.mWorkSheetRowAdvanceSetting != null) {
                    // Values are merged only when the advance setting's requestmap contains the
                    // search-keyword marker. Otherwise the stored JSON is sent unchanged.
                    if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.requestmap) && mControl.mWorkSheetRowAdvanceSetting.requestmap.contains(WorkSheetControlUtils.API_QUERY_SEARCH_KEYWORDS)) {
                        //配置了搜索的webapi调用接口，手动调用接口实现搜索功能
                        Gson gson = new Gson();
                        ExcuteApiQueryRequest request = gson.fromJson(mRequestJson, ExcuteApiQueryRequest.class);
                        String requestmap = mControl.mWorkSheetRowAdvanceSetting.requestmap;
                        ArrayList<ApiQueryControlRequestMap> requestMapArrayList = new ArrayList<>();
                        // If requestmap cannot be parsed, the list stays empty, so no values are
                        // merged but the request is still sent.
                        try {
                            requestMapArrayList = gson.fromJson(requestmap, new TypeToken<List<ApiQueryControlRequestMap>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //遍历RequestMap字段，该字段包含了接口中所有字段
                        for (ApiQueryControlRequestMap requestMap : requestMapArrayList) {
                            if (requestMap != null) {
                                // Only entries without a parentId get a value. Each value comes
                                // from getValueByType, using the sibling controls and mKeyWords. A
                                // null result is not put, so that key keeps whatever the request
                                // already held.
                                if (TextUtils.isEmpty(requestMap.parentId)){
                                    //父控件不为空，则为二级关联子控件，不填入请求接口参数里
                                    Object result = WorkSheetControlUtils.getValueByType(requestMap, mAllControls, mView.context(), requestMapArrayList, null, mKeyWords, null);
                                    if (result != null) {
                                        request.data.put(requestMap.mControlId, result);
                                    }
                                }
                            }
                        }
                        // The merged request replaces mRequestJson, so the next fetch starts from
                        // it and put overwrites the same keys with fresh values.
                        mRequestJson = gson.toJson(request);
                    }
                }
            }

            L.d("API查询requestJson:" + mRequestJson);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mRequestJson);
            return mWorkSheetViewData.executeApiQuery(body)
                    .map(new Func1<HashMap<String, Object>, List<ApiSearchResultVM>>() {
                        @Override
                        public List<ApiSearchResultVM> call(HashMap<String, Object> results) {
                            //显示 结果中附带的新的控件和值
                            mView.renderQueryValue(results);

                            // Options are built from the result for this control and its siblings
                            // and wrapped as view models. They are shown as the full list, then
                            // marked against the saved value before being returned.
                            List<ApiSearchResultVM> apiSearchResultVMS = VMUtil.toVMList(WorkSheetControlUtils.getApuSearchResults(mControl, results, mAllControls, mView.context()), ApiSearchResultVM.class);
                            mView.renderAllList(apiSearchResultVMS);
                            checkSelected(apiSearchResultVMS);
                            return apiSearchResultVMS;
                        }
                    });
        }
        return null;
    }

    /**
     * Sets the selected flag on every option whose title exactly equals the control's stored
     * value. It only acts for type 50 controls with a non-empty value, and it never clears a flag.
     */
    @Override
    public void checkSelected(List<ApiSearchResultVM> results) {
        //判断是否已经选中的值，高亮显示
        if (mControl != null && mControl.getType() == 50 && !TextUtils.isEmpty(mControl.value) && results != null) {
            for (ApiSearchResultVM result : results) {
                String value = result.getData().title;
                if (value.equals(mControl.value)) {
                    result.setSelected(true);
                }
            }
        }
    }

}
