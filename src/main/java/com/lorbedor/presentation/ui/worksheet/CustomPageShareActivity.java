/*
 * Share sheet for a custom page: it shows a grid of share targets and a switch for the share
 * status, and sends every action through the injected presenter. initInjector fills the
 * intent-carried fields and the presenter, setView removes or hides grid items and wires the
 * buttons, and initData seeds the switch from the passed entity. Each target button calls
 * mPresenter.share with its own integer code plus the current mShareStatus. The presenter answers
 * through the ICustomPageShareView callbacks, which open chat selection or the QR preview, reset
 * the switch, or broadcast an updated entity.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventPageShareChanged;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageShareView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class CustomPageShareActivity extends BaseActivityV2 implements ICustomPageShareView {


    /**
     * Supplied by the Dagger component in initInjector; bindPresenter also hands it to the base
     * class.
     */
    @Inject
    ICustomPageSharePresenter mPresenter;

    TextView mTvShareTitle;
    TextView mTvShareVisibleMembers;
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    SwitchButton mSbShareStatus;
    DrawableBoundsTextView mDbtFileShareSendMsg;
    DrawableBoundsTextView mDbtFileShareSendPost;
    DrawableBoundsTextView mDbtFileShareAddTask;
    DrawableBoundsTextView mDbtFileShareWechat;
    DrawableBoundsTextView mDbtFileShareCircle;
    DrawableBoundsTextView mDbtFileShareQq;
    DrawableBoundsTextView mDbtFileShareCode;
    DrawableBoundsTextView mDbtFileShareCopyLink;
    DrawableBoundsTextView mDbtFileShareMore;
    GridLayout mGlDialogFileShare;
    LinearLayout mLlFileShareContainer;
    View mFileShareEmpty;
    LinearLayout mLlKnowledgeAuthority;

    /**
     * The share flag sent with every share call; initData sets it from the entity and
     * restoreShareStatus overwrites it.
     */
    private boolean mShareStatus;

    /**
     * Package-private so that CustomPageShareActivityBundler.Parser.into can assign these fields
     * from intent extras.
     */
    Class mClass;
    String mId;
    String mPageId;
    String mChartId;
    CustomPageShareEntity mCustomPageShareEntity;
    boolean mCanEditStatus;
    String mShareTitle;

    @Override
    protected void initInjector() {
        // Reads this activity's intent extras into its fields, then the Dagger component injects
        // mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API level O exactly, the orientation request is skipped and the activity keeps the
        // orientation the system gives it.
        if (Build.VERSION.SDK_INT!= Build.VERSION_CODES.O){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
    }

    @Override
    protected void setView() {
        // Removes two children of the grid, starting at index 1; the indices follow the layout's
        // child order, so reordering the layout changes which items disappear.
        mGlDialogFileShare.removeViews(1, 2);
        mDbtFileShareCode.setVisibility(View.VISIBLE);
        mTvShareVisibleMembers.setVisibility(View.INVISIBLE);
        mTvShareFilePreviewAuthority.setVisibility(View.GONE);
        mSbShareStatus.setVisibility(View.VISIBLE);
        initClickListener();
        // QQ is shown only when isLorbeDor is true, and mDbtFileShareWechat and
        // mDbtFileShareCircle are hidden together when isNeedHideWxShare is true.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
    }

    //初始化点击
    private void initClickListener() {
        // The code passed to share depends on the button: send message 0, add task 1, send post 2,
        // Wechat 3, circle 4, QQ 5, copy link 6, more 7, QR code 8.
        RxViewUtil.clicks(mDbtFileShareCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(8, mShareStatus);
            }
        });
        // Tapping mFileShareEmpty finishes the activity; this subscription is tied to the activity
        // lifecycle through bindToLifecycle.
        RxViewUtil.clicks(mFileShareEmpty).compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(0, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(1, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(2, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(3, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(4, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(5, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(6, mShareStatus);
            }
        });
        RxViewUtil.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(7, mShareStatus);
            }
        });
    }

    @Override
    protected void initData() {
        // mCustomPageShareEntity must be non-null here because its status is read right after, so
        // an intent without the entity makes initData throw.
        mPresenter.initData(mCustomPageShareEntity,mShareTitle);
        // Only status 1 turns the flag and the switch on; 0 or any other value leaves both off.
        mShareStatus = mCustomPageShareEntity.status == 1;
        mSbShareStatus.setChecked(mCustomPageShareEntity.status == 1);
        mSbShareStatus.setEnabled(mCanEditStatus);
        // The listener is attached after setChecked, so seeding the switch from the entity does
        // not send an edit request.
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null tag marks a user toggle, which goes to the presenter. Clearing the tag
                // after every callback means restoreShareStatus causes exactly one change to be
                // skipped.
                if (mSbShareStatus.getTag() == null) {
                    mPresenter.editShareStatus(isChecked);
                }
                mSbShareStatus.setTag(null);
            }
        });
    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        // Opens chat selection with mode 2 and mClass, carrying the title and url, then finishes
        // so this sheet is not left behind it.
        Bundler.chatSelectActivity(2, null, mClass)
                .mShareText(mShareTitle)
                .mShareURL(shareUrl)
                .shareThanIntoChat(false)
                .start(this);
        finish();
    }


    @Override
    public void restoreShareStatus(boolean status) {
        // The tag is set before setChecked so the listener skips the edit request for this
        // programmatic change; only a change calls the listener that clears it again.
        if (mSbShareStatus.isChecked() != status) mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(status);
        // Keeps the flag in step with the switch, so later share calls send the restored status.
        mShareStatus = status;
    }

    @Override
    public void sendShareEntityChangedEvent(CustomPageShareEntity customPageShareEntity) {
        this.mCustomPageShareEntity = customPageShareEntity;
        // Stores the entity first so that intoQrViewActivity reads the new url, then posts
        // EventPageShareChanged to MDEventBus subscribers.
        MDEventBus.getBus().post(new EventPageShareChanged(customPageShareEntity));
    }

    @Override
    public void intoQrViewActivity(String shareUrl) {
        // Needs a stored entity with a non-empty url; otherwise nothing opens and the sheet stays.
        // sourceType 21 passes 9 as the preview's third argument, and any other value passes 10.
        if (mCustomPageShareEntity != null && !TextUtils.isEmpty(mCustomPageShareEntity.url)) {
            Bundler.qRPreviewActivity(mCustomPageShareEntity.url, null,
                    mCustomPageShareEntity.sourceType == 21 ? 9 : 10)
                    .start(this);
            finishView();
        }
    }
}
