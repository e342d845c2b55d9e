/*
 * Supplies the cells of one worksheet table row to a RecyclerView. Each WorksheetTemplateControl
 * in the list becomes one cell whose view type comes from the control's type code. In select mode
 * one head cell comes before the controls, and in sub-row detail one arrow cell follows them.
 * onCreateViewHolder wraps a shared inflated layout in the holder for that type, and
 * onBindViewHolder fills it with the row's outer position and sub-row data. onViewAttachedToWindow
 * wires clicks and long clicks to the outer listeners and sets each cell's width. The head offset
 * is recomputed in getItemCount, so setters called before setDataList take effect with the refresh
 * that setDataList triggers.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunRowIndexFullScreenViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunTableRowArrowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableAttachmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableCheckBoxControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableSignatureViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlTextViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewSelectOptionViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewSelectViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetTableViewControlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on; they must
     * stay distinct, which is why the head type is -1 and the sub-row index type is 101, outside
     * the 1..9 run.
     */
    private static final int ITEM_TEXT = 1;
    private static final int ITEM_SELECT_OPTION = 2;
    private static final int ITEM_MEMBER_SELECT = 3;
    private static final int ITEM_GRADE = 4;
    private static final int ITEM_CHECK_BOX_CONTROL = 5;
    private static final int ITEM_RELEVANCE_ROW = 6;
    private static final int ITEM_ATTACHMENT = 7;
    private static final int ITEM_SIGNATURE = 8;
    /**
     * The head cell of select mode.
     */
    private static final int ITEM_SELECT_ROW = -1;
    private static final int ITEM_ARROW = 9;
    private static final int ITEM_NEW_SUNROW_INDEX = 101;

    /**
     * True when the list holds title cells; outside sub-row detail, onViewAttachedToWindow then
     * stretches each cell to MATCH_PARENT instead of using a width taken from its control's type.
     */
    private boolean mIsTitleAdapter;
    /**
     * Set only by setDataList and null before it; getItemCount then counts no controls.
     */
    private ArrayList<WorksheetTemplateControl> mDataList;
    /**
     * Position of this row in the outer table; it goes to each bind call and to every click
     * listener, so a tap on any cell reports the row rather than the cell.
     */
    private int mOutPosition;
    private OnRecyclerItemClickListener mOnOutItemClickListener;
    private WorkSheetTableViewAdapter.OnInnerControlClickListener mOnInnerControlClickListener;
    /**
     * Whether the row is shown as a sub-row detail; this adds a trailing arrow cell, splits widths
     * evenly over the screen and enables the extra long-click wiring.
     */
    private boolean mIsRowDetailSunRow;
    /**
     * Latest sub-row cell width, written in onViewAttachedToWindow and read when the arrow holder
     * is bound.
     */
    private int mRowDetailItemWidth;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    /**
     * Position of the sub-row, passed with mOutPosition and mSunRowData to the sub-row click
     * listener.
     */
    private int mSunRowOutPosition;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private SunRowData mSunRowData;
    private boolean mHasPermissionEdit;
    private boolean mIsSelectMode;
    /**
     * 1 in select mode, otherwise 0, and subtracted from adapter positions to index mDataList;
     * only getItemCount writes it.
     */
    private int mHeadCount;
    /**
     * Becomes true on the first setDataList call, even one with a null list, and is never cleared
     * here.
     */
    private boolean mIsSetData;
    private WorksheetTemplateControl mSunRowControl;
    private WorkSheetTableViewAdapter.OnRowDeleteClickListener mOnRowDeleteClickListener;

    public WorkSheetTableViewControlDetailAdapter(OnRecyclerItemClickListener onRecyclerItemClickListener, WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener) {

    }

    /**
     * Stores the listeners that onCreateViewHolder hands to holders and that
     * onViewAttachedToWindow fires; the click handlers there check each one for null before
     * calling it.
     */
    public WorkSheetTableViewControlDetailAdapter(OnRecyclerItemClickListener onRecyclerItemClickListener, WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener, boolean isRowDetailSunRow, WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, WorkSheetTableViewAdapter.OnRowDeleteClickListener onRowDeleteClickListener) {
        mOnOutItemClickListener = onRecyclerItemClickListener;
        mOnInnerControlClickListener = onInnerControlClickListener;
        mIsRowDetailSunRow = isRowDetailSunRow;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        mOnRowDeleteClickListener = onRowDeleteClickListener;
    }

    /**
     * Reports whether setDataList has been called at least once.
     */
    public boolean isSetData(){
        return mIsSetData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shared layout is used by every holder except the sub-row index holder, which is
        // given the parent instead.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_tableview_filed, parent, false);
        switch (viewType) {
            case ITEM_TEXT:
                return new WorkSheetTableViewControlTextViewHolder(itemView, mOnInnerControlClickListener, mOnSunRowItemClickListener);
            case ITEM_SELECT_OPTION:
                return new WorkSheetTableViewSelectOptionViewHolder(itemView, true);
            case ITEM_MEMBER_SELECT:
                return new WorkSheetTableMemberViewHolder(itemView);
            case ITEM_GRADE:
                return new WorkSheetTableGradeViewHolder(itemView);
            case ITEM_CHECK_BOX_CONTROL:
                return new WorkSheetTableCheckBoxControlViewHolder(itemView, mOnInnerControlClickListener);
            case ITEM_RELEVANCE_ROW:
                return new WorkSheetTableViewRelevanceRowViewHolder(itemView);
            case ITEM_ATTACHMENT:
                return new WorkSheetTableAttachmentViewHolder(itemView);
            case ITEM_SIGNATURE:
                return new WorkSheetTableSignatureViewHolder(itemView);
            case ITEM_ARROW:
                return new WorkSheetSunTableRowArrowViewHolder(itemView);
            case ITEM_SELECT_ROW:
                return new WorkSheetTableViewSelectViewHolder(itemView);
            case ITEM_NEW_SUNROW_INDEX:
                return new WorkSheetSunRowIndexFullScreenViewHolder(parent, mOnRowDeleteClickListener);
            // Unknown view type codes get the same text holder as ITEM_TEXT.
            default:
                return new WorkSheetTableViewControlTextViewHolder(itemView, mOnInnerControlClickListener, mOnSunRowItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, chooses the bind call. Control cells read
        // mDataList at position minus mHeadCount, so in select mode position 1 binds control 0.
        // The arrow and head holders take row-level data, and the sub-row index holder takes the
        // row data, the adapter position and the sub-row control.
        if (holder instanceof WorkSheetTableViewControlTextViewHolder) {
            ((WorkSheetTableViewControlTextViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition, mSunRowOutPosition, mSunRowData);
        } else if (holder instanceof WorkSheetTableViewSelectOptionViewHolder) {
            ((WorkSheetTableViewSelectOptionViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetTableMemberViewHolder) {
            ((WorkSheetTableMemberViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetTableGradeViewHolder) {
            ((WorkSheetTableGradeViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetTableCheckBoxControlViewHolder) {
            ((WorkSheetTableCheckBoxControlViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetTableViewRelevanceRowViewHolder) {
            ((WorkSheetTableViewRelevanceRowViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetTableAttachmentViewHolder) {
            ((WorkSheetTableAttachmentViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetTableSignatureViewHolder) {
            ((WorkSheetTableSignatureViewHolder) holder).bind(mDataList.get(position - mHeadCount), mOutPosition);
        } else if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
            ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount(), mOutPosition);
        } else if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            ((WorkSheetTableViewSelectViewHolder) holder).bind(mSunRowData, mOutPosition);
        } else if (holder instanceof WorkSheetSunRowIndexFullScreenViewHolder) {
            ((WorkSheetSunRowIndexFullScreenViewHolder) holder).bind(mSunRowData, mOutPosition, position, mIsSelectMode, mSunRowControl, mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        // Recomputing the head offset here keeps it in step with mIsSelectMode, since
        // setIsSelectMode does not refresh; getItemViewType and onBindViewHolder use the value
        // from the latest call.
        mHeadCount = mIsSelectMode ? 1 : 0;
        // Example: with 4 controls, select mode on and sub-row detail on, the count is 1 + 4 + 1 =
        // 6, with the head at 0, controls at 1 to 4 and the arrow at 5. With a null list only the
        // head and arrow cells are counted.
        return (mIsRowDetailSunRow ? 1 : 0) + (mDataList != null ? mDataList.size() + mHeadCount : 0 + mHeadCount);
    }

    @Override
    public int getItemViewType(int position) {
        // The arrow cell sits just after the last control, after the head cell in select mode.
        if (mIsRowDetailSunRow && position == (mDataList != null ? mDataList.size() : 0) + mHeadCount) {
            return ITEM_ARROW;
        }
        // In select mode the head cell comes first and the controls follow it.
        if (position < mHeadCount) {
            return ITEM_SELECT_ROW;
        }
        // Controls are indexed past the head cell, so position 1 in select mode reads control 0.
        int type = mDataList.get(position - mHeadCount).mType;
        // type 30 takes the type of its source control
        if (type == 30) {
            type = mDataList.get(position - mHeadCount).mSourceControlType;
        }
        // Several type codes share one view type, and any code not listed becomes a text cell.
        switch (type) {
            case 9:
            case 10:
            case 11:
                return ITEM_SELECT_OPTION;
            case 26:
                return ITEM_MEMBER_SELECT;
            case 28:
                return ITEM_GRADE;
            case 36:
                return ITEM_CHECK_BOX_CONTROL;
            case 29:
            case 34:
                return ITEM_RELEVANCE_ROW;
            case 14:
                return ITEM_ATTACHMENT;
            case 42:
                return ITEM_SIGNATURE;
            // A control with type code 0 is shown with the sub-row index holder.
            case 0:
                return ITEM_NEW_SUNROW_INDEX;
            default:
                return ITEM_TEXT;
        }
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        // This runs on every attach and subscribes to the holder's views each time. A tap anywhere
        // on a cell notifies both the outer item listener and the sub-row detail listener, when
        // each is set.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOutItemClickListener != null) {
                    mOnOutItemClickListener.onItemClick(holder.itemView, mOutPosition);
                }
                if (mOnSunRowItemClickListener != null) {
                    mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition, mOutPosition, mSunRowData);
                }
            }
        });
        // The select head cell's cover view forwards taps the same way as the cell itself.
        if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            RxViewUtil.clicks(((WorkSheetTableViewSelectViewHolder) holder).mViewCover).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnOutItemClickListener != null) {
                        mOnOutItemClickListener.onItemClick(holder.itemView, mOutPosition);
                    }
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition, mOutPosition, mSunRowData);
                    }
                }
            });
        }
        // Long clicks go to the long-click listener whenever it is set.
        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemLongClickListener != null) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(holder.itemView, mOutPosition);
                }
            }
        });
        // mHasPermissionEdit is read at attach time. In a sub-row detail with edit permission, a
        // second long-click subscription also calls onItemLongClickIntoDetail.
        if (mHasPermissionEdit && mIsRowDetailSunRow) {
            RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemLongClickIntoDetail(mSunRowOutPosition, mOutPosition, mSunRowData);
                    }
                }
            });
        }

        if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
            // The screen width, less two 16dp margins and one 32dp margin, is split in three. For
            // example, on a 1080px screen with dp2Px(16) = 48 and dp2Px(32) = 96, the width is
            // (1080 - 96 - 96) / 3 = 296.
            mRowDetailItemWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) * 2 - DisplayUtil.dp2Px(16 * 2)) / 3;
            if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
                ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount(), mOutPosition);
            }
            // The arrow cell leaves here with its width set through bind, skipping the
            // layout-params changes and the super call below.
            return;
        }

        // The select head cell keeps the width of its inflated layout.
        if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (mIsRowDetailSunRow) {
            // The same margins are split over at most three cells. With 2 controls on a 1080px
            // screen and dp2Px(16) = 48, each cell is 888 / 2 = 444px; with 5 controls each is 888
            // / 3 = 296px.
            mRowDetailItemWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) * 2 - DisplayUtil.dp2Px(16 * 2)) / (mDataList != null ? Math.min(3, mDataList.size()) : 3);
            layoutParams.width = mRowDetailItemWidth;
            if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
                ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount(), mOutPosition);
            }
        } else {
            // Title cells fill the width they are given, and other cells take a width that depends
            // on their control's type.
            if (mIsTitleAdapter) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Uses the layout position less the head offset to pick the control whose type sets
                // the width.
                layoutParams.width = WorkSheetTableViewUtils.getItemWidthByType(mDataList.get(holder.getLayoutPosition() - mHeadCount));
            }
        }
        holder.itemView.setLayoutParams(layoutParams);
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Keeps the list itself rather than a copy, so later changes to it appear after the next
     * refresh. Also records the title flag and the sub-row control passed to index cells, then
     * rebinds every cell.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList, boolean isTitleAdapter, WorksheetTemplateControl sunRowControl) {
        mDataList = dataList;
        mIsSetData = true;
        mIsTitleAdapter = isTitleAdapter;
        mSunRowControl = sunRowControl;
        notifyDataSetChanged();
    }

    /**
     * No refresh here. Bound holders keep the old position until they are rebound, while the click
     * handlers read the field when tapped and see the new value.
     */
    public void setOutPosition(int position) {
        mOutPosition = position;
    }

    public ArrayList<WorksheetTemplateControl> getDataList() {
        return mDataList;
    }

    /**
     * Sets the sub-row context read by bind calls and click handlers. The edit flag changes the
     * long-click wiring only for holders attached after this call, and it is also passed to the
     * sub-row index cell.
     */
    public void setSunRowOutPosition(int sunRowOutPosition, SunRowData sunRowData, boolean hasPermissionEdit) {
        mSunRowOutPosition = sunRowOutPosition;
        mSunRowData = sunRowData;
        mHasPermissionEdit = hasPermissionEdit;
    }

    /**
     * No refresh here. The head cell appears or disappears on the next refresh, when getItemCount
     * derives mHeadCount again.
     */
    public void setIsSelectMode(boolean isSelectMode) {
        mIsSelectMode = isSelectMode;
    }
}
