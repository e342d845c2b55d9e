/*
 * Shows worksheet messages in the shared message list screen by giving MessageBaseActivity its
 * presenter, adapter, empty-state look and filter drawer layout. Taps from the adapter's view
 * holders lead to image or file previews, presenter star toggles, or new screens started through
 * Bundler builders. Which screen opens is chosen from the message's eventType, inboxType,
 * pipe-separated text fields and extras. The filter radio group sets the presenter's favorite flag
 * and load type, closes the drawer and reloads through initData. mPresenter is only usable once
 * initInjector has run the Dagger component.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageWorksheetAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorksheetViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageWorksheetActivity extends MessageBaseActivity<MessageWorksheet> {

    /**
     * Set directly by MessageWorksheetActivity_MembersInjector, so it must stay non-private; it is
     * null until injection has run.
     */
    @Inject
    MessageWorksheetPresenter mPresenter;

    /**
     * Filled from R.id.rg_filter by the view binder and set back to null when the binder unbinds.
     */
    RadioGroup mRgFilter;

    /**
     * Created with the activity, so the same instance is handed to the base class by bindAdapter
     * and given the action listener in setView.
     */
    private MessageWorksheetAdapter mAdapter = new MessageWorksheetAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_task_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_worksheet_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageWorksheet, MessageBaseViewHolder<MessageWorksheet>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Builds the message component on the application component and injects this activity,
        // which fills mPresenter before Bundler.inject is applied.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Base setup runs before the adapter listener and the filter subscription are attached.
        super.setView();
        setTitle(getString(R.string.apk_message));

        mAdapter.setActionListener(new MessageWorksheetViewHolder.ActionListener() {

            @Override
            public void onItemClick(int position) {
                // Passes the row's message to itemClick, which chooses the target screen.
                itemClick(mAdapter.getItem(position));
            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> urls, int position) {
                MessageWorksheet worksheet = mAdapter.getItem(position);
                // Opens the preview at the tapped index, passing 5 as it stands along with the
                // message's sourceId and united_name.
                PreviewUtil.previewNormalImages(MessageWorksheetActivity.this, urls, index, 5, worksheet.sourceId, worksheet.united_name);
            }

            @Override
            public void onFileClick(MessageAttachment fileBean) {
                PreviewUtil.previewFile(MessageWorksheetActivity.this, fileBean);
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onReplyClick(int position) {
                MessageWorksheet worksheet = mAdapter.getItem(position);
                // Inbox types 37 to 39 open the post screen with type 7 and 41 to 43 with type 8,
                // both replying to the creator's full name; any other inbox type does nothing.
                // This path has no try block, so a null create_user ends in an exception.
                switch (worksheet.inboxType) {
                    case 37:
                    case 38:
                    case 39:
                        Bundler.newSendPostActivity(7, worksheet.sourceId, worksheet.discussionId, MessageWorksheetActivity.class)
                                .mReply2UserName(worksheet.create_user.fullName)
                                .mSourceName(worksheet.united_name)
                                .mExtendsId(worksheet.extendsId)
                                .start(MessageWorksheetActivity.this);
                        break;
                    case 41:
                    case 42:
                    case 43:
                        Bundler.newSendPostActivity(8, worksheet.sourceId, worksheet.discussionId, MessageWorksheetActivity.class)
                                .mReply2UserName(worksheet.create_user.fullName)
                                .mSourceName(worksheet.united_name)
                                .mExtendsId(worksheet.extendsId)
                                .start(MessageWorksheetActivity.this);
                        break;
                }
            }

            @Override
            public void worksheetClick(int position) {
                try {
                    MessageWorksheet message = mAdapter.getItem(position);
                    // eventContent is read as "names|base", split on a literal pipe. For example
                    // "Orders|a,b" gives msgStr {"Orders","a,b"}, worksheetBase {"a","b"} and
                    // worksheetName {"Orders"}. Anything other than exactly two parts, or an empty
                    // second part, is ignored.
                    String[] msgStr = message.eventContent.split("\\|");
                    if (msgStr.length != 2 || TextUtils.isEmpty(msgStr[1])) {
                        return;
                    }
                    String[] worksheetBase = msgStr[1].split(",");
                    String[] worksheetName = msgStr[0].split(",");
                    // A base part of only commas splits to an empty array, so that case is caught
                    // here along with missing extras or worksheetId.
                    if (worksheetBase.length < 1 || message.extras == null || TextUtils.isEmpty(message.extras.worksheetId)) {
                        return;
                    }
                    if ("formSet".equals(message.extras.worksheetId)){//代表表单类型
                        return;
                    }
                    // A missing appId is passed as an empty string, and the worksheet is built
                    // from the first name. Any exception, such as a null eventContent, is printed
                    // and the tap is dropped.
                    Bundler.newWorkSheetViewTabActivity(TextUtils.isEmpty(message.extras.appId) ? "" : message.extras.appId, new AppWorkSheet(worksheetName[0]), message.extras.groupId)
                            .mGetType(3)
                            .start(MessageWorksheetActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void worksheetClickInRow(int position) {
                try {
                    MessageWorksheet worksheet = mAdapter.getItem(position);
                    String[] worksheetStr = worksheet.eventContent.split("\\|");
                    if (worksheetStr.length != 2 || TextUtils.isEmpty(worksheetStr[1])) {
                        return;
                    }
                    String[] worksheetBase = worksheetStr[1].split(",");
                    String[] worksheetName = worksheetStr[0].split(",");
                    // Stricter than worksheetClick: this needs at least two base parts and a
                    // non-empty appId, and it does not check for "formSet".
                    if (worksheetBase.length < 2 || worksheet.extras == null || TextUtils.isEmpty(worksheet.extras.appId)) {
                        return;
                    }
                    Bundler.newWorkSheetViewTabActivity(worksheet.extras.appId, new AppWorkSheet(worksheetName[0]), worksheet.extras.groupId)
                            .mGetType(3)
                            .start(MessageWorksheetActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // RxBinding emits the currently checked id as soon as it subscribes. skip(1) drops that
        // first value, so setting up the view does not reload the list.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkId) {
                        // The filter icon is highlighted for every choice except the all-messages
                        // button.
                        updateFilterIconColor(checkId.intValue() != R.id.rb_all_message);
                        switch (checkId) {
                            // 收藏夹
                            case R.id.rb_star_message:
                                // The starred view is the only one that sets favorite to true, and
                                // it resets the load type rather than picking one. The other
                                // buttons clear favorite and pass their load type as given.
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            // 全部
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(43);
                                break;
                            // @提到我的
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(36);
                                break;
                            // 回复我
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(37);
                                break;
                            // 系统通知
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(35);
                                break;
                        }

                        // Runs for any checked id, including ones outside the switch, so the
                        // drawer always closes and the data is always reloaded.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    /**
     * A non-zero eventType takes priority: 18 opens app details and 19 opens a record detail from
     * the extras, and other values do nothing. Only a zero eventType falls through to the
     * inboxType cases.
     */
    private void itemClick(MessageWorksheet message) {
        if (message.eventType != 0) {
            switch (message.eventType) {
                case 18:
                    try {
                        if (message.extras != null && !TextUtils.isEmpty(message.extras.appId)) {
                            Bundler.appDetailActivity(new HomeApp(message.extras.appId)).start(this);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
                case 19:
                    try {
                        if (message.extras != null) {
                            // worksheetId, rowId, appId and viewId are all taken from extras.
                            // Failures are logged and the tap is dropped.
                            Bundler.workSheetRecordDetailFragmentActivity(message.extras.worksheetId, 1, 2)
                                    .mRowId(message.extras.rowId)
                                    .mAppId(message.extras.appId)
                                    .mWorkSheetView(new WorkSheetView(message.extras.viewId))
                                    .start(MessageWorksheetActivity.this);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
            }
        } else {
            switch (message.inboxType) {
                case 37:
                case 38:
                case 39:
                    // The app id is the text before the first pipe in extendsId, and sourceId is
                    // used as the worksheet; the screen opens straight into comments.
                    Bundler.newWorkSheetViewTabActivity(message.extendsId.split("\\|")[0], new AppWorkSheet(message.sourceId), "")
                            .mGetType(3).mIntoComment(true).start(MessageWorksheetActivity.this);
                    break;
                case 41:
                case 42:
                case 43:
                    jumpToRecordDetail(message);
                    break;
            }
        }
    }

    /**
     * sourceId holds "worksheetId|rowId" and extendsId holds "appId|viewId". For example "w1|r9"
     * with "a1|v2" opens worksheet w1, row r9, app a1, view v2. A sourceId without a pipe makes
     * sourceIds[1] throw; that is caught and printed and nothing opens. A missing app or view part
     * becomes an empty string.
     */
    private void jumpToRecordDetail(MessageWorksheet worksheet) {
        try {
            String[] sourceIds = worksheet.sourceId.split("\\|");
            String[] appIds = worksheet.extendsId.split("\\|");
            Bundler.workSheetRecordDetailFragmentActivity(sourceIds[0], 3, 2)
                    .mRowId(sourceIds[1])
                    .mIntoCommentActivity(true)
                    .mClass(MessageWorksheetActivity.this.getClass())
                    .mAppId(appIds.length > 0 ? appIds[0] : "")
                    .mWorkSheetView(new WorkSheetView(appIds.length > 1 ? appIds[1] : ""))
                    .start(MessageWorksheetActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getFilterLayoutId() {
        // Layout the base class uses for the filter drawer; it must contain rg_filter and the
        // radio button ids handled in setView.
        return R.layout.layout_filter_message_task;
    }
}
