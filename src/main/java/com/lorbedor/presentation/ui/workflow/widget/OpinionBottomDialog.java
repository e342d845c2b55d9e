/*
 * Shows a bottom-sheet form where a workflow approver enters an opinion and, when the node's rules
 * require it, attaches a handwritten signature before submitting. Builder copies its settings into
 * a new dialog, sets the action type and then checks the required-opinion flag, which restyles the
 * hint, the submit button and the optional rows. A signature comes either from the last saved
 * SignImage or from a signature-board screen, whose result arrives on the event bus tagged with
 * this dialog's id. New signatures are uploaded with progress shown inline. Submit checks the
 * required fields and passes the results to SubmitClickListener before dismissing.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers on the event bus in its constructor and unregisters in dismiss, so events are received
 * only while the dialog is open.
 */
public class OpinionBottomDialog extends BottomSheetDialog {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_cancel)
    DrawableBoundsTextView mTvCancel;
    @BindView(R.id.tv_submit)
    DrawableBoundsTextView mTvSubmit;
    @BindView(R.id.ll_approval_back_to)
    LinearLayout mLlApprovalBackTo;
    @BindView(R.id.rl_signature)
    RelativeLayout mRlSignature;
    @BindView(R.id.iv_delete_signature)
    ImageView mIvDeleteSignature;
    @BindView(R.id.iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.tv_add_signature)
    DrawableBoundsTextView mTvAddSignature;
    @BindView(R.id.tv_back_name)
    DrawableBoundsTextView mTvBackName;
    @BindView(R.id.ll_signature)
    LinearLayout mLlSignature;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.tv_desc_must)
    TextView mTvDescMust;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.tv_signature_must)
    TextView mTvSignatureMust;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;

    /**
     * A random id handed to the signature board and compared against incoming
     * EventWorkSheetSignatureEnd events, so results meant for another screen are ignored.
     */
    private String mEventBusId;
    private String mAccountId;
    private boolean mCanBack;
    /**
     * Selects the mode in setStatus and which type list isMustCanSignature and isMustInputFeedback
     * read. Only 0, 1, 2, 3, 4, 5 and 16 restyle the form.
     */
    private int mMoreActionType = 0;
    private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
    /**
     * The node chosen as the return target. It stays null until a selection event arrives, and
     * refreshBackView also resets it to null.
     */
    private WorkflowFlowNodeEntity mSelectedBackToEntity;
    private WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;
    private SubmitClickListener mSubmitClickListener;
    private Context mContext;
    private ViewGroup mRootView;
    /**
     * Current signature. status 2 means uploading, 1 means done and 3 means failed; null means
     * none has been attached.
     */
    private AttachmentUploadInfo mSignatureInfo;
    private SignImage mSignImage;
    /**
     * True only for a freshly drawn signature. It is false when the previous signature, which is
     * already on the server, is reused.
     */
    private boolean mNeedUploadSign;


    /**
     * Private so that instances come only from Builder, which fills the configuration fields after
     * this constructor returns.
     */
    private OpinionBottomDialog(Context context) {
        super(context, R.style.BottomSheetEdit);
        mEventBusId = UUID.randomUUID().toString();
        mContext = context;
        // The layout must be set as content and bound before init, because init subscribes to
        // clicks on the bound views.
        mRootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_bottom_dialog_opinio, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        MDEventBus.getBus().register(this);
        init();
    }

    /**
     * When init runs inside the constructor, Builder has not yet set the node entity or mCanBack.
     * With the default type 0 and a null entity, setStatus here only sets the hint and the button.
     * The signature and back rows come from the later setMoreActionType call.
     */
    @SuppressLint("CheckResult")
    private void init() {
        // Only status 3 (failed) triggers a retry. doSignatureUpload sets status 2 first, so the
        // refresh that follows shows progress instead of the retry text.
        RxViewUtil.clicks(mTvUploadingText).subscribe(aVoid -> {
            // 上传失败时点击重新上传
            if (mSignatureInfo != null && mSignatureInfo.status == 3)
            {
                doSignatureUpload(mSignatureInfo);
                refreshSignatureView();
            }
        });
        // Clearing mSignatureInfo switches the view back to the add prompt. It does not stop an
        // upload that is still running.
        RxViewUtil.clicks(mIvDeleteSignature).subscribe(aVoid -> {
            mSignatureInfo = null;
            refreshSignatureView();
        });
        // Opens a two-item sheet, using the string ids themselves as menu item ids, so
        // onMenuItemClick compares getItemId against those ids. The context is cast to Activity,
        // so it must be one.
        RxViewUtil.clicks(mTvAddSignature).subscribe(aVoid -> new BottomSheet.Builder((Activity) mContext).title(R.string.signature_hand).sheet(R.string.signature_use_last, R.string.signature_use_last).sheet(R.string.signature_use_new, R.string.signature_use_new).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.string.signature_use_last) {
                    if (mSignImage == null || TextUtils.isEmpty(mSignImage.getUrl())) {
                        Toastor.showToast(mContext, R.string.no_signature_history);
                    } else {
                        // 使用上次的签名，已上传过，无需再上传
                        mNeedUploadSign = false;
                        // Wraps the saved signature as an upload record already in status 1. All
                        // path fields point at its URL, and the server and key are reused so no
                        // new upload is needed.
                        AttachmentUploadInfo info = new AttachmentUploadInfo(mSignImage.getUrl());
                        info.status = 1;
                        info.thumbnailFullPath = mSignImage.getUrl();
                        info.filePath = mSignImage.getUrl();
                        info.originalFileFullPath = mSignImage.getUrl();
                        info.allowView = true;
                        info.allowDown = true;
                        info.isOriginFile = true;
                        info.key = mSignImage.getKey();
                        info.server = mSignImage.getServer();
                        mSignatureInfo = info;

                        // Status is 1 here, so the image loads whenever the URL is non-empty.
                        if (!TextUtils.isEmpty(mSignatureInfo.originalFileFullPath) && mSignatureInfo.status != 2) {
                            ImageLoader.displayImageWithGlide(mContext, mSignatureInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
                        }
                        refreshSignatureView();
                    }
                } else if (item.getItemId() == R.string.signature_use_new) {
                    // The board screen receives mEventBusId and echoes it back in
                    // EventWorkSheetSignatureEnd.
                    Bundler.workSheetSignatureBoardActivity(mEventBusId, null).start(mContext);
                }
                // Returning false leaves the menu's default click handling in place.
                return false;
            }
        }).show());
        // There are four cases from the two required flags. For example, if only the signature is
        // required and its upload is still at status 2, the uploading toast is shown and nothing
        // is submitted.
        RxViewUtil.clicks(mTvSubmit).subscribe(aVoid -> {
            if (!isMustCanSignature() && !isMustInputFeedback()) {
                // 可见不必填则直接提交
                submit();
            } else if (!isMustCanSignature()) {
                // 签批意见
                if (TextUtils.isEmpty(mEtContent.getText().toString()))
                    Toastor.showToast(getContext(), R.string.approval_hint_not_empty);
                else submit();
            } else if (!isMustInputFeedback()) {
                // 签名必填
                if (mSignatureInfo != null && mSignatureInfo.status == 1) {
                    submit();
                } else if (mSignatureInfo == null) {
                    Toastor.showToast(getContext(), R.string.signature_cannot_be_null);
                } else {
                    Toastor.showToast(getContext(), R.string.workflow_signature_uploading);
                }
            } else {
                // 两个都必填
                if (TextUtils.isEmpty(mEtContent.getText().toString()))
                    Toastor.showToast(getContext(), R.string.approval_hint_not_empty);
                else if (mSignatureInfo != null && mSignatureInfo.status == 1) {
                    submit();
                } else if (mSignatureInfo == null) {
                    Toastor.showToast(getContext(), R.string.signature_cannot_be_null);
                } else {
                    Toastor.showToast(getContext(), R.string.workflow_signature_uploading);
                }
            }

        });
        RxViewUtil.clicks(mTvCancel).subscribe(aVoid -> {
            dismiss();
        });
        RxViewUtil.clicks(mLlApprovalBackTo).subscribe(aVoid -> Bundler.selectApprovalBackNodeActivity(mBackFlowNodes).start(mContext));
        setStatus();
    }

    /**
     * The signature is passed only when it is required for the current type; otherwise the
     * listener gets null. The content is trimmed. The dialog is dismissed even when no listener is
     * set.
     */
    private void submit() {
        if (mSubmitClickListener != null) {
            mSubmitClickListener.onSubmitClick(mMoreActionType, mAccountId, mEtContent.getText().toString().trim(), mSelectedBackToEntity, isMustCanSignature() ? mSignatureInfo : null, mNeedUploadSign);
        }
        dismiss();
    }

    /**
     * Posted to the root view so it runs after the pending layout pass, when v already has a
     * parent. measure(0, 0) uses unspecified constraints to get v's full natural height, and that
     * height becomes the peek height, so the whole form shows without dragging. The sheet's
     * container is then pinned to the top.
     */
    public void resetLp(View v) {
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                final View parent = (View) v.getParent();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                v.measure(0, 0);
                behavior.setPeekHeight(v.getMeasuredHeight());
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                parent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Each case sets the hint, the button text and the background. Types 0, 2, 3 and 5 also reveal
     * the signature row when isMustCanSignature is true. Type 5 shows the return-to row only when
     * mCanBack is set, and starts it at the no-return label. Unknown types leave the views
     * unchanged but still re-layout.
     */
    private void setStatus() {
        switch (mMoreActionType) {
            case 0:
                mEtContent.setHint(R.string.approve_opinion_hint);
                mTvSubmit.setText(R.string.pass);
                mTvSubmit.setBackgroundColor(Color.parseColor("#04af50"));
                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                break;
            case 1:
                mEtContent.setHint(R.string.transfer_remark_hint);
                mTvSubmit.setText(R.string.transfer);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 2: // 签批并签名
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.by_applying_and_signing);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                break;
            case 3:
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.sign);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                break;
            case 4:
                mEtContent.setHint(R.string.review_remark_hint);
                mTvSubmit.setText(R.string.review);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            case 5:
                mEtContent.setHint(R.string.vote_hint);
                mTvSubmit.setText(R.string.veto);
                mTvSubmit.setBackgroundColor(Color.parseColor("#ff0000"));
                if (mCanBack)
                {
                    mLlApprovalBackTo.setVisibility(View.VISIBLE);
                    refreshBackView(null);
                }
                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                break;
            case 16: // 加签
                mEtContent.setHint(R.string.add_approval_user_tips);
                mTvSubmit.setText(R.string.add);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                break;
            default:
                break;
        }
        //状态改变之后 重新布局
        resetLp(mRootView);
    }

    // 类型列表包含 1 表示签名必填
    public boolean isMustCanSignature() {
        // Types 0, 2 and 3 read passTypeList and type 5 reads overruleTypeList. A null entity,
        // auth or list, or any other type, gives false.
        if (mWorkflowFlowNodeEntity == null || mWorkflowFlowNodeEntity.mAuth == null) {
            return false;
        } else {
            if (mMoreActionType == 0) {
                if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                    return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(1);
                }
            } else if (mMoreActionType == 5) {
                if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                    return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(1);
                }
            } else if (mMoreActionType == 3 || mMoreActionType == 2) {
                if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                    return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(1);
                }
            }
        }
        return false;
    }

    /**
     * Types 0, 2 and 3 read passTypeList and type 5 reads overruleTypeList, each checking for 100.
     * Anything else gives false.
     */
    public boolean isMustInputFeedback()// 意见是否必填
    {
        // Same branch structure as isMustCanSignature, so the two checks always read the same list
        // for a given type.
        if (mWorkflowFlowNodeEntity == null || mWorkflowFlowNodeEntity.mAuth == null) {
            return false;
        } else {
            if (mMoreActionType == 0) // 通过
            {
                if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                    return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(100);
                }
            } else if (mMoreActionType == 5) // 否决
            {
                if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                    return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(100);
                }
            } else if (mMoreActionType == 3 || mMoreActionType == 2) {
                if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                    return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(100);
                }
            }
        }
        return false;
    }

    /**
     * With no signature the add prompt is shown and the image box is hidden. Otherwise the overlay
     * text shows the percent while uploading (status 2) or the reupload text after a failure
     * (status 3), and it is hidden in any other state.
     */
    private void refreshSignatureView() {
        mTvAddSignature.setVisibility(mSignatureInfo == null ? View.VISIBLE : View.GONE);
        mRlSignature.setVisibility(mSignatureInfo == null ? View.GONE : View.VISIBLE);
        if (mSignatureInfo != null) {
            mTvUploadingText.setVisibility(View.VISIBLE);
            if (mSignatureInfo.status == 2) {
                mTvUploadingText.setText(mSignatureInfo.getPercent());
            } else if (mSignatureInfo.status == 3) {
                mTvUploadingText.setText(R.string.file_reupload);
            } else {
                mTvUploadingText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only an event carrying this dialog's id is handled. The keyboard is brought back after a 500
     * ms delay, giving the returning screen time to settle. The upload starts after the first
     * refresh, so the image is visible before progress arrives. mNeedUploadSign marks it as a new
     * signature.
     */
    @Subscribe
    public void onEventWorkSheetSignatureEnd(final EventWorkSheetSignatureEnd event) {
        if (!TextUtils.isEmpty(mEventBusId) && mEventBusId.equals(event.mId)) {
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtContent.requestFocus();
                    KeyBoardUtils.showKeyboard(mEtContent);
                }
            }, 500);
            mSignatureInfo = event.mImage;
            mSignatureInfo.controlId = event.mControlId;
            if (!TextUtils.isEmpty(mSignatureInfo.originalFileFullPath) && mSignatureInfo.status != 2) {
                ImageLoader.displayImageWithGlide(mContext, mSignatureInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
            }
            refreshSignatureView();
            doSignatureUpload(event.mImage);
            mNeedUploadSign = true;
        }
    }

    /**
     * Status is set to 2 before the upload so the cancellation signal and refreshSignatureView see
     * an active upload. The signal reports cancelled once status becomes 4.
     */
    private void doSignatureUpload(final AttachmentUploadInfo info) {
        info.status = 2;
        LorbedorApp.getInstance().getApplicationComponent().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return info.status == 4;
            }
        }).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult result) {
                // uploadTime is stamped only on the first progress callback and is never
                // overwritten by later ones.
                if (info.uploadTime == 0) {
                    info.uploadTime = System.currentTimeMillis();
                }
                info.setPercent(result.percent);
                L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                refreshSignatureView();
            }

            // The final status comes from info.result, not from completion alone. Then the local
            // file is deleted and originalFileFullPath is rebuilt as server plus key, adding a
            // slash only when needed. For example, server "files" and key "a.png" give
            // "files/a.png", and a null server gives just the key.
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (info.result) {
                    info.status = 1;
                } else {
                    info.status = 3;
                }

                info.ext = FileUtil.getFileExtension(info.key);
                try {
                    new File(info.originalFileFullPath).delete();
                    info.originalFileFullPath = (info.server == null ? "" : info.server + (info.server.endsWith("/") ? "" : "/")) + info.key;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshSignatureView();
            }

            // On error, status becomes 3 and the percent is reset, so the overlay offers a
            // reupload.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                info.status = 3;
                info.percent = 0;
                refreshSignatureView();
            }
        });
    }

    /**
     * Re-applies setStatus immediately, so the type can change after the dialog is built. Views
     * shown by an earlier type are not hidden again.
     */
    public void setMoreActionType(int moreActionType) {
        mMoreActionType = moreActionType;
        setStatus();
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        mSubmitClickListener = submitClickListener;
    }

    /**
     * Only ever shows the required-opinion marker. Builder.create calls it once, after the type
     * has been set.
     */
    private void refreshView() {
        if (isMustInputFeedback()) {
            mTvDescMust.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored unless returning is allowed. It does not compare any id, so selections from any
     * sender are applied.
     */
    @Subscribe
    public void onEventSelectApprovalBackNode(EventSelectApprovalBackNode event) {
        if (mCanBack)
        {
            refreshBackView(event.mWorkflowFlowNodeEntity);
        }
    }

    /**
     * A null node shows the no-return label. A node with an empty name is still stored as the
     * selection, but the label keeps its previous text.
     */
    private void refreshBackView(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        mSelectedBackToEntity = workflowFlowNodeEntity;
        if (mSelectedBackToEntity == null)
        {
            mTvBackName.setText(mContext.getString(R.string.no_back));
        }
        else if (!TextUtils.isEmpty(workflowFlowNodeEntity.mName))
        {
            mTvBackName.setText(workflowFlowNodeEntity.mName);
        }
    }


    /**
     * Hides the keyboard and unregisters from the bus before the superclass dismisses, so events
     * are no longer delivered after the dialog closes.
     */
    @Override
    public void dismiss() {
        KeyBoardUtils.hideKeyboard(mEtContent);
        MDEventBus.getBus().unregister(this);
        super.dismiss();
    }

    /**
     * 提交通过 按钮回调
     */
    public interface SubmitClickListener {
        /**
         * Receives the action type, account id, trimmed opinion, chosen return node (possibly
         * null), the signature (null unless required) and whether it is newly drawn.
         */
        void onSubmitClick(int  moreActionType, String accountId,String content, WorkflowFlowNodeEntity selectedBackToEntity, AttachmentUploadInfo signatureInfo, boolean needUploadSign);
    }


    /**
     * Collects settings and applies them in create. Nothing is read from the dialog until show.
     */
    public static class Builder {
        private Context mContext;
        private WeakReferenceHandler mHandler;
        private String mAccountId;
        private boolean mCanBack;
        private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
        private int mMoreActionType = 0;
        private WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;
        private SubmitClickListener mSubmitClickListener;
        private SignImage mSignImage;

        /**
         * Sets only the action type. It leaves mContext null, and create passes that context to
         * the dialog.
         */
        public Builder(int moreActionType) {
            this.mMoreActionType = moreActionType;
        }

        /**
         * The context is cast to Activity here and again when the signature sheet opens, so it
         * must be an Activity.
         */
        public Builder(Context context) {
            mContext = context;
            mHandler = new WeakReferenceHandler((Activity) context, null);
        }

        public Builder setCanBack(boolean canBack)
        {
            mCanBack = canBack;
            return this;
        }

        public Builder setBackFlowNodes(ArrayList<WorkflowFlowNodeEntity> backFlowNodes)
        {
            mBackFlowNodes = backFlowNodes;
            return this;
        }

        public Builder setAccountId(String accountId) {
            this.mAccountId = accountId;
            return this;
        }

        public Builder setMoreActionType(int moreActionType) {
            this.mMoreActionType = moreActionType;
            return this;
        }

        public Builder setSubmitClickListener(SubmitClickListener submitClickListener) {
            mSubmitClickListener = submitClickListener;
            return this;
        }

        /**
         * Fields are assigned directly before setMoreActionType, because setStatus reads the
         * entity, mCanBack and the type lists. refreshView runs last, once the type is final.
         */
        private OpinionBottomDialog create() {
            OpinionBottomDialog builderDialog = new OpinionBottomDialog(mContext);
            builderDialog.mAccountId = mAccountId;
            builderDialog.mCanBack = mCanBack;
            builderDialog.mBackFlowNodes = mBackFlowNodes;
            builderDialog.mWorkflowFlowNodeEntity = mWorkflowFlowNodeEntity;
            builderDialog.mSignImage = mSignImage;
            builderDialog.setSubmitClickListener(mSubmitClickListener);
            builderDialog.setMoreActionType(mMoreActionType);
            builderDialog.refreshView();
            return builderDialog;
        }

        /**
         * Each call builds and shows a new dialog, which has its own event-bus id.
         */
        public void show() {
            create().show();
        }

        public OpinionBottomDialog.Builder setFlowNode(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
            this.mWorkflowFlowNodeEntity = workflowFlowNodeEntity;
            return this;
        }

        public OpinionBottomDialog.Builder setSignImage(SignImage signImage) {
            this.mSignImage = signImage;
            return this;
        }

    }

}
