/*
 * Shares one worksheet record. The launch arguments give the worksheet id, row id, name and share
 * status, and these go to the injected presenter. Presenter callbacks through IShareSettingView
 * update mShareStatus, revert the switch or open the chat picker. The picker's result comes back
 * over the event bus. The switch tag is state shared between restoreShareStatus and the checked
 * listener.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRecordShareActivity extends BaseActivityV2 implements IShareSettingView {
    Class mClass;

    String mId;

    LinearLayout mLlShare;

    @Inject
    IShareSettingPresenter mPresenter;

    String mRowId;

    SwitchButton mSbShareStatus;

    /**
     * Stays true when the launch arguments carry no share status, and afterwards changes only in
     * showEditShareRangeSuccess. It is the value passed to every share call.
     */
    boolean mShareStatus = true;

    String mWorksheetId;

    String mWorksheetName;

    /**
     * Order: Dagger sets mPresenter, Bundler injects the launch arguments, then the activity
     * registers on the bus, which onDestroy undoes.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_record_share;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.share_worksheet_record));
        // Each tap on the share row shares with the last confirmed status, which may differ from
        // what the switch currently shows after a restore.
        RxViewUtil.clicks(mLlShare)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.share(0, mShareStatus, true);
                    }
                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationIcon(R.drawable.btn_close);
    }

    @Override
    protected void initData() {
        // An empty or missing name falls back to the localized unnamed label, which is also the
        // text later handed to the chat picker.
        if (TextUtils.isEmpty(mWorksheetName)) {
            mWorksheetName = getString(R.string.unnamed);
        }
        mPresenter.setWorksheetRowName(mWorksheetId, mRowId, mWorksheetName);
        // The initial state is applied before the listener is attached, so showing the stored
        // status never sends an edit request.
        mSbShareStatus.setChecked(mShareStatus);
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A tag marks a programmatic restore, which must not trigger another edit request
                if (mSbShareStatus.getTag() == null) {
                    mPresenter.editWorksheetRowShareRange(mWorksheetId, mRowId, isChecked);
                }
                mSbShareStatus.setTag(null);
            }
        });
    }

    @Deprecated
    @Override
    public void showGetShareUrlError(Throwable pThrowable) {

    }

    /**
     * The entity carries the worksheet id as mId and the row id as mSubId. This class is passed
     * along so the later result event can be matched back to this screen.
     */
    @Override
    public void jumpToChatSelect(String pLink) {
        ChatShareEntity chatShareEntity = new ChatShareEntity();
        chatShareEntity.mId = mWorksheetId;
        chatShareEntity.mSubId = mRowId;
        Bundler.chatSelectActivity(7, null, WorksheetRecordShareActivity.class)
                .mShareText(mWorksheetName)
                .mShareEntity(chatShareEntity)
                .start(this);
    }

    @Subscribe
    public void eventChatSendResult(final EventChatSelectResult event) {
        if (!event.check(WorksheetRecordShareActivity.class, null)) return;
        // Exactly one target session gets a snackbar with a go-to action, while a null list, no
        // sessions or several get a plain success message.
        if (event.mSessionList != null && event.mSessionList.size() == 1) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Session session = event.mSessionList.get(0);
                    // Prefers the locally stored session with the same id and falls back to the
                    // one carried by the event.
                    Session sessionFromLocal = util().socketManager().getSessionFromLocal(session.id);
                    Bundler.chatActivity(sessionFromLocal != null ? sessionFromLocal : session).start(WorksheetRecordShareActivity.this);
                }
            });
            snackbar.show();
        } else {
            showMsg(R.string.share_success);
        }
    }

    @Override
    public void showEditShareRangeSuccess(boolean pMShareStatus) {
        // Records the confirmed status so the next share uses it; the switch already shows it.
        mShareStatus = pMShareStatus;
    }

    @Override
    public void restoreShareStatus(boolean shareStatus) {
        // Any non-null tag marks the following change as programmatic, so the listener skips the
        // edit request and clears the tag.
        mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(shareStatus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


}
