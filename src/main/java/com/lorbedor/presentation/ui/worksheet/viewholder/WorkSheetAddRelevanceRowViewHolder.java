/*
 * Renders one worksheet relation-record control inside a RecyclerView: a title with required and
 * error styling, the list of related rows, and the add, QR-scan and description actions. The
 * constructor inflates item_control_relevance_row, binds the views through ButterKnife, attaches
 * the two row adapters and wires click and touch handling to the listeners passed in. bind() must
 * run for each control before any click is handled, because it stores mControl and datalist, which
 * the click handlers read. bind() chooses between a flow-layout drop-down list (showtype "3") and
 * a vertical linear list. It sets the visibility of the add area, the QR icon and the
 * no-permission text, and updatePermission then runs last and can override those values.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetAddRelevanceRowViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    /**
     * Twelve dp in pixels, applied as left and right padding only to the drop-down list.
     */
    private final int mRvPadding;
    // Views below are bound by WorkSheetAddRelevanceRowViewHolder$$ViewBinder
    TextView mTvControlName;
    TextView mTvNoPermission;
    RecyclerView mRvRelevanceRow;
    TextView mTvAddRelevanceRow;
    FrameLayout mRlAddRelevanceRow;
    View mVDivider;
    ImageView mIvDesc;
    ImageView mIvQrCode;
    ProgressBar mProgressBar;
    ImageView mIvDropDownArrow;
    NestedRecyclerView mRvRelevanceRowDrop;
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    LinearLayout mLlControlName;
    CustomLayout mCustomLayout;

    /**
     * Both adapters are created once with no data and are refilled on every bind.
     */
    private final WorkSheetRelevanceRowAdapter mAdapter;
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * Decorations are kept as fields so bind can remove the same instance before adding it again;
     * otherwise every rebind would stack another copy and widen the spacing.
     */
    private final ItemDecorationAlbumColumns mLinearItemDecoration;
    private final SpaceItemDecoration mFlowItemDecoration;
    /**
     * Set by bind and read later by the QR, description and row click handlers.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Rows parsed during bind; onItemViewClick reports to the listener whether this list is empty.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;

    public WorkSheetAddRelevanceRowViewHolder(ViewGroup parent,
                                              OnRecyclerItemClickListener onRecyclerItemClickListener,
                                              final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener,
                                              final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // The view is inflated without attaching to the parent because the RecyclerView adds
        // itemView itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_relevance_row, parent, false));
        // Must run before any view field is touched below; until then every bound field is null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mAdapter = new WorkSheetRelevanceRowAdapter(null, false);
        mRvRelevanceRow.setAdapter(mAdapter);
        mDropDownAdapter = new WorkSheetRowDropDownAdapter(null, false);
        mRvPadding = DisplayUtil.dp2Px(12F);
        mRvRelevanceRowDrop.setAdapter(mDropDownAdapter);
        // Nested scrolling is off and both layout managers refuse vertical scrolling, so each
        // inner list sizes to its content and the outer list does all the scrolling.
        mRvRelevanceRow.setNestedScrollingEnabled(false);
        mRvRelevanceRowDrop.setNestedScrollingEnabled(false);
        mLinearItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4F), 1);
        mFlowItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4F));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });
        // Touches on the inner list are handed to itemView. When itemView consumes them, the inner
        // list's own touch handling is skipped, so tapping the rows area behaves like tapping the
        // row.
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mRvRelevanceRowDrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        // Reports the holder's current layout position together with the control from the latest
        // bind; a null listener makes the tap do nothing.
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRelevanceRowActionListener != null) onRelevanceRowActionListener.onQrCodeClickListener(getLayoutPosition(), mControl);
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });
    }

    /**
     * The add callback fires when the add area is visible, and also in drop-down mode (showtype
     * "3") even when updatePermission has hidden that area. Calling this before bind fails,
     * because mControl and datalist are still null.
     */
    private void onItemViewClick () {
        if (mOnRelevanceRowActionListener != null) {
            if (mRlAddRelevanceRow.getVisibility() == View.VISIBLE) {
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            } else if (mControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.showtype)
                    && "3".equals(mControl.mWorkSheetRowAdvanceSetting.showtype)) {
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            }

        }
    }

    public void bind(WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit,boolean mIsOcrBlackMode) {
        mControl = taskCustomControl;
        // Type 30 is always shown read-only, whatever the caller passed for hasPermissionEdit.
        if (taskCustomControl.mType == 30) {
            hasPermissionEdit = false;
        }

        // This colour is temporary: the last step of bind always sets the title colour again.
        mTvControlName.setTextColor(taskCustomControl.mTitleColor);
        updateRequired(taskCustomControl);

        boolean isDropDown;
        // Resets the rows so the previous control's list is not reused if parsing fails below.
        datalist = new ArrayList<>();
        if (taskCustomControl.mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(taskCustomControl.mWorkSheetRowAdvanceSetting.showtype)
                && "3".equals(taskCustomControl.mWorkSheetRowAdvanceSetting.showtype)) {
            mRvRelevanceRowDrop.setPadding(mRvPadding, 0, mRvPadding, 0);
            // A new layout manager is set on every bind because the same view may have been bound
            // in the other mode before.
            mRvRelevanceRowDrop.setLayoutManager(new FlowLayoutManager() {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Removing first keeps exactly one spacing decoration on the list across rebinds.
            try {
                mRvRelevanceRowDrop.removeItemDecoration(mFlowItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mRvRelevanceRowDrop.addItemDecoration(mFlowItemDecoration);
            mRvRelevanceRowDrop.setMinimumHeight(DisplayUtil.dp2Px(32F));

            // An in-memory reverse list takes precedence over parsing the control's JSON value.
            if (taskCustomControl.reverseRelevanceList != null) {
                datalist = taskCustomControl.reverseRelevanceList;
            } else {
                String value = taskCustomControl.value;
                try {
                    // If the value is malformed, the exception is logged and datalist keeps the
                    // empty list from above. A null or empty value makes Gson return null, which
                    // the check below replaces.
                    datalist = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }
            if(datalist==null){
                datalist=new ArrayList<>();
            }
            //关联数据 未被关闭
            boolean canRelevanceClick = taskCustomControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
            mRvRelevanceRowDrop.setVisibility(View.VISIBLE);
            mRvRelevanceRow.setVisibility(View.GONE);
            // The layout position is taken at bind time, so the adapter keeps that index until the
            // next bind.
            mDropDownAdapter.setDataList(datalist,canRelevanceClick,taskCustomControl,getLayoutPosition());
            mIvDropDownArrow.setVisibility(View.VISIBLE);
            isDropDown = true;
        } else {
            mRvRelevanceRow.setPadding(0, 0, 0, 0);
            mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            try {
                mRvRelevanceRow.removeItemDecoration(mLinearItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRvRelevanceRow.addItemDecoration(mLinearItemDecoration);
            // Zero minimum height in linear mode, compared with 32 dp in drop-down mode, so an
            // empty linear list takes no space.
            mRvRelevanceRow.setMinimumHeight(DisplayUtil.dp2Px(0F));

            mIvDropDownArrow.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);

            // The progress bar is hidden only in this branch; drop-down mode leaves its visibility
            // as it was.
            mProgressBar.setVisibility(View.GONE);
            mRvRelevanceRowDrop.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            if (taskCustomControl.reverseRelevanceList != null) {
                datalist = taskCustomControl.reverseRelevanceList;
            } else {
                String value = taskCustomControl.value;
                try {
                    datalist = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }
            //关联数据 未被关闭
            boolean canRelevanceClick = taskCustomControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
            // The adapter receives a clone, so its later use of the control is kept separate from
            // mControl.
            mAdapter.setRelationControls(taskCustomControl.relationControls, this.getLayoutPosition(), taskCustomControl.sourceEntityName, taskCustomControl.clone());
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            WorkSheetView view = new WorkSheetView();
            view.viewId = taskCustomControl.viewId;
            view.worksheetId = taskCustomControl.mDataSource;
            // relevanceList, when present, is what the user sees, but datalist drives the
            // emptiness checks. Example: relevanceList has 2 rows and value is "[]", so 2 rows are
            // shown while updatePermission and the click handler treat the list as empty.
            mAdapter.setDataList(taskCustomControl.relevanceList != null ? taskCustomControl.relevanceList : datalist,
                    hasPermissionEdit, null, view, taskCustomControl.appId,canRelevanceClick);
            isDropDown = false;
        }

        // The add label names the source entity when known and falls back to the generic
        // work_sheet_row string otherwise.
        if (!TextUtils.isEmpty(taskCustomControl.sourceEntityName)) {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, taskCustomControl.sourceEntityName));
        } else {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, ResUtil.getStringRes(R.string.work_sheet_row)));
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);

        if (hasPermissionEdit) {
            // mEnumDefault2 11 hides the add area and QR icon and shows the no-permission text. 10
            // shows the add area without QR. 1 and every other value show the add area plus QR.
            if(mControl.mEnumDefault2==11){
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.GONE);
            }else if(mControl.mEnumDefault2==10){
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
            }else if(mControl.mEnumDefault2==1){
                mIvQrCode.setVisibility(View.VISIBLE);
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
            } else {
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.VISIBLE);
            }
            // The QR icon set above is always overridden here: it stays visible only when the
            // parsed strDefault sets onlyQrCodeRelate, and is hidden otherwise.
            if (!TextUtils.isEmpty(mControl.strDefault)) {
                mControl.parseRelateRowStrDefault();
                if (mControl.onlyQrCodeRelate) {
                    //是否展示扫码按钮
                    mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    mTvNoPermission.setVisibility(View.GONE);
                    mIvQrCode.setVisibility(View.VISIBLE);
                    // In QR-only mode, manual adding is still blocked, with the text shown in its
                    // place, when hand-adding is disallowed or mEnumDefault2 is 11.
                    if (mControl.isRelevanceCanNotHandAdd()) {
                        mTvAddRelevanceRow.setVisibility(View.GONE);
                        mTvNoPermission.setVisibility(View.VISIBLE);
                    } else {
                        if(mControl.mEnumDefault2==11){
                            mTvAddRelevanceRow.setVisibility(View.GONE);
                            mTvNoPermission.setVisibility(View.VISIBLE);
                        }else{
                            mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                            mTvNoPermission.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mIvQrCode.setVisibility(View.GONE);
                }
            } else {
                mIvQrCode.setVisibility(View.GONE);
            }

        } else {
            // Without edit permission the QR icon is left as the previous bind set it; only the
            // text and add area change.
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRlAddRelevanceRow.setVisibility(View.GONE);
        }

        // Must run after the branches above, because its visibility choices replace theirs.
        updatePermission(hasPermissionEdit, datalist, taskCustomControl, isDropDown);
        // The final title colour is blue for an OCR-capable control in OCR mode and text_sub
        // otherwise, replacing any colour set earlier in bind.
        if(mIsOcrBlackMode&&taskCustomControl.canOcr()){
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }else{
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    /**
     * Returns "" when the key is missing, its value is not a primitive or the object is null,
     * since any exception is caught.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * With no rows, the no-permission text appears only without edit permission. The add area is
     * then hidden in drop-down mode, or shown exactly when editing is allowed. With rows and edit
     * permission, mEnumDefault 1 hides the add area, 2 shows it only in linear mode, and any other
     * value keeps bind's choice. Example: drop-down, empty list, edit allowed gives a hidden add
     * area, and adding still works through the showtype "3" case of onItemViewClick.
     */
    private void updatePermission(boolean hasPermissionEdit, ArrayList<WorkSheetRelevanceRowData> datalist, WorksheetTemplateControl taskCustomControl, boolean isDropDown) {
        if (datalist == null || datalist.size() == 0) {
            mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
            if (isDropDown) {
                mRlAddRelevanceRow.setVisibility(View.GONE);
            } else {
                mRlAddRelevanceRow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
            }
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            if (hasPermissionEdit) {
                if (taskCustomControl.mEnumDefault == 1) {
                    mRlAddRelevanceRow.setVisibility(View.GONE);
                    mTvNoPermission.setVisibility(View.GONE);
                } else if (taskCustomControl.mEnumDefault == 2) {
                    if (isDropDown) {
                        mRlAddRelevanceRow.setVisibility(View.GONE);
                    } else {
                        mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    }
                    mTvNoPermission.setVisibility(View.GONE);
                }
            } else {
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.GONE);
            }
        }
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        // Once the value holds anything other than an empty JSON array, the must-input error flag
        // is cleared on the control itself, so it stays off for later binds.
        if (!TextUtils.isEmpty(customControl.value) &&
                !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // With an empty control name the title text is left unchanged, but the icons below are
        // still updated.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // A required, empty field shows the name followed by the not_empty text, all
                    // in red.
                    SpannableStringBuilder controlSb = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    controlSb.setSpan(new ForegroundColorSpan(Color.RED), 0, controlSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(controlSb);
                } else {
                    if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                        SpannableStringBuilder controlSb = new SpannableStringBuilder(customControl.ruleErrMsg);
                        controlSb.setSpan(new ForegroundColorSpan(Color.RED), 0, controlSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(controlSb);
                    } else {
                        if (customControl.mTitleColor != 0) {
                            mTvControlName.setTextColor(customControl.mTitleColor);
                        }
                        SpannableStringBuilder controlSb = new SpannableStringBuilder(customControl.mControlName);
                        // Start equals end, so this span colours nothing and the name keeps the
                        // TextView's own colour.
                        controlSb.setSpan(new ForegroundColorSpan(Color.RED), controlSb.length(), controlSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(controlSb);
                    }
                }
            } else {
                // Non-required controls show a rule error in red in place of the name, or the
                // plain name when there is none.
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder controlSb = new SpannableStringBuilder(customControl.ruleErrMsg);
                    controlSb.setSpan(new ForegroundColorSpan(Color.RED), 0, controlSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(controlSb);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }

        // Runs for every control, named or not, to set the no-permission icon, required marker,
        // description layout and title.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout,mTvControlName);
    }
}
