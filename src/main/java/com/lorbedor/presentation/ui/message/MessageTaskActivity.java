/*
 * Lists task messages and turns user actions on them into presenter calls or launches of other
 * screens. initInjector fills mPresenter through the Dagger component. setView then attaches one
 * listener to the adapter, which routes star, reply, image, file and row clicks by the message's
 * inboxType. It also subscribes to the filter RadioGroup, where each change sets the presenter's
 * favourite flag and load type, closes the drawer and reloads through initData. The base activity
 * reaches this class's presenter and adapter only through bindMessagePresenter and bindAdapter.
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
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageTaskAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageTaskActivity extends MessageBaseActivity<MessageTask> implements IMessageTaskView {
    /**
     * Package-private so the generated MessageTaskActivity_MembersInjector can assign it; it stays
     * null until initInjector runs.
     */
    @Inject
    IMessageTaskPresenter mPresenter;
    /**
     * Assigned by MessageTaskActivity$$ViewBinder and set back to null when that binding is
     * unbound.
     */
    RadioGroup mRgFilter;
    /**
     * Created with the activity and handed to the base class through bindAdapter, so both work on
     * the same adapter instance.
     */
    private final MessageTaskAdapter mAdapter = new MessageTaskAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_task_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_task_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_message);
        // Every callback receives the adapter position and passes it straight to getItem, with no
        // offset.
        mAdapter.setActionListener(new MessageTaskViewHolder.ActionListener() {
            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onReplyClick(int position) {
                MessageTask messageTask = mAdapter.getItem(position);
                if (TextUtils.isEmpty(messageTask.united_id)) {
                    //信息不完整或已被删除
                    Snackbar.make(mRootView, R.string.task_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Reply screens are chosen by inboxType: 10, 11 and 12 open newSendPostActivity
                // with 3, while 15, 16 and 17 pass 4. For example, inboxType 16 gives
                // newSendPostActivity(4, united_id, discussionId, ...). Any other inboxType does
                // nothing and shows no message. create_user is read without a null check, so it
                // must be set for these types.
                switch (messageTask.inboxType) {
                    case 10:
                    case 11:
                        Bundler.newSendPostActivity(3, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 12:
                        Bundler.newSendPostActivity(3, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 15:
                    case 17:
                        Bundler.newSendPostActivity(4, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 16:
                        Bundler.newSendPostActivity(4, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position) {
                MessageTask messageTask = mAdapter.getItem(position);
                // Hands the clicked image's index and the full picture list to the preview,
                // passing 3 and the message's united id and name along with them.
                PreviewUtil.previewNormalImages(MessageTaskActivity.this, picList, imgIndex, 3,
                        messageTask.united_id, messageTask.united_name);
            }

            @Override
            public void onFileClick(MessageAttachment attachmentEntity) {
                PreviewUtil.previewFile(MessageTaskActivity.this, attachmentEntity);
            }

            @Override
            public void onItemClick(int position) {
                MessageTask messageTask = mAdapter.getItem(position);
                // Row clicks route by inboxType: 10 to 12 open the task checklist detail and 15 to
                // 17 open the project task list, each only when united_id is non-empty; otherwise
                // they silently do nothing. Types 4 and 14 take their target from getEventInfo
                // instead, and every other type shows the not-supported message.
                switch (messageTask.inboxType) {
                    case 10:
                    case 11:
                    case 12:
                        if (!TextUtils.isEmpty(messageTask.united_id))
                            Bundler.newTaskDetailCheckListActivity(messageTask.united_id).start(MessageTaskActivity.this);
                        break;
                    case 15:
                    case 16:
                    case 17:
                        if (!TextUtils.isEmpty(messageTask.united_id))
                            Bundler.projectTaskListActivity(messageTask.united_id).start(MessageTaskActivity.this);
                        break;
                    case 4:
                    case 14:
                        String[] unitedId = messageTask.getEventInfo();
                        // Needs at least two event-info entries with a non-empty first one; for
                        // example, a one-entry array returns without any message. eventType 2 or 5
                        // then opens the task detail, 7 opens the project task list, and anything
                        // else shows the not-supported message.
                        if (unitedId.length < 2 || TextUtils.isEmpty(unitedId[0])) return;
                        switch (messageTask.eventType) {
                            case 2:
                            case 5:
                                Bundler.newTaskDetailCheckListActivity(unitedId[0]).start(MessageTaskActivity.this);
                                break;
                            case 7:
                                Bundler.projectTaskListActivity(unitedId[0]).start(MessageTaskActivity.this);
                                break;
                            default:
                                showMsg(R.string.operation_not_supported_in_current_version);
                                break;
                        }
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;

                }
            }
        });
        // RxRadioGroup.checkedChanges emits the current checked id on subscribe; skip(1) drops
        // that emission so setting up the view does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is tinted for every choice except all messages.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // All, reply, mention and system set favourite off with load types 6, 8, 7
                        // and 9. The star filter turns favourite on and resets the load type
                        // instead. An unknown id changes nothing on the presenter but still closes
                        // the drawer and reloads.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(6);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(8);
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(7);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(9);
                                break;
                            default:
                                break;
                        }
                        // Closing the drawer and reloading come after the presenter calls above,
                        // so initData runs with the filter values just set.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_task;
    }
}
