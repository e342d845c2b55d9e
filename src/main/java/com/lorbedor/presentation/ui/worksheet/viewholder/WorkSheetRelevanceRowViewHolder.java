/*
 * Displays one row of a relevance control inside a record-detail list: a title, an optional cover
 * image, a horizontal strip of shown field values and a delete icon. The constructor inflates the
 * item layout, binds the views and attaches an empty horizontal adapter. bind parses the row's
 * sourcevalue JSON into a WorksheetRecordListEntity, lets handleRowData choose the title, the
 * cover and up to three sub fields from the relevance control's showControls, then fills the
 * views. getControlById resolves control ids, building ctime, utime, caid and ownerid from record
 * fields, and getJsonString reads JSON members as text. Row click, long click and delete taps
 * report positions to the OnRelevanceRowActionListener.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelevanceRowViewHolder extends RecyclerView.ViewHolder {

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

    private final Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * Position of the outer item that owns this row. It is replaced on every bind and passed back
     * in every listener callback.
     */
    private int mOutPosition;
    /**
     * Created once and reused for every bind of this holder.
     */
    private final JsonParser jsonParser;

    /**
     * Feeds the horizontal strip of shown controls. Its list and width are replaced on each bind.
     */
    private final WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;

    public WorkSheetRelevanceRowViewHolder(ViewGroup viewGroup, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener, int outPositon) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_detail_relevance_row, viewGroup, false));
        // The views must be bound before mRlShowControls is configured below.
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        this.mOnRelevanceRowActionListener = mOnRelevanceRowActionListener;
        this.mOutPosition = outPositon;
        jsonParser = new JsonParser();

        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The adapter starts empty, with whatever width has been measured by this point. bind
        // later replaces both the list and the width.
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter(new ArrayList<>(), mRlShowControls.getMeasuredWidth());
        mRlShowControls.setAdapter(mShowControlsAdapter);

    }

    /**
     * Fills the row from workSheetRelevanceRowData. Parsing, the title, the cover, the strip and
     * the row listeners share one try block, so a failure there prints the stack trace and skips
     * the rest of that block, while the delete icon below is still set up. relationControls serves
     * as the template for title and control lookups, mCanRowClick gates the row click, and
     * mkanEdit only picks the delete drawable. As side effects, the row data receives the parsed
     * entity and a new mShowControls list.
     */
    public void bind(WorkSheetRelevanceRowData workSheetRelevanceRowData,
                     boolean hasPermissionEdit,
                     ArrayList<WorksheetTemplateControl> relationControls,
                     int outPosition,
                     String sourceEntityName,
                     ArrayList<WorksheetTemplateControl> mRelationControls,
                     WorksheetTemplateControl mRelevanceControl,
                     WorkSheetView mWsv,
                     String mAppId,
                     boolean mkanEdit,
                     boolean mCanRowClick) {

        this.mOutPosition = outPosition;
        try {
            // The same string is parsed twice: once into a JsonObject for member lookups by
            // control id, and once by Gson into the entity. Invalid JSON, or JSON that is not an
            // object, throws and jumps to the catch.
            JsonElement jsonElement = jsonParser.parse(workSheetRelevanceRowData.sourcevalue);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = new Gson().fromJson(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
            WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
            // The template holds the caller's list itself, so handleRowData's marking of its first
            // control as title is visible to the caller.
            worksheetTemplateEntity.mControls = relationControls;

            // The row's name replaces any title Gson read from sourcevalue. handleRowData falls
            // back to the unnamed string when this is empty.
            worksheetRecordListEntity.mTitle = workSheetRelevanceRowData.name;

            L.d("处理记录详情" + worksheetRecordListEntity.mTitle);
            // This must run before the lines below, because it sets the title control, the cover
            // control and the sub slots that they read.
            handleRowData(worksheetRecordListEntity, worksheetTemplateEntity, jsonObject, mRelationControls,mRelevanceControl.clone(),workSheetRelevanceRowData);
            mLlValue.setVisibility(View.GONE);
            String mContent = "";
            mContent = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mContext);
            // An empty formatted title shows the unnamed string instead.
            mTvTitle.setText(TextUtils.isEmpty(mContent) ? ResUtil.getStringRes(R.string.unnamed) : mContent);
            WorkSheetControlUtils.handleThreeControlEntitySystemTitle(worksheetRecordListEntity);

            // The strip is filled in a posted runnable, so getMeasuredWidth is read later on the
            // UI thread rather than during bind. The list is the one handleRowData just stored on
            // the row data.
            mRlShowControls.post(new Runnable() {
                @Override
                public void run() {
                    mShowControlsAdapter.setDataList(workSheetRelevanceRowData.mShowControls, mRlShowControls.getMeasuredWidth(), "", null);
                    // Touches on the inner strip are handed to itemView's own onTouchEvent, so
                    // touching the strip still drives the row's click and long click.
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                }
            });

            // There are three cover outcomes. With no coverCid the image area is GONE. A cover
            // control with an empty value makes the area INVISIBLE, which keeps its space. When no
            // cover control was resolved, the area is GONE.
            if (TextUtils.isEmpty(mRelevanceControl.coverCid)) {
                mLlImage.setVisibility(View.GONE);
            } else {
                WorksheetTemplateControl controlById = worksheetRecordListEntity.coverControl;
                if (controlById != null) {
                    if (!TextUtils.isEmpty(controlById.value)) {
                        WorkSheetControlUtils.loadImageClick(worksheetRecordListEntity,
                                WorkSheetControlUtils.handleConverControl(worksheetRecordListEntity, controlById.value, new Gson(), new ArrayList<>()),
                                mWsv, mAppId, mContext, mLlImage, mIvCover, itemView);
                    } else {
                        mLlImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mLlImage.setVisibility(View.GONE);
                }
            }

            // mContent is assigned twice and cannot be captured by the anonymous classes. These
            // single-assignment copies carry the title text and the entity into the callbacks.
            String nowPrintMContent = mContent;
            WorksheetRecordListEntity nowPrintPerRecordListEntity = worksheetRecordListEntity;
            // A row click reports the outer position, the row sid, the record's mWsid and
            // getLayoutPosition, read at click time. It does nothing when mCanRowClick is false.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mCanRowClick && mOnRelevanceRowActionListener != null) {
                        mOnRelevanceRowActionListener.onItemClickListener(mOutPosition, workSheetRelevanceRowData.sid, nowPrintPerRecordListEntity.mWsid, getLayoutPosition());
                    }
                }
            });
            // A long click is not gated by mCanRowClick. It also passes the formatted title and
            // the parsed entity.
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnRelevanceRowActionListener != null) {
                        mOnRelevanceRowActionListener.onItemLongClickListener(mOutPosition, workSheetRelevanceRowData.sid, nowPrintPerRecordListEntity.mWsid, getLayoutPosition(), nowPrintMContent, nowPrintPerRecordListEntity);
                    }
                }
            });
            // Stores the parsed entity on the row data. This is reached only if nothing earlier in
            // the try threw.
            workSheetRelevanceRowData.mEntity = worksheetRecordListEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so the icon's visibility follows hasPermissionEdit even when
        // the row JSON failed to parse.
        mIvDelete.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        mIvDelete.setImageResource(mkanEdit ? R.drawable.ic_delete_red : R.drawable.ic_record_delete);

        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRelevanceRowActionListener != null) {
                    // Reports the outer position, this row's current layout position and the
                    // caller's sourceEntityName.
                    mOnRelevanceRowActionListener.onDeleteRowListener(mOutPosition, getLayoutPosition(), sourceEntityName);
                }
            }
        });


    }

    /**
     * Fills worksheetRecordListEntity from jsonObject: the cover control, the title control and
     * title, and the sub, third and four slots taken in order from mRelevanceControl.showControls.
     * It also rebuilds workSheetRelevanceRowData.mShowControls with clones of the same non-title
     * controls for the strip. When showControls is null or empty, only the title is set.
     */
    public void handleRowData(WorksheetRecordListEntity worksheetRecordListEntity,
                              WorksheetTemplateEntity worksheetTemplateEntity,
                              JsonObject jsonObject,
                              ArrayList<WorksheetTemplateControl> templateControls,
                              WorksheetTemplateControl mRelevanceControl,
                              WorkSheetRelevanceRowData workSheetRelevanceRowData) {

        // Fallback title, used when the title control's value turns out empty.
        String mContent = "";
        if (TextUtils.isEmpty(worksheetRecordListEntity.mTitle)) {
            mContent = ResUtil.getStringRes(R.string.unnamed);
        } else {
            mContent = worksheetRecordListEntity.mTitle;
        }

        // The cover control is cloned before its value is set from the JSON, so the control
        // returned by the lookup keeps its own value.
        if (!TextUtils.isEmpty(mRelevanceControl.coverCid)) {
            WorksheetTemplateControl controlById = getControlById(worksheetRecordListEntity, worksheetTemplateEntity, mRelevanceControl.coverCid);
            if (controlById != null) {
                worksheetRecordListEntity.coverControl = controlById.clone();
                worksheetRecordListEntity.coverControl.value = getJsonString(mRelevanceControl.coverCid, jsonObject);
            }
        }

        // Both lists are recreated on every call, so rebinding a row never appends to entries from
        // an earlier bind.
        worksheetRecordListEntity.mShowControls = new ArrayList<>();


        workSheetRelevanceRowData.mShowControls = new ArrayList<>();
        if (mRelevanceControl.showControls != null && mRelevanceControl.showControls.size() > 0) {
            // The count of shown controls is capped at 4. For example, six configured ids give
            // mLines 4, and two give 2.
            int firstLine = 4;
            if (mRelevanceControl.showControls.size() > 4) {
                firstLine = 4;
            } else {
                firstLine = mRelevanceControl.showControls.size();
            }
            worksheetRecordListEntity.mLines = firstLine;
            //处理正常配置的情况
            int titleIndex = -1;
            WorksheetTemplateControl titleContril = null;
            String oldTitleContril = "";
            // Records the id of the last control marked with mAttribute 1. If no control is
            // marked, the first template control is marked as the title. That writes into the
            // shared list, and an empty list makes get(0) throw, which bind's catch absorbs.
            for (WorksheetTemplateControl mControl : worksheetTemplateEntity.mControls) {
                if (mControl.mAttribute == 1) {
                    oldTitleContril = mControl.mControlId;
                }
            }
            if (TextUtils.isEmpty(oldTitleContril)) {
                worksheetTemplateEntity.mControls.get(0).mAttribute = 1;
            }

            // The first control marked with mAttribute 1 becomes the title. Its value is read from
            // jsonObject by control id, and titleIndex keeps its index in the template list.
            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                WorksheetTemplateControl worksheetTemplateControl = worksheetTemplateEntity.mControls.get(i).clone();
                if (worksheetTemplateControl.mAttribute == 1) {
                    String value = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                    titleIndex = i;
                    titleContril = worksheetTemplateControl.clone();
                    titleContril.value = value;
                    titleContril.mOrginType = worksheetTemplateControl.mType;
                    // A title value that is not a JSON array of rows makes fromJson throw, and the
                    // catch keeps the raw string as the title.
                    try {
                        //处理列表类ID
                        List<WorkSheetRelevanceRowData> result = new Gson().fromJson(value,
                                new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                        if (result != null && result.size() > 0) {
                            JsonParser parser = new JsonParser();
                            if (result.get(0) != null && !TextUtils.isEmpty(result.get(0).sourcevalue)) {
                                // the name is only used when sourcevalue is a valid JSON object
                                parser.parse(result.get(0).sourcevalue).getAsJsonObject();
                                value = result.get(0).name;
                                titleContril.value = value;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    worksheetRecordListEntity.setTitleControl(titleContril);
                    // An empty title value falls back to mContent, which is the row name or the
                    // unnamed string.
                    worksheetRecordListEntity.setTitle(TextUtils.isEmpty(value) ? mContent : value);
                    break;
                }
            }

            // Configured ids are resolved in order. An id that matches no control is skipped
            // without taking a slot.
            for (int i = 0; i < mRelevanceControl.showControls.size(); i++) {
                String mControlIdTemp = mRelevanceControl.showControls.get(i);
                WorksheetTemplateControl controlById = getControlById(worksheetRecordListEntity, worksheetTemplateEntity, mControlIdTemp);
                if (null != controlById) {
                    WorksheetTemplateControl worksheetShowControl = controlById.clone();
                    // The title stays out of the sub slots. A control marked with mAttribute 1 is
                    // skipped when titleIndex is below the number of shown ids, which includes -1
                    // when no title was found. Any control whose id equals the chosen title's id
                    // is skipped as well.
                    if ((titleIndex < mRelevanceControl.showControls.size() && worksheetShowControl.mAttribute == 1) || (titleContril != null && worksheetShowControl.mControlId.equals(titleContril.mControlId))) {
                        // the title control is not added to the shown controls
                    } else {
                        // The value comes from the row's mRowDetailControls when that list is
                        // non-empty, and otherwise from jsonObject. When the key is absent, the
                        // control keeps its template value.
                        if (workSheetRelevanceRowData != null && workSheetRelevanceRowData.mRowDetailControls != null
                                && workSheetRelevanceRowData.mRowDetailControls.size() > 0) {
                            WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(workSheetRelevanceRowData.mRowDetailControls, worksheetShowControl.mControlId);
                            if (worksheetTemplateControl != null) {
                                worksheetShowControl.value = worksheetTemplateControl.value;
                            }

                        } else {
                            if (jsonObject.has(worksheetShowControl.mControlId))
                                worksheetShowControl.value = getJsonString(worksheetShowControl.mControlId, jsonObject);
                            else {
                                worksheetShowControl.value = worksheetShowControl.value;
                            }
                        }
                        WorksheetViewData.setSpecialValue(worksheetRecordListEntity, worksheetShowControl);
                        // The entity and the row data each receive their own clone, so the strip's
                        // copy and the slot's copy are separate objects.
                        worksheetRecordListEntity.mShowControls.add(worksheetShowControl.clone());

                        workSheetRelevanceRowData.mShowControls.add(worksheetShowControl.clone());

                        // Slots fill in order: the first kept control becomes sub, the next third,
                        // the next four. For example, kept controls a, b, c and d give sub=a,
                        // third=b and four=c, while d appears only in the two lists.
                        if (worksheetRecordListEntity.getSubControl() == null) {
                            worksheetRecordListEntity.setSubTitle(worksheetShowControl.mControlName);
                            worksheetRecordListEntity.setSubControlId(worksheetShowControl.mControlId);
                            // The slot value is reread raw from jsonObject rather than taken from
                            // worksheetShowControl.value. setSecondSpecialValue then formats that
                            // raw string.
                            worksheetRecordListEntity.setSubValue(getJsonString(worksheetShowControl.mControlId, jsonObject));
                            worksheetRecordListEntity.setSubType(worksheetShowControl.mType);
                            worksheetRecordListEntity.setSubControl(worksheetShowControl);
                            worksheetRecordListEntity.setSubEnumDefault(worksheetShowControl.mEnumDefault);
                            setSecondSpecialValue(worksheetRecordListEntity, worksheetShowControl);
                        } else if (worksheetRecordListEntity.getThirdControl() == null) {
                            worksheetRecordListEntity.setThirdTitle(worksheetShowControl.mControlName);
                            worksheetRecordListEntity.setThirdControlId(worksheetShowControl.mControlId);
                            worksheetRecordListEntity.setThirdValue(getJsonString(worksheetShowControl.mControlId, jsonObject));
                            worksheetRecordListEntity.setThirdType(worksheetShowControl.mType);
                            worksheetRecordListEntity.setThirdControl(worksheetShowControl);
                            worksheetRecordListEntity.setThridEnumDefault(worksheetShowControl.mEnumDefault);
                            setThirdSpecialValue(worksheetRecordListEntity, worksheetShowControl);
                        } else if (worksheetRecordListEntity.getFourtControl() == null) {
                            worksheetRecordListEntity.setFourTitle(worksheetShowControl.mControlName);
                            worksheetRecordListEntity.setFourtControlId(worksheetShowControl.mControlId);
                            worksheetRecordListEntity.setFourValue(getJsonString(worksheetShowControl.mControlId, jsonObject));
                            worksheetRecordListEntity.setFourType(worksheetShowControl.mType);
                            worksheetRecordListEntity.setFourtControl(worksheetShowControl);
                            worksheetRecordListEntity.setFourEnumDefault(worksheetShowControl.mEnumDefault);
                            setFourSpecialValue(worksheetRecordListEntity, worksheetShowControl);
                        }
                    }
                }
            }
        } else {
            //处理特殊情况，没有配置展示信息，拿标题字段当标题，其他无视
            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                WorksheetTemplateControl worksheetTemplateControl = worksheetTemplateEntity.mControls.get(i).clone();
                if (worksheetTemplateControl.mAttribute == 1) {
                    String value = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                    WorksheetTemplateControl worksheetShowControl = worksheetTemplateControl.clone();
                    worksheetShowControl.value = value;
                    worksheetShowControl.mOrginType = worksheetTemplateControl.mType;
                    worksheetRecordListEntity.setTitleControl(worksheetShowControl);
                    worksheetRecordListEntity.setTitle(TextUtils.isEmpty(value) ? mContent : value);
                    break;
                }
            }
        }
    }

    /**
     * For the ids ctime, utime, caid and ownerid, it returns the matching template control if
     * there is one, and otherwise a new control. The id and type are swapped to the source values
     * when mSourceContrilId is set, the value is filled from the record, the type is set to 16 or
     * 26, and isSystemFiled is marked. Any other id returns the first template control with that
     * id, or null.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateEntity worksheetTemplateEntity, String mSourceContrilId) {
        if (mSourceContrilId.equals("ctime") || mSourceContrilId.equals("utime") || mSourceContrilId.equals("caid") ||  mSourceContrilId.equals("ownerid")) {
            //解决系统字段名称问题
            WorksheetTemplateControl worksheetTemplateControl = new WorksheetTemplateControl();
            boolean isSetwap = false;
            if (null != worksheetTemplateEntity && null != worksheetTemplateEntity.mControls && !CollectionUtil.isEmpty(worksheetTemplateEntity.mControls)) {
                // There is no break, so the last match wins. The template item itself, not a copy,
                // is changed below.
                for (WorksheetTemplateControl item : worksheetTemplateEntity.mControls) {
                    if (item.mControlId.equals(mSourceContrilId)) {
                        worksheetTemplateControl = item;
                        isSetwap = true;
                    }
                }
            }
            if (isSetwap) {
                // When mSourceContrilId is empty, the id and type stay as they are. Otherwise both
                // are replaced by the source control's id and type.
                worksheetTemplateControl.mControlId = TextUtils.isEmpty(worksheetTemplateControl.mSourceContrilId) ? worksheetTemplateControl.mControlId : worksheetTemplateControl.mSourceContrilId;
                worksheetTemplateControl.mType = TextUtils.isEmpty(worksheetTemplateControl.mSourceContrilId) ? worksheetTemplateControl.mType : worksheetTemplateControl.mSourceControlType;
            } else {
                // A new control gets the requested id but no name from the template.
                worksheetTemplateControl.mControlId = mSourceContrilId;
            }

            if (mSourceContrilId.equals("ctime")) {
                worksheetTemplateControl.value = worksheetRecordListEntity.mCreateTime;
                worksheetTemplateControl.mType = 16;
                worksheetTemplateControl.isSystemFiled = true;
            } else if (mSourceContrilId.equals("utime")) {
                worksheetTemplateControl.isSystemFiled = true;
                worksheetTemplateControl.value = worksheetRecordListEntity.mUpdateTime;
                worksheetTemplateControl.mType = 16;
            } else if (mSourceContrilId.equals("caid")) {
                worksheetTemplateControl.isSystemFiled = true;
                worksheetTemplateControl.value = worksheetRecordListEntity.getCaid();
                worksheetTemplateControl.mType = 26;
            }else if (mSourceContrilId.equals("ownerid")) {
                worksheetTemplateControl.isSystemFiled = true;
                worksheetTemplateControl.value = worksheetRecordListEntity.mOwnerId;
                worksheetTemplateControl.mType = 26;
            }
            return worksheetTemplateControl;
        } else {
            // For ordinary ids, the first control with an equal id is returned. An empty or
            // missing list, or no match, yields null.
            if (null != worksheetTemplateEntity && null != worksheetTemplateEntity.mControls && !CollectionUtil.isEmpty(worksheetTemplateEntity.mControls)) {
                for (WorksheetTemplateControl item : worksheetTemplateEntity.mControls) {
                    if (item.mControlId.equals(mSourceContrilId)) {
                        return item;
                    }
                }
            } else {
                return null;
            }
            return null;
        }
    }

    /**
     * Rewrites the four slot's value for display. A type 30 control is formatted by its
     * mSourceControlType. For types 9 and 11, the value is matched to an option key and replaced
     * by that option serialised as JSON. For type 10, the selected options' values are joined with
     * commas. For types 6, 8 and 31, two spaces and mUnit are appended. Empty values and other
     * types stay unchanged.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            //下拉框类型添加颜色
            case 9:
            case 11:
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getFourValue())) {
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (TextUtils.equals(option.key, entity.getFourValue())) {
                            // needShowColor is set on the template's own option object before it
                            // is serialised. A value matching no key stays as it was.
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            entity.setFourValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 10:
                //多维选项
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getFourValue())) {
                    StringBuilder sb = new StringBuilder();
                    // getOptionSelectIndexBinary turns the stored value into the list of selected
                    // keys that the loop checks.
                    List<String> selectedValues = templateControl.getOptionSelectIndexBinary(entity.getFourValue());
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (selectedValues.contains(option.key)) {
                            sb.append(option.value).append(",");
                        }
                    }
                    // The trailing comma is removed. For example, with options A and C selected
                    // the value becomes "A,C", and with none selected it becomes an empty string.
                    entity.setFourValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                }
                break;
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getFourValue())) {
                    entity.setFourValue(entity.getFourValue() + "  " + templateControl.mUnit);
                }
                break;
            default:
                break;
        }
    }

    //第三字段的特殊显示处理
    public void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        // Applies the same rules as setFourSpecialValue to the third slot: JSON of the matching
        // option for types 9 and 11, comma-joined option values for type 10, and mUnit appended
        // for types 6, 8 and 31.
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            //下拉框类型添加颜色
            case 9:
            case 11:
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getThirdValue())) {
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (TextUtils.equals(option.key, entity.getThirdValue())) {
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            entity.setThirdValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 10:
                //多维选项
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getThirdValue())) {
                    StringBuilder sb = new StringBuilder();
                    // Options are listed in mOptions order, not in the order of the selected keys.
                    List<String> selectedValues = templateControl.getOptionSelectIndexBinary(entity.getThirdValue());
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (selectedValues.contains(option.key)) {
                            sb.append(option.value).append(",");
                        }
                    }
                    entity.setThirdValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                }
                break;
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getThirdValue())) {
                    entity.setThirdValue(entity.getThirdValue() + "  " + templateControl.mUnit);
                }
                break;
            default:
                break;
        }
    }

    //第二字段的特殊显示处理
    public void setSecondSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl templateControl) {
        // Formats the sub slot like the other two, with one difference: for type 10 it stores a
        // JSON array of the selected options, each with needShowColor set from mEnumDefault2,
        // instead of comma-joined text.
        Gson gson = new Gson();
        int type = templateControl.mType;
        if (templateControl.mType == 30) {
            type = templateControl.mSourceControlType;
        }
        switch (type) {
            //下拉框类型添加颜色
            case 9:
            case 11:
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getSubValue())) {
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (TextUtils.equals(option.key, entity.getSubValue())) {
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            entity.setSubValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 10:
                //多维选项
                if (templateControl.mOptions != null && !TextUtils.isEmpty(entity.getSubValue())) {
                    List<TaskProjectOption> aMList = new ArrayList();
                    List<String> selectedValues = templateControl.getOptionSelectIndexBinary(entity.getSubValue());
                    for (TaskProjectOption option : templateControl.mOptions) {
                        if (selectedValues.contains(option.key)) {
                            option.needShowColor = templateControl.mEnumDefault2 == 1;
                            aMList.add(option);
                        }
                    }
                    // With no option selected, this stores an empty JSON array rather than an
                    // empty string.
                    entity.setSubValue(gson.toJson(aMList));
                }
                break;
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getSubValue())) {
                    entity.setSubValue(entity.getSubValue() + "  " + templateControl.mUnit);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the member as text, or an empty string when the id is absent. It also returns an
     * empty string when the member is not a primitive, which includes JSON null, an object and an
     * array, because getAsString then throws.
     */
    private String getJsonString(String id, JsonObject jsonObject) {
        try {
            if (jsonObject.get(id) != null)
                return jsonObject.get(id).getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
