/*
 * Shows one participant row in a workflow progress list, with avatar, name, time, action label,
 * opinion, edit count, countersign banner and signature image. The constructor inflates the row,
 * binds the views and sets a first visibility per view type, once per holder. bind then runs for
 * each item and overrides several of those choices from the data. It fills the item-dependent
 * views first, resets the name's constraints, and ends with a switch on viewType that rewrites
 * action, time or name text and may re-anchor the name. Because holders are reused, a view that
 * bind leaves untouched keeps what an earlier item set.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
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
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

/**
 * The annotated fields are assigned directly by the binder class, so they must stay non-private.
 */
public class WorkflowProgressChildViewHolder extends RecyclerView.ViewHolder {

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

    /**
     * Used for strings, colors and image loading, and kept for the life of the holder.
     */
    private Context mContext;

    /**
     * viewType is read only here to set the starting visibilities, and it is not stored.
     */
    public WorkflowProgressChildViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        super(inflater.inflate(R.layout.item_workflow_progress_child, parent, false));
        mContext = context;
        // The views are null until this call, so every visibility change below must come after it.
        ButterKnife.bind(this, itemView);
        // These two start hidden for every type, and bind decides their final state for each item.
        mTvNodeEditAction.setVisibility(View.GONE);
        mLlCountersign.setVisibility(View.GONE);
        // Types not listed keep the visibility set in the layout file.
        switch (viewType) {
            // These five types hide only the opinion view and keep the action and time.
            case WorkflowProgressChildAdapter.TYPE_APPROVE_PASS:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_VETO:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_TRANSFER:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_SIGNING:
            case WorkflowProgressChildAdapter.TYPE_EDIT_TRANSFER:
                mTvValue.setVisibility(View.GONE);
                break;
            case WorkflowProgressChildAdapter.TYPE_PENDING_APPROVE_OTHER_NOT_VIEW:
            case WorkflowProgressChildAdapter.TYPE_VIEW_OTHER:
                mTvValue.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_ME:
                mTvValue.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                break;
            // These two types hide time and action as well, leaving only avatar and name, which
            // bind later centers on the avatar.
            case WorkflowProgressChildAdapter.TYPE_PENDING_APPROVE_ME:
            case WorkflowProgressChildAdapter.TYPE_VIEW_MINE:
                mTvValue.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_EDITED:
                mTvValue.setVisibility(View.GONE);
                mTvNodeEditAction.setVisibility(View.VISIBLE);
                break;
            case WorkflowProgressChildAdapter.TYPE_INITIATE:
                mTvValue.setVisibility(View.GONE);
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_OTHER_VIEWED:
                mTvValue.setVisibility(View.GONE);
                break;
            case WorkflowProgressChildAdapter.TYPE_APPROVE_NO_APPROVAL_REQUIRED:
                mTvValue.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                break;

            // These three are the only types the constructor shows the opinion for, though bind
            // still hides it when the opinion is empty.
            case WorkflowProgressChildAdapter.TYPE_VIEW_MINE_VIEWED:
            case WorkflowProgressChildAdapter.TYPE_VIEW_OTHER_VIEWED:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_TRANSFER_WITH_OPINION:
                mTvValue.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Fills the row from one work item. The final switch keys on the viewType passed in, not on
     * anything stored in the holder, so the caller's value decides which texts are written.
     */
    public void bind(WorkItemEntity loadData, int viewType, boolean currentNode) {
        // This overrides the visibility the constructor chose for the type. The TYPE_EDIT_EDITED case
        // below forces it visible even when the submit count is zero.
        mTvNodeEditAction.setVisibility(loadData.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
        // The banner appears only on the row at layout position 0, and only when the item is a
        // countersign. For example, an item at position 2 with mCountersign true keeps it hidden.
        mLlCountersign.setVisibility(getLayoutPosition() == 0 && loadData.mCountersign ? View.VISIBLE : View.GONE);
        // Node type 4 takes its title and hint from the countersign type, and any other node type
        // gets the fixed write title and hint. Within type 4, countersign type 3 gives the
        // single-approval title and every other value the countersign title.
        if (loadData.mNodeType == 4) {
            mTvSingTitle.setText((loadData.mCountersignType == 3 ? mContext.getString(R.string.single_approval) : mContext.getString(R.string.countersign)) + ":");
            // Types 1, 3 and 4 each have their own hint, and any other value falls to the
            // one-member hint. Type 4 formats approval_percent_tips with loadData.condition.
            switch (loadData.mCountersignType) {
                case 1:
                    mTvSingType.setText(R.string.need_all_member_pass);
                    break;
                case 4:
                    mTvSingType.setText(ResUtil.getStringRes(R.string.approval_percent_tips, loadData.condition));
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

        ImageLoader.displayCircleImage(mContext, loadData.mWorkItemAccount.avatar, R.drawable.default_avatar, mIvAvatar);
        // Visibility follows the opinion text alone, so it overrides the GONE set for most types
        // in the constructor. The TYPE_INITIATE case below hides it again.
        mTvValue.setVisibility(TextUtils.isEmpty(loadData.mOpinion) ? View.GONE : View.VISIBLE);
        // Text is set only when an opinion exists. When it is empty the view is hidden above, so a
        // reused row does not show the previous item's opinion.
        if (!TextUtils.isEmpty(loadData.mOpinion)) {
            mTvValue.setText(loadData.mOpinion);
        }

        // The show time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and then reformatted for
        // display. An empty show time leaves mTvTime unchanged here, and several type cases below
        // write that slot instead.
        if (!TextUtils.isEmpty(loadData.getShowTime())) {
            mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(loadData.getShowTime(), "yyyy-MM-dd HH:mm:ss")));
        }
        // The signature block shows only when a signature with a non-empty key exists. The image
        // is then loaded from its server field, not from the key.
        if (loadData.mWorkFlowSignature != null && !TextUtils.isEmpty(loadData.mWorkFlowSignature.key)) {
            mRlSignature.setVisibility(View.VISIBLE);
            ImageLoader.displayImageWithGlide(mContext, loadData.mWorkFlowSignature.server, R.drawable.ic_default, mIvSignature);
        } else {
            mRlSignature.setVisibility(View.GONE);
        }
        // The PENDING_APPROVE_ME, VIEW_MINE and EDIT_ME cases below replace this name with a
        // waiting prompt.
        mTvName.setText(loadData.mWorkItemAccount.fullName);
        // This resets the name to sit below the countersign banner and beside the avatar. The
        // TYPE_PENDING_APPROVE_ME and TYPE_VIEW_MINE cases then re-center it on the avatar.
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the current constraints first, so only the three connections set here
        // change and the rest of the layout is kept.
        constraintSet.clone(mConstraintLayout);
        constraintSet.connect(R.id.tv_name, ConstraintSet.TOP, R.id.ll_countersign, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.tv_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.tv_name, ConstraintSet.START, R.id.iv_avatar, ConstraintSet.END);
        // This must be applied before the switch, because the two centering cases clone again from
        // the layout and build on this reset.
        constraintSet.applyTo(mConstraintLayout);

        // Each case writes the texts for its type. A type not listed here keeps only what the
        // steps above set.
        switch (viewType) {
            case WorkflowProgressChildAdapter.TYPE_APPROVE_PASS:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_PASS_WITH_OPINION:
                mTvAction.setText(mContext.getString(R.string.application_approved));
                mTvAction.setTextColor(Color.parseColor("#04AF50"));
                // The edit count text is written here, but its visibility stays as set at the top
                // from the submit count.
                mTvNodeEditAction.setText(mContext.getString(R.string.edit_application_field_x, loadData.getSubmitCount()));
                // For example, a submit count of 3 shows the text in blue_lorbedor. A count of 0
                // selects text_gray_3, but the view is then already GONE.
                mTvNodeEditAction.setTextColor(loadData.getSubmitCount() > 0 ? mContext.getResources().getColor(R.color.blue_lorbedor) : mContext.getResources().getColor(R.color.text_gray_3));
                break;
            case WorkflowProgressChildAdapter.TYPE_PENDING_APPROVE_OTHER_VIEWED:
                mTvAction.setText(R.string.viewed_application);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_ME:
                // The account name is replaced by the waiting prompt, and the time slot shows how
                // many fields this user can input.
                mTvName.setText(mContext.getString(R.string.waiting_for_your_edit) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mTvTime.setText(mContext.getString(R.string.can_input_x_filed, loadData.mCanInputFiledCount));
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_EDITED:
                mTvAction.setText(mContext.getString(R.string.submit_input));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                mTvNodeEditAction.setVisibility(View.VISIBLE);
                mTvNodeEditAction.setText(mContext.getString(R.string.entered_x_filed, loadData.getSubmitCount()));
                // Because visibility is forced above, a submit count of 0 still shows, as the
                // entered-fields text with 0 in text_gray_3.
                mTvNodeEditAction.setTextColor(loadData.getSubmitCount() > 0 ? mContext.getResources().getColor(R.color.blue_lorbedor) : mContext.getResources().getColor(R.color.text_gray_3));
                break;
            case WorkflowProgressChildAdapter.TYPE_APPROVE_NO_APPROVAL_REQUIRED:
                mTvTime.setText(mContext.getString(R.string.no_approval_required));
                break;
            case WorkflowProgressChildAdapter.TYPE_PENDING_APPROVE_ME:
                mTvName.setText(mContext.getString(R.string.waiting_for_your_approval_2) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                // This clones from the layout that already has the reset, then ties the name's top
                // and bottom to the avatar so it is centered vertically beside it.
                constraintSet.clone(mConstraintLayout);
                constraintSet.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.tv_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(R.id.tv_name, ConstraintSet.START, R.id.iv_avatar, ConstraintSet.END);
                constraintSet.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
                constraintSet.applyTo(mConstraintLayout);
                break;
            case WorkflowProgressChildAdapter.TYPE_APPROVE_VETO:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_VETO_WITH_OPINION:
                // loadData.mWorkItemLog is dereferenced without a check here and in the transfer,
                // signing and edit-transfer cases, so it must be set for those types. With no
                // target name the plain veto text is shown, and otherwise approval_back_to is
                // formatted with that name.
                if (TextUtils.isEmpty(loadData.mWorkItemLog.mActionTargetName)) {
                    mTvAction.setText(mContext.getString(R.string.veto_approved));
                } else {
                    mTvAction.setText(mContext.getString(R.string.approval_back_to, loadData.mWorkItemLog.mActionTargetName));
                }
                mTvAction.setTextColor(Color.parseColor("#FF0000"));
                break;
            case WorkflowProgressChildAdapter.TYPE_APPROVE_TRANSFER:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_TRANSFER_WITH_OPINION:
                // The target name is appended directly after the review string.
                mTvAction.setText(mContext.getString(R.string.review) + loadData.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildAdapter.TYPE_VIEW_MINE:
                mTvName.setText(mContext.getString(R.string.waiting_for_your_view) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                constraintSet.clone(mConstraintLayout);
                constraintSet.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.tv_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(R.id.tv_name, ConstraintSet.START, R.id.iv_avatar, ConstraintSet.END);
                constraintSet.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
                constraintSet.applyTo(mConstraintLayout);
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_OTHER_VIEWED:
                mTvAction.setText(mContext.getString(R.string.viewed));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildAdapter.TYPE_APPROVE_SIGNING:
            case WorkflowProgressChildAdapter.TYPE_APPROVE_SIGNING_WITH_OPINION:
                // This overrides the hint set above. Countersign type 1 gives the all-members text
                // and any other value the one-member text, including types 3 and 4.
                mTvSingType.setText(mContext.getString(loadData.mCountersignType == 1 ? R.string.need_all_member_pass : R.string.need_one_member_pass));
                // Action 16 selects the add-before-signing prefix and any other action the other
                // prefix, and the target name follows either one.
                mTvAction.setText((loadData.mWorkItemLog.mAction == 16 ? mContext.getString(R.string.add_before_signing) : mContext.getString(R.string.by_applying_and_signing)) + loadData.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildAdapter.TYPE_APPROVAL_ADD_APPROVAL_USER:
                mTvAction.setText(mContext.getString(R.string.add_approval_user));
                break;
            case WorkflowProgressChildAdapter.TYPE_EDIT_TRANSFER:
                mTvAction.setText(mContext.getString(R.string.transfer) + loadData.mWorkItemLog.mActionTargetName + mContext.getString(R.string.write));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case WorkflowProgressChildAdapter.TYPE_VIEW_MINE_VIEWED:
            case WorkflowProgressChildAdapter.TYPE_VIEW_OTHER_VIEWED:
                mTvAction.setText(mContext.getString(R.string.view));
                mTvAction.setTextColor(Color.parseColor("#757575"));

                break;
            case WorkflowProgressChildAdapter.TYPE_INITIATE:
                mTvValue.setVisibility(View.GONE);
                // Trigger types 1 and 2 append the app name in parentheses, and -1 shows the
                // create text. Any other value leaves the action text as the layout or an earlier
                // item left it.
                if (loadData.mTriggerType == 1) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_1) + "(" + loadData.mAppName + ")");
                } else if (loadData.mTriggerType == 2) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_2) + "(" + loadData.mAppName + ")");
                } else if (loadData.mTriggerType == -1) {
                    mTvAction.setText(R.string.create_a_flow);
                }
                break;
            case WorkflowProgressChildAdapter.TYPE_PENDING_APPROVE_OTHER_NOT_VIEW:
            case WorkflowProgressChildAdapter.TYPE_VIEW_OTHER:
                // For types that have not been viewed, the time slot shows the not-viewed text in
                // place of a timestamp.
                mTvTime.setText(mContext.getString(R.string.not_viewed));
                break;
            default:
                break;
        }

    }
}
