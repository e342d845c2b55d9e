/*
 * Shows one worksheet field value inside a record list cell, and picks how it looks from an
 * integer control type code. Each setValue call removes every child of the root container except
 * the first and resets mTvValue. It then either writes text into mTvValue, or hides it and
 * inflates a dedicated layout into the root (progress bar, option chips, member avatars, signature
 * image or checkbox icon). Most values arrive as JSON strings parsed with Gson. When a value is
 * empty or unreadable, setDefaultValue hides the text and appends an empty-value layout, so
 * rebinding must go through setValue.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.RecordListMemberEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordListMultipleChoiceAdapter;
import com.lorbedor.presentation.ui.worksheet.util.MaskUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Extends LinearLayout so the inflated item layout becomes its child. All content added later goes
 * into mLlRoot, which is found inside that layout.
 */
public class RecordListItemView extends LinearLayout {

    /**
     * Obtained once in init and reused for every child layout the renderers add later.
     */
    private LayoutInflater mInflater;
    /**
     * Receives the inflated value layouts. setValue keeps only its first child, so anything added
     * after index 0 lasts only until the next bind.
     */
    private LinearLayout mLlRoot;
    /**
     * Text target for plain values. Renderers that build their own layout set it to GONE, and
     * setValue makes it VISIBLE again and restores the main text color before each bind.
     */
    private DrawableBoundsTextView mTvValue;
    /**
     * Replaced by a new adapter each time several members are shown, so it belongs to the most
     * recent multi-member bind.
     */
    private GroupMemberLayoutAdapter<RecordListMemberEntity> mMemberLayoutAdapter;
    private boolean mIsStageView;

    /**
     * All three constructors end in init, so the item layout and the two view lookups exist before
     * any setValue call.
     */
    public RecordListItemView(Context context) {
        super(context);
        init();
    }

