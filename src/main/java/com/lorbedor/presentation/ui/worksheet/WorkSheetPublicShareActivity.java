/*
 * Presents the share options for a worksheet link and sends each choice to an injected presenter.
 * setView reads the plain launch fields, passes the ids to the presenter and hides the channels
 * the current OEM type does not allow. It then picks either a public-share layout with an on/off
 * switch or a member-visit layout that builds its own link. initClick wires the switch and the
 * buttons: share buttons call presenter.share with distinct integer codes, and the QR and open
 * buttons start other activities. The presenter reports back through updateShareStatus and
 * jumpToChatSelect.
 */
package com.lorbedor.presentation.ui.worksheet;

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
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class WorkSheetPublicShareActivity extends BaseActivityV2 implements IWorkSheetPublicShareView {

    /**
     * Plain fields with no binding annotation; setView and the click handlers read them, and
     * mShareOpened also changes whenever the presenter reports a new share status.
     */
    boolean mIsAdmindOwner;
    boolean mIsPublicOrPrivate;
    boolean mShareOpened;
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    /**
     * setView builds this only in member-visit mode; in public mode it keeps the value it already
     * had, and the QR button ignores clicks while it is empty.
     */
    String mPublicShareUrl;
    String mShareDesc;
    String mShareMessageTitle;
    String mWorkSheetName;
    String mRowId;
    boolean isCreateShare;

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.tv_share_file_preview_authority)
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_qr_code)
    DrawableBoundsTextView mDbtFileShareQrCode;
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
    @Inject
    IWorkSheetPublicPresenter mPresenter;
    @BindView(R.id.dbt_file_share_open)
    DrawableBoundsTextView mDbtFileShareOpen;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_public_share;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every API level except 26 (O), where the requested orientation
        // is left unchanged.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setView() {
        // QQ is shown only when isLorbeDor is true; the WeChat and circle buttons are hidden only
        // when isNeedHideWxShare is true and otherwise keep their layout visibility.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
        // The presenter gets its ids before any click handler can call it, because initClick runs
        // at the end of this method.
        mPresenter.initId(mAppId, mWorkSheetId, mViewId, mWorkSheetName, mShareMessageTitle);
        if (mIsPublicOrPrivate) {
            mTvShareTitle.setText(R.string.public_share);
            // The switch gets its starting state before initClick attaches the listener, so this
            // setChecked does not send an update to the presenter.
            mSbShareStatus.setChecked(mShareOpened);
            mSbShareStatus.setVisibility(View.VISIBLE);
            // Removes the two grid children at indices 1 and 2, keeping index 0 and every child
            // after them.
            mGlDialogFileShare.removeViews(1, 2);
        } else {
            if (isCreateShare) {
                mTvShareTitle.setText(R.string.member_visite);
                mSbShareStatus.setVisibility(View.GONE);
                // Removes six grid children, indices 1 through 6, keeping the first child and any
                // after index 6.
                mGlDialogFileShare.removeViews(1, 6);
                // Example: appId a1, worksheet w2 and view v3 give HOST/app/a1/newrecord/w2/v3/,
                // ending with a slash.
                mPublicShareUrl = NetConstant.HOST + "/app/" + mAppId + "/newrecord/" + mWorkSheetId + "/" + mViewId + "/";
            } else {
                mTvShareTitle.setText(R.string.member_visite);
                mSbShareStatus.setVisibility(View.GONE);
                mGlDialogFileShare.removeViews(1, 6);
                // Example: the same ids with row r4 give HOST/app/a1/w2/v3/row/r4; a null id is
                // written into the text as null.
                mPublicShareUrl = NetConstant.HOST + "/app/" + mAppId + "/" + mWorkSheetId + "/" + mViewId + "/row/" + mRowId;
            }
        }
        // The user can toggle the switch only when mIsAdmindOwner is true; otherwise it only shows
        // the current state.
        mSbShareStatus.setEnabled(mIsAdmindOwner);
        initClick();
    }

    private void initClick() {
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends the new state to the presenter; mShareOpened changes only when the
                // presenter calls updateShareStatus.
                mPresenter.updateStatus(isChecked);
            }
        });

        RxViewUtil.clicks(mDbtFileShareQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (TextUtils.isEmpty(mPublicShareUrl)) {
                            return;
                        }
                        // Hands the URL, the worksheet name and the value 8 to the QR preview,
                        // then closes this screen.
                        Bundler.qRPreviewActivity(mPublicShareUrl, mWorkSheetName, 8).start(WorkSheetPublicShareActivity.this);
                        finishView();
                    }
                });

        // Only this subscription is tied to the activity lifecycle; tapping the empty area closes
        // the screen.
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(WorkSheetPublicShareActivity.this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        RxViewUtil.clicks(mDbtFileShareSendMsg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Public-share message titles are cut to 30 characters before sending,
                        // e.g. a 45-character title keeps its first 30. A null title is left
                        // out of the shared text.
                        if (mIsPublicOrPrivate) {
                            try {
                                // The shortened title is written back into mShareMessageTitle, so
                                // later sends reuse it as it is.
                                if (mShareMessageTitle != null && mShareMessageTitle.length() > 30) {
                                    mShareMessageTitle = mShareMessageTitle.substring(0, 30);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Passes code 0; unlike the other share buttons, this one sends the title
                        // and URL together as one text instead of the bare URL.
                        mPresenter.share(0, mIsPublicOrPrivate, mShareOpened, mShareMessageTitle == null ? mPublicShareUrl : mShareMessageTitle + "\n" + mPublicShareUrl, mShareDesc);
                    }
                });

        RxViewUtil.clicks(mDbtFileShareWechat)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each of the remaining share buttons passes its own code, 3 through 7,
                        // with the bare URL and the description; only the code differs.
                        mPresenter.share(3, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
                    }
                });

        RxViewUtil.clicks(mDbtFileShareCircle)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.share(4, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
                    }
                });

        RxViewUtil.clicks(mDbtFileShareQq)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.share(5, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
                    }
                });

        RxViewUtil.clicks(mDbtFileShareCopyLink)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.share(6, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
                    }
                });

        RxViewUtil.clicks(mDbtFileShareMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.share(7, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
                    }
                });

        RxViewUtil.clicks(mDbtFileShareOpen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the share URL in a web view, naming this class as the caller, then
                        // closes this screen.
                        Bundler.webViewActivity(mPublicShareUrl, WorkSheetPublicShareActivity.class, null).start(WorkSheetPublicShareActivity.this);
                        finishView();
                    }
                });
    }

    @Override
    public void jumpToChatSelect(String publicShareUrl) {
        // Opens chat selection with the URL as the share text and shareThanIntoChat set to false,
        // then finishes this activity.
        Bundler.chatSelectActivity(2, null, getClass())
                .mShareText(publicShareUrl)
                .shareThanIntoChat(false)
                .start(this);
        finish();
    }

    @Override
    public void updateShareStatus(boolean bool) {
        // The field and the switch are updated together, so later share calls pass the state shown
        // on screen.
        mShareOpened = bool;
        mSbShareStatus.setChecked(bool);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void initInjector() {
        // Bundler.inject runs first; then the Dagger component, built on the application
        // component, supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }
}
