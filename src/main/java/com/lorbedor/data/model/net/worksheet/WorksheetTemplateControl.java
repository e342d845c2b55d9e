/*
 * Models one worksheet form control as the server describes it: its layout, numeric type codes,
 * options, current value and a loosely typed advanced-settings object. From these it derives the
 * flags that decide how the control is shown, edited, validated, sorted and filtered. Many getters
 * parse JSON strings held in mWorkSheetRowAdvanceSetting with Gson on each call and fall back to
 * defaults on failure, while the parse* methods cache results in transient fields, some guarded by
 * once-only flags. parseFiledPermission decodes the permission strings, and display rules live in
 * four keyed maps that getShowOrHide, getEditOrRead and getRrquiredOrNot fold into single answers.
 * Instances are copied with clone() and moved through Parcel, where writeToParcel and both readers
 * must keep the same field order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements Parcelable through writeToParcel, the Parcel constructor and CREATOR, Cloneable
 * through clone(), and Comparable through compareTo, which orders controls by mRow then mCol and
 * moves system fields and controls without an id to the end.
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable ,Comparable<WorksheetTemplateControl>{


    /**
     * Object.clone() already copies every field shallowly, and the assignments that follow repeat
     * that. The copies that actually differ are these: mOptions gets a new list of cloned options,
     * the advanced setting is cloned, and mSunRows and the four rule maps get container copies of
     * their own. relevanceList, controlBeans and the remaining references stay shared with the
     * original.
     */
    @Override
    public WorksheetTemplateControl clone() {
        WorksheetTemplateControl o = null;
        try {
            o = (WorksheetTemplateControl)super.clone();
            o.mControlId = mControlId;
            o.mControlName = mControlName;
            o.mIsFilter = mIsFilter;
            o.mType = mType;
            o.mRow = mRow;
            o.mAttribute = mAttribute;
            o.mCol = mCol;
            o.mHint = mHint;
            o.mDefault = mDefault;
            o.mDefault2 = mDefault2;
            o.mValidate = mValidate;
            o.mDot = mDot;
            o.mUnit = mUnit;
            o.mEnumDefault = mEnumDefault;
            o.mEnumDefault2 = mEnumDefault2;
            o.mDataSource = mDataSource;
            o.mPrintHide = mPrintHide;
            o.mRequired = mRequired;
            o.mTempId = mTempId;
            o.mFormId = mFormId;
            o.mInnerRow = mInnerRow;
            o.mNeedEvaluate = mNeedEvaluate;
            o.mDisplay = mDisplay;
            o.mHalf = mHalf;
            // A null option list stays null in the copy; otherwise each element is replaced by its
            // own clone() result rather than shared with the source list.
            if (mOptions != null) {
                o.mOptions = new ArrayList<>();
                for (TaskProjectOption projectOption : mOptions) {
                    o.mOptions.add(projectOption.clone());
                }
            } else {
                o.mOptions = null;
            }
            o.value = value;
            o.cityId = cityId;
            o.isNewControl = isNewControl;
            o.selectedCount = selectedCount;
            o.mIsSelected = mIsSelected;
            o.mIsAsc = mIsAsc;
            o.mSortValue = mSortValue;
            o.mShowErrorInput = mShowErrorInput;
            o.mShowMustInputError = mShowMustInputError;
            o.mIsChanged = mIsChanged;
            o.filedPermissionAdd = filedPermissionAdd;
            o.relevanceList = relevanceList;
            o.mCanEditable = mCanEditable;
            o.isReverseRelevanceFiled = isReverseRelevanceFiled;
            // The advanced setting is cloned when present, so the copy does not hold the same
            // settings object as the original.
            o.mWorkSheetRowAdvanceSetting = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.clone() : null;
            // ArrayList.clone gives the copy its own list of SunRowData, but the SunRowData
            // elements themselves are the same objects as in the original.
            o.mSunRows = (ArrayList<SunRowData>)mSunRows.clone();
            o.controlBeans = controlBeans;
            o.mFileUploadCompleteNum = mFileUploadCompleteNum;

            o.ruleFieldPermission = ruleFieldPermission;
            o.isViewHideControl = isViewHideControl;
            // LinkedHashMap.clone copies the rule entries, so rules later added to or cleared from
            // the copy leave the original's maps unchanged. The Boolean and String values are
            // immutable, so this shallow copy behaves like a full one.
            o.mEditOrReadHasMap = (LinkedHashMap<String, Boolean>) mEditOrReadHasMap.clone();
            o.mShowOrHideHasMap = (LinkedHashMap<String, Boolean>) mShowOrHideHasMap.clone();
            o.mRequiredOrNotHasMap = (LinkedHashMap<String, Boolean>) mRequiredOrNotHasMap.clone();
            o.mShowErrMsgHasMap = (LinkedHashMap<String, String>) mShowErrMsgHasMap.clone();
        } catch (Exception e) {
            L.e(e);
            return null;
        }
        return o;
    }

    public boolean isMaskDecrtypt() {
        return isMaskDecrtypt;
    }

    public void setMaskDecrtypt(boolean maskDecrtypt) {
        isMaskDecrtypt = maskDecrtypt;
    }

    /**
     * Integer codes returned by getFilterRuleTypeByType. SOURCE retention means the annotation is
     * discarded at compile time and only the int constants remain in use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface WorkSheetFilterRuleType{
        int TEXT = 1;
        int NUMBER = 2;
        int OPTION = 3;
        int BOOLEAN = 4;
        int DATE = 5;
        int RelevanceRow = 6;
        int RelevanceMutipleLevel = 7;
        int SunRelevanceRow = 8;
    }

    /**
     * Values of mEnumDefault checked by setRelevanceRow and isMultipleRelevance. With Multiple,
     * setRelevanceRow reads the stored value as a count rather than as a JSON array.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface RelevanceEnumdefault{
        int Single = 1;
        int Multiple = 2;
    }

    /**
     * Candidate values for mEnumDefault2. canOcr excludes the same two numbers, 10 and 11, for
     * type 29, written there as literals.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface RelevanceRowEnumDefault2{
        int All_CAN = 0;
        int NOT_ADD = 1;
        int NOT_RELEVANCE_EXIST = 10;
        int ALL_NOT = 11;
    }

    /**
     * Values of mAttribute. canDelete refuses types 1 and 2 when mAttribute equals TITLE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface Attribute{
        int TITLE = 1;
        int NORMAL = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public  @interface DateTimeShowFormat{
        int ISO = 0;
        int CN = 1;
        int US = 2;
        int EU = 3;
    }

    /**
     * parseSeekBarSetting's fallback colour data sets its type to 1, the value named Default here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface ProgressBarColorType{
        int Default = 1;
        int
                Custom = 2;
    }


    @Retention(RetentionPolicy.SOURCE)
    public  @interface APIBtnStatus{
        int Default = 0;
        int Loading = 1;
        int Finished = 2;

    }

    @Retention(RetentionPolicy.SOURCE)
    public  @interface LocationEnumDefault{
        int NotSet = 0;
        int CurrentLocation = 1;
        int CustomLocation = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public  @interface LocationDefault2{
        int NotLimit = 0;
        int CurrentLocation = 1;
    }

    /**
     * needFilterUserSelect requires mEnumDefault2 to equal FILTER and also needs a non-empty
     * mUserRange in the advanced setting.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface UserSelectEnumDefault2{
        int NO_FILTER = 0;
        int FILTER = 1;
    }

    /**
     * Values of mEnumDefault for type 2. isTrueSingleTextArea tests for TrueSingle, and
     * canMaskType relies on that test.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface TextAreaEnumDefault{
        int Single = 0;
        int MultipleLine = 1;
        int TrueSingle = 2;
    }

    /**
     * canSelectInternationalNumber accepts type 3 when mEnumDefault is DefaultSelectAll or
     * InternationalNumber, so the value 1 named ChinaNumber is the one that blocks it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface PhoneNumberEnumdefault{
        int DefaultSelectAll = 0;
        int ChinaNumber = 1;
        int InternationalNumber = 2;//国际号码
    }

    @Retention(RetentionPolicy.SOURCE)
    public  @interface OCRControlEnumDefault{
        int TextOcr = 1;
        int IDCardOcr = 2;
        int InvoiceOcr = 3;//发票类型Ocr
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GatherType {
        int cavg = 1;//平均值
        int cmax = 2;//最大值
        int cmin = 3;//最小值
        int cproduct = 4;//乘积
        int csum = 5;//求和
        int ccounta = 6;//非空值
        int cabs = 7;//绝对值
        int cint = 8;//取整
        int cmod = 9;//除余
        int cround = 10;//四舍五入
        int croundup = 11;//向上取整
        int crounddown = 12;
        int ccounty = 13;
        int ccountn = 14;
    }

    /**
     * Advanced-setting flags are stored as strings. Each of these three getters is true only for
     * the exact text "1", so a missing setting, null, "0" or "true" all read as false.
     */
    public boolean isAPIQuickSearch() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.clicksearch);
    }

    public boolean isApiSearchFirst() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.searchfirst);
    }

    public boolean isVerticalDirection() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.direction);
    }

    /**
     * Returns "" only when there is no advanced setting at all; otherwise otherhint is passed
     * through as stored.
     */
    public String getOtherInfoHint() {
        return mWorkSheetRowAdvanceSetting != null ?mWorkSheetRowAdvanceSetting.otherhint:"";
    }

    /**
     * Masking is allowed for the single-line variant of type 2 (isTrueSingleTextArea) and for
     * types 3, 5, 6, 7 and 8. All comparisons go through getType(), so a type-30 or type-103
     * control is judged by its resolved type.
     */
    public boolean canMaskType() {

        return isTrueSingleTextArea()
                ||getType() == 6
                ||getType() == 8
                ||getType() == 3
                ||getType() == 5
                || getType() == 7;
    }
    /**
     * Uses getType(), so a type-30 control whose source type is 29 also qualifies, provided its
     * own mEnumDefault is 1.
     */
    public boolean isSingleRelevanceRow(){
        return getType() == 29 && mEnumDefault == 1;
    }

    /**
     * True for type 37 only when mEnumDefault2 holds 15, 16 or 46. These are the same numbers that
     * isDateControl, isDateTimeControl and isTimeControl test on getType().
     */
    public boolean isSummaryDateOrTime(){
        if(getType() == 37){
            switch (mEnumDefault2){
                case 15:
                case 16:
                case 46:
                    return true;
            }
        }
        return false;
    }

    /**
     * Both flags are plain parcelled booleans. parseFiledPermission's case 4 uses this result to
     * decide whether the edit bit is decoded as well as the view bit.
     */
    public boolean isNewNotifyHasPermission() {
        return isNewConfig && isPermission;
    }

    public boolean isHideTitle() {
        return mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.hidetitle)
                && "1".equals(mWorkSheetRowAdvanceSetting.hidetitle);
    }
    public boolean isOtherInfoRequired() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.otherrequired)
                && "1".equals(mWorkSheetRowAdvanceSetting.otherrequired);
    }
    public String getMaskType() {
        return mWorkSheetRowAdvanceSetting != null ?mWorkSheetRowAdvanceSetting.masktype:"";
    }

    /**
     * True only when the setting's isdecrypt text is exactly "1". This is separate from the
     * transient isMaskDecrtypt flag, which only setMaskDecrtypt changes.
     */
    public boolean mHasPermissionDecryptMask() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.isdecrypt)
                && "1".equals(mWorkSheetRowAdvanceSetting.isdecrypt);
    }

    /**
     * A blank or missing maskbegin yields 0, and a non-numeric value is caught and also yields 0.
     * For example "3" gives 3 and "x" gives 0. getMaskFrontChar passes this number to getMaskChar
     * as the position selector.
     */
    public int getMaskBegin() {
        String maskbegin = mWorkSheetRowAdvanceSetting != null?mWorkSheetRowAdvanceSetting.maskbegin:"";
        maskbegin = StringUtil.isBlank(maskbegin) ?"":maskbegin;
        int result = 0;
        if(!StringUtil.isBlank(maskbegin)){
            try {
                result = Integer.parseInt(maskbegin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Pairs the maskbegin position with the mdchar text; getMaskChar decides from the position
     * what type the result has.
     */
    public Object getMaskFrontChar() {
        int pos = getMaskBegin();
        String mdchar= mWorkSheetRowAdvanceSetting != null?mWorkSheetRowAdvanceSetting.mdchar:"";
        return getMaskChar(pos, mdchar);
    }

    /**
     * The end-side counterpart of getMaskFrontChar: maskend selects how the mechar text is
     * returned.
     */
    public Object getMaskAfterChar() {
        int pos = getMaskEnd();
        String mechar= mWorkSheetRowAdvanceSetting != null?mWorkSheetRowAdvanceSetting.mechar:"";
        return getMaskChar(pos, mechar);
    }
    public int getMaskEnd() {
        String maskend= mWorkSheetRowAdvanceSetting != null?mWorkSheetRowAdvanceSetting.maskend:"";
        maskend = StringUtil.isBlank(maskend) ?"":maskend;
        int result = 0;
        if(!StringUtil.isBlank(maskend)){
            try {
                result = Integer.parseInt(maskend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result type depends on pos. Position 1 returns the text parsed as an Integer, or "" if
     * it is not a number. Positions 2 and 3 return the text as a String. Any other position,
     * including the 0 that unset settings produce, returns "". Example: pos 1 with "4" gives
     * Integer 4, pos 1 with "*" gives "", pos 2 with "*" gives "*".
     */
    private Object getMaskChar(int pos, String mechar) {
        mechar = StringUtil.isBlank(mechar) ?"":mechar;
        Object defaultChar  = "";
        if(pos==1){
            try {
                defaultChar =  Integer.valueOf(mechar);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(pos ==2){
            defaultChar = mechar;
        }else if(pos ==3){
            defaultChar = mechar;
        }
        return defaultChar;
    }

    /**
     * Both this and getMaskLen return "" instead of null or whitespace-only text, so callers can
     * test the result with an emptiness check alone.
     */
    public String getMaskKid() {
        return mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.maskmid) ?mWorkSheetRowAdvanceSetting.maskmid:"";
    }

    public String getMaskLen() {
        return mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.masklen) ?mWorkSheetRowAdvanceSetting.masklen:"";
    }
    /**
     * The master masking switch: datamask must be exactly "1".
     */
    public boolean needMask() {
        return mWorkSheetRowAdvanceSetting != null && !StringUtil.isBlank(mWorkSheetRowAdvanceSetting.datamask) && "1".equals(mWorkSheetRowAdvanceSetting.datamask);
    }

    /**
     * Compares getUnit() with "6". Because getUnit returns a configured prefix or suffix in
     * preference to mUnit, the presence of either makes this false.
     */
    public boolean isTimeControlHourMinSecEnabled(){
        return getUnit().equals(String.valueOf(6));
    }

    /**
     * Only a type-16 control (by getType) consults showtype, where "6" turns this on.
     * isTimeControlHourMinSecEnabled reads the unit instead.
     */
    public boolean isDateTimeControlHourMinSecEnabled() {
        if(getType() == 16){
            return mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                    && mWorkSheetRowAdvanceSetting.showtype.equals(String.valueOf(6));
        }
        return false;
    }

    public boolean isAnalysisLink() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.analysislink) && "1".equals(mWorkSheetRowAdvanceSetting.analysislink);
    }

    public boolean canUseLastSign() {
        return mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.uselast)
                && "1".equals(mWorkSheetRowAdvanceSetting.uselast);
    }

    /**
     * Parses defaultfunc as a ControlDefaultFunc JSON object on every call. Malformed JSON is
     * caught and treated as having no default, and a parsed object counts only if its expression
     * is non-empty.
     */
    public boolean hasFunDefaultValue() {
        boolean result = false;
        if(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultfunc)){
            Gson gson = new Gson();
            try {
                ControlDefaultFunc data = gson.fromJson(mWorkSheetRowAdvanceSetting.defaultfunc, ControlDefaultFunc.class);
                result = data != null && !TextUtils.isEmpty(data.expression);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only checks that maxcount is present; getAttachmentMaxCount does the numeric parse.
     */
    public boolean isAttachmentHasMaxCount() {
        return mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.maxcount!=null &&!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.maxcount);
    }

    /**
     * An absent or non-numeric maxcount means no limit, reported as Integer.MAX_VALUE. For example
     * "9" gives 9, and "nine" gives Integer.MAX_VALUE.
     */
    public int getAttachmentMaxCount() {
        int maxCount = Integer.MAX_VALUE;
        if(isAttachmentHasMaxCount()){
            try {
                maxCount = Integer.parseInt(mWorkSheetRowAdvanceSetting.maxcount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxCount;
    }
    /**
     * 转换成百分制展示
     * @return
     */
    public boolean isPercentShow() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numshow) && "1".equals(mWorkSheetRowAdvanceSetting.numshow);
    }
    /**
     * 开启千分位
     * @return
     */
    public boolean isThousandShow() {
        // The default is inverted compared with the other flags: separators are on unless
        // thousandth is present and not "0". No setting, an empty value or "0" all give true,
        // while "1" gives false.
        return mWorkSheetRowAdvanceSetting ==null||(TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.thousandth)|| "0".equals(mWorkSheetRowAdvanceSetting.thousandth));
    }

    public boolean isAttachmentNeedCompress() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.compress) && "1".equals(mWorkSheetRowAdvanceSetting.compress);
    }

    /**
     * 允许外部门户用户选择
     * @return
     */
    public boolean isExternalUserSelect() {
        // Only a usertype of exactly "2" enables this; a missing setting or any other text gives
        // false.
        if(mWorkSheetRowAdvanceSetting != null  && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.usertype)){
            return mWorkSheetRowAdvanceSetting.usertype.equals("2");
        }
        return false;
    }

    /**
     * Three paths decide the result. With showtype "3", allowLink must be "1" or "true", and a
     * missing allowLink falls through to false. Otherwise, when the caller passes true, clicking
     * is allowed by default and only an explicit "0" disables it. In the remaining case allowLink
     * must again be "1" or "true". Example: showtype "2" with an empty allowLink gives true for a
     * caller passing true and false for one passing false.
     */
    public boolean canRelevanceClick(boolean privateAndVersionLow330) {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                && "3".equals(mWorkSheetRowAdvanceSetting.showtype)) {
            if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink)) {
                return "1".equals(mWorkSheetRowAdvanceSetting.allowLink)
                        || "true".equals(mWorkSheetRowAdvanceSetting.allowLink);
            }
        } else {
            if (privateAndVersionLow330) {// 私有化，老版
                return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink)
                        || !"0".equals(mWorkSheetRowAdvanceSetting.allowLink);
            } else {
                if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink)) {
                    return "1".equals(mWorkSheetRowAdvanceSetting.allowLink)
                            || "true".equals(mWorkSheetRowAdvanceSetting.allowLink);
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Time controls (type 46) take their number straight from getUnit(). Other controls use
     * showtype, and when it is empty fall back by type: 3 for date controls, 1 for date-time
     * controls, and mUnit for type 38 with mEnumDefault 2. Anything still unparseable, such as an
     * empty showtype on another type, ends as 1.
     */
    public int getTimeControlShowType(){
        if(isTimeControl()){
            return getTimeControlUnit();
        }

        String showType = mWorkSheetRowAdvanceSetting != null?mWorkSheetRowAdvanceSetting.showtype:"";
        if(TextUtils.isEmpty(showType)){
            if(isDateControl()){
                showType = String.valueOf(3);
            }else if(isDateTimeControl()){
                showType = String.valueOf(1);
            }else if(getType() == 38 && mEnumDefault == 2){
                showType = mUnit;
            }
        }
        int type = 1;
        try {
            type = Integer.parseInt(showType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Parses getUnit() with no fallback, so a non-numeric unit reaches getTimeControlShowType's
     * caller as a NumberFormatException.
     */
    private int getTimeControlUnit(){
        Integer defaltValue = 1;
        defaltValue = Integer.valueOf(Integer.parseInt(getUnit()));

        return defaltValue;
    }

    /**
     * Treats waterMark as a JSON array of strings. The result is true only when it parses to at
     * least one element; "[]" or malformed text gives false.
     */
    public boolean hasWaterMark() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.waterMark)) {
            try {
                Type listtype = new TypeToken<List<String>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<String> list = gson.fromJson(mWorkSheetRowAdvanceSetting.waterMark, listtype);
                if (list != null && list.size() > 0) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Parses defaultfunc afresh on each call, without the null checks or exception handling of
     * hasFunDefaultValue. It therefore needs a non-null advanced setting and valid JSON, and a
     * true result from hasFunDefaultValue guarantees both.
     */
    public ControlDefaultFunc getDefaultFunc(){
        Gson gson = new Gson();
        return  gson.fromJson(mWorkSheetRowAdvanceSetting.defaultfunc, ControlDefaultFunc.class);
    }

    /**
     * Resets all rule-driven state: the rule permission string and the four rule maps. Afterwards
     * getShowOrHide returns true, getEditOrRead falls back to fieldPermission, and
     * getRrquiredOrNot and isRequiredResult return mRequired. mRuleRequired itself is not reset,
     * but isRequiredResult ignores it while the required map is empty.
     */
    public void clearRuleMap(){
        ruleFieldPermission = "";
        if(mShowOrHideHasMap != null && mShowOrHideHasMap.size() > 0){
            mShowOrHideHasMap.clear();
        }
        if(mEditOrReadHasMap != null && mEditOrReadHasMap.size() > 0){
            mEditOrReadHasMap.clear();
        }
        if(mRequiredOrNotHasMap != null && mRequiredOrNotHasMap.size() > 0){
            mRequiredOrNotHasMap.clear();
        }

        if(mShowErrMsgHasMap != null && mShowErrMsgHasMap.size() > 0){
            mShowErrMsgHasMap.clear();
        }

    }

    /**
     * With required rules present, this returns mRuleRequired, which only getRrquiredOrNot
     * assigns. The answer therefore reflects the last getRrquiredOrNot call, not the current map
     * contents.
     */
    public boolean isRequiredResult() {
        if(mRequiredOrNotHasMap == null || mRequiredOrNotHasMap.isEmpty()){
            return mRequired;
        }else{
            return mRuleRequired;
        }
    }

    /**
     * For a type-30 control the control's own setting is skipped and only mSourceControl's prefix
     * counts. For other types the own prefix is tried first and the source control's prefix is a
     * second chance.
     */
    public boolean isHavePrefix() {
        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.prefix)) {
            return true;
        } else {
            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same two-source lookup as isHavePrefix, applied to the suffix.
     */
    public boolean isHaveSuffix() {
        if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {
            return true;
        } else {
            if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSunRowCanAdd() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }

    public boolean isSunRowCanDeelte() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance) && "1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance);
    }
    public boolean isSunRowEdit() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.mSunRowAllowEdit) && "1".equals(mWorkSheetRowAdvanceSetting.mSunRowAllowEdit);
    }
    public boolean isNullEero(){
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.nullzero) && "1".equals(mWorkSheetRowAdvanceSetting.nullzero);
    }

    /**
     * Resolution order: a prefix wins, then a suffix, each taken from the control's own setting
     * or, for type 30 or when the own setting is missing, from mSourceControl. Failing both, the
     * result is mUnit, or "" if that is empty. Type 38 with mEnumDefault 1 or 3 is handled
     * separately below.
     */
    public String getUnit() {
        if (isHavePrefix()) {
            // Reached only because isHavePrefix found a prefix in one of the two sources. For a
            // type-30 control, or one with no setting of its own, the prefix comes from
            // mSourceControl.
            return (isOtherRowFiled() || mWorkSheetRowAdvanceSetting == null ? (mSourceControl == null ? "" : mSourceControl.mWorkSheetRowAdvanceSetting.prefix) : mWorkSheetRowAdvanceSetting.prefix);
        } else if (isHaveSuffix()) {
            if (!isOtherRowFiled() && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)) {
                return mWorkSheetRowAdvanceSetting.suffix;
            } else {
                if (mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)) {
                    return mSourceControl.mWorkSheetRowAdvanceSetting.suffix;
                }
            }
        }

        // For type 38 with mEnumDefault 1 or 3: mUnit "2" returns "". mUnit "5" repeats the prefix
        // and suffix checks and returns "" when neither applies. A non-numeric mUnit makes
        // parseInt throw; the exception is caught and mUnit itself is returned.
        try {
            if (getType() == 38) {
                switch (mEnumDefault) {
                    case 1:
                    case 3:
                        Integer type = Integer.parseInt(mUnit);
                        if (type == 1 || type == 2) {
                            return "";
                        } else {
                            if (isHavePrefix()) {
                                return (isOtherRowFiled() || mWorkSheetRowAdvanceSetting == null ? (mSourceControl == null ? "" : mSourceControl.mWorkSheetRowAdvanceSetting.prefix) : mWorkSheetRowAdvanceSetting.prefix);
                            } else if (isHaveSuffix()) {
                                if(!isOtherRowFiled()){
                                    if(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix)){
                                        return mWorkSheetRowAdvanceSetting.suffix;
                                    }else if(!TextUtils.isEmpty(mUnit)){
                                        return "";
                                    }
                                }else{
                                    if(mSourceControl != null && mSourceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mSourceControl.mWorkSheetRowAdvanceSetting.suffix)){
                                        return mSourceControl.mWorkSheetRowAdvanceSetting.suffix;
                                    }else if(mSourceControl != null && !TextUtils.isEmpty(mSourceControl.mUnit)){
                                        return "";
                                    }
                                }
                            } else {
                                return "";
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(mUnit) ?mUnit :"";
    }

    /**
     * Permission strings are read position by position: a '1' at index 0, 1 or 2 sets
     * filedPermissionView, filedPermissionEdit or filedPermissionAdd respectively. A non-empty
     * ruleFieldPermission replaces fieldPermission, and sheetDetailType selects which strings must
     * agree. Example: type 2 with controlPermissions "111" and fieldPermission "101" gives edit
     * false, view true and add true, and sets mCanEditable to false.
     */
    public void parseFiledPermission(int sheetDetailType) {
        // The "111" defaults are written back into the fields, so later readers such as
        // getEditOrRead also see them.
        if (TextUtils.isEmpty(controlPermissions)) {
            controlPermissions = "111";
        }
        if (TextUtils.isEmpty(fieldPermission)) {
            fieldPermission = "111";
        }
        //规则权限
        String tempPremission = !TextUtils.isEmpty(ruleFieldPermission) ? ruleFieldPermission : fieldPermission;
        switch (sheetDetailType) {
            // In case 4 the field permission is ignored unless isNewNotifyHasPermission() holds.
            // Without it, only view is decoded, from controlPermissions and either the rule string
            // or "111". With it, fieldPermission replaces the rule string and edit is decoded as
            // well.
            case 4:
                tempPremission = !TextUtils.isEmpty(ruleFieldPermission) ? ruleFieldPermission : "111";
                if (controlPermissions.length() > 0) {
                    if (isNewNotifyHasPermission()) {
                        tempPremission = fieldPermission;
                        filedPermissionView = ('1' == controlPermissions.charAt(0)) && ('1' == tempPremission.charAt(0));
                        if (controlPermissions.length() > 1 && tempPremission.length() > 1) {
                            filedPermissionEdit = ('1' == controlPermissions.charAt(1)) && ('1' == tempPremission.charAt(1));
                            mCanEditable = filedPermissionEdit;
                        }
                    } else {
                        filedPermissionView = ('1' == controlPermissions.charAt(0)) && ('1' == tempPremission.charAt(0));
                    }
                }
                break;
            case 2:
            case 6:
                if (controlPermissions.length() > 1 && tempPremission.length() > 1) {
                    filedPermissionEdit = ('1' == controlPermissions.charAt(1)) && ('1' == tempPremission.charAt(1));
                }
                if (controlPermissions.length() > 0 && tempPremission.length() > 0) {
                    filedPermissionView = ('1' == controlPermissions.charAt(0)) && ('1' == tempPremission.charAt(0));
                }
                mCanEditable = filedPermissionEdit;
                break;
            // Cases 1, 5 and 7 take edit from the field or rule string alone; here
            // controlPermissions only gates by its length. View also ignores controlPermissions
            // for cases 1 and 7, but case 5 requires both strings to allow it.
            case 1:
            case 5:
            case 7:
                if (controlPermissions.length() > 1) {
                    filedPermissionEdit = '1' == tempPremission.charAt(1);
                }
                if (sheetDetailType == 1 || sheetDetailType == 7) {
                    if (controlPermissions.length() > 0 && tempPremission.length() > 0) {
                        filedPermissionView = '1' == tempPremission.charAt(0);
                    }
                } else if (sheetDetailType == 5) {
                    if (controlPermissions.length() > 0) {
                        filedPermissionView = ('1' == controlPermissions.charAt(0)) && ('1' == tempPremission.charAt(0));
                    }
                }
                mCanEditable = filedPermissionEdit;
                break;
            // Other sheetDetailType values decode neither view nor edit, so earlier values remain,
            // including view's default of true. The add bit and the reverse-relevance lock below
            // still apply.
            default:
                break;
        }
        // For every sheetDetailType, add requires both strings to have a '1' at index 2.
        if (controlPermissions.length() > 2 && tempPremission.length() > 2) {
            filedPermissionAdd = ('1' == controlPermissions.charAt(2)) && ('1' == tempPremission.charAt(2));
        }
        // Runs last so that it overrides any edit result computed above.
        if (isReverseRelevanceFiled) { //反向关联的字段不可编辑
            mCanEditable = false;
        }
    }

    /**
     * strDefault is read as a string of '0'/'1' flags; positions beyond its length leave the
     * matching field unchanged. Example: "101" sets validateRelate and onlyQrCodeRelate to true
     * and photoDisabledRelte to false.
     */
    public void parseRelateRowStrDefault() {
        if (!TextUtils.isEmpty(strDefault)) {
            if (strDefault.length() > 0) {
                validateRelate = ('1' == strDefault.charAt(0));
            }
            if (strDefault.length() > 1) {
                photoDisabledRelte = ('1' == strDefault.charAt(1));
            }
            if (strDefault.length() > 2) {
                onlyQrCodeRelate = ('1' == strDefault.charAt(2));
            }
        }
    }

    /**
     * Same flag scheme with two positions: index 0 sets attachmentPhotoDisabled and index 1 sets
     * attachmentOnlyMobile. For example "01" sets only attachmentOnlyMobile to true.
     */
    public void parseAttachmentStrDefault() {
        if (!TextUtils.isEmpty(strDefault)) {
            if (strDefault.length() > 0) {
                attachmentPhotoDisabled = ('1' == strDefault.charAt(0));
            }
            if (strDefault.length() > 1) {
                attachmentOnlyMobile = ('1' == strDefault.charAt(1));
            }
        }
    }

    /**
     * First runs the advanced setting's own parse, then sets mTextOpenScanInput from whether
     * scantype is non-empty. The two text flags are read only when strDefault is exactly two
     * characters long, so "1" or "101" leave textScanPhotoDisabled and textOnlyScan unchanged.
     */
    public void parseTextStrDefault(){
        if(mWorkSheetRowAdvanceSetting != null){
            mWorkSheetRowAdvanceSetting.parse();
        }
        mTextOpenScanInput = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.scantype);
        if (!TextUtils.isEmpty(strDefault)) {
            if(strDefault.length() == 2){
                if (strDefault.length() > 0) {
                    textScanPhotoDisabled = ('1' == strDefault.charAt(0));
                }
                if (strDefault.length() > 1) {
                    textOnlyScan = ('1' == strDefault.charAt(1));
                }
            }
        }
    }

    /**
     * 判断关联记录控件是否只是展示
     * @return
     */
    public boolean isRelevanceFiledOnlyShow() {
        // Compares the whole strDefault with "10", unlike the per-character parse* methods. "101"
        // is therefore false here, even though parseRelateRowStrDefault reads its first two
        // characters as the same flags.
        return  !TextUtils.isEmpty(strDefault) && "10".equals(strDefault);
    }

    @Override
    public String toString() {
        return "TemplateControl{mControlId='" + mControlId + "', mControlName='" + mControlName + "', mIsFilter="
                + mIsFilter + ", mNodeType=" + mType + ", mRow=" + mRow + ", mCol=" + mCol + ", mHint='" + mHint
                + "', mDefault='" + mDefault + "', mDefault2='" + mDefault2 + "', mValidate=" + mValidate + ", mDot="
                + mDot + ", mUnit='" + mUnit + "', mEnumDefault=" + mEnumDefault + ", mEnumDefault2=" + mEnumDefault2
                + ", mDataSource='" + mDataSource + "', mPrintHide=" + mPrintHide + ", mRequired=" + mRequired
                + ", mTempId=" + mTempId + ", mFormId='" + mFormId + "', mInnerRow=" + mInnerRow + ", mNeedEvaluate="
                + mNeedEvaluate + ", mDisplay=" + mDisplay + ", mHalf=" + mHalf + "}";
    }

    /**
     * A type-30 control defers to its mSourceControlType, except when isRelevanceFiledOnlyShow
     * holds.
     */
    public boolean canSort() {
        return canSort(mType) || (mType == 30 && !isRelevanceFiledOnlyShow() && canSort(mSourceControlType));
    }

    public boolean canNewFilter() {
        return canNewFilter(mType);
    }

    /**
     * Works as a denylist, so any type code not listed passes. Type 30 is excluded only when
     * isRelevanceFiledOnlyShow holds.
     */
    public boolean canNewFilter(int type) {
        return type != 18 && type != 17 && type != 22 && type != 37 && type != 41 && type != 43 && type != 45
                && type != 47 && (type != 30 || !isRelevanceFiledOnlyShow()) && type != 49;
    }

    /**
     * Reads mType directly, without the type-30 or type-103 resolution that getType applies.
     */
    public boolean canNotShow() {
        return mType == 10010 || mType == 22 || mType == 43 || mType == 45 || mType == 47 || mType == 49;
    }

    public boolean isOpenLocationDefault() {
        return !TextUtils.isEmpty(mDefault) && mDefault.equals("1");
    }

    public boolean isCreateTimeControl() {
        return "ctime".equals(mControlId);
    }

    public boolean isUpdateTimeControl() {
        return "utime".equals(mControlId);
    }

    /**
     * These three compare getType(), so type-30 and type-103 controls are classified by their
     * resolved type.
     */
    public boolean isDateTimeControl() {
        return getType() == 16;
    }

    public boolean isDateControl() {
        return getType() == 15;
    }

    public boolean isTimeControl() {
        return getType() == 46;
    }

    public boolean hasRelevanceSearchFiled() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.searchcontrol);
    }

    /**
     * Returns 2 only for a searchtype of "1"; any other value, or no setting at all, gives 1.
     */
    public int getSearchRelevanceFilterType() {
        if (mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.searchtype)) {
            return 2;
        }
        return 1;
    }

    /**
     * Sorts mOptions in place, so later readers of the control see the new order. It then builds
     * one group entry for each non-deleted option that passes the keyword and appointed-key
     * filters. Example: indexes 3, 1, 2 with isAsc true give the order 1, 2, 3; with isAsc false
     * they give 3, 2, 1.
     */
    public ArrayList<WorkSheetNavGroupShowName> generateOptionGroupNames(final boolean isAsc, String keyWorkds,
            WorkSheetView workSheetView) {
        ArrayList<WorkSheetNavGroupShowName> result = new ArrayList<>();
        if (mOptions != null) {
            Collections.sort(mOptions, new Comparator<TaskProjectOption>() {
                @Override
                public int compare(TaskProjectOption o1, TaskProjectOption o2) {
                    if (o1.index == o2.index) {
                        return 0;
                    }
                    return isAsc ? o1.index - o2.index : o2.index - o1.index;
                }
            });
            for (TaskProjectOption option : mOptions) {
                if (option.mIsDelete) {
                    continue;
                }
                WorkSheetNavGroupShowName groupName = new WorkSheetNavGroupShowName();
                groupName.mKey = option.key;
                groupName.name = option.value;
                groupName.value = option.key;
                // The option colour is copied only when mEnumDefault2 is 1; otherwise the group
                // entry keeps its default colour.
                if (mEnumDefault2 == 1) {
                    groupName.optionColor = option.color;
                }
                // An empty keyword keeps every option. Otherwise matching is a case-sensitive
                // substring test on the option's value.
                if (!TextUtils.isEmpty(keyWorkds) && !option.value.contains(keyWorkds)) {
                    continue;
                }
                // When the view restricts which items are shown, navFilters is parsed as a JSON
                // list of option keys, once per option. A non-empty list keeps only options whose
                // key it contains. An empty, null or absent list falls through and keeps the
                // option.
                if (workSheetView.isNavShowAppoint()) {
                    String navFilters = workSheetView.getNavFilters();
                    if (!TextUtils.isEmpty(navFilters)) {
                        Type listtype = new TypeToken<List<String>>() {
                        }.getType();
                        ArrayList<String> appointKeys = new Gson().fromJson(navFilters, listtype);
                        // 指定了显示项时只保留指定的选项
                        if (appointKeys != null && appointKeys.size() > 0) {
                            if (appointKeys.contains(groupName.mKey)) {
                                result.add(groupName);
                            }
                            continue;
                        }
                    }
                }
                result.add(groupName);
            }
        }
        return result;
    }

    /**
     * batchcids must parse as a non-empty JSON string array; malformed JSON is caught and gives
     * false.
     */
    public boolean hasSunRowBatchid() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.batchcids)) {
            try {
                Type listtype = new TypeToken<List<String>>() {
                }.getType();
                ArrayList<String> list = new Gson().fromJson(mWorkSheetRowAdvanceSetting.batchcids, listtype);
                return list != null && list.size() > 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Reads the same allowLink key as canRelevanceClick but accepts only "1", not "true".
     */
    public boolean isEmbedCanOpenOut() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowLink)
                && "1".equals(mWorkSheetRowAdvanceSetting.allowLink);
    }

    /**
     * Runs at most once per instance, and only for type 28 with mEnumDefault 1 and a setting
     * present. The flag set at the end stops re-parsing, so later changes to the advanced setting
     * are not picked up. A missing or non-numeric max becomes 10.
     */
    public void parseSeekBarSetting() {
        if (getType() == 28 && mEnumDefault == 1 && mWorkSheetRowAdvanceSetting != null && !mIsSeekBarSeetingParse) {
            try {
                mMaxProgress = Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                mMaxProgress = 10;
            }
            mProgressIconUrl = mWorkSheetRowAdvanceSetting.itemicon;
            mShowProgressValue = !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showvalue)
                    && "1".equals(mWorkSheetRowAdvanceSetting.showvalue);
            Gson gson = new Gson();
            try {
                // Gson returns null for a null JSON string, so both a missing itemcolor and a
                // parse failure end with the default: type 1, a fixed colour and an empty colour
                // list.
                mProgressColorItemData = gson.fromJson(mWorkSheetRowAdvanceSetting.itemcolor, CustomProgressItemColorData.class);
            } catch (Exception e) {
                // 解析失败时使用下面的默认颜色
            }
            if (mProgressColorItemData == null) {
                mProgressColorItemData = new CustomProgressItemColorData();
                mProgressColorItemData.type = 1;
                mProgressColorItemData.color = "#FED156";
                mProgressColorItemData.colors = new ArrayList<>();
            }
            try {
                // A missing itemnames makes Gson return null here, so mProgressItemValues can end
                // up null; only a thrown exception resets it to an empty list.
                mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames,
                        new TypeToken<List<CustomProgressItemKeyValue>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                mProgressItemValues = new ArrayList<>();
            }
            mIsSeekBarSeetingParse = true;
        }
    }

    /**
     * Runs once per instance. The flag is set even when no advanced setting exists, so a setting
     * attached later is never parsed. showtype "1" and "2" map to 1 and 2, and any other value
     * maps to 0. Items keyed "0" supply the negative text and items keyed "1" the positive text;
     * if a key repeats, the last item wins.
     */
    public void parseCheckBoxSetting() {
        if (!checkBoxSettingParsed) {
            if (mWorkSheetRowAdvanceSetting != null) {
                mCheckBoxShowType = 0;
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "1":
                            mCheckBoxShowType = 1;
                            break;
                        case "2":
                            mCheckBoxShowType = 2;
                            break;
                        default:
                            mCheckBoxShowType = 0;
                            break;
                    }
                }
                Gson gson = new Gson();
                try {
                    mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames,
                            new TypeToken<List<CustomProgressItemKeyValue>>() {
                            }.getType());
                } catch (Exception e) {
                    // 解析失败时保留原值
                }
                if (mProgressItemValues != null) {
                    for (CustomProgressItemKeyValue itemValue : mProgressItemValues) {
                        if ("0".equals(itemValue.key)) {
                            mNegitiveText = itemValue.value;
                        } else if ("1".equals(itemValue.key)) {
                            mPositiveText = itemValue.value;
                        }
                    }
                }
            }
            checkBoxSettingParsed = true;
        }
    }

    /**
     * Fills the range, item labels and colours, then works per type: number controls (type 6) get
     * the show type, step and decimal count, and option controls get mOptionShowType. max is
     * parsed as an int, so "100.5" or a missing value falls back to 100.0, while min is parsed as
     * a double with a fallback of 0.0.
     */
    public void parseNumberOrOptionProgressSetting() {
        if (mWorkSheetRowAdvanceSetting != null) {
            try {
                mMaxNumberProgress = Integer.parseInt(mWorkSheetRowAdvanceSetting.max);
            } catch (Exception e) {
                mMaxNumberProgress = 100.0;
            }
            try {
                mMinNumberProgress = Double.parseDouble(mWorkSheetRowAdvanceSetting.min);
            } catch (Exception e) {
                mMinNumberProgress = 0.0;
            }
            Gson gson = new Gson();
            try {
                mProgressItemValues = gson.fromJson(mWorkSheetRowAdvanceSetting.itemnames,
                        new TypeToken<List<CustomProgressItemKeyValue>>() {
                        }.getType());
            } catch (Exception e) {
                // 解析失败时保留原值
            }
            try {
                mProgressColorItemData = gson.fromJson(mWorkSheetRowAdvanceSetting.itemcolor, CustomProgressItemColorData.class);
            } catch (Exception e) {
                // 解析失败时保留原值
            }
            if (getType() == 6) {
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)
                        && "2".equals(mWorkSheetRowAdvanceSetting.showtype)) {
                    mNumberShowType = 2;
                } else {
                    mNumberShowType = 0;
                }
                try {
                    mProgressBuchang = Double.parseDouble(mWorkSheetRowAdvanceSetting.numinterval);
                } catch (Exception e) {
                    // 解析失败时保留原值
                }
                boolean percentShow = isPercentShow();
                // In progress mode the decimal count follows the number of digits after the point
                // in the step. "0.25" gives 2; with percent display two digits are dropped, so
                // "0.25" gives 0 and "0.125" gives 1. Outside progress mode mDot keeps the value
                // it already had.
                try {
                    if (mNumberShowType == 2) {
                        // 小数位数跟随步长的小数位数
                        if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.numinterval)) {
                            if (!mWorkSheetRowAdvanceSetting.numinterval.contains(".")) {
                                mDot = 0;
                            } else {
                                mDot = mWorkSheetRowAdvanceSetting.numinterval.split("\\.")[1].length();
                                if (percentShow) {
                                    mDot = mDot - 2;
                                }
                            }
                        } else {
                            mDot = 0;
                        }
                    }
                } catch (Exception e) {
                    // 解析失败时保留原值
                }
                // Clamps the result of the percent adjustment: "0.5" with percent display gives 1
                // − 2 = −1, which is stored as 0.
                if (mDot < 0) {
                    mDot = 0;
                }
                L.d(mControlName + " \u5c0f\u6570\u4f4d\u6570:" + mDot);
            } else if (isOptionControl()) {
                // Option controls accept showtype "0", "1" or "2". An unrecognised non-empty value
                // leaves mOptionShowType as it was, while an empty one resets it to 0.
                if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showtype)) {
                    switch (mWorkSheetRowAdvanceSetting.showtype) {
                        case "0":
                            mOptionShowType = 0;
                            break;
                        case "1":
                            mOptionShowType = 1;
                            break;
                        case "2":
                            mOptionShowType = 2;
                            break;
                        default:
                            break;
                    }
                } else {
                    mOptionShowType = 0;
                }
            }
            // showinput can only switch mShowInput on; a later call with showinput off does not
            // clear it.
            if (!TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.showinput)
                    && "1".equals(mWorkSheetRowAdvanceSetting.showinput)) {
                mShowInput = true;
            }
        }
    }

    /**
     * Parses lazily, once per instance, using its own flag separate from isOptionProgressShow's,
     * so calling both runs the shared parse twice. Controls that are not type 6 return false
     * without parsing.
     */
    public boolean isNumberProgressShow() {
        if (getType() != 6) {
            return false;
        }
        if (!mNumberProgressParsed) {
            parseNumberOrOptionProgressSetting();
            mNumberProgressParsed = true;
        }
        return mNumberShowType == 2;
    }

    /**
     * Does not check the control type, so for a control whose type is not one of the option types
     * it reports mOptionShowType as previously set.
     */
    public boolean isOptionProgressShow() {
        if (!mOptionProgressParsed) {
            parseNumberOrOptionProgressSetting();
            mOptionProgressParsed = true;
        }
        return mOptionShowType == 2;
    }

    /**
     * Parses the checkbox settings first. When no label was configured, it falls back to a
     * resource string chosen by mCheckBoxShowType. The fallback is stored in mPositiveText, so the
     * first call that fills it fixes the result for later calls. With show type 1 and
     * hasDefaultSwitchText false, nothing is stored, and the next call tries again.
     */
    public String getPositiveText(Context context, boolean hasDefaultSwitchText) {
        parseCheckBoxSetting();
        if (TextUtils.isEmpty(mPositiveText)) {
            switch (mCheckBoxShowType) {
                case 1:
                    if (hasDefaultSwitchText) {
                        mPositiveText = context.getString(R.string.checkbox_switch_open);
                    }
                    break;
                case 2:
                    mPositiveText = context.getString(R.string.checkbox_radio_open);
                    break;
                default:
                    mPositiveText = context.getString(R.string.checkbox_checked);
                    break;
            }
        }
        return mPositiveText;
    }

    /**
     * Mirror of getPositiveText for the negative label, with the same caching and the same
     * show-type-1 exception.
     */
    public String getNegitiveText(Context context, boolean hasDefaultSwitchText) {
        parseCheckBoxSetting();
        if (TextUtils.isEmpty(mNegitiveText)) {
            switch (mCheckBoxShowType) {
                case 1:
                    if (hasDefaultSwitchText) {
                        mNegitiveText = context.getString(R.string.checkbox_switch_close);
                    }
                    break;
                case 2:
                    mNegitiveText = context.getString(R.string.checkbox_radio_close);
                    break;
                default:
                    mNegitiveText = context.getString(R.string.checkbox_unchecked);
                    break;
            }
        }
        return mNegitiveText;
    }

    public boolean isRelevanceCanNotHandAdd() {
        return mWorkSheetRowAdvanceSetting != null && "1".equals(mWorkSheetRowAdvanceSetting.dismanual);
    }

    /**
     * Reads only the first character of strDefault; a '1' there gives true.
     */
    public boolean isAppLocationOrPoi() {
        return !TextUtils.isEmpty(strDefault) && '1' == strDefault.charAt(0);
    }

    public String getQrCodeErrorLevel() {
        return mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.faultrate : "";
    }

    /**
     * Combines the two checks below: showtype "5" or "4" gives true, and a missing setting gives
     * false.
     */
    public boolean isDateTimeControlYearOrYearMonthSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(5).equals(showType) || String.valueOf(4).equals(showType);
    }

    public boolean isDateTimeControlYearSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(5).equals(showType);
    }

    public boolean isDateTimeControlYearMonthSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(4).equals(showType);
    }

    public boolean isDateTimeControlYearMonthDayHourSelect() {
        String showType = mWorkSheetRowAdvanceSetting != null ? mWorkSheetRowAdvanceSetting.showtype : "";
        return String.valueOf(2).equals(showType);
    }

    /**
     * Transient fields are skipped by Gson by default and are not written in writeToParcel. After
     * deserialising or unparcelling they therefore start at their declared defaults, although
     * clone() copies their current values.
     */
    public transient int apiBtnStatus;
    public transient boolean cantCalculate;
    public transient boolean defaultFormated;
    public transient boolean formatChina;
    public transient boolean isHideControl;
    public transient boolean isSystemFiled;
    public transient boolean mOnlyRead;
    public transient boolean mShowRangeError;
    public transient boolean mShowRegexError;
    public transient boolean needRemove;
    public transient boolean ruleHide;
    public transient boolean showUnique;

    public transient boolean isNewControl = false;
    public transient String lastControlId;
    // 显示规则控件是否隐藏
    public transient boolean isHide;
    /**
     * Starts as an empty list. clone() gives the copy its own list with ArrayList.clone.
     */
    public transient ArrayList<SunRowData> mSunRows = new ArrayList<>();

    public transient double mFileUploadPercent;
    public transient boolean hasUploadFileError;
    public transient boolean uploading;
    /**
     * Not transient, and written to and read from the parcel, unlike the upload fields just above
     * it.
     */
    public int mFileUploadCompleteNum;

    public ArrayList<String> mRuleIds = new ArrayList<>();
    /**
     * Rule maps keyed by string. getShowOrHide requires every entry to be true, getEditOrRead
     * requires every entry in its map to be true, and getRrquiredOrNot needs any one entry to be
     * true. clearRuleMap empties all four, and clone() copies them.
     */
    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    public String ruleErrMsg = "";
    public List<WorkSheetControlRule> rules = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mBatchControls = new ArrayList<>();

    public transient int mTitleColor;
    public transient boolean mRelevanceLoaded;
    public String cityId;
    /**
     * The alternate names let Gson read this field under several JSON keys, such as "controlId",
     * "ControlId" or "mControlId"; Gson writes only the primary name. The random UUID default
     * gives a locally built control a distinct id until another one is assigned.
     */
    @SerializedName(value ="controlId",alternate = {"ControlId", "mControlId"})
    public String mControlId = UUID.randomUUID().toString();
    @SerializedName(value ="controlName",alternate = {"ControlName", "mControlName"})
    public String mControlName = "";
    @SerializedName(value ="type",alternate = {"Type", "mType"})
    public int mType;
    /**
     * getType() returns this in place of mType when mType is 103.
     */
    public int mOrginType;
    @SerializedName(value ="isFilter",alternate = {"IsFilter"})
    public boolean mIsFilter;
    @SerializedName(value ="row",alternate = {"Row"})
    public int mRow;
    @SerializedName(value ="col",alternate = {"Col"})
    public int mCol;
    @SerializedName(value ="attribute",alternate = {"Attribute"})
    public int mAttribute;
    @SerializedName(value ="hint",alternate = {"Hint", "mHint"})
    public String mHint = "";
    @SerializedName(value ="default",alternate = {"Default", "mDefault"})
    public String mDefault = "";
    @SerializedName(value ="default2",alternate = {"Default2", "mDefault2"})
    public String mDefault2 = "";
    @SerializedName(value ="validate",alternate = {"Validate"})
    public boolean mValidate;
    @SerializedName(value ="dot",alternate = {"Dot"})
    public int mDot;//小数位数
    @SerializedName(value ="unit",alternate = {"Unit"})
    public String mUnit = "";
    @SerializedName(value ="enumDefault",alternate = {"EnumDefault", "mEnumDefault"})
    public int mEnumDefault;
    @SerializedName(value ="enumDefault2",alternate = {"EnumDefault2", "mEnumDefault2"})
    public int mEnumDefault2;
    @SerializedName(value ="dataSource",alternate = {"DataSource", "mDataSource"})
    public String mDataSource;
    @SerializedName(value ="printHide",alternate = {"PrintHide", "mPrintHide"})
    public boolean mPrintHide;
    @SerializedName(value ="required",alternate = {"Required"})
    public boolean mRequired;
    @SerializedName(value ="tempId",alternate = {"TempId"})
    public int mTempId;
    @SerializedName(value ="formId",alternate = {"FormId"})
    public String mFormId = "";
    @SerializedName(value ="innerRow",alternate = {"InnerRow"})
    public int mInnerRow;
    @SerializedName(value ="needEvaluate",alternate = {"NeedEvaluate"})
    public boolean mNeedEvaluate = false;
    @SerializedName(value ="display",alternate = {"Display"})
    public boolean mDisplay;
    @SerializedName(value ="half",alternate = {"Half"})
    public boolean mHalf;
    @SerializedName(value ="options",alternate = {"Options"})
    public ArrayList<TaskProjectOption> mOptions;

    @SerializedName(value ="value",alternate = {"Value"})
    public String value = "";
    @SerializedName("coverCid")
    public String coverCid = "";

    /**
     * Defaults to "111", and parseFiledPermission restores "111" when it is empty; getEditOrRead
     * reads its second character. When the ruleFieldPermission field that follows is non-empty,
     * parseFiledPermission uses it instead of fieldPermission; clearRuleMap resets it to "".
     */
    @SerializedName("fieldPermission")
    public String fieldPermission = "111";
    //规则权限
    public String ruleFieldPermission = "";
    public transient boolean isViewHideControl;
    //过滤规则
    public transient ArrayList<WorkSheetFilterItem> dynmicFilterItems = new ArrayList<>();
    public transient ArrayList<WorkSheetFilterItem> ruleFilters = new ArrayList<>();
    /**
     * A string of per-character '0'/'1' flags, decoded by the parse*StrDefault methods and
     * compared as a whole by isRelevanceFiledOnlyShow.
     */
    @SerializedName("strDefault")
    public String strDefault;
    @SerializedName("disable")
    public boolean mDisable;
    @SerializedName("sourceControlId")
    public String mSourceContrilId;// 其他表字段显示时字段id
    @SerializedName("sourceTitleControlId")
    public String sourceTitleControlId;
    /**
     * getType, canSort, canFilter, canBeSetTitle and the sort and filter label methods use this
     * value whenever mType is 30.
     */
    @SerializedName("sourceControlType")
    public int mSourceControlType;// 其他表字段显示时其他表字段类型
    /**
     * Written and read with writeParcelable and readParcelable, so nested source controls go
     * through the same Parcel code recursively.
     */
    @SerializedName("sourceControl")
    public WorksheetTemplateControl mSourceControl;// 其他表字段显示时的来源控件
    public transient double mMinNumberProgress;//进度条/数值显示最小值
    public transient double mMaxNumberProgress;//进度条/数值显示最大值

    @SerializedName("relationControls")
    public ArrayList<WorksheetTemplateControl> relationControls = new ArrayList<>();
    @SerializedName("sourceEntityName")
    public String sourceEntityName;

    public transient WorkSheetDetail relevanceWorkSheetDetail;
    public transient WorkSheetDetail sunRelevanceDetail;
    /**
     * The only WorkSheetDetail reference here that is neither transient nor lost on unparcelling;
     * the others start from their defaults after a Parcel round trip.
     */
    public WorkSheetDetail relationSourceDetail;
    public boolean isReverseRelevanceFiled;
    public transient String oneToMoreControlName;
    public transient WorkSheetDetail divSourceWorkSheetDetail;
    public String divEmbledUrl;
    public boolean needRefreshDivReportShow;
    @SerializedName("noticeItem")
    public int noticeItem;

    @SerializedName("userPermission")
    public int userPermission;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("showControls")
    public ArrayList<String> showControls;
    /**
     * 当先控件的默认成员
     */
    @SerializedName("defaultMen")
    public ArrayList<String> mDefaultMen;
    /**
     * 控件唯一
     */
    @SerializedName("unique")
    public boolean isUnique;

    @SerializedName("titleName")
    public String titleName;
    /**
     * 控件扩展属性
     */
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;
    /**
     * Uses the same three-position '1'/'0' layout as fieldPermission, and parseFiledPermission
     * combines the two per sheetDetailType.
     */
    @SerializedName("controlPermissions")
    public String controlPermissions;

    /**
     * Transient; clone() assigns the same outer list to the copy.
     */
    public transient ArrayList<ArrayList<WorkSheetControlUploadBean>> controlBeans = new ArrayList<>();

    /**
     * Parcelled as a typed list, but clone() shares the same list between copies.
     */
    public ArrayList<WorkSheetRelevanceRowData> relevanceList;
    public ArrayList<WorkSheetRelevanceRowData> reverseRelevanceList;

    public transient boolean filedPermissionAdd;//新增权限
    public transient boolean filedPermissionEdit;//编辑权限
    /**
     * Defaults to true, so a control stays visible when parseFiledPermission is never called or
     * skips the view bit for its sheetDetailType.
     */
    public transient boolean filedPermissionView = true;//查看字段权限
    public boolean isSunRowAllOver;
    public boolean isNewConfig;

    public boolean isPermission;

    /**
     * Set by hasWorkSheetQuery when the parsed config has a non-empty sourceId; also written to
     * the parcel.
     */
    public WorkSheetControlQueryConfig mControlQueryConfig;
    @SerializedName("desc")
    public String mDesc;
    // 最大值
    public transient int mMaxProgress;

    // 进度条item
    public transient ArrayList<CustomProgressItemKeyValue> mProgressItemValues = new ArrayList<>();
    // 进度条步长
    public transient double mProgressBuchang;
    // 进度条是否展示value
    public transient boolean mShowProgressValue;
    // 进度条icon
    public transient String mProgressIconUrl;
    public transient int mNumberShowType;//2 为进度条模式
    public transient int mOptionShowType;//2 为进度条模式
    //颜色
    public transient CustomProgressItemColorData mProgressColorItemData;
    /**
     * Once-only flags for the lazy parsers. Being transient, they are reset in an unparcelled
     * instance, while clone() copies their current values.
     */
    private transient boolean mIsSeekBarSeetingParse;
    private transient boolean mNumberProgressParsed;
    private transient boolean mOptionProgressParsed;
    public WorksheetTemplateControl() {
        mTitleColor = Color.parseColor(getType() == 34?"#202020":"#9e9e9e");
        mRelevanceLoaded = true;
    }

    /**
     * Only mType comes from the argument; every other field takes its declared default, including
     * a fresh random control id.
     */
    public WorksheetTemplateControl(int type) {
        mTitleColor = Color.parseColor(getType() == 34?"#202020":"#9e9e9e");
        mRelevanceLoaded = true;
        this.mType = type;
    }

    /**
     * Maps mType, not getType(), to a resource label. Type 22 gets an empty name, and any unlisted
     * type gets the generic not-supported label.
     */
    public String getDefaultControlName(Context context) {
        switch (mType) {
            case 19:
            case 23:
            case 24:
                return context.getString(R.string.area);
            case 1:
            case 2:
                return context.getString(R.string.text_box);
            case 5:
                return context.getString(R.string.email2);
            case 3:
            case 4:
                return context.getString(R.string.register_phone_num);
            case 6:
                return context.getString(R.string.number_value);
            case 7:
                return context.getString(R.string.id_card);
            case 8:
                return context.getString(R.string.money);
            case 25:
                return context.getString(R.string.capital_amount);
            case 14:
                return context.getString(R.string.attachment);
            case 9:
                return context.getString(R.string.single_drop_menu);
            case 10:
                return context.getString(R.string.multi_box);
            case 40:
                return context.getString(R.string.location_filed);
            case 21:
                return context.getString(R.string.relevance_default_name);
            case 27:
                return context.getString(R.string.department_selection);
            case 11:
                return context.getString(R.string.single_drop_menu);
            case 15:
            case 16:
                return context.getString(R.string.time);
            case 17:
            case 18:
                return context.getString(R.string.time_range);
            case 26:
                return context.getString(R.string.staff_selection);
            case 10010:
                return context.getString(R.string.remark);
            case 22:
                return "";
            case 42:
                return context.getString(R.string.signature_filed);
            case 28:
                return context.getString(R.string.grade);
        }
        return context.getString(R.string.not_support_worksheet_filed);
    }

    /**
     * A non-empty mHint is used as the caption; otherwise the default resource string is returned.
     */
    public String getApiBtnName(Context v) {
        return !TextUtils.isEmpty(mHint)?mHint:v.getString(R.string.api_btn_default_name);
    }

    /**
     * Filterable when the control's own type, or for type 30 its source type, is 9, 10 or 11.
     */
    public boolean canFilter() {
        return canFilter(mType)||(mType == 30 && canFilter(mSourceControlType));
    }

    /**
     * Returns a pair of labels for the two sort directions, chosen by mType. Type 30 is not
     * resolved here, unlike in getSortStingBySortType. For types 29, 32, 37 and 38 the sub-codes
     * choose between the label families.
     */
    public String[] getSortSting(Context v) {
        switch (mType) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 34:
            case 25:
            case 26:
            case 28:
            case 31:
                return new String[]{v.getString(R.string.according_to_129), v.getString(R.string.according_to_921)};
            case 29:
            case 32:
                if (mEnumDefault == 1) {
                    return new String[]{v.getString(R.string.according_to_a2z2), v.getString(R.string.according_to_z2a)};
                }
                return new String[]{v.getString(R.string.according_to_129), v.getString(R.string.according_to_921)};
            case 36:
                return new String[]{v.getString(R.string.selected), v.getString(R.string.un_selected)};
            case 42:
                return new String[]{v.getString(R.string.signature_empty), v.getString(R.string.signature_no_empty)};
            case 37:
                if (mEnumDefault2 == 6) {
                    return new String[]{v.getString(R.string.according_to_129), v.getString(R.string.according_to_921)};
                } else if (mEnumDefault2 == 15 || mEnumDefault2 == 16) {
                    return new String[]{v.getString(R.string.oldest_front), v.getString(R.string.newest_front)};
                } else if (mEnumDefault == 1) {
                    return new String[]{v.getString(R.string.according_to_a2z2), v.getString(R.string.according_to_z2a)};
                } else {
                    return new String[]{v.getString(R.string.according_to_129), v.getString(R.string.according_to_921)};
                }
            case 46:
            case 15:
            case 16:
                return new String[]{v.getString(R.string.oldest_front), v.getString(R.string.newest_front)};
            case 38: //时间区间类型
                if (mEnumDefault == 1 || mEnumDefault == 3) {
                    return new String[]{v.getString(R.string.according_to_129),v.getString(R.string.according_to_921)};
                } else if (mEnumDefault == 2) {
                    return new String[]{v.getString(R.string.oldest_front), v.getString(R.string.newest_front)};
                }else{
                    return new String[]{v.getString(R.string.according_to_a2z2), v.getString(R.string.according_to_z2a)};
                }
            default:
                return new String[]{v.getString(R.string.according_to_a2z2), v.getString(R.string.according_to_z2a)};
        }
    }

    /**
     * Works like getSortSting over a smaller set of types. Type 36 uses the filter_ variants of
     * its labels, and for type 29 the choice depends on mEnumDefault.
     */
    public String[] getFilterSting(Context v) {
        switch (mType) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 31:
            case 34:
            case 25:
            case 26:
            case 28:
                return new String[]{v.getString(R.string.according_to_129), v.getString(R.string.according_to_921)};
            case 36:
                return new String[]{v.getString(R.string.filter_selected), v.getString(R.string.filter_un_selected)};
            case 42:
                return new String[]{v.getString(R.string.signature_empty), v.getString(R.string.signature_no_empty)};
            case 29:
                if (mEnumDefault == 1) {
                    return new String[]{v.getString(R.string.according_to_a2z2), v.getString(R.string.according_to_z2a)};
                } else {
                    return new String[]{v.getString(R.string.according_to_129), v.getString(R.string.according_to_921)};
                }
            case 15:
            case 16:
                return new String[]{v.getString(R.string.oldest_front), v.getString(R.string.newest_front)};
            default:
                return new String[]{v.getString(R.string.according_to_a2z2), v.getString(R.string.according_to_z2a)};
        }
    }

    /**
     * Returns a single label: sortType 1 gives the second label of the pair that getSortSting
     * shows for the same type, and any other value gives the first. Type 30 is resolved to its
     * source type first. Types 17 and 18 share the date labels here, although getSortSting does
     * not list them.
     */
    public String getSortStingBySortType(Context v, int sortType) {
        //他表字段按来源字段类型取排序方式
        int real_control_type = mType;
        if (mType == 30) {
            real_control_type = mSourceControlType;
        }
        switch (real_control_type) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 31:
            case 34:
            case 25:
            case 26:
            case 28:
                if (sortType == 1) {
                    return v.getString(R.string.according_to_921);
                } else {
                    return v.getString(R.string.according_to_129);
                }
            case 36:
                if (sortType == 1) {
                    return v.getString(R.string.un_selected);
                } else {
                    return v.getString(R.string.selected);
                }
            case 42:
                if (sortType == 1) {
                    return v.getString(R.string.signature_no_empty);
                } else {
                    return v.getString(R.string.signature_empty);
                }
            case 29:
                if (mEnumDefault == 1) {
                    //字母排序
                    if (sortType == 1) {
                        return v.getString(R.string.according_to_z2a);
                    } else {
                        return v.getString(R.string.according_to_a2z2);
                    }
                } else {
                    //数字排序
                    if (sortType == 1) {
                        return v.getString(R.string.according_to_921);
                    } else {
                        return v.getString(R.string.according_to_129);
                    }
                }
            case 15:
            case 16:
            case 17:
            case 18:
                if (sortType == 1) {
                    return v.getString(R.string.newest_front);
                } else {
                    return v.getString(R.string.oldest_front);
                }
            default:
                if (sortType == 1) {
                    return v.getString(R.string.according_to_z2a);
                } else {
                    return v.getString(R.string.according_to_a2z2);
                }
        }
    }

    /**
     * Types 15 to 18 default to 1, which getSortStingBySortType maps to the second label of their
     * date pair; every other type defaults to 2.
     */
    public int getDefaultSortType() {
        switch (mType) {
            case 15:
            case 16:
            case 17:
            case 18:
                return 1;
            default:
                return 2;
        }
    }

    public List<String> getOptionSelectIndexBinary() {
        return getOptionSelectIndexBinary(value);
    }

    /**
     * Expects value to be a JSON array of option keys. Malformed JSON is caught and yields an
     * empty list, and any key containing "other" is collapsed to the plain "other". Example:
     * ["k1","other_note"] becomes ["k1","other"].
     */
    public List<String> getOptionSelectIndexBinary(String value) {
        ArrayList<String> optionIndexes = new ArrayList<>();
        try {
            if(!TextUtils.isEmpty(value)){
                Type listtype = new TypeToken<List<String>>() {
                }.getType();
                Gson gson = new Gson();
                optionIndexes = gson.fromJson(value, listtype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> result  = new ArrayList<>();
        if(optionIndexes != null){
            for(String index : optionIndexes){
                if(index.contains("other")) {
                    index = "other";
                }
                result.add(index);
            }
        }
        return result;
    }

    /**
     * Two controls are equal when their ids and mType match; for type 26 their mEnumDefault must
     * match as well. Example: the same id and type 26 with enum defaults 0 and 1 are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        WorksheetTemplateControl worksheetTemplateControl = (WorksheetTemplateControl) obj;
        boolean result = worksheetTemplateControl.mControlId.equals(this.mControlId) && worksheetTemplateControl.mType == this.mType;
        if(mType == 9){
            result = mType == worksheetTemplateControl.mType && result;
        }else if(mType == 26){
            result =  mEnumDefault == worksheetTemplateControl.mEnumDefault && result;
        }else {
            result = worksheetTemplateControl.mControlId.equals(this.mControlId) && worksheetTemplateControl.mType == this.mType;
        }
        return result;
    }

    /**
     * Reads mType directly; the listed types return true.
     */
    public boolean canNotBatchChange() {
        return mType == 29 || mType == 21 || mType == 30 || mType == 32 || mType == 38
                || mType == 31 || mType == 10010
                || mType == 25 || mType == 14 || mType == 22
                || mType == 33 || mType == 37
        || mType == 40 || mType == 41 || mType == 42 || mType == 35;
    }

    public boolean isOtherRowFiled() {
        return mType == 30;
    }

    /**
     * An allowlist on mType. Types 1 and 2 are deletable only when mAttribute is not TITLE.
     */
    public boolean canDelete() {
        return mType == 36 || mType == 3 || mType == 4
                || mType == 5 || mType == 8
                || mType == 25 || mType == 6 || mType == 7
                || mType == 19 || mType == 23 || mType == 24
                || mType == 10 || mType == 9 || mType == 15
                || mType == 16 || mType == 17 || mType == 18
                || mType == 14 || mType == 26 || mType == 27
                || mType == 11 || mType == 21 || mType == 28
                || mType == 22 || mType == 10010 || mType == 33
                || ((mType == 2 || mType == 1) && mAttribute != Attribute.TITLE)
                || mType == 40 || mType == 42 || mType == 41
                || mType == 35;
    }

    public boolean isSupportFiled() {
        return isSupportFiled(getType());
    }

    /**
     * True for types 9, 11, 28 and 26, and for type 29 only when mEnumDefault is 1.
     */
    public boolean canBeStageFiled() {
        return mType == 9
                || mType == 11
                || mType == 28
                || (mType == 29 && mEnumDefault == 1)
                || mType == 26;
    }

    /**
     * Also requires the given worksheet id to equal mDataSource; a null mDataSource gives false.
     */
    public boolean canBeGradeViewFiled(String workSheetId) {
        return mType == 29 && mEnumDefault == 1 && workSheetId.equals(this.mDataSource);
    }

    /**
     * For every type except 29, an empty value counts as empty outright; type 29 goes to
     * setRelevanceRow even with an empty value. A non-empty value of a type outside the switch
     * always counts as filled, and parse errors in the helpers generally count as empty.
     */
    public boolean isEmpty() {
        if (mType != 29 && TextUtils.isEmpty(value)) {
            return true;
        }
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        switch (mType) {
            case 14:
                try {
                    return setAttachment(value, gson, parser);
                } catch (Exception e) {
                    L.e(e);
                    return true;
                }
            case 26:
                return setMember(mEnumDefault, value, gson, parser);
            case 28:
                return setLevelValue(value,mEnumDefault);
            case 29:
                return setRelevanceRow(value, gson, parser,this);
            case 30:
                return setRelevanceField(value, gson, parser,this);
            case 27:
                return setDepartment(value, gson, parser);
            case 21:
                return setRelation(value, gson, parser);
        }
        return false;
    }

    /**
     * Empty text or "0" counts as empty.
     */
    private boolean setCheckBoxControl(String controlIsEmpty, Gson gson, JsonParser parser, WorksheetTemplateControl customControl) {
        return TextUtils.isEmpty(controlIsEmpty) || "0".equals(controlIsEmpty)
                ;
    }

    /**
     * Accepts a JSON string array or, when that fails to parse, a comma-separated list. "a,b"
     * yields two ids and is filled, while the JSON text null parses to null and counts as empty.
     */
    private boolean setRelevanceField(String controlIsEmpty, Gson gson, JsonParser parser, WorksheetTemplateControl customControl) {
        List<String> oneToManys = new ArrayList<>();
        try {
            Type listtype = new TypeToken<List<String>>() {
            }.getType();
            oneToManys = gson.fromJson(controlIsEmpty, listtype);
        } catch (Exception e) {
            String[] rowids = controlIsEmpty.split(",");
            oneToManys = new ArrayList<>(Arrays.asList(rowids));
        }
        return oneToManys == null || oneToManys.isEmpty();
    }

    /**
     * For Multiple, the value is a count: "0" is empty and "3" is filled. A non-numeric value
     * throws, is caught, and counts as filled because it is non-empty. Otherwise the value must be
     * a JSON array with at least one element. Text that is not a JSON array counts as filled if
     * splitting on commas gives at least one piece, so "a,b" is filled while "," is empty.
     */
    private boolean setRelevanceRow(String controlIsEmpty, Gson gson, JsonParser parser,WorksheetTemplateControl control) {
        try {
            if (control.mEnumDefault == RelevanceEnumdefault.Multiple) {
                if (TextUtils.isEmpty(controlIsEmpty)) {
                    return true;
                } else {
                    Integer selectPickListIndex = Integer.valueOf(Integer.parseInt(controlIsEmpty));
                    return selectPickListIndex.intValue() == 0;
                }
            }
            JsonArray jsonarray = parser.parse(controlIsEmpty).getAsJsonArray();
            return jsonarray.isJsonNull() || jsonarray.size() <= 0;
        } catch (Exception e) {
            try {
                if (TextUtils.isEmpty(controlIsEmpty)) {
                    return true;
                } else {
                    if (controlIsEmpty.split(",").length > 0) {
                        return false;
                    }
                }
            } catch (Exception e1) {
                return true;
            }
        }
        return true;
    }

    /**
     * Any JSON array with at least one element counts as filled; text that is not an array, or is
     * malformed, counts as empty.
     */
    private boolean setDepartment(String controlIsEmpty, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonarray = parser.parse(controlIsEmpty).getAsJsonArray();
            return jsonarray.isJsonNull() || jsonarray.size() <= 0;
        } catch (Exception e) {
            L.e(e);
            return true;
        }
    }

    /**
     * Empty text or "0" counts as empty; enumDefault is not consulted.
     */
    private boolean setLevelValue(String controlIsEmpty, int enumDefault) {
        return TextUtils.isEmpty(controlIsEmpty) || "0".equals(controlIsEmpty);
    }

    /**
     * Same rule as setDepartment: a non-empty JSON array is filled, and anything else counts as
     * empty.
     */
    private boolean setMember(int enumDefault, String controlIsEmpty, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonarray = parser.parse(controlIsEmpty).getAsJsonArray();
            return jsonarray.isJsonNull() || jsonarray.size() <= 0;
        } catch (Exception e) {
            L.e(e);
            return true;
        }
    }

    private void setDateTime(String text, boolean showTime, boolean isISO) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        if (isISO) {
            date = DateUtil.getDateFromAPI(text, !showTime ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
        } else {
            date = DateUtil.getDate(text, !showTime ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
        }
        calendar.setTime(date);
        String showDateStr = "";
        if(showTime) {
            showDateStr = DateUtil.getStr(date, "yyyy/MM/dd HH:mm");
        } else {
            showDateStr = DateUtil.getStr(date, "yyyy/MM/dd");
        }
    }

    /**
     * An empty array or a parse failure counts as empty. For a non-empty array the first element
     * must convert to a RelevanceControl; an element that is not a JSON object throws and is
     * reported as empty.
     */
    private boolean setRelation(String controlIsEmpty, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonarray = parser.parse(controlIsEmpty).getAsJsonArray();
            if (jsonarray.isJsonNull() || jsonarray.size() <= 0) {
                return true;
            } else {
                RelevanceControl relevancemodel = gson.fromJson(jsonarray.get(0).getAsJsonObject(), RelevanceControl.class);
                return false;
            }
        } catch (Exception e) {
            L.e(e);
            return true;
        }
    }

    /**
     * Requires the setting's scanInput flag after parse(). Types 1 and 2 additionally need a
     * non-empty scantype, through parseTextStrDefault's mTextOpenScanInput. Type 29 needs the
     * third strDefault flag, and all other types get true.
     */
    public boolean needAddScanInput() {
        if(mWorkSheetRowAdvanceSetting != null){
            parseTextStrDefault();
            mWorkSheetRowAdvanceSetting.parse();
            if(mWorkSheetRowAdvanceSetting.scanInput){
                if(mType == 2 || mType == 1){
                    return mTextOpenScanInput;
                }else if(mType == 29){//是否只显示二维码/条码
                    // If strDefault has fewer than three characters, onlyQrCodeRelate keeps its
                    // previous value.
                    parseRelateRowStrDefault();
                    return onlyQrCodeRelate;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the setting's parse() first, then reports its inputSubmit flag; no setting gives false.
     */
    public boolean needMustSubmit() {
        if(mWorkSheetRowAdvanceSetting != null){
            mWorkSheetRowAdvanceSetting.parse();
            if(mWorkSheetRowAdvanceSetting.inputSubmit){
                return true;
            }
        }
        return false;
    }

    public boolean needValidRegex() {
        if(mWorkSheetRowAdvanceSetting != null){
            return mWorkSheetRowAdvanceSetting.needValidRegex();
        }
        return false;
    }


    /**
     * Reports only whether filters text is present. As a side effect it replaces dynmicFilterItems
     * with the parsed list; a parse failure leaves the old list in place but still returns true.
     */
    public boolean hasDynamicFilter() {
        boolean result = false;
        if(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filters)){
            result = true;
            parseDynamicFilter();
        }


        return result;
    }

    private void parseDynamicFilter() {
        try {
            Gson gson = new Gson();
            dynmicFilterItems = gson.fromJson(mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * On success the parsed config is stored in mControlQueryConfig. A failed parse, or a config
     * without a sourceId, returns false and keeps any previous config.
     */
    public boolean hasWorkSheetQuery() {
        boolean result = false;
        if(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.dynamicsrc)){
            Gson gson = new Gson();
            try {
                WorkSheetControlQueryConfig config  = gson.fromJson(mWorkSheetRowAdvanceSetting.dynamicsrc, WorkSheetControlQueryConfig.class);
                if(config !=null && !TextUtils.isEmpty(config.sourceId)){
                    result = true;
                    this.mControlQueryConfig = config;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * True when mEnumDefault is 0 or 1.
     */
    public boolean isNewFirst() {
        return mEnumDefault == 0 || mEnumDefault == 1;
    }

    /**
     * A static allowlist of type codes that includes 101 to 103 and 50. The instance overload
     * passes getType(), so type-30 and type-103 controls are judged by their resolved types.
     */
    public static boolean isSupportFiled(int type) {

        return  type == 19 || type == 23 || type == 24
                || type == 14 || type == 7 || type == 10
                || type == 25 || type == 17
                || type == 18 || type == 16 || type == 15
                || type == 27 || type == 11 || type == 5
                || type == 31 || type == 38 || type == 28
                || type == 4 || type == 22 || type == 8
                || type == 6 || type == 3 || type == 9
                || type == 30 || type == 29 || type == 21
                || type == 10010 || type == 26
                || type == 2 || type == 1
                || type == 32 || type == 101 || type == 102 || type == 103
                || type == 33 || type == 37 || type == 41 || type == 40
                || type == 42 || type == 35 || type == 34 || type == 46
                || type == 50;
    }
    /**
     * The same three codes that isOptionControl tests.
     */
    public boolean canFilter(int filedType) {
        return filedType == 9 || filedType == 10 || filedType == 11;
    }

    /**
     * An allowlist of type codes. canSort() passes mType and, for type 30, also
     * mSourceControlType.
     */
    public boolean canSort(int viewType){
        return viewType == 1 || viewType == 2 || viewType == 3
                || viewType == 4 || viewType == 6 || viewType == 8 || viewType == 5 || viewType== 15
                || viewType == 16 || viewType == 25 || viewType == 7
                || viewType == 28 || viewType == 29 || viewType == 31 || viewType == 32 || viewType == 36
                || viewType == 37 || viewType == 11 || viewType == 9  || viewType == 10 || viewType == 26
                ||viewType == 42 || viewType == 34 || viewType == 27 || viewType == 48
                ||viewType == 46 || viewType == 50 || viewType == 38;
    }

    /**
     * 0 declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when checkrange is exactly "1".
     */
    public boolean needCheckRange() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.checkrange)
                && mWorkSheetRowAdvanceSetting.checkrange.equals("1");
    }

    /**
     * Transient sort state; clone() copies it, but it is not parcelled.
     */
    public transient boolean mIsAsc;
    public transient String mSortValue;

    public transient int selectedCount = 0;

    public transient boolean mIsSelected = false;
    public transient boolean mIsCardShow = false;

    public transient boolean mShowErrorInput;//展示输入错误
    public transient boolean mShowMustInputError;//展示必填错误
    public transient boolean mShowInput;


    public transient boolean mIsChanged = false;
    /**
     * Parcelled, and assigned by parseFiledPermission, which forces it to false for
     * reverse-relevance fields.
     */
    public boolean mCanEditable = true;
    private transient boolean checkBoxSettingParsed;
    public transient String mPositiveText;
    public transient String mNegitiveText;

    public transient int mCheckBoxShowType;//目前展示 1 switch 是开关 2 radio

    /**
     * The strDefault-derived flags for attachments and relation rows are parcelled. The text scan
     * flags are transient and come back unset after unparcelling until parseTextStrDefault runs
     * again.
     */
    public boolean attachmentOnlyMobile;
    public boolean attachmentPhotoDisabled;
    public transient boolean mTextOpenScanInput;
    public transient boolean textOnlyScan;
    public transient boolean textScanPhotoDisabled;
    public boolean onlyQrCodeRelate;
    public boolean photoDisabledRelte;

    public boolean validateRelate;

    public transient String mFieldBg;

    public transient boolean isBtnHideControl;

    /**
     * Written by getRrquiredOrNot and read by isRequiredResult while required rules exist.
     */
    public transient boolean mRuleRequired;
    private transient boolean isMaskDecrtypt;

    /**
     * True for codes 101 to 103; notHeaderTitleType is its negation.
     */
    public boolean isOwnCreateType(){
        return mType == 101 || mType == 102 || mType == 103;
    }

    /**
     * Both this and the method below need type 38, mEnumDefault 3 and a non-empty
     * mSourceContrilId. A "$" anywhere in that id selects the moving variant, so exactly one of
     * the two is true whenever the shared conditions hold.
     */
    public boolean isFormaluateDataStaticWithToday(){
        return mType == 38 && mEnumDefault == 3 && !TextUtils.isEmpty(mSourceContrilId) && !mSourceContrilId.contains("$");
    }

    public boolean isFormaluateDataMoveWithToday(){
        return mType == 38 && mEnumDefault == 3 && !TextUtils.isEmpty(mSourceContrilId) && mSourceContrilId.contains("$");
    }

    /**
     * Resolves type 30 to its source type, then excludes system fields, the multiple-selection
     * form of type 29 and a fixed list of types. isMultipleRelevance reads this control's own
     * mEnumDefault even when the type came from the source control.
     */
    public boolean canBeSetTitle() {
        int withChildFiledType = mType;
        if(withChildFiledType == 30){
            withChildFiledType = mSourceControlType;
        }
        return !isSystemFiled
                && withChildFiledType != 36
                && withChildFiledType != 14 && !isMultipleRelevance(withChildFiledType)
                && withChildFiledType != 21
                && withChildFiledType != 22
                && withChildFiledType != 10010
                && withChildFiledType != 41
                && withChildFiledType != 42
                && withChildFiledType != 34
                && withChildFiledType != 37
                ;
    }

    private boolean isMultipleRelevance(int filedType) {
        return filedType == 29 && mEnumDefault == RelevanceEnumdefault.Multiple;
    }

    public boolean notHeaderTitleType() {
        return !(mType == 101 || mType == 103 || mType == 102);
    }

    /**
     * True for resolved types 3, 4, 5 and 40; a type-30 control uses its source type.
     */
    public boolean canTableTextClick() {
        int withChildFiledType = mType;
        if(withChildFiledType == 30){
            withChildFiledType = mSourceControlType;
        }
        return withChildFiledType == 3 || withChildFiledType == 4
                || withChildFiledType == 5 || withChildFiledType == 40;
    }

    /**
     * Any non-empty mDataSource counts.
     */
    public boolean isOptionList(){
        return !TextUtils.isEmpty(mDataSource);
    }

    /**
     * Reads the same allowadd key as isSunRowCanAdd, with the same exact "1" rule.
     */
    public boolean canUserAddOption() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd) && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }

    public boolean isOptionControl() {
        return getType() == 9 || getType() == 11 || getType() == 10;
    }

    /**
     * True for resolved types 19, 23 and 24, the set that getDefaultControlName labels with the
     * area string.
     */
    public boolean isArea(){
        int withChildFiledType = mType;
        if(withChildFiledType == 30){
            withChildFiledType = mSourceControlType;
        }
        return withChildFiledType == 19 || withChildFiledType == 23 || withChildFiledType == 24;
    }

    /**
     * Defaults to true: the result is false only when allowcancelRelevance is present and not "1".
     * isSunRowCanDeelte reads the same key but defaults to false.
     */
    public boolean allowCancelRelevance() {
        return mWorkSheetRowAdvanceSetting == null ||TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance) || "1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance);
    }

    /**
     * Parses the regex JSON on every call, and only when needValidRegex() is true; otherwise it
     * returns null. Malformed JSON is not caught here.
     */
    public WorkSheetControlTextRegex getRegexModel(){
        if(needValidRegex()){
            Gson gson = new Gson();
            return gson.fromJson(mWorkSheetRowAdvanceSetting.regex, WorkSheetControlTextRegex.class);
        }
        return null;
    }

    /**
     * 获取错误信息模版
     * @return
     */
    public String getRegexErrorMsg() {
        // Checks only that regex text exists, then returns the err field of the model that
        // getRegexModel parses.
        if(mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.regex != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.regex)){
            WorkSheetControlTextRegex data = getRegexModel();
            return data.err;
        }
       return "";
    }

    public boolean needFilterUserSelect(){
        return mEnumDefault2 == UserSelectEnumDefault2.FILTER && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.mUserRange);
    }

    /**
     * Requires every rule entry to be true, so a single false hides the control; with no entries
     * the answer is true. Example: entries {r1:true, r2:false} give false.
     */
    public boolean getShowOrHide() {
        boolean result = true;
        if (mShowOrHideHasMap != null && !mShowOrHideHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mShowOrHideHasMap.entrySet()) {
                result &= entry.getValue();
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Edit rules take priority when present, and every one must be true. Otherwise, if any
     * required rule is true, the control is editable regardless of permission. Failing that, the
     * second character of fieldPermission decides: "101" gives false, while "111", or a string
     * shorter than two characters, gives true.
     */
    public boolean getEditOrRead() {
        boolean result = true;
        if (mEditOrReadHasMap != null && !mEditOrReadHasMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mEditOrReadHasMap.entrySet()) {
                result &= entry.getValue().booleanValue();
            }
        } else if(mRequiredOrNotHasMap != null && !mRequiredOrNotHasMap.isEmpty()){//必填规则
            boolean hasFiledEditRule = false;
            for (Map.Entry<String, Boolean> entry : mRequiredOrNotHasMap.entrySet()) {
                if(entry.getValue().booleanValue()){
                    hasFiledEditRule =  true;
                }
            }
            if(hasFiledEditRule){
                return true;
            }
            if (!TextUtils.isEmpty(fieldPermission) && fieldPermission.length() > 1) {
                result = "1".equals(fieldPermission.substring(1, 2));
            }
        }else{
            if (!TextUtils.isEmpty(fieldPermission) && fieldPermission.length() > 1) {
                result = "1".equals(fieldPermission.substring(1, 2));
            }
        }
        return result;
    }

    /**
     * Without rules this returns mRequired. With rules it returns true if any entry is true,
     * ignoring mRequired, and stores that result in mRuleRequired. Example: mRequired true with
     * rules {r1:false} gives false.
     */
    public boolean getRrquiredOrNot(){
        boolean result = mRequired;
        if (mRequiredOrNotHasMap == null||mRequiredOrNotHasMap.isEmpty()) {
            result = mRequired;
        } else {
            result = false;
            for (Map.Entry<String, Boolean> entry : mRequiredOrNotHasMap.entrySet()) {
               if(entry.getValue().booleanValue()){
                   result = true;
               }
            }
            mRuleRequired = result;
        }
        return result;
    }

    /**
     * Parses defaultarea as a NumberCountryCode and prepends "+" when missing, so "1" becomes
     * "+1". Malformed JSON keeps the initial value, while a parsed object with an empty or null
     * code returns that code unchanged.
     */
    public String getDefaultCountryCode(){
        String result = "+86";
        if(mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultarea)){
            Gson gson = new Gson();
            try {
                NumberCountryCode data = gson.fromJson(mWorkSheetRowAdvanceSetting.defaultarea, NumberCountryCode.class);
                if(data != null){
                    result = data.mCountryCode;
                    if(!TextUtils.isEmpty(result) && !result.contains("+")){
                        result = "+" + result;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
       return result;
    }

    public boolean isTrueSingleTextArea() {
        return mType == 2 && mEnumDefault == TextAreaEnumDefault.TrueSingle;
    }

    public boolean canSelectInternationalNumber() {
        return mType == 3 && (mEnumDefault == PhoneNumberEnumdefault.DefaultSelectAll || mEnumDefault == PhoneNumberEnumdefault.InternationalNumber);
    }

    /**
     * A JSON array with at least one element counts as filled. Parse errors are not caught here;
     * isEmpty catches them and reports the value as empty.
     */
    private boolean setAttachment(String controlIsEmpty, Gson gson, JsonParser parser) {
        JsonArray jsonarray = parser.parse(controlIsEmpty).getAsJsonArray();
        if (jsonarray.isJsonNull() || jsonarray.size() <= 0) {
            return true;
        }
        return jsonarray.size() == 0;
    }

    /**
     * Delegates to the overload below with this control.
     */
    public int getFilterRuleTypeByType() {
        return getFilterRuleTypeByType(this);
    }
    /**
     * Resolution: 103 gives mOrginType, 30 gives mSourceControlType, and any other code gives
     * mType itself. Most type checks in this class go through here, but canDelete, canNotShow,
     * equals and getSortSting read mType directly.
     */
    public int getType(){
        // 103 取原始类型，他表字段取来源字段类型
        return  mType == 103?mOrginType:mType==30?mSourceControlType:mType;
    }
    /**
     * Resolves type 30 to its source type but, unlike getType, does not map 103 to mOrginType.
     * Type 37 with mEnumDefault2 6 is NUMBER, with 15 or 16 is DATE, and otherwise RelevanceRow.
     * Type 38 with mEnumDefault 1 or 3 is NUMBER, and otherwise DATE. Unlisted types fall back to
     * TEXT.
     */
    public int getFilterRuleTypeByType(WorksheetTemplateControl control) {
        int realType = control.mType == 30 ? control.mSourceControlType : control.mType;
        switch (realType) {
            case 6:
            case 8:
            case 25:
            case 31:
                return WorkSheetFilterRuleType.NUMBER;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            case 48:
                return WorkSheetFilterRuleType.OPTION;
            case 14:
            case 21:
            case 36:
            case 40:
            case 42:
                return WorkSheetFilterRuleType.BOOLEAN;
            case 15:
            case 16:
            case 17:
            case 18:
            case 46:
                return WorkSheetFilterRuleType.DATE;
            case 29:
                return WorkSheetFilterRuleType.RelevanceRow;
            case 34:
                return WorkSheetFilterRuleType.SunRelevanceRow;
            case 35:
                return WorkSheetFilterRuleType.RelevanceMutipleLevel;
            case 37:
                switch (control.mEnumDefault2) {
                    case 6:
                        return WorkSheetFilterRuleType.NUMBER;
                    case 15:
                    case 16:
                        return WorkSheetFilterRuleType.DATE;
                    default:
                        return WorkSheetFilterRuleType.RelevanceRow;
                }
            case 38: //时间区间类型
                if (control.mEnumDefault == 1 || control.mEnumDefault == 3) {
                    return WorkSheetFilterRuleType.NUMBER;
                } else {
                    return WorkSheetFilterRuleType.DATE;
                }
            default:
                return WorkSheetFilterRuleType.TEXT;
        }
    }

    /**
     * Type 29 qualifies unless mEnumDefault2 is 10 or 11; the other listed codes qualify
     * unconditionally.
     */
    public boolean canOcr() {
        return mType == 1|| mType == 2 || mType == 5 || mType == 6
                || mType == 8  || mType == 15 || mType == 16
                || mType == 3 || mType == 4 || mType == 7
                || (mType == 29 && mEnumDefault2 != 10 && mEnumDefault2 != 11);
    }

    public boolean needOcrHandleNumber(){
        return mType == 6 || mType == 8;
    }

    public boolean needOcrCheckRule(){
        return mType == 5 || mType == 3 ||
                mType == 7 || mType == 16 || mType == 15 || mType == 4;
    }

    /**
     * Only the first DefSource matters. A numeric staticValue replaces mEnumDefault, and a
     * non-numeric one yields 4. With no list, or an empty staticValue, mEnumDefault is kept.
     */
    public int getDateTimeDefaultEnumdefault() {
        int dateTimeControlEnumDefault = mEnumDefault;
        if(mWorkSheetRowAdvanceSetting != null){
            mWorkSheetRowAdvanceSetting.parse();
            if(mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0){
                DefSource  defSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if(!TextUtils.isEmpty(defSource.staticValue)){
                    try {
                        dateTimeControlEnumDefault = Integer.parseInt(defSource.staticValue);
                    } catch (Exception e) {
                        dateTimeControlEnumDefault = 4;
                        e.printStackTrace();
                    }
                }
            }
        }
        return dateTimeControlEnumDefault;
    }

    /**
     * Counterpart of the method above. The first DefSource's staticValue is returned only when it
     * is not an integer; otherwise mDefault is returned. For example "2" keeps mDefault, while
     * "abc" is returned as is.
     */
    public String getDateTimeDefaultEnumdefaultValue() {
        String value = mDefault;
        if(mWorkSheetRowAdvanceSetting != null){
            mWorkSheetRowAdvanceSetting.parse();
            if(mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0){
                DefSource  defSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if(!TextUtils.isEmpty(defSource.staticValue)){
                    try {
                        int dateTimeControlEnumDefault = Integer.parseInt(defSource.staticValue);
                    } catch (Exception e) {
                        value = defSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        return value;
    }

    /**
     * Ordering rules: controls without an id go last, and two id-less controls tie. Next, system
     * fields go after all others, and two system fields tie regardless of position. Remaining
     * controls are ordered by mRow and, within a row, by mCol. Example: row 1 col 2 sorts before
     * row 2 col 0, and equal row and column compare as 0.
     */
    @Override
    public int compareTo(WorksheetTemplateControl o) {
        if (TextUtils.isEmpty(mControlId)  && TextUtils.isEmpty(o.mControlId)) {
            return 0;
        }
        //判断 mControlId 是否有一个为空
        if (TextUtils.isEmpty(mControlId) ) {
            return 1;
        }

        if(TextUtils.isEmpty(o.mControlId))return -1;


        // Two system fields compare equal.
        if(this.checkIsSystemFiled() && o.checkIsSystemFiled())return 0;
        if(this.checkIsSystemFiled())return 1;
        if(o.checkIsSystemFiled())return -1;

        if(this.mRow<o.mRow)return -1;
        if(this.mRow==o.mRow){
            if(this.mCol<o.mCol)return -1;
            if(this.mCol==o.mCol)return 0;
        }
        return 1;
    }

    /**
     * True when WorkSheetControlSystemIdUtils recognises the id or the transient isSystemFiled
     * flag has been set.
     */
    public boolean checkIsSystemFiled(){
        return WorkSheetControlSystemIdUtils.isSystemControl(mControlId) || isSystemFiled;
    }


    /**
     * Tested on getType(), so a type-30 control is judged by its source type.
     */
    public boolean isTextInputType(){
        return getType() == 1 || getType() == 2
                || getType() == 6 || getType() == 8 || getType() == 5
                || getType() == 3 || getType() == 4
                || getType() == 7;
    }

    public boolean isTextInputNumberType(){
        return getType() == 6 || getType() == 8 || getType() == 31;
    }

    /**
     * Checks the control's own mType, not the resolved type, together with needValidRegex().
     */
    public boolean isNeedValidateRegex() {
        return (mType == 1 || mType == 2) && needValidRegex();
    }

    public boolean canBeCaptialMoney() {
        return  mType == 8 || mType == 6 || mType == 31
                || mType == 37;
    }

    public boolean isOcrSingleSeleted(){
        return mType == 5 || mType == 6 || mType == 8 || mType == 15 || mType == 16 || mType == 3
         || mType == 4 || mType == 7 || mType == 29;
    }
    /**
     * Delegates to the protected Parcel constructor. relationControls and mBatchControls also use
     * it to rebuild their nested controls.
     */
    public static final Parcelable.Creator<WorksheetTemplateControl> CREATOR = new Parcelable.Creator<WorksheetTemplateControl>() {
        @Override
        public WorksheetTemplateControl createFromParcel(Parcel source) {
            return new WorksheetTemplateControl(source);
        }

        @Override
        public WorksheetTemplateControl[] newArray(int size) {
            return new WorksheetTemplateControl[size];
        }
    };

    /**
     * True for every allowSingle value except "0", including when no setting exists.
     */
    public boolean isEnableSingleAdd() {
        return mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowSingle)
                || "1".equals(mWorkSheetRowAdvanceSetting.allowSingle)
                || !("0".equals(mWorkSheetRowAdvanceSetting.allowSingle));
    }

    /**
     * The write order is a contract: readFromParcel and the Parcel constructor read the same
     * fields in the same order. Adding, removing or reordering a field must be done in all three
     * places, or every later field is misread. Nested controls and settings are written
     * recursively with writeParcelable and writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mControlName);
        dest.writeByte(this.mIsFilter ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mType);
        dest.writeInt(this.mOrginType);
        dest.writeInt(this.mRow);
        dest.writeInt(this.mAttribute);
        dest.writeInt(this.mCol);
        dest.writeString(this.mHint);
        dest.writeString(this.mDefault);
        dest.writeString(this.mDefault2);
        dest.writeByte(this.mValidate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDot);
        dest.writeString(this.mUnit);
        dest.writeInt(this.mEnumDefault);
        dest.writeInt(this.mEnumDefault2);
        dest.writeString(this.mDataSource);
        dest.writeByte(this.mPrintHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mTempId);
        dest.writeString(this.mFormId);
        dest.writeInt(this.mInnerRow);
        dest.writeByte(this.mNeedEvaluate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mDisplay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHalf ? (byte) 1 : (byte) 0);
        // writeTypedList records a null list as a marker, so createTypedArrayList on the reading
        // side returns null again.
        dest.writeTypedList(this.mOptions);
        dest.writeString(this.value);
        dest.writeString(this.coverCid);
        dest.writeByte(this.mDisable ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSourceContrilId);
        dest.writeString(this.sourceTitleControlId);
        dest.writeInt(this.mSourceControlType);
        // The nested source control is written recursively; a null reference is encoded and read
        // back as null.
        dest.writeParcelable(this.mSourceControl, flags);
        dest.writeString(this.cityId);
        dest.writeTypedList(this.relationControls);
        dest.writeString(this.sourceEntityName);
        dest.writeInt(this.noticeItem);
        dest.writeInt(this.userPermission);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
        dest.writeStringList(this.showControls);
        dest.writeStringList(this.mDefaultMen);
        dest.writeByte(this.isUnique ? (byte) 1 : (byte) 0);
        dest.writeString(this.titleName);
        dest.writeParcelable(this.mWorkSheetRowAdvanceSetting, flags);
        dest.writeString(this.controlPermissions);
        dest.writeString(this.fieldPermission);
        dest.writeString(this.ruleFieldPermission);
        dest.writeTypedList(this.relevanceList);
        dest.writeTypedList(reverseRelevanceList);
        dest.writeByte(this.isReverseRelevanceFiled ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRuleIds);
        dest.writeByte(this.isSunRowAllOver ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewConfig ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPermission ? (byte) 1 : (byte) 0);
        dest.writeString(this.ruleErrMsg);
        dest.writeTypedList(this.rules);
        dest.writeParcelable(this.mControlQueryConfig,flags);
        dest.writeTypedList(mBatchControls);

        dest.writeParcelable(relationSourceDetail, flags);
        dest.writeString(divEmbledUrl);
        dest.writeByte(needRefreshDivReportShow ? (byte) 1 : (byte) 0);
        dest.writeString(mDesc);
        dest.writeString(strDefault);
        dest.writeByte(this.mCanEditable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mFileUploadCompleteNum);
        dest.writeByte(this.validateRelate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.photoDisabledRelte ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlyQrCodeRelate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentPhotoDisabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentOnlyMobile ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel. Unlike the constructor, it
     * does not set mTitleColor or mRelevanceLoaded, and transient fields keep whatever values the
     * instance already had.
     */
    public void readFromParcel(Parcel source) {
        this.mControlId = source.readString();
        this.mControlName = source.readString();
        this.mIsFilter = source.readByte() != 0;
        this.mType = source.readInt();
        this.mOrginType = source.readInt();
        this.mRow = source.readInt();
        this.mAttribute = source.readInt();
        this.mCol = source.readInt();
        this.mHint = source.readString();
        this.mDefault = source.readString();
        this.mDefault2 = source.readString();
        this.mValidate = source.readByte() != 0;
        this.mDot = source.readInt();
        this.mUnit = source.readString();
        this.mEnumDefault = source.readInt();
        this.mEnumDefault2 = source.readInt();
        this.mDataSource = source.readString();
        this.mPrintHide = source.readByte() != 0;
        this.mRequired = source.readByte() != 0;
        this.mTempId = source.readInt();
        this.mFormId = source.readString();
        this.mInnerRow = source.readInt();
        this.mNeedEvaluate = source.readByte() != 0;
        this.mDisplay = source.readByte() != 0;
        this.mHalf = source.readByte() != 0;
        this.mOptions = source.createTypedArrayList(TaskProjectOption.CREATOR);
        this.value = source.readString();
        this.coverCid = source.readString();
        this.mDisable = source.readByte() != 0;
        this.mSourceContrilId = source.readString();
        this.sourceTitleControlId = source.readString();
        this.mSourceControlType = source.readInt();
        // The class loader is passed so that readParcelable can resolve the nested control's
        // creator.
        this.mSourceControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.cityId = source.readString();
        this.relationControls = source.createTypedArrayList(CREATOR);
        this.sourceEntityName = source.readString();
        this.noticeItem = source.readInt();
        this.userPermission = source.readInt();
        this.appId = source.readString();
        this.viewId = source.readString();
        this.showControls = source.createStringArrayList();
        this.mDefaultMen = source.createStringArrayList();
        this.isUnique = source.readByte() != 0;
        this.titleName = source.readString();
        this.mWorkSheetRowAdvanceSetting = source.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        this.controlPermissions = source.readString();
        this.fieldPermission = source.readString();
        this.ruleFieldPermission = source.readString();
        this.relevanceList = source.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        this.reverseRelevanceList = source.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        this.isReverseRelevanceFiled = source.readByte() != 0;
        this.mRuleIds = source.createStringArrayList();
        this.isSunRowAllOver = source.readByte() != 0;
        this.isNewConfig = source.readByte() != 0;
        this.isPermission = source.readByte() != 0;
        this.ruleErrMsg = source.readString();
        this.rules = source.createTypedArrayList(WorkSheetControlRule.CREATOR);
        this.mControlQueryConfig = source.readParcelable(WorkSheetControlQueryConfig.class.getClassLoader());
        this.mBatchControls = source.createTypedArrayList(CREATOR);
        this.relationSourceDetail = source.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.divEmbledUrl = source.readString();
        this.needRefreshDivReportShow = source.readByte() != 0;
        this.mDesc = source.readString();
        this.strDefault = source.readString();
        this.mCanEditable = source.readByte() != 0;
        this.mFileUploadCompleteNum = source.readInt();
        this.validateRelate = source.readByte() != 0;
        this.photoDisabledRelte = source.readByte() != 0;
        this.onlyQrCodeRelate = source.readByte() != 0;
        this.attachmentPhotoDisabled = source.readByte() != 0;
        this.attachmentOnlyMobile = source.readByte() != 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Transient fields start at their
     * declared defaults, so the rule maps are empty and the lazy-parse flags are unset.
     */
    protected WorksheetTemplateControl(Parcel in) {
        mTitleColor = Color.parseColor(getType() == 34?"#202020":"#9e9e9e");
        mRelevanceLoaded = true;
        this.mControlId = in.readString();
        this.mControlName = in.readString();
        this.mIsFilter = in.readByte() != 0;
        this.mType = in.readInt();
        this.mOrginType = in.readInt();
        this.mRow = in.readInt();
        this.mAttribute = in.readInt();
        this.mCol = in.readInt();
        this.mHint = in.readString();
        this.mDefault = in.readString();
        this.mDefault2 = in.readString();
        this.mValidate = in.readByte() != 0;
        this.mDot = in.readInt();
        this.mUnit = in.readString();
        this.mEnumDefault = in.readInt();
        this.mEnumDefault2 = in.readInt();
        this.mDataSource = in.readString();
        this.mPrintHide = in.readByte() != 0;
        this.mRequired = in.readByte() != 0;
        this.mTempId = in.readInt();
        this.mFormId = in.readString();
        this.mInnerRow = in.readInt();
        this.mNeedEvaluate = in.readByte() != 0;
        this.mDisplay = in.readByte() != 0;
        this.mHalf = in.readByte() != 0;
        this.mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        this.value = in.readString();
        this.coverCid = in.readString();
        this.mDisable = in.readByte() != 0;
        this.mSourceContrilId = in.readString();
        this.sourceTitleControlId = in.readString();
        this.mSourceControlType = in.readInt();
        this.mSourceControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.cityId = in.readString();
        this.relationControls = in.createTypedArrayList(CREATOR);
        this.sourceEntityName = in.readString();
        this.noticeItem = in.readInt();
        this.userPermission = in.readInt();
        this.appId = in.readString();
        this.viewId = in.readString();
        this.showControls = in.createStringArrayList();
        this.mDefaultMen = in.createStringArrayList();
        this.isUnique = in.readByte() != 0;
        this.titleName = in.readString();
        this.mWorkSheetRowAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        this.controlPermissions = in.readString();
        this.fieldPermission = in.readString();
        this.ruleFieldPermission = in.readString();
        this.relevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        this.reverseRelevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        this.isReverseRelevanceFiled = in.readByte() != 0;
        this.mRuleIds = in.createStringArrayList();
        this.isSunRowAllOver = in.readByte() != 0;
        this.isNewConfig = in.readByte() != 0;
        this.isPermission = in.readByte() != 0;
        this.ruleErrMsg = in.readString();
        this.rules = in.createTypedArrayList(WorkSheetControlRule.CREATOR);
        this.mControlQueryConfig = in.readParcelable(WorkSheetControlQueryConfig.class.getClassLoader());
        this.mBatchControls = in.createTypedArrayList(CREATOR);
        this.relationSourceDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.divEmbledUrl = in.readString();
        this.needRefreshDivReportShow = in.readByte() != 0;
        this.mDesc = in.readString();
        this.strDefault = in.readString();
        this.mCanEditable = in.readByte() != 0;
        this.mFileUploadCompleteNum = in.readInt();

        this.validateRelate = in.readByte() != 0;
        this.photoDisabledRelte = in.readByte() != 0;
        this.onlyQrCodeRelate = in.readByte() != 0;
        this.attachmentPhotoDisabled = in.readByte() != 0;
        this.attachmentOnlyMobile = in.readByte() != 0;
    }
}