    public RecordListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the item layout straight into this view (attachToRoot true), then looks up the root
     * and the text view. setValue later keeps only ll_root's first child, so tv_value must sit
     * within the part that survives for mTvValue to stay attached.
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.layout_worksheet_item, this, true);
        mLlRoot = findViewById(R.id.ll_root);
        mTvValue = mLlRoot.findViewById(R.id.tv_value);
    }

    /**
     * Binds one value and rebuilds the cell. customControl must be non-null whenever a branch
     * reads it. That includes the code 30 mapping below, which swaps in mSourceControlType before
     * dispatch.
     */
    public void setValue(String value, int type, int enumDefault, WorksheetTemplateControl customControl) {
        // Removes views a previous bind appended, such as progress bars, chips and empty
        // placeholders, so repeated binds on the same view do not pile them up.
        if (mLlRoot.getChildCount() > 1) {
            mLlRoot.removeViews(1, mLlRoot.getChildCount() - 1);
        }
        // setDefaultValue turns the text gray and hides it, so color and visibility are reset here
        // before the new value is chosen.
        mTvValue.setTextColor(getContext().getResources().getColor(R.color.text_main));
        mTvValue.setVisibility(VISIBLE);
        // TextUtils.isEmpty treats null the same as "", so a null value also takes the placeholder
        // path. Code 29 skips this check and reaches setRelevanceRow even when empty.
        if (type != 29 && TextUtils.isEmpty(value)) {
            mTvValue.setVisibility(VISIBLE);
            setDefaultValue(mTvValue);
        } else {
            setValueByType(type == 30 ? customControl.mSourceControlType : type, customControl, value, enumDefault);
        }
        // Layout is requested on both the text view and this view after children were swapped. Any
        // exception from it is printed and ignored, so the bind still completes.
        try {
            mTvValue.requestLayout();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Convenience overload that reads value, mType and mEnumDefault from the control itself, so
     * the same control also serves as customControl.
     */
    public void setValue(WorksheetTemplateControl control) {
        setValue(control.value, control.mType, control.mEnumDefault, control);
    }

    /**
     * Dispatches on the control type code. Each branch either writes mTvValue, or hides it and
     * inflates its own layout into mLlRoot. Exceptions from branches with no try here, and whose
     * helpers do not catch them, propagate to the caller of setValue.
     */
    private void setValueByType(int type, WorksheetTemplateControl customControl, String value, int enumDefault) {
        // One Gson and one JsonParser per bind, handed to the helpers that parse JSON.
        final Gson gson = new Gson();
        final JsonParser jsonParser = new JsonParser();
        switch (type) {
            case 3: {
                String phone;
                // Phone branch. When international numbers are allowed and a mask applies, only
                // the number part returned by PhoneNumUtils is masked. The "+" and country code
                // are then put back in front, so the mask never covers the code.
                if (customControl.canSelectInternationalNumber()) {
                    phone = WorkSheetControlUtils.removeTextReturnLine(value);
                    if (customControl.needMask() && phone.startsWith("+")) {
                        ArrayList<CountryCode> countryCodes = PhoneNumUtils.getCountryCodes(getContext());
                        CountryCode countryCode = PhoneNumUtils.getCountryByPhone(countryCodes, phone);
                        String phoneNumber = PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, phone);
                        String maskedPhone = MaskUtils.getInstance().formatMaskString(phoneNumber, customControl);
                        phone = "+" + countryCode.code + maskedPhone;
                    }
                } else {
                    // Without international selection, a "+"-prefixed value is split by
                    // PhoneNumUtils. For any code other than 86 the full value is kept, and the
                    // optional mask below is then applied to it prefix included.
                    if (value.startsWith("+")) {
                        ArrayList<CountryCode> countryCodes = PhoneNumUtils.getCountryCodes(getContext());
                        CountryCode countryCode = PhoneNumUtils.getCountryByPhone(countryCodes, value);
                        String phoneNumber = PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, value);
                        //    +86 号码不显示区号
                        phone = countryCode.code == 86 ? phoneNumber : value;
                    } else {
                        // Values without a leading "+" only have line breaks removed before the
                        // optional mask.
                        phone = WorkSheetControlUtils.removeTextReturnLine(value);
                    }
                    if (customControl.needMask()) {
                        phone = MaskUtils.getInstance().formatMaskString(phone, customControl);
                    }
                }
                mTvValue.setText(phone);
                break;
            }
            case 6:
            case 8:
            case 31:
                // Numeric codes 6, 8 and 31. With progress display on, the plain text is hidden
                // and a seek bar plus a separate value label are shown instead.
                if (customControl.isNumberProgressShow()) {
                    mTvValue.setVisibility(GONE);
                    // inflate with attachToRoot true returns mLlRoot itself, not the new layout,
                    // so these findViewById calls search the whole root. They find the new views
                    // only because setValue removed the previous bind's children first.
                    View masterNumber = mInflater.inflate(R.layout.item_worksheet_itemlist_number_progress, mLlRoot, true);
                    TextView tvProgressValue = masterNumber.findViewById(R.id.tv_new_value);
                    NumberTickSeekBar seekBarProgress = masterNumber.findViewById(R.id.number_seek_bar);
                    // The bar's range comes from the control's minimum and maximum, cast to float
                    // for NumberTickSeekBar.
                    seekBarProgress.setMinProgress((float) customControl.mMinNumberProgress);
                    seekBarProgress.setMaxProgress((float) customControl.mMaxNumberProgress);
                    try {
                        // The bar reads customControl.value, not the value parameter, with commas
                        // and spaces stripped; "1,250 " becomes "1250". Any failure while setting
                        // ticks or progress resets the bar to "0".
                        String progressValue = customControl.value.replace(",", "").replaceAll(" ", "");
                        seekBarProgress.setControlTicksAndColor(customControl, false);
                        seekBarProgress.setProgress(progressValue);
                    } catch (Exception e) {
                        seekBarProgress.setProgress("0");
                    }
                    // In percent mode the suffix text is cut out, or the prefix when there is no
                    // suffix, so only the number reaches the formatter. For example, with suffix
                    // "kg" the value "12 kg" becomes "12".
                    if (customControl.isPercentShow()) {
                        if (customControl.isHaveSuffix()) {
                            value = value.replace(customControl.mWorkSheetRowAdvanceSetting.suffix, "");
                        } else if (customControl.isHavePrefix()) {
                            value = value.replace(customControl.mWorkSheetRowAdvanceSetting.prefix, "");
                        }
                        value = value.replaceAll(" ", "");
                    }
                    // toWestNumFormatWithDotHasK gets the cleaned number together with the
                    // control's decimal count, thousands flag and percent flag. Long labels are
                    // shortened in the middle.
                    tvProgressValue.setText(WorkSheetReportUtils.toWestNumFormatWithDotHasK(value.replaceAll(" ", ""), customControl.mDot, customControl.isThousandShow(), customControl.isPercentShow()));
                    tvProgressValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    tvProgressValue.setVisibility(VISIBLE);
                } else {
                    // Same prefix and suffix stripping as the progress branch. Spaces are removed
                    // once more below, so values outside percent mode are also space-free.
                    if (customControl.isPercentShow()) {
                        if (customControl.isHaveSuffix()) {
                            value = value.replace(customControl.mWorkSheetRowAdvanceSetting.suffix, "");
                        } else if (customControl.isHavePrefix()) {
                            value = value.replace(customControl.mWorkSheetRowAdvanceSetting.prefix, "");
                        }
                        value = value.replaceAll(" ", "");
                    }
                    value = value.replaceAll(" ", "");
                    // Code 31 is formatted only in percent mode and is never masked. Codes 6 and 8
                    // are always formatted, then masked when needMask is set and isMaskDecrtypt is
                    // false.
                    if (type == 31) {
                        if (customControl.isPercentShow()) {
                            value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), customControl.isPercentShow());
                        }
                    } else {
                        value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), customControl.isPercentShow());
                        if (customControl.needMask() && !customControl.isMaskDecrtypt()) {
                            value = MaskUtils.getInstance().formatMaskString(value, customControl);
                        }
                    }
                    mTvValue.setText(value);
                    mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                }
                break;
            // Multiple choice. Any exception escaping setMultipleChoice is replaced by the
            // placeholder.
            case 10:
                try {
                    setMultipleChoice(value, gson, customControl);
                } catch (Exception e) {
                    mTvValue.setVisibility(VISIBLE);
                    setDefaultValue(mTvValue);
                    e.printStackTrace();
                }
                break;
            // Codes 9 and 11 share the single-option renderer. An exception there, such as an
            // invalid option color string rejected by Color.parseColor, is replaced by the
            // placeholder.
            case 9:
            case 11:
                try {
                    setSingleChoise(value, gson, customControl);
                } catch (Exception e) {
                    mTvValue.setVisibility(VISIBLE);
                    setDefaultValue(mTvValue);
                    e.printStackTrace();
                }
                break;
            case 21:
                setRelation(value, gson, jsonParser);
                break;
            // The text is formatted from the whole control by WorkSheetDateTimeFormatUtils; the
            // value parameter is not read here.
            case 15:
            case 16:
                try {
                    String dateDisplay = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl);
                    mTvValue.setText(dateDisplay);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 27:
                setDepartment(value, gson, jsonParser);
                break;
            case 26:
                setMember(enumDefault, value, gson, jsonParser);
                break;
            // Codes 17 and 18 both use setDateTimeRange. The final flag is false for 17 and true
            // for 18, which chooses between DateUtil.getDate and DateUtil.getDateFromAPI in the
            // per-date helpers. Only code 18 adds clock times.
            case 17:
                try {
                    setDateTimeRange(value, type, gson, jsonParser, false);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 18:
                try {
                    setDateTimeRange(value, type, gson, jsonParser, true);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 28:
                setLevelValue(value, enumDefault, customControl);
                break;
            case 14:
                try {
                    setAttachment(value, gson, jsonParser);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            // Reached even with an empty value, because setValue skips its empty check for this
            // code.
            case 29:
                setRelevanceRow(value, gson, jsonParser, customControl);
                break;
            case 35:
                setMultipleLevelValue(value, gson, customControl);
                break;
            case 34:
                setSunRelevanceRow(value, gson, jsonParser, customControl);
                break;
            // The area text comes from formateNewAreaValue on the control. value and gson are
            // passed, but the helper reads only the control.
            case 19:
            case 23:
            case 24:
                setAreaValue(value, gson, customControl);
                break;
            // Date or time summaries use the date formatter on the control. Numeric summaries get
            // the same prefix and suffix stripping and number formatting as the numeric branch.
            case 37: {
                String summaryDisplay;
                if (customControl.isSummaryDateOrTime()) {
                    summaryDisplay = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl);
                } else {
                    if (customControl.isPercentShow()) {
                        if (customControl.isHaveSuffix()) {
                            value = value.replace(customControl.mWorkSheetRowAdvanceSetting.suffix, "");
                        } else if (customControl.isHavePrefix()) {
                            value = value.replace(customControl.mWorkSheetRowAdvanceSetting.prefix, "");
                        }
                        value = value.replaceAll(" ", "");
                    }
                    summaryDisplay = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value.replaceAll(" ", ""), customControl.mDot, customControl.isThousandShow(), customControl.isPercentShow());
                }
                mTvValue.setText(summaryDisplay);
                mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            }
            case 42:
                setSignature(value, gson, customControl);
                break;
            // Rich text. Image tags are first replaced with image names by ImageUtil, then
            // Html.fromHtml(...).toString() flattens the rest to plain text, dropping markup.
            case 41:
                try {
                    if (!TextUtils.isEmpty(value)) {
                        mTvValue.setText(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(value)).toString());
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
                break;
            // Location JSON. The text falls back from title to address to coordinates. A location
            // with neither title nor address shows the longitude string built from x and the
            // latitude string built from y, joined by one space.
            case 40:
                try {
                    if (!TextUtils.isEmpty(value)) {
                        WorkSheetLocation location = gson.fromJson(value, WorkSheetLocation.class);
                        if (!TextUtils.isEmpty(location.title)) {
                            mTvValue.setText(location.title);
                        } else {
                            if (!TextUtils.isEmpty(location.address)) {
                                mTvValue.setText(location.address);
                            } else {
                                String mLongitude = ResUtil.getStringRes(R.string.location_lng_s, location.x);
                                String mLatitude = ResUtil.getStringRes(R.string.location_lat_s, location.y);
                                mTvValue.setText(mLongitude + " " + mLatitude);
                            }
                        }
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
                break;
            // Recurses with the control's source type, the same mapping setValue applies before
            // calling this method.
            case 30:
                setValueByType(customControl.mSourceControlType, customControl, value, enumDefault);
                break;
            // The time text is cut to its first 8 characters when seconds are enabled and to 5
            // otherwise. "08:15:30" stays whole with seconds and becomes "08:15" without; shorter
            // strings pass through unchanged.
            case 46:
                if (customControl.isTimeControlHourMinSecEnabled()) {
                    if (value.length() > 8) {
                        value = value.substring(0, 8);
                    }
                } else {
                    if (value.length() > 5) {
                        value = value.substring(0, 5);
                    }
                }
                mTvValue.setText(value);
                break;
            case 36:
                setCheckBox(value, customControl);
                break;
            case 48:
                setProjectRole(value, gson, jsonParser);
                break;
            // Codes without a case of their own. Unsupported types get a fixed notice; supported
            // ones are either unit-bearing values of control type 38 or plain text.
            default:
                mTvValue.setVisibility(VISIBLE);
                if (!WorksheetTemplateControl.isSupportFiled(type)) {
                    mTvValue.setText(R.string.control_mobile_not_support);
                } else {
                    // Reads the control's own mType, not the type code switched on above.
                    if (customControl.mType == 38) {
                        // Unit codes 1 and 2 show a date in mode 1 and the raw value in mode 3;
                        // any other unit is attached to the number. mUnit must parse as an integer
                        // in both modes, because the Integer.parseInt calls here are not guarded
                        // and a NumberFormatException leaves setValue.
                        if (!TextUtils.isEmpty(customControl.mUnit)) {
                            if (customControl.mEnumDefault == 1) {
                                Integer unit = Integer.parseInt(customControl.mUnit);
                                if (unit.intValue() == 1 || unit.intValue() == 2) {
                                    mTvValue.setText(WorkSheetControlUtils.formateDateValueShow(customControl));
                                } else {
                                    try {
                                        // If formatting fails, the value stays unformatted but
                                        // still gets its unit attached below.
                                        value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, customControl.mDot, customControl.isThousandShow(), customControl.isPercentShow());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String valueScoreAddSign;
                                    // With the prefix setting, getUnit() goes before the number;
                                    // with the suffix setting, after it; otherwise the text from
                                    // getStringByUnitEmun for the unit code is appended. With the
                                    // suffix set and getUnit() returning "h", "12" becomes "12h".
                                    if (customControl.isHavePrefix()) {
                                        valueScoreAddSign = customControl.getUnit() + value;
                                    } else if (customControl.isHaveSuffix()) {
                                        valueScoreAddSign = value + customControl.getUnit();
                                    } else {
                                        valueScoreAddSign = value + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                                    }
                                    mTvValue.setText(valueScoreAddSign);
                                }
                            } else if (customControl.mEnumDefault == 3) {
                                // Mode 3 uses the same unit placement as mode 1 but skips number
                                // formatting.
                                int unit = Integer.parseInt(customControl.mUnit);
                                if (unit == 1 || unit == 2) {
                                    mTvValue.setText(value);
                                } else {
                                    String valueScoreAddSign;
                                    if (customControl.isHavePrefix()) {
                                        valueScoreAddSign = customControl.getUnit() + value;
                                    } else if (customControl.isHaveSuffix()) {
                                        valueScoreAddSign = value + customControl.getUnit();
                                    } else {
                                        valueScoreAddSign = value + WorkSheetControlUtils.getStringByUnitEmun(customControl.mUnit);
                                    }
                                    mTvValue.setText(valueScoreAddSign);
                                }
                            } else {
                                mTvValue.setText(value);
                            }
                        } else {
                            mTvValue.setText(value);
                        }
                    } else {
                        // Plain text: text-input controls lose their line breaks, then masking
                        // applies if configured.
                        if (customControl.isTextInputType()) {
                            value = WorkSheetControlUtils.removeTextReturnLine(value);
                        }
                        if (customControl.needMask()) {
                            value = MaskUtils.getInstance().formatMaskString(value, customControl);
                        }
                        mTvValue.setText(value);
                    }
                }
                break;

        }
    }

    /**
     * Expects a JSON array of role objects and joins their mOrganizeName values with "、"; three
     * roles A, B and C give "A、B、C". An empty array, or a value that is not a JSON array, shows
     * the placeholder.
     */
    private void setProjectRole(String value, Gson gson, JsonParser jsonParser) {
        try {
            JsonArray jsonArray = jsonParser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                StringBuilder roleName = new StringBuilder();
                for (int i = 0; i < jsonArray.size(); i++) {
                    ProjectRole needControl = gson.fromJson(jsonArray.get(i).getAsJsonObject().toString(), ProjectRole.class);
                    roleName.append(needControl.mOrganizeName);
                    // The separator goes only between entries, never after the last one.
                    if (jsonArray.size() > 1 && i < jsonArray.size() - 1) {
                        roleName.append("、");
                    }
                }
                mTvValue.setText(roleName.toString());
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    //地区
    private void setAreaValue(String value, Gson gson, WorksheetTemplateControl customControl) {
        String newAreaValueResult = WorkSheetControlUtils.formateNewAreaValue(customControl);
        mTvValue.setText(newAreaValueResult);
    }

    /**
     * An empty value shows the placeholder. Otherwise the count is read from customControl.value,
     * not the parameter, first as a plain integer: "3" gives the row-count string for 3, and "0"
     * gives the placeholder.
     */
    private void setSunRelevanceRow(String value, Gson gson, JsonParser jsonParser, WorksheetTemplateControl customControl) {
        if (TextUtils.isEmpty(value)) {
            setDefaultValue(mTvValue);
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> list = null;
        try {
            // Integer.parseInt throws on JSON text, which sends JSON values to the catch below.
            // There they are read as a row list whose size is shown; a list that cannot be parsed
            // counts as empty.
            Integer num = Integer.parseInt(customControl.value);//      直接值
            if (num > 0) {
                mTvValue.setText(ResUtil.getStringRes(R.string.relevance_row_num, num));
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            try {
                list = gson.fromJson(customControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {//    解析json
                }.getType());
            } catch (Exception parseException) {
                L.e(parseException);
            }
            if (list == null) list = new ArrayList<>();
            if (list.size() > 0) {
                int countNum = list.size();
                mTvValue.setText(ResUtil.getStringRes(R.string.relevance_row_num, countNum)); //  关联表行数
            } else {
                setDefaultValue(mTvValue);
            }
            e.printStackTrace();
        }
    }

    /**
     * Shows only the name of the first entry in a JSON list. "", null and "[]" go straight to the
     * placeholder. Unparseable JSON keeps the initial empty list, and literal "null" makes Gson
     * return null; both end in the placeholder.
     */
    private void setMultipleLevelValue(String value, Gson gson, WorksheetTemplateControl customControl) {
        if (TextUtils.isEmpty(value) || "[]".equals(value)) {
            setDefaultValue(mTvValue);
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
        try {
            list = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {//    解析json
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (list != null && !list.isEmpty()) {
            mTvValue.setText(list.get(0).name);
        } else {
            setDefaultValue(mTvValue);
        }
    }

    /**
     * A non-empty value replaces the text with an image loaded through Glide. Values containing
     * "{" are read as a JSON attachment list, and the first entry's originalFileFullPath is
     * loaded; any other value is passed to the loader unchanged.
     */
    private void setSignature(String value, Gson gson, WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(value)) {
            mTvValue.setVisibility(GONE);
            View masterPhone = mInflater.inflate(R.layout.item_worksheet_list_signature, mLlRoot, true);
            ImageView ivSignature = masterPhone.findViewById(R.id.iv_signature);
            if (value.contains("{")) {//      JSON 格式
                try {
                    ArrayList<AttachmentUploadInfo> attachmentUploadInfos = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
                        value = attachmentUploadInfos.get(0).originalFileFullPath;
                    }
                } catch (Exception e) {
                    // When the JSON cannot be read, the placeholder is appended, and the image
                    // load below still runs with the raw string.
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
            }
            ImageLoader.displayImageWithGlide(getContext(), value, R.drawable.ic_default, ivSignature);
        } else {
            mTvValue.setVisibility(VISIBLE);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * Options come from a JSON list of TaskProjectOption. If that parse fails,
     * getOptionSelectIndexBinary turns the value into keys, which are matched against
     * customControl.mOptions in their declared order. A non-empty result is drawn as a horizontal
     * chip list; a null or empty one shows the placeholder.
     */
    private void setMultipleChoice(String value, Gson gson, WorksheetTemplateControl customControl) {
        ArrayList<TaskProjectOption> options = null;
        try {
            options = gson.fromJson(value, new TypeToken<List<TaskProjectOption>>() {
            }.getType());
        } catch (Exception e) {
            options = new ArrayList<>();
            List<String> strings = customControl.getOptionSelectIndexBinary(value);
            for (TaskProjectOption option : customControl.mOptions) {
                if (strings.contains(option.key)) {
                    options.add(option);
                }
            }
        }
        if (options != null && !options.isEmpty()) {
            mTvValue.setVisibility(GONE);
            View masterMultipleChoice = mInflater.inflate(R.layout.item_worksheet_itemlist_multiple_choice, mLlRoot, true);
            RecyclerView recyclerView = masterMultipleChoice.findViewById(R.id.recycler_view);
            // This layout manager refuses horizontal scrolling, so the chip row stays fixed inside
            // the list cell.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // mEnumDefault2 == 1 is passed to the adapter as a flag. It is the same check
            // setSingleChoise uses before applying option colors.
            WorkSheetRecordListMultipleChoiceAdapter adapter = new WorkSheetRecordListMultipleChoiceAdapter(options, customControl.mEnumDefault2 == 1);
            // Adds 4 dp, converted to pixels, to the right of every chip.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = DisplayUtil.dp2Px(4);
                }
            });
            recyclerView.setAdapter(adapter);
            // Suppresses later layout and scroll calls on this RecyclerView.
            recyclerView.suppressLayout(true);
        } else {
            setDefaultValue(mTvValue);
        }
    }

    /**
     * The single-choice layout is added before the value is checked. When no option is found, that
     * option view is hidden and the placeholder is added beside it. Without valid JSON the
     * selected keys are matched against mOptions, and because the loop does not stop at the first
     * hit, the last matching option wins.
     */
    private void setSingleChoise(String value, Gson gson, WorksheetTemplateControl customControl) {
        mTvValue.setVisibility(GONE);
        View masterMultipleChoise = mInflater.inflate(R.layout.item_worksheet_itemlist_single_choice, mLlRoot, true);
        TextView tvOption = masterMultipleChoise.findViewById(R.id.tv_option);
        TaskProjectOption option = null;
        try {
            option = gson.fromJson(value, new TypeToken<TaskProjectOption>() {
            }.getType());
        } catch (Exception e) {
            List<String> strings = customControl.getOptionSelectIndexBinary(value);
            for (TaskProjectOption option1 : customControl.mOptions) {
                if (strings.contains(option1.key)) {
                    option = option1;
                }
            }
        }
        if (!TextUtils.isEmpty(value) && option != null) {
            tvOption.setText(option.value);
            // In colored mode, the option color tints the chip background, and the text is the
            // main color on light colors and white on dark ones, as judged by isLightColor.
            // Options without a color, and uncolored mode, get the neutral bg_option_no_color
            // background.
            if (customControl.mEnumDefault2 == 1) {
                if (!TextUtils.isEmpty(option.color)) {
                    if (WorkSheetControlUtils.isLightColor(option.color)) {
                        tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                    } else {
                        tvOption.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    ImageUtil.changeDrawableColor(tvOption.getBackground(), Color.parseColor(option.color));
                } else {
                    tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                    ImageUtil.changeDrawableColor(tvOption.getBackground(), getContext().getResources().getColor(R.color.bg_option_no_color));
                }
            } else {
                tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                ImageUtil.changeDrawableColor(tvOption.getBackground(), getContext().getResources().getColor(R.color.bg_option_no_color));
            }
        } else {
            setDefaultValue(mTvValue);
            tvOption.setVisibility(GONE);
        }


    }

    private void setCheckBox(String value, WorksheetTemplateControl customControl) {
        // parseCheckBoxSetting must run first, because it fills mCheckBoxShowType and the custom
        // texts read below. Show types 1 and 2 write text, falling back to turn_on/close and
        // yes/no; any other type shows an icon. In all three cases "1" means checked and empty or
        // "0" means unchecked. Any other value leaves the previous text or the icon untouched.
        customControl.parseCheckBoxSetting();
        String type = String.valueOf(customControl.mCheckBoxShowType);
        if (type.equals("1")) {//    勾选显示文本
            if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
                if ("1".equals(value)) {
                    mTvValue.setText(!TextUtils.isEmpty(customControl.mPositiveText) ? customControl.mPositiveText : ResUtil.getStringRes(R.string.turn_on));
                }
            } else {
                mTvValue.setText(!TextUtils.isEmpty(customControl.mNegitiveText) ? customControl.mNegitiveText : ResUtil.getStringRes(R.string.close));
            }
        } else if (type.equals("2")) {
            if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
                if ("1".equals(value)) {
                    mTvValue.setText(!TextUtils.isEmpty(customControl.mPositiveText) ? customControl.mPositiveText : ResUtil.getStringRes(R.string.yes));
                }
            } else {
                mTvValue.setText(!TextUtils.isEmpty(customControl.mNegitiveText) ? customControl.mNegitiveText : ResUtil.getStringRes(R.string.no));
            }
        } else {
            mTvValue.setVisibility(GONE);
            View masterMultipleChoise = mInflater.inflate(R.layout.item_work_list_checkbox, mLlRoot, true);
            ImageView ivCheckBox = masterMultipleChoise.findViewById(R.id.checkbox);
            if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
                if ("1".equals(value)) {
                    ivCheckBox.setVisibility(VISIBLE);
                    ivCheckBox.setImageResource(R.drawable.btn_edit_ok_blue);
                }
            } else {
                ivCheckBox.setVisibility(VISIBLE);
                ivCheckBox.setImageResource(R.drawable.btn_checkbox_off);
            }
        }
    }

    //关联表
    private void setRelevanceField(String value, Gson gson, JsonParser jsonParser, WorksheetTemplateControl customControl) {
        // IDs are read as a JSON string list, or else by splitting the value on commas.
        ArrayList<String> ids;
        try {
            ids = gson.fromJson(value, new TypeToken<List<String>>() {//    解析json
            }.getType());
        } catch (Exception e) {
            String[] values = value.split(",");
            ids = new ArrayList<>(Arrays.asList(values));
        }

        StringBuilder needDisplayContent = new StringBuilder();
        // For source type 14, the value is instead read as an attachment array: two or more
        // entries give the file-count string, and one entry gives its file name. This JSON parse
        // is not inside a try, so invalid JSON propagates to the caller.
        if (customControl.mSourceControlType == 14) {
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                if (jsonArray.size() > 1) {
                    needDisplayContent.append(getContext().getString(R.string.x_file, jsonArray.size()));
                } else if (jsonArray.size() > 0) {
                    try {
                        PostAttachment postAttachment = gson.fromJson(jsonArray.get(0).getAsJsonObject(), PostAttachment.class);
                        needDisplayContent.append(postAttachment.getFileName());
                    } catch (Exception e) {
                        // Nested form: when the first element is a string holding a JSON array,
                        // that string is parsed once more and counted or named in the same way. An
                        // empty result ends up as "-".
                        String text = jsonArray.get(0).getAsString();
                        try {
                            JsonArray jArray = parser.parse(text).getAsJsonArray();
                            if (jArray.size() > 1) {
                                needDisplayContent.append(getContext().getString(R.string.x_file, jArray.size()));
                            } else if (jArray.size() > 0) {
                                try {
                                    PostAttachment postAttachment = gson.fromJson(jArray.get(0).getAsJsonObject(), PostAttachment.class);
                                    needDisplayContent.append(postAttachment.getFileName());
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(needDisplayContent.toString())) {
                    mTvValue.setText("-");
                } else {
                    mTvValue.setText(needDisplayContent.toString());
                }
            } else {
                setDefaultValue(mTvValue);
            }
        } else {
            // Other source types build their text through getStringBuilder from the parsed ids.
            needDisplayContent = WorkSheetControlUtils.getStringBuilder(customControl, ids);
            if (TextUtils.isEmpty(needDisplayContent.toString())) {
                mTvValue.setText("-");
            } else {
                mTvValue.setText(needDisplayContent.toString());
            }
        }
    }

    private void setRelevanceRow(String value, Gson gson, JsonParser jsonParser, WorksheetTemplateControl customControl) {
        // Mode 2 (mEnumDefault == 2) shows a row count; other modes show the title of the first
        // linked row. Any exception in either mode lands in the outer catch. There the value is
        // treated as comma-separated ids: one id is shown as it is, and "a,b,c" gives the
        // row-count string for 3.
        try {
            if (customControl.mEnumDefault == 2) {
                if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    try {
                        // A plain integer is used directly as the count. JSON text fails this
                        // parse and is counted from customControl.value in the catch instead.
                        Integer num = Integer.parseInt(value);//      直接值
                        if (num == 0) {
                            setDefaultValue(mTvValue);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.relevance_row_num, num));
                        }
                    } catch (Exception e) {
                        String jsonValue = customControl.value;
                        ArrayList<WorkSheetRelevanceRowData> worksheetRowDatas = new ArrayList<>();
                        try {
                            worksheetRowDatas = gson.fromJson(jsonValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {//    解析json
                            }.getType());
                        } catch (Exception parseException) {
                            L.e(parseException);
                        }
                        if (worksheetRowDatas != null && !worksheetRowDatas.isEmpty()) {
                            mTvValue.setText(getContext().getResources().getString(R.string.relevance_row_num, worksheetRowDatas.size()));
                        } else {
                            setDefaultValue(mTvValue);
                        }
                        e.printStackTrace();
                    }
                }
            } else {
                // Text without "[" is treated as an already displayable value and shown unchanged,
                // which for "" means blank text. A null value throws here instead, and the outer
                // catch then shows the placeholder.
                if (!value.contains("[")) {
                    mTvValue.setText(value);
                    return;
                }
                JsonArray jsonArray = jsonParser.parse(value).getAsJsonArray();
                if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                    if (jsonArray.size() > 0) {
                        JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                        String displayValue;
                        // A missing or JSON-null "name" falls back to the unnamed string.
                        if (jsonObject.get("name") != null && !jsonObject.get("name").isJsonNull()) {
                            displayValue = jsonObject.get("name").getAsString();
                        } else {
                            displayValue = getContext().getResources().getString(R.string.unnamed);
                        }
                        // formatControlTitleValue reads the control, so the masked display value
                        // and the source type are written into it temporarily. value is restored
                        // afterwards; mOrginType keeps the source type.
                        String srcValue = customControl.value;
                        if (customControl.mSourceControl != null && customControl.mSourceControl.needMask()) {
                            displayValue = MaskUtils.getInstance().formatMaskString(displayValue, customControl.mSourceControl);//      转为掩码
                        }
                        customControl.value = displayValue;
                        customControl.mOrginType = customControl.mSourceControlType;
                        String formatTitle = WorkSheetControlUtils.formatControlTitleValue(customControl, getContext());//     格式化title
                        customControl.value = srcValue;//     恢复原来的值
                        mTvValue.setText(formatTitle);
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } else {
                    setDefaultValue(mTvValue);
                }
            }
        } catch (Exception e) {
            try {
                if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    String[] ids = value.split(",");
                    if (ids.length > 0) {
                        if (ids.length == 1) {
                            mTvValue.setText(ids[0]);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.relevance_row_num, ids.length));
                        }
                    } else {
                        setDefaultValue(mTvValue);
                    }
                }
            } catch (Exception ee) {
                setDefaultValue(mTvValue);
            }
        }
    }

    private void setDepartment(String value, Gson gson, JsonParser jsonParser) {
        // Shows only the first department in the JSON array, or the department_deleted string when
        // isDeleted() is true. Empty arrays and parse failures show the placeholder.
        try {
            JsonArray jsonArray = jsonParser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                SelectDepartment departmentName = gson.fromJson(jsonArray.get(0).getAsJsonObject().toString(), SelectDepartment.class);
                String needText = !departmentName.isDeleted() ? departmentName.departmentName : getContext().getString(R.string.department_deleted);
                mTvValue.setText(needText);
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    private void setLevelValue(String value, int enumDefault, WorksheetTemplateControl customControl) {
        // The value is parsed as a float and stays 0 when unparseable. Mode 1 shows the name from
        // getControlProgressNameCardShow for any positive number and the placeholder otherwise.
        // Other modes show relation_grade_seek_bar with the number truncated toward zero: "3.7"
        // gives 3 and "abc" gives 0.
        float number = 0.0f;
        try {
            number = Float.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (enumDefault == 1) {
            if (number > 0.0f) {
                String vulue = WorkSheetControlUtils.getControlProgressNameCardShow(customControl);
                mTvValue.setText(vulue);
                mTvValue.setVisibility(VISIBLE);
            } else {
                mTvValue.setVisibility(VISIBLE);
                setDefaultValue(mTvValue);
            }
        } else {
            mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, (int) number));
        }
        requestLayout();
    }

    /**
     * enumDefault 0 always shows the first member only. Otherwise a single member uses the single
     * layout, and several members use an avatar group in the group layout below, which references
     * mMemberLayoutAdapter.
     */
    private void setMember(int enumDefault, String value, Gson gson, JsonParser jsonParser) {
        // Empty arrays and any parse or rendering exception end in the placeholder.
        try {
            JsonArray jsonArray = jsonParser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                // The already parsed array is converted to member entities; mAvatar and mFullname
                // are read from them below.
                ArrayList<RecordListMemberEntity> projectSimples = gson.fromJson(jsonArray, new TypeToken<ArrayList<RecordListMemberEntity>>() {//    解析json
                }.getType());
                mTvValue.setVisibility(GONE);
                if (enumDefault == 0) {
                    View masterPhone = mInflater.inflate(R.layout.item_worksheet_recory_member_single, mLlRoot, true);
                    ImageView imageSharePeople = masterPhone.findViewById(R.id.image);
                    ImageLoader.displayCircleImage(getContext(), projectSimples.get(0).mAvatar, R.drawable.default_avatar, imageSharePeople);
                    TextView textSharePeople = masterPhone.findViewById(R.id.tv_members);
                    textSharePeople.setText(projectSimples.get(0).mFullname);
                } else {

                    if (projectSimples.size() == 1) {
                        View masterPhone = mInflater.inflate(R.layout.item_worksheet_recory_member_single, mLlRoot, true);
                        ImageView imageSharePeople = masterPhone.findViewById(R.id.image);
                        ImageLoader.displayCircleImage(getContext(), projectSimples.get(0).mAvatar, R.drawable.default_avatar, imageSharePeople);
                        TextView textSharePeople = masterPhone.findViewById(R.id.tv_members);
                        textSharePeople.setText(projectSimples.get(0).mFullname);

                    } else {

                        // A fresh adapter for each bind. Every item is a bare avatar ImageView
                        // inflated without a parent, into which displayAvatar loads the circular
                        // avatar with default_avatar as fallback.
                        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<RecordListMemberEntity>() {
                            @Override
                            protected View generateItemView() {
                                return mInflater.inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View convertView, RecordListMemberEntity data) {
                                ImageView avatar = (ImageView) convertView;
                                ImageLoader.displayCircleImage(getContext(), data.mAvatar, R.drawable.default_avatar, avatar);
                            }
                        };
                    }
                    // The group layout is only used when there are several members.
                    if (projectSimples.size() > 1) {
                        View masterPhone = mInflater.inflate(R.layout.item_worksheet_recory_member, mLlRoot, true);
                        GroupMemberLayout mMemberLayout = masterPhone.findViewById(R.id.gml_members);
                        mMemberLayout.setAdapter(mMemberLayoutAdapter);
                        // The adapter is attached to the layout before its data is set. Inside
                        // this block the size is above one, so the label is the count followed by
                        // the individual string; 4 members give "4" followed by that text.
                        mMemberLayoutAdapter.setData(projectSimples);
                        L.d("人员渲染" + projectSimples.get(0).mFullname + "  size:" + projectSimples.size());
                        TextView textSharePeople = masterPhone.findViewById(R.id.tv_members);
                        textSharePeople.setText(projectSimples.size() == 1 ? projectSimples.get(0).mFullname : projectSimples.size() + getContext().getString(R.string.individual));
                    }
                }
                requestLayout();
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }

    }


    private void setDateTimeRange(String value, int type, Gson gson, JsonParser jsonParser, boolean isDatetimeRange) {
        // Expects a JSON array of a start and an end string. Type 18 parses them with minutes,
        // other types as dates only. Fewer than two elements end in the inner catch and the
        // placeholder; a value that is not an array throws before that try and is handled in
        // setValueByType.
        JsonArray array = jsonParser.parse(value).getAsJsonArray();
        if (!array.isJsonNull()) {
            try {
                String[] values = gson.fromJson(array, new TypeToken<String[]>() {//    解析json
                }.getType());
                String showText;

                Date mStartTime = null;
                if (!TextUtils.isEmpty(values[0])) {
                    mStartTime = DateUtil.getDateFromAPI(values[0], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                Date mDeadline = null;
                if (!TextUtils.isEmpty(values[1])) {
                    mDeadline = DateUtil.getDateFromAPI(values[1], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                // Both ends set: a same-day range without times shows one date. A same-day type 18
                // range shows the start date followed directly by "HH:mm ~ HH:mm", so 09:00 to
                // 17:30 gives the date, then 09:00 ~ 17:30. Different days show two relative texts
                // from the overload below, joined by " ~ ".
                if (mStartTime != null && mDeadline != null) {
                    if (DateUtil.differentDays(mStartTime, mDeadline) == 0 && type != 18) {
                        showText = setDateTime(values[0], false, isDatetimeRange);
                    } else if (DateUtil.differentDays(mStartTime, mDeadline) == 0) {
                        showText = setDateTime(values[0], false, isDatetimeRange);
                        showText = showText + DateUtil.getStr(mStartTime, "HH:mm") + " ~ " + DateUtil.getStr(mDeadline, "HH:mm");
                    } else {
                        String start = setDateTimeRange(values[0], type == 18, isDatetimeRange);
                        String end = setDateTimeRange(values[1], type == 18, isDatetimeRange);
                        showText = start + " ~ " + end;
                    }
                    mTvValue.setText(showText);
                } else if (mStartTime == null && mDeadline == null) {
                    setDefaultValue(mTvValue);
                } else {
                    String start;
                    if (mStartTime != null) {
                        start = setDateTime(values[0], type == 18, isDatetimeRange);
                        start = start + " ~ -";
                    } else {
                        start = "- ~ ";
                        start = start + setDateTime(values[1], type == 18, isDatetimeRange);
                    }
                    mTvValue.setText(start);

                }
            } catch (Exception e) {
                setDefaultValue(mTvValue);
            }
        } else {
            setDefaultValue(mTvValue);
        }
    }

    private String setDateTime(String deadline, boolean isDateTime, boolean isDatetimeRange) {
        // Parses one date string with getDateFromAPI when isDatetimeRange is true and with getDate
        // otherwise. It prints the date with slashes and adds HH:mm only when isDateTime is set.
        Date mDeadline;
        if (isDatetimeRange) {
            mDeadline = DateUtil.getDateFromAPI(deadline, isDateTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        } else {
            mDeadline = DateUtil.getDate(deadline, isDateTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");

        }

        Calendar mDeadlineCalendar = Calendar.getInstance();
        mDeadlineCalendar.setTime(mDeadline);

        if (isDateTime) {
            return DateUtil.getStr(mDeadline, "yyyy/MM/dd HH:mm");
        }
        return DateUtil.getStr(mDeadline, "yyyy/MM/dd");
    }

    private String setDateTimeRange(String deadline, boolean isDateTime, boolean isDatetimeRange) {
        // Builds a relative label for one end of a range from differentDays between that date and
        // now. A result up to 1 uses getYTMStr. Up to 365 gives the weekday name when
        // TaskBiz.isWeekSame holds, and a month-day pattern otherwise. Larger gaps use a
        // year-month-day pattern.
        Calendar mCalendar = Calendar.getInstance();
        Date mDeadline;
        if (isDatetimeRange) {
            mDeadline = DateUtil.getDateFromAPI(deadline, isDateTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        } else {
            mDeadline = DateUtil.getDate(deadline, isDateTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");

        }
        String timeText = "";
        Calendar mDeadlineCalendar = Calendar.getInstance();
        mDeadlineCalendar.setTime(mDeadline);
        int dayNum = DateUtil.differentDays(mDeadline, mCalendar.getTime());
        if (dayNum <= 1) {//    当前天  昨天
            timeText = DateUtil.getYTMStr(mDeadline);
        } else if (dayNum <= 365) {//   一年内
            if (TaskBiz.isWeekSame(mCalendar, mDeadlineCalendar)) {
                timeText = DateUtil2.getWeekStrByInt(getContext(), mDeadlineCalendar.get(Calendar.DAY_OF_WEEK));
            } else {
                timeText = DateUtil.getStr(mDeadline, "MM月dd日");
                // Clearing the flag means the month-day form never gets a time appended; the other
                // forms get HH:mm without a separator when isDateTime is set.
                isDateTime = false;
            }
        } else {
            timeText = DateUtil.getStr(mDeadline, "yyyy年MM月dd");
        }
        if (isDateTime) {
            timeText = timeText + DateUtil.getStr(mDeadline, "HH:mm");

        }
        return timeText;
    }

    private void setRelation(String value, Gson gson, JsonParser jsonParser) {
        // The first element is always read as a RelevanceControl, so a malformed first element
        // sends the whole call to the placeholder. Several elements show the x_relation count. One
        // element shows its bracketed kind from getRelationNameFromType followed by its name, or
        // the deleted string when isDeleted() holds.
        try {
            JsonArray jsonArray = jsonParser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                RelevanceControl needControl = gson.fromJson(jsonArray.get(0).getAsJsonObject(), RelevanceControl.class);
                if (jsonArray.size() > 1) {
                    mTvValue.setText(getContext().getString(R.string.x_relation, jsonArray.size()));
                } else {
                    mTvValue.setText(getRelationNameFromType(needControl.type) + (needControl.isDeleted() ? getContext().getString(R.string.deleted) : needControl.name));
                }
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    private void setAttachment(String value, Gson gson, JsonParser jsonParser) {
        // A JSON array shows the first file's name, or the x_file count when there are two or
        // more.
        try {
            JsonArray jsonArray = jsonParser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                String filename;
                if (jsonArray.size() == 0) {
                    mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    mTvValue.setText(getContext().getString(R.string.x_file, 0));
                    return;
                }
                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                PostAttachment postAttachment = gson.fromJson(jsonObject, PostAttachment.class);
                filename = postAttachment.getFileName();
                if (jsonArray.size() > 1) {
                    filename = getContext().getString(R.string.x_file, jsonArray.size());
                }
                mTvValue.setText(filename);
                mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);

            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            // If the value is not a JSON array, it is read as a WorkSheetUploadJson object, and
            // the sizes of attachments and knowledgeAtts are added up. Two attachments and one
            // knowledge attachment give the count string for 3; a total of 0 or an unreadable
            // object shows the placeholder.
            try {
                WorkSheetUploadJson workSheetUploadJson = gson.fromJson(value, WorkSheetUploadJson.class);
                if (workSheetUploadJson != null) {
                    int num = 0;
                    if (workSheetUploadJson.attachments != null) {
                        num += workSheetUploadJson.attachments.size();
                    }
                    if (workSheetUploadJson.knowledgeAtts != null) {
                        num += workSheetUploadJson.knowledgeAtts.size();
                    }
                    if (num > 0) {
                        mTvValue.setText(getContext().getString(R.string.x_file, num));
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } else {
                    setDefaultValue(mTvValue);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
                setDefaultValue(mTvValue);
            }
            e.printStackTrace();
        }
    }

    private void setDefaultValue(TextView textView) {
        // Hides the text view and appends the empty-value layout to mLlRoot instead of writing a
        // dash into the text. Each call adds another copy, which only the next setValue removes.
        // Renderers that already inflated a layout, such as single choice and signature, keep it
        // beside the placeholder. The gray color set here is reset by setValue.
        textView.setText("");
        textView.setTextColor(getContext().getResources().getColor(R.color.gray_link_bg));
        textView.setVisibility(GONE);
        mInflater.inflate(R.layout.layout_row_filed_empty_value, mLlRoot, true);
        requestLayout();
    }

    public boolean isEmptyValue() {
        // True only for a visible text view whose text is exactly " -", with the leading space.
        // setDefaultValue hides mTvValue, so cells rendered through it report false here.
        return mTvValue != null && mTvValue.getVisibility() == VISIBLE && mTvValue.getText().toString().equals(" -");
    }

    private String getRelationNameFromType(int type) {
        // Maps relation kinds 1 to 6 to their resource strings and wraps the result in square
        // brackets. Any other kind gives "[]"; kind 2, for example, gives "[" plus the project
        // string plus "]".
        String name = "";
        switch (type) {
            case 1:
                name = getContext().getString(R.string.task);
                break;
            case 2:
                name = getContext().getString(R.string.project);
                break;
            case 3:
                name = getContext().getString(R.string.schedule);
                break;
            case 4:
                name = getContext().getString(R.string.file);
                break;
            case 5:
                name = getContext().getString(R.string.approval_list);
                break;
            case 6:
                name = getContext().getString(R.string.work_sheet);
                break;
        }
        return "[" + name + "]";
    }

    public void setIsStageView(boolean isStage) {
        mIsStageView = isStage;
    }
}
