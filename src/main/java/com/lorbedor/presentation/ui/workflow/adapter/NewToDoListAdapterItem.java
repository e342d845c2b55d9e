/*
 * Renders one workflow to-do row by reading the entity behind a view model. It fills a status
 * chip, avatar, title, app and node names, an opinion line, an app icon on a tinted background, a
 * nested controls list, a time label and the action buttons. The constructor fixes the to-do type,
 * the completed flag and the listener, and these steer nearly every branch. bind sets the chip
 * text first, then renderFlowType restyles the chip and may overwrite that text through
 * setHandleStatus. The opinion block then reads the visibility renderFlowType just chose, so these
 * steps must stay in this order.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class NewToDoListAdapterItem extends BaseAdapterItem<NewWorkflowDetailInfoEntityVM> {

    /**
     * These are assigned by the companion binder through ButterKnife, which is why they are
     * package-private, and they are nulled again on unbind.
     */
    DrawableBoundsTextView mTvStatusAndType;
    TextView mTvTime;
    RoundedImageView mIvAvatar;
    TextView mTvContent;
    TextView mTvNotifyContent;
    ImageView mIvApp;
    RelativeLayout mRlBgApp;
    DrawableBoundsTextView mTvAlreadyRead;
    LinearLayout mLlType;
    TextView mTvHandling;
    LinearLayout mLlTimeContent;
    TextView mTvHandleStatus;
    TextView mTvStopInfo;
    RecyclerView mRecyclerviewControls;
    TextView mTvHandle;
    TextView mTvAgree;
    TextView mTvRefuse;
    TextView mTvAppName;
    TextView mTvNodeName;

    /**
     * Created once per item and reused by every bind; each bind only swaps its data list.
     */
    private final WorkFlowItemAbstractAdapter mAdapter;
    /**
     * Only the value 4 matters: it shows the agree/refuse or handle buttons, and any other value
     * hides all three.
     */
    private final int mToDoType;
    /**
     * Chooses between completed and pending rendering in almost every branch of bind and
     * renderFlowType.
     */
    private final boolean mIsCompleted;
    private final OnActionListener mOnActionListener;
    /**
     * Holds the layout's original button labels, captured on the first bind, so later binds can
     * reset the buttons before applying per-entity names.
     */
    private CharSequence mDefaultAgreeText;
    private CharSequence mDefaultRefuseText;

    public NewToDoListAdapterItem(int todoType, boolean isCompleted, OnActionListener onActionListener) {
        this.mToDoType = todoType;
        this.mIsCompleted = isCompleted;
        this.mOnActionListener = onActionListener;
        mAdapter = new WorkFlowItemAbstractAdapter();
    }

    @Override
    public void bind(final List<NewWorkflowDetailInfoEntityVM> dataList, final NewWorkflowDetailInfoEntityVM viewModel, int position) {
        final NewWorkflowDetailInfoEntity entity = viewModel.getData();

        // The index is looked up with indexOf when the click happens, not taken from the position
        // argument, so it follows the list as it is at that moment. It is -1 if the view model is
        // no longer in the list. With a null listener the click does nothing.
        RxViewUtil.clicks(mTvAlreadyRead).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onReadClick(entity, dataList.indexOf(viewModel));
                }
            }
        });

        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onAgreeClick(entity, dataList.indexOf(viewModel));
                }
            }
        });

        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onRefuseClick(entity, dataList.indexOf(viewModel));
                }
            }
        });

        // Completed type-0 rows show a status word for the resolved status (pass, stop, refuse, or
        // empty for unmapped codes). Other rows show the last current node's name, with the
        // handling suffix only on pending type-0 rows. setHandleStatus, reached below through
        // renderFlowType, may still replace this text.
        if (mIsCompleted && entity.flowNodeType == 0) {
            mTvStatusAndType.setText(getStringByStatus(getEntityStatus(entity)));
        } else if (entity.currentWorkFlowNodes != null && !entity.currentWorkFlowNodes.isEmpty()){
            WorkflowFlowNodeEntity nodeEntity = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
            mTvStatusAndType.setText(nodeEntity.mName + (mIsCompleted||entity.flowNodeType!=0?"":ResUtil.getStringRes(R.string.handling)));
        } else {
            // Fallback when there are no current nodes; a null mFlowNode gives an empty name.
            mTvStatusAndType.setText((entity.mFlowNode != null ? entity.mFlowNode.mName : "") + (mIsCompleted||entity.flowNodeType!=0?"":ResUtil.getStringRes(R.string.handling)));
        }


        // A non-zero flowNodeType is styled by that type with isMyCreate false. Type-0 rows pass
        // isMyCreate true and are styled as type 3 when completed. Otherwise they use the last
        // current node's mType, or type 0 when there is no current node.
        if (entity.flowNodeType != 0) {
            renderFlowType(entity, entity.flowNodeType, false);
            mTvHandling.setVisibility(View.GONE);
        } else {
            if (mIsCompleted) {
                renderFlowType(entity, 3, true);
            } else {
                // When currentWorkFlowNodes is null on a pending type-0 item, the item's own
                // flowNodeType is rendered.
                if (entity.currentWorkFlowNodes != null) {
                    WorkflowFlowNodeEntity currentFlow = null;
                    if (entity.currentWorkFlowNodes.size() > 0) {
                        currentFlow = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
                    }
                    if (currentFlow != null) {
                        renderFlowType(entity, currentFlow.mType, true);
                    } else {
                        renderFlowType(entity, entity.flowNodeType, true);
                    }

                    mTvHandling.setVisibility(View.GONE);
                } else {
                    renderFlowType(entity, entity.flowNodeType, true);
                    mTvHandling.setVisibility(View.GONE);
                }
            }
        }

        // Any exception while loading the avatar, such as a null mCreateAccount, clears the image
        // so a reused row does not show the previous avatar.
        try {
            ImageLoader.displayAvatar(mView.getContext(), entity.mCreateAccount.avatar, mIvAvatar);
        } catch (Exception e) {
            mIvAvatar.setImageDrawable(null);
            e.printStackTrace();
        }

        // A null or empty title falls back to the unnamed string.
        mTvContent.setText(TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle);

        StringBuilder sb = new StringBuilder();
        if (entity.mApp != null) {
            sb.append(entity.mApp.name);
            sb.append(" · ");
        } else {
            sb.append("");
        }
        if (entity.process != null) {
            sb.append(entity.process.mName);
        } else {
            sb.append("");
        }

        // When the app or process is missing the label is set empty, so a reused row shows no
        // stale name.
        if (entity.mApp != null) {
            mTvAppName.setText(entity.mApp.name);
        } else {
            mTvAppName.setText("");
        }
        if(entity.process != null){
            mTvNodeName.setText(entity.process.mName);
        } else {
            mTvNodeName.setText("");
        }

        // This depends on the visibility renderFlowType just set. Where the line was made visible,
        // the work item's opinion is shown, or the line is hidden when there is no opinion or no
        // work item. Where it was hidden, the text is only cleared.
        if (mTvNotifyContent.getVisibility() == View.VISIBLE) {
            if (entity.workItem != null) {
                if (TextUtils.isEmpty(entity.workItem.mOpinion)) {
                    mTvNotifyContent.setText("");
                    mTvNotifyContent.setVisibility(View.GONE);
                } else {
                    mTvNotifyContent.setText(entity.workItem.mOpinion);
                }
            } else {
                mTvNotifyContent.setText("");
                mTvNotifyContent.setVisibility(View.GONE);
            }
        } else {
            mTvNotifyContent.setText("");
        }

        // A null mApp throws inside the try and the icon is cleared; on success the
        // icon is tinted white over the coloured background.
        try {
            ImageLoader.displayImageWithGlide(mView.getContext(), entity.mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvApp.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvApp, Color.WHITE);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            mIvApp.setImageDrawable(null);
            e.printStackTrace();
        }
        // Any failure here, including a null app or an unparseable iconColor, is caught, and the
        // background keeps whatever tint it already had.
        try {
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(entity.mApp.iconColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The controls list is shown only when non-empty. A new LinearLayoutManager is attached on
        // every bind, while the same adapter is reused with this entity's controls.
        if (entity.controls != null && entity.controls.size() > 0) {
            mRecyclerviewControls.setVisibility(View.VISIBLE);
            mRecyclerviewControls.setLayoutManager(new LinearLayoutManager(mView.getContext()));
            mRecyclerviewControls.setAdapter(mAdapter);
            mAdapter.setDataList(entity.controls);
        } else {
            mRecyclerviewControls.setVisibility(View.GONE);
        }
        // 将touch事件传递给父View
        mRecyclerviewControls.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The row's onTouchEvent result is returned as the list's own. When the row
                // consumes the event, the nested list's normal touch handling is skipped, so taps
                // on the controls act on the row.
                return mView.onTouchEvent(event);
            }
        });

        if (entity != null) {
            try {
                // The labels are captured only while still null, which is on the first bind,
                // before any entity-specific name is written. Resetting to them on every bind
                // keeps a custom label from a previous entity off this one.
                if (mDefaultAgreeText == null) {
                    mDefaultAgreeText = mTvAgree.getText();
                    mDefaultRefuseText = mTvRefuse.getText();
                }
                mTvAgree.setText(mDefaultAgreeText);
                mTvRefuse.setText(mDefaultRefuseText);
                if (entity.mFlowNode != null && entity.mFlowNode.mBtnMap != null) {
                    // Button labels are only overwritten when a name is given; otherwise the
                    // layout default is shown.
                    if (!TextUtils.isEmpty(entity.mFlowNode.mBtnMap.mPassBtnName)) {
                        mTvAgree.setText(entity.mFlowNode.mBtnMap.mPassBtnName);
                    }
                    if (!TextUtils.isEmpty(entity.mFlowNode.mBtnMap.mRefuseBtnName)) {
                        mTvRefuse.setText(entity.mFlowNode.mBtnMap.mRefuseBtnName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_workflow_todo_list;
    }

    @Override
    public void setViews() {

    }

    /**
     * Styles the chip background and text colour by newType. Types 0 and 12 use fixed drawables
     * and show the opinion line. Types 3 and 4 hide it and, on completed rows, take their
     * background from the resolved status. Type 5 also manages the read button. Any other type
     * leaves the chip styling as it was. The method then sets the stop info, the time label and
     * the button row. bind passes isMyCreate false for non-zero flowNodeType and true otherwise.
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity entity, int newType, boolean isMyCreate) {
        Drawable logo = mView.getContext().getResources().getDrawable(R.drawable.ic_workflow_approval_white);

        // This is only a starting value: setHandleStatus or the type 5 branch may then show or
        // hide the label again.
        mTvHandleStatus.setVisibility(mIsCompleted ? View.VISIBLE : View.GONE);
        // The default chip background is replaced only by types 0 and 12, or by the resolved
        // status on completed rows of types 3 to 5.
        int backgroundId = R.drawable.shape_workflow_status;
        int logoId = -1;

        switch (newType) {
            case 0: {
                logo = mView.getContext().getResources().getDrawable(R.drawable.ic_workflow_worksheet);
                backgroundId = R.drawable.bg_workflow_to_do_backmy_create;
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(backgroundId));
                mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));

                mTvNotifyContent.setVisibility(View.VISIBLE);

                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
            }
            break;
            case 12: {
                //延时
                logo = mView.getContext().getResources().getDrawable(R.drawable.ic_workflow_delay);
                backgroundId = R.drawable.bg_workflow_to_do_delayed_my_create;
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(backgroundId));
                mTvStatusAndType.setTextColor(getColor(R.color.workflow_delayed_text));

                mTvNotifyContent.setVisibility(View.VISIBLE);

                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
            }
            break;
            // On completed rows the background comes from the resolved status: 2 uses the pass
            // drawable, 5 the refuse drawable, and any other code the stopped drawable. Pending
            // rows keep the default background.
            case 3: {
                if (mIsCompleted) {
                    backgroundId = getDrawableByStatus(getEntityStatus(entity));
                    logoId = getIconDrawableByStatus(getEntityStatus(entity));
                } else {
                    if (mIsCompleted) {
                        logoId = R.drawable.ic_edit_gray2;
                    } else {
                        if (isMyCreate) {
                            logoId = R.drawable.ic_edit_blue;
                        } else {
                            logoId = R.drawable.ic_edit_white;
                        }
                    }
                }

                if (logoId != -1) {
                    logo = mView.getContext().getResources().getDrawable(logoId);
                }
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(backgroundId));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.workflow_input_text) : getColor(R.color.text_gray_75));

                mTvNotifyContent.setVisibility(View.GONE);

                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
            }
            break;
            case 4: {
                if (mIsCompleted) {
                    backgroundId = getDrawableByStatus(getEntityStatus(entity));
                    logoId = getIconDrawableByStatus(getEntityStatus(entity));
                } else {
                    if (mIsCompleted) {
                        logoId = R.drawable.ic_workflow_approval_gray;
                    } else {
                        if (isMyCreate) {
                            logoId = R.drawable.ic_workflow_approval_light;
                        } else {
                            logoId = R.drawable.ic_workflow_approval_white;
                        }
                    }
                }

                if (logoId != -1) {
                    logo = mView.getContext().getResources().getDrawable(logoId);
                }
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(backgroundId));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.workflow_approval_text) : getColor(R.color.text_gray_75));

                mTvNotifyContent.setVisibility(View.GONE);

                mTvAlreadyRead.setVisibility(View.GONE);
                setHandleStatus(entity);
            }
            break;
            case 5://抄送
            {
                if (mIsCompleted) {
                    backgroundId = getDrawableByStatus(getEntityStatus(entity));
                    logoId = getIconDrawableByStatus(getEntityStatus(entity));
                } else {
                    if (mIsCompleted) {
                        logoId = R.drawable.ic_workflow_notice_gray;
                    } else {
                        if (isMyCreate) {
                            logoId = R.drawable.ic_workflow_notice_yellow;
                        } else {
                            logoId = R.drawable.ic_workflow_notice_white;
                        }
                    }
                }

                if (logoId != -1) {
                    logo = mView.getContext().getResources().getDrawable(logoId);
                }
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(backgroundId));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.text_gray_75) : getColor(R.color.text_gray_75));

                mTvNotifyContent.setVisibility(View.VISIBLE);

                // The read button appears only on pending rows. The handle label appears on
                // completed rows, and it is forced visible with the looked text whenever the work
                // item's operation type is 1. A null work item hides and clears the label.
                mTvAlreadyRead.setVisibility(mIsCompleted ? View.GONE : View.VISIBLE);

                mTvHandleStatus.setVisibility(mIsCompleted ? View.VISIBLE : View.GONE);

                if (entity.workItem != null) {
                    if (entity.workItem.mOperationType == 1) {
                        //已阅
                        mTvHandleStatus.setVisibility(View.VISIBLE);
                        mTvHandleStatus.setText(R.string.work_flow_looked);
                        mTvHandleStatus.setTextColor(getColor(R.color.text_gray_75));
                    }
                } else {
                    setHandleGone();
                }

            }
            break;
            default:
                break;

        }

        // This runs after the switch, so completed rows with isMyCreate true get their text colour
        // from the resolved status (2 green, 5 red, others gray), overriding colours set above.
        // Stop info appears only when the raw entity.status is 3 or 4 and an instanceLog exists.
        if (mIsCompleted && isMyCreate) {
            mTvStatusAndType.setTextColor(getTextColoByStatus(getEntityStatus(entity)));
            if (entity.status == 4 || entity.status == 3) {
                if (entity.instanceLog != null) {
                    mTvStopInfo.setVisibility(View.VISIBLE);
                    setTopInfo(entity);
                } else {
                    mTvStopInfo.setVisibility(View.GONE);
                }
            } else {
                mTvStopInfo.setVisibility(View.GONE);
            }
        } else {
            mTvStopInfo.setVisibility(View.GONE);
        }

        String showTime = "";
        //未完成的显示时间进度
        if (!mIsCompleted && !isMyCreate && (entity.flowNodeType == 3 || entity.flowNodeType == 4) && entity.workItem != null && !TextUtils.isEmpty(entity.workItem.dueTime)) {
            // A countdown is shown only on pending rows with isMyCreate false whose flowNodeType
            // is 3 or 4 and whose work item has a due time. Its colour comes from
            // getToDoDueTimeShowColor.
            showTime = getToDoDueTimeShow(entity);
            int color = getToDoDueTimeShowColor(entity);

            try {
                mTvTime.setTextColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a countdown the time is gray and the date is chosen in this order. Completed
            // rows with isMyCreate true use the completion date when present. Other completed rows
            // with a work item use the operation time. Pending rows with isMyCreate false and a
            // work item use the receive time. Anything else uses the creation date.
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_75));
            if (mIsCompleted && isMyCreate && !TextUtils.isEmpty(entity.completeDate)) {
                showTime = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss"));
            } else if (mIsCompleted && entity.workItem != null) {
                showTime = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.workItem.mOperationTime, "yyyy-MM-dd HH:mm:ss"));
            } else if (!mIsCompleted && !isMyCreate && entity.workItem != null) {
                showTime = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.workItem.mReceiveTime, "yyyy-MM-dd HH:mm:ss"));
            } else if (!mIsCompleted && isMyCreate) {
                showTime = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
            } else {
                showTime = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
            }
        }
        mTvTime.setText(showTime);


        // Mode 4 with both batch types -1 means batch pass/overrule is not available, so a single
        // handle button replaces agree/refuse; a null mFlowNode is treated the same way.
        if (mToDoType == 4) {

            if(entity.mFlowNode!=null){
                if(entity.mFlowNode.passBatchType==-1&& entity.mFlowNode.overruleBatchType==-1){
                    mTvHandle.setVisibility(View.VISIBLE);
                    mTvAgree.setVisibility(View.GONE);
                    mTvRefuse.setVisibility(View.GONE);
                } else {
                    mTvHandle.setVisibility(View.GONE);
                    mTvAgree.setVisibility(View.VISIBLE);
                    mTvRefuse.setVisibility(View.VISIBLE);
                }
            } else {
                mTvHandle.setVisibility(View.VISIBLE);
                mTvAgree.setVisibility(View.GONE);
                mTvRefuse.setVisibility(View.GONE);
            }

        } else{
            mTvHandle.setVisibility(View.GONE);
            mTvAgree.setVisibility(View.GONE);
            mTvRefuse.setVisibility(View.GONE);
        }


    }

    /**
     * The prefix is overtime once the due time is reached, with equality counting as overtime, and
     * surplus before it. The absolute difference is split into whole days, hours and minutes,
     * dropping seconds, and zero parts are omitted. Example: a due time 95,415,000 ms ahead gives
     * day 1, leaving 9,015,000; then hour 2, leaving 1,815,000; then minute 30, so the result is
     * surplus followed by the 1-day, 2-hour and 30-minute pieces.
     */
    private String getToDoDueTimeShow(NewWorkflowDetailInfoEntity entity) {
        StringBuilder sb = new StringBuilder();

        Date date = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        Date now = new Date();

        long diff = now.getTime() - date.getTime();

        diff = Math.abs(diff);

        long day = diff / 1000 / 60 / 60 / 24;
        diff -= day * 1000 * 60 * 60 * 24;
        long hour = diff / 1000 / 60 / 60;
        diff -= hour * 1000 * 60 * 60;
        long minute = diff / 1000 / 60;

        // A gap under one minute in either direction is rounded up to one minute, so the text
        // never ends with only the prefix.
        if (day == 0 && hour == 0 && minute == 0) {
            minute++;
        }


        if (now.getTime() - date.getTime() >= 0) {
            sb.append(ResUtil.getStringRes(R.string.workflow_due_time_overtime));
        } else {
            sb.append(ResUtil.getStringRes(R.string.workflow_due_time_surplus));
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

        return sb.toString();
    }

    /**
     * Returns red once the due time is reached. Before that it returns yellow if the execute time
     * has passed, and blue if the execute time is still ahead or absent. A null entity or work
     * item returns gray.
     */
    private int getToDoDueTimeShowColor(NewWorkflowDetailInfoEntity entity) {
        int color = ResUtil.getColorRes(R.color.text_gray_75);

        if (entity == null || entity.workItem == null) {
            return color;
        }

        Date date = DateUtil.getDateFromAPI(entity.workItem.dueTime);
        Date now = new Date();

        if (now.getTime() - date.getTime() >= 0) {
            color = ResUtil.getColorRes(R.color.red);
        } else if (!TextUtils.isEmpty(entity.workItem.executeTime)){     //执行时间
            Date executeTime = DateUtil.getDateFromAPI(entity.workItem.executeTime);
            now = new Date();
            if (now.getTime() - executeTime.getTime() >= 0) {
                color = ResUtil.getColorRes(R.color.yellow_progress);
            } else {
                color = ResUtil.getColorRes(R.color.blue_lorbedor);
            }
        } else {
            color = ResUtil.getColorRes(R.color.blue_lorbedor);
        }

        return color;
    }

    /**
     * Sets the status chip from the work item's operation type. Type 1 shows an approved or
     * inputed state depending on node type 4 or 3. Type 4 shows a veto with red text and the
     * refuse background. Type 2 shows signed, and type 3 shows a transfer variant for node type 3
     * or 4. Every other type, or a null work item, hides and clears the handle label. Node types
     * other than 3 and 4 leave the chip text as bind set it.
     */
    private void setHandleStatus(NewWorkflowDetailInfoEntity entity) {
        if (entity.workItem != null) {
            if (entity.workItem.mOperationType == 1) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                if (entity.workItem.mNodeType == 4) {
                    mTvStatusAndType.setText(R.string.application_approved);
                    mTvStatusAndType.setTextColor(getColor(R.color.file_color_excel));
                    mTvStatusAndType.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_workflow_to_do_status_pass));
                } else if (entity.workItem.mNodeType == 3) {
                    mTvStatusAndType.setText(R.string.workflow_inputed);
                    mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));
                }

            } else if (entity.workItem.mOperationType == 4) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvStatusAndType.setText(R.string.veto_approved);
                mTvStatusAndType.setTextColor(getColor(R.color.schedule_red));
                mTvStatusAndType.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_workflow_to_do_status_refuse));

            } else if (entity.workItem.mOperationType == 2) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvStatusAndType.setText(R.string.signed);
                mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));

            } else if (entity.workItem.mOperationType == 3) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                if (entity.workItem.mNodeType == 3) {
                    mTvStatusAndType.setText(R.string.transferred);
                } else if (entity.workItem.mNodeType == 4) {
                    mTvStatusAndType.setText(R.string.transferred_for_approval);
                }
                mTvStatusAndType.setTextColor(getColor(R.color.text_gray_75));
            } else {
                setHandleGone();
            }
        } else {
            setHandleGone();
        }
    }


    /**
     * Any status other than 2 defers to the instance log when one exists. Example: status 3 with
     * instanceLog.status 5 resolves to 5, giving the refuse string, refuse background and red
     * text.
     */
    private int getEntityStatus(NewWorkflowDetailInfoEntity entity) {
        if (entity.status != 2 && entity.instanceLog != null) {
            return entity.instanceLog.status;
        }
        return entity.status;
    }

    /**
     * Codes 3, 4 and 6 share the stop string, and unmapped codes give an empty string.
     */
    private String getStringByStatus(int status) {
        String str = "";
        switch (status) {
            case 2:
                str = getString(R.string.work_flow_pass);
                break;
            case 3:
            case 4:
                str = getString(R.string.work_flow_stop);
                break;
            case 5:
                str = getString(R.string.work_flow_refuse);
                break;
            case 6:
                str = getString(R.string.work_flow_stop);
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Fills the stop message with the instance log's node name and cause. renderFlowType calls it
     * only after checking that instanceLog is non-null.
     */
    private void setTopInfo(NewWorkflowDetailInfoEntity entity) {
        mTvStopInfo.setText(mView.getContext().getString(R.string.work_flow_stop_info, entity.instanceLog.nodeName, entity.instanceLog.causeMsg));
    }

    private String getStringByErrorCode(int code) {
        String str = "";
        switch (code) {

            case 20001:
                str = getString(R.string.work_flow_stop_error_20001);
                break;
            case 40001:
                str = getString(R.string.work_flow_stop_error_40001);
                break;
            case 40002:
                str = getString(R.string.work_flow_stop_error_40002);
                break;
            case 40003:
                str = getString(R.string.work_flow_stop_error_40003);
                break;
            case 40004:
                str = getString(R.string.work_flow_stop_error_40004);
                break;
            case 40005:
                str = getString(R.string.work_flow_stop_error_40005);
                break;
        }
        return str;
    }

    /**
     * Codes 3, 4, 6 and any unmapped value stay gray; only 2 and 5 change the colour.
     */
    private int getTextColoByStatus(int status) {
        int color = ResUtil.getColorRes(R.color.text_gray_75);
        switch (status) {
            case 2:
                color = ResUtil.getColorRes(R.color.green_progress); //2: "通过",
                break;
            case 3:
            case 6:
                color = ResUtil.getColorRes(R.color.text_gray_75);
                break;
            case 4:
                color = ResUtil.getColorRes(R.color.text_gray_75);
                break;
            case 5:
                color = ResUtil.getColorRes(R.color.schedule_red);//5: "不通过",
                break;
            default:
                break;
        }

        return color;
    }

    /**
     * The text is cleared as well as hidden, so a reused row cannot reveal a stale label when it
     * is later made visible.
     */
    private void setHandleGone() {
        mTvHandleStatus.setVisibility(View.GONE);
        mTvHandleStatus.setText("");
    }

    /**
     * Resolves the colour through the row view's context, so it is only valid after the view has
     * been created.
     */
    @Override
    public int getColor(int colorId) {
        return mView.getContext().getResources().getColor(colorId);
    }

    public Drawable getDrawable(int drawableId) {
        return mView.getContext().getResources().getDrawable(drawableId);
    }


    /**
     * Any code other than 2 or 5 keeps the stopped background.
     */
    private int getDrawableByStatus(int status) {
        int backgroundId = R.drawable.bg_workflow_to_do_status_stoped;
        switch (status) {
            case 2:
                //2: "通过",
                backgroundId = R.drawable.bg_workflow_to_do_status_pass;
                break;
            case 3:
            case 6:
                backgroundId = R.drawable.bg_workflow_to_do_status_stoped;
                break;
            case 4:
                backgroundId = R.drawable.bg_workflow_to_do_status_stoped;

                break;
            case 5:
                //5: "不通过",
                backgroundId = R.drawable.bg_workflow_to_do_status_refuse;
                break;
            default:
                break;
        }

        return backgroundId;
    }

    /**
     * Only 2 and 5 map to an icon. Every other code returns -1, which tells renderFlowType to keep
     * its default drawable.
     */
    private int getIconDrawableByStatus(int status) {
        int iconId = -1;
        switch (status) {
            case 2:
                //2: "通过",
                iconId = R.drawable.btn_edit_ok3;
                break;
            case 3:
            case 4:
            case 6:
                break;
            case 5:
                //5: "不通过",
                iconId = R.drawable.btn_close_white;
                break;
            default:
                break;
        }
        return iconId;
    }

    /**
     * Each callback receives the entity and its view model's index in the bound list at the moment
     * of the click, which is -1 when the view model is no longer in the list.
     */
    public interface OnActionListener {
        void onReadClick(NewWorkflowDetailInfoEntity entity, int index);

        void onAgreeClick(NewWorkflowDetailInfoEntity entity, int index);

        void onRefuseClick(NewWorkflowDetailInfoEntity entity, int index);
    }
}
