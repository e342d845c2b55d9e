/*
 * Builds and fills one row of a workflow progress list: an avatar, a name, a time, an action
 * label, an opinion and several optional bars. The constructor inflates the row, binds its views
 * through ButterKnife and shows or hides views according to the view type it was created with. It
 * then records the resulting action and time visibility and the name's text colors. bind runs for
 * each entry: it sets the shared content and rebuilds tv_name's constraints, then applies the
 * saved-log overrides or restores the recorded defaults, and finally lets a per-type switch change
 * texts, colors and the name's position.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

/**
 * The view type decides which views exist visibly at all, while bind decides per entry what they
 * show; both must agree on the same TYPE_ constants of WorkflowProgressChildV2Adapter.
 */
public class WorkflowProgressChildV2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_edit_node_action)
    TextView mTvNodeEditAction;
    @BindView(R.id.tv_value)
    DrawableBoundsTextView mTvValue;
    @BindView(R.id.ll_countersign)
    LinearLayout mLlCountersign;
    @BindView(R.id.tv_sign_title)
    TextView mTvSingTitle;
    @BindView(R.id.tv_countersign_type)
    TextView mTvSingType;
    @BindView(R.id.cl_root)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.rl_signature)
    RelativeLayout mRlSignature;
    @BindView(R.id.tv_time_behind_tips)
    TextView mTvTimeBehindTips;
    @BindView(R.id.tv_chaosong_value)
    DrawableBoundsTextView mTvChaosongValue;
    @BindView(R.id.iv_view_log)
    ImageView mIvViewLog;

    /**
     * Used for strings, colors and image loading; the time formatting instead uses itemView's own
     * context.
     */
    private Context mContext;
    /**
     * Visibility of tv_action after the constructor's per-type branches, restored by bind for
     * entries without saved logs so a reused holder drops the forced VISIBLE from an earlier
     * entry.
     */
    private int mActionDefaultVisibility;
    /**
     * Same role as mActionDefaultVisibility, for tv_time.
     */
    private int mTimeDefaultVisibility;
    /**
     * Captured before any bind, so it is the layout's own name color; bind resets to it because
     * some types paint the name blue.
     */
    private ColorStateList mNameDefaultColors;

    /**
     * The hidden views listed first are the baseline for every view type. The branches below only
     * hide or reveal views further. Any type without a branch, such as
     * TYPE_APPROVAL_ADD_APPROVAL_USER, keeps the layout's own defaults for tv_action, tv_time and
     * tv_value.
     */
    public WorkflowProgressChildV2ViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // parent is passed only so the layout params are resolved.
        super(inflater.inflate(R.layout.item_workflow_progress_child_v2, parent, false));
        mContext = context;
        // Fills every @BindView field through the matching ViewBinder; each field access below
        // depends on this having run first.
        ButterKnife.bind(this, itemView);
        mTvNodeEditAction.setVisibility(View.GONE);
        mLlCountersign.setVisibility(View.GONE);
        mTvTimeBehindTips.setVisibility(View.GONE);
        mTvChaosongValue.setVisibility(View.GONE);
        mIvViewLog.setVisibility(View.GONE);

        // Branches are exclusive and keyed on the constant values; for example
        // TYPE_APPROVE_PASS_WITH_OPINION matches none of them and keeps the layout's defaults,
        // unlike TYPE_APPROVE_PASS.
        if (viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVE_PASS || viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVE_VETO) {
            mTvValue.setVisibility(View.GONE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_PENDING_APPROVE_ME || viewType == WorkflowProgressChildV2Adapter.TYPE_INITIATE) {
            // The two types share the time and value hiding, but only TYPE_INITIATE keeps
            // tv_action, where bind writes the trigger text.
            mTvAction.setVisibility(viewType == WorkflowProgressChildV2Adapter.TYPE_INITIATE ? View.VISIBLE : View.GONE);
            mTvTime.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_VIEW_MINE) {
            mTvTime.setVisibility(View.GONE);
            mTvAction.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_EDIT_ME) {
            mTvAction.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_EDIT_EDITED) {
            mTvValue.setVisibility(View.GONE);
            mTvTimeBehindTips.setVisibility(View.VISIBLE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_EDIT_OTHER_NONE) {
            mTvAction.setVisibility(View.GONE);
            mTvTimeBehindTips.setVisibility(View.VISIBLE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_VIEW_MINE_VIEWED
                || viewType == WorkflowProgressChildV2Adapter.TYPE_VIEW_OTHER_VIEWED) {
            mTvValue.setVisibility(View.VISIBLE);
            mTvAction.setVisibility(View.GONE);
            mTvTimeBehindTips.setVisibility(View.VISIBLE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_VIEW_OTHER) {
            mTvAction.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVE_TRANSFER_WITH_OPINION) {
            mTvValue.setVisibility(View.VISIBLE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_PENDING_APPROVE_OTHER_NOT_VIEW
                || viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVE_NO_APPROVAL_REQUIRED) {
            mTvAction.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVE_TRANSFER || viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVE_SIGNING
                || viewType == WorkflowProgressChildV2Adapter.TYPE_EDIT_TRANSFER || viewType == WorkflowProgressChildV2Adapter.TYPE_EDIT_OTHER_VIEWED) {
            mTvValue.setVisibility(View.GONE);
            // Among the four grouped types only this one also shows the tips view, which bind then
            // fills with the viewed text.
            if (viewType == WorkflowProgressChildV2Adapter.TYPE_EDIT_OTHER_VIEWED) {
                mTvTimeBehindTips.setVisibility(View.VISIBLE);
            }
        } else if (viewType == WorkflowProgressChildV2Adapter.TYPE_APPROVAL_USER_REMOVED
                || viewType == WorkflowProgressChildV2Adapter.TYPE_Edit_USER_REMOVED) {
            // Forced visible even if the layout hides them, so the removed-user text set in bind
            // can appear.
            mTvAction.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        }
        // Read after all branches so the recorded values are the per-type result, not the raw
        // layout values.
        mActionDefaultVisibility = mTvAction.getVisibility();
        mTimeDefaultVisibility = mTvTime.getVisibility();
        mNameDefaultColors = mTvName.getTextColors();

    }

    /**
     * viewType should be the type this holder was created with, since the constructor's visibility
     * choices are not redone here. isCurrentNode is not read in this method.
     */
    public void bind(WorkItemEntity itemEntity, int viewType, boolean isCurrentNode) {

        // isChaosongNode decides which of the two opinion views gets the opinion:
        // tv_chaosong_value when true, tv_value when false, so the two are never visible together.
        boolean isChaosongNode = itemEntity.mNodeType == 5;
        // Visible only for node type 5, a non-empty opinion and layout position 1; for example the
        // same entry at position 2 shows no opinion at all.
        mTvChaosongValue.setVisibility(isChaosongNode
                && !TextUtils.isEmpty(itemEntity.mOpinion)
                && getLayoutPosition() == 1
                ? View.VISIBLE : View.GONE);
        // The text is set even when the view is gone, so a reused holder never shows a previous
        // entry's opinion when it becomes visible.
        mTvChaosongValue.setText(itemEntity.mOpinion);
        // The countersign bar likewise appears only at layout position 1 and only when
        // mCountersign is true.
        mLlCountersign.setVisibility(getLayoutPosition() == 1 && itemEntity.mCountersign ? View.VISIBLE : View.GONE);
        // Node type 4 selects the approval wording: countersign type 3 gives the single-approval
        // title, any other the countersign title, each followed by a colon. Other node types get
        // the write title and the single-input hint.
        if (itemEntity.mNodeType == 4) {
            mTvSingTitle.setText((itemEntity.mCountersignType == 3 ? mContext.getString(R.string.single_approval) : mContext.getString(R.string.countersign)) + ":");
            switch (itemEntity.mCountersignType) {
                case 4://按人数比例，达到后通过整个节点
                    mTvSingType.setText(ResUtil.getStringRes(R.string.approval_percent_tips, itemEntity.condition));
                    break;
                case 1:
                    mTvSingType.setText(R.string.need_all_member_pass);
                    break;
                case 3:
                    mTvSingType.setText(R.string.single_approval_hint);
                    break;
                default:
                    mTvSingType.setText(R.string.need_one_member_pass);
                    break;
            }
        } else {
            mTvSingTitle.setText(mContext.getText(R.string.write) + ":");
            mTvSingType.setText(R.string.single_input_hint);
        }

        // mWorkItemAccount is dereferenced here and for the name below, so every entry needs it
        // set.
        ImageLoader.displayCircleImage(mContext, itemEntity.mWorkItemAccount.avatar, R.drawable.default_avatar, mIvAvatar);
        // This replaces, on each bind, whatever tv_value visibility the constructor chose;
        // TYPE_INITIATE hides it again in the switch.
        mTvValue.setVisibility(!isChaosongNode
                && !TextUtils.isEmpty(itemEntity.mOpinion) ? View.VISIBLE : View.GONE);
        // An empty opinion leaves the old text in place, which stays unseen because the view was
        // just hidden.
        if (!TextUtils.isEmpty(itemEntity.mOpinion)) {
            mTvValue.setText(itemEntity.mOpinion);
        }
        // The show time is parsed with the pattern yyyy-MM-dd HH:mm:ss and reformatted for
        // display. When it is empty, tv_time keeps its earlier text unless a case below writes a
        // status text into it.
        if (!TextUtils.isEmpty(itemEntity.getShowTime())) {
            mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(itemEntity.getShowTime(), "yyyy-MM-dd HH:mm:ss")));
        }
        // The signature block needs both a signature object and a non-empty key; the image itself
        // is loaded from the server field.
        if (itemEntity.mWorkFlowSignature != null && !TextUtils.isEmpty(itemEntity.mWorkFlowSignature.key)) {
            mRlSignature.setVisibility(View.VISIBLE);
            ImageLoader.displayImageWithGlide(mContext, itemEntity.mWorkFlowSignature.server, R.drawable.ic_default, mIvSignature);
        } else {
            mRlSignature.setVisibility(View.GONE);
        }
        // For a principal named B and an account named A, the name reads A followed by "(", the
        // workflow_principal_s text formatted with B, and ")". Without a principal, nothing is
        // appended.
        String principal = "";
        if (itemEntity.principal != null) {
            principal = "(" + ResUtil.getStringRes(R.string.workflow_principal_s, itemEntity.principal.fullName) + ")";
        }
        mTvName.setText(itemEntity.mWorkItemAccount.fullName + principal);
        // Reset on each bind because the pending and view-mine cases below recolor the name blue.
        mTvName.setTextColor(mNameDefaultColors);
        // The set starts from the layout's current constraints, which may still hold the centered
        // placement from an earlier entry.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        // Clearing the bottom link undoes setNameCenter's bottom-to-avatar link, and the top link
        // below replaces its top-to-avatar link, so the name returns under the countersign bar.
        constraintSet.clear(R.id.tv_name, ConstraintSet.BOTTOM);
        constraintSet.setHorizontalBias(R.id.tv_name, 0F);
        constraintSet.setHorizontalChainStyle(R.id.tv_name, ConstraintSet.CHAIN_PACKED);

        constraintSet.connect(R.id.tv_name,
                ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.tv_name,
                ConstraintSet.TOP, R.id.ll_countersign, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.tv_name,
                ConstraintSet.RIGHT, R.id.ll_action_right, ConstraintSet.LEFT);

        // Applied before the switch because setNameCenter re-clones from the layout and builds on
        // these constraints.
        constraintSet.applyTo(mConstraintLayout);

        // Saved logs force tv_action and tv_time visible and set the saved-stage text. The switch
        // below may still overwrite that text for some types, while the TYPE_PENDING_APPROVE_ME and
        // TYPE_EDIT_ME cases keep it.
        if (itemEntity.logIds != null && itemEntity.logIds.size() > 0) {
            // Inside this block the log icon follows getLogIdCount, not the list size; later cases
            // may still change the icon, text and color.
            mIvViewLog.setVisibility(itemEntity.getLogIdCount() > 0 ? View.VISIBLE : View.GONE);
            mTvAction.setText(R.string.flow_row_stage_save);
            mTvAction.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
            mTvAction.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mIvViewLog.setVisibility(View.GONE);
            // Reached for entries without saved logs; it brings back the per-type visibilities
            // recorded by the constructor.
            mTvAction.setVisibility(mActionDefaultVisibility);
            mTvTime.setVisibility(mTimeDefaultVisibility);
        }
        switch (viewType) {
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_PASS:
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_PASS_WITH_OPINION:
                // Either a log id count or a submit count above zero selects the edited-pass text
                // and shows the log icon; with both at zero the plain pass text shows and the icon
                // is hidden.
                mTvAction.setText(itemEntity.getLogIdCount() > 0 || itemEntity.getSubmitCount() > 0 ? mContext.getString(R.string.row_work_flow_pass_edit_filed) : mContext.getString(R.string.row_work_flow_pass));
                mTvAction.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                mIvViewLog.setVisibility(itemEntity.getLogIdCount() > 0 || itemEntity.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
                break;
            case WorkflowProgressChildV2Adapter.TYPE_EDIT_EDITED:
                mTvAction.setText(R.string.write);
                mTvAction.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvViewLog.setVisibility(itemEntity.getLogIdCount() > 0 || itemEntity.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
                break;
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_VETO:
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_VETO_WITH_OPINION: {
                // mWorkItemLog is dereferenced without a null check here and in the transfer and
                // signing cases, so entries of those types need it set. An empty target name gives
                // the refuse text, and a non-empty one gives the back-to text naming that target.
                if (TextUtils.isEmpty(itemEntity.mWorkItemLog.mActionTargetName)) {
                    mTvAction.setText(mContext.getString(R.string.row_work_flow_refuse));
                } else {
                    mTvAction.setText(mContext.getString(R.string.approval_back_to, itemEntity.mWorkItemLog.mActionTargetName));
                }
                mTvAction.setTextColor(Color.parseColor("#FF0000"));
                break;
            }
            case WorkflowProgressChildV2Adapter.TYPE_PENDING_APPROVE_OTHER_NOT_VIEW:
                mTvTime.setText(mContext.getString(R.string.not_viewed));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_PENDING_APPROVE_OTHER_VIEWED:
                mTvTime.setText(R.string.viewed);
                break;
            case WorkflowProgressChildV2Adapter.TYPE_PENDING_APPROVE_ME: {
                // an entry that already has saved logs keeps the saved-stage display
                if (itemEntity.logIds != null && itemEntity.logIds.size() > 0) {
                    break;
                }
                // Here the name view holds a prompt instead of a person's name. Each bind first
                // restores the name's own color, so the blue does not carry over to later entries.
                mTvName.setText(mContext.getString(R.string.waiting_for_your_approval_2) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                setNameCenter(constraintSet);
                break;
            }
            case WorkflowProgressChildV2Adapter.TYPE_EDIT_ME:
                if (itemEntity.logIds != null && itemEntity.logIds.size() > 0) {
                    break;
                }
                mTvName.setText(mContext.getString(R.string.waiting_for_your_edit) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                setNameCenter(constraintSet);
                break;
            case WorkflowProgressChildV2Adapter.TYPE_VIEW_MINE:
                mTvName.setText(mContext.getString(R.string.waiting_for_your_view) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                setNameCenter(constraintSet);
                break;
            case WorkflowProgressChildV2Adapter.TYPE_VIEW_MINE_VIEWED:
            case WorkflowProgressChildV2Adapter.TYPE_VIEW_OTHER_VIEWED:
                mTvTimeBehindTips.setText(mContext.getString(R.string.view));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_APPROVAL_ADD_APPROVAL_USER:
                mTvAction.setText(mContext.getString(R.string.add_approval_user));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_EDIT_TRANSFER:
                // The text joins the transfer string, the target name and the write string with no
                // separators added.
                mTvAction.setText(mContext.getString(R.string.transfer) + itemEntity.mWorkItemLog.mActionTargetName + mContext.getString(R.string.write));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_INITIATE:
                mTvValue.setVisibility(View.GONE);
                // Trigger types 1 and 2 append the app name in parentheses, and -1 uses the
                // create-flow text. Any other value leaves whatever text tv_action already holds.
                if (itemEntity.mTriggerType == 1) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_1) + "(" + itemEntity.mAppName + ")");
                } else if (itemEntity.mTriggerType == 2) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_2) + "(" + itemEntity.mAppName + ")");
                } else if (itemEntity.mTriggerType == -1) {
                    mTvAction.setText(R.string.create_a_flow);
                }
                // The name is centered beside the avatar for the initiator row.
                setNameCenter(constraintSet);
                constraintSet.applyTo(mConstraintLayout);
                break;
            case WorkflowProgressChildV2Adapter.TYPE_EDIT_OTHER_VIEWED:
                mTvTimeBehindTips.setText(mContext.getString(R.string.viewed));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_EDIT_OTHER_NONE:
                mTvTimeBehindTips.setText(mContext.getString(R.string.viewed));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_VIEW_OTHER:
                mTvTime.setText(mContext.getString(R.string.not_viewed));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_TRANSFER:
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_TRANSFER_WITH_OPINION:
                mTvAction.setText(mContext.getString(R.string.review) + itemEntity.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_SIGNING:
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_SIGNING_WITH_OPINION:
                // This overrides the countersign-type text set earlier. Here only type 1 gives the
                // all-member text, and every other value, including 3 and 4, gives the one-member
                // text.
                mTvSingType.setText(mContext.getString(itemEntity.mCountersignType == 1 ? R.string.need_all_member_pass : R.string.need_one_member_pass));
                // Action 16 selects the add-before-signing text in gray, and any other action
                // selects the signing text in green; the target name is appended in both cases.
                mTvAction.setText(mContext.getString(itemEntity.mWorkItemLog.mAction == 16 ? R.string.add_before_signing : R.string.by_applying_and_signing) + itemEntity.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(itemEntity.mWorkItemLog.mAction == 16 ? Color.parseColor("#757575") : ResUtil.getColorRes(R.color.green_progress));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_APPROVE_NO_APPROVAL_REQUIRED:
                mTvTime.setText(mContext.getString(R.string.no_approval_required));
                break;
            case WorkflowProgressChildV2Adapter.TYPE_APPROVAL_USER_REMOVED:
            case WorkflowProgressChildV2Adapter.TYPE_Edit_USER_REMOVED:
                // Both removed-user types share one text and a centered name; tv_action and
                // tv_time were made visible for them in the constructor.
                mTvAction.setText(R.string.approval_user_be_removed);
                setNameCenter(constraintSet);
                break;
        }

    }

    /**
     * Re-clones the layout, which already holds the constraints bind applied, then ties tv_name's
     * top and bottom to the avatar's top and bottom so the name sits vertically centered beside
     * it. The next bind undoes this by clearing the bottom link and reattaching the top to the
     * countersign bar.
     */
    private void setNameCenter(ConstraintSet constraintSet) {
        // The clone overwrites anything the passed set held, so the caller must have applied its
        // set to the layout before calling.
        constraintSet.clone(mConstraintLayout);
        constraintSet.connect(R.id.tv_name,
                ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.tv_name,
                ConstraintSet.RIGHT, R.id.ll_action_right, ConstraintSet.LEFT);

        constraintSet.connect(R.id.tv_name,
                ConstraintSet.LEFT, R.id.iv_avatar, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.tv_name,
                ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
        // The horizontal bias and packed chain are set again because the clone starts from the
        // layout rather than from the caller's set.
        constraintSet.setHorizontalBias(R.id.tv_name, 0F);
        constraintSet.setHorizontalChainStyle(R.id.tv_name, ConstraintSet.CHAIN_PACKED);

        constraintSet.applyTo(mConstraintLayout);
    }
}
