/*
 * Row holder for a worksheet control that links to records in another sheet. It shows the linked
 * rows either as a flow-wrapped drop-down list or as a vertical list, and sets up the add, QR-scan
 * and no-permission views. The constructor creates both adapters once and wires the click and
 * touch handlers. bind then picks the display mode, loads the rows and resolves visibility in
 * three passes: the edit-permission chain, the strDefault QR pass, and updatePermission. Taps
 * anywhere on the row, including the nested lists, go to onItemViewClick, which reads the mControl
 * and datalist left by the last bind. For that reason bind must run before any click.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * The layout comes from getLayoutId. The views are bound through the generated ViewBinder, and
 * mControl, mIvDesc and mTvControlName come from the base holder.
 */
public class WorkSheetAddRelevanceRowV2ViewHolder extends BaseWorkSheetControlViewHolder {
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;//暂无权限
    @BindView(R.id.rv_relevance_row)
    NestedRecyclerView mRvRelevanceRow;
    @BindView(R.id.rv_relevance_row_drop)
    NestedRecyclerView mRvRelevanceRowDrop;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_drop_down_arrow)
    ImageView mIvDropDownArrow;
    @BindView(R.id.tv_add_relevance_row)
    DrawableBoundsTextView mTvAddRelevanceRow;//添加记录
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_add_relevance_row)
    FrameLayout mRlAddRelevanceRow;

    private final Context mContext;
    private final WorkSheetRelevanceRowAdapter mAdapter;
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;
    /**
     * Holds the rows parsed in the last bind. It is replaced on every bind and read by
     * onItemViewClick to report whether the control is empty.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;
    /**
     * The decorations are kept as fields so bind can remove the same instance before re-adding it.
     * Otherwise each rebind would stack another 4dp spacing on a recycled holder.
     */
    private final ItemDecorationAlbumColumns mLinearItemDecoration;
    private final SpaceItemDecoration mFlowItemDecoration;
    /**
     * Horizontal padding applied to the drop-down list. It is computed from 0dp.
     */
    private final int mRvPadding;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;

    public WorkSheetAddRelevanceRowV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onOtherClickListener) {
        super(parent, onOtherClickListener);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        // Both adapters are built once per holder. Only the layout managers and data change on
        // each bind.
        mAdapter = new WorkSheetRelevanceRowAdapter(onRelevanceRowActionListener, false);
        mRvRelevanceRow.setAdapter(mAdapter);

        mDropDownAdapter = new WorkSheetRowDropDownAdapter(onRelevanceRowActionListener, false);
        mRvPadding = DisplayUtil.dp2Px(0);

        mRvRelevanceRowDrop.setAdapter(mDropDownAdapter);
        // Nested scrolling is off on both lists, and their layout managers refuse vertical
        // scrolling. The lists size to their content inside the outer scrolling container.
        mRvRelevanceRow.setNestedScrollingEnabled(false);
        mRvRelevanceRowDrop.setNestedScrollingEnabled(false);

        mLinearItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 1);
        mFlowItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4));

        // A click on the row itself goes to onItemViewClick, which decides whether it counts as an
        // add request.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });

        // Touches on the list are handed to itemView's own touch handling, so a tap on the list
        // area can fire the row click. The returned value tells the list whether itemView consumed
        // the event.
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

        // Reports the holder's current position together with the control from the last bind, so
        // the listener knows which field to fill from the scan.
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRelevanceRowActionListener != null) {
                    onRelevanceRowActionListener.onQrCodeClickListener(getLayoutPosition(), mControl);
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onOtherClickListener != null) {
                    onOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Fires the add callback in two cases: when the add area is visible, or in drop-down mode
     * (showtype "3") even with the add area hidden. The second argument is true when no rows are
     * linked yet. For example, a drop-down with two rows and a hidden add area still reports a
     * click with false.
     */
    private void onItemViewClick() {
        if (mOnRelevanceRowActionListener != null) {
            if (mRlAddRelevanceRow.getVisibility() == View.VISIBLE) {
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            } else if (mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(mControl.mWorkSheetRowAdvanceSetting.showtype)) {
                //下拉
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            }
        }
    }

    /**
     * The order matters. Mode and data come first, then the permission visibility chain, then the
     * strDefault QR pass, then updatePermission. A later step can override what an earlier one
     * set.
     */
    public void bind(WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit, boolean mIsOcrBlackMode) {
        super.bind(taskCustomControl, mIsOcrBlackMode);
        mControl = taskCustomControl;
        // Type 30 forces read-only regardless of the caller's flag. The flag drives every
        // visibility decision below.
        if (mControl.mType == 30) {
            hasPermissionEdit = false;
        }
        mTvControlName.setTextColor(taskCustomControl.mTitleColor);
        // Resets the rows so the previous bind's list is never reused. If parsing below throws,
        // this empty list remains.
        datalist = new ArrayList<>();
        boolean isDropDown;
        // Showtype "3" selects the drop-down mode. Any other value, including a null advance
        // setting, uses the vertical list.
        if (taskCustomControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(taskCustomControl.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(taskCustomControl.mWorkSheetRowAdvanceSetting.showtype)) {
            //下拉列表
            isDropDown = true;
            mRvRelevanceRowDrop.setPadding(mRvPadding, 0, mRvPadding, 0);
            mRvRelevanceRowDrop.setLayoutManager(new FlowLayoutManager() {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Removing before adding keeps exactly one flow decoration on the list across rebinds.
            try {
                mRvRelevanceRowDrop.removeItemDecoration(mFlowItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mRvRelevanceRowDrop.addItemDecoration(mFlowItemDecoration);
            mRvRelevanceRowDrop.setMinimumHeight(DisplayUtil.dp2Px(32));
            // An in-memory reverse list takes priority over parsing the JSON value.
            if (taskCustomControl.reverseRelevanceList != null) {
                datalist = taskCustomControl.reverseRelevanceList;
            } else {
                String value = taskCustomControl.value;
                try {
                    // A null value makes Gson return null, which the check after this block turns
                    // back into an empty list. Malformed JSON is only logged.
                    datalist = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }
            if (datalist == null) {
                datalist = new ArrayList<>();
            }
            boolean canRelevanceClick = taskCustomControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
            mRvRelevanceRowDrop.setVisibility(View.VISIBLE);
            mRvRelevanceRow.setVisibility(View.GONE);
            // The current layout position is captured at bind time and handed to the adapter with
            // the data.
            mDropDownAdapter.setDataList(datalist, canRelevanceClick, taskCustomControl, getLayoutPosition());//给下拉设置数据
            mIvDropDownArrow.setVisibility(View.VISIBLE);
        } else {
            //列表展示形式
            isDropDown = false;
            // List mode shows only the vertical recycler and hides the arrow, the progress bar and
            // the drop-down list.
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
            // The list may shrink to nothing when empty. The drop-down list keeps a 32dp minimum
            // instead.
            mRvRelevanceRow.setMinimumHeight(DisplayUtil.dp2Px(0));

            mIvDropDownArrow.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mRvRelevanceRowDrop.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            //绑定数据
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
            boolean canRelevanceClick = taskCustomControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));

            // The adapter receives a clone of the control, not the bound instance.
            mAdapter.setRelationControls(taskCustomControl.relationControls, getLayoutPosition(), taskCustomControl.sourceEntityName, taskCustomControl.clone());
            if (datalist == null) datalist = new ArrayList<>();
            WorkSheetView workSheetView = new WorkSheetView();
            workSheetView.viewId = taskCustomControl.viewId;
            workSheetView.worksheetId = taskCustomControl.mDataSource;
            // The adapter shows relevanceList when it is set. datalist is still what the click
            // handler and updatePermission use to judge emptiness.
            mAdapter.setDataList(taskCustomControl.relevanceList != null ? taskCustomControl.relevanceList : datalist, hasPermissionEdit, null, workSheetView, taskCustomControl.appId, canRelevanceClick);
        }

        // The button label uses the source entity name, falling back to the generic worksheet-row
        // string when that name is empty.
        if (!TextUtils.isEmpty(taskCustomControl.sourceEntityName)) {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, taskCustomControl.sourceEntityName));
        } else
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, ResUtil.getStringRes(R.string.work_sheet_row)));
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);

        // No edit permission always hides the add area. Otherwise mEnumDefault2 chooses the mode:
        // 11 blocks adding, 10 allows manual add without QR, 1 allows both, and any other value
        // also shows both.
        if (!hasPermissionEdit) {
            //如果没有编辑权限
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRlAddRelevanceRow.setVisibility(View.GONE);
        } else if (mControl.mEnumDefault2 == 11) {
            //手动关联添加关联禁止
            mRlAddRelevanceRow.setVisibility(View.GONE);
            mIvQrCode.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(View.VISIBLE);
            mTvAddRelevanceRow.setVisibility(View.GONE);
        } else if (mControl.mEnumDefault2 == 10) {
            //手动关联添加
            mRlAddRelevanceRow.setVisibility(View.VISIBLE);
            mTvAddRelevanceRow.setVisibility(View.VISIBLE);
            mTvNoPermission.setVisibility(View.GONE);
            mIvQrCode.setVisibility(View.GONE);
        } else if (mControl.mEnumDefault2 == 1) {
            //扫码添加关联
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

        // This second pass only applies with edit permission. A non-empty strDefault is parsed
        // first. When onlyQrCodeRelate is set, the add area and QR icon are shown again even if
        // the chain above hid them, and manual add depends on isRelevanceCanNotHandAdd and
        // mEnumDefault2 11. Without it, the QR icon is hidden.
        if (hasPermissionEdit) {
            if (!TextUtils.isEmpty(mControl.strDefault)) {
                mControl.parseRelateRowStrDefault();
                if (mControl.onlyQrCodeRelate) {
                    mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    mTvNoPermission.setVisibility(View.GONE);
                    mIvQrCode.setVisibility(View.VISIBLE);

                    if (mControl.isRelevanceCanNotHandAdd()) {
                        mTvAddRelevanceRow.setVisibility(View.GONE);
                        mTvNoPermission.setVisibility(View.VISIBLE);
                    } else {
                        if (mControl.mEnumDefault2 == 11) {
                            mTvAddRelevanceRow.setVisibility(View.GONE);
                            mTvNoPermission.setVisibility(View.VISIBLE);
                        } else {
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
        }

        // Runs last, so its choices for the add area and the no-permission text override both
        // passes above.
        updatePermission(hasPermissionEdit, datalist, taskCustomControl, isDropDown);

        // Replaces the title color set at the start of bind. The blue color is used only when OCR
        // black mode is on and the control supports OCR.
        if (mIsOcrBlackMode && taskCustomControl.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    /**
     * Returns the named member as a string. It returns an empty string when the member is missing
     * or cannot be read as a string.
     */
    private String getJsonString(String value, JsonObject jsonObject) {
        try {
            return jsonObject.get(value).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    //权限判定
    private void updatePermission(boolean hasPermissionEdit, ArrayList<WorkSheetRelevanceRowData> datalist, WorksheetTemplateControl taskCustomControl, boolean isDropDown) {
        // For an empty list, the no-permission text follows the edit flag, and the add area shows
        // only in list mode with edit permission. For rows with edit permission, mEnumDefault 1
        // hides the add area, and 2 shows it only in list mode. Any other mEnumDefault value keeps
        // the earlier add-area state and only hides the no-permission text. Without edit
        // permission both views are hidden.
        if (datalist == null || datalist.size() == 0) {//说明它是空数据的时候
            mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
            if (isDropDown) mRlAddRelevanceRow.setVisibility(View.GONE);
            else mRlAddRelevanceRow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            if (hasPermissionEdit) {
                if (taskCustomControl.mEnumDefault == 1) {// 无编辑权限
                    mRlAddRelevanceRow.setVisibility(View.GONE);
                    mTvNoPermission.setVisibility(View.GONE);
                } else if (taskCustomControl.mEnumDefault == 2) { // 只有新增权限
                    if (isDropDown) mRlAddRelevanceRow.setVisibility(View.GONE);
                    else mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    mTvNoPermission.setVisibility(View.GONE);
                }
            } else {
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The base holder is given this layout id for the view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_control_relevance_row_v2;
    }

}
