/*
 * Shows one record of a linked worksheet as a RecyclerView row and prepares that record's label
 * and value text. The constructor inflates the row layout, binds its views and gives the nested
 * controls list a horizontal layout. bind then fills the title, delete icon, cover image and
 * nested list from a WorksheetRecordListEntity, and sends clicks, long clicks and delete taps to
 * the OnRelevanceRowActionListener. handleRowData is separate: it writes a title and up to three
 * further slots (sub, third, four) into the entity, either from the template's controls or from
 * relation controls. The set*SpecialValue methods then turn each slot's raw value into display
 * text, with getJsonString and getControlById serving as its lookups.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelevanceMultipleRowViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;

    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final Context mContext;
    /**
     * Replaced on every bind and read when a click fires, so each callback reports the position
     * from the latest bind as its first argument, alongside getLayoutPosition().
     */
    private int mOutPosition;

    public WorkSheetRelevanceMultipleRowViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, int position) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself,
        // while the parent is still used for layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_detail_relevance_row, parent, false));
        // This must run before any bound field is touched, since the line below already uses
        // mRlShowControls.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mOutPosition = position;

        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Fills the row from entity. controlType chooses only the delete icon, the delete icon is
     * shown only when both hasPermissionEdit and hasCancelPermission are true, and mCanClick gates
     * only the plain row click, not the long click or the delete tap.
     */
    public void bind(final WorksheetRecordListEntity entity, boolean hasPermissionEdit, ArrayList<WorksheetTemplateControl> relationControls, int position, final String sourceEntityName, String coverCid,
                     WorkSheetView workSheetView, String appId, int controlType, boolean mCanClick, boolean hasCancelPermission) {

        // Holders are reused for different rows, so the position is refreshed before the click
        // handlers below read it.
        mOutPosition = position;

        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        // An empty formatted title shows the unnamed string, while the local title itself stays
        // empty.
        mTvTitle.setText(TextUtils.isEmpty(title) ? ResUtil.getStringRes(R.string.unnamed) : title);

        // A controlType of 34 gets ic_delete_red, and any other value gets ic_record_delete.
        mIvDelete.setImageResource(controlType == 34 ? R.drawable.ic_delete_red : R.drawable.ic_record_delete);

        mLlValue.setVisibility(View.GONE);

        // Posting defers this work until after layout, so getMeasuredWidth() gives the real width
        // that the nested adapter receives instead of the 0 it reports before measurement.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                WorkSheetRowItemShowControlsAdapter workSheetRowItemShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter(entity.mShowControls, mRlShowControls.getMeasuredWidth());
                mRlShowControls.setAdapter(workSheetRowItemShowControlsAdapter);
                // Forwards touches on the nested list to the row, so a tap on the list still
                // reaches the row's own click and long-click handling.
                mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // When itemView reports the event as handled (true), the nested
                        // RecyclerView's own onTouchEvent is skipped for that event.
                        return itemView.onTouchEvent(event);
                    }
                });
            }
        });

        mIvDelete.setVisibility(hasPermissionEdit && hasCancelPermission ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mCanClick and entity are the values captured at this bind, not read
                        // again when the click happens.
                        if (mCanClick && mOnRelevanceRowActionListener != null) {
                            mOnRelevanceRowActionListener.onItemClickListener(mOutPosition, entity.mRowId, entity.mWsid, getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnRelevanceRowActionListener != null) {
                            // Passes the raw formatted title, which can be empty even while the
                            // row displays the unnamed text.
                            mOnRelevanceRowActionListener.onItemLongClickListener(mOutPosition, entity.mRowId, entity.mWsid, getLayoutPosition(), title, entity);
                        }
                    }
                });
        RxViewUtil.clicks(mIvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnRelevanceRowActionListener != null) {
                            // sourceEntityName is the only entity detail this callback receives,
                            // and no row id is passed.
                            mOnRelevanceRowActionListener.onDeleteRowListener(mOutPosition, getLayoutPosition(), sourceEntityName);
                        }
                    }
                });

        // A blank coverCid or a null coverControl hides the image area with GONE. A cover control
        // with an empty value uses INVISIBLE instead, which keeps the image's space in the layout.
        if (TextUtils.isEmpty(coverCid)) {
            mLlImage.setVisibility(View.GONE);
        } else {
            if (entity.coverControl != null) {
                if (!TextUtils.isEmpty(entity.coverControl.value)) {
                    // The cover value is first converted by handleConverControl, using a fresh
                    // Gson and an empty list, and loadImageClick then fills mIvCover inside
                    // mLlImage.
                    WorkSheetControlUtils.loadImageClick(entity, WorkSheetControlUtils.handleConverControl(entity, entity.coverControl.value, new Gson(), new ArrayList<>()), workSheetView, appId, mContext, mLlImage, mIvCover, itemView);
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes a title and up to three slots into rowEntity. The control count comes from
     * relationControls when that list is non-empty and from the template's controls otherwise, and
     * mLines is the count capped at 4. For example, six template controls and no relation controls
     * give controlCounts 6 and mLines 4, while two relation controls give mLines 2.
     */
    public void handleRowData(WorksheetRecordListEntity rowEntity, WorksheetTemplateEntity templateEntity, JsonObject rowEntityJson, ArrayList<WorksheetTemplateControl> relationControls) {
        String title = TextUtils.isEmpty(rowEntity.mTitle) ? ResUtil.getStringRes(R.string.unnamed) : rowEntity.mTitle;
        int controlCounts = 0;
        if (relationControls == null || relationControls.size() == 0) {
            controlCounts = templateEntity.mControls.size();
        } else {
            controlCounts = relationControls.size();
        }
        int lines = controlCounts > 4 ? 4 : controlCounts;
        rowEntity.mLines = lines;
        // Template path: the first control with mAttribute 1 becomes the title. It is cloned so
        // that setting value and mOrginType leaves the template untouched, and an empty JSON value
        // falls back to mTitle or the unnamed text. index records its position so the slot loops
        // can skip it, and it stays -1 when there is no such control.
        if (relationControls == null || relationControls.size() == 0) {
            int index = -1;
            for (int i = 0; i < controlCounts; i++) {
                WorksheetTemplateControl control = templateEntity.mControls.get(i);
                if (control.mAttribute == 1) {
                    String value = getJsonString(control.mControlId, rowEntityJson);

                    WorksheetTemplateControl c = control.clone();
                    c.value = value;
                    c.mOrginType = control.mType;

                    rowEntity.setTitleControl(c);
                    rowEntity.setTitle(TextUtils.isEmpty(value) ? title : value);
                    index = i;
                    break;
                }
            }

            switch (rowEntity.mLines) {
                // With a single line, only the title work above applies.
                case 1:

                    break;
                case 2:
                    // The first control that is not the title and passes canNotShow() fills the
                    // sub slot, then the loop stops. A canNotShow control reached before that sets
                    // mLines to 1.
                    for (int i = 0; i < templateEntity.mControls.size(); i++) {
                        WorksheetTemplateControl control = templateEntity.mControls.get(i);
                        if (i != index) {
                            if (!control.canNotShow()) {
                                rowEntity.setSubTitle(control.mControlName);
                                rowEntity.setSubControlId(control.mControlId);
                                rowEntity.setSubValue(getJsonString(control.mControlId, rowEntityJson));
                                rowEntity.setSubType(control.mType);
                                rowEntity.setSubControl(control);
                                rowEntity.setSubEnumDefault(control.mEnumDefault);

                                setSecondSpecialValue(rowEntity, control);

                                break;
                            } else {
                                rowEntity.mLines = 1;
                            }
                        }
                    }

                    break;
                case 3:
                    // The first two showable non-title controls fill sub and then third. A hidden
                    // control lowers mLines to 2 only when there are exactly three controls. For
                    // example, with [title, hidden, shown], mLines becomes 2, sub receives the
                    // shown control and third stays unset.
                    boolean setSub = false;
                    boolean setThird = false;
                    for (int i = 0; i < controlCounts; i++) {
                        WorksheetTemplateControl control = templateEntity.mControls.get(i);
                        if (i == index) {
                            continue;
                        }
                        if (control.canNotShow()) {
                            if (controlCounts == 3) {
                                rowEntity.mLines = 2;
                            }
                            continue;
                        }
                        if (!setSub) {
                            setSub = true;
                            rowEntity.setSubTitle(control.mControlName);
                            rowEntity.setSubControlId(control.mControlId);
                            rowEntity.setSubValue(getJsonString(control.mControlId, rowEntityJson));
                            rowEntity.setSubType(control.mType);
                            rowEntity.setSubControl(control);
                            rowEntity.setSubEnumDefault(control.mEnumDefault);

                            setSecondSpecialValue(rowEntity, control);

                        } else if (setSub && !setThird) {
                            setThird = true;
                            rowEntity.setThirdTitle(control.mControlName);
                            rowEntity.setThirdControlId(control.mControlId);
                            rowEntity.setThirdValue(getJsonString(control.mControlId, rowEntityJson));
                            rowEntity.setThirdType(control.mType);
                            rowEntity.setThirdControl(control);
                            rowEntity.setThridEnumDefault(control.mEnumDefault);

                            setThirdSpecialValue(rowEntity, control);

                        }
                        // The loop stops as soon as both slots are filled, so any later controls
                        // are never read.
                        if (setSub && setThird) {
                            break;
                        }
                    }

                    break;
                case 4:
                    // Same scheme as the three-line case, extended to a fourth slot. With exactly
                    // four controls, a hidden one lowers mLines to 3, and the loop ends once sub,
                    // third and four are all set.
                    boolean setSubNamePower = false;
                    boolean setThirdNamePower = false;
                    boolean setFourNamePower = false;
                    for (int i = 0; i < controlCounts; i++) {
                        WorksheetTemplateControl control = templateEntity.mControls.get(i);
                        if (i == index) {
                            continue;
                        }
                        if (control.canNotShow()) {
                            if (controlCounts == 4) {
                                rowEntity.mLines = 3;
                            }
                            continue;
                        }
                        if (!setSubNamePower) {
                            setSubNamePower = true;
                            rowEntity.setSubTitle(control.mControlName);
                            rowEntity.setSubControlId(control.mControlId);
                            rowEntity.setSubValue(getJsonString(control.mControlId, rowEntityJson));
                            rowEntity.setSubType(control.mType);
                            rowEntity.setSubControl(control);
                            rowEntity.setSubEnumDefault(control.mEnumDefault);

                            setSecondSpecialValue(rowEntity, control);
                        } else if (setSubNamePower && !setThirdNamePower) {
                            setThirdNamePower = true;
                            rowEntity.setThirdTitle(control.mControlName);
                            rowEntity.setThirdControlId(control.mControlId);
                            rowEntity.setThirdValue(getJsonString(control.mControlId, rowEntityJson));
                            rowEntity.setThirdType(control.mType);
                            rowEntity.setThirdControl(control);
                            rowEntity.setThridEnumDefault(control.mEnumDefault);

                            setThirdSpecialValue(rowEntity, control);
                        } else if (setSubNamePower && setThirdNamePower && !setFourNamePower) {
                            setFourNamePower = true;
                            rowEntity.setFourTitle(control.mControlName);
                            rowEntity.setFourtControlId(control.mControlId);
                            rowEntity.setFourValue(getJsonString(control.mControlId, rowEntityJson));
                            rowEntity.setFourType(control.mType);
                            rowEntity.setFourtControl(control);
                            rowEntity.setFourEnumDefault(control.mEnumDefault);

                            setFourSpecialValue(rowEntity, control);

                        }
                        if (setSubNamePower && setThirdNamePower && setFourNamePower) {
                            break;
                        }
                    }
                    break;
            }
        } else {
            // Relation path: each relation control is resolved through getControlById, and
            // controls that cannot be resolved (null) are skipped. Unlike the template path,
            // canNotShow is not checked here, and mLines keeps the relation count capped at 4.
            for (int i = 0; i < controlCounts; i++) {
                WorksheetTemplateControl control = relationControls.get(i);

                WorksheetTemplateControl temp = getControlById(rowEntity, templateEntity, control);

                if (temp != null) {
                    // A later title control overwrites the title set by an earlier one.
                    if (temp.mAttribute == 1) {
                        String value = getJsonString(temp.mControlId, rowEntityJson);

                        WorksheetTemplateControl c = temp.clone();
                        c.value = value;
                        c.mOrginType = temp.mType;

                        rowEntity.setTitleControl(c);
                        rowEntity.setTitle(TextUtils.isEmpty(value) ? title : value);
                    } else {
                        // A non-title control goes to the first slot whose control is still null.
                        // Slots already filled on entry are kept, and any controls beyond the
                        // third slot are dropped.
                        if (rowEntity.getSubControl() == null) {
                            rowEntity.setSubTitle(temp.mControlName);
                            rowEntity.setSubControlId(temp.mControlId);
                            rowEntity.setSubValue(getJsonString(temp.mControlId, rowEntityJson));
                            rowEntity.setSubType(temp.mType);
                            rowEntity.setSubControl(temp);
                            rowEntity.setSubEnumDefault(temp.mEnumDefault);

                            setSecondSpecialValue(rowEntity, temp);
                        } else if (rowEntity.getThirdControl() == null) {
                            rowEntity.setThirdTitle(temp.mControlName);
                            rowEntity.setThirdControlId(temp.mControlId);
                            rowEntity.setThirdValue(getJsonString(temp.mControlId, rowEntityJson));
                            rowEntity.setThirdType(temp.mType);
                            rowEntity.setThirdControl(temp);
                            rowEntity.setThridEnumDefault(temp.mEnumDefault);

                            setThirdSpecialValue(rowEntity, temp);
                        } else if (rowEntity.getFourtControl() == null) {
                            rowEntity.setFourTitle(temp.mControlName);
                            rowEntity.setFourtControlId(temp.mControlId);
                            rowEntity.setFourValue(getJsonString(temp.mControlId, rowEntityJson));
                            rowEntity.setFourType(temp.mType);
                            rowEntity.setFourtControl(temp);
                            rowEntity.setFourEnumDefault(temp.mEnumDefault);

                            setFourSpecialValue(rowEntity, temp);
                        }
                    }
                }
            }

        }
    }

    /**
     * Maps a relation control to the control that supplies its value, using mSourceContrilId,
     * which must not be null because equals is called on it. The template control found this way
     * is returned as the same object, not a copy, and null is returned when no control's id
     * matches.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity rowEntity, WorksheetTemplateEntity templateEntity, WorksheetTemplateControl control) {
        String sourceId = control.mSourceContrilId;
        // 系统属性，直接赋值
        if (sourceId.equals("ctime") || sourceId.equals("utime") || sourceId.equals("caid") || sourceId.equals("ownerid")) {
            // The four fixed source ids take their value from fields of the row itself. The clone
            // is given the source id and the source type, so the relation control passed in is
            // left unchanged.
            WorksheetTemplateControl c = control.clone();

            c.mControlId = c.mSourceContrilId;
            c.mType = c.mSourceControlType;

            if (sourceId.equals("ctime")) {
                c.value = rowEntity.mCreateTime;
            } else if (sourceId.equals("utime")) {
                c.value = rowEntity.mUpdateTime;
            } else if (sourceId.equals("caid")) {
                c.value = rowEntity.getCaid();
            } else if (sourceId.equals("ownerid")) {
                c.value = rowEntity.mOwnerId;
            }

            return c;
        }
        // The first template control whose mControlId equals the source id wins, so duplicate ids
        // resolve to the earliest one.
        for (WorksheetTemplateControl worksheetTemplateControl : templateEntity.mControls) {
            if (worksheetTemplateControl.mControlId.equals(sourceId)) {
                return worksheetTemplateControl;
            }
        }
        return null;
    }


    // 选项类控件转换为选项文本，数值类控件在值后追加单位
    public void setFourSpecialValue(WorksheetRecordListEntity rowEntity, WorksheetTemplateControl control) {
        // An empty four value is left unchanged in every case. For types 9 and 11, a value equal
        // to an option key is replaced by that option's text, and a value matching no key stays as
        // the raw key.
        switch (control.mType) {
            case 9://单选
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(rowEntity.getFourValue())) {
                    loop1:
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, rowEntity.getFourValue())) {
                            rowEntity.setFourValue(option.value);
                            break loop1;
                        }
                    }
                }
                break;
            case 10://多选
                if (control.mOptions != null && !TextUtils.isEmpty(rowEntity.getFourValue())) {
                    StringBuilder sb = new StringBuilder();
                    // The stored value is decoded into selected keys, and the matching option
                    // texts are joined in mOptions order with the trailing comma removed. For
                    // example, options a→X, b→Y, c→Z with a and c selected give "X,Z", and no
                    // matches give "".
                    List<String> selectOption = control.getOptionSelectIndexBinary(rowEntity.getFourValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (selectOption.contains(option.key)) {
                            sb.append(option.value).append(",");
                        }
                    }
                    rowEntity.setFourValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                }
                break;
            case 6: //数值
            case 8:
            case 31://公式数值
                if (!TextUtils.isEmpty(rowEntity.getFourValue())) {
                    // A value of "12" with mUnit "kg" becomes "12  kg", with two spaces between.
                    rowEntity.setFourValue(rowEntity.getFourValue() + "  " + control.mUnit);
                }
                break;
            default:
                break;
        }
    }

    public void setThirdSpecialValue(WorksheetRecordListEntity rowEntity, WorksheetTemplateControl control) {
        // Same conversion as setFourSpecialValue, applied to the third slot and its getter and
        // setter.
        switch (control.mType) {
            case 9://单选
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(rowEntity.getThirdValue())) {
                    loop1:
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, rowEntity.getThirdValue())) {
                            rowEntity.setThirdValue(option.value);
                            break loop1;
                        }
                    }
                }
                break;
            case 10://多选
                if (control.mOptions != null && !TextUtils.isEmpty(rowEntity.getThirdValue())) {
                    StringBuilder sb = new StringBuilder();
                    List<String> selectOption = control.getOptionSelectIndexBinary(rowEntity.getThirdValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (selectOption.contains(option.key)) {
                            sb.append(option.value).append(",");
                        }
                    }
                    rowEntity.setThirdValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                }
                break;
            case 6: //数值
            case 8:
            case 31://公式数值
                if (!TextUtils.isEmpty(rowEntity.getThirdValue())) {
                    rowEntity.setThirdValue(rowEntity.getThirdValue() + "  " + control.mUnit);
                }
                break;
            default:
                break;
        }
    }

    public void setSecondSpecialValue(WorksheetRecordListEntity rowEntity, WorksheetTemplateControl control) {
        // Same conversion as setFourSpecialValue, applied to the sub slot, which handleRowData
        // fills first.
        switch (control.mType) {
            case 9://单选
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(rowEntity.getSubValue())) {
                    loop1:
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, rowEntity.getSubValue())) {
                            rowEntity.setSubValue(option.value);
                            break loop1;
                        }
                    }
                }
                break;
            case 10://多选
                if (control.mOptions != null && !TextUtils.isEmpty(rowEntity.getSubValue())) {
                    StringBuilder sb = new StringBuilder();
                    List<String> selectOption = control.getOptionSelectIndexBinary(rowEntity.getSubValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (selectOption.contains(option.key)) {
                            sb.append(option.value).append(",");
                        }
                    }
                    rowEntity.setSubValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                }
                break;
            case 6: //数值
            case 8:
            case 31://公式数值
                if (!TextUtils.isEmpty(rowEntity.getSubValue())) {
                    rowEntity.setSubValue(rowEntity.getSubValue() + "  " + control.mUnit);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the key's value as a string, with JSON numbers giving their text form. A missing key
     * (get returns null), a JSON null, or an object value all end in the catch and yield "", so
     * callers never receive null.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }
}
