/*
 * Renders one worksheet control value as text inside a table cell and wires up its clicks. The
 * constructor inflates the cell layout into the base holder's content area, binds the views, and
 * caches the default text color and the country code list. bind picks a display type, formats
 * control.value for that type (from phone masking and number units to JSON lists joined into
 * names), and calls initClick to attach click handling. It then sets the link or default text
 * color and ends with refreshShow. An empty value blanks the text and removes the click listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.util.MaskUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetTableViewControlTextViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    /**
     * Filled by the view binder; both stay null until ButterKnife.bind runs in the constructor.
     */
    LinearLayout mRootView;
    TextView mTvValue;

    /**
     * Loaded once per holder and read by every phone bind to split a value starting with + into a
     * country and a number.
     */
    private final ArrayList<CountryCode> allCountryCodes;
    private final Context mContext;
    private WorkSheetTableViewAdapter.OnInnerControlClickListener mOnInnerControlClickListener;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mSunRowClickListener;
    /**
     * Holds the pos passed to the latest bind. The click handler reads it when the click happens,
     * not when it subscribes, so it reports the newest binding's position.
     */
    private int mOutPos;
    /**
     * Captured from the inflated text view before any bind recolors it, so a reused holder can
     * give back the original colors.
     */
    private final ColorStateList mDefaultTextColor;

    public WorkSheetTableViewControlTextViewHolder(View itemView,
                                                   WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener,
                                                   WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener) {
        super(itemView, itemView.getContext());
        // The cell layout must be inflated into the base class's content container before binding,
        // or the ids the binder requires would not be found.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_view_text_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        // Read only after binding, since mTvValue is null before it.
        mDefaultTextColor = mTvValue.getTextColors();
        mContext = itemView.getContext();
        mOnInnerControlClickListener = onInnerControlClickListener;
        mSunRowClickListener = onSunRowItemClickListener;
        allCountryCodes = PhoneNumUtils.getCountryCodes(mContext);
    }

    public void bind(WorksheetTemplateControl control, int pos, int outPos, SunRowData data) {
        mOutPos = pos;
        // When mType is 30, mSourceControlType drives both the formatting branches and the color
        // choice below.
        int type = control.mType == 30 ? control.mSourceControlType : control.mType;

        if (!TextUtils.isEmpty(control.value)) {
            if (type == 3) { //电话
                // The value is split into a country and a national number, and only the national
                // part is masked. The text is rebuilt as + plus the country's code plus that part,
                // so code 44 with number 7700 yields +447700.
                if (control.value.startsWith("+")) {
                    CountryCode countryCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, control.value);
                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, control.value);
                    if (control.needMask()) {
                        phone = MaskUtils.getInstance().formatMaskString(phone, control);
                    }
                    mTvValue.setText("+" + countryCode.code + phone);
                } else {
                    // Without a leading +, the whole value is masked or shown as is.
                    if (control.needMask()) {
                        mTvValue.setText(MaskUtils.getInstance().formatMaskString(control.value, control));
                    } else {
                        mTvValue.setText(control.value);
                    }
                }
            } else if (type == 6 || type == 8 || type == 31) { //金额 数字
                // A value that fails to format is logged and the cell is cleared.
                try {
                    // mDot and the percent flag go to the formatter, which may throw; the catch
                    // below handles that.
                    String text = WorkSheetReportUtils.toWestNumFormatWithDotHasK(control.value, control.mDot, true, control.isPercentShow());
                    if (control.isPercentShow()) {
                        if (control.needMask()) {
                            // The % is stripped before masking and added back, so masking never
                            // sees the sign: formatted 12.5% becomes the masked form of 12.5
                            // followed by %.
                            String result = MaskUtils.getInstance().formatMaskString(text.replace("%", ""), control);
                            mTvValue.setText(result + "%");
                        } else {
                            mTvValue.setText(text);
                        }
                    } else {
                        if (control.needMask()) {
                            text = MaskUtils.getInstance().formatMaskString(text, control);
                        }
                        String value;
                        // The unit is joined with a space on the side chosen by isHavePrefix:
                        // formatted 100 with unit U shows as 100 U, or as U 100 with a prefix.
                        if (!control.isHavePrefix()) {
                            value = text + " " + control.getUnit();
                        } else {
                            value = control.getUnit() + " " + text;
                        }
                        mTvValue.setText(value);
                    }
                } catch (Exception e) {
                    mTvValue.setText("");
                    e.printStackTrace();
                }
            } else if (type == 15) { //日期
                // Keeps the first 10 characters, so a 19-character value is cut to 10; shorter
                // values are shown whole.
                if (control.value.length() >= 10) {
                    mTvValue.setText(control.value.substring(0, 10));
                } else {
                    mTvValue.setText(control.value);
                }
            } else if (type == 16) { //日期时间
                // Same cut at 16 characters, so a 19-character value loses its last 3.
                if (control.value.length() >= 16) {
                    mTvValue.setText(control.value.substring(0, 16));
                } else {
                    mTvValue.setText(control.value);
                }
            } else if (type == 19 || type == 23 || type == 24) { //区域
                try {
                    if (!TextUtils.isEmpty(control.value)) {
                        Gson gson = new Gson();
                        try {
                            // The value is parsed as one JSON object and only its name is shown; a
                            // null result or a parse error blanks the cell.
                            ProvinceCity provinceCity = gson.fromJson(control.value, ProvinceCity.class);
                            if (provinceCity != null) {
                                mTvValue.setText(provinceCity.name);
                            } else {
                                mTvValue.setText("");
                            }
                        } catch (Exception e) {
                            mTvValue.setText("");
                            e.printStackTrace();
                        }
                    } else {
                        mTvValue.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type == 27) {
                Gson gson = new Gson();
                // Parsed as a JSON array of departments whose names are joined with 、. Entries A,
                // a deleted one and C give A, then the department_deleted text, then C, with 、
                // between them.
                ArrayList<SelectDepartment> list = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                }.getType());

                if (list != null && list.size() > 0) {
                    StringBuilder nameBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        SelectDepartment selectDepartment = list.get(i);
                        String name = !selectDepartment.isDeleted() ? selectDepartment.departmentName : ResUtil.getStringRes(R.string.department_deleted);
                        nameBuilder.append(name);
                        // The separator goes only between entries, so a single entry shows none.
                        if (i < list.size() - 1) {
                            nameBuilder.append("、");
                        }
                    }
                    mTvValue.setText(nameBuilder.toString());
                } else {
                    mTvValue.setText("");
                }
            } else if (type == 35) { //级联
                Gson gson = new Gson();
                List<WorkSheetRelevanceRowData> list = null;
                try {
                    // A parse error is logged and leaves list null, which blanks the cell below.
                    list = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (list != null && list.size() > 0) {
                    //最后一级显示
                    mTvValue.setText(list.get(list.size() - 1).name);
                } else {
                    mTvValue.setText("");
                }
            } else if (type == 21) {
                Gson gson = new Gson();
                ArrayList<RelevanceControl> list = null;

                try {
                    list = gson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }

                // An empty or unparsable list clears the cell.
                if (list != null && list.size() > 0) {
                    // Two or more relations show only a count through relevance_num, so three
                    // entries pass 3. Exactly one shows its type label and name through
                    // one_relevance_detail.
                    if (list.size() > 1) {
                        mTvValue.setText(ResUtil.getStringRes(R.string.relevance_num, list.size()));
                    } else if (list.size() > 0) {
                        RelevanceControl relevanceControl = list.get(0);
                        String type_name;
                        // Types 3 and 7 share the schedule label. Any type other than 1, 2, 3, 4
                        // or 7 falls back to the approval_list label.
                        switch (relevanceControl.type) {
                            case 1:
                                type_name = ResUtil.getStringRes(R.string.task);
                                break;
                            case 2:
                                type_name = ResUtil.getStringRes(R.string.project);
                                break;
                            case 3:
                                type_name = ResUtil.getStringRes(R.string.schedule);
                                break;
                            case 4:
                                type_name = ResUtil.getStringRes(R.string.knowledge);
                                break;
                            case 7:
                                type_name = ResUtil.getStringRes(R.string.schedule);
                                break;
                            default:
                                type_name = ResUtil.getStringRes(R.string.approval_list);
                                break;
                        }
                        mTvValue.setText(ResUtil.getStringRes(R.string.one_relevance_detail, type_name, relevanceControl.name));
                    }
                } else {
                    mTvValue.setText("");
                }
            } else if (type == 40) {

                Gson gson = new Gson();
                // The value is parsed as one location object and shown as its title, a space and
                // its address.
                WorkSheetLocation location = gson.fromJson(control.value, WorkSheetLocation.class);

                mTvValue.setText(location.title + " " + location.address);
            } else if (type == 46) {
                // 46 时间
                if (!TextUtils.isEmpty(control.value)) {
                    try {
                        Integer.valueOf(1);
                        // The unit string is parsed as an integer and picks the cut length: 1
                        // keeps at most 5 characters and 6 at most 8. A non-numeric unit lands in
                        // the catch, which shows the raw value.
                        Integer unit = Integer.valueOf(Integer.parseInt(control.getUnit()));
                        switch (unit) {
                            case 1:
                                if (control.value.length() > 5) {
                                    mTvValue.setText(control.value.substring(0, 5));
                                } else {
                                    mTvValue.setText(control.value);
                                }
                                break;
                            case 6:
                                if (control.value.length() > 8) {
                                    mTvValue.setText(control.value.substring(0, 8));
                                } else {
                                    mTvValue.setText(control.value);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mTvValue.setText(control.value);
                    }
                }
            } else if (type == 48) {
                Gson gson = new Gson();
                // Each role's mOrganizeName is joined with 、 in the same way as the department
                // list.
                List<ProjectRole> list = gson.fromJson(control.value, new TypeToken<List<ProjectRole>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    StringBuilder userNames = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        ProjectRole selectUser = list.get(i);
                        userNames.append(selectUser.mOrganizeName);
                        if (i < list.size() - 1) {
                            userNames.append("、");
                        }
                    }
                    mTvValue.setText(userNames.toString());
                } else {
                    mTvValue.setText("");
                }
            } else if (type == 41) {
                // The value passes through ImageUtil.replaceImageTextWithImageName, then is parsed
                // as HTML and turned into a plain string, which drops any formatting spans.
                mTvValue.setText(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(control.value)).toString());
            } else {
                // With no unit, the value (masked when needed) is run through MDStringFormatter
                // with events on. The link movement method is set first so the resulting spans
                // respond to taps.
                if (TextUtils.isEmpty(control.mUnit)) {
                    String value = control.value;
                    if (control.needMask()) {
                        value = MaskUtils.getInstance().formatMaskString(value, control);
                    }
                    mTvValue.setMovementMethod(LinkMovementClickMethod.getInstance());
                    MDStringFormatter formatter = new MDStringFormatter(value);
                    Spannable spannable = formatter.addEvent(true, mTvValue.getContext()).format();
                    mTvValue.setText(spannable);
                }
                else {
                    // Type 38 with mEnumDefault 1 treats the unit as a number: 1 or 2 get the
                    // output of formateDateValueShow, and other units get the value followed by
                    // the label from getStringByUnitEmun.
                    if (control.mType == 38 && control.mEnumDefault == 1) {
                        Integer unit = Integer.parseInt(control.mUnit);
                        if (unit == 1 || unit == 2) {
                            mTvValue.setText(WorkSheetControlUtils.formateDateValueShow(control));
                        }
                        else {
                            mTvValue.setText(control.value + WorkSheetControlUtils.getStringByUnitEmun(control.mUnit));
                        }
                    }
                    else {
                        // Any other unit is appended with no space, so 5 with unit U shows as 5U,
                        // unlike the space-joined number types.
                        mTvValue.setText(control.value + control.mUnit);
                    }
                }
            }
        } else {
            // Clearing matters because holders are reused; otherwise a previous cell's text would
            // stay.
            mTvValue.setText("");
        }

        // initClick gets mOutPos, which is bind's pos, as its pos argument, while outPos passes
        // through unchanged.
        initClick(control, outPos, mOutPos, data);
        // Phone, types 4 and 5, and location cells get the link color; other types get back the
        // default text color.
        if (type == 3 || type == 4
                || type == 5 || type == 40) {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvValue.setTextColor(mDefaultTextColor);
        }

        refreshShow(control, mOutPos);
    }

    /**
     * Chooses the click behavior from the value and canTableTextClick. Clickable text notifies
     * both listeners; other non-empty cells only ask the sub-row listener to open details. An
     * empty value removes any listener left from an earlier bind. Each listener is checked for
     * null at click time, so either may be absent.
     */
    private void initClick(final WorksheetTemplateControl control, final int outPos, final int pos, final SunRowData data) {

        if (!TextUtils.isEmpty(control.value)) {
            if (control.canTableTextClick()) {
                RxViewUtil.clicks(mTvValue)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mOnInnerControlClickListener != null) {
                                    // Passes mOutPos and the current layout position, both read
                                    // when the click happens, while the sub-row call below uses
                                    // the outPos and pos captured at bind time.
                                    mOnInnerControlClickListener.onControlClick(mOutPos, getLayoutPosition(), control);
                                }

                                if (mSunRowClickListener != null) {
                                    mSunRowClickListener.onSunRowControlClick(outPos, pos, data, control);
                                }
                            }
                        });
            } else {
                RxViewUtil.clicks(mTvValue)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mSunRowClickListener != null) {
                                    mSunRowClickListener.onItemClickIntoDetail(outPos, pos, data);
                                }
                            }
                        });
            }
        } else {
            mTvValue.setOnClickListener(null);
        }
    }
}
