/*
 * Displays one workflow instance as a row in a RecyclerView and forwards taps on the row and its
 * action buttons. The constructor inflates item_row_workflow_list, lets ButterKnife fill the
 * annotated view fields, sets up a horizontal list of approver avatars and subscribes click
 * streams. Those streams report the layout position together with the entity stored by the last
 * bind call. bind stores that entity, then sets text, colors and visibility for each section from
 * three things: whether the item has a completion date, whether it is an inner item and which flow
 * node it is on. Private helpers turn status codes and date gaps into display strings and pick the
 * due-time color.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowApprovalUserAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class RowWorkFlowListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor from the ids given here; they are null before
     * that call and after the matching unbinder runs.
     */
    @BindView(R.id.iv_creater)
    ImageView mIvCreater;
    @BindView(R.id.guideline_left)
    Guideline mGuidelineLeft;
    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;
    @BindView(R.id.tv_creater)
    TextView mTvCreater;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.uncompleted_tips)
    TextView mUncompletedTips;
    @BindView(R.id.top)
    ConstraintLayout mTop;
    @BindView(R.id.tv_current_item_name)
    TextView mTvCurrentItemName;
    @BindView(R.id.view_current_item)
    ConstraintLayout mViewCurrentItem;
    @BindView(R.id.rv_approval_member)
    RecyclerView mRvApprovalMember;
    @BindView(R.id.view_approval_users)
    ConstraintLayout mViewApprovalUsers;
    @BindView(R.id.tv_handle_start_time)
    TextView mTvHandleStartTime;
    @BindView(R.id.view_handle_start_time)
    ConstraintLayout mViewHandleStartTime;
    @BindView(R.id.tv_remind_time)
    TextView mTvRemindTime;
    @BindView(R.id.view_remind_time)
    ConstraintLayout mViewRemindTime;
    @BindView(R.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R.id.view_complete_time)
    ConstraintLayout mViewCompleteTime;
    @BindView(R.id.tv_duration_time)
    TextView mTvDurationTime;
    @BindView(R.id.view_duration_time)
    ConstraintLayout mViewDurationTime;
    @BindView(R.id.btn_pass)
    TextView mBtnPass;
    @BindView(R.id.btn_refuse)
    TextView mBtnRefuse;
    @BindView(R.id.btn_handle)
    TextView mBtnHandle;
    @BindView(R.id.view_btn_list)
    ConstraintLayout mViewBtnList;
    @BindView(R.id.btn_revoke)
    TextView mBtnRevoke;
    @BindView(R.id.btn_urge)
    TextView mBtnUrge;
    @BindView(R.id.view_complete_status_show)
    ConstraintLayout mViewCompleteStatusShow;
    @BindView(R.id.tv_complete_status_text)
    DrawableBoundsTextView mTvCompleteStatusText;
    /**
     * Of tv1 to tv6, only mTv2 is written by bind, where its label switches with flowNodeType; the
     * others keep the text set in the layout.
     */
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;

    /**
     * Context of the parent RecyclerView, used for strings, drawables and date formatting.
     */
    private final Context mContext;
    /**
     * Created once per holder; each bind replaces its data instead of creating a new adapter.
     */
    private final RowWorkFlowApprovalUserAdapter mAdapter;
    /**
     * Entity from the latest bind call. The click handlers and the posted avatar task read it when
     * they run, not when they are created, and it is null until the first bind.
     */
    private NewWorkflowDetailInfoEntity mEntity;

    public RowWorkFlowListViewHolder(ViewGroup viewGroup, OnRecyclerItemClickListener onRecyclerItemClickListener, RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener onRowWorkFlowItemClickListener) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params from the XML are resolved against it.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_workflow_list, viewGroup, false));
        // Must run before the lines below, which use the bound mRvApprovalMember and buttons.
        ButterKnife.bind(this, itemView);

        mContext = viewGroup.getContext();

        mRvApprovalMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new RowWorkFlowApprovalUserAdapter();
        mRvApprovalMember.setAdapter(mAdapter);

        // Each subscription is made once per holder and stays on its view; either listener may be
        // null, in which case the matching taps are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at tap time, so it gives the row's position in the
                    // latest layout pass rather than the position it had when the holder was
                    // created.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mBtnPass).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null) {
                    // Both arguments are read when the tap arrives, so the entity passed is
                    // whatever the last bind stored.
                    onRowWorkFlowItemClickListener.onPassClick(getLayoutPosition(), mEntity);
                }
            }
        });

        RxViewUtil.clicks(mBtnRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null) {
                    onRowWorkFlowItemClickListener.onRefuseClick(getLayoutPosition(), mEntity);
                }
            }
        });

        RxViewUtil.clicks(mBtnHandle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null) {
                    onRowWorkFlowItemClickListener.onGoHandleClick(getLayoutPosition(), mEntity);
                }
            }
        });

        RxViewUtil.clicks(mBtnRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null) {
                    onRowWorkFlowItemClickListener.onRevokeClick(getLayoutPosition(), mEntity);
                }
            }
        });

        RxViewUtil.clicks(mBtnUrge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRowWorkFlowItemClickListener != null) {
                    onRowWorkFlowItemClickListener.onUrgeClick(getLayoutPosition(), mEntity);
                }
            }
        });
    }

    /**
     * Completion is judged only by a non-empty completeDate. Completed items show the status
     * badge, completion time and duration. Uncompleted ones show the tips, current node and
     * approvers, and inner items also get the start time, due time and action buttons. Visibility
     * of each section is written on every call, so a recycled holder does not keep its previous
     * row's layout.
     */
    public void bind(NewWorkflowDetailInfoEntity entity) {
        mEntity = entity;

        mTvProcessName.setText(entity.process != null ? entity.process.mName : "");

        boolean isMyWorkFlow = false;
        try {
            // Any exception here, such as a null contactId, leaves isMyWorkFlow false, which makes
            // the creator appear by full name instead of the me string.
            isMyWorkFlow = entity.mCreateAccount.contactId.equals(new GlobalEntity().getCurUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ImageLoader.displayAvatar(mContext, entity.mCreateAccount.avatar, mIvCreater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvCreater.setText(isMyWorkFlow ? ResUtil.getStringRes(R.string.me) : entity.mCreateAccount.fullName);
        // The API date string is parsed with pattern yyyy-MM-dd HH:mm:ss, formatted by DateUtil,
        // and then placed into the wkflow_create_time_show template.
        mTvCreateTime.setText(mContext.getString(R.string.wkflow_create_time_show, DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"))));

        boolean isCompleted = !TextUtils.isEmpty(entity.completeDate);
        boolean isInnerItem = entity.isInnerItem();
        String unCompleteTips = WorkSheetControlUtils.getRowWorkFlowUnCompleteTips(entity, mContext);
        mUncompletedTips.setVisibility(isCompleted ? View.GONE : View.VISIBLE);
        mUncompletedTips.setText(isCompleted ? "" : unCompleteTips);
        mUncompletedTips.setTextColor(ResUtil.getColorRes(isInnerItem ? R.color.blue_lorbedor : R.color.text_gray_9e));

        mViewCompleteStatusShow.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        // Example: status 3 with an instanceLog of status 5 yields 5, which shows the refuse
        // string; status 2 stays 2 whatever the log says.
        int status = getEntityStatus(entity);
        String statusString = getStringByStatus(status);
        mTvCompleteStatusText.setText(isCompleted ? statusString : "");
        Drawable drawable = null;
        Drawable iconDrawable = null;
        // Only status 2 gets the pass background with btn_edit_ok3. Every other status uses the
        // refuse background with btn_close_white, including the stop codes 3, 4 and 6 and any
        // unlisted code.
        if (status == 2) {
            drawable = mContext.getDrawable(R.drawable.bg_row_workflow_complete_pass);
            iconDrawable = mContext.getDrawable(R.drawable.btn_edit_ok3);
        } else {
            drawable = mContext.getDrawable(R.drawable.bg_row_workflow_complete_refuse);
            iconDrawable = mContext.getDrawable(R.drawable.btn_close_white);
        }
        if (drawable != null) {
            mViewCompleteStatusShow.setBackground(drawable);
        }
        if (iconDrawable != null) {
            mTvCompleteStatusText.setCompoundDrawables(iconDrawable, null, null, null);
        }

        mViewCurrentItem.setVisibility(isCompleted ? View.GONE : View.VISIBLE);
        mTvCurrentItemName.setText(!isCompleted && entity.mFlowNode != null ? entity.mFlowNode.mName : "");

        mViewApprovalUsers.setVisibility(isCompleted ? View.GONE : View.VISIBLE);
        // Posted so it runs after layout, when getMeasuredWidth holds the real width; read
        // straight after bind in a fresh holder, the width would be 0. The task reads mEntity when
        // it runs, so if the holder is bound again first, it uses the newer entity.
        mRvApprovalMember.post(new Runnable() {
            @Override
            public void run() {
                // Show as many avatars as fit in the width; if there are more, one slot is left for the remaining count
                int avatarCount = mRvApprovalMember.getMeasuredWidth() / DisplayUtil.dp2Px(32);
                final int finalAvatarCount;
                final int finalMoreCount;
                final ArrayList<RowApprovalUser> users = mEntity.getApprpvalNoRemovedUsers();
                // Example: a width of 200 px with 32 dp equal to 64 px gives 3 slots. Three or
                // fewer users fill the slots with no count, while 5 users give 2 avatars plus a
                // remaining count of 3.
                if (users.size() <= avatarCount) {
                    finalAvatarCount = users.size();
                    finalMoreCount = 0;
                } else {
                    // If the width fits 0 slots, this stays at 0 so limit() never receives a
                    // negative count.
                    finalAvatarCount = Math.max(avatarCount - 1, 0);
                    finalMoreCount = users.size() - finalAvatarCount;
                }
                // limit takes the first finalAvatarCount users in list order, and toList emits
                // them as one list. No scheduler is given, so this runs synchronously and
                // setDataList is called before run returns.
                Observable.from(users).limit(finalAvatarCount).toList().subscribe(new Action1<List<RowApprovalUser>>() {
                    @Override
                    public void call(List<RowApprovalUser> rowApprovalUsers) {
                        mAdapter.setDataList((ArrayList<RowApprovalUser>) rowApprovalUsers, finalMoreCount);
                    }
                });
            }
        });

        mViewHandleStartTime.setVisibility(!isCompleted && isInnerItem ? View.VISIBLE : View.GONE);
        // The start time is the work item's receive time, parsed and formatted like the create
        // time; a missing work item yields an empty string.
        String formatTime = entity.workItem != null ? DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.workItem.mReceiveTime, "yyyy-MM-dd HH:mm:ss")) : "";
        mTvHandleStartTime.setText(formatTime);

        // The due time shows only for uncompleted inner items with a non-empty dueTime, which also
        // guarantees that workItem is non-null when getToDoDueTimeShow reads it.
        boolean hasDueTime = entity.workItem != null && !TextUtils.isEmpty(entity.workItem.dueTime);
        boolean showRemindTime = !isCompleted && isInnerItem && hasDueTime;
        mViewRemindTime.setVisibility(showRemindTime ? View.VISIBLE : View.GONE);
        if (showRemindTime) {
            String remindTimeString = getToDoDueTimeShow(entity);
            mTvRemindTime.setText(remindTimeString);
            int remindTimeColor = getToDoDueTimeShowColor(entity);
            try {
                mTvRemindTime.setTextColor(remindTimeColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cleared when hidden so a recycled row does not keep an old due-time string.
            mTvRemindTime.setText("");
        }

        mViewCompleteTime.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        String completeTimeString = entity.completeDate != null ? DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss")) : "";
        mTvCompleteTime.setText(completeTimeString);

        mViewDurationTime.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        // Empty when either date is missing; see getDurationTimeShow for the split into parts.
        String durationTimeString = getDurationTimeShow(entity);
        mTvDurationTime.setText(durationTimeString);

        // A missing flow node counts as type 0, so it never counts as an approval node.
        int nodeType = entity.mFlowNode != null ? entity.mFlowNode.mType : 0;
        boolean isApproval = nodeType == 4;
        boolean canPass = entity.mFlowNode != null && entity.mFlowNode.batchType != -1 && entity.mFlowNode.batchType != -2;
        // Pass and refuse need all four conditions; with no flow node, or a batchType of -1 or -2,
        // they stay hidden even on an uncompleted approval node.
        boolean showPassRefuse = !isCompleted && isInnerItem && isApproval && canPass;
        mBtnPass.setVisibility(showPassRefuse ? View.VISIBLE : View.GONE);
        mBtnRefuse.setVisibility(showPassRefuse ? View.VISIBLE : View.GONE);

        mBtnPass.setText(entity.getApprovalPassText(mContext));
        mBtnRefuse.setText(entity.getApprovalRefuseText(mContext));

        boolean showHandle = !isCompleted && isInnerItem;
        mBtnHandle.setVisibility(showHandle ? View.VISIBLE : View.GONE);
        // flowNodeType 3 switches both the handle button and the mTv2 label to the goto_edit and
        // input_user strings; any other value uses goto_handle and approval_user.
        mBtnHandle.setText(ResUtil.getStringRes(entity.flowNodeType == 3 ? R.string.goto_edit : R.string.goto_handle));
        mTv2.setText(entity.flowNodeType == 3 ? R.string.input_user : R.string.approval_user);

        // The button row appears for uncompleted items that are inner items or were created by the
        // current user.
        mViewBtnList.setVisibility((!isCompleted && (isInnerItem || isMyWorkFlow)) ? View.VISIBLE : View.GONE);
        // Revoke and urge are offered only when neither pass/refuse nor handle is showing. Handle
        // shows for every uncompleted inner item, so for those items revoke and urge stay hidden.
        mBtnRevoke.setVisibility(entity.mAllowRevoke && !showPassRefuse && !showHandle ? View.VISIBLE : View.GONE);
        mBtnUrge.setVisibility(entity.mAllowUrge && !showPassRefuse && !showHandle ? View.VISIBLE : View.GONE);
        // The left margin is reset on every bind: 10 dp when the handle button is visible,
        // otherwise 0, so a recycled holder does not keep the previous row's spacing.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBtnRevoke.getLayoutParams();
        layoutParams.setMargins(mBtnHandle.getVisibility() == View.VISIBLE ? DisplayUtil.dp2Px(10) : 0, 0, 0, 0);
        mBtnRevoke.setLayoutParams(layoutParams);
    }

    /**
     * Status 2 on the entity wins; for any other value, the instance log's status is used when a
     * log is present, else the entity's own status.
     */
    private int getEntityStatus(NewWorkflowDetailInfoEntity entity) {
        return entity.status != 2 && entity.instanceLog != null ? entity.instanceLog.status : entity.status;
    }

    /**
     * Codes 3, 4 and 6 share the stop string; any code not listed, such as 0 or 1, gives an empty
     * string.
     */
    private String getStringByStatus(int status) {
        String text = "";
        switch (status) {
            case 2:
                text = mContext.getString(R.string.row_work_flow_pass);
                break;

            case 3:
            case 4:
            case 6:
                text = mContext.getString(R.string.work_flow_stop);
                break;

            case 5:
                text = mContext.getString(R.string.row_work_flow_refuse);
                break;
        }
        return text;
    }

    /**
     * Gives the elapsed time from creation to completion as day, hour and minute parts, leaving
     * out parts that are zero and dropping seconds; Math.abs makes the order of the two dates
     * irrelevant. Example: a gap of 90,061,000 ms gives 1 day with 3,661,000 ms left, then 1 hour
     * with 61,000 ms left, then 1 minute, so all three strings are appended.
     */
    private String getDurationTimeShow(NewWorkflowDetailInfoEntity entity) {
        StringBuilder sb = new StringBuilder();
        long day = 0, hour = 0, minute = 0;

        // Either date being null yields an empty string.
        if (entity.mCreateDate != null && entity.completeDate != null) {

            Date createDate = DateUtil.getDateFromAPI(entity.mCreateDate);
            Date completeDate = DateUtil.getDateFromAPI(entity.completeDate);

            long ms = Math.abs(completeDate.getTime() - createDate.getTime());
            day = ms / 1000 / 60 / 60 / 24;
            ms -= day * 1000 * 60 * 60 * 24;
            hour = ms / 1000 / 60 / 60;
            ms -= hour * 1000 * 60 * 60;
            minute = ms / 1000 / 60;
            // A gap under one minute would append nothing, so it is shown as 1 minute; for
            // example, 30,000 ms splits to 0, 0, 0 and becomes 1 minute. A gap of exactly 2 hours
            // shows only the hour part.
            if (day == 0 && hour == 0 && minute == 0) {
                minute += 1;
            }
            if (day > 0) {
                sb.append(ResUtil.getStringRes(R.string.d_day, day));
            }
            if (hour > 0) {
                sb.append(ResUtil.getStringRes(R.string.d_hour, hour));
            }
            if (minute > 0) {
                sb.append(ResUtil.getStringRes(R.string.d_minute, minute));
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same day, hour and minute split as getDurationTimeShow, but measured between now
     * and the work item's dueTime. The overtime prefix is added when now is at or past the due
     * time; otherwise the string is just the time remaining. The caller ensures workItem and
     * dueTime are present.
     */
    private String getToDoDueTimeShow(NewWorkflowDetailInfoEntity entity) {
        StringBuilder stringBuilder = new StringBuilder();
        Date createDate = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        Date currentDate = new Date();
        long ms = currentDate.getTime() - createDate.getTime();
        ms = Math.abs(ms);
        long day = ms / 1000 / 60 / 60 / 24;
        ms = ms - day * 1000 * 60 * 60 * 24;
        long hour = ms / 1000 / 60 / 60;
        ms = ms - hour * 1000 * 60 * 60;
        long minute = ms / 1000 / 60;
        if (day == 0 && hour == 0 && minute == 0) {
            minute += 1;
        }

        // The sign is tested on the raw difference, not the absolute value, so exactly at the due
        // time the gap of 0 ms reads as overtime plus 1 minute.
        if (currentDate.getTime() - createDate.getTime() >= 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.workflow_due_time_overtime));
        }
        if (day > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_day, day));
        }
        if (hour > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_hour, hour));
        }
        if (minute > 0) {
            stringBuilder.append(ResUtil.getStringRes(R.string.d_minute, minute));
        }
        return stringBuilder.toString();
    }

    /**
     * Red when now is at or past dueTime; text_main otherwise, or when there is no entity or work
     * item. It uses the same >= 0 test as the overtime prefix, so color and text agree.
     */
    private int getToDoDueTimeShowColor(NewWorkflowDetailInfoEntity entity) {
        int color = ResUtil.getColorRes(R.color.text_main);
        if (entity != null && entity.workItem != null) {
            Date dueDate = DateUtil.getDateFromAPI(entity.workItem.dueTime);
            Date currentDate = new Date();
            if (currentDate.getTime() - dueDate.getTime() >= 0) {
                color = ResUtil.getColorRes(R.color.red);
            } else {
                color = ResUtil.getColorRes(R.color.text_main);
            }
        }

        return color;
    }
}
