package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.EvalExUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * A fragment presenter for the work sheet record detail screen.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    private WorksheetViewData mWorkSheetViewData;
    private DiscussionViewData mDiscussionViewData;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private CompanyViewData mCompanyViewData;
    PassportViewData mPassportViewData;
    private ContactViewData mContactViewData;

    @Override
    public void formulaOneDate(ArrayList<WorksheetTemplateControl> worksheetTemplateContorl, WorksheetTemplateControl controlItem, boolean needRefreshAdapter, boolean needSetData) {
        // mSourceContrilId may be wrapped in '$' markers, and those are stripped before the id
        // lookup.
        String sourceControlId = controlItem.mSourceContrilId.replace("$", "");
        // getPositionByControlId returns 0 when no id matches, so a missing source control
        // resolves to the first control in the list.
        WorksheetTemplateControl sourceControl = worksheetTemplateContorl.get(getPositionByControlId(sourceControlId, worksheetTemplateContorl));
        String timeStr = sourceControl.value;
        int dataFieldDot = worksheetTemplateContorl.get(getPositionByControlId(sourceControlId, worksheetTemplateContorl)).mType;
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "";
        }

        // Type 15 keeps only the first 10 characters, the "yyyy-MM-dd" part, so any time part is
        // dropped before normalising.
        if (sourceControl.mType == 15 && timeStr.length() >= 10) {
            timeStr = timeStr.substring(0, 10);
        }

        // These steps bring every value to the 19-character "yyyy-MM-dd HH:mm:ss" form used by the
        // parse below. A 10-character date gets midnight added, a 16-character value gets ":00"
        // seconds, and anything longer is cut to 19. An empty value stays empty and marks the
        // control as not calculable.
        if (timeStr.length() == 10) {
            timeStr += " 00:00:00";
        }

        if (timeStr.length() == 16) {
            timeStr += ":00";
        }

        if (timeStr.length() > 19) {
            timeStr = timeStr.substring(0, 19);
        }

        String str = "";
        Calendar calendar = Calendar.getInstance();
        String calculateDataSouce = new String(controlItem.mDataSource);
        if (!TextUtils.isEmpty(timeStr)) {
            controlItem.cantCalculate = false;
            calendar.setTime(DateUtil.getDate(timeStr, "yyyy-MM-dd HH:mm:ss"));
            str = DateUtil.getStr(calendar.getTime());
            // 对公式内所有控件进行替换
            for (int j = 0; j < worksheetTemplateContorl.size(); j++) {
                WorksheetTemplateControl tempModel = worksheetTemplateContorl.get(j);
                // This is a substring test on the raw formula, so a control whose id is contained
                // in a longer id also matches here. Only exact "$id$" tokens are actually replaced
                // below.
                if (controlItem.mDataSource.contains(tempModel.mControlId)) {
                    if (!TextUtils.isEmpty(tempModel.value)) {
                        controlItem.cantCalculate = false;
                        String contorlValue = tempModel.value;

                        // For type 46 the value becomes "<hour>h+<minute>m", so it joins the term
                        // loop as two offsets. Note that it is parsed with the "yyyy-MM-dd"
                        // pattern after the unit-based padding. If parsing throws, the raw value
                        // is kept.
                        if (tempModel.getType() == 46) {//时间
                            try {
                                int numberUnit = Integer.parseInt(controlItem.getUnit());
                                switch (numberUnit) {
                                    case 1:
                                        if (contorlValue.length() > 5) {
                                            contorlValue = contorlValue.substring(0, 5);
                                        }
                                        if (contorlValue.length() == 5) {
                                            contorlValue += ":00";
                                        }
                                        break;
                                    case 6:
                                        if (contorlValue.length() == 5) {
                                            contorlValue += ":00";
                                        }
                                        break;
                                }
                                Date date = DateUtil.getDate(contorlValue, "yyyy-MM-dd");
                                Calendar calendarTemp = Calendar.getInstance();
                                calendarTemp.setTime(date);
                                contorlValue = calendarTemp.get(Calendar.HOUR_OF_DAY) + "h+" + calendarTemp.get(Calendar.MINUTE) + "m";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (tempModel.getType() == 38) {
                            int level = tempModel.mEnumDefault;
                        }
                        calculateDataSouce = calculateDataSouce.replace("$" + tempModel.mControlId + "$", contorlValue);
                    } else {
                        controlItem.cantCalculate = false;
                        // A referenced control with an empty value is replaced by "0" instead of
                        // blocking the calculation. Only an empty source date sets cantCalculate.
                        calculateDataSouce = calculateDataSouce.replace("$" + tempModel.mControlId + "$", "0");
                    }
                }
            }
        } else {
            controlItem.cantCalculate = true;
        }

        if (controlItem.cantCalculate) {
            controlItem.value = "";
        } else {
            L.d("calculateFromLocal:" + controlItem.mDataSource);
            L.d("calculateFromLocal-最终计算公式:" + calculateDataSouce);

            // A formula with no arithmetic sign at all gets a leading '+'. This lets the term loop
            // below treat it as one positive term; without it, nothing would be added to the date.
            if (!TextUtils.isEmpty(calculateDataSouce) && !(calculateDataSouce.contains("+") || calculateDataSouce.contains("-") || calculateDataSouce.contains("*") || calculateDataSouce.contains("/"))) {
                calculateDataSouce = "+" + calculateDataSouce;
            }

            // Each '+' or '-' starts one term that runs up to the next '+' or '-' or to the end of
            // the formula. The term's last character picks the Calendar field, and the text
            // between the sign and that character is the amount. For example, "+3d-2h" gives the
            // terms "+3d" and "-2h". A term whose last character maps to no field (0) is skipped.
            for (int i = 0; i < calculateDataSouce.length(); i++) {
                char temp = calculateDataSouce.charAt(i);//拿到+-符号
                if (temp == '+' || temp == '-') {
                    // The scan below overwrites this start value when it finds a later sign.
                    // Otherwise p ends up as the formula length, and the p == 0 check below covers
                    // a sign that is the last character.
                    int p = (calculateDataSouce.length() > i + 1) ? calculateDataSouce.length() : 0;
                    for (int j = i + 1; j < calculateDataSouce.length(); j++) {
                        char tempJ = calculateDataSouce.charAt(j);
                        if (tempJ == '+' || tempJ == '-') {
                            p = j;
                            break;
                        }
                    }
                    if (p == 0) {
                        p = calculateDataSouce.length();
                    }
                    String tempData = calculateDataSouce.substring(i, p);
                    char lastChar = tempData.charAt(tempData.length() - 1);
                    int filed = getDateFiledByChar(lastChar);

                    if (filed != 0) {
                        try {
                            // The amount is parsed as a double and then cast to int, so fractions
                            // are dropped toward zero ("+1.9d" adds one day). A term whose amount
                            // does not parse is skipped without changing the calendar.
                            calendar.add(filed, (int) Double.parseDouble(tempData.substring(0, tempData.length() - 1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            controlItem.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

            if (needRefreshAdapter) {
                mView.refreshCalculateValue();
            }
            mView.onControlValueUpdated(controlItem, needSetData);
        }
    }

    @Override
    public void getWorkItem(String rowId, String workId) {
        mWorkSheetViewData.getWorkItem(rowId, workId).compose(RxUtil.common(mView)).compose(this.<WorkSheetAndRowIdData>bindToDestroyEvent()).subscribe(new SimpleSubscriber<WorkSheetAndRowIdData>() {
            @Override
            public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                mView.getWorkflowRowDetail(workSheetAndRowIdData);
            }
        });
    }

    @Override
    public void getWorkFlowDetail(String rowId, String workId, final ArrayList<WorkflowFormProperties> workflowFormProperties) {
        // The literal 9 is passed through unchanged as the first argument of getWorkFlowRowById.
        mWorkSheetViewData.getWorkFlowRowById(9, rowId, workId).compose(RxUtil.commonWithDialog(mView)).compose(this.<RowDetailData>bindToDestroyEvent()).subscribe(new SimpleSubscriber<RowDetailData>() {
            @Override
            public void onNext(RowDetailData rowDetailData) {
                if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                    for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                        if (permission.notRead) {
                            Iterator<WorksheetTemplateControl> it = rowDetailData.receiveControls.iterator();
                            while (it.hasNext()) {
                                WorksheetTemplateControl control = it.next();
                                if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                    // When a control cannot be read, controls with mAttribute 1
                                    // are kept and only flagged needRemove, while all others are
                                    // removed through the iterator. Removing through the iterator
                                    // avoids a ConcurrentModificationException.
                                    if (control.mAttribute != 1) {
                                        it.remove();
                                    } else {
                                        control.needRemove = true;
                                    }
                                }
                            }
                        }
                    }
                }
                //获取应隐藏的控件
                if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                    for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                        for (WorksheetTemplateControl receiveControl : rowDetailData.receiveControls) {
                            if (receiveControl.mControlId.equals(hideControlId)) {
                                if (receiveControl.mAttribute == 1) {
                                    receiveControl.needRemove = true;
                                }
                            }
                            if (receiveControl.mControlId.equals(hideControlId)) {
                                if (!TextUtils.isEmpty(receiveControl.fieldPermission)) {
                                    // The first permission character is forced to '0' and the rest
                                    // is kept. For example, "111" becomes "011". An empty
                                    // permission defaults to "011".
                                    receiveControl.fieldPermission = receiveControl.fieldPermission.substring(1, receiveControl.fieldPermission.length());
                                    receiveControl.fieldPermission = "0" + receiveControl.fieldPermission;
                                } else {
                                    receiveControl.fieldPermission = "011";
                                }
                                receiveControl.isViewHideControl = true;
                            }
                        }
                    }
                }
                // The query list and sheet info are requested only after the permission and
                // hidden-control adjustments above, so they see the pruned control list.
                getQueryBySheetId(rowDetailData.worksheetId);
                getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData, false);
            }
        });
    }

    private int getPositionByControlId(String controlId, ArrayList<WorksheetTemplateControl> list) {
        for (WorksheetTemplateControl controlItem : list) {
            if (controlItem.mControlId.equals(controlId)) {
                // indexOf returns the first element that equals this one. If equals is
                // identity-based, that is the element just matched.
                return list.indexOf(controlItem);
            }
        }
        return 0;
    }


    /**
     * This works recursively: a referenced formula control (type 31) is evaluated first and its
     * value is written back, so nested formulas resolve before substitution. Formulas that
     * reference each other in a cycle would recurse without end.
     */
    private String calculateValueFromLocal(ArrayList<WorksheetTemplateControl> worksheetTemplateContorl, WorksheetTemplateControl controlItem) {
        String calculateDataSouce = new String(controlItem.mDataSource);

        for (WorksheetTemplateControl tempModel : worksheetTemplateContorl) {
            if (controlItem.mDataSource.contains(tempModel.mControlId)) {
                if (tempModel.mType == 31) {
                    tempModel.value = calculateValueFromLocal(worksheetTemplateContorl, tempModel);
                }

                // The first empty reference stops the loop and marks the control as not
                // calculable, so later references are left unreplaced.
                if (TextUtils.isEmpty(tempModel.value)) {
                    controlItem.cantCalculate = true;
                    break;
                } else {
                    String contorlValue = tempModel.value;
                    // Option controls contribute their score rather than their raw value. If no
                    // option is selected, they contribute "0".
                    if (tempModel.isOptionControl()) {
                        ArrayList<String> selectIndex = (ArrayList<String>) tempModel.getOptionSelectIndexBinary();
                        if (selectIndex != null && selectIndex.size() > 0) {
                            contorlValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(tempModel));
                        } else {
                            contorlValue = "0";
                        }
                    }

                    if (!TextUtils.isEmpty(tempModel.mUnit)) {
                        int type = tempModel.mType;
                    }

                    controlItem.cantCalculate = false;
                    calculateDataSouce = calculateDataSouce.replace("$" + tempModel.mControlId + "$", contorlValue);
                }
            }
        }

        if (controlItem.cantCalculate) {
            // isNullEero decides the fallback for a value that cannot be calculated: "0" when it
            // is set, otherwise the localised "cannot be calculated" text.
            controlItem.value = !controlItem.isNullEero() ? ((IWorkSheetRecordDetailFragmentView) (mView)).context().getString(R.string.cannot_be_calculated) : ("0");
        } else {
            L.d("calculateFromLocal:" + controlItem.mDataSource);
            //符合计算逻辑
            if (EvalExUtils.validateEvl(calculateDataSouce)) {
                String resultString = EvalExUtils.calculateEvl(calculateDataSouce);

                if (resultString != null) {
                    // A non-null result is rounded or formatted to mDot decimal places.
                    resultString = getResultStringByDot(resultString, controlItem.mDot);
                } else if (!controlItem.isNullEero()) {
                    resultString = ((IWorkSheetRecordDetailFragmentView) (mView)).context().getString(R.string.cannot_be_calculated);
                } else {
                    resultString = "0";
                }
                controlItem.value = resultString;
                L.d("calculateValueFromLocal" + "当前计算控件名称:" + controlItem.mControlName + "  id:" + controlItem.mControlId + "   计算公式：" + (TextUtils.isEmpty(calculateDataSouce) ? "" : calculateDataSouce) + " 结算结果:" + controlItem.value);
            } else {
                controlItem.value = !controlItem.isNullEero() ? ((IWorkSheetRecordDetailFragmentView) (mView)).context().getString(R.string.cannot_be_calculated) : ("0");
            }
        }
        return controlItem.value;
    }


    /**
     * 在后台线程中计算所有公式控件的值
     *
     * @param worksheetTemplateContorl
     */
    private void calculateFromLocal(final ArrayList<WorksheetTemplateControl> worksheetTemplateContorl) {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>() {
            @Override
            public void call(Subscriber<? super Pair<ArrayMap<String, String>, ArrayMap<String, String>>> subscriber) {
                ArrayMap<String, String> calculateMap = new ArrayMap<>();
                ArrayMap<String, String> calculateMap2 = new ArrayMap<>();

                //拿出所有公式控件及其引用的控件
                for (WorksheetTemplateControl tempModel : worksheetTemplateContorl) {
                    if (tempModel.mType == 31 && !TextUtils.isEmpty(tempModel.mDataSource)) {
                        Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(tempModel.mDataSource);
                        while (matcher.find()) {
                            calculateMap.put(matcher.group().replaceAll("\\$", ""), "");
                        }
                        calculateMap2.put(tempModel.mControlId, tempModel.mDataSource);
                    }
                }
                subscriber.onNext(new Pair<ArrayMap<String, String>, ArrayMap<String, String>>(calculateMap, calculateMap2));
            }
        }).compose(this.<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>bindToDestroyEvent()).compose(RxUtil.<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>applyAsySchedulers()).filter(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, Boolean>() {
            @Override
            public Boolean call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> arrayMapArrayMapPair) {
                return (arrayMapArrayMapPair.first.size() > 0 && arrayMapArrayMapPair.second.size() > 0);
            }
        }).map(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, ArrayList<FormulaIdValue>>() {
            @Override
            public ArrayList<FormulaIdValue> call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> arrayMapArrayMapPair) {
                //为所有需要计算的控件添加value
                Iterator it = worksheetTemplateContorl.iterator();
                ArrayMap<String, String> calculateMap = arrayMapArrayMapPair.first;
                ArrayMap<String, String> calculateMap2 = arrayMapArrayMapPair.second;
                while (it.hasNext()) {
                    WorksheetTemplateControl tempModel = (WorksheetTemplateControl) it.next();
                    if (calculateMap.containsKey(tempModel.mControlId)) {
                        // Only ids already collected as references get a value, so calculateMap
                        // keeps exactly the referenced ids.
                        calculateMap.put(tempModel.mControlId, tempModel.value);
                    }
                }
                Iterator iterator = calculateMap2.entrySet().iterator();
                ArrayList<FormulaIdValue> formulaIdValues = new ArrayList<FormulaIdValue>();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Set<Map.Entry<String, String>> set = calculateMap.entrySet();
                    FormulaIdValue tempModel = new FormulaIdValue();
                    tempModel.mId = (String) entry.getKey();
                    tempModel.mValue = (String) entry.getValue();
                    for (Map.Entry<String, String> map : set) {
                        // A reference with an empty value is left as "$id$" in the formula.
                        // Formula validation then fails, and the result becomes the "cannot be
                        // calculated" text.
                        if (tempModel.mValue.contains(map.getKey()) && !TextUtils.isEmpty(map.getValue())) {
                            // replaceAll treats the key as part of a regex. The '$' delimiters are
                            // escaped here, but the id itself is not.
                            tempModel.mValue = tempModel.mValue.replaceAll("\\$" + map.getKey() + "\\$", map.getValue());
                        }
                    }

                    if (EvalExUtils.validateEvl(tempModel.mValue)) {
                        String calculateValue = EvalExUtils.calculateEvl(tempModel.mValue);
                        if (calculateValue == null) {
                            calculateValue = mView.context().getString(R.string.cannot_be_calculated);
                        }
                        tempModel.mValue = calculateValue;
                    } else {
                        tempModel.mValue = mView.context().getString(R.string.cannot_be_calculated);
                    }

                    formulaIdValues.add(tempModel);
                }
                // Both maps are cleared once the results are built, so they are not reused across
                // runs.
                calculateMap.clear();
                calculateMap2.clear();
                return formulaIdValues;
            }
        }).subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
            @Override
            public void onNext(ArrayList<FormulaIdValue> formulaIdValue) {
                mView.updateFormulaValue(formulaIdValue);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The shared composite is cleared when this run finishes or fails. That also
                // unsubscribes anything else added to it at that point.
                mCompositeSubscription.clear();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCompositeSubscription.clear();
            }
        }));
    }

    /**
     * This builds a "{id:value,id:value}" body from every control that any formula references. The
     * contains check on the builder skips ids that were already appended. The first empty
     * reference aborts the whole call through formulaError, and no request is sent.
     */
    private void calculateFromApi(ArrayList<WorksheetTemplateControl> worksheetTemplateContorl, WorksheetTemplateControl controlItem) {
        StringBuilder controlIdAndValue = new StringBuilder("{");
        boolean cantCalculate = false;
        for (WorksheetTemplateControl tempModel : worksheetTemplateContorl) {
            if (tempModel.mType == 31) {
                for (WorksheetTemplateControl tempModel2 : worksheetTemplateContorl) {
                    if (tempModel.mDataSource.contains(tempModel2.mControlId)) {
                        L.d("validateEvl: " + EvalExUtils.validateEvl(tempModel.mDataSource));
                        //公式包含控件
                        if (!controlIdAndValue.toString().contains(tempModel2.mControlId)) {
                            if (TextUtils.isEmpty(tempModel2.value)) {
                                tempModel.value = "";
                                cantCalculate = true;
                                break;
                            } else {
                                controlIdAndValue.append(tempModel2.mControlId).append(":").append(tempModel2.value).append(",");
                            }
                        }
                    }
                }
            }
        }

        if (cantCalculate) {
            mView.formulaError();
            return;
        }

        String calculateString ;
        // The last character is dropped to remove the trailing comma before the closing brace.
        calculateString = controlIdAndValue.toString().substring(0, controlIdAndValue.length() - 1) + "}";

        mWorkSheetViewData.getFormulaControlValue(controlItem.mControlId, calculateString).compose(RxUtil.common(mView)).compose(this.<ArrayList<FormulaIdValue>>bindToDestroyEvent()).subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
            @Override
            public void onNext(ArrayList<FormulaIdValue> formulaIdValue) {
                if (formulaIdValue != null && formulaIdValue.size() > 0) {
                    // An empty or null result list leaves the view unchanged.
                    mView.updateFormulaValue(formulaIdValue);
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // clear unsubscribes the pending work. unsubscribe then closes the composite, so anything
        // added to it later is unsubscribed at once.
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void getCommentNum(String rowId) {
        // Only the count field of the discussion page is used here.
        mDiscussionViewData.getDiscussions(rowId, 8, 1, 20, false, PackageUtil.getVersionName(mView.context())).compose(RxUtil.<DiscussionData>common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<DiscussionData>() {
            @Override
            public void onNext(DiscussionData discussionData) {
                mView.renderCommentCount(discussionData.count);
            }
        });
    }

    @Override
    public void getCompanySubUser(String userId) {
        try {
            // Errors from the subordinate lookup are ignored, so the view only hears of success.
            mContactViewData.getSubordinate(userId).compose(RxUtil.<List<Contact>>common(mView)).compose(bindToDestroyEvent()).subscribe(new rx.Subscriber<List<Contact>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<Contact> contacts) {
                    mView.renderSubUsers(contacts);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getCompanyById(final String companyId) {
        try {
            // zip waits for both the company list and the card. Every company whose id matches
            // gets the card attached, and the last match is returned. If there is no match, the
            // result is null and the view is not told.
            Observable.zip(mCompanyViewData.getCompaniesFromNet(), mPassportViewData.getCompanyCard(companyId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                        @Override
                        public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                            Company finalCompany = null;
                            for (Company company : companies) {
                                if (company.companyId.equals(companyId)) {
                                    company.companyCard = companyCard;
                                    finalCompany = company;
                                }
                            }

                            return finalCompany;
                        }
                    }
            ).compose(RxUtil.<Company>common(mView)).compose(bindToDestroyEvent()).subscribe(new rx.Subscriber<Company>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Company company) {
                    if (company != null) {
                        mView.loadCurrentCompany(company);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
