/*
 * Shows one worksheet control that holds related rows: a title with required marker or error text,
 * a nested non-scrolling list of rows, a progress bar until the rows are loaded, and an add bar
 * shown only with edit permission. The constructor inflates the layout, binds the views and wires
 * each click stream to the given listeners once. `bind` is then called per position and repaints
 * everything from the control it is given. Row data comes from `control.relevanceList` when set,
 * otherwise from the control's JSON `value`, and the title text is built by `updateRequired`.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetAddSumRelevanceRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance_row)
    RecyclerView mRvRelevanceRow;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.rl_add_sun_row)
    RelativeLayout mRlAddSunRow;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.line_bot1)
    View mLineBot1;
    @BindView(R.id.line_bot2)
    View mLineBot2;

    /**
     * Control from the latest bind; click handlers read it when they fire, so they pass null until
     * the first bind.
     */
    private WorksheetTemplateControl mControl;
    /**
     * One adapter per holder, reused across binds and attached to the nested list only when rows
     * are loaded.
     */
    private final WorkSheetRelevanceRowAdapter mAdapter;
    /**
     * Rows parsed from the control value; replaced with a fresh list on every bind.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;

    public WorkSheetAddSumRelevanceRowViewHolder(ViewGroup parent,
                                                 final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener,
                                                 WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener,
                                                 final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        // The nested list reports it cannot scroll vertically, so vertical scrolling is left to
        // the surrounding list.
        mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRelevanceRow.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1));
        // Each item-view click is forwarded to `onItemViewClick`.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });
        RxViewUtil.clicks(mRlAddSunRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    // Passes the control of the most recent bind and `false` to the add-row
                    // callback.
                    onSunRelevanceActionListener.onAddSunRelevanceRowClick(mControl, false);
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // The position is read when the click happens, not when the holder was bound.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        // Touches on the nested list are handed to the item view
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the item view's own result, so when it reports the event handled, the
                // nested list's own touch handling does not run.
                return itemView.onTouchEvent(event);
            }
        });
        // The second argument is passed as `true` to the row adapter.
        mAdapter = new WorkSheetRelevanceRowAdapter(onRelevanceRowActionListener, true);
    }


    public void bind(WorksheetTemplateControl control, boolean hasEditPermission,boolean mIsOcrBlackMode, boolean hideMarginBottom) {
        // With `hideMarginBottom` the 8dp bottom padding and both bottom lines are dropped; the
        // top padding is always 8dp.
        mLlRoot.setPadding(0, DisplayUtil.dp2Px(8), 0, hideMarginBottom ? 0 : DisplayUtil.dp2Px(8));
        mLineBot1.setVisibility(hideMarginBottom ? View.GONE : View.VISIBLE);
        mLineBot2.setVisibility(hideMarginBottom ? View.GONE : View.VISIBLE);
        // The add bar uses the permission as passed in, before the type-30 override below, so a
        // type-30 control can show the add bar while its rows are given no edit permission.
        mRlAddSunRow.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
        mControl = control;
        if (control.mType == 30) {
            hasEditPermission = false;
        }
        // The final title color is chosen at the end of bind, after `updateRequired`.
        mTvControlName.setTextColor(control.mTitleColor);
        updateRequired(control);
        datalist = new ArrayList<>();
        // Rows are shown only once the control is marked loaded; until then only the progress bar
        // is visible.
        if (control.mRelevanceLoaded) {
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            String relevanceData = control.value;
            // A parse failure is only logged, leaving `datalist` as the empty list created above.
            try {
                datalist = new Gson().fromJson(relevanceData, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e) {
                L.e(e);
            }
            // The adapter receives a clone of the control rather than the bound instance.
            mAdapter.setRelationControls(control.relationControls, getLayoutPosition(), control.sourceEntityName,control.clone());
            // Gson returns null for a null or empty value, so the list is reset to empty here.
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            WorkSheetView workSheetView = new WorkSheetView();
            workSheetView.viewId = control.viewId;
            workSheetView.worksheetId = control.mDataSource;
            // `relevanceList`, when non-null, wins over the parsed value. For example, with
            // `relevanceList` holding two rows and `value` parsing to five, the adapter gets the
            // two.
            mAdapter.setDataList(control.relevanceList != null ? control.relevanceList : datalist, hasEditPermission, null, workSheetView,control.appId , true);
            // The adapter is set again on every loaded bind, so the nested list redraws from the
            // new data.
            mRvRelevanceRow.setAdapter(mAdapter);
        } else {
            mRvRelevanceRow.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mTvAddRecord.setText(control.mControlName);
        // The description icon appears only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        // In OCR mode, a control that can be recognised gets the blue title color; every other
        // case gets the sub-text color.
        if (mIsOcrBlackMode  && control.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    private void onItemViewClick() {

    }

    /**
     * Returns the value under `key` as a string, or "" when anything throws, such as a missing key
     * (null from `get`) or a value that is not a primitive.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds the title text from the control name, required flag, must-input error and rule error
     * message, in that order of priority.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // A non-empty value other than "[]" clears the must-input error. A value of "[]" or an
        // empty one leaves the flag as it was.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // Opaque red in ARGB, used for error text and the required asterisk.
        int NOT_EMPTY = 0xFFFF0000;
        // With no name the title is cleared, so no text from the last bind of this holder remains.
        if (TextUtils.isEmpty(customControl.mControlName)){
            mTvControlName.setText("");
            return;
        }
        // For a required control, the must-input error takes priority and is followed by the rule
        // error text. Otherwise the name gets a red asterisk.
        if (customControl.isRequiredResult()) {
            if (customControl.mShowMustInputError){
                // The whole title, name plus the localized "not empty" text plus asterisk, is
                // colored red.
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty) + " *");
                spanBuilder.setSpan(new ForegroundColorSpan(NOT_EMPTY), 0, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(spanBuilder);
            }else if (!TextUtils.isEmpty(customControl.ruleErrMsg)){
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(customControl.ruleErrMsg);
                spanBuilder.setSpan(new ForegroundColorSpan(NOT_EMPTY), 0, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(spanBuilder);
            } else  {
                if (customControl.mTitleColor != 0) {
                    mTvControlName.setTextColor(customControl.mTitleColor);
                }
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(customControl.mControlName + " " + "*");
                // Only the final asterisk is red. For "Orders" the text is "Orders *" (length 8),
                // so the span covers index 7 to 8.
                spanBuilder.setSpan(new ForegroundColorSpan(NOT_EMPTY), spanBuilder.length() - 1, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(spanBuilder);
            }
        } else {
            // A non-required control shows the rule error in red when there is one, else the plain
            // name.
            if (!TextUtils.isEmpty(customControl.ruleErrMsg)){
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(customControl.ruleErrMsg);
                spanBuilder.setSpan(new ForegroundColorSpan(NOT_EMPTY), 0, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(spanBuilder);
            }else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
    }
}
