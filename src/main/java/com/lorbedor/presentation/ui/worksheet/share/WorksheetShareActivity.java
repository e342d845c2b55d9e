/*
 * Shows the share sheet for a worksheet, or for one row of it when a row id is given. Arguments
 * arrive through Bundler into the @Arg fields, and the presenter is injected by Dagger. setView
 * trims and shows or hides the share entries and wires their clicks to the presenter. initData
 * hands names and the image URL to the presenter and hooks the external-share switch.
 * onWindowInitialized builds or requests the share URL. The presenter reports back through the
 * IShareSettingView methods to open chat selection, record or roll back the switch state, or close
 * on a URL error. mShareStatus is the shared state: it is read by every share click and written
 * only when the presenter confirms an edit.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorksheetShareActivity extends BaseActivityV2 implements IShareSettingView {

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.tv_share_file_preview_authority)
    DrawableBoundsTextView mTvShareFilePreviewAuthority; // 预览分享权限
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority; // 分享权限按钮
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_qr_code)
    DrawableBoundsTextView mDbtFileShareCode;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.gl_dialog_file_share)
    GridLayout mGlDialogFileShare;
    @BindView(R.id.ll_file_share_container)
    LinearLayout mLlFileShareContainer;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;

    @Inject
    IShareSettingPresenter mPresenter;

    @Arg String mWorksheetId;
    @Arg String mWorksheetName;
    @Arg String mRowId;
    @Arg boolean isInnerOrPublic;
    @Arg String mSelectionId;
    @Arg int mDrawableId;
    @Arg String mAppId;
    @Arg String mViewId;
    @Arg String mId;
    @Arg String mImageUrl;
    @Arg Class mClass;
    /**
     * Sent with every share request; it starts true and changes only in showEditShareRangeSuccess,
     * not directly when the switch is flipped.
     */
    boolean mShareStatus = true;//是否可外部分享

    public WorksheetShareActivity() {
    }

    @Override
    protected void initInjector() {
        // The presenter is injected here before any other lifecycle step uses it; Bundler.inject
        // then reads the intent extras into the @Arg fields, which hold defaults until it runs.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is forced to portrait on every API level except 26 (Android 8.0), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Removes the grid children at indices 1 and 2, so which share entries disappear depends
        // purely on child order in the layout; reordering the XML changes the result.
        mGlDialogFileShare.removeViews(1, 2);
        mDbtFileShareCode.setVisibility(View.VISIBLE);
        mTvShareVisibleMembers.setVisibility(View.INVISIBLE);
        mTvShareFilePreviewAuthority.setVisibility(View.GONE);
        // The external-share switch is hidden when isInnerOrPublic is set, which matches
        // onWindowInitialized building the URL locally instead of asking the presenter.
        if (isInnerOrPublic) {
            mSbShareStatus.setVisibility(View.GONE);
        } else {
            mSbShareStatus.setVisibility(View.VISIBLE);
        }
        initClickListener();
        // The QQ entry is shown only when OemTypeEnumBiz.isLorbeDor() is true; the WeChat and
        // Moments entries are hidden only when isNeedHideWxShare() is true.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        RxViewUtil.clicks(mDbtFileShareCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps are ignored while the share URL is still empty; otherwise the QR preview
                // opens with type 6 for a whole worksheet (no row id) or 7 for a row, the same
                // rule jumpToChatSelect uses, and this screen closes.
                if (TextUtils.isEmpty(mPresenter.getShareUrl())) return;
                Bundler.qRPreviewActivity(mPresenter.getShareUrl(), mWorksheetName, TextUtils.isEmpty(mRowId) ? 6 : 7).start(WorksheetShareActivity.this);
                finishView();
            }
        });
        // Tapping the empty area closes the screen; this subscription is tied to the activity
        // lifecycle through bindToLifecycle.
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        // Each share entry passes its own channel index to the presenter: 0 message, 1 add task, 2
        // post, 3 WeChat, 4 Moments, 5 QQ, 6 copy link, 7 more. It also passes the current
        // mShareStatus and whether a row, rather than the whole worksheet, is being shared.
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(0, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(1, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(2, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(3, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(4, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(5, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(6, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(7, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
    }


    @Override
    protected void initData() {
        // The fallback name is stored back into mWorksheetName, so the presenter, the QR preview
        // and chat selection all see it rather than an empty title.
        if (TextUtils.isEmpty(mWorksheetName)) mWorksheetName = getString(R.string.unnamed);
        mPresenter.setWorksheetName(mWorksheetName, mWorksheetId);
        mPresenter.setWorksheetRowName(mWorksheetId, mRowId, mWorksheetName);
        mPresenter.setShareRowImageUrl(mImageUrl);
        // The initial state is set before the listener is attached, so it does not trigger an edit
        // request.
        mSbShareStatus.setChecked(mShareStatus);
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null tag means the user flipped the switch, so the range edit is sent for the
                // whole worksheet or for the single row. A non-null tag marks a rollback from
                // restoreShareStatus and is skipped. The tag is cleared either way, so the next
                // user flip is sent again.
                if (mSbShareStatus.getTag() == null) {
                    if (TextUtils.isEmpty(mRowId)) {
                        mPresenter.editShareRange(mWorksheetId, isChecked);
                    } else {
                        mPresenter.editWorksheetRowShareRange(mWorksheetId, mRowId, isChecked);
                    }
                }
                mSbShareStatus.setTag(null);
            }
        });
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // For inner or public sharing the URL is built locally; for example, app a1, worksheet w1,
        // view v1 and row r1 give HOST + "/app/a1/w1/v1/row/r1". Otherwise the presenter fetches
        // the URL, and the QR entry does nothing until it arrives.
        if (isInnerOrPublic) {
            mPresenter.setShareUrl(NetConstant.HOST + "/app/" + mAppId + "/" + mWorksheetId + "/" + mViewId + "/row/" + mRowId);
        } else {
            if (TextUtils.isEmpty(mRowId)) {
                mPresenter.getShareUrl(mWorksheetId, mRowId, mAppId, mViewId);
            } else {
                mPresenter.getShareUrl(mWorksheetId, mRowId, mAppId, mViewId);
            }
        }
    }

    @Override
    public void showGetShareUrlError(Throwable throwable) {
        // Failing to get a URL makes the sheet useless, so any progress dialog from the base class
        // is dismissed, a toast is shown and the screen closes.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        util().toastor().showToast(getString(R.string.get_share_url_fail));
        finish();
    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        // mSubId becomes an empty string rather than null when no row is shared; the chat picker
        // gets type 6 or 7 on the same rule as the QR preview, plus mClass and the worksheet name
        // as share text.
        ChatShareEntity entity = new ChatShareEntity();
        entity.mId = mWorksheetId;
        entity.mSubId = TextUtils.isEmpty(mRowId) ? "" : mRowId;
        entity.mShareUrl = shareUrl;
        entity.mAppId = mAppId;
        entity.mViewId = mViewId;
        entity.mSectionId = mSelectionId;
        Bundler.chatSelectActivity(TextUtils.isEmpty(mRowId) ? 6 : 7, null, mClass)
                .mShareText(mWorksheetName)
                .mShareEntity(entity)
                .start(WorksheetShareActivity.this);
        finish();
    }

    @Override
    public void showEditShareRangeSuccess(boolean mShareStatus) {
        // Only this confirmation updates the value sent by later share clicks, so a flip whose
        // edit is not confirmed leaves share requests using the previous status.
        this.mShareStatus = mShareStatus;
    }

    @Override
    public void restoreShareStatus(boolean status) {
        // the tag makes the change listener skip this programmatic change
        mSbShareStatus.setTag(false);
        // setChecked fires the change listener synchronously, which sees the tag, skips the
        // request and resets the tag to null, so only this one change is suppressed.
        mSbShareStatus.setChecked(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in WorksheetShareActivity$$ViewBinder, because
        // each binding is required.
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
