/*
 * Fills one RecyclerView row for a workflow to-do entity: a status icon, a coloured status label,
 * the title, the related work sheet, process and node names, and the creation time. The
 * constructor inflates the row, binds the view fields through ButterKnife and sets the fixed
 * captions once. bind then runs for each entity shown while the holder is reused, so it resets the
 * label's visibility and colour on every call.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.utils.DateUtil;

public class WorkflowTodoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_relate_title)
    TextView mTvRelateTitle;
    @BindView(R.id.tv_relate_name)
    TextView mTvRelateName;
    @BindView(R.id.tv_progress_title)
    TextView mTvProgressTitle;
    @BindView(R.id.tv_progress_name)
    TextView mTvProgressName;
    @BindView(R.id.tv_node_title)
    TextView mTvNodeTitle;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;

    public WorkflowTodoViewHolder(LayoutInflater inflate, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches itemView itself; passing parent
        // still gives the row its layout params.
        super(inflate.inflate(R.layout.item_workflow_todo, parent, false));
        // This must run before the caption lines below, because it is what assigns mTvRelateTitle
        // and the other fields.
        ButterKnife.bind(this, itemView);
        // The captions do not depend on the entity, so they are set once per holder and not in
        // bind; each one is the resource string with a colon appended.
        mTvRelateTitle.setText(itemView.getContext().getString(R.string.work_sheet) + ":");
        mTvProgressTitle.setText(itemView.getContext().getString(R.string.progress) + ":");
        mTvNodeTitle.setText(itemView.getContext().getString(R.string.node) + ":");
    }

    // type: 3 = fill in, 4 = approval, 5 = notification to view
    public void bind(WorkflowTodoEntity entity, int type, boolean isDone) {

        if (isDone) {
            // The label is made visible first because an earlier bind on this recycled holder may
            // have hidden it.
            mTvType.setVisibility(View.VISIBLE);
            switch (type) {
                case 5:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_notice);
                    mTvType.setText(R.string.viewed);
                    ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_ea);
                    // A null work item counts as operation type 0, which reaches the default
                    // branch and hides the label; for example, operation type 4 shows
                    // schedule_refuse on a "#ff0000" background.
                    switch (entity.mWorkItem == null ? 0 : entity.mWorkItem.mOperationType) {
                        case 1:
                            mTvType.setText(R.string.company_user_accept);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                            break;
                        case 2:
                            mTvType.setText(R.string.signed);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                            break;
                        case 4:
                            mTvType.setText(R.string.schedule_refuse);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#ff0000"));
                            break;
                        case 3:
                            mTvType.setText(R.string.transferred_for_approval);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                            break;
                        default:
                            mTvType.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_edit);
                    // For fill-ins, only operation type 3 gets its own text (transferred); any
                    // other value, or a null work item, shows filled_in.
                    if (entity.mWorkItem != null && entity.mWorkItem.mOperationType == 3) {
                        mTvType.setText(R.string.transferred);
                        ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                    } else {
                        mTvType.setText(R.string.filled_in);
                        ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                    }
                    break;
                default:
                    // An unknown done type hides the label and leaves the icon as it was.
                    mTvType.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Every pending item uses the same blue_lorbedor background, so the colour is set
            // once, before the switch.
            ImageUtil.changeDrawableColor(mTvType.getBackground(), itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
            mTvType.setVisibility(View.VISIBLE);
            // There is no default branch here, so an unknown pending type keeps the icon and label
            // text from this holder's previous item.
            switch (type) {
                case 5:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_notice);
                    mTvType.setText(R.string.waiting_for_your_view);
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_ea);
                    mTvType.setText(R.string.waiting_for_your_approval);
                    break;
                case 3:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_edit);
                    mTvType.setText(R.string.waiting_for_your_edit);
                    break;
            }
        }
        mTvTitle.setText(entity.mTitle);
        // mApp, mProcess and mFlowNode are read without null checks, so the entity must carry all
        // three.
        mTvRelateName.setText(entity.mApp.mName);
        mTvProgressName.setText(entity.mProcess.mName);
        mTvNodeName.setText(entity.mFlowNode.mName);
        // mCreateDate is parsed with the pattern yyyy-MM-dd HH:mm:ss, and the parsed date is then
        // formatted for display by DateUtil using the row's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss")));
    }

}
