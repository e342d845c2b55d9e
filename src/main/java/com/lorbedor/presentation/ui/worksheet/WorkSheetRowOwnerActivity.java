/*
 * Shows the owner of a worksheet row (avatar, name, company and profession) and lets the user open
 * that contact or choose a replacement. initInjector injects the fields, reads the @Arg launch
 * arguments and registers on the event bus; onDestroy undoes the registration. setView fills the
 * views through refreshAccountView and wires the two click handlers. When a matching
 * EventUpdateRowOwner arrives, the new owner replaces mOwnAccount and the views are redrawn.
 * setView and the handlers dereference mOwnAccount, mWorkSheetDetail and mActionUser.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetRowOwnerActivity extends BaseActivityV2 {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_replace)
    TextView mTvReplace;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @Arg
    Contact mOwnAccount;

    @Arg
    String mRowId;

    @Arg
    boolean mFromBin;

    @Arg
    Contact mActionUser;

    @Arg
    WorkSheetDetail mWorkSheetDetail;

    @Arg
    String mAppId;

    @Arg
    String mViewId;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_row_owner;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields here; setView, refreshAccountView and the click handlers all read
        // them.
        Bundler.inject(this);
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // life, so onEventUpdateRowOwner is no longer delivered to a destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.owner);
        refreshAccountView();

        RxViewUtil.clicks(mTvReplace)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the owner picker for this worksheet and row, passing this class,
                        // which is the same value onEventUpdateRowOwner's check compares against.
                        Bundler.selectWorkSheetRowOwnerActivity(mOwnAccount, mWorkSheetDetail.mWorksheetId, mRowId, false, WorkSheetRowOwnerActivity.class, mAppId, mViewId).start(WorkSheetRowOwnerActivity.this);
                    }
                });

        RxViewUtil.clicks(mLlRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // An owner whose contactId equals the user_undefined_id string resource
                        // opens no contact page.
                        if (mOwnAccount.contactId.equals(res().getString(R.string.user_undefined_id))) {
                            return;
                        }
                        Bundler.contactDetailActivity(mOwnAccount.contactId).start(WorkSheetRowOwnerActivity.this);
                    }
                });
    }

    private void refreshAccountView() {
        ImageLoader.displayAvatar(this, mOwnAccount.avatar, mIvAvatar);

        // An empty name clears the previous text.
        if (!TextUtils.isEmpty(mOwnAccount.fullName)) {
            mTvName.setText(mOwnAccount.fullName);
        } else {
            mTvName.setText("");
        }
        // An empty company or profession hides its view instead of showing blank text, unlike the
        // name view, which stays visible.
        if (!TextUtils.isEmpty(mOwnAccount.companyName)) {
            mTvCompanyName.setText(mOwnAccount.companyName);
            mTvCompanyName.setVisibility(View.VISIBLE);
        } else {
            mTvCompanyName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mOwnAccount.profession)) {
            mTvProfession.setText(mOwnAccount.profession);
            mTvProfession.setVisibility(View.VISIBLE);
        } else {
            mTvProfession.setVisibility(View.GONE);
        }

        // Replace visibility is decided in this order. It is hidden when mFromBin is set, and
        // shown for permission types 1 and 2. For types 3, 5 and 100 it is shown only when
        // mActionUser and the owner have the same contactId. Any other type leaves the visibility
        // as it was, which matters when this runs again after an owner change.
        if (mFromBin) {
            mTvReplace.setVisibility(View.GONE);
        } else if (mWorkSheetDetail.mPermissionType == 2 || mWorkSheetDetail.mPermissionType == 1) {
            mTvReplace.setVisibility(View.VISIBLE);
        } else if (mWorkSheetDetail.mPermissionType == 3 || mWorkSheetDetail.mPermissionType == 5) {
            if (mActionUser.contactId.equals(mOwnAccount.contactId)) {
                mTvReplace.setVisibility(View.VISIBLE);
            } else {
                mTvReplace.setVisibility(View.GONE);
            }
        } else if (mWorkSheetDetail.mPermissionType == 100) {
            mTvReplace.setVisibility(View.GONE);
            if (mOwnAccount.contactId.equals(mActionUser.contactId)) {
                mTvReplace.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onEventUpdateRowOwner(EventUpdateRowOwner event) {
        // Skips events whose check against this class and worksheet id fails, so other open owner
        // screens are left alone.
        if (!event.check(WorkSheetRowOwnerActivity.class, mWorkSheetDetail.mWorksheetId)) {
            return;
        }
        // Only the owner changes; mRowId and the other arguments keep their launch values, and
        // refreshAccountView re-applies the visibility rules for the new owner.
        mOwnAccount = event.mNewOwner;
        refreshAccountView();
    }
}
