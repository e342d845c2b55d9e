/*
 * Shows system messages in the shared message-list activity, supplying its presenter, adapter,
 * filter layout and empty-state view to the base class. A tap routes by eventType to a matching
 * screen using ids from the message's event info, starring goes to the presenter, and a
 * radio-group filter switches between all and starred messages before reloading. The activity
 * registers on MDEventBus during injection and unregisters in onDestroy; while registered, an
 * EventFindApkFromService event makes the presenter look up that apk.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.apk.event.EventFindApkFromService;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageSystemAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MessageSystemActivity extends MessageBaseActivity<MessageSystem> implements IMessageSystemView {

    @Inject
    IMessageSystemPresenter mPresenter;

    /**
     * Filled from R.id.rg_filter by the view binder.
     */
    RadioGroup mRgFilter;

    private final MessageSystemAdapter mAdapter = new MessageSystemAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_system_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_system_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration here is matched by the unregister in onDestroy; eventFindApk only receives
        // events between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.system_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {

            @Override
            public void onItemClick(int position) {
                MessageSystem message = mAdapter.getItem(position);
                String[] event_infos = message.getEventInfo();
                // Every route needs at least two event-info entries and a non-empty first one,
                // even type 18, which reads extras instead; otherwise the tap does nothing and
                // shows no message.
                if (event_infos.length >= 2 && !TextUtils.isEmpty(event_infos[0])) {
                    // Most cases pass event_infos[0] as the target id; unmatched event types show
                    // the not-supported message.
                    switch (message.eventType) {
                        case 6:
                            Bundler.companyCheckPendingListActivity(event_infos[0]).start(MessageSystemActivity.this);
                            break;
                        case 8:
                            Bundler.companyInvitationActivity(event_infos[0]).start(MessageSystemActivity.this);
                            break;
                        case 14:
                            Bundler.postDetailActivity(event_infos[0]).start(MessageSystemActivity.this);
                            break;
                        case 9:
                            Bundler.contactDetailActivity(event_infos[0]).start(MessageSystemActivity.this);
                            break;
                        case 3:
                            Bundler.groupMemberActivity(MessageSystem.class, null, 1, event_infos[0], null).start(MessageSystemActivity.this);
                            break;
                        case 18:
                            // Reads message.extras rather than event info; any exception, for
                            // example from a null extras, is logged with L.e and the tap ends
                            // there.
                            try {
                                Bundler.newWorkSheetViewTabActivity(message.extras.appId, new AppWorkSheet(message.extras.worksheetId), message.extras.groupId)
                                        .start(MessageSystemActivity.this);
                            } catch (Exception e) {
                                L.e(e);
                            }
                            break;
                        case 5:
                            Bundler.newTaskDetailCheckListActivity(event_infos[0]).start(MessageSystemActivity.this);
                            break;
                        case 7:
                            Bundler.projectTaskListActivity(event_infos[0]).start(MessageSystemActivity.this);
                            break;
                        case 23:
                            try {
                                // Builds the worksheet from the first two entries; a failure is
                                // printed and the tap ends.
                                Bundler.customPageActivity(new AppWorkSheet(event_infos[0], event_infos[1])).start(MessageSystemActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 22:
                            if (!TextUtils.isEmpty(event_infos[0])) {
                                HomeApp app = new HomeApp();
                                app.appId = event_infos[0];
                                // The name is set only when the second entry is non-empty, so an
                                // empty one leaves HomeApp's default name.
                                if (!TextUtils.isEmpty(event_infos[1])) {
                                    app.name = event_infos[1];
                                }
                                Bundler.appDetailActivity(app).start(MessageSystemActivity.this);
                            }
                            break;
                        case 21:
                            if (!TextUtils.isEmpty(event_infos[0])) {
                                // Starts no screen itself; it posts EventApkInboxJump with 0 and
                                // the id, leaving the jump to whatever subscribes to that event.
                                MDEventBus.getBus().post(new EventApkInboxJump(0, event_infos[0]));
                            }
                            break;
                        default:
                            showMsg(R.string.operation_not_supported_in_current_version);
                            break;
                    }
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // skip(1) ignores the state emitted on subscription, so only user selections reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkedId) {
                        updateFilterIconColor(checkedId != R.id.rb_all_message);
                        // Only the favourite flag changes here; no load type is set, and an
                        // unknown id still closes the drawer and reloads.
                        switch (checkedId) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                            default:
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Subscribe
    public void eventFindApk(EventFindApkFromService event) {
        // Forwards the event's apk id to the presenter.
        mPresenter.findApk(event.mApkId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, ending bus delivery to this activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // A showing progress dialog is dismissed and the activity stays open; only when none is
        // showing does normal back handling run.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
