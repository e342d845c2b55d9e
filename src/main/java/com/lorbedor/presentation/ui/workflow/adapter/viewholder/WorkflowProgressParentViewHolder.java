/*
 * Shows one workflow node as a row: a dot, a nested list of the node's work items on a background
 * chosen by node state and type, a received time, and an optional due-time or duration line. The
 * constructor binds the views and sets up the nested adapter, its divider and two click paths to
 * the listener. Nested item clicks report the child item, and urge clicks report the bean from the
 * latest bind. bind fills the row from a WorkflowBean. The current-node flag, fixed at
 * construction, together with isMyCreate decides between highlighted and muted styling.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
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
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.dalteza.utils.DateUtil;

import java.util.Date;

import rx.functions.Action1;

public class WorkflowProgressParentViewHolder extends RecyclerView.ViewHolder {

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
    @BindView(R.id.tv_urge)
    TextView mTvUrge;

    private Context mContext;
    private WorkflowProgressChildAdapter mWorkflowProgressChildAdapter;
    /**
     * Set once by the constructor. bind uses the highlighted style only when this is true and
     * isMyCreate is false.
     */
    private final boolean mCurrentNode;
    /**
     * Null until bind runs, so an urge click before the first bind passes null to the listener.
     */
    private WorkflowBean mBean;

    public WorkflowProgressParentViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, boolean currentNode, String accountId, WorkflowProgressAdapter.ProgressItemClickListener itemClickListener) {
        super(inflater.inflate(R.layout.item_workflow_progress_parent, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
        mCurrentNode = currentNode;
        // The layout manager reports that it cannot scroll vertically, so the nested list does not
        // scroll by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        // Current-node holders start with a 19dp blue dot on the blue background. Others get a
        // 13dp blue dot on the gray shape tinted #f8f8f8. bind overwrites these values for each
        // item.
        if (currentNode) {
            layoutParams.height = DisplayUtil.dip2px(context, 19);
            layoutParams.width = DisplayUtil.dip2px(context, 19);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
        } else {
            layoutParams.height = DisplayUtil.dip2px(context, 13);
            layoutParams.width = DisplayUtil.dip2px(context, 13);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            // The tint comes after setBackgroundResource so that getBackground returns the newly
            // set gray drawable. Tinting first would color the previous background instead.
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
        }
        mIvPoint.setLayoutParams(layoutParams);
        mWorkflowProgressChildAdapter = new WorkflowProgressChildAdapter(context, inflater, accountId, currentNode);
        mRecyclerView.setAdapter(mWorkflowProgressChildAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                .setMarginLeft(58)
                .setStartSkipCount(1)
                .setEndSkipCount(1)
                .setColor(context.getResources().getColor(R.color.project_name_ddd)).build());
        // Each nested click is mapped to the child adapter's item at that position. A null
        // listener ignores it.
        mWorkflowProgressChildAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mWorkflowProgressChildAdapter.getItem(position));
                }
            }
        });
        RxViewUtil.clicks(mTvUrge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (itemClickListener != null) {
                    itemClickListener.onUrgeClick(mBean);
                }
            }
        });
    }

    public void bind(WorkflowBean bean, boolean isMyCreate) {
        mBean = bean;
        int position = getLayoutPosition();
        // Row 0 alone gets 16dp top padding. Every row has 16dp side padding and no bottom
        // padding.
        itemView.setPadding(DisplayUtil.dip2px(mContext, 16), position == 0 ? DisplayUtil.dip2px(mContext, 16) : 0, DisplayUtil.dip2px(mContext, 16), 0);

        String nodeName;
        // Types 1 and 2 format the title from a string resource using the node name and mSort.
        // Every other value keeps the plain node name.
        if(bean.multipleLevelType == 1
                || bean.multipleLevelType == 2){
            nodeName = ResUtil.getStringRes(R.string.flow_department_level_node_name, bean.mFlowNode.mName, bean.mSort);
        }else{
            nodeName = bean.mFlowNode.mName;
        }

        mWorkflowProgressChildAdapter.setWorkItemEntities(bean.mWorkItems, nodeName);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        // This first pass sets the dot size, tint and background from mCurrentNode and isMyCreate.
        // The block below then changes the background by node type and overrides the tint in the
        // muted case.
        if (mCurrentNode && !isMyCreate) {
            layoutParams.height = DisplayUtil.dip2px(mContext, 19);
            layoutParams.width = DisplayUtil.dip2px(mContext, 19);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
        } else {
            layoutParams.height = DisplayUtil.dip2px(mContext, 13);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
        }
        if (mCurrentNode && !isMyCreate) {
            // In the highlighted case this switch replaces the background set above. Types 5 and 4
            // get their own log backgrounds and type 3 keeps the blue one. Any other type, such as
            // 1, falls back to the gray shape.
            switch (bean.mFlowNode.mType) {//不同流程节点背景色
                case 5:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_workflow_notify_log_bg);
                    break;
                case 4:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_workflow_approval_log_bg);
                    break;
                case 3:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
                    break;
                default:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);//灰色
                    break;
            }
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
        } else {
            // In the muted case the dot stays 13dp but is tinted company_cancel instead of blue,
            // and the receive time turns text_gray_75.
            layoutParams.height = DisplayUtil.dip2px(mContext, 13);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.company_cancel));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
            mTvReceiveTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_75));
        }

        // Uses the first work item only. With no items, the text is cleared.
        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            // The stored yyyy-MM-dd HH:mm:ss time is reformatted to month-day and hour-minute,
            // without the year or the seconds.
            String time = bean.mWorkItems.get(0).mReceiveTime;
            Date data = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
            String newTime = DateUtil.getStr(data, "MM月dd日 HH:mm");
            mTvReceiveTime.setText(newTime);
        } else {
            mTvReceiveTime.setText("");
        }

        if (bean.mWorkItems != null && bean.mWorkItems.size() > 0) {
            // Only node types 3 and 4 that have at least one work item can show this line. A due
            // time gives WorkFlowUtils text and color, and empty text hides the line. A finished
            // node without a due time shows its duration in text_gray_75. Otherwise the line is
            // hidden.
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
                    mTvDueTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
                } else {
                    // Hides the line without clearing its text, so text from an earlier bind stays
                    // on the view.
                    mTvDueTime.setVisibility(View.GONE);
                }
            } else {
                mTvDueTime.setVisibility(View.GONE);
            }
        } else {
            mTvDueTime.setVisibility(View.GONE);
        }
    }
}
