/*
 * Shows one related record as a chip with its title, sized for table or card mode, and with a tap
 * action that opens the record. The constructor inflates item_row_drop_down and keeps the context,
 * a JsonParser, the listener and the outer position. bind parses the row's sourcevalue JSON into a
 * record entity and runs WorkSheetControlUtils.handleRowData on it against the related controls.
 * If a title control results, its formatted text becomes the title. bind then sets the background
 * and click handling. Any exception inside bind is printed and swallowed, so views keep whatever
 * state they reached.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetRowDropDownViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.cover)
    RelativeLayout mCover;
    private final Context mContext;
    private final JsonParser jsonParser;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * The position in the outer list, passed unchanged to the listener on each tap in card mode.
     */
    private final int mOutPosition;

    public WorkSheetRowDropDownViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, int mOutPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_drop_down, parent, false));
        ButterKnife.bind(this, itemView);
        this.mContext = parent.getContext();
        jsonParser = new JsonParser();
        this.mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        this.mOutPosition = mOutPosition;
    }

    public void bind(WorkSheetRelevanceRowData workSheetRelevanceRowData, boolean isCanClick, ArrayList<WorksheetTemplateControl> relationControls, WorksheetTemplateControl relevanceControl, boolean mIsTableView) {
        try {
            WorksheetRecordListEntity worksheetRecordListEntity = null;
            ViewGroup.LayoutParams layoutParams = mLlBg.getLayoutParams();
            // Table mode uses compact 14sp text and a 21dp row; card mode uses 16sp and 32dp, set
            // on every bind so recycled rows are reset.
            if (mIsTableView) {
                mTvName.setTextSize(14);
                layoutParams.height = DisplayUtil.dp2Px(21);
            } else {
                mTvName.setTextSize(16);
                layoutParams.height = DisplayUtil.dp2Px(32);
            }
            mLlBg.setLayoutParams(layoutParams);
            // The row's name is the title when sourcevalue is empty or no title control is found.
            String title = workSheetRelevanceRowData.name;
            if (!TextUtils.isEmpty(workSheetRelevanceRowData.sourcevalue)) {
                // sourcevalue is parsed twice: as a JsonObject for handleRowData and by Gson into
                // the entity. JSON that is not an object makes getAsJsonObject throw into the
                // catch.
                JsonObject rowDataObj = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                Gson gson = new Gson();
                worksheetRecordListEntity = gson.fromJson(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
                // A new template whose only content is relationControls, so handleRowData reads
                // the related sheet's controls.
                WorksheetTemplateEntity enity = new WorksheetTemplateEntity();
                enity.mControls = relationControls;
                worksheetRecordListEntity.mTitle = workSheetRelevanceRowData.name;
                L.d("处理记录详情"+worksheetRecordListEntity.mTitle);
                // relevanceControl is passed as a clone rather than the shared instance; a null
                // relevanceControl throws here and ends bind.
                WorkSheetControlUtils.handleRowData(worksheetRecordListEntity, enity, rowDataObj, null, relevanceControl.clone(), workSheetRelevanceRowData);
                //关联记录控件，其他表的title
                WorksheetTemplateControl titleTemplateControl = worksheetRecordListEntity.getTitleControl();
                if (titleTemplateControl != null) {
                    title = WorkSheetControlUtils.formatControlTitleValue(titleTemplateControl, mContext);
                }
            }
            mTvName.setText(title);
            // mCover takes the taps, and isCanClick also picks the clickable or not-clickable
            // background shape.
            mCover.setClickable(isCanClick);
            mLlBg.setBackground(isCanClick ? ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_click) : ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_not_click));
            if (isCanClick) {
                // The target sheet id comes from the parsed entity when sourcevalue was present,
                // otherwise from the control's mDataSource.
                String worksheetId = worksheetRecordListEntity != null ? worksheetRecordListEntity.getWsid() : relevanceControl.mDataSource;
                // A subscription on mCover is made on every clickable bind. Table mode opens the
                // record detail screen directly; card mode reports the tap to the listener.
                RxViewUtil.clicks(mCover).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mIsTableView) {
                            // Opens WorkSheetRecordDetailFragment for the row's sid, used as both
                            // row id and source id, with the control's app id and view id.
                            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                    .mRowId(workSheetRelevanceRowData.sid)
                                    .mSourceId(workSheetRelevanceRowData.sid)
                                    .mAppId(relevanceControl.appId)
                                    .mWorkSheetView(new WorkSheetView(relevanceControl.viewId))
                                    .mClass(WorkSheetRecordDetailFragment.class)
                                    .start(mContext);
                        } else {
                            if (mOnRelevanceRowActionListener != null) {
                                // getLayoutPosition is read when the tap happens, so it gives the
                                // holder's position at that moment, not at bind time.
                                mOnRelevanceRowActionListener.onItemClickListener(mOutPosition, workSheetRelevanceRowData.sid, worksheetId, getLayoutPosition());
                            }
                        }
                    }
                });
            } else {
                // Removes any plain click listener; setClickable(false) above already turned
                // clicks off.
                mCover.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
