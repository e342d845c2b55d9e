/*
 * Shows schedule messages inside the shared message-list activity, giving the base class its
 * presenter, adapter, filter layout and empty-state view through overridden hooks. setView wires
 * the item actions: reply opens a post composer, a tap opens schedule detail or unconfirmed
 * screens chosen by inbox and event type, images and files open previews, and star toggles go to
 * the presenter. A radio-group filter sets the presenter's favourite flag and load type, closes
 * the right-hand drawer and reloads through initData. mPresenter stays null until initInjector
 * runs the Dagger component.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageScheduleAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageScheduleActivity extends MessageBaseActivity<MessageSchedule> implements IMessageScheduleView {

    /**
     * Set by the component's inject call in initInjector and handed to the base class through
     * bindMessagePresenter.
     */
    @Inject
    IMessageSchedulePresenter mPresenter;

    /**
     * Filled by the view binder from R.id.rg_filter and set back to null on unbind.
     */
    RadioGroup mRgFilter;

    /**
     * One adapter for the activity's lifetime; bindAdapter hands it to the base class, and every
     * listener below reads items back from it by position.
     */
    private final MessageScheduleAdapter mAdapter = new MessageScheduleAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_schedule;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_schedule_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_schedule_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.schedule_message);

        // Callbacks receive adapter positions, so each looks up the current item with getItem
        // instead of keeping item references.
        mAdapter.setActionListener(new MessageScheduleViewHolder.ActionListener() {

            @Override
            public void onReplyClick(int position) {
                MessageSchedule messageSchedule = mAdapter.getItem(position);
                // Without a unitedId there is nothing to reply to, so a snackbar is shown on
                // mRootView and inboxType is never read.
                if (TextUtils.isEmpty(messageSchedule.unitedId)) {
                    Snackbar.make(mRootView, R.string.schedule_not_exist_or_deleted, Snackbar.LENGTH_LONG)
                            .show();
                    return;
                }

                // Inbox types 26, 27 and 28 open the post composer with 6, the unitedId and
                // discussionId, and this class as caller, along with the raw recurTime, the
                // creator's full name and unitedName; any other type does nothing.
                switch (messageSchedule.inboxType) {
                    case 26:
                    case 27:
                        Bundler.newSendPostActivity(6, messageSchedule.unitedId, messageSchedule.discussionId, MessageScheduleActivity.class)
                                .mRecurTime(messageSchedule.recurTime)
                                .mReply2UserName(messageSchedule.create_user.fullName)
                                .mSourceName(messageSchedule.unitedName)
                                .start(MessageScheduleActivity.this);
                        break;
                    case 28:
                        Bundler.newSendPostActivity(6, messageSchedule.unitedId, messageSchedule.discussionId, MessageScheduleActivity.class)
                                .mRecurTime(messageSchedule.recurTime)
                                .mReply2UserName(messageSchedule.create_user.fullName)
                                .mSourceName(messageSchedule.unitedName)
                                .start(MessageScheduleActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position) {
                MessageSchedule messageSchedule = mAdapter.getItem(position);
                // Passes the tapped index and image list through unchanged, along with the
                // message's unitedId and unitedName and a fixed 2.
                PreviewUtil.previewNormalImages(MessageScheduleActivity.this, picList, imgIndex, 2, messageSchedule.unitedId, messageSchedule.unitedName);
            }

            @Override
            public void onFileClick(MessageAttachment attachment) {
                PreviewUtil.previewFile(MessageScheduleActivity.this, attachment);
            }

            @Override
            public void onItemClick(int position) {
                MessageSchedule messageSchedule = mAdapter.getItem(position);
                // Types 26 to 28 open schedule detail only when unitedId is set and otherwise do
                // nothing; type 3 takes its id from event info; any other type shows the
                // not-supported message.
                switch (messageSchedule.inboxType) {
                    case 26:
                    case 27:
                    case 28:
                        if (!TextUtils.isEmpty(messageSchedule.unitedId)) {
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(messageSchedule.unitedId)
                                    .recurTime(DateUtil.getScheduleRcurTime(messageSchedule.recurTime))
                                    .start(MessageScheduleActivity.this);
                        }
                        break;
                    case 3:
                        // the schedule id is carried in the event info
                        String[] event_infos = messageSchedule.getEventInfo();
                        // Needs at least two entries and a non-empty first one; for example
                        // {"abc", "x"} gives scheduleId "abc", while a one-entry array or an empty
                        // first entry ends the tap with no message at all.
                        if (event_infos.length >= 2 && !TextUtils.isEmpty(event_infos[0])) {
                            String scheduleId = event_infos[0];
                            // Event type 1 opens the unconfirmed screen and 4 opens detail without
                            // a recurrence time; other event types show the not-supported message.
                            switch (messageSchedule.eventType) {
                                case 1:
                                    Bundler.scheduleUnconfirmedActivity()
                                            .mScheduleId(scheduleId)
                                            .start(MessageScheduleActivity.this);
                                    break;
                                case 4:
                                    Bundler.scheduleDetailActivity()
                                            .scheduleId(scheduleId)
                                            .start(MessageScheduleActivity.this);
                                    break;
                                default:
                                    showMsg(R.string.operation_not_supported_in_current_version);
                                    break;
                            }
                        }
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                // The presenter receives the item object itself, not its position.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // skip(1) drops the checked state that checkedChanges emits on subscription, so opening
        // the screen triggers no reload and only later selections do.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkedId) {
                        // Any choice other than "all" marks the filter icon as active.
                        updateFilterIconColor(checkedId != R.id.rb_all_message);
                        // Each option sets both favourite and load type, so the previous pair is
                        // fully replaced; "starred" keeps load type 17 and only flips favourite to
                        // true.
                        switch (checkedId) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(17);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.setLoadType(17);
                                break;
                            case R.id.rb_ordinary_comment:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(30);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(16);
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(15);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(10);
                                break;
                            // An unknown id leaves the presenter unchanged, but the drawer still
                            // closes and the data still reloads.
                            default:
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        // Reloads using the presenter settings chosen above, which is why they are
                        // set first.
                        initData();
                    }
                });
    }

    @Override
    protected void initInjector() {
        // Builds the message component on top of the application component, which fills
        // mPresenter; Bundler.inject runs only after that.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }
}
