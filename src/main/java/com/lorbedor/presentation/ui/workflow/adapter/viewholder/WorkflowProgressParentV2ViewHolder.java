/*
 * Shows one workflow node as a list row: a dot for the node, a nested list of its work items, a
 * received time and an optional due-time or duration line. The constructor binds the views and
 * builds the nested adapter and its divider. It also routes two kinds of click to the listener:
 * nested item clicks and action-view clicks. bind then fills the row from a WorkflowBean. It
 * restyles the dot and the time color from the current-node flag, which is fixed at construction,
 * and from isMyCreate.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildV2Adapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.dalteza.utils.DateUtil;

import java.util.Date;

import rx.functions.Action1;

public class WorkflowProgressParentV2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_divider)
    public View mDrive;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_receive_time)
    TextView mTvReceiveTime;
    @BindView(R.id.tv_due_time)
    TextView mTvDueTime;
    @BindView(R.id.tv_action)
    DrawableBoundsTextView mTvAction;

    private Context mContext;
    private WorkflowProgressChildV2Adapter mWorkflowProgressChildAdapter;
    /**
     * Fixed when the holder is built. bind uses the large blue style only when this is true and
     * isMyCreate is false.
     */
    private final boolean mCurrentNode;
    /**
     * Stays null until the first bind, so an action click before then reports null to the
     * listener.
     */
    private WorkflowBean mBean;

    public WorkflowProgressParentV2ViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, boolean currentNode, String accountId, WorkflowProgressV2Adapter.ProgressItemClickListener itemClickListener) {
        super(inflater.inflate(R.layout.item_workflow_progress_parent_v2, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
        mCurrentNode = currentNode;
        // Because canScrollVertically returns false, the nested list never scrolls vertically by
        // itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Sets the starting dot size: 19dp for a current-node holder and 13dp otherwise, tinted
        // blue in both cases. bind recomputes the size and tint for each item.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        if (currentNode) {
            layoutParams.height = DisplayUtil.dip2px(context, 19);
            layoutParams.width = DisplayUtil.dip2px(context, 19);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
        } else {
            layoutParams.height = DisplayUtil.dip2px(context, 13);
            layoutParams.width = DisplayUtil.dip2px(context, 13);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
        }
        mIvPoint.setLayoutParams(layoutParams);
        mWorkflowProgressChildAdapter = new WorkflowProgressChildV2Adapter(context, inflater, accountId, currentNode);
        mRecyclerView.setAdapter(mWorkflowProgressChildAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                .setMarginLeft(16)
                .setMarginRight(16)
                .setStartSkipCount(1)
                .setEndSkipCount(1)
                .setColor(context.getResources().getColor(R.color.divider_gray)).build());
        // A nested click is turned into the child adapter's item at that position before it
        // reaches the listener. With a null listener, clicks do nothing.
        mWorkflowProgressChildAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mWorkflowProgressChildAdapter.getItem(position));
                }
            }
        });
        // Action clicks report the bean from the latest bind, not anything captured at
        // construction.
        RxViewUtil.clicks(mTvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (itemClickListener != null) {
                    itemClickListener.onActionClick(mBean);
                }
            }
        });
    }

    public void bind(WorkflowBean bean, boolean isMyCreate, boolean isLast, boolean isAppAdmin, boolean isFromRow, NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
        mBean = bean;
        // Only the row at layout position 0 gets 16dp top padding. All rows get 16dp left and
        // right padding and no bottom padding.
        int position = getLayoutPosition();
        itemView.setPadding(DisplayUtil.dip2px(mContext, 16), position == 0 ? DisplayUtil.dip2px(mContext, 16) : 0, DisplayUtil.dip2px(mContext, 16), 0);

        String nodeName;
        // Multi-level types 1 and 2 build the title from a string resource formatted with the node
        // name and mSort. Any other type, for example 0, uses the node name unchanged.
        if(bean.multipleLevelType == 1
                || bean.multipleLevelType == 2){
            nodeName = ResUtil.getStringRes(R.string.flow_department_level_node_name, bean.mFlowNode.mName, bean.mSort);
        }else{
            nodeName = bean.mFlowNode.mName;
        }

        mWorkflowProgressChildAdapter.setWorkItemEntities(bean.mWorkItems, nodeName);
        // The sizes are written into the view's existing params object. When mCurrentNode is true
        // and isMyCreate is false, the dot is 19dp. In every other combination it is 13dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        if (mCurrentNode && !isMyCreate) {
            layoutParams.height = DisplayUtil.dip2px(mContext, 19);
            layoutParams.width = DisplayUtil.dip2px(mContext, 19);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
        } else {
            layoutParams.height = DisplayUtil.dip2px(mContext, 13);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
        }
        // The else branch repeats the 13dp size and replaces the blue tint chosen just above with
        // project_name_ddd. So a non-current or self-created node ends up with a 13dp
        // project_name_ddd dot and text_gray_9e receive time.
        if (mCurrentNode && !isMyCreate) {
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
        } else {
            layoutParams.height = DisplayUtil.dip2px(mContext, 13);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.project_name_ddd));
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_9e));
        }

        // Receive time comes from the first work item only. When there are no items, the text is
        // cleared.
        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            // The server time, in yyyy-MM-dd HH:mm:ss form, is shown again as month-day and
            // hour-minute, dropping the year and the seconds.
            String time = bean.mWorkItems.get(0).mReceiveTime;
            Date data = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
            String newTime = DateUtil.getStr(data, "MM月dd日 HH:mm");
            mTvReceiveTime.setText(newTime);
        } else {
            mTvReceiveTime.setText("");
        }

        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            // The line is shown only for node types 3 and 4, and only with at least one work item.
            // If there is a due time, WorkFlowUtils supplies both the text and its color, and an
            // empty text hides the line. If the node is finished without a due time, the elapsed
            // duration is shown in gray. Every other case hides the line.
            if (bean.mFlowNode.mType == 3 || bean.mFlowNode.mType == 4) {
                if (bean.hasDueTime()) {
                    String content = WorkFlowUtils.getFormatHasDueTimeString(bean);
                    if (!TextUtils.isEmpty(content)) {
                        int color = WorkFlowUtils.getFormatHasDueTimeColor(bean);
                        mTvDueTime.setText(content);
                        mTvDueTime.setVisibility(View.VISIBLE);
                        mTvDueTime.setTextColor(color);
                    } else {
                        mTvDueTime.setText("");
                        mTvDueTime.setVisibility(View.GONE);
                    }
                } else if (bean.isFinished()) {
                    String duration = WorkFlowUtils.getInstance().getWorkFlowFinishTimeConsumString(bean);
                    mTvDueTime.setText(duration);
                    mTvDueTime.setVisibility(View.VISIBLE);
                    mTvDueTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_9e));
                } else {
                    // Only hides the line. Text from an earlier bind of this holder stays set.
                    mTvDueTime.setVisibility(View.GONE);
                }
            } else {
                mTvDueTime.setVisibility(View.GONE);
            }
        } else {
            mTvDueTime.setVisibility(View.GONE);
        }


        // Because of short-circuiting, newWorkflowDetailInfoEntity is read only when isFromRow,
        // isAppAdmin and isLast are all true.
        if (isFromRow && isAppAdmin && isLast && !newWorkflowDetailInfoEntity.isFinished()) {
            mTvAction.setVisibility(View.GONE);
        } else {
            mTvAction.setVisibility(View.GONE);
        }

    }
}
